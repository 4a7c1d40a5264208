/*
 * Binds the thirteen child views of the compatibility-result layout
 * (R.layout.fragment_esim_target_compatibility_result) into final fields under a ConstraintLayout
 * root. inflate builds the tree without attaching it inside LayoutInflater, attaches it by hand if
 * asked, and then hands the root to bind. bind resolves the ids one at a time in declaration order
 * and stops at the first that is absent. It then reports that id by resource name in a
 * NullPointerException, so a binding it returns always has every view present.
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

public final class FragmentEsimTargetCompatibilityResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the given view to that
   * class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton compatibilityResultContinueButton;

  @NonNull
  public final AppCompatButton compatibilityResultSecondaryButton;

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

  @NonNull
  public final AppCompatTextView updateAddressResultButton;

  /**
   * Plain field assignment in parameter order; the constructor does no lookups or checks, leaving
   * that to bind.
   */
  public FragmentEsimTargetCompatibilityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton compatibilityResultContinueButton,
      @NonNull AppCompatButton compatibilityResultSecondaryButton,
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
    this.compatibilityResultSecondaryButton = compatibilityResultSecondaryButton;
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

  /**
   * Covariant override of ViewBinding.getRoot that exposes the root as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates detached; the caller must add getRoot() to a hierarchy itself,
   * and without a parent the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentEsimTargetCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimTargetCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root, which bind
    // expects, rather than the parent it would return when attaching.
    View root = inflater.inflate(R.layout.fragment_esim_target_compatibility_result, parent, false);
    // Attaching is done manually after inflation, so passing true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimTargetCompatibilityResultBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; the code after the block relies on it to name the
    // view that was not found.
    int id;
    // Each null result leaves this block through break, bypassing the return and falling through
    // to the throw.
    missingId: {
      id = R.id.compatibilityResultContinueButton;
      // Only descendants of rootView are searched, so an id carried by the root view itself would
      // not count as found.
      AppCompatButton compatibilityResultContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityResultContinueButton == null) {
        break missingId;
      }

      id = R.id.compatibilityResultSecondaryButton;
      AppCompatButton compatibilityResultSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityResultSecondaryButton == null) {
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
      // Worked case: if result4GValue were absent, the ten lookups before it succeed, id is set to
      // R.id.result4GValue, the lookup returns null and the break skips result5GValue and
      // everything after it.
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

      // Reached only when all thirteen lookups returned a view; the cast to ConstraintLayout
      // throws ClassCastException if the root is some other view type.
      return new FragmentEsimTargetCompatibilityResultBinding((ConstraintLayout) rootView,
          compatibilityResultContinueButton, compatibilityResultSecondaryButton,
          locationAddressResultValue, locationResultBackButton, locationResultLayout,
          locationResultTitleLabel, locationWarning, result4GLayout, result4GTitle, result4GValue,
          result5GValue, targetCompImage, updateAddressResultButton);
    }
    // Resources.getResourceName returns the package:type/entry form of the id, which makes the
    // failure readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message, so a layout that lacks a required view fails
    // here at bind time rather than when a null field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
