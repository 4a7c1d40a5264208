/*
 * Gives typed access to the fourteen views of the fragment_order_location_compatibility_result
 * layout: a CoordinatorLayout root plus thirteen required children, two of them app-specific
 * custom views. Both inflate overloads lead into bind. bind checks the children one at a time in a
 * fixed order and either builds the binding or throws, naming the first absent id. The constructor
 * only copies its arguments and checks nothing; bind is the path that makes every field non-null
 * and part of one tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;

public final class FragmentOrderLocationCompatibilityResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as CoordinatorLayout so getRoot gives callers that type without
   * a cast.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppCompatButton locationCoverageMapButton;

  @NonNull
  public final AnimatedBorderEditTextView locationResultAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView locationResultAuxLabel;

  @NonNull
  public final AppCompatImageButton locationResultBackButton;

  @NonNull
  public final AppCompatButton locationResultContinueButton;

  @NonNull
  public final AppCompatTextView locationResultDisclaimerLabel;

  @NonNull
  public final AppCompatImageView locationResultImage;

  @NonNull
  public final AppCompatTextView locationResultSubtitleLabel;

  @NonNull
  public final AppCompatTextView locationResultTitleLabel;

  @NonNull
  public final AppCompatTextView locationResultZipCityText;

  @NonNull
  public final AppCompatTextView locationResultZipEditText;

  @NonNull
  public final AppCompatTextView locationResultZipTitleLabel;

  /**
   * Stores the fourteen views as given, with no checks. Callers other than bind must make sure
   * each view is non-null and taken from the same inflated tree.
   */
  public FragmentOrderLocationCompatibilityResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder,
      @NonNull AppCompatButton locationCoverageMapButton,
      @NonNull AnimatedBorderEditTextView locationResultAnimatedBorderEditText,
      @NonNull AppCompatTextView locationResultAuxLabel,
      @NonNull AppCompatImageButton locationResultBackButton,
      @NonNull AppCompatButton locationResultContinueButton,
      @NonNull AppCompatTextView locationResultDisclaimerLabel,
      @NonNull AppCompatImageView locationResultImage,
      @NonNull AppCompatTextView locationResultSubtitleLabel,
      @NonNull AppCompatTextView locationResultTitleLabel,
      @NonNull AppCompatTextView locationResultZipCityText,
      @NonNull AppCompatTextView locationResultZipEditText,
      @NonNull AppCompatTextView locationResultZipTitleLabel) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.locationCoverageMapButton = locationCoverageMapButton;
    this.locationResultAnimatedBorderEditText = locationResultAnimatedBorderEditText;
    this.locationResultAuxLabel = locationResultAuxLabel;
    this.locationResultBackButton = locationResultBackButton;
    this.locationResultContinueButton = locationResultContinueButton;
    this.locationResultDisclaimerLabel = locationResultDisclaimerLabel;
    this.locationResultImage = locationResultImage;
    this.locationResultSubtitleLabel = locationResultSubtitleLabel;
    this.locationResultTitleLabel = locationResultTitleLabel;
    this.locationResultZipCityText = locationResultZipCityText;
    this.locationResultZipEditText = locationResultZipEditText;
    this.locationResultZipTitleLabel = locationResultZipTitleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderLocationCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no container to build
    // params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderLocationCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the parent. It still returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_order_location_compatibility_result, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderLocationCompatibilityResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. Each step sets id before
    // searching, so after a break id holds the first absent view and the later views are never
    // checked.
    missingId: {
      id = R.id.animatedBorder;
      // findChildViewById searches below rootView rather than matching rootView itself. Its
      // generic result is cast on assignment, so a view of the wrong class at this id throws
      // ClassCastException.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.locationCoverageMapButton;
      AppCompatButton locationCoverageMapButton = ViewBindings.findChildViewById(rootView, id);
      if (locationCoverageMapButton == null) {
        break missingId;
      }

      id = R.id.locationResultAnimatedBorderEditText;
      AnimatedBorderEditTextView locationResultAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationResultAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.locationResultAuxLabel;
      AppCompatTextView locationResultAuxLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultAuxLabel == null) {
        break missingId;
      }

      id = R.id.locationResultBackButton;
      AppCompatImageButton locationResultBackButton = ViewBindings.findChildViewById(rootView, id);
      if (locationResultBackButton == null) {
        break missingId;
      }

      id = R.id.locationResultContinueButton;
      AppCompatButton locationResultContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (locationResultContinueButton == null) {
        break missingId;
      }

      id = R.id.locationResultDisclaimerLabel;
      AppCompatTextView locationResultDisclaimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.locationResultImage;
      AppCompatImageView locationResultImage = ViewBindings.findChildViewById(rootView, id);
      if (locationResultImage == null) {
        break missingId;
      }

      id = R.id.locationResultSubtitleLabel;
      AppCompatTextView locationResultSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.locationResultTitleLabel;
      AppCompatTextView locationResultTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultTitleLabel == null) {
        break missingId;
      }

      id = R.id.locationResultZipCityText;
      AppCompatTextView locationResultZipCityText = ViewBindings.findChildViewById(rootView, id);
      if (locationResultZipCityText == null) {
        break missingId;
      }

      id = R.id.locationResultZipEditText;
      AppCompatTextView locationResultZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationResultZipEditText == null) {
        break missingId;
      }

      id = R.id.locationResultZipTitleLabel;
      AppCompatTextView locationResultZipTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultZipTitleLabel == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast throws ClassCastException if bind was given
      // a tree whose root is not a CoordinatorLayout.
      return new FragmentOrderLocationCompatibilityResultBinding((CoordinatorLayout) rootView,
          animatedBorder, locationCoverageMapButton, locationResultAnimatedBorderEditText,
          locationResultAuxLabel, locationResultBackButton, locationResultContinueButton,
          locationResultDisclaimerLabel, locationResultImage, locationResultSubtitleLabel,
          locationResultTitleLabel, locationResultZipCityText, locationResultZipEditText,
          locationResultZipTitleLabel);
    }
    // Example: if locationResultImage is missing, the seven lookups before it pass and id is
    // R.id.locationResultImage at the break. The message then ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that handle
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
