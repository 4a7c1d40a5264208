/*
 * Gives typed, non-null access to the views of the fragment_multiline_set_auto_recharge layout. A
 * caller either inflates the layout through one of the inflate overloads or hands an already
 * inflated view to bind. Both routes end in bind, which looks up sixteen child views by their R.id
 * values and passes them, with the cast root, to the constructor. The resulting object holds only
 * final references into that one view tree and does no further work. Callers reach the views
 * through its fields and reach the tree itself through getRoot.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from; inflating again yields a new binding rather than refreshing this one.
 */
@SuppressWarnings("unused")
public final class FragmentMultilineSetAutoRechargeBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is never looked up by ID: it is the very view given to bind,
   * cast to CoordinatorLayout, and it is what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView autoRechargeDescriptionText;

  @NonNull
  public final LinearLayout autoRechargeWarning;

  @NonNull
  public final TextView autoRechargeWarningTitle;

  @NonNull
  public final SwitchCompat autoRenewalOverviewSwitch;

  @NonNull
  public final TextView autoRenewalText;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Typed as LinearLayout, so only LinearLayout methods are reachable through this field without a
   * cast, whatever the name suggests.
   */
  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final LinearLayout myPlanAutoRenewalOverview;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * R.id.scrollView2 is one shared integer that the terms binding also uses; the lookup in bind is
   * confined to this binding's root, so a view with the same ID in another tree is never picked
   * up.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  public FragmentMultilineSetAutoRechargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView autoRechargeDescriptionText,
      @NonNull LinearLayout autoRechargeWarning, @NonNull TextView autoRechargeWarningTitle,
      @NonNull SwitchCompat autoRenewalOverviewSwitch, @NonNull TextView autoRenewalText,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull LinearLayout loaderButton,
      @NonNull LinearLayout myPlanAutoRenewalOverview, @NonNull TextView paymentText,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autoRechargeDescriptionText = autoRechargeDescriptionText;
    this.autoRechargeWarning = autoRechargeWarning;
    this.autoRechargeWarningTitle = autoRechargeWarningTitle;
    this.autoRenewalOverviewSwitch = autoRenewalOverviewSwitch;
    this.autoRenewalText = autoRenewalText;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.loaderButton = loaderButton;
    this.myPlanAutoRenewalOverview = myPlanAutoRenewalOverview;
    this.paymentText = paymentText;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineSetAutoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineSetAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: the parent, if given, still supplies
    // layout parameters for the root, and inflate then returns the layout root itself instead of
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_multiline_set_auto_recharge, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absence, so with both progressBar and
   * scrollView2 missing only progressBar is named. The root must also be a CoordinatorLayout, or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentMultilineSetAutoRechargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that came back
    // null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoRechargeDescriptionText;
      TextView autoRechargeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (autoRechargeDescriptionText == null) {
        break missingId;
      }

      id = R.id.autoRechargeWarning;
      LinearLayout autoRechargeWarning = ViewBindings.findChildViewById(rootView, id);
      if (autoRechargeWarning == null) {
        break missingId;
      }

      id = R.id.autoRechargeWarningTitle;
      TextView autoRechargeWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoRechargeWarningTitle == null) {
        break missingId;
      }

      id = R.id.autoRenewalOverviewSwitch;
      SwitchCompat autoRenewalOverviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalOverviewSwitch == null) {
        break missingId;
      }

      id = R.id.autoRenewalText;
      TextView autoRenewalText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalText == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.myPlanAutoRenewalOverview;
      LinearLayout myPlanAutoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
      if (myPlanAutoRenewalOverview == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      return new FragmentMultilineSetAutoRechargeBinding((CoordinatorLayout) rootView, appBarLayout,
          autoRechargeDescriptionText, autoRechargeWarning, autoRechargeWarningTitle,
          autoRenewalOverviewSwitch, autoRenewalText, backButton, buttonContinue,
          buttonContinueLayout, collapsingToolbarLayout, contentView, loaderButton,
          myPlanAutoRenewalOverview, paymentText, progressBar, scrollView2);
    }
    // getResourceName turns the int back into its full package:type/entry name, so a missing
    // paymentText yields a message ending in id/paymentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
