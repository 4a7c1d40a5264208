/*
 * Binds the fragment_esim_campus_sims_compatibility_result layout, holding its ConstraintLayout
 * root and twelve child views: a continue button, a back image button, an image view, two
 * LinearLayouts and seven text views. The two inflate overloads create the view tree from the
 * layout resource and pass it to bind, and bind may also be called directly on an existing root.
 * bind resolves the twelve children one at a time in a fixed order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first unresolved ID,
 * and later children are not looked up.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class FragmentEsimCampusSimsCompatibilityResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton compatibilityResultContinueButton;

  @NonNull
  public final AppCompatTextView locationAddressResultValue;

  @NonNull
  public final AppCompatImageButton locationResultBackButton;

  @NonNull
  public final LinearLayout locationResultLayout;

  @NonNull
  public final AppCompatTextView locationResultTitleLabel;

  @NonNull
  public final AppCompatTextView locationWarning;

  @NonNull
  public final LinearLayout result4GLayout;

  @NonNull
  public final AppCompatTextView result4GTitle;

  @NonNull
  public final AppCompatTextView result4GValue;

  @NonNull
  public final AppCompatTextView result5GValue;

  @NonNull
  public final AppCompatImageView targetCompImage;

  /**
   * This field is typed as AppCompatTextView, not as a button type, so the view with this ID is
   * looked up, stored and handled as a text view.
   */
  @NonNull
  public final AppCompatTextView updateAddressResultButton;

  /**
   * Stores the views exactly as passed, with no checks. bind is the path that confirms none is
   * null, so callers using this constructor directly must supply every view themselves.
   */
  public FragmentEsimCampusSimsCompatibilityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton compatibilityResultContinueButton,
      @NonNull AppCompatTextView locationAddressResultValue,
      @NonNull AppCompatImageButton locationResultBackButton,
      @NonNull LinearLayout locationResultLayout,
      @NonNull AppCompatTextView locationResultTitleLabel,
      @NonNull AppCompatTextView locationWarning, @NonNull LinearLayout result4GLayout,
      @NonNull AppCompatTextView result4GTitle, @NonNull AppCompatTextView result4GValue,
      @NonNull AppCompatTextView result5GValue, @NonNull AppCompatImageView targetCompImage,
      @NonNull AppCompatTextView updateAddressResultButton) {
    this.rootView = rootView;
    this.compatibilityResultContinueButton = compatibilityResultContinueButton;
    this.locationAddressResultValue = locationAddressResultValue;
    this.locationResultBackButton = locationResultBackButton;
    this.locationResultLayout = locationResultLayout;
    this.locationResultTitleLabel = locationResultTitleLabel;
    this.locationWarning = locationWarning;
    this.result4GLayout = result4GLayout;
    this.result4GTitle = result4GTitle;
    this.result4GValue = result4GValue;
    this.result5GValue = result5GValue;
    this.targetCompImage = targetCompImage;
    this.updateAddressResultButton = updateAddressResultButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimCampusSimsCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the false branch below
    // and so never calls addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimCampusSimsCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters for that
    // container without adding it. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_esim_campus_sims_compatibility_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimCampusSimsCompatibilityResultBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so that a missing one can be reported.
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the view that was
    // not found. The twelve checks run in the same order as the constructor's parameters.
    missingId: {
      id = R.id.compatibilityResultContinueButton;
      AppCompatButton compatibilityResultContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityResultContinueButton == null) {
        break missingId;
      }

      id = R.id.locationAddressResultValue;
      AppCompatTextView locationAddressResultValue = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressResultValue == null) {
        break missingId;
      }

      id = R.id.locationResultBackButton;
      AppCompatImageButton locationResultBackButton = ViewBindings.findChildViewById(rootView, id);
      if (locationResultBackButton == null) {
        break missingId;
      }

      id = R.id.locationResultLayout;
      LinearLayout locationResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationResultLayout == null) {
        break missingId;
      }

      id = R.id.locationResultTitleLabel;
      AppCompatTextView locationResultTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultTitleLabel == null) {
        break missingId;
      }

      id = R.id.locationWarning;
      AppCompatTextView locationWarning = ViewBindings.findChildViewById(rootView, id);
      if (locationWarning == null) {
        break missingId;
      }

      // The result4GLayout ID is also bound in the are-you-in-United-States layout, since both
      // share one R.id namespace. The lookup here searches only within this binding's own root.
      id = R.id.result4GLayout;
      LinearLayout result4GLayout = ViewBindings.findChildViewById(rootView, id);
      if (result4GLayout == null) {
        break missingId;
      }

      id = R.id.result4GTitle;
      AppCompatTextView result4GTitle = ViewBindings.findChildViewById(rootView, id);
      if (result4GTitle == null) {
        break missingId;
      }

      id = R.id.result4GValue;
      AppCompatTextView result4GValue = ViewBindings.findChildViewById(rootView, id);
      if (result4GValue == null) {
        break missingId;
      }

      id = R.id.result5GValue;
      AppCompatTextView result5GValue = ViewBindings.findChildViewById(rootView, id);
      if (result5GValue == null) {
        break missingId;
      }

      id = R.id.targetCompImage;
      AppCompatImageView targetCompImage = ViewBindings.findChildViewById(rootView, id);
      if (targetCompImage == null) {
        break missingId;
      }

      id = R.id.updateAddressResultButton;
      AppCompatTextView updateAddressResultButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAddressResultButton == null) {
        break missingId;
      }

      // bind's own checks do not cover the root's type, so a root that is not a ConstraintLayout
      // throws a ClassCastException here, after all twelve children were found.
      return new FragmentEsimCampusSimsCompatibilityResultBinding((ConstraintLayout) rootView,
          compatibilityResultContinueButton, locationAddressResultValue, locationResultBackButton,
          locationResultLayout, locationResultTitleLabel, locationWarning, result4GLayout,
          result4GTitle, result4GValue, result5GValue, targetCompImage, updateAddressResultButton);
    }
    // For example, if the first six lookups succeed and result4GLayout is absent, id equals
    // R.id.result4GLayout and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
