/*
 * Binds the general information-modal layout to typed fields. The layout has three title/text
 * pairs and six buttons inside a LinearLayout content area. inflate creates the tree and delegates
 * to bind. bind resolves thirteen required children by id in a fixed order, returns a binding only
 * when every one is found, and throws a NullPointerException naming the first absent id. The
 * fields match those of FragmentInfoModalKidsBinding, except that infoTitle here has a custom text
 * view type.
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
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * Every field is final and non-null once bind returns, so code using an instance can read any view
 * without null checks.
 */
public final class FragmentInfoModalBinding implements ViewBinding {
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
   * Unlike the other text fields, this one is typed MintTitleCasingTextView. The layout must
   * therefore declare that class, or a subclass, under infoTitle.
   */
  @NonNull
  public final MintTitleCasingTextView infoTitle;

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

  public FragmentInfoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton auxButton, @NonNull AppCompatButton callButton,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull TextView infoText,
      @NonNull MintTitleCasingTextView infoTitle, @NonNull AppCompatButton remindButton,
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
  public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and with a null parent its root layout params from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return parent instead of
    // the new root. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_info_modal, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always holds the id of the most recent attempt, which is
    // the failing one after a break.
    int id;
    // A labeled block lets any failed lookup jump straight to the shared error code without
    // repeating it for every view.
    missingId: {
      id = R.id.auxButton;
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
      // If a view carries this id but is not a MintTitleCasingTextView, the assignment throws a
      // ClassCastException rather than returning null.
      MintTitleCasingTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Constructor arguments must follow the parameter order exactly. Several TextView and
      // AppCompatButton arguments have the same type, so a swap would compile silently.
      return new FragmentInfoModalBinding((ConstraintLayout) rootView, auxButton, callButton,
          cancelButton, contentView, continueButton, infoText, infoTitle, remindButton, secondText,
          secondTitle, textButton, thirdText, thirdTitle);
    }
    // Example: if remindButton is missing, the first seven lookups succeed and id is
    // R.id.remindButton. The message then shows that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
