/*
 * Holds direct, typed references to the 79 child views of the dashboard layout plus its
 * CoordinatorLayout root, so that fragment code can reach them without repeated lookups. Callers
 * start with one of the two inflate methods, which turn R.layout.fragment_dashboard_redesigned
 * into a view tree and pass its root to bind, or they call bind directly on a tree that already
 * exists. bind looks up every required id beneath that root in a fixed order. Only when all of
 * them are found does it pass them to the constructor; the first id that cannot be found ends the
 * process with a NullPointerException naming that id. The finished object never changes: every
 * field is final and set once, and it holds references to the views of the live hierarchy rather
 * than copies of them.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.GaugeView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances
 * normally come from inflate or bind rather than the public constructor, because only bind checks
 * that each view exists and has the declared type; the constructor does no checks of its own.
 */
public final class FragmentDashboardRedesignedBinding implements ViewBinding {
  /**
   * The top of the hierarchy, typed as CoordinatorLayout because bind casts the view it was given.
   * Every other field is a view found somewhere beneath this root, except onboardingBanner, which
   * is a nested binding object rather than a view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountInfoLayout;

  /**
   * Typed as AppCompatTextView rather than plain TextView, so the view under this id must be an
   * AppCompatTextView or a subclass of it. Otherwise bind fails with a ClassCastException instead
   * of the missing-view message.
   */
  @NonNull
  public final AppCompatTextView actionCardButton;

  /**
   * Plain TextView fields accept any TextView subclass, AppCompatTextView included, so they are
   * the loosest text lookups that bind performs.
   */
  @NonNull
  public final TextView actionCardDescription;

  @NonNull
  public final AppCompatTextView actionCardFooter;

  @NonNull
  public final TextView actionCardHeader;

  @NonNull
  public final TextView actionCardLeftOptionButton;

  @NonNull
  public final TextView actionCardLeftOptionTag;

  @NonNull
  public final TextView actionCardLeftOptionTitle;

  @NonNull
  public final TextView actionCardRightOptionButton;

  @NonNull
  public final TextView actionCardRightOptionTag;

  @NonNull
  public final TextView actionCardRightOptionTitle;

  /**
   * Containers such as this one are bound the same way as single widgets. bind does not check what
   * they contain, only that a ConstraintLayout with this id exists somewhere below the root.
   */
  @NonNull
  public final ConstraintLayout activeAccountLayout;

  @NonNull
  public final LinearLayout addOnLayout;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView completionCheckmark;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout ctaActionContainer;

  @NonNull
  public final ConstraintLayout ctaActionCurrentContainer;

  @NonNull
  public final TextView ctaActionCurrentData;

  @NonNull
  public final ConstraintLayout ctaActionNextContainer;

  @NonNull
  public final TextView ctaActionNextData;

  @NonNull
  public final CardView ctaCardLayout;

  @NonNull
  public final ImageView ctaCardPromoImage;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final ImageView ctaContainerImage;

  /**
   * Same type rule as actionCardButton, applied here to AppCompatButton: a view of a different
   * class under this id makes bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatButton currentActionCardButton;

  @NonNull
  public final TextView currentActionCardHeadline;

  @NonNull
  public final TextView currentActionCardTag;

  @NonNull
  public final TextView currentActionCardTitle;

  @NonNull
  public final TextView dashboardIntroMessage;

  /**
   * Declared as plain View, so any view type under this id satisfies bind. Callers need a cast
   * before they can use widget-specific methods on it.
   */
  @NonNull
  public final View dashboardNotificationBellIcon;

  @NonNull
  public final TextView dashboardPhoneNumber;

  @NonNull
  public final AppCompatButton dashboardPromoActionButton;

  @NonNull
  public final TextView dashboardPromoDescription;

  @NonNull
  public final TextView dashboardPromoFooter;

  @NonNull
  public final TextView dashboardPromoHeader;

  @NonNull
  public final TextView dashboardRestoringAccountDescription;

  @NonNull
  public final TextView dashboardRestoringAccountHeader;

