/*
 * Binds the tutorial_esim_animated_4 layout. Alongside the root ConstraintLayout, it exposes title
 * and subtitle texts, label and value texts for data, minutes and SMS, a LottieAnimationView and
 * two plain View lines. Inflating creates the tree and passes its root to bind, and bind may also
 * be called on an existing tree. bind resolves all eleven children before constructing the
 * binding, so an instance returned by bind holds no null view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class TutorialEsimAnimated4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialStarterPackDataLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackDataText;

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
  public final LottieAnimationView trialVideo4;

  /**
   * Typed as plain View, so the binding gives access only to View methods whatever widget the
   * layout puts under this id, and any view type satisfies the lookup in bind.
   */
  @NonNull
  public final View verticalLineLeft;

  @NonNull
  public final View verticalLineRight;

  /**
   * Assigns the eleven views and the root directly. Nothing here checks that they belong to the
   * same tree; bind ensures that by finding them all under one root.
   */
  public TutorialEsimAnimated4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialStarterPackDataLabel,
      @NonNull AppCompatTextView trialStarterPackDataText,
      @NonNull AppCompatTextView trialStarterPackMinutesLabel,
      @NonNull AppCompatTextView trialStarterPackMinutesText,
      @NonNull AppCompatTextView trialStarterPackSMSLabel,
      @NonNull AppCompatTextView trialStarterPackSMSText,
      @NonNull AppCompatTextView trialStarterPackSubtitleText,
      @NonNull AppCompatTextView trialStarterPackTitleText,
      @NonNull LottieAnimationView trialVideo4, @NonNull View verticalLineLeft,
      @NonNull View verticalLineRight) {
    this.rootView = rootView;
    this.trialStarterPackDataLabel = trialStarterPackDataLabel;
    this.trialStarterPackDataText = trialStarterPackDataText;
    this.trialStarterPackMinutesLabel = trialStarterPackMinutesLabel;
    this.trialStarterPackMinutesText = trialStarterPackMinutesText;
    this.trialStarterPackSMSLabel = trialStarterPackSMSLabel;
    this.trialStarterPackSMSText = trialStarterPackSMSText;
    this.trialStarterPackSubtitleText = trialStarterPackSubtitleText;
    this.trialStarterPackTitleText = trialStarterPackTitleText;
    this.trialVideo4 = trialVideo4;
    this.verticalLineLeft = verticalLineLeft;
    this.verticalLineRight = verticalLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not applied until the caller adds
   * the root to a container.
   */
  @NonNull
  public static TutorialEsimAnimated4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false means the inflater hands back the new root, which bind needs.
   * parent is used only to build layout params. Attaching, when requested, is done afterwards with
   * addView on a parent that must then be non-null.
   */
  @NonNull
  public static TutorialEsimAnimated4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_esim_animated_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in field order, from the data label to the right line, and each must be
   * found before the next is tried. The final cast requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static TutorialEsimAnimated4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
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

      id = R.id.trialVideo4;
      // Assignment casts the found view to LottieAnimationView, so a different widget with this id
      // fails with ClassCastException rather than returning null.
      LottieAnimationView trialVideo4 = ViewBindings.findChildViewById(rootView, id);
      if (trialVideo4 == null) {
        break missingId;
      }

      id = R.id.verticalLineLeft;
      View verticalLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineLeft == null) {
        break missingId;
      }

      id = R.id.verticalLineRight;
      View verticalLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineRight == null) {
        break missingId;
      }

      // Only reached once all eleven lookups have succeeded.
      return new TutorialEsimAnimated4Binding((ConstraintLayout) rootView,
          trialStarterPackDataLabel, trialStarterPackDataText, trialStarterPackMinutesLabel,
          trialStarterPackMinutesText, trialStarterPackSMSLabel, trialStarterPackSMSText,
          trialStarterPackSubtitleText, trialStarterPackTitleText, trialVideo4, verticalLineLeft,
          verticalLineRight);
    }
    // getResourceName gives the id's full name, for example package:id/verticalLineRight when only
    // the last lookup failed, which makes the message point at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops construction with an exception, so no binding with a missing view reaches callers
    // through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
