/*
 * Gives the fragment_plan_payment_options layout typed references to its collapsing app bar, back
 * button, scroll area and two payment-choice panels, plus the continue button, loader and progress
 * bar. inflate builds the tree from the layout and passes its root to bind. bind searches for
 * every child by id under a CoordinatorLayout root and constructs the binding only when all
 * seventeen are found. The first absent child ends binding with a NullPointerException naming its
 * resource.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentPlanPaymentOptionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * The app's own subclass type; a plain collapsing toolbar under this id fails the cast during
   * lookup.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Unlike the personalize-plan binding, this contentView is found by id below the root, so it is
   * a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout loaderButton;

  /**
   * One of two parallel panels: each has a container, family-plan header, subtitle and title,
   * bound by matching ids.
   */
  @NonNull
  public final ConstraintLayout payInFullContainer;

  @NonNull
  public final AppCompatTextView payInFullFamilyPlanHeader;

  @NonNull
  public final AppCompatTextView payInFullSubtitle;

  @NonNull
  public final AppCompatTextView payInFullTitle;

  @NonNull
  public final ConstraintLayout payOverTimeContainer;

  @NonNull
  public final AppCompatTextView payOverTimeFamilyPlanHeader;

  @NonNull
  public final AppCompatTextView payOverTimeSubtitle;

  @NonNull
  public final AppCompatTextView payOverTimeTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed NestedScrollView here, while R.id.scrollView is a LinearLayout in the personalize-plan
   * binding. R.id is one app-wide set of ids, but each bind searches only its own tree, so the two
   * never clash.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Many neighbouring parameters are AppCompatTextView (the header, subtitle and title of each
   * panel), so arguments in the wrong order would compile yet bind the wrong labels.
   */
  public FragmentPlanPaymentOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatButton continueButton,
      @NonNull LinearLayout loaderButton, @NonNull ConstraintLayout payInFullContainer,
      @NonNull AppCompatTextView payInFullFamilyPlanHeader,
      @NonNull AppCompatTextView payInFullSubtitle, @NonNull AppCompatTextView payInFullTitle,
      @NonNull ConstraintLayout payOverTimeContainer,
      @NonNull AppCompatTextView payOverTimeFamilyPlanHeader,
      @NonNull AppCompatTextView payOverTimeSubtitle, @NonNull AppCompatTextView payOverTimeTitle,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.loaderButton = loaderButton;
    this.payInFullContainer = payInFullContainer;
    this.payInFullFamilyPlanHeader = payInFullFamilyPlanHeader;
    this.payInFullSubtitle = payInFullSubtitle;
    this.payInFullTitle = payInFullTitle;
    this.payOverTimeContainer = payOverTimeContainer;
    this.payOverTimeFamilyPlanHeader = payOverTimeFamilyPlanHeader;
    this.payOverTimeSubtitle = payOverTimeSubtitle;
    this.payOverTimeTitle = payOverTimeTitle;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes get no matching LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the view bound is always the layout root; when attachToParent is
    // true it is added to a parent that must be non-null, and before bind runs, so a later failure
    // leaves it attached.
    View root = inflater.inflate(R.layout.fragment_plan_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanPaymentOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the failure. Example: if
    // payOverTimeContainer is absent, ten lookups succeed, id becomes R.id.payOverTimeContainer,
    // and the message reports it while later views are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      // findChildViewById excludes rootView itself, so this finds the view only if it sits below
      // the root.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.payInFullContainer;
      ConstraintLayout payInFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (payInFullContainer == null) {
        break missingId;
      }

      id = R.id.payInFullFamilyPlanHeader;
      AppCompatTextView payInFullFamilyPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (payInFullFamilyPlanHeader == null) {
        break missingId;
      }

      id = R.id.payInFullSubtitle;
      AppCompatTextView payInFullSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (payInFullSubtitle == null) {
        break missingId;
      }

      id = R.id.payInFullTitle;
      AppCompatTextView payInFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (payInFullTitle == null) {
        break missingId;
      }

      id = R.id.payOverTimeContainer;
      ConstraintLayout payOverTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (payOverTimeContainer == null) {
        break missingId;
      }

      id = R.id.payOverTimeFamilyPlanHeader;
      AppCompatTextView payOverTimeFamilyPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (payOverTimeFamilyPlanHeader == null) {
        break missingId;
      }

      id = R.id.payOverTimeSubtitle;
      AppCompatTextView payOverTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (payOverTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.payOverTimeTitle;
      AppCompatTextView payOverTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOverTimeTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to ProgressBar on assignment; a view of another class here throws
      // ClassCastException, not the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast comes last, after every child has been found.
      return new FragmentPlanPaymentOptionsBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, collapsingToolbarLayout, contentView, continueButton, loaderButton,
          payInFullContainer, payInFullFamilyPlanHeader, payInFullSubtitle, payInFullTitle,
          payOverTimeContainer, payOverTimeFamilyPlanHeader, payOverTimeSubtitle, payOverTimeTitle,
          progressBar, scrollView, subtitleText);
    }
    // getResourceName turns the failing id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
