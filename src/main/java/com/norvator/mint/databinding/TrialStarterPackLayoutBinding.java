/*
 * Holds typed references to the views of the trial_starter_pack_layout resource, so callers need
 * no id lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind finds all ten required
 * child views and only then constructs the binding. The binding's final fields keep the root
 * ConstraintLayout, the image, the title and subtitle texts, a values container, and label and
 * text pairs for data, minutes and SMS.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class TrialStarterPackLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialStarterPackDataLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackDataText;

  @NonNull
  public final AppCompatImageView trialStarterPackImage;

  @NonNull
  public final AppCompatTextView trialStarterPackMinutesLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackMinutesText;

  @NonNull
  public final AppCompatTextView trialStarterPackSMSLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackSMSText;

  @NonNull
  public final AppCompatTextView trialStarterPackSubtitleText;

  @NonNull
  public final AppCompatTextView trialStarterPackTitleText;

  @NonNull
  public final LinearLayout trialStarterPackValuesLayout;

  /**
   * Stores the views as given without checking them. bind is the path that guarantees each view
   * was found, so a direct caller must pass non-null views itself.
   */
  public TrialStarterPackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialStarterPackDataLabel,
      @NonNull AppCompatTextView trialStarterPackDataText,
      @NonNull AppCompatImageView trialStarterPackImage,
      @NonNull AppCompatTextView trialStarterPackMinutesLabel,
      @NonNull AppCompatTextView trialStarterPackMinutesText,
      @NonNull AppCompatTextView trialStarterPackSMSLabel,
      @NonNull AppCompatTextView trialStarterPackSMSText,
      @NonNull AppCompatTextView trialStarterPackSubtitleText,
      @NonNull AppCompatTextView trialStarterPackTitleText,
      @NonNull LinearLayout trialStarterPackValuesLayout) {
    this.rootView = rootView;
    this.trialStarterPackDataLabel = trialStarterPackDataLabel;
    this.trialStarterPackDataText = trialStarterPackDataText;
    this.trialStarterPackImage = trialStarterPackImage;
    this.trialStarterPackMinutesLabel = trialStarterPackMinutesLabel;
    this.trialStarterPackMinutesText = trialStarterPackMinutesText;
    this.trialStarterPackSMSLabel = trialStarterPackSMSLabel;
    this.trialStarterPackSMSText = trialStarterPackSMSText;
    this.trialStarterPackSubtitleText = trialStarterPackSubtitleText;
    this.trialStarterPackTitleText = trialStarterPackTitleText;
    this.trialStarterPackValuesLayout = trialStarterPackValuesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout_ attributes, so the returned
   * root gets its layout params only when a caller adds it somewhere.
   */
  @NonNull
  public static TrialStarterPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params, and inflation itself never attaches. Because of
   * that, the inflater returns the new root rather than the parent, and bind always receives the
   * layout's own root. Attaching happens afterwards through addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static TrialStarterPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trial_starter_pack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first missing one, so when several are absent
   * only that first id is reported. rootView must be a ConstraintLayout, otherwise the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static TrialStarterPackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.trialStarterPackDataLabel;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      AppCompatTextView trialStarterPackDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackDataLabel == null) {
        break missingId;
      }

      id = R.id.trialStarterPackDataText;
      AppCompatTextView trialStarterPackDataText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackDataText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackImage;
      AppCompatImageView trialStarterPackImage = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackImage == null) {
        break missingId;
      }

      id = R.id.trialStarterPackMinutesLabel;
      AppCompatTextView trialStarterPackMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackMinutesLabel == null) {
        break missingId;
      }

      id = R.id.trialStarterPackMinutesText;
      AppCompatTextView trialStarterPackMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackMinutesText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackSMSLabel;
      AppCompatTextView trialStarterPackSMSLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackSMSLabel == null) {
        break missingId;
      }

      id = R.id.trialStarterPackSMSText;
      AppCompatTextView trialStarterPackSMSText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackSMSText == null) {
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

      id = R.id.trialStarterPackValuesLayout;
      LinearLayout trialStarterPackValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackValuesLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, so every constructor argument is
      // non-null.
      return new TrialStarterPackLayoutBinding((ConstraintLayout) rootView,
          trialStarterPackDataLabel, trialStarterPackDataText, trialStarterPackImage,
          trialStarterPackMinutesLabel, trialStarterPackMinutesText, trialStarterPackSMSLabel,
          trialStarterPackSMSText, trialStarterPackSubtitleText, trialStarterPackTitleText,
          trialStarterPackValuesLayout);
    }
    // Converts the failing int id into its full resource name, such as
    // package:id/trialStarterPackImage if the image lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a view fails here rather than leaving a null
    // field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
