/*
 * Binds the onboarding checklist bottom sheet layout, rooted at a LinearLayout, to eight typed
 * child fields. inflate creates the tree from R.layout.fragment_onboarding_checklist_bottom_sheet
 * and hands its root to bind. bind resolves each id in order and returns a binding only when all
 * eight exist; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentOnboardingChecklistBottomSheetBinding implements ViewBinding {
  /**
   * This is the inflated root, returned by getRoot. bind casts its argument to LinearLayout only
   * after every child lookup succeeds.
   */
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LottieAnimationView confettiAnimationView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView stepsListRV;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as MintTitleCasingTextView, so the view at R.id.titleText must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MintTitleCasingTextView titleText;

  public FragmentOnboardingChecklistBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton,
      @NonNull LottieAnimationView confettiAnimationView, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout progressLayout,
      @NonNull RecyclerView stepsListRV, @NonNull TextView subtitleText,
      @NonNull MintTitleCasingTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confettiAnimationView = confettiAnimationView;
    this.infoImage = infoImage;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.stepsListRV = stepsListRV;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingChecklistBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingChecklistBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_checklist_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingChecklistBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Views are checked in declaration order. If only stepsListRV is absent, the five earlier
    // lookups succeed, id becomes R.id.stepsListRV, and subtitleText and titleText are never
    // searched.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confettiAnimationView;
      LottieAnimationView confettiAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimationView == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.stepsListRV;
      RecyclerView stepsListRV = ViewBindings.findChildViewById(rootView, id);
      if (stepsListRV == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast to LinearLayout happens
      // here.
      return new FragmentOnboardingChecklistBottomSheetBinding((LinearLayout) rootView, closeButton,
          confettiAnimationView, infoImage, mainLayout, progressLayout, stepsListRV, subtitleText,
          titleText);
    }
    // Converts the stored id to its resource name so the exception message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
