/*
 * Binds the views of the fragment_single_sim_port_dashboard layout to typed final fields. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up fifteen child
 * views by id, in the order they appear as fields, and stops at the first null. On success it
 * passes them and the root, cast to ConstraintLayout, to the constructor; on a miss it throws a
 * NullPointerException naming that view, so no binding with an absent view is returned.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.GaugeView;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentSingleSimPortDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not a button; a view of another type under this id would fail with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout continueButton;

  @NonNull
  public final TextView continueButtonSubtitle;

  @NonNull
  public final TextView continueButtonTitle;

  @NonNull
  public final TextView currentMonthText;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final TextView dataRenewalTextView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView messageLabelText;

  @NonNull
  public final TextView portNumberText;

  @NonNull
  public final GaugeView remainingDataGaugeView;

  @NonNull
  public final AppCompatTextView remainingTextView;

  @NonNull
  public final TextView trialLabelText;

  @NonNull
  public final TextView trialNumberText;

  /**
   * Declared as plain View, so bind accepts any view type under R.id.verticalLine.
   */
  @NonNull
  public final View verticalLine;

  @NonNull
  public final MintTitleCasingTextView welcomeTextView;

  /**
   * Assigns references only and neither checks for null nor looks anything up, so bind is where
   * the presence of each view is enforced.
   */
  public FragmentSingleSimPortDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueButton, @NonNull TextView continueButtonSubtitle,
      @NonNull TextView continueButtonTitle, @NonNull TextView currentMonthText,
      @NonNull AppCompatTextView dataRemainingTextView, @NonNull TextView dataRenewalTextView,
      @NonNull TextView descriptionText, @NonNull TextView messageLabelText,
      @NonNull TextView portNumberText, @NonNull GaugeView remainingDataGaugeView,
      @NonNull AppCompatTextView remainingTextView, @NonNull TextView trialLabelText,
      @NonNull TextView trialNumberText, @NonNull View verticalLine,
      @NonNull MintTitleCasingTextView welcomeTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueButtonSubtitle = continueButtonSubtitle;
    this.continueButtonTitle = continueButtonTitle;
    this.currentMonthText = currentMonthText;
    this.dataRemainingTextView = dataRemainingTextView;
    this.dataRenewalTextView = dataRenewalTextView;
    this.descriptionText = descriptionText;
    this.messageLabelText = messageLabelText;
    this.portNumberText = portNumberText;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.remainingTextView = remainingTextView;
    this.trialLabelText = trialLabelText;
    this.trialNumberText = trialNumberText;
    this.verticalLine = verticalLine;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSimPortDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from returning parent. The root is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a view is missing the exception is thrown while root
    // remains in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it identifies the failed view, since no later
    // assignment runs.
    int id;
    // The labeled block gives all fifteen checks one shared exit to the throw below.
    missingId: {
      // Lookup order decides which view is reported. If both currentMonthText and verticalLine
      // were missing, the search breaks at currentMonthText, the fourth check, and verticalLine is
      // never looked up.
      id = R.id.continueButton;
      LinearLayout continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonSubtitle;
      TextView continueButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.continueButtonTitle;
      TextView continueButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonTitle == null) {
        break missingId;
      }

      id = R.id.currentMonthText;
      TextView currentMonthText = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthText == null) {
        break missingId;
      }

      id = R.id.dataRemainingTextView;
      AppCompatTextView dataRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingTextView == null) {
        break missingId;
      }

      id = R.id.dataRenewalTextView;
      TextView dataRenewalTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRenewalTextView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.messageLabelText;
      TextView messageLabelText = ViewBindings.findChildViewById(rootView, id);
      if (messageLabelText == null) {
        break missingId;
      }

      id = R.id.portNumberText;
      TextView portNumberText = ViewBindings.findChildViewById(rootView, id);
      if (portNumberText == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      // findChildViewById is generic, so the declared GaugeView type alone fixes what this id must
      // resolve to; a different view class would throw ClassCastException here.
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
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

      // The cast to ConstraintLayout happens only here, after every lookup has succeeded; a root
      // of another type throws ClassCastException rather than the missing-view error.
      return new FragmentSingleSimPortDashboardBinding((ConstraintLayout) rootView, continueButton,
          continueButtonSubtitle, continueButtonTitle, currentMonthText, dataRemainingTextView,
          dataRenewalTextView, descriptionText, messageLabelText, portNumberText,
          remainingDataGaugeView, remainingTextView, trialLabelText, trialNumberText, verticalLine,
          welcomeTextView);
    }
    // Only reached through a break. getResourceName turns the numeric id into a name such as
    // "com.norvator.mint:id/welcomeTextView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one view only, even when several are absent, because the search ends at
    // the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
