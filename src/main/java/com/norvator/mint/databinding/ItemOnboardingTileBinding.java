/*
 * Binds the onboarding tile layout, whose root is a ConstraintLayout, to typed fields for a
 * checkmark image, a progress bar and five text views. inflate builds the root from the tile
 * layout and calls bind, which can also take a root inflated elsewhere. bind resolves the seven
 * children one by one in declaration order and throws at the first absent one. Unlike the
 * FrameLayout cells, this binding has no cellLayout field. Its root is cast only when the binding
 * is built, after every lookup has passed.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemOnboardingTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView completionCheckmark;

  @NonNull
  public final TextView dashboardActionCardCurrentPlanText;

  @NonNull
  public final TextView dashboardOnboardingChecklistButton;

  @NonNull
  public final TextView dashboardOnboardingChecklistCompletedNumbers;

  @NonNull
  public final TextView dashboardOnboardingChecklistDescription;

  @NonNull
  public final ProgressBar onboardingProgress;

  /**
   * The resource id for this view matches the field name, textViewProgress2, as the lookup in bind
   * shows.
   */
  @NonNull
  public final TextView textViewProgress2;

  public ItemOnboardingTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completionCheckmark,
      @NonNull TextView dashboardActionCardCurrentPlanText,
      @NonNull TextView dashboardOnboardingChecklistButton,
      @NonNull TextView dashboardOnboardingChecklistCompletedNumbers,
      @NonNull TextView dashboardOnboardingChecklistDescription,
      @NonNull ProgressBar onboardingProgress, @NonNull TextView textViewProgress2) {
    this.rootView = rootView;
    this.completionCheckmark = completionCheckmark;
    this.dashboardActionCardCurrentPlanText = dashboardActionCardCurrentPlanText;
    this.dashboardOnboardingChecklistButton = dashboardOnboardingChecklistButton;
    this.dashboardOnboardingChecklistCompletedNumbers = dashboardOnboardingChecklistCompletedNumbers;
    this.dashboardOnboardingChecklistDescription = dashboardOnboardingChecklistDescription;
    this.onboardingProgress = onboardingProgress;
    this.textViewProgress2 = textViewProgress2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent, so its layout attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build ConstraintLayout-independent layout
    // parameters for the root without adding it; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingTileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // There is no cast at the start here, so lookups run on any View root, and a missing child
      // is reported even when the root is not a ConstraintLayout.
      id = R.id.completionCheckmark;
      ImageView completionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (completionCheckmark == null) {
        break missingId;
      }

      id = R.id.dashboardActionCardCurrentPlanText;
      TextView dashboardActionCardCurrentPlanText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardActionCardCurrentPlanText == null) {
        break missingId;
      }

      id = R.id.dashboardOnboardingChecklistButton;
      TextView dashboardOnboardingChecklistButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOnboardingChecklistButton == null) {
        break missingId;
      }

      id = R.id.dashboardOnboardingChecklistCompletedNumbers;
      TextView dashboardOnboardingChecklistCompletedNumbers = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOnboardingChecklistCompletedNumbers == null) {
        break missingId;
      }

      id = R.id.dashboardOnboardingChecklistDescription;
      TextView dashboardOnboardingChecklistDescription = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOnboardingChecklistDescription == null) {
        break missingId;
      }

      id = R.id.onboardingProgress;
      ProgressBar onboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress == null) {
        break missingId;
      }

      // Checked last, so this view is named in the error only when the six views before it were
      // all found.
      id = R.id.textViewProgress2;
      TextView textViewProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only at this point, so a root of another type throws
      // ClassCastException only after all seven children exist.
      return new ItemOnboardingTileBinding((ConstraintLayout) rootView, completionCheckmark,
          dashboardActionCardCurrentPlanText, dashboardOnboardingChecklistButton,
          dashboardOnboardingChecklistCompletedNumbers, dashboardOnboardingChecklistDescription,
          onboardingProgress, textViewProgress2);
    }
    // id holds the last id assigned before the break. For example, a missing onboardingProgress
    // leaves id set to R.id.onboardingProgress, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
