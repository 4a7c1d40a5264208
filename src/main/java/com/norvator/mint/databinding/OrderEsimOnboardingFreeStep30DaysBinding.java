/*
 * Binds the five views of the 30-day free starter pack step: title, subtitle, description and
 * additional description texts, plus the linear layout that holds them. The inflate overloads
 * build the step's layout and pass its root to bind. bind looks up each child in the order of the
 * fields and builds the binding only when all five are present, casting the root to
 * ConstraintLayout only at the end. A missing child ends with a NullPointerException naming its
 * id.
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

public final class OrderEsimOnboardingFreeStep30DaysBinding implements ViewBinding {
  /**
   * Set by bind from the view it was given, cast to ConstraintLayout; getRoot returns this
   * reference.
   */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView trialStarterPackAdditionalDescriptionText;

  @NonNull
  public final AppCompatTextView trialStarterPackDescriptionText;

  @NonNull
  public final LinearLayout trialStarterPackLayout;

  @NonNull
  public final AppCompatTextView trialStarterPackSubtitleText;

  @NonNull
  public final AppCompatTextView trialStarterPackTitleText;

  /**
   * Assigns each argument unchecked; only bind ensures that none of them is null.
   */
  public OrderEsimOnboardingFreeStep30DaysBinding(ConstraintLayout rootLayout,
      AppCompatTextView trialStarterPackAdditionalDescriptionText,
      AppCompatTextView trialStarterPackDescriptionText, LinearLayout trialStarterPackLayout,
      AppCompatTextView trialStarterPackSubtitleText,
      AppCompatTextView trialStarterPackTitleText) {
    this.rootLayout = rootLayout;
    this.trialStarterPackAdditionalDescriptionText = trialStarterPackAdditionalDescriptionText;
    this.trialStarterPackDescriptionText = trialStarterPackDescriptionText;
    this.trialStarterPackLayout = trialStarterPackLayout;
    this.trialStarterPackSubtitleText = trialStarterPackSubtitleText;
    this.trialStarterPackTitleText = trialStarterPackTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderEsimOnboardingFreeStep30DaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached, without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEsimOnboardingFreeStep30DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot stays false so the
    // explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.order_esim_onboarding_free_step_30_days, parent, false);
    // When true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEsimOnboardingFreeStep30DaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Five lookups run in field order, and each overwrites id first. Example: if the title and
    // subtitle texts are both absent, the subtitle check breaks first because it comes earlier, so
    // the error names trialStarterPackSubtitleText.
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

      // The root type is checked only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all five lookups have passed.
      return new OrderEsimOnboardingFreeStep30DaysBinding((ConstraintLayout) rootView,
          trialStarterPackAdditionalDescriptionText, trialStarterPackDescriptionText,
          trialStarterPackLayout, trialStarterPackSubtitleText, trialStarterPackTitleText);
    }
    // The message carries the full resource name, e.g.
    // "com.norvator.mint:id/trialStarterPackLayout", for the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that binds a layout lacking these ids must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
