/*
 * Wraps the trial_esim_layout view tree: a ConstraintLayout root, an image, eight text views, and
 * two plain views. Either inflate overload ends in bind. bind resolves the eleven children in
 * declaration order and builds the binding only when all are present. The first child found
 * missing ends the lookups and is reported by its full resource name in a NullPointerException.
 * All fields are final and are set only once, in the constructor.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class TrialEsimLayoutBinding implements ViewBinding {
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

  /**
   * Typed as plain View, together with verticalLineRight. Any view class with this id is accepted,
   * and callers get only View methods.
   */
  @NonNull
  public final View verticalLineLeft;

  @NonNull
  public final View verticalLineRight;

  /**
   * Assigns each reference without checks. Only bind guarantees that every view exists under the
   * given root.
   */
  public TrialEsimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialStarterPackDataLabel,
      @NonNull AppCompatTextView trialStarterPackDataText,
      @NonNull AppCompatImageView trialStarterPackImage,
      @NonNull AppCompatTextView trialStarterPackMinutesLabel,
      @NonNull AppCompatTextView trialStarterPackMinutesText,
      @NonNull AppCompatTextView trialStarterPackSMSLabel,
      @NonNull AppCompatTextView trialStarterPackSMSText,
      @NonNull AppCompatTextView trialStarterPackSubtitleText,
      @NonNull AppCompatTextView trialStarterPackTitleText, @NonNull View verticalLineLeft,
      @NonNull View verticalLineRight) {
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
    this.verticalLineLeft = verticalLineLeft;
    this.verticalLineRight = verticalLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialEsimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is not attached to any parent. The caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialEsimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and so returns the layout root itself. Attaching is done by hand,
    // and attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.trial_esim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialEsimLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the absent view. For example,
    // if trialStarterPackSMSLabel is missing, five lookups succeed, the sixth breaks with id equal
    // to R.id.trialStarterPackSMSLabel, and the remaining five never run.
    missingId: {
      id = R.id.trialStarterPackDataLabel;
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
      // The generic result is cast to AppCompatImageView on assignment. A child with this id but
      // another class throws ClassCastException rather than the missing-view error.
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

      id = R.id.verticalLineLeft;
      // Declared as View, so any child with this id passes. Only absence can fail this step.
      View verticalLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineLeft == null) {
        break missingId;
      }

      id = R.id.verticalLineRight;
      View verticalLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineRight == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after every child was found.
      return new TrialEsimLayoutBinding((ConstraintLayout) rootView, trialStarterPackDataLabel,
          trialStarterPackDataText, trialStarterPackImage, trialStarterPackMinutesLabel,
          trialStarterPackMinutesText, trialStarterPackSMSLabel, trialStarterPackSMSText,
          trialStarterPackSubtitleText, trialStarterPackTitleText, verticalLineLeft,
          verticalLineRight);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
