/*
 * Gives callers typed references to the twenty child views of the
 * fragment_ecomm_compatibility_result layout and to its ConstraintLayout root. Both inflate
 * overloads inflate that layout and pass the root to bind, and bind can also take a root inflated
 * elsewhere. bind finds every child by ID in a fixed order and stops at the first that is absent,
 * throwing a NullPointerException carrying that view's resource name. Otherwise it passes all of
 * the views to the constructor. The fields are final, so a binding keeps referring to the views
 * found when bind ran.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentEcommCompatibilityResultBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is a different object from
   * mapLayout and resultsLayout, which bind finds among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonMap;

  @NonNull
  public final AppCompatButton buttonResults;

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

  /**
   * bind checks only that this container exists, not what it holds, so any content added to it
   * later is outside this binding.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final ProgressBar mapLoader;

  @NonNull
  public final LinearLayout result4GLayout;

  @NonNull
  public final AppCompatTextView result4GTitle;

  @NonNull
  public final AppCompatTextView result4GValue;

  @NonNull
  public final AppCompatTextView result5GValue;

  @NonNull
  public final ConstraintLayout resultsLayout;

  @NonNull
  public final LinearLayout switchTabRow;

  @NonNull
  public final AppCompatImageView targetCompImage;

  @NonNull
  public final AppCompatTextView updateAddressResultButton;

  /**
   * Takes the views in the order bind looks them up. Many parameters share a type (four
   * AppCompatButtons, seven AppCompatTextViews, three LinearLayouts), so two swapped arguments
   * still compile but wire the wrong views to the fields.
   */
  public FragmentEcommCompatibilityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonMap, @NonNull AppCompatButton buttonResults,
      @NonNull AppCompatButton compatibilityResultContinueButton,
      @NonNull AppCompatButton compatibilityResultSecondaryButton,
      @NonNull AppCompatTextView locationAddressResultValue,
      @NonNull AppCompatImageButton locationResultBackButton,
      @NonNull LinearLayout locationResultLayout,
      @NonNull AppCompatTextView locationResultTitleLabel,
      @NonNull AppCompatTextView locationWarning, @NonNull FrameLayout mapContainer,
      @NonNull ConstraintLayout mapLayout, @NonNull ProgressBar mapLoader,
      @NonNull LinearLayout result4GLayout, @NonNull AppCompatTextView result4GTitle,
      @NonNull AppCompatTextView result4GValue, @NonNull AppCompatTextView result5GValue,
      @NonNull ConstraintLayout resultsLayout, @NonNull LinearLayout switchTabRow,
      @NonNull AppCompatImageView targetCompImage,
      @NonNull AppCompatTextView updateAddressResultButton) {
    this.rootView = rootView;
    this.buttonMap = buttonMap;
    this.buttonResults = buttonResults;
    this.compatibilityResultContinueButton = compatibilityResultContinueButton;
    this.compatibilityResultSecondaryButton = compatibilityResultSecondaryButton;
    this.locationAddressResultValue = locationAddressResultValue;
    this.locationResultBackButton = locationResultBackButton;
    this.locationResultLayout = locationResultLayout;
    this.locationResultTitleLabel = locationResultTitleLabel;
    this.locationWarning = locationWarning;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.mapLoader = mapLoader;
    this.result4GLayout = result4GLayout;
    this.result4GTitle = result4GTitle;
    this.result4GValue = result4GValue;
    this.result5GValue = result5GValue;
    this.resultsLayout = resultsLayout;
    this.switchTabRow = switchTabRow;
    this.targetCompImage = targetCompImage;
    this.updateAddressResultButton = updateAddressResultButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params generated
   * from a container.
   */
  @NonNull
  public static FragmentEcommCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false here. The attach is done
    // manually below and dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ecomm_compatibility_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind throws on a missing view, a caller that asked for attachment may already have
    // the root added to parent when the exception arrives.
    return bind(root);
  }

  @NonNull
  public static FragmentEcommCompatibilityResultBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and reaching
    // the shared error path with id still set to the ID that failed.
    missingId: {
      id = R.id.buttonMap;
      // The lookup's generic return is assigned to the declared type. A view of another type under
      // this ID would throw ClassCastException here rather than take the missing-view path.
      AppCompatButton buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonResults;
      AppCompatButton buttonResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonResults == null) {
        break missingId;
      }

      id = R.id.compatibilityResultContinueButton;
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

      // Lookups keep the same pattern. When several views are absent, this order, not their
      // position in the layout, decides which one the exception names.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapLoader;
      ProgressBar mapLoader = ViewBindings.findChildViewById(rootView, id);
      if (mapLoader == null) {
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
      AppCompatTextView result4GValue = ViewBindings.findChildViewById(rootView, id);
      if (result4GValue == null) {
        break missingId;
      }

      id = R.id.result5GValue;
      AppCompatTextView result5GValue = ViewBindings.findChildViewById(rootView, id);
      if (result5GValue == null) {
        break missingId;
      }

      // resultsLayout and mapLayout are both ConstraintLayouts found by separate IDs, so each must
      // exist on its own for bind to succeed.
      id = R.id.resultsLayout;
      ConstraintLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = R.id.switchTabRow;
      LinearLayout switchTabRow = ViewBindings.findChildViewById(rootView, id);
      if (switchTabRow == null) {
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

      // Reached only after all twenty lookups found a view. The cast of the root throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentEcommCompatibilityResultBinding((ConstraintLayout) rootView, buttonMap,
          buttonResults, compatibilityResultContinueButton, compatibilityResultSecondaryButton,
          locationAddressResultValue, locationResultBackButton, locationResultLayout,
          locationResultTitleLabel, locationWarning, mapContainer, mapLayout, mapLoader,
          result4GLayout, result4GTitle, result4GValue, result5GValue, resultsLayout, switchTabRow,
          targetCompImage, updateAddressResultButton);
    }
    // For example, if buttonMap and buttonResults were found but compatibilityResultContinueButton
    // was not, id still holds that third ID and the message ends in
    // id/compatibilityResultContinueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
