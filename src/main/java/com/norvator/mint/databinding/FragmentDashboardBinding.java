/*
 * Inflates the dashboard layout and keeps a typed, final reference to each of its named views, so
 * callers reach them without repeated lookups. The inflate methods build the view tree, optionally
 * add it to a parent, and hand its root to bind. bind looks up every required id in a fixed order,
 * wraps the onboardingBanner subtree in its own binding object, and passes the results to the
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that id, so
 * an instance exists only when every view was found. The object holds no state beyond these
 * references, which are set once and never change.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;
import com.norvator.mint.baseFiles.listeners.MintDashboardNestedScrollView;
import com.norvator.mint.customcomponents.GaugeView;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;
import com.norvator.mint.customcomponents.SimpleBezierPagingIndicator;

/**
 * Implements ViewBinding, so any code written against that interface can get this layout's root
 * through getRoot without knowing the concrete fields.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot also returns. bind casts the View it
   * receives to this type, so the layout's root element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView activeRoamingPasses;

  @NonNull
  public final AppCompatButton buttonViewOffer;

  @NonNull
  public final ConstraintLayout ctaContainer;

  @NonNull
  public final ConstraintLayout ctaSuspendedContainer;

  @NonNull
  public final AppCompatTextView currentPlanTextView;

  @NonNull
  public final ConstraintLayout dashboardContainer;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final AppCompatTextView dataRenewalTextView;

  @NonNull
  public final LottieAnimationView foxAnimationView;

  @NonNull
  public final LottieAnimationView foxPromoAnimationView;

  @NonNull
  public final AppCompatTextView internationalAmountTextView;

  @NonNull
  public final LinearLayout internationalContainer;

  @NonNull
  public final AppCompatTextView internationalTextViewLabel;

  @NonNull
  public final ConstraintLayout loadUpContainer;

  @NonNull
  public final AppCompatImageView loadUpIconImageView;

  @NonNull
  public final AppCompatTextView loadUpTextView;

  @NonNull
  public final ConstraintLayout minternationalRoamingBanner;

  @NonNull
  public final TextView minternationalRoamingBannerBottomText;

  @NonNull
  public final AppCompatImageButton minternationalRoamingBannerCloseButton;

  @NonNull
  public final AppCompatButton minternationalRoamingBannerContinueButton;

  @NonNull
  public final ImageView minternationalRoamingBannerImage;

  @NonNull
  public final TextView minternationalRoamingBannerInfoText;

  @NonNull
  public final LinearLayout minternationalRoamingBannerRoundedArea;

  @NonNull
  public final TextView minternationalRoamingBannerRoundedAreaText;

  @NonNull
  public final TextView minternationalRoamingBannerTitle;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final MintDashboardNestedScrollView nestedScroll;

  @NonNull
  public final LottieAnimationView notificationAnimation;

  /**
   * Kept as a plain View rather than a narrower widget type, so only View methods can be called on
   * it without a cast. The same holds for verticalLine.
   */
  @NonNull
  public final View notificationButton;

  @NonNull
  public final TextView notificationLabel;

  /**
   * Holds the binding built from the tile view, not the tile view itself, so the tile's own
   * children are reached through this nested object.
   */
  @NonNull
  public final ItemOnboardingTileBinding onboardingBanner;

  @NonNull
  public final AppCompatTextView phoneNumberTextView;

  @NonNull
  public final LottieAnimationView promoAnimationView;

  @NonNull
  public final AppCompatTextView promoScrollIndicator;

  @NonNull
  public final LinearLayout promotionFeaturesView;

  @NonNull
  public final GaugeView remainingDataGaugeView;

  @NonNull
  public final AppCompatTextView remainingTextView;

  @NonNull
  public final AppCompatTextView roamingPasses;

  @NonNull
  public final TextView subtitleMessageText;

  @NonNull
  public final TextView suspendedAccountName;

  @NonNull
  public final TextView suspendedAccountNumber;

  @NonNull
  public final ConstraintLayout suspendedDashboardContainer;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final MintTitleCasingTextView titleMessageText;

  @NonNull
  public final SimpleBezierPagingIndicator unlimitedPagerIndicator;

  @NonNull
  public final ViewPager unlimitedStepViewPager;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final AppCompatTextView walletAmountTextView;

  @NonNull
  public final LinearLayout walletContainer;

  @NonNull
  public final AppCompatTextView walletLabelTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimationView;

  @NonNull
  public final MintTitleCasingTextView welcomeTextView;

  public FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView activeRoamingPasses, @NonNull AppCompatButton buttonViewOffer,
      @NonNull ConstraintLayout ctaContainer, @NonNull ConstraintLayout ctaSuspendedContainer,
      @NonNull AppCompatTextView currentPlanTextView,
      @NonNull ConstraintLayout dashboardContainer, @NonNull RecyclerView dashboardRecyclerView,
      @NonNull AppCompatTextView dataRemainingTextView,
      @NonNull AppCompatTextView dataRenewalTextView, @NonNull LottieAnimationView foxAnimationView,
      @NonNull LottieAnimationView foxPromoAnimationView,
      @NonNull AppCompatTextView internationalAmountTextView,
      @NonNull LinearLayout internationalContainer,
      @NonNull AppCompatTextView internationalTextViewLabel,
      @NonNull ConstraintLayout loadUpContainer,
      @NonNull AppCompatImageView loadUpIconImageView, @NonNull AppCompatTextView loadUpTextView,
      @NonNull ConstraintLayout minternationalRoamingBanner,
      @NonNull TextView minternationalRoamingBannerBottomText,
      @NonNull AppCompatImageButton minternationalRoamingBannerCloseButton,
      @NonNull AppCompatButton minternationalRoamingBannerContinueButton,
      @NonNull ImageView minternationalRoamingBannerImage,
      @NonNull TextView minternationalRoamingBannerInfoText,
      @NonNull LinearLayout minternationalRoamingBannerRoundedArea,
      @NonNull TextView minternationalRoamingBannerRoundedAreaText,
      @NonNull TextView minternationalRoamingBannerTitle,
      @NonNull AppCompatTextView monthTextView, @NonNull AppCompatTextView nameTextView,
      @NonNull MintDashboardNestedScrollView nestedScroll,
      @NonNull LottieAnimationView notificationAnimation, @NonNull View notificationButton,
      @NonNull TextView notificationLabel, @NonNull ItemOnboardingTileBinding onboardingBanner,
      @NonNull AppCompatTextView phoneNumberTextView,
      @NonNull LottieAnimationView promoAnimationView,
      @NonNull AppCompatTextView promoScrollIndicator,
      @NonNull LinearLayout promotionFeaturesView, @NonNull GaugeView remainingDataGaugeView,
      @NonNull AppCompatTextView remainingTextView, @NonNull AppCompatTextView roamingPasses,
      @NonNull TextView subtitleMessageText, @NonNull TextView suspendedAccountName,
      @NonNull TextView suspendedAccountNumber,
      @NonNull ConstraintLayout suspendedDashboardContainer,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull MintTitleCasingTextView titleMessageText,
      @NonNull SimpleBezierPagingIndicator unlimitedPagerIndicator,
      @NonNull ViewPager unlimitedStepViewPager, @NonNull View verticalLine,
      @NonNull AppCompatTextView walletAmountTextView, @NonNull LinearLayout walletContainer,
      @NonNull AppCompatTextView walletLabelTextView,
      @NonNull LottieAnimationView welcomeAnimationView,
      @NonNull MintTitleCasingTextView welcomeTextView) {
    // Every field is final and written only in this constructor, so the references cannot change
    // after construction. Because each one holds a view strongly, keeping this object alive keeps
    // all of these views, and so the whole inflated tree, reachable.
    this.rootView = rootView;
    this.activeRoamingPasses = activeRoamingPasses;
    this.buttonViewOffer = buttonViewOffer;
    this.ctaContainer = ctaContainer;
    this.ctaSuspendedContainer = ctaSuspendedContainer;
    this.currentPlanTextView = currentPlanTextView;
    this.dashboardContainer = dashboardContainer;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.dataRemainingTextView = dataRemainingTextView;
    this.dataRenewalTextView = dataRenewalTextView;
    this.foxAnimationView = foxAnimationView;
    this.foxPromoAnimationView = foxPromoAnimationView;
    this.internationalAmountTextView = internationalAmountTextView;
    this.internationalContainer = internationalContainer;
    this.internationalTextViewLabel = internationalTextViewLabel;
    this.loadUpContainer = loadUpContainer;
    this.loadUpIconImageView = loadUpIconImageView;
    this.loadUpTextView = loadUpTextView;
    this.minternationalRoamingBanner = minternationalRoamingBanner;
    this.minternationalRoamingBannerBottomText = minternationalRoamingBannerBottomText;
    this.minternationalRoamingBannerCloseButton = minternationalRoamingBannerCloseButton;
    this.minternationalRoamingBannerContinueButton = minternationalRoamingBannerContinueButton;
    this.minternationalRoamingBannerImage = minternationalRoamingBannerImage;
    this.minternationalRoamingBannerInfoText = minternationalRoamingBannerInfoText;
    this.minternationalRoamingBannerRoundedArea = minternationalRoamingBannerRoundedArea;
    this.minternationalRoamingBannerRoundedAreaText = minternationalRoamingBannerRoundedAreaText;
    this.minternationalRoamingBannerTitle = minternationalRoamingBannerTitle;
    this.monthTextView = monthTextView;
    this.nameTextView = nameTextView;
    this.nestedScroll = nestedScroll;
    this.notificationAnimation = notificationAnimation;
    this.notificationButton = notificationButton;
    this.notificationLabel = notificationLabel;
    this.onboardingBanner = onboardingBanner;
    this.phoneNumberTextView = phoneNumberTextView;
    this.promoAnimationView = promoAnimationView;
    this.promoScrollIndicator = promoScrollIndicator;
    this.promotionFeaturesView = promotionFeaturesView;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.remainingTextView = remainingTextView;
    this.roamingPasses = roamingPasses;
    this.subtitleMessageText = subtitleMessageText;
    this.suspendedAccountName = suspendedAccountName;
    this.suspendedAccountNumber = suspendedAccountNumber;
    this.suspendedDashboardContainer = suspendedDashboardContainer;
    this.swiperefresh = swiperefresh;
    this.titleMessageText = titleMessageText;
    this.unlimitedPagerIndicator = unlimitedPagerIndicator;
    this.unlimitedStepViewPager = unlimitedStepViewPager;
    this.verticalLine = verticalLine;
    this.walletAmountTextView = walletAmountTextView;
    this.walletContainer = walletContainer;
    this.walletLabelTextView = walletLabelTextView;
    this.welcomeAnimationView = welcomeAnimationView;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes are not applied. Its sizing depends on whatever container
    // later adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. If attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's layout parameters from it, but
    // attachToRoot is always false. This makes inflate return the layout's own root rather than
    // the parent, which is what bind must receive for its CoordinatorLayout cast to hold.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching happens by hand after inflation, so the layout parameters computed above go with
    // the root into the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached paths end here, so they share one set of lookups and one
    // failure rule.
    return bind(root);
  }

  /**
   * Binds views that already exist under rootView. rootView must be a CoordinatorLayout whose
   * descendants carry every id checked below, each with a matching class. Otherwise the call
   * throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labeled block ends in only two ways: the return at the end once every lookup succeeds,
    // or a break on the first null. Code after the block therefore runs only when a view is
    // missing, and id then holds the id that failed.
    missingId: {
      // id is assigned before each search. It is also the block's first statement, so Java treats
      // id as definitely assigned once the block exits through any break.
      id = R.id.activeRoamingPasses;
      // findChildViewById searches the descendants of rootView rather than rootView itself. If two
      // views share an id, the first match found in the search is the one bound. The result type
      // is inferred from the variable, so a view of a different class fails with a
      // ClassCastException at this assignment instead of a null.
      AppCompatTextView activeRoamingPasses = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so only the earliest missing id in this sequence is
      // reported. For example, if both ctaContainer (third lookup) and walletContainer were
      // absent, the message would name ctaContainer, and walletContainer would never be searched.
      if (activeRoamingPasses == null) {
        break missingId;
      }

      id = R.id.buttonViewOffer;
      AppCompatButton buttonViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewOffer == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      ConstraintLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ctaSuspendedContainer;
      ConstraintLayout ctaSuspendedContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaSuspendedContainer == null) {
        break missingId;
      }

      id = R.id.currentPlanTextView;
      AppCompatTextView currentPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTextView == null) {
        break missingId;
      }

      id = R.id.dashboardContainer;
      ConstraintLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboardRecyclerView;
      RecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.dataRemainingTextView;
      AppCompatTextView dataRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingTextView == null) {
        break missingId;
      }

      id = R.id.dataRenewalTextView;
      AppCompatTextView dataRenewalTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRenewalTextView == null) {
        break missingId;
      }

      id = R.id.foxAnimationView;
      LottieAnimationView foxAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (foxAnimationView == null) {
        break missingId;
      }

      id = R.id.foxPromoAnimationView;
      LottieAnimationView foxPromoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (foxPromoAnimationView == null) {
        break missingId;
      }

      id = R.id.internationalAmountTextView;
      AppCompatTextView internationalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalAmountTextView == null) {
        break missingId;
      }

      id = R.id.internationalContainer;
      LinearLayout internationalContainer = ViewBindings.findChildViewById(rootView, id);
      if (internationalContainer == null) {
        break missingId;
      }

      id = R.id.internationalTextViewLabel;
      AppCompatTextView internationalTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalTextViewLabel == null) {
        break missingId;
      }

      id = R.id.loadUpContainer;
      ConstraintLayout loadUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadUpContainer == null) {
        break missingId;
      }

      id = R.id.loadUpIconImageView;
      AppCompatImageView loadUpIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadUpIconImageView == null) {
        break missingId;
      }

      id = R.id.loadUpTextView;
      AppCompatTextView loadUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadUpTextView == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBanner;
      ConstraintLayout minternationalRoamingBanner = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBanner == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerBottomText;
      TextView minternationalRoamingBannerBottomText = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerBottomText == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerCloseButton;
      AppCompatImageButton minternationalRoamingBannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerCloseButton == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerContinueButton;
      AppCompatButton minternationalRoamingBannerContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerContinueButton == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerImage;
      ImageView minternationalRoamingBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerImage == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerInfoText;
      TextView minternationalRoamingBannerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerInfoText == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerRoundedArea;
      LinearLayout minternationalRoamingBannerRoundedArea = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerRoundedArea == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerRoundedAreaText;
      TextView minternationalRoamingBannerRoundedAreaText = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerRoundedAreaText == null) {
        break missingId;
      }

      id = R.id.minternationalRoamingBannerTitle;
      TextView minternationalRoamingBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (minternationalRoamingBannerTitle == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      AppCompatTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      MintDashboardNestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.notificationAnimation;
      LottieAnimationView notificationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (notificationAnimation == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      View notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notificationLabel;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      // The tile is fetched as a plain View because the binding stores the object that bind builds
      // from it, not the view.
      id = R.id.onboardingBanner;
      View onboardingBanner = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBanner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind does takes place before
      // phoneNumberTextView and the later ids are searched.
      ItemOnboardingTileBinding binding_onboardingBanner = ItemOnboardingTileBinding.bind(onboardingBanner);

      id = R.id.phoneNumberTextView;
      AppCompatTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.promoAnimationView;
      LottieAnimationView promoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationView == null) {
        break missingId;
      }

      id = R.id.promoScrollIndicator;
      AppCompatTextView promoScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promoScrollIndicator == null) {
        break missingId;
      }

      id = R.id.promotionFeaturesView;
      LinearLayout promotionFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (promotionFeaturesView == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      id = R.id.roamingPasses;
      AppCompatTextView roamingPasses = ViewBindings.findChildViewById(rootView, id);
      if (roamingPasses == null) {
        break missingId;
      }

      id = R.id.subtitleMessageText;
      TextView subtitleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMessageText == null) {
        break missingId;
      }

      id = R.id.suspendedAccountName;
      TextView suspendedAccountName = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountName == null) {
        break missingId;
      }

      id = R.id.suspendedAccountNumber;
      TextView suspendedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountNumber == null) {
        break missingId;
      }

      id = R.id.suspendedDashboardContainer;
      ConstraintLayout suspendedDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (suspendedDashboardContainer == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.titleMessageText;
      MintTitleCasingTextView titleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageText == null) {
        break missingId;
      }

      id = R.id.unlimitedPagerIndicator;
      SimpleBezierPagingIndicator unlimitedPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedPagerIndicator == null) {
        break missingId;
      }

      id = R.id.unlimitedStepViewPager;
      ViewPager unlimitedStepViewPager = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedStepViewPager == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.walletAmountTextView;
      AppCompatTextView walletAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountTextView == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      LinearLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.walletLabelTextView;
      AppCompatTextView walletLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletLabelTextView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimationView;
      LottieAnimationView welcomeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimationView == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      MintTitleCasingTextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The CoordinatorLayout cast is checked only
      // at this point, so a root of another type fails with a ClassCastException even after every
      // child lookup passed.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, activeRoamingPasses,
          buttonViewOffer, ctaContainer, ctaSuspendedContainer, currentPlanTextView,
          dashboardContainer, dashboardRecyclerView, dataRemainingTextView, dataRenewalTextView,
          foxAnimationView, foxPromoAnimationView, internationalAmountTextView,
          internationalContainer, internationalTextViewLabel, loadUpContainer, loadUpIconImageView,
          loadUpTextView, minternationalRoamingBanner, minternationalRoamingBannerBottomText,
          minternationalRoamingBannerCloseButton, minternationalRoamingBannerContinueButton,
          minternationalRoamingBannerImage, minternationalRoamingBannerInfoText,
          minternationalRoamingBannerRoundedArea, minternationalRoamingBannerRoundedAreaText,
          minternationalRoamingBannerTitle, monthTextView, nameTextView, nestedScroll,
          notificationAnimation, notificationButton, notificationLabel, binding_onboardingBanner,
          phoneNumberTextView, promoAnimationView, promoScrollIndicator, promotionFeaturesView,
          remainingDataGaugeView, remainingTextView, roamingPasses, subtitleMessageText,
          suspendedAccountName, suspendedAccountNumber, suspendedDashboardContainer, swiperefresh,
          titleMessageText, unlimitedPagerIndicator, unlimitedStepViewPager, verticalLine,
          walletAmountTextView, walletContainer, walletLabelTextView, welcomeAnimationView,
          welcomeTextView);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // "com.norvator.mint:id/buttonViewOffer", so the message names the view instead of showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, which keeps the @NonNull
    // contract on bind and on both inflate methods. The local variable shares the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