  @NonNull
  public final AppCompatTextView dashboardSuspendedAccountAllPlansFooter;

  @NonNull
  public final TextView dashboardSuspendedAccountDescription;

  @NonNull
  public final TextView dashboardSuspendedAccountFooter;

  @NonNull
  public final TextView dashboardSuspendedAccountHeader;

  @NonNull
  public final TextView dashboardSuspendedAccountIntro;

  @NonNull
  public final LinearLayout dashboardSuspendedCurrentPlanActionCard;

  @NonNull
  public final LinearLayout dashboardSuspendedUpsellPlanActionCard;

  @NonNull
  public final LinearLayout dataRemainingLayout;

  @NonNull
  public final AppCompatTextView dataTotalTextView;

  @NonNull
  public final AppCompatTextView dataUsageAvailablePlanData;

  @NonNull
  public final AppCompatTextView dataUsageDataRemainingText;

  @NonNull
  public final AppCompatTextView dataUsageDataRenewalDate;

  @NonNull
  public final TextView dataUsageErrorText;

  @NonNull
  public final AppCompatTextView dataUsageHotspotLabel;

  @NonNull
  public final AppCompatTextView dataUsageHotspotRemaining;

  @NonNull
  public final TextView dataUsagePlanMonth;

  @NonNull
  public final TextView dataUsagePlanName;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerLayoutClouds;

  /**
   * Its declared type, not its name, sets what bind requires here: the view under this id must be
   * a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView headerLayoutImage;

  @NonNull
  public final LinearLayout hotspotLayout;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final LottieAnimationView notificationAnimation;

  @NonNull
  public final TextView notificationLabel;

  /**
   * A nested binding rather than a View. bind finds the included view by id and wraps it with
   * ItemOnboardingTileBinding.bind, so the children of that tile are reached through this object
   * instead of through fields of this class.
   */
  @NonNull
  public final ItemOnboardingTileBinding onboardingBanner;

  /**
   * Stored exactly as found. bind sets no adapter or layout manager, so those stay whatever the
   * layout and later code give them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * GaugeView is the app's own widget class. bind accepts only that class or a subclass of it
   * under this id.
   */
  @NonNull
  public final GaugeView remainingDataGaugeView;

  @NonNull
  public final ImageView restoringAccountIcon;

  @NonNull
  public final ConstraintLayout restoringAccountLayout;

  @NonNull
  public final LinearLayout restoringAccountLinearLayout;

  @NonNull
  public final ImageView suspendedAccountIcon;

  @NonNull
  public final ConstraintLayout suspendedAccountLayout;

  @NonNull
  public final LinearLayout suspendedAccountRenewCard;

