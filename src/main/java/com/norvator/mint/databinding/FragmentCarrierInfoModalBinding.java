/*
 * Binds the thirteen child views of R.layout.fragment_carrier_info_modal, plus its
 * ConstraintLayout root, to final fields. Control runs from inflate through LayoutInflater.inflate
 * into bind. bind looks up each view by id in the order listed and either builds the binding with
 * every reference set or throws, naming the first id it could not find.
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
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

/**
 * Holds only view references, so the binding has no state beyond the views themselves.
 */
public final class FragmentCarrierInfoModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final TextView generalTitle;

  @NonNull
  public final TextView importantText;

  @NonNull
  public final TextView importantTitle;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdTitle;

  public FragmentCarrierInfoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callButton, @NonNull LinearLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull NeedFoxHelpButton ctaHelp,
      @NonNull TextView generalTitle, @NonNull TextView importantText,
      @NonNull TextView importantTitle, @NonNull TextView infoText, @NonNull TextView infoTitle,
      @NonNull TextView secondText, @NonNull TextView secondTitle, @NonNull TextView thirdText,
      @NonNull TextView thirdTitle) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.ctaHelp = ctaHelp;
    this.generalTitle = generalTitle;
    this.importantText = importantText;
    this.importantTitle = importantTitle;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.secondText = secondText;
    this.secondTitle = secondTitle;
    this.thirdText = thirdText;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarrierInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarrierInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get parent-typed LayoutParams while inflate still
    // returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_carrier_info_modal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarrierInfoModalBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past this block, so the failure code after it always sees id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.callButton;
      AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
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

      id = R.id.ctaHelp;
      // The view at this id must be a NeedFoxHelpButton, or the assignment throws
      // ClassCastException rather than reporting a missing view.
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
        break missingId;
      }

      id = R.id.generalTitle;
      // Assigning to TextView accepts any TextView subclass at this id.
      TextView generalTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.importantText;
      TextView importantText = ViewBindings.findChildViewById(rootView, id);
      if (importantText == null) {
        break missingId;
      }

      id = R.id.importantTitle;
      TextView importantTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantTitle == null) {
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

      // The root is cast to ConstraintLayout here, so a layout root of another class throws
      // ClassCastException.
      return new FragmentCarrierInfoModalBinding((ConstraintLayout) rootView, callButton, contentView,
          continueButton, ctaHelp, generalTitle, importantText, importantTitle, infoText, infoTitle,
          secondText, secondTitle, thirdText, thirdTitle);
    }
    // The check order decides which id is reported. If both infoText and infoTitle are missing,
    // infoText is checked first, so its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer id, so it can be read
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
