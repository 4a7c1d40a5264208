/*
 * Binds the ConstraintLayout root and eight child views of the fragment_multiline_create_family
 * layout into final fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind then finds each child by ID and either builds the binding or throws when one is missing.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentMultilineCreateFamilyBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns this same object, and all eight child fields were
   * found beneath it.
   */
  public final ConstraintLayout rootView;

  /**
   * Assigned once from bind's lookups and never reassigned, so it keeps pointing at the view in
   * the tree under rootView.
   */
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView createFamilyImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout kidLockOutMessage;

  @NonNull
  public final ProgressBar loaderButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the references exactly as given, with no null checks; only bind verifies that each view
   * exists.
   */
  public FragmentMultilineCreateFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull LinearLayout buttonContinueLayout,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView createFamilyImage,
      @NonNull AppCompatTextView descriptionText, @NonNull LinearLayout kidLockOutMessage,
      @NonNull ProgressBar loaderButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.closeButton = closeButton;
    this.createFamilyImage = createFamilyImage;
    this.descriptionText = descriptionText;
    this.kidLockOutMessage = kidLockOutMessage;
    this.loaderButton = loaderButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no container
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent. Attaching
    // happens next, by hand, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiline_create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent remains attached.
    return bind(root);
  }

  /**
   * Takes any inflated root, which must be a ConstraintLayout holding all eight IDs, or bind
   * throws.
   */
  @NonNull
  public static FragmentMultilineCreateFamilyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id naming the
    // failed lookup.
    missingId: {
      // Lookup order follows the constructor. If both closeButton and titleText are absent, id is
      // R.id.closeButton at the break, and only that name appears in the message.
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

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.kidLockOutMessage;
      LinearLayout kidLockOutMessage = ViewBindings.findChildViewById(rootView, id);
      if (kidLockOutMessage == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      ProgressBar loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and throws ClassCastException if the root
      // is some other layout type.
      return new FragmentMultilineCreateFamilyBinding((ConstraintLayout) rootView, buttonContinue,
          buttonContinueLayout, closeButton, createFamilyImage, descriptionText, kidLockOutMessage,
          loaderButton, titleText);
    }
    // Converts the ID saved at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
