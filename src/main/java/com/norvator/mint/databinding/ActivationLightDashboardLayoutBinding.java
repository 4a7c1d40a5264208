/*
 * Gives code final, typed references to the views of the activation_light_dashboard_layout
 * resource, so callers need no lookups or casts of their own. Either inflate overload inflates the
 * resource and passes the root to bind. bind looks up all 22 required descendant views in a fixed
 * order and hands them, with the root, to the constructor. bind can also be called directly on a
 * view inflated elsewhere, provided its root is a ConstraintLayout that holds every id. An
 * instance keeps no mutable state, because each field is set once by the constructor.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.GaugeView;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * Instances normally come from inflate or bind, which check that every view is present; the public
 * constructor checks nothing and stores whatever it is given.
 */
public final class ActivationLightDashboardLayoutBinding implements ViewBinding {
  /**
   * The same object that bind was given; every other field is a descendant of it, found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held only as a plain View, so bind accepts a view of any class under this id, and callers must
   * cast it themselves to use subclass methods.
   */
  @NonNull
  public final View checkFullPlanOptionsButton;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatImageView foxImageView;

  @NonNull
  public final AppCompatTextView leftButtonBodyText;

  @NonNull
  public final AppCompatTextView minutesAmountTextView;

  @NonNull
  public final LinearLayout minutesContainer;

  @NonNull
  public final AppCompatTextView minutesLabelTextView;

  @NonNull
  public final ImageView promoDialogImage;

  @NonNull
  public final GaugeView remainingDataGaugeView;

  @NonNull
  public final TextView remainingDaysTextView;

  @NonNull
  public final AppCompatTextView remainingTextView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView textsAmountTextView;

  @NonNull
  public final LinearLayout textsContainer;

  @NonNull
  public final AppCompatTextView textsTextViewLabel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView trialLabelText;

  @NonNull
  public final TextView trialNumberText;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final MintTitleCasingTextView welcomeTextView;

  /**
   * Stores each argument in its matching field without null checks. The argument order must match
   * the call in bind, because many neighbouring parameters share a type, such as the
   * AppCompatTextView ones; a swap would still compile but would wire the wrong view to a field.
   */
  public ActivationLightDashboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkFullPlanOptionsButton, @NonNull AppCompatTextView dataRemainingTextView,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout dialogContainer,
      @NonNull AppCompatImageView foxImageView, @NonNull AppCompatTextView leftButtonBodyText,
      @NonNull AppCompatTextView minutesAmountTextView, @NonNull LinearLayout minutesContainer,
      @NonNull AppCompatTextView minutesLabelTextView, @NonNull ImageView promoDialogImage,
      @NonNull GaugeView remainingDataGaugeView, @NonNull TextView remainingDaysTextView,
      @NonNull AppCompatTextView remainingTextView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView textsAmountTextView, @NonNull LinearLayout textsContainer,
      @NonNull AppCompatTextView textsTextViewLabel, @NonNull AppCompatTextView titleText,
      @NonNull TextView trialLabelText, @NonNull TextView trialNumberText, @NonNull View verticalLine,
      @NonNull MintTitleCasingTextView welcomeTextView) {
    this.rootView = rootView;
    this.checkFullPlanOptionsButton = checkFullPlanOptionsButton;
    this.dataRemainingTextView = dataRemainingTextView;
    this.descriptionText = descriptionText;
    this.dialogContainer = dialogContainer;
    this.foxImageView = foxImageView;
    this.leftButtonBodyText = leftButtonBodyText;
    this.minutesAmountTextView = minutesAmountTextView;
    this.minutesContainer = minutesContainer;
    this.minutesLabelTextView = minutesLabelTextView;
    this.promoDialogImage = promoDialogImage;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.remainingDaysTextView = remainingDaysTextView;
    this.remainingTextView = remainingTextView;
    this.subtitleText = subtitleText;
    this.textsAmountTextView = textsAmountTextView;
    this.textsContainer = textsContainer;
    this.textsTextViewLabel = textsTextViewLabel;
    this.titleText = titleText;
    this.trialLabelText = trialLabelText;
    this.trialNumberText = trialNumberText;
    this.verticalLine = verticalLine;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated with no
   * container to build its layout params from, and it is returned unattached.
   */
  @NonNull
  public static ActivationLightDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationLightDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attach is always false, so the parent only supplies
    // LayoutParams for the root. Attaching by hand below keeps the returned view the layout's own
    // root; with attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activation_light_dashboard_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing id throws only once the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in declaration order and stops at the first
   * one not found. If several ids are missing, only the earliest is named: with both
   * descriptionText and titleText absent, the message names descriptionText because its lookup
   * runs first. findChildViewById returns a generic type, so a view of the wrong class under an id
   * fails with a ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivationLightDashboardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the one error path after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.checkFullPlanOptionsButton;
      View checkFullPlanOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (checkFullPlanOptionsButton == null) {
        break missingId;
      }

      id = R.id.dataRemainingTextView;
      AppCompatTextView dataRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingTextView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.foxImageView;
      AppCompatImageView foxImageView = ViewBindings.findChildViewById(rootView, id);
      if (foxImageView == null) {
        break missingId;
      }

      id = R.id.leftButtonBodyText;
      AppCompatTextView leftButtonBodyText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonBodyText == null) {
        break missingId;
      }

      id = R.id.minutesAmountTextView;
      AppCompatTextView minutesAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesAmountTextView == null) {
        break missingId;
      }

      id = R.id.minutesContainer;
      LinearLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.minutesLabelTextView;
      AppCompatTextView minutesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabelTextView == null) {
        break missingId;
      }

      id = R.id.promoDialogImage;
      ImageView promoDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (promoDialogImage == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingDaysTextView;
      TextView remainingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysTextView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textsAmountTextView;
      AppCompatTextView textsAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (textsAmountTextView == null) {
        break missingId;
      }

      id = R.id.textsContainer;
      LinearLayout textsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textsContainer == null) {
        break missingId;
      }

      id = R.id.textsTextViewLabel;
      AppCompatTextView textsTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textsTextViewLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trialLabelText;
      TextView trialLabelText = ViewBindings.findChildViewById(rootView, id);
      if (trialLabelText == null) {
        break missingId;
      }

      id = R.id.trialNumberText;
      TextView trialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (trialNumberText == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      MintTitleCasingTextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing id is reported before a
      // root of the wrong type could raise a ClassCastException.
      return new ActivationLightDashboardLayoutBinding((ConstraintLayout) rootView,
          checkFullPlanOptionsButton, dataRemainingTextView, descriptionText, dialogContainer,
          foxImageView, leftButtonBodyText, minutesAmountTextView, minutesContainer,
          minutesLabelTextView, promoDialogImage, remainingDataGaugeView, remainingDaysTextView,
          remainingTextView, subtitleText, textsAmountTextView, textsContainer, textsTextViewLabel,
          titleText, trialLabelText, trialNumberText, verticalLine, welcomeTextView);
    }
    // Reached only through break, with id still holding the lookup that failed; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, so no field is ever left null for later code to
    // trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
