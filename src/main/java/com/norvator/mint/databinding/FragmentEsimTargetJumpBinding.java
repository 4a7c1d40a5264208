/*
 * Gives typed access to the seven child views of the R.layout.fragment_esim_target_jump layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, and bind resolves
 * backButton through toolbar in that order. It returns a binding only if all seven exist;
 * otherwise it throws, naming the first id missing.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentEsimTargetJumpBinding implements ViewBinding {
  /**
   * Inflated root as cast by bind, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatImageView targetLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views as already resolved; it has no null checks of its own.
   */
  public FragmentEsimTargetJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull AppCompatTextView disclaimerText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView statusTitle, @NonNull AppCompatImageView targetLogo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.disclaimerText = disclaimerText;
    this.statusText = statusText;
    this.statusTitle = statusTitle;
    this.targetLogo = targetLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the returned root is unattached and its layout_
   * attributes are not applied.
   */
  @NonNull
  public static FragmentEsimTargetJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimTargetJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning the parent, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_esim_target_jump, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimTargetJumpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the throw after the block uses to name the
    // missing view.
    int id;
    // A break from any step below jumps past the return to the throw.
    missingId: {
      id = R.id.backButton;
      // Searches rootView's descendants but not rootView itself; a null result means no child
      // carries this id.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.targetLogo;
      AppCompatImageView targetLogo = ViewBindings.findChildViewById(rootView, id);
      if (targetLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found under this id must be an androidx Toolbar; a view of another class with the
      // same id fails the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentEsimTargetJumpBinding((ConstraintLayout) rootView, backButton,
          buttonContinue, disclaimerText, statusText, statusTitle, targetLogo, toolbar);
    }
    // If, say, statusText were the first missing view, id holds R.id.statusText here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
