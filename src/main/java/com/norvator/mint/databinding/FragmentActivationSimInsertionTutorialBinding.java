/*
 * Holds typed references to the views of the SIM insertion tutorial layout: a ViewPager of steps,
 * a SimpleBezierPagingIndicator, a back image button, and skip and continue buttons, all beneath a
 * ConstraintLayout root. Instances come from two places. inflate builds
 * R.layout.fragment_activation_sim_insertion_tutorial, optionally attaches it and passes the root
 * to bind. bind can also be called alone on a view already inflated from that layout. bind calls
 * the constructor only after all five children are found, so a binding returned by either method
 * holds no null view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.SimpleBezierPagingIndicator;

public final class FragmentActivationSimInsertionTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleBezierPagingIndicator simTutorialPagerIndicator;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatImageButton tutorialBackButton;

  @NonNull
  public final AppCompatButton tutorialContinueButton;

  @NonNull
  public final ViewPager tutorialStepViewPager;

  public FragmentActivationSimInsertionTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleBezierPagingIndicator simTutorialPagerIndicator,
      @NonNull AppCompatButton skipButton, @NonNull AppCompatImageButton tutorialBackButton,
      @NonNull AppCompatButton tutorialContinueButton, @NonNull ViewPager tutorialStepViewPager) {
    this.rootView = rootView;
    this.simTutorialPagerIndicator = simTutorialPagerIndicator;
    this.skipButton = skipButton;
    this.tutorialBackButton = tutorialBackButton;
    this.tutorialContinueButton = tutorialContinueButton;
    this.tutorialStepViewPager = tutorialStepViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationSimInsertionTutorialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left unattached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationSimInsertionTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which bind needs. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_activation_sim_insertion_tutorial, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind runs, so it
      // stays attached even when bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationSimInsertionTutorialBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.simTutorialPagerIndicator;
      SimpleBezierPagingIndicator simTutorialPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (simTutorialPagerIndicator == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorialBackButton;
      AppCompatImageButton tutorialBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBackButton == null) {
        break missingId;
      }

      id = R.id.tutorialContinueButton;
      AppCompatButton tutorialContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContinueButton == null) {
        break missingId;
      }

      id = R.id.tutorialStepViewPager;
      ViewPager tutorialStepViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStepViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new FragmentActivationSimInsertionTutorialBinding((ConstraintLayout) rootView,
          simTutorialPagerIndicator, skipButton, tutorialBackButton, tutorialContinueButton,
          tutorialStepViewPager);
    }
    // id still holds the value set just before the failed lookup. If tutorialBackButton and
    // tutorialStepViewPager are both absent, id is R.id.tutorialBackButton, and only that name, in
    // package:id/tutorialBackButton form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
