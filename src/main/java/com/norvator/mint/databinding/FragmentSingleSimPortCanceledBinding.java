/*
 * Binds the views of the fragment_single_sim_port_canceled layout, whose root is a FrameLayout, to
 * typed fields. The inflate overloads create the view tree and pass its root to bind. bind finds
 * seven child views by id in order and builds the binding, or throws a NullPointerException naming
 * the first view it could not find. A returned binding therefore has every field set.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentSingleSimPortCanceledBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; getRoot returns it with that narrowed type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView trialNumberText;

  public FragmentSingleSimPortCanceledBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatTextView descriptionText,
      @NonNull LinearLayout numbersLayout, @NonNull AppCompatButton retryButton,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView trialNumberText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.numbersLayout = numbersLayout;
    this.retryButton = retryButton;
    this.statusText = statusText;
    this.titleText = titleText;
    this.trialNumberText = trialNumberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSimPortCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root; attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means that if a view is missing, the exception is thrown but root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortCanceledBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw. id holds the id of that lookup,
    // because each assignment comes before its search.
    missingId: {
      // With statusText absent, the first four views are found, then the break happens with id set
      // to R.id.statusText, and titleText and trialNumberText are never looked up.
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.numbersLayout;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trialNumberText;
      AppCompatTextView trialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (trialNumberText == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the inflated root has another type,
      // and it runs only after all seven lookups succeed.
      return new FragmentSingleSimPortCanceledBinding((FrameLayout) rootView, continueButton,
          descriptionText, numbersLayout, retryButton, statusText, titleText, trialNumberText);
    }
    // Only reached through a break. The message carries the resource name of id, for example
    // "com.norvator.mint:id/retryButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
