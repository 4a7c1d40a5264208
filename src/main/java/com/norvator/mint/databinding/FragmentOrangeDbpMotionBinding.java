/*
 * Gives typed access to the views of the fragment_orange_dbp_motion layout: a continue button
 * inside its own LinearLayout, an image, text views and a text container, all under a
 * ConstraintLayout root. Inflation creates the tree, and bind then collects each child by ID
 * before handing the set to the constructor. Calling bind directly on an already inflated view of
 * this layout works the same way. The object holds only these final references.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrangeDbpMotionBinding implements ViewBinding {
  /**
   * Holds the root exactly as passed to bind after the ConstraintLayout cast; getRoot hands it
   * back to the fragment or activity that displays it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final AppCompatImageView createFamilyImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Performs no validation; it relies on bind having already rejected any missing view.
   */
  public FragmentOrangeDbpMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull LinearLayout buttonContinueLayout,
      @NonNull AppCompatImageView createFamilyImage, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView faqText, @NonNull LinearLayout textLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.createFamilyImage = createFamilyImage;
    this.descriptionText = descriptionText;
    this.faqText = faqText;
    this.textLayout = textLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeDbpMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeDbpMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachment on, it would return the parent,
    // while bind must receive the layout root. The parent still lends its layout params type.
    View root = inflater.inflate(R.layout.fragment_orange_dbp_motion, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not allowed, since addView is invoked on
      // parent unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeDbpMotionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // There are seven lookups in alphabetical ID order. If createFamilyImage, the third, is
    // missing, the remaining four are never searched and control reaches the error path with id
    // still set to it.
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.createFamilyImage;
      AppCompatImageView createFamilyImage = ViewBindings.findChildViewById(rootView, id);
      if (createFamilyImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is itself a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentOrangeDbpMotionBinding((ConstraintLayout) rootView, buttonContinue,
          buttonContinueLayout, createFamilyImage, descriptionText, faqText, textLayout, titleText);
    }
    // Gives the full resource name, e.g. com.norvator.mint:id/createFamilyImage, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
