/*
 * Gives typed access to the five required views of the order_sim_onboarding_free_step_30_days
 * layout. Both inflate methods inflate the layout and then call bind, and bind can also be called
 * on an existing root. bind checks each child by ID in a fixed order and returns a binding only
 * when all are present; otherwise it throws with the name of the first missing ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class OrderSimOnboardingFreeStep30DaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialStarterPackAdditionalDescriptionText;

  @NonNull
  public final AppCompatTextView trialStarterPackDescriptionText;

  /**
   * Held as a LinearLayout, so the lookup in bind casts to that class and fails with
   * ClassCastException if the view with this ID is of another type.
   */
  @NonNull
  public final LinearLayout trialStarterPackLayout;

  @NonNull
  public final AppCompatTextView trialStarterPackSubtitleText;

  @NonNull
  public final AppCompatTextView trialStarterPackTitleText;

  /**
   * Only assigns the fields. There is no null check here, so a binding built directly, without
   * bind, can hold nulls despite the annotations.
   */
  public OrderSimOnboardingFreeStep30DaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialStarterPackAdditionalDescriptionText,
      @NonNull AppCompatTextView trialStarterPackDescriptionText,
      @NonNull LinearLayout trialStarterPackLayout,
      @NonNull AppCompatTextView trialStarterPackSubtitleText,
      @NonNull AppCompatTextView trialStarterPackTitleText) {
    this.rootView = rootView;
    this.trialStarterPackAdditionalDescriptionText = trialStarterPackAdditionalDescriptionText;
    this.trialStarterPackDescriptionText = trialStarterPackDescriptionText;
    this.trialStarterPackLayout = trialStarterPackLayout;
    this.trialStarterPackSubtitleText = trialStarterPackSubtitleText;
    this.trialStarterPackTitleText = trialStarterPackTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root's layout_ attributes are not applied, so whoever
   * adds the root to a container sets its layout parameters.
   */
  @NonNull
  public static OrderSimOnboardingFreeStep30DaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides how layout parameters are built during inflation; attaching happens
   * separately through addView. A null parent combined with attachToParent true fails at addView
   * with NullPointerException.
   */
  @NonNull
  public static OrderSimOnboardingFreeStep30DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_sim_onboarding_free_step_30_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success, every field refers to a view inside rootView. The root itself is cast to
   * ConstraintLayout when the instance is built.
   */
  @NonNull
  public static OrderSimOnboardingFreeStep30DaysBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of the checks decides which ID is reported. If both description views are missing,
    // only trialStarterPackAdditionalDescriptionText is named, because it is checked first.
    missingId: {
      id = R.id.trialStarterPackAdditionalDescriptionText;
      AppCompatTextView trialStarterPackAdditionalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackAdditionalDescriptionText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackDescriptionText;
      AppCompatTextView trialStarterPackDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackDescriptionText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackLayout;
      LinearLayout trialStarterPackLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackLayout == null) {
        break missingId;
      }

      id = R.id.trialStarterPackSubtitleText;
      AppCompatTextView trialStarterPackSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackSubtitleText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackTitleText;
      AppCompatTextView trialStarterPackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackTitleText == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views.
      return new OrderSimOnboardingFreeStep30DaysBinding((ConstraintLayout) rootView,
          trialStarterPackAdditionalDescriptionText, trialStarterPackDescriptionText,
          trialStarterPackLayout, trialStarterPackSubtitleText, trialStarterPackTitleText);
    }
    // Builds the message from the resource name of the ID that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
