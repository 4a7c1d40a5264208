/*
 * Holds typed references to the children of the fragment_raf_dashboard layout, so callers reach
 * each view through a field instead of searching for it. Both inflate overloads end in bind:
 * inflation never attaches the view itself, the view is added to the parent only when asked, and
 * then bind resolves every required child by id. bind checks the children in a fixed order and
 * either builds the binding or throws a NullPointerException that names the first id it could not
 * find. Every field is final and set once in the constructor, and the binding keeps no other
 * state.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

/**
 * The type Fragment raf dashboard binding.
 */
public final class FragmentRafDashboardBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Back button.
   */
  @NonNull
  public final AppCompatImageButton backButton;
  /**
   * The Button continue.
   */
  @NonNull
  public final AppCompatButton buttonContinue;
  /**
   * The Button continue 2.
   */
  @NonNull
  public final AppCompatButton buttonContinue2;
  /**
   * The Button dashboard.
   */
  @NonNull
  public final AppCompatButton buttonDashboard;
  /**
   * The Button history.
   */
  @NonNull
  public final AppCompatButton buttonHistory;
  /**
   * The Dashboard banner.
   */
  @NonNull
  public final ConstraintLayout dashboardBanner;
  /**
   * The Dashboard banner image.
   */
  @NonNull
  public final LottieAnimationView dashboardBannerImage;
  /**
   * The Dashboard banner terms.
   */
  @NonNull
  public final AppCompatTextView dashboardBannerTerms;
  /**
   * The Dashboard banner text.
   */
  @NonNull
  public final AppCompatTextView dashboardBannerText;
  /**
   * The Dashboard banner title.
   */
  @NonNull
  public final AppCompatTextView dashboardBannerTitle;
  /**
   * The Dashboard scroller.
   */
  @NonNull
  public final RecyclerView dashboardScroller;
  /**
   * The Dashboard view.
   */
  @NonNull
  public final ConstraintLayout dashboardView;
  /**
   * The Empty referrals view.
   */
  @NonNull
  public final LinearLayout emptyReferralsView;
  /**
   * The Grouped referrals.
   */
  @NonNull
  public final ExpandableListView groupedReferrals;
  /**
   * The History view.
   */
  @NonNull
  public final ConstraintLayout historyView;
  /**
   * The How it works button.
   */
  @NonNull
  public final AppCompatTextView howItWorksButton;
  /**
   * The Raf gauge.
   */
  @NonNull
  public final ConstraintLayout rafGauge;
  /**
   * The Raf gauge low left.
   */
  @NonNull
  public final AppCompatImageView rafGaugeLowLeft;
  /**
   * The Raf gauge low right.
   */
  @NonNull
  public final AppCompatImageView rafGaugeLowRight;
  /**
   * The Raf gauge up left.
   */
  @NonNull
  public final AppCompatImageView rafGaugeUpLeft;
  /**
   * The Raf gauge up right.
   */
  @NonNull
  public final AppCompatImageView rafGaugeUpRight;
  /**
   * The Raf history title.
   */
  @NonNull
  public final AppCompatTextView rafHistoryTitle;
  /**
   * The Referred history button.
   */
  @NonNull
  public final AppCompatButton referredHistoryButton;
  /**
   * The Referred year description.
   */
  @NonNull
  public final AppCompatTextView referredYearDescription;
  /**
   * The Referred year title.
   */
  @NonNull
  public final AppCompatTextView referredYearTitle;
  /**
   * The Referred year value.
   */
  @NonNull
  public final AppCompatTextView referredYearValue;
  /**
   * The Selection layout.
   */
  @NonNull
  public final LinearLayout selectionLayout;
  /**
   * The Spinning coin animation.
   */
  @NonNull
  public final LottieAnimationView spinningCoinAnimation;
  /**
   * The Success animation.
   */
  @NonNull
  public final LottieAnimationView successAnimation;
  /**
   * The Terms button.
   */
  @NonNull
  public final AppCompatTextView termsButton;

  /**
   * Stores the views exactly as given and checks nothing, so direct callers must pass views that
   * really belong to one inflated layout. bind passes them in the same order as these parameters,
   * so a reordering here must also be made in the call at the end of bind.
   */
  public FragmentRafDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull AppCompatButton buttonContinue2, @NonNull AppCompatButton buttonDashboard,
      @NonNull AppCompatButton buttonHistory, @NonNull ConstraintLayout dashboardBanner,
      @NonNull LottieAnimationView dashboardBannerImage,
      @NonNull AppCompatTextView dashboardBannerTerms,
      @NonNull AppCompatTextView dashboardBannerText,
      @NonNull AppCompatTextView dashboardBannerTitle, @NonNull RecyclerView dashboardScroller,
      @NonNull ConstraintLayout dashboardView, @NonNull LinearLayout emptyReferralsView,
      @NonNull ExpandableListView groupedReferrals, @NonNull ConstraintLayout historyView,
      @NonNull AppCompatTextView howItWorksButton, @NonNull ConstraintLayout rafGauge,
      @NonNull AppCompatImageView rafGaugeLowLeft, @NonNull AppCompatImageView rafGaugeLowRight,
      @NonNull AppCompatImageView rafGaugeUpLeft, @NonNull AppCompatImageView rafGaugeUpRight,
      @NonNull AppCompatTextView rafHistoryTitle,
      @NonNull AppCompatButton referredHistoryButton,
      @NonNull AppCompatTextView referredYearDescription,
      @NonNull AppCompatTextView referredYearTitle, @NonNull AppCompatTextView referredYearValue,
      @NonNull LinearLayout selectionLayout, @NonNull LottieAnimationView spinningCoinAnimation,
      @NonNull LottieAnimationView successAnimation, @NonNull AppCompatTextView termsButton) {
    // This is the view getRoot hands out, so a fragment that returns getRoot() from its
    // view-creation callback gets the whole inflated layout, not one of the children below.
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinue2 = buttonContinue2;
    this.buttonDashboard = buttonDashboard;
    this.buttonHistory = buttonHistory;
    this.dashboardBanner = dashboardBanner;
    this.dashboardBannerImage = dashboardBannerImage;
    this.dashboardBannerTerms = dashboardBannerTerms;
    this.dashboardBannerText = dashboardBannerText;
    this.dashboardBannerTitle = dashboardBannerTitle;
    this.dashboardScroller = dashboardScroller;
    this.dashboardView = dashboardView;
    this.emptyReferralsView = emptyReferralsView;
    this.groupedReferrals = groupedReferrals;
    this.historyView = historyView;
    this.howItWorksButton = howItWorksButton;
    this.rafGauge = rafGauge;
    this.rafGaugeLowLeft = rafGaugeLowLeft;
    this.rafGaugeLowRight = rafGaugeLowRight;
    this.rafGaugeUpLeft = rafGaugeUpLeft;
    this.rafGaugeUpRight = rafGaugeUpRight;
    this.rafHistoryTitle = rafHistoryTitle;
    this.referredHistoryButton = referredHistoryButton;
    this.referredYearDescription = referredYearDescription;
    this.referredYearTitle = referredYearTitle;
    this.referredYearValue = referredYearValue;
    this.selectionLayout = selectionLayout;
    this.spinningCoinAnimation = spinningCoinAnimation;
    this.successAnimation = successAnimation;
    this.termsButton = termsButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which is safe only because bind
   * casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment raf dashboard binding.
   *
   * @param inflater the inflater
   * @return the fragment raf dashboard binding
   */
  @NonNull
  public static FragmentRafDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to be resolved against, so the
    // caller must set layout params itself or add the view to a container that supplies defaults.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment raf dashboard binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment raf dashboard binding
   */
  @NonNull
  public static FragmentRafDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the call returns the layout's own root; with true,
    // LayoutInflater would return the parent instead, and bind would then search the wrong view.
    // The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_raf_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added after the
      // parent's existing children.
      parent.addView(root);
    }
    // Runs after the view has been attached, so if bind throws, the inflated root stays in the
    // parent.
    return bind(root);
  }

  /**
   * Bind fragment raf dashboard binding.
   *
   * @param rootView the root view
   * @return the fragment raf dashboard binding
   */
  @NonNull
  public static FragmentRafDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed. id is reassigned before each lookup so that the
    // message always names the view that was actually missing.
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when the root is not a ViewGroup, in which case this first check fails
      // with backButton's id.
      id = R.id.backButton;
      // The generic return type lets the result be assigned without a cast; a view that has this
      // id but is of another class throws ClassCastException here instead of being reported as
      // missing.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinue2;
      AppCompatButton buttonContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue2 == null) {
        break missingId;
      }

      id = R.id.buttonDashboard;
      AppCompatButton buttonDashboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDashboard == null) {
        break missingId;
      }

      id = R.id.buttonHistory;
      AppCompatButton buttonHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.dashboardBanner;
      ConstraintLayout dashboardBanner = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBanner == null) {
        break missingId;
      }

      // The layout must use a LottieAnimationView for this id, otherwise the assignment throws
      // ClassCastException before the null check is reached.
      id = R.id.dashboardBannerImage;
      LottieAnimationView dashboardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerImage == null) {
        break missingId;
      }

      id = R.id.dashboardBannerTerms;
      AppCompatTextView dashboardBannerTerms = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerTerms == null) {
        break missingId;
      }

      id = R.id.dashboardBannerText;
      AppCompatTextView dashboardBannerText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerText == null) {
        break missingId;
      }

      id = R.id.dashboardBannerTitle;
      AppCompatTextView dashboardBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerTitle == null) {
        break missingId;
      }

      id = R.id.dashboardScroller;
      // Only looked up, not configured; setting the adapter and the layout manager is left to
      // whoever uses the binding.
      RecyclerView dashboardScroller = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScroller == null) {
        break missingId;
      }

      id = R.id.dashboardView;
      ConstraintLayout dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      // Visibility does not affect findViewById, so views set to GONE are still found; each id
      // only has to exist somewhere in the layout, and any resource variant of the layout that
      // lacks one of them fails at its check.
      id = R.id.emptyReferralsView;
      LinearLayout emptyReferralsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyReferralsView == null) {
        break missingId;
      }

      id = R.id.groupedReferrals;
      ExpandableListView groupedReferrals = ViewBindings.findChildViewById(rootView, id);
      if (groupedReferrals == null) {
        break missingId;
      }

      id = R.id.historyView;
      ConstraintLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.howItWorksButton;
      AppCompatTextView howItWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksButton == null) {
        break missingId;
      }

      // The gauge container and its four corner images are separate required ids; finding the
      // container does not guarantee the images, which are checked one by one below.
      id = R.id.rafGauge;
      ConstraintLayout rafGauge = ViewBindings.findChildViewById(rootView, id);
      if (rafGauge == null) {
        break missingId;
      }

      id = R.id.rafGaugeLowLeft;
      AppCompatImageView rafGaugeLowLeft = ViewBindings.findChildViewById(rootView, id);
      if (rafGaugeLowLeft == null) {
        break missingId;
      }

      id = R.id.rafGaugeLowRight;
      AppCompatImageView rafGaugeLowRight = ViewBindings.findChildViewById(rootView, id);
      if (rafGaugeLowRight == null) {
        break missingId;
      }

      id = R.id.rafGaugeUpLeft;
      AppCompatImageView rafGaugeUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (rafGaugeUpLeft == null) {
        break missingId;
      }

      id = R.id.rafGaugeUpRight;
      AppCompatImageView rafGaugeUpRight = ViewBindings.findChildViewById(rootView, id);
      if (rafGaugeUpRight == null) {
        break missingId;
      }

      id = R.id.rafHistoryTitle;
      AppCompatTextView rafHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rafHistoryTitle == null) {
        break missingId;
      }

      id = R.id.referredHistoryButton;
      AppCompatButton referredHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (referredHistoryButton == null) {
        break missingId;
      }

      id = R.id.referredYearDescription;
      AppCompatTextView referredYearDescription = ViewBindings.findChildViewById(rootView, id);
      if (referredYearDescription == null) {
        break missingId;
      }

      id = R.id.referredYearTitle;
      AppCompatTextView referredYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (referredYearTitle == null) {
        break missingId;
      }

      id = R.id.referredYearValue;
      AppCompatTextView referredYearValue = ViewBindings.findChildViewById(rootView, id);
      if (referredYearValue == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      // Like dashboardBannerImage and successAnimation, this needs the Lottie library's view class
      // at this id.
      id = R.id.spinningCoinAnimation;
      LottieAnimationView spinningCoinAnimation = ViewBindings.findChildViewById(rootView, id);
      if (spinningCoinAnimation == null) {
        break missingId;
      }

      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.termsButton;
      AppCompatTextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      // Reached only when all thirty children were found. The root cast runs after those lookups,
      // so a layout whose root is not a ConstraintLayout throws ClassCastException rather than the
      // missing-view message.
      return new FragmentRafDashboardBinding((ConstraintLayout) rootView, backButton, buttonContinue,
          buttonContinue2, buttonDashboard, buttonHistory, dashboardBanner, dashboardBannerImage,
          dashboardBannerTerms, dashboardBannerText, dashboardBannerTitle, dashboardScroller,
          dashboardView, emptyReferralsView, groupedReferrals, historyView, howItWorksButton,
          rafGauge, rafGaugeLowLeft, rafGaugeLowRight, rafGaugeUpLeft, rafGaugeUpRight,
          rafHistoryTitle, referredHistoryButton, referredYearDescription, referredYearTitle,
          referredYearValue, selectionLayout, spinningCoinAnimation, successAnimation, termsButton);
    }
    // Gives the "package:type/entry" form, e.g. "com.norvator.mint:id/termsButton" when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name. For example, if backButton is
    // absent, id is still R.id.backButton, none of the later lookups run, and the message ends in
    // that entry's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
