/*
 * Binds the children's variant of the information-modal layout to typed fields. The layout has
 * three title/text pairs, six buttons and a LinearLayout content area. inflate creates the view
 * tree from fragment_info_modal_kids and passes its root to bind. bind finds thirteen required
 * children in a fixed order and throws on the first one that is absent. The field set matches
 * FragmentInfoModalBinding, except that infoTitle is a plain TextView here, so the same calling
 * code can drive either layout only through the members they share.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * The fields are final and assigned only by the constructor, so each instance refers to exactly
 * one inflated tree.
 */
public final class FragmentInfoModalKidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton auxButton;

  @NonNull
  public final AppCompatButton callButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView infoText;

  /**
   * Typed as a plain TextView, so any TextView subclass declared under this id in the layout is
   * accepted.
   */
  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final AppCompatButton remindButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final AppCompatButton textButton;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdTitle;

  /**
   * Stores the references unchecked; bind guarantees that each argument is non-null before calling
   * this.
   */
  public FragmentInfoModalKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton auxButton, @NonNull AppCompatButton callButton,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull TextView infoText,
      @NonNull TextView infoTitle, @NonNull AppCompatButton remindButton,
      @NonNull TextView secondText, @NonNull TextView secondTitle,
      @NonNull AppCompatButton textButton, @NonNull TextView thirdText,
      @NonNull TextView thirdTitle) {
    this.rootView = rootView;
    this.auxButton = auxButton;
    this.callButton = callButton;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.remindButton = remindButton;
    this.secondText = secondText;
    this.secondTitle = secondTitle;
    this.textButton = textButton;
    this.thirdText = thirdText;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModalKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not asked to attach, because it would then return the parent instead of the
    // inflated root. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_info_modal_kids, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalKidsBinding bind(@NonNull View rootView) {
    // Always equals the id of the latest lookup, so the error path can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the single error path below. The only other
    // way out is the return at its end.
    missingId: {
      id = R.id.auxButton;
      // findChildViewById returns null if no descendant has the id, and the code then jumps to the
      // error path.
      AppCompatButton auxButton = ViewBindings.findChildViewById(rootView, id);
      if (auxButton == null) {
        break missingId;
      }

      id = R.id.callButton;
      AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.remindButton;
      AppCompatButton remindButton = ViewBindings.findChildViewById(rootView, id);
      if (remindButton == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.textButton;
      AppCompatButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.thirdTitle;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. It fails with a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentInfoModalKidsBinding((ConstraintLayout) rootView, auxButton, callButton,
          cancelButton, contentView, continueButton, infoText, infoTitle, remindButton, secondText,
          secondTitle, textButton, thirdText, thirdTitle);
    }
    // Example: if secondTitle is absent, nine lookups succeed, id holds R.id.secondTitle, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