  /**
   * Found like any other child, so this view sits beneath the root rather than being the root
   * itself.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final AppCompatButton switchAccountButton;

  @NonNull
  public final AppCompatButton upgradeActionCardButton;

  @NonNull
  public final TextView upgradeActionCardHeadline;

  @NonNull
  public final TextView upgradeActionCardTag;

  @NonNull
  public final TextView upgradeActionCardTitle;

  /**
   * Stores each argument in the field of the same name, in the same order, with no null or type
   * check; the annotations only document the contract. The arguments are positional and many of
   * them share the type TextView, so a caller who passes them by hand can swap two of them without
   * any compile error. bind passes them in exact field order.
   */
  public FragmentDashboardRedesignedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountInfoLayout, @NonNull AppCompatTextView actionCardButton,
      @NonNull TextView actionCardDescription, @NonNull AppCompatTextView actionCardFooter,
      @NonNull TextView actionCardHeader, @NonNull TextView actionCardLeftOptionButton,
      @NonNull TextView actionCardLeftOptionTag, @NonNull TextView actionCardLeftOptionTitle,
      @NonNull TextView actionCardRightOptionButton, @NonNull TextView actionCardRightOptionTag,
      @NonNull TextView actionCardRightOptionTitle,
      @NonNull ConstraintLayout activeAccountLayout, @NonNull LinearLayout addOnLayout,
      @NonNull ConstraintLayout bannerContainer, @NonNull TextView bannerTitle,
      @NonNull ImageView completionCheckmark, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout ctaActionContainer,
      @NonNull ConstraintLayout ctaActionCurrentContainer, @NonNull TextView ctaActionCurrentData,
      @NonNull ConstraintLayout ctaActionNextContainer, @NonNull TextView ctaActionNextData,
      @NonNull CardView ctaCardLayout, @NonNull ImageView ctaCardPromoImage,
      @NonNull LinearLayout ctaContainer, @NonNull ImageView ctaContainerImage,
      @NonNull AppCompatButton currentActionCardButton,
      @NonNull TextView currentActionCardHeadline, @NonNull TextView currentActionCardTag,
      @NonNull TextView currentActionCardTitle, @NonNull TextView dashboardIntroMessage,
      @NonNull View dashboardNotificationBellIcon, @NonNull TextView dashboardPhoneNumber,
      @NonNull AppCompatButton dashboardPromoActionButton,
      @NonNull TextView dashboardPromoDescription, @NonNull TextView dashboardPromoFooter,
      @NonNull TextView dashboardPromoHeader,
      @NonNull TextView dashboardRestoringAccountDescription,
      @NonNull TextView dashboardRestoringAccountHeader,
      @NonNull AppCompatTextView dashboardSuspendedAccountAllPlansFooter,
      @NonNull TextView dashboardSuspendedAccountDescription,
      @NonNull TextView dashboardSuspendedAccountFooter,
      @NonNull TextView dashboardSuspendedAccountHeader,
      @NonNull TextView dashboardSuspendedAccountIntro,
      @NonNull LinearLayout dashboardSuspendedCurrentPlanActionCard,
      @NonNull LinearLayout dashboardSuspendedUpsellPlanActionCard,
      @NonNull LinearLayout dataRemainingLayout, @NonNull AppCompatTextView dataTotalTextView,
      @NonNull AppCompatTextView dataUsageAvailablePlanData,
      @NonNull AppCompatTextView dataUsageDataRemainingText,
      @NonNull AppCompatTextView dataUsageDataRenewalDate, @NonNull TextView dataUsageErrorText,
      @NonNull AppCompatTextView dataUsageHotspotLabel,
      @NonNull AppCompatTextView dataUsageHotspotRemaining,
      @NonNull TextView dataUsagePlanMonth, @NonNull TextView dataUsagePlanName,
      @NonNull ImageView headerBackgroundImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView headerLayoutClouds, @NonNull LottieAnimationView headerLayoutImage,
      @NonNull LinearLayout hotspotLayout, @NonNull ConstraintLayout iconContainer,
      @NonNull LottieAnimationView notificationAnimation,
      @NonNull TextView notificationLabel, @NonNull ItemOnboardingTileBinding onboardingBanner,
      @NonNull RecyclerView recyclerView, @NonNull GaugeView remainingDataGaugeView,
      @NonNull ImageView restoringAccountIcon,
      @NonNull ConstraintLayout restoringAccountLayout,
      @NonNull LinearLayout restoringAccountLinearLayout,
      @NonNull ImageView suspendedAccountIcon,
      @NonNull ConstraintLayout suspendedAccountLayout,
      @NonNull LinearLayout suspendedAccountRenewCard,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull AppCompatButton switchAccountButton,
      @NonNull AppCompatButton upgradeActionCardButton,
      @NonNull TextView upgradeActionCardHeadline, @NonNull TextView upgradeActionCardTag,
      @NonNull TextView upgradeActionCardTitle) {
    // The root is stored first. The remaining assignments follow the field declarations one for
    // one, 80 assignments in all.
    this.rootView = rootView;
    this.accountInfoLayout = accountInfoLayout;
    this.actionCardButton = actionCardButton;
    this.actionCardDescription = actionCardDescription;
    this.actionCardFooter = actionCardFooter;
    this.actionCardHeader = actionCardHeader;
    this.actionCardLeftOptionButton = actionCardLeftOptionButton;
    this.actionCardLeftOptionTag = actionCardLeftOptionTag;
    this.actionCardLeftOptionTitle = actionCardLeftOptionTitle;
    this.actionCardRightOptionButton = actionCardRightOptionButton;
    this.actionCardRightOptionTag = actionCardRightOptionTag;
    this.actionCardRightOptionTitle = actionCardRightOptionTitle;
    this.activeAccountLayout = activeAccountLayout;
    this.addOnLayout = addOnLayout;
    this.bannerContainer = bannerContainer;
    this.bannerTitle = bannerTitle;
    this.completionCheckmark = completionCheckmark;
    this.contentLayout = contentLayout;
    this.ctaActionContainer = ctaActionContainer;
    this.ctaActionCurrentContainer = ctaActionCurrentContainer;
    this.ctaActionCurrentData = ctaActionCurrentData;
    this.ctaActionNextContainer = ctaActionNextContainer;
    this.ctaActionNextData = ctaActionNextData;
    this.ctaCardLayout = ctaCardLayout;
    this.ctaCardPromoImage = ctaCardPromoImage;
    this.ctaContainer = ctaContainer;
    this.ctaContainerImage = ctaContainerImage;
    this.currentActionCardButton = currentActionCardButton;
    this.currentActionCardHeadline = currentActionCardHeadline;
    this.currentActionCardTag = currentActionCardTag;
    this.currentActionCardTitle = currentActionCardTitle;
    this.dashboardIntroMessage = dashboardIntroMessage;
    this.dashboardNotificationBellIcon = dashboardNotificationBellIcon;
    this.dashboardPhoneNumber = dashboardPhoneNumber;
    this.dashboardPromoActionButton = dashboardPromoActionButton;
    this.dashboardPromoDescription = dashboardPromoDescription;
    this.dashboardPromoFooter = dashboardPromoFooter;
    this.dashboardPromoHeader = dashboardPromoHeader;
    this.dashboardRestoringAccountDescription = dashboardRestoringAccountDescription;
    this.dashboardRestoringAccountHeader = dashboardRestoringAccountHeader;
    this.dashboardSuspendedAccountAllPlansFooter = dashboardSuspendedAccountAllPlansFooter;
    this.dashboardSuspendedAccountDescription = dashboardSuspendedAccountDescription;
    this.dashboardSuspendedAccountFooter = dashboardSuspendedAccountFooter;
    this.dashboardSuspendedAccountHeader = dashboardSuspendedAccountHeader;
    this.dashboardSuspendedAccountIntro = dashboardSuspendedAccountIntro;
    this.dashboardSuspendedCurrentPlanActionCard = dashboardSuspendedCurrentPlanActionCard;
    this.dashboardSuspendedUpsellPlanActionCard = dashboardSuspendedUpsellPlanActionCard;
    this.dataRemainingLayout = dataRemainingLayout;
    this.dataTotalTextView = dataTotalTextView;
    this.dataUsageAvailablePlanData = dataUsageAvailablePlanData;
    this.dataUsageDataRemainingText = dataUsageDataRemainingText;
    this.dataUsageDataRenewalDate = dataUsageDataRenewalDate;
    this.dataUsageErrorText = dataUsageErrorText;
    this.dataUsageHotspotLabel = dataUsageHotspotLabel;
    this.dataUsageHotspotRemaining = dataUsageHotspotRemaining;
    this.dataUsagePlanMonth = dataUsagePlanMonth;
    this.dataUsagePlanName = dataUsagePlanName;
    this.headerBackgroundImage = headerBackgroundImage;
    this.headerLayout = headerLayout;
    this.headerLayoutClouds = headerLayoutClouds;
    this.headerLayoutImage = headerLayoutImage;
    this.hotspotLayout = hotspotLayout;
    this.iconContainer = iconContainer;
    this.notificationAnimation = notificationAnimation;
    this.notificationLabel = notificationLabel;
    // Stores the nested binding object built in bind, not the raw included view that bind found.
    this.onboardingBanner = onboardingBanner;
    this.recyclerView = recyclerView;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.restoringAccountIcon = restoringAccountIcon;
    this.restoringAccountLayout = restoringAccountLayout;
    this.restoringAccountLinearLayout = restoringAccountLinearLayout;
    this.suspendedAccountIcon = suspendedAccountIcon;
    this.suspendedAccountLayout = suspendedAccountLayout;
    this.suspendedAccountRenewCard = suspendedAccountRenewCard;
    this.swiperefresh = swiperefresh;
    this.switchAccountButton = switchAccountButton;
    this.upgradeActionCardButton = upgradeActionCardButton;
    this.upgradeActionCardHeadline = upgradeActionCardHeadline;
    this.upgradeActionCardTag = upgradeActionCardTag;
    this.upgradeActionCardTitle = upgradeActionCardTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, a covariant override, so
   * callers get the concrete layout type without a cast. It returns the same object that bind
   * received, so the caller can hand it to whatever hosts the view tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent and no attachment. Without a parent the
   * inflater has no container to build layout params from, so the parent-dependent layout
   * attributes on the root tag of the layout are not applied to the returned root.
   */
  @NonNull
  public static FragmentDashboardRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the three-argument form skips addView, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the dashboard layout and then binds it; attachToParent decides only whether the new
   * root is added to parent afterward. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentDashboardRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so inflate returns the new root
    // itself rather than parent, and bind needs that root. A parent, when one is given, is still
    // used to build the layout params of the root.
    View root = inflater.inflate(R.layout.fragment_dashboard_redesigned, parent, false);
    // Attaching happens after inflation but before bind. If an id is missing, the exception is
    // therefore thrown only after the new root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding refers to the views in the tree just inflated; it holds references to
    // them, not a second copy.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a CoordinatorLayout with all 79 ids beneath it;
   * it inflates nothing. Each lookup searches from the same root, so the order of lookups changes
   * only which id is reported when some are absent, not which views are found.
   */
  @NonNull
  public static FragmentDashboardRedesignedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets break missingId jump straight to the lines after it. The block can
    // end only by returning the binding or by such a break, so reaching the code below means a
    // lookup failed.
    missingId: {
      // Each step sets id before its lookup, never after, so the value seen after a break is the
      // id that failed and not the previous one.
      id = R.id.accountInfoLayout;
      // ViewBindings.findChildViewById searches the descendants of the root, not the root itself,
      // and returns null when nothing matches. Its result type is generic, so assigning it to a
      // LinearLayout inserts a cast here: a view that has this id but a different type raises
      // ClassCastException at this line rather than the missing-view message.
      LinearLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only case sent to the error path; each later step repeats this check
      // for its own id.
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.actionCardButton;
      AppCompatTextView actionCardButton = ViewBindings.findChildViewById(rootView, id);
      if (actionCardButton == null) {
        break missingId;
      }

      id = R.id.actionCardDescription;
      TextView actionCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionCardDescription == null) {
        break missingId;
      }

      id = R.id.actionCardFooter;
      AppCompatTextView actionCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (actionCardFooter == null) {
        break missingId;
      }

      id = R.id.actionCardHeader;
      TextView actionCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionCardHeader == null) {
        break missingId;
      }

      id = R.id.actionCardLeftOptionButton;
      TextView actionCardLeftOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionCardLeftOptionButton == null) {
        break missingId;
      }

      id = R.id.actionCardLeftOptionTag;
      TextView actionCardLeftOptionTag = ViewBindings.findChildViewById(rootView, id);
      if (actionCardLeftOptionTag == null) {
        break missingId;
      }

      id = R.id.actionCardLeftOptionTitle;
      TextView actionCardLeftOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionCardLeftOptionTitle == null) {
        break missingId;
      }

      id = R.id.actionCardRightOptionButton;
      TextView actionCardRightOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionCardRightOptionButton == null) {
        break missingId;
      }

      id = R.id.actionCardRightOptionTag;
      TextView actionCardRightOptionTag = ViewBindings.findChildViewById(rootView, id);
      if (actionCardRightOptionTag == null) {
        break missingId;
      }

      id = R.id.actionCardRightOptionTitle;
      TextView actionCardRightOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionCardRightOptionTitle == null) {
        break missingId;
      }

      id = R.id.activeAccountLayout;
      ConstraintLayout activeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeAccountLayout == null) {
        break missingId;
      }

      id = R.id.addOnLayout;
      LinearLayout addOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOnLayout == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Example: if every id exists except bannerTitle, the fourteen lookups before this one
      // succeed, id holds R.id.bannerTitle when this check sees null, control leaves the block,
      // and the exception names bannerTitle.
      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.completionCheckmark;
      ImageView completionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (completionCheckmark == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctaActionContainer;
      LinearLayout ctaActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaActionContainer == null) {
        break missingId;
      }

      id = R.id.ctaActionCurrentContainer;
      ConstraintLayout ctaActionCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaActionCurrentContainer == null) {
        break missingId;
      }

      id = R.id.ctaActionCurrentData;
      TextView ctaActionCurrentData = ViewBindings.findChildViewById(rootView, id);
      if (ctaActionCurrentData == null) {
        break missingId;
      }

      id = R.id.ctaActionNextContainer;
      ConstraintLayout ctaActionNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaActionNextContainer == null) {
        break missingId;
      }

      id = R.id.ctaActionNextData;
      TextView ctaActionNextData = ViewBindings.findChildViewById(rootView, id);
      if (ctaActionNextData == null) {
        break missingId;
      }

      id = R.id.ctaCardLayout;
      CardView ctaCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaCardLayout == null) {
        break missingId;
      }

      id = R.id.ctaCardPromoImage;
      ImageView ctaCardPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (ctaCardPromoImage == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ctaContainerImage;
      ImageView ctaContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainerImage == null) {
        break missingId;
      }

      id = R.id.currentActionCardButton;
      AppCompatButton currentActionCardButton = ViewBindings.findChildViewById(rootView, id);
      if (currentActionCardButton == null) {
        break missingId;
      }

      id = R.id.currentActionCardHeadline;
      TextView currentActionCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (currentActionCardHeadline == null) {
        break missingId;
      }

      id = R.id.currentActionCardTag;
      TextView currentActionCardTag = ViewBindings.findChildViewById(rootView, id);
      if (currentActionCardTag == null) {
        break missingId;
      }

      id = R.id.currentActionCardTitle;
      TextView currentActionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentActionCardTitle == null) {
        break missingId;
      }

      id = R.id.dashboardIntroMessage;
      TextView dashboardIntroMessage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardIntroMessage == null) {
        break missingId;
      }

      id = R.id.dashboardNotificationBellIcon;
      // Assigned to a plain View, so no cast can fail here; only a missing id stops bind at this
      // step.
      View dashboardNotificationBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationBellIcon == null) {
        break missingId;
      }

      id = R.id.dashboardPhoneNumber;
      TextView dashboardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dashboardPromoActionButton;
      AppCompatButton dashboardPromoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPromoActionButton == null) {
        break missingId;
      }

      id = R.id.dashboardPromoDescription;
      TextView dashboardPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPromoDescription == null) {
        break missingId;
      }

      id = R.id.dashboardPromoFooter;
      TextView dashboardPromoFooter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPromoFooter == null) {
        break missingId;
      }

      id = R.id.dashboardPromoHeader;
      TextView dashboardPromoHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPromoHeader == null) {
        break missingId;
      }

      id = R.id.dashboardRestoringAccountDescription;
      TextView dashboardRestoringAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRestoringAccountDescription == null) {
        break missingId;
      }

      id = R.id.dashboardRestoringAccountHeader;
      TextView dashboardRestoringAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRestoringAccountHeader == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedAccountAllPlansFooter;
      AppCompatTextView dashboardSuspendedAccountAllPlansFooter =
          ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedAccountAllPlansFooter == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedAccountDescription;
      TextView dashboardSuspendedAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedAccountDescription == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedAccountFooter;
      TextView dashboardSuspendedAccountFooter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedAccountFooter == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedAccountHeader;
      TextView dashboardSuspendedAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedAccountHeader == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedAccountIntro;
      TextView dashboardSuspendedAccountIntro = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedAccountIntro == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedCurrentPlanActionCard;
      LinearLayout dashboardSuspendedCurrentPlanActionCard =
          ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedCurrentPlanActionCard == null) {
        break missingId;
      }

      id = R.id.dashboardSuspendedUpsellPlanActionCard;
      LinearLayout dashboardSuspendedUpsellPlanActionCard =
          ViewBindings.findChildViewById(rootView, id);
      if (dashboardSuspendedUpsellPlanActionCard == null) {
        break missingId;
      }

      id = R.id.dataRemainingLayout;
      LinearLayout dataRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingLayout == null) {
        break missingId;
      }

      id = R.id.dataTotalTextView;
      AppCompatTextView dataTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTotalTextView == null) {
        break missingId;
      }

      id = R.id.dataUsageAvailablePlanData;
      AppCompatTextView dataUsageAvailablePlanData = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageAvailablePlanData == null) {
        break missingId;
      }

      id = R.id.dataUsageDataRemainingText;
      AppCompatTextView dataUsageDataRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageDataRemainingText == null) {
        break missingId;
      }

      id = R.id.dataUsageDataRenewalDate;
      AppCompatTextView dataUsageDataRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageDataRenewalDate == null) {
        break missingId;
      }

      id = R.id.dataUsageErrorText;
      TextView dataUsageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageErrorText == null) {
        break missingId;
      }

      id = R.id.dataUsageHotspotLabel;
      AppCompatTextView dataUsageHotspotLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageHotspotLabel == null) {
        break missingId;
      }

      id = R.id.dataUsageHotspotRemaining;
      AppCompatTextView dataUsageHotspotRemaining = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageHotspotRemaining == null) {
        break missingId;
      }

      id = R.id.dataUsagePlanMonth;
      TextView dataUsagePlanMonth = ViewBindings.findChildViewById(rootView, id);
      if (dataUsagePlanMonth == null) {
        break missingId;
      }

      id = R.id.dataUsagePlanName;
      TextView dataUsagePlanName = ViewBindings.findChildViewById(rootView, id);
      if (dataUsagePlanName == null) {
        break missingId;
      }

      id = R.id.headerBackgroundImage;
      ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayoutClouds;
      ImageView headerLayoutClouds = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutClouds == null) {
        break missingId;
      }

      id = R.id.headerLayoutImage;
      LottieAnimationView headerLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutImage == null) {
        break missingId;
      }

      id = R.id.hotspotLayout;
      LinearLayout hotspotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotspotLayout == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.notificationAnimation;
      LottieAnimationView notificationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (notificationAnimation == null) {
        break missingId;
      }

      id = R.id.notificationLabel;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.onboardingBanner;
      // Fetched as a plain View because it is wrapped in a nested binding rather than stored
      // directly.
      View onboardingBanner = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBanner == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found, and it is not inside any
      // catch. Whatever it throws therefore leaves this method as it is, without passing through
      // the missingId report below.
      ItemOnboardingTileBinding binding_onboardingBanner = ItemOnboardingTileBinding.bind(onboardingBanner);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      // The lookup result is cast to GaugeView at this assignment, so a view of another class
      // under this id fails here with ClassCastException.
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.restoringAccountIcon;
      ImageView restoringAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (restoringAccountIcon == null) {
        break missingId;
      }

      id = R.id.restoringAccountLayout;
      ConstraintLayout restoringAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoringAccountLayout == null) {
        break missingId;
      }

      id = R.id.restoringAccountLinearLayout;
      LinearLayout restoringAccountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoringAccountLinearLayout == null) {
        break missingId;
      }

      id = R.id.suspendedAccountIcon;
      ImageView suspendedAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountIcon == null) {
        break missingId;
      }

      id = R.id.suspendedAccountLayout;
      ConstraintLayout suspendedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountLayout == null) {
        break missingId;
      }

      id = R.id.suspendedAccountRenewCard;
      LinearLayout suspendedAccountRenewCard = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountRenewCard == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // Searched like every other id, so this view has to be a descendant of the root. A root that
      // carried this id itself would not be found and would count as missing.
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.switchAccountButton;
      AppCompatButton switchAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountButton == null) {
        break missingId;
      }

      id = R.id.upgradeActionCardButton;
      AppCompatButton upgradeActionCardButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeActionCardButton == null) {
        break missingId;
      }

      id = R.id.upgradeActionCardHeadline;
      TextView upgradeActionCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (upgradeActionCardHeadline == null) {
        break missingId;
      }

      id = R.id.upgradeActionCardTag;
      TextView upgradeActionCardTag = ViewBindings.findChildViewById(rootView, id);
      if (upgradeActionCardTag == null) {
        break missingId;
      }

      // The last lookup in alphabetical order. When several ids are missing, the one earliest in
      // this sequence is the one reported.
      id = R.id.upgradeActionCardTitle;
      TextView upgradeActionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeActionCardTitle == null) {
        break missingId;
      }

      // Reached only when all 79 lookups returned non-null. The root is cast to CoordinatorLayout
      // here, after every lookup, so a tree that has every id but a different root type fails with
      // ClassCastException rather than a missing-view message. binding_onboardingBanner is passed
      // in place of the raw included view.
      return new FragmentDashboardRedesignedBinding((CoordinatorLayout) rootView, accountInfoLayout,
          actionCardButton, actionCardDescription, actionCardFooter, actionCardHeader,
          actionCardLeftOptionButton, actionCardLeftOptionTag, actionCardLeftOptionTitle,
          actionCardRightOptionButton, actionCardRightOptionTag, actionCardRightOptionTitle,
          activeAccountLayout, addOnLayout, bannerContainer, bannerTitle, completionCheckmark,
          contentLayout, ctaActionContainer, ctaActionCurrentContainer, ctaActionCurrentData,
          ctaActionNextContainer, ctaActionNextData, ctaCardLayout, ctaCardPromoImage, ctaContainer,
          ctaContainerImage, currentActionCardButton, currentActionCardHeadline,
          currentActionCardTag, currentActionCardTitle, dashboardIntroMessage,
          dashboardNotificationBellIcon, dashboardPhoneNumber, dashboardPromoActionButton,
          dashboardPromoDescription, dashboardPromoFooter, dashboardPromoHeader,
          dashboardRestoringAccountDescription, dashboardRestoringAccountHeader,
          dashboardSuspendedAccountAllPlansFooter, dashboardSuspendedAccountDescription,
          dashboardSuspendedAccountFooter, dashboardSuspendedAccountHeader,
          dashboardSuspendedAccountIntro, dashboardSuspendedCurrentPlanActionCard,
          dashboardSuspendedUpsellPlanActionCard, dataRemainingLayout, dataTotalTextView,
          dataUsageAvailablePlanData, dataUsageDataRemainingText, dataUsageDataRenewalDate,
          dataUsageErrorText, dataUsageHotspotLabel, dataUsageHotspotRemaining, dataUsagePlanMonth,
          dataUsagePlanName, headerBackgroundImage, headerLayout, headerLayoutClouds,
          headerLayoutImage, hotspotLayout, iconContainer, notificationAnimation, notificationLabel,
          binding_onboardingBanner, recyclerView, remainingDataGaugeView, restoringAccountIcon,
          restoringAccountLayout, restoringAccountLinearLayout, suspendedAccountIcon,
          suspendedAccountLayout, suspendedAccountRenewCard, swiperefresh, switchAccountButton,
          upgradeActionCardButton, upgradeActionCardHeadline, upgradeActionCardTag,
          upgradeActionCardTitle);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, so the message carries a readable name such as one ending in id/bannerTitle instead of
    // a bare integer. The id always comes from R, so this lookup finds it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
