/*
 * Provides typed references to the fragment_orange_dbp_type_selection layout, a ConstraintLayout
 * root holding title, FAQ and flow text views, two number values and two LinearLayouts declared as
 * install buttons. Inflate builds the view tree and forwards it to bind. Bind locates every
 * required child by ID and passes the full set to the constructor. Bind works on any root inflated
 * from this layout. The resulting object only stores the final references.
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

public final class FragmentOrangeDbpTypeSelectionBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a ConstraintLayout cast; getRoot exposes it to the
   * host.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView faqText;

  /**
   * Declared as LinearLayout, so the view carrying this ID must be a LinearLayout or subclass.
   * Otherwise the assignment in bind fails with ClassCastException rather than the missing-view
   * error. The same holds for installNowButton.
   */
  @NonNull
  public final LinearLayout installLaterButton;

  @NonNull
  public final LinearLayout installNowButton;

  @NonNull
  public final AppCompatTextView numberNewFlowSubtitle;

  @NonNull
  public final AppCompatTextView numberNewFlowTitle;

  @NonNull
  public final AppCompatTextView numberPortFlowSubtitle;

  @NonNull
  public final AppCompatTextView numberPortFlowTitle;

  @NonNull
  public final AppCompatTextView orangeNumberSubtitleLabel;

  @NonNull
  public final AppCompatTextView portNumberValue;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView trialNumberValue;

  /**
   * Copies the twelve references without checks; only bind guarantees they are all non-null.
   */
  public FragmentOrangeDbpTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView faqText, @NonNull LinearLayout installLaterButton,
      @NonNull LinearLayout installNowButton, @NonNull AppCompatTextView numberNewFlowSubtitle,
      @NonNull AppCompatTextView numberNewFlowTitle,
      @NonNull AppCompatTextView numberPortFlowSubtitle,
      @NonNull AppCompatTextView numberPortFlowTitle,
      @NonNull AppCompatTextView orangeNumberSubtitleLabel,
      @NonNull AppCompatTextView portNumberValue, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView trialNumberValue) {
    this.rootView = rootView;
    this.faqText = faqText;
    this.installLaterButton = installLaterButton;
    this.installNowButton = installNowButton;
    this.numberNewFlowSubtitle = numberNewFlowSubtitle;
    this.numberNewFlowTitle = numberNewFlowTitle;
    this.numberPortFlowSubtitle = numberPortFlowSubtitle;
    this.numberPortFlowTitle = numberPortFlowTitle;
    this.orangeNumberSubtitleLabel = orangeNumberSubtitleLabel;
    this.portNumberValue = portNumberValue;
    this.titleText = titleText;
    this.trialNumberValue = trialNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeDbpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeDbpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, because with attach set to true it returns the
    // parent instead of the new root. Bind needs the root, so attachment is left to the manual
    // addView step.
    View root = inflater.inflate(R.layout.fragment_orange_dbp_type_selection, parent, false);
    if (attachToParent) {
      // This step expects a non-null parent when attachToParent is true, since addView is called
      // without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeDbpTypeSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Eleven lookups run in alphabetical ID order, so numberNewFlowSubtitle precedes
    // numberNewFlowTitle and installLaterButton precedes installNowButton. If portNumberValue, the
    // ninth, is missing, the eight before it succeeded and titleText and trialNumberValue are
    // never searched.
    missingId: {
      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.installLaterButton;
      LinearLayout installLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (installLaterButton == null) {
        break missingId;
      }

      id = R.id.installNowButton;
      LinearLayout installNowButton = ViewBindings.findChildViewById(rootView, id);
      if (installNowButton == null) {
        break missingId;
      }

      id = R.id.numberNewFlowSubtitle;
      AppCompatTextView numberNewFlowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (numberNewFlowSubtitle == null) {
        break missingId;
      }

      id = R.id.numberNewFlowTitle;
      AppCompatTextView numberNewFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberNewFlowTitle == null) {
        break missingId;
      }

      id = R.id.numberPortFlowSubtitle;
      AppCompatTextView numberPortFlowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (numberPortFlowSubtitle == null) {
        break missingId;
      }

      id = R.id.numberPortFlowTitle;
      AppCompatTextView numberPortFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberPortFlowTitle == null) {
        break missingId;
      }

      id = R.id.orangeNumberSubtitleLabel;
      AppCompatTextView orangeNumberSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.portNumberValue;
      AppCompatTextView portNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (portNumberValue == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trialNumberValue;
      AppCompatTextView trialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (trialNumberValue == null) {
        break missingId;
      }

      // Reached only after all eleven children were found. The bound view must itself be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentOrangeDbpTypeSelectionBinding((ConstraintLayout) rootView, faqText,
          installLaterButton, installNowButton, numberNewFlowSubtitle, numberNewFlowTitle,
          numberPortFlowSubtitle, numberPortFlowTitle, orangeNumberSubtitleLabel, portNumberValue,
          titleText, trialNumberValue);
    }
    // For a missing titleText, this yields com.norvator.mint:id/titleText, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
