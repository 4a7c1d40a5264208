/*
 * Binds the views of the fragment_my_plan layout to typed, non-null fields so callers can reach
 * them without their own ID lookups. A caller gets an instance in one of two ways. It can call an
 * inflate method, which inflates the layout and passes the root to bind. Or it can call bind
 * directly when the view tree already exists. bind looks up each view by ID under the root and
 * stops at the first one it cannot find, reporting that view's resource name in a
 * NullPointerException. Otherwise it passes every found view to the constructor in a fixed order.
 * After that the instance only holds references and never looks a view up again.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. Every field is
 * public and final, so the set of views is fixed once bind returns, and whoever holds the binding
 * also keeps the whole view tree reachable.
 */
public final class FragmentMyPlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root view to
   * CoordinatorLayout, so the layout's top element must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found in bind by R.id.SecondThirdPaymentDiv. The field name keeps the capital S of that
   * resource ID, so the two names stay identical.
   */
  @NonNull
  public final ImageView SecondThirdPaymentDiv;

  /**
   * Found by R.id.ThirdFourthPaymentDiv, which also starts with a capital. Together with
   * firstSecondPaymentDiv and SecondThirdPaymentDiv it forms a set of three ImageViews, each
   * looked up separately.
   */
  @NonNull
  public final ImageView ThirdFourthPaymentDiv;

  /**
   * Typed as ConstraintLayout. bind assigns the generic lookup result to this type, so an element
   * with this ID of any other class fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout activeContractBreakdownLayout;

  /**
   * Another ConstraintLayout resolved by ID. Like every field here, it must exist somewhere under
   * the root, even if callers keep it hidden or empty.
   */
  @NonNull
  public final ConstraintLayout activeContractIconContainer;

  /**
   * Declared as a ConstraintLayout, not a Button. Click handling on it goes through the listener
   * methods of View, and the layout element with this ID must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout activePaymentDetailsExpandButton;

  /**
   * Named alongside activePaymentDetailsExpandButton and activePaymentDetailsExpandedContainer.
   * bind resolves all three separately by ID, so this class does not tie them together; only the
   * layout relates them.
   */
  @NonNull
  public final ImageView activePaymentDetailsExpandIcon;

  /**
   * ConstraintLayout. Its name pairs it with the expand button and icon above, but any showing or
   * hiding is left to callers.
   */
  @NonNull
  public final ConstraintLayout activePaymentDetailsExpandedContainer;

  /**
   * The first of four TextViews for amount labels and prices. Each is an independent lookup, so
   * renaming one ID in the layout breaks only that lookup, and the error names the old ID.
   */
  @NonNull
  public final TextView activePlanAmountDueLabel;

  @NonNull
  public final TextView activePlanAmountDuePrice;

  @NonNull
  public final TextView activePlanAmountLabel;

  @NonNull
  public final TextView activePlanAmountPrice;

  /**
   * TextView. The auto-renew views for the active plan mirror a second set for the next plan: body
   * text, checkmark, container, pay-early button and status.
   */
  @NonNull
  public final TextView activePlanAutoRenewBodyText;

  @NonNull
  public final ImageView activePlanAutoRenewCheckmark;

  @NonNull
  public final ConstraintLayout activePlanAutoRenewContainer;

  /**
   * Typed AppCompatButton. The view found by this ID must be an instance of that class or a
   * subclass, because a plain android.widget.Button fails the typed assignment in bind.
   */
  @NonNull
  public final AppCompatButton activePlanAutoRenewPayEarlyButton;

  @NonNull
  public final TextView activePlanAutoRenewStatus;

  @NonNull
  public final TextView activePlanCalloutText;

  /**
   * AppCompatButton. activePlanContinueButtonLayout, the LinearLayout bound next, has a matching
   * name, but the two are looked up independently.
   */
  @NonNull
  public final AppCompatButton activePlanCardContinueButton;

  @NonNull
  public final LinearLayout activePlanContinueButtonLayout;

  @NonNull
  public final TextView activePlanContractPaymentsScheduleLabel;

  @NonNull
  public final TextView activePlanDiscountLabel;

  @NonNull
  public final TextView activePlanDiscountPrice;

  @NonNull
  public final TextView activePlanDiscountText;

  @NonNull
  public final TextView activePlanDuration;

  /**
   * Typed TextView despite its name. bind accepts any TextView subclass for this ID, including a
   * Button, and callers only see TextView methods without a cast.
   */
  @NonNull
  public final TextView activePlanEditButton;

  @NonNull
  public final TextView activePlanExpiration;

  /**
   * ConstraintLayout. Like the other container fields, it is held here only as a reference; its
   * children that callers need are bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout activePlanInfoContainer;

  @NonNull
  public final TextView activePlanName;

  @NonNull
  public final ConstraintLayout activePlanPaymentDetailsContainer;

  @NonNull
  public final TextView activePlanPaymentDetailsTitle;

  @NonNull
  public final TextView activePlanPaymentLabel;

  @NonNull
  public final TextView activePlanRenewalLabel;

  @NonNull
  public final TextView activePlanRenewalPrice;

  /**
   * TextView looked up by R.id.activePlanTag. If this ID is missing, the NullPointerException from
   * bind names it in the form "package:id/activePlanTag".
   */
  @NonNull
  public final TextView activePlanTag;

  /**
   * Typed as plain View, so bind accepts a view of any class for this ID. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View activePlanTopDiv;

  /**
   * AppBarLayout from the Material Components library. The layout must use that class for this ID.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * LinearLayout bound by R.id.bblLayout.
   */
  @NonNull
  public final LinearLayout bblLayout;

  /**
   * One of three plain-View dividers, together with bottomActivePayDetailsDivider and
   * topActiveBreakdownDivider. Each accepts any view class.
   */
  @NonNull
  public final View bottomActiveBreakdownDivider;

  @NonNull
  public final View bottomActivePayDetailsDivider;

  /**
   * FrameLayout. broadbandLabelLoader, the ProgressBar bound next, has a matching name and is
   * resolved separately.
   */
  @NonNull
  public final FrameLayout broadbandLabelContainer;

  /**
   * ProgressBar. bind requires it to exist like any other view, even while callers hide it.
   */
  @NonNull
  public final ProgressBar broadbandLabelLoader;

  /**
   * Custom class from the app's customcomponents package. The element with this ID must be
   * TitleCasedCollapsingToolbarLayout or a subclass; a stock CollapsingToolbarLayout fails the
   * typed assignment.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A ConstraintLayout found by ID under the root. It is a separate object from rootView and
   * mainView, which are the root itself.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout currentPlanLayout;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView expirationLabel;

  /**
   * The first of four payment-due TextViews, numbered first through fourth. Each is paired by name
   * with an ImageView indicator.
   */
  @NonNull
  public final TextView firstPaymentDueText;

  /**
   * ImageView indicator for the first slot. The four indicators and three dividers between them
   * are seven separate lookups.
   */
  @NonNull
  public final ImageView firstPaymentIndicator;

  /**
   * Divider between the first and second slots. Unlike the other two dividers, this name starts
   * with a lowercase letter, matching its resource ID.
   */
  @NonNull
  public final ImageView firstSecondPaymentDiv;

  @NonNull
  public final TextView fourthPaymentDueText;

  @NonNull
  public final ImageView fourthPaymentIndicator;

  /**
   * Not looked up by ID. bind fills it with the root itself, cast to CoordinatorLayout, so
   * mainView and rootView always refer to the same object.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  /**
   * The first of three fields named multilineFamilyStatus: two TextViews and one ConstraintLayout.
   */
  @NonNull
  public final TextView multilineFamilyStatus;

  @NonNull
  public final TextView multilineFamilyStatusChangeLink;

  @NonNull
  public final ConstraintLayout multilineFamilyStatusContainer;

  /**
   * AppCompatButton. Like activePlanCardContinueButton, it must be an AppCompatButton or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton myPlanCardContinueButton;

  @NonNull
  public final LinearLayout myPlanCardContinueButtonLayout;

  /**
   * ProgressBar. Its visibility is left to callers.
   */
  @NonNull
  public final ProgressBar myPlanCardProgressBar;

  /**
   * The first of four warning groups: myPlanCardWarning, primaryMemberWarning,
   * secondaryMemberWarning and promoWarningCard. Each is a LinearLayout with an
   * AppCompatImageButton bound separately.
   */
  @NonNull
  public final LinearLayout myPlanCardWarning;

  /**
   * Typed AppCompatImageButton. This class has four such fields in all, and each needs that class,
   * or a subclass, in the layout.
   */
  @NonNull
  public final AppCompatImageButton myPlanCardWarningButton;

  @NonNull
  public final TextView myPlanCardWarningTitle;

  /**
   * A second title TextView beside myPlanCardWarningTitle. bind requires both to exist, whichever
   * one callers show.
   */
  @NonNull
  public final TextView myPlanCardWarningTitleNoIcon;

  /**
   * Start of the next-plan auto-renew set, which mirrors the active-plan fields of the same
   * suffixes.
   */
  @NonNull
  public final TextView nextPlanAutoRenewBodyText;

  @NonNull
  public final ImageView nextPlanAutoRenewCheckmark;

  @NonNull
  public final ConstraintLayout nextPlanAutoRenewContainer;

  @NonNull
  public final AppCompatButton nextPlanAutoRenewPayEarlyButton;

  @NonNull
  public final TextView nextPlanAutoRenewStatus;

  @NonNull
  public final TextView nextPlanCalloutText;

  @NonNull
  public final TextView nextPlanDuration;

  @NonNull
  public final LinearLayout nextPlanDurationLayout;

  @NonNull
  public final TextView nextPlanEditButton;

  /**
   * LinearLayout. The next-plan fields are each bound directly from the root, not through this
   * layout.
   */
  @NonNull
  public final LinearLayout nextPlanLayout;

  @NonNull
  public final TextView nextPlanName;

  /**
   * TextView. The next-plan payment fields are a mix of TextViews and one LinearLayout,
   * nextPlanPaymentDetailsLayout.
   */
  @NonNull
  public final TextView nextPlanPaymentAmountDue;

  @NonNull
  public final TextView nextPlanPaymentDetailsAmount;

  @NonNull
  public final LinearLayout nextPlanPaymentDetailsLayout;

  @NonNull
  public final TextView nextPlanPaymentDetailsRenewalBalance;

  @NonNull
  public final TextView nextPlanPaymentLabel;

  @NonNull
  public final TextView nextPlanTitle;

  /**
   * ConstraintLayout. Its name is the only one here to start with nonContract.
   */
  @NonNull
  public final ConstraintLayout nonContractPlanDetailsContainer;

  @NonNull
  public final LinearLayout paymentAmountDueLayout;

  /**
   * Typed ImageView despite its name. Any clickable behaviour comes from View listeners, and the
   * element only has to be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView paymentDetailsButton;

  @NonNull
  public final LinearLayout paymentDetailsClickableLayout;

  /**
   * The first of three discount rows numbered 1 to 3. Each row is a LinearLayout with a Text and a
   * Value TextView, which makes nine fields bound one by one.
   */
  @NonNull
  public final LinearLayout paymentDetailsDiscount1;

  @NonNull
  public final TextView paymentDetailsDiscount1Text;

  @NonNull
  public final TextView paymentDetailsDiscount1Value;

  /**
   * Second discount row. It has the same structure as row 1, and each of its views is resolved
   * directly from the root.
   */
  @NonNull
  public final LinearLayout paymentDetailsDiscount2;

  @NonNull
  public final TextView paymentDetailsDiscount2Text;

  @NonNull
  public final TextView paymentDetailsDiscount2Value;

  /**
   * Third discount row. There is no fourth; any extra row would need its own three fields,
   * constructor parameters and lookups.
   */
  @NonNull
  public final LinearLayout paymentDetailsDiscount3;

  @NonNull
  public final TextView paymentDetailsDiscount3Text;

  @NonNull
  public final TextView paymentDetailsDiscount3Value;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final TextView paymentDetailsRenewalLabel;

  /**
   * LinearLayout for the primary-member warning, with its AppCompatImageButton and title bound
   * next.
   */
  @NonNull
  public final LinearLayout primaryMemberWarning;

  @NonNull
  public final AppCompatImageButton primaryMemberWarningButton;

  @NonNull
  public final TextView primaryMemberWarningTitle;

  /**
   * Typed AppCompatTextView despite its name. The element must be that class or a subclass; a
   * plain TextView with this ID fails the typed assignment.
   */
  @NonNull
  public final AppCompatTextView promoPushButton;

  /**
   * The first of the promo cards. promoPushCard, promoWarningCard and remotePromoPushCard are
   * LinearLayouts with AppCompatTextView subtitles.
   */
  @NonNull
  public final LinearLayout promoPushCard;

  @NonNull
  public final AppCompatTextView promoPushSubtitle;

  @NonNull
  public final AppCompatImageButton promoWarningButton;

  @NonNull
  public final LinearLayout promoWarningCard;

  @NonNull
  public final AppCompatTextView promoWarningSubtitle;

  /**
   * LinearLayout. Its subtitle is an AppCompatTextView, like the other promo subtitles.
   */
  @NonNull
  public final LinearLayout remotePromoPushCard;

  @NonNull
  public final AppCompatTextView remotePromoPushSubtitle;

  /**
   * NestedScrollView from AndroidX core, bound by R.id.scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secondPaymentDueText;

  @NonNull
  public final ImageView secondPaymentIndicator;

  @NonNull
  public final TextView secondaryActivePlanCalloutText;

  /**
   * LinearLayout for the secondary-member warning. It mirrors primaryMemberWarning with its own
   * button and title fields.
   */
  @NonNull
  public final LinearLayout secondaryMemberWarning;

  @NonNull
  public final AppCompatImageButton secondaryMemberWarningButton;

  @NonNull
  public final TextView secondaryMemberWarningTitle;

  @NonNull
  public final TextView secondaryNextPlanCalloutText;

  /**
   * SwipeRefreshLayout from AndroidX. The field name is all lowercase, matching R.id.swiperefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView thirdPaymentDueText;

  @NonNull
  public final ImageView thirdPaymentIndicator;

  /**
   * Plain View. This is the last ID bind looks up before building the binding.
   */
  @NonNull
  public final View topActiveBreakdownDivider;

  public FragmentMyPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView SecondThirdPaymentDiv, @NonNull ImageView ThirdFourthPaymentDiv,
      @NonNull ConstraintLayout activeContractBreakdownLayout,
      @NonNull ConstraintLayout activeContractIconContainer,
      @NonNull ConstraintLayout activePaymentDetailsExpandButton,
      @NonNull ImageView activePaymentDetailsExpandIcon,
      @NonNull ConstraintLayout activePaymentDetailsExpandedContainer,
      @NonNull TextView activePlanAmountDueLabel, @NonNull TextView activePlanAmountDuePrice,
      @NonNull TextView activePlanAmountLabel, @NonNull TextView activePlanAmountPrice,
      @NonNull TextView activePlanAutoRenewBodyText,
      @NonNull ImageView activePlanAutoRenewCheckmark,
      @NonNull ConstraintLayout activePlanAutoRenewContainer,
      @NonNull AppCompatButton activePlanAutoRenewPayEarlyButton,
      @NonNull TextView activePlanAutoRenewStatus, @NonNull TextView activePlanCalloutText,
      @NonNull AppCompatButton activePlanCardContinueButton,
      @NonNull LinearLayout activePlanContinueButtonLayout,
      @NonNull TextView activePlanContractPaymentsScheduleLabel,
      @NonNull TextView activePlanDiscountLabel, @NonNull TextView activePlanDiscountPrice,
      @NonNull TextView activePlanDiscountText, @NonNull TextView activePlanDuration,
      @NonNull TextView activePlanEditButton, @NonNull TextView activePlanExpiration,
      @NonNull ConstraintLayout activePlanInfoContainer, @NonNull TextView activePlanName,
      @NonNull ConstraintLayout activePlanPaymentDetailsContainer,
      @NonNull TextView activePlanPaymentDetailsTitle, @NonNull TextView activePlanPaymentLabel,
      @NonNull TextView activePlanRenewalLabel, @NonNull TextView activePlanRenewalPrice,
      @NonNull TextView activePlanTag, @NonNull View activePlanTopDiv,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bblLayout,
      @NonNull View bottomActiveBreakdownDivider, @NonNull View bottomActivePayDetailsDivider,
      @NonNull FrameLayout broadbandLabelContainer, @NonNull ProgressBar broadbandLabelLoader,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout currentPlanLayout,
      @NonNull TextView durationLabel, @NonNull TextView expirationLabel,
      @NonNull TextView firstPaymentDueText, @NonNull ImageView firstPaymentIndicator,
      @NonNull ImageView firstSecondPaymentDiv, @NonNull TextView fourthPaymentDueText,
      @NonNull ImageView fourthPaymentIndicator, @NonNull CoordinatorLayout mainView,
      @NonNull TextView multilineFamilyStatus, @NonNull TextView multilineFamilyStatusChangeLink,
      @NonNull ConstraintLayout multilineFamilyStatusContainer,
      @NonNull AppCompatButton myPlanCardContinueButton,
      @NonNull LinearLayout myPlanCardContinueButtonLayout,
      @NonNull ProgressBar myPlanCardProgressBar, @NonNull LinearLayout myPlanCardWarning,
      @NonNull AppCompatImageButton myPlanCardWarningButton,
      @NonNull TextView myPlanCardWarningTitle, @NonNull TextView myPlanCardWarningTitleNoIcon,
      @NonNull TextView nextPlanAutoRenewBodyText, @NonNull ImageView nextPlanAutoRenewCheckmark,
      @NonNull ConstraintLayout nextPlanAutoRenewContainer,
      @NonNull AppCompatButton nextPlanAutoRenewPayEarlyButton,
      @NonNull TextView nextPlanAutoRenewStatus, @NonNull TextView nextPlanCalloutText,
      @NonNull TextView nextPlanDuration, @NonNull LinearLayout nextPlanDurationLayout,
      @NonNull TextView nextPlanEditButton, @NonNull LinearLayout nextPlanLayout,
      @NonNull TextView nextPlanName, @NonNull TextView nextPlanPaymentAmountDue,
      @NonNull TextView nextPlanPaymentDetailsAmount,
      @NonNull LinearLayout nextPlanPaymentDetailsLayout,
      @NonNull TextView nextPlanPaymentDetailsRenewalBalance,
      @NonNull TextView nextPlanPaymentLabel, @NonNull TextView nextPlanTitle,
      @NonNull ConstraintLayout nonContractPlanDetailsContainer,
      @NonNull LinearLayout paymentAmountDueLayout, @NonNull ImageView paymentDetailsButton,
      @NonNull LinearLayout paymentDetailsClickableLayout,
      @NonNull LinearLayout paymentDetailsDiscount1,
      @NonNull TextView paymentDetailsDiscount1Text, @NonNull TextView paymentDetailsDiscount1Value,
      @NonNull LinearLayout paymentDetailsDiscount2,
      @NonNull TextView paymentDetailsDiscount2Text, @NonNull TextView paymentDetailsDiscount2Value,
      @NonNull LinearLayout paymentDetailsDiscount3,
      @NonNull TextView paymentDetailsDiscount3Text, @NonNull TextView paymentDetailsDiscount3Value,
      @NonNull LinearLayout paymentDetailsLayout, @NonNull TextView paymentDetailsRenewalLabel,
      @NonNull LinearLayout primaryMemberWarning,
      @NonNull AppCompatImageButton primaryMemberWarningButton,
      @NonNull TextView primaryMemberWarningTitle, @NonNull AppCompatTextView promoPushButton,
      @NonNull LinearLayout promoPushCard, @NonNull AppCompatTextView promoPushSubtitle,
      @NonNull AppCompatImageButton promoWarningButton, @NonNull LinearLayout promoWarningCard,
      @NonNull AppCompatTextView promoWarningSubtitle, @NonNull LinearLayout remotePromoPushCard,
      @NonNull AppCompatTextView remotePromoPushSubtitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView secondPaymentDueText, @NonNull ImageView secondPaymentIndicator,
      @NonNull TextView secondaryActivePlanCalloutText,
      @NonNull LinearLayout secondaryMemberWarning,
      @NonNull AppCompatImageButton secondaryMemberWarningButton,
      @NonNull TextView secondaryMemberWarningTitle,
      @NonNull TextView secondaryNextPlanCalloutText, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView thirdPaymentDueText, @NonNull ImageView thirdPaymentIndicator,
      @NonNull View topActiveBreakdownDivider) {
    // rootView and mainView receive the same object from bind. Both assignments only store
    // references.
    this.rootView = rootView;
    this.SecondThirdPaymentDiv = SecondThirdPaymentDiv;
    this.ThirdFourthPaymentDiv = ThirdFourthPaymentDiv;
    this.activeContractBreakdownLayout = activeContractBreakdownLayout;
    this.activeContractIconContainer = activeContractIconContainer;
    this.activePaymentDetailsExpandButton = activePaymentDetailsExpandButton;
    this.activePaymentDetailsExpandIcon = activePaymentDetailsExpandIcon;
    this.activePaymentDetailsExpandedContainer = activePaymentDetailsExpandedContainer;
    this.activePlanAmountDueLabel = activePlanAmountDueLabel;
    this.activePlanAmountDuePrice = activePlanAmountDuePrice;
    this.activePlanAmountLabel = activePlanAmountLabel;
    this.activePlanAmountPrice = activePlanAmountPrice;
    this.activePlanAutoRenewBodyText = activePlanAutoRenewBodyText;
    this.activePlanAutoRenewCheckmark = activePlanAutoRenewCheckmark;
    this.activePlanAutoRenewContainer = activePlanAutoRenewContainer;
    this.activePlanAutoRenewPayEarlyButton = activePlanAutoRenewPayEarlyButton;
    this.activePlanAutoRenewStatus = activePlanAutoRenewStatus;
    this.activePlanCalloutText = activePlanCalloutText;
    this.activePlanCardContinueButton = activePlanCardContinueButton;
    this.activePlanContinueButtonLayout = activePlanContinueButtonLayout;
    this.activePlanContractPaymentsScheduleLabel = activePlanContractPaymentsScheduleLabel;
    this.activePlanDiscountLabel = activePlanDiscountLabel;
    this.activePlanDiscountPrice = activePlanDiscountPrice;
    this.activePlanDiscountText = activePlanDiscountText;
    this.activePlanDuration = activePlanDuration;
    this.activePlanEditButton = activePlanEditButton;
    this.activePlanExpiration = activePlanExpiration;
    this.activePlanInfoContainer = activePlanInfoContainer;
    this.activePlanName = activePlanName;
    this.activePlanPaymentDetailsContainer = activePlanPaymentDetailsContainer;
    this.activePlanPaymentDetailsTitle = activePlanPaymentDetailsTitle;
    this.activePlanPaymentLabel = activePlanPaymentLabel;
    this.activePlanRenewalLabel = activePlanRenewalLabel;
    this.activePlanRenewalPrice = activePlanRenewalPrice;
    this.activePlanTag = activePlanTag;
    this.activePlanTopDiv = activePlanTopDiv;
    this.appBarLayout = appBarLayout;
    this.bblLayout = bblLayout;
    this.bottomActiveBreakdownDivider = bottomActiveBreakdownDivider;
    this.bottomActivePayDetailsDivider = bottomActivePayDetailsDivider;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.currentPlanLayout = currentPlanLayout;
    this.durationLabel = durationLabel;
    this.expirationLabel = expirationLabel;
    this.firstPaymentDueText = firstPaymentDueText;
    this.firstPaymentIndicator = firstPaymentIndicator;
    this.firstSecondPaymentDiv = firstSecondPaymentDiv;
    this.fourthPaymentDueText = fourthPaymentDueText;
    this.fourthPaymentIndicator = fourthPaymentIndicator;
    this.mainView = mainView;
    this.multilineFamilyStatus = multilineFamilyStatus;
    this.multilineFamilyStatusChangeLink = multilineFamilyStatusChangeLink;
    this.multilineFamilyStatusContainer = multilineFamilyStatusContainer;
    this.myPlanCardContinueButton = myPlanCardContinueButton;
    this.myPlanCardContinueButtonLayout = myPlanCardContinueButtonLayout;
    this.myPlanCardProgressBar = myPlanCardProgressBar;
    this.myPlanCardWarning = myPlanCardWarning;
    this.myPlanCardWarningButton = myPlanCardWarningButton;
    this.myPlanCardWarningTitle = myPlanCardWarningTitle;
    this.myPlanCardWarningTitleNoIcon = myPlanCardWarningTitleNoIcon;
    this.nextPlanAutoRenewBodyText = nextPlanAutoRenewBodyText;
    this.nextPlanAutoRenewCheckmark = nextPlanAutoRenewCheckmark;
    this.nextPlanAutoRenewContainer = nextPlanAutoRenewContainer;
    this.nextPlanAutoRenewPayEarlyButton = nextPlanAutoRenewPayEarlyButton;
    this.nextPlanAutoRenewStatus = nextPlanAutoRenewStatus;
    this.nextPlanCalloutText = nextPlanCalloutText;
    this.nextPlanDuration = nextPlanDuration;
    this.nextPlanDurationLayout = nextPlanDurationLayout;
    this.nextPlanEditButton = nextPlanEditButton;
    this.nextPlanLayout = nextPlanLayout;
    this.nextPlanName = nextPlanName;
    this.nextPlanPaymentAmountDue = nextPlanPaymentAmountDue;
    this.nextPlanPaymentDetailsAmount = nextPlanPaymentDetailsAmount;
    this.nextPlanPaymentDetailsLayout = nextPlanPaymentDetailsLayout;
    this.nextPlanPaymentDetailsRenewalBalance = nextPlanPaymentDetailsRenewalBalance;
    this.nextPlanPaymentLabel = nextPlanPaymentLabel;
    this.nextPlanTitle = nextPlanTitle;
    this.nonContractPlanDetailsContainer = nonContractPlanDetailsContainer;
    this.paymentAmountDueLayout = paymentAmountDueLayout;
    this.paymentDetailsButton = paymentDetailsButton;
    this.paymentDetailsClickableLayout = paymentDetailsClickableLayout;
    this.paymentDetailsDiscount1 = paymentDetailsDiscount1;
    this.paymentDetailsDiscount1Text = paymentDetailsDiscount1Text;
    this.paymentDetailsDiscount1Value = paymentDetailsDiscount1Value;
    this.paymentDetailsDiscount2 = paymentDetailsDiscount2;
    this.paymentDetailsDiscount2Text = paymentDetailsDiscount2Text;
    this.paymentDetailsDiscount2Value = paymentDetailsDiscount2Value;
    this.paymentDetailsDiscount3 = paymentDetailsDiscount3;
    this.paymentDetailsDiscount3Text = paymentDetailsDiscount3Text;
    this.paymentDetailsDiscount3Value = paymentDetailsDiscount3Value;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.paymentDetailsRenewalLabel = paymentDetailsRenewalLabel;
    this.primaryMemberWarning = primaryMemberWarning;
    this.primaryMemberWarningButton = primaryMemberWarningButton;
    this.primaryMemberWarningTitle = primaryMemberWarningTitle;
    this.promoPushButton = promoPushButton;
    this.promoPushCard = promoPushCard;
    this.promoPushSubtitle = promoPushSubtitle;
    this.promoWarningButton = promoWarningButton;
    this.promoWarningCard = promoWarningCard;
    this.promoWarningSubtitle = promoWarningSubtitle;
    this.remotePromoPushCard = remotePromoPushCard;
    this.remotePromoPushSubtitle = remotePromoPushSubtitle;
    this.scrollView = scrollView;
    this.secondPaymentDueText = secondPaymentDueText;
    this.secondPaymentIndicator = secondPaymentIndicator;
    this.secondaryActivePlanCalloutText = secondaryActivePlanCalloutText;
    this.secondaryMemberWarning = secondaryMemberWarning;
    this.secondaryMemberWarningButton = secondaryMemberWarningButton;
    this.secondaryMemberWarningTitle = secondaryMemberWarningTitle;
    this.secondaryNextPlanCalloutText = secondaryNextPlanCalloutText;
    this.swiperefresh = swiperefresh;
    this.thirdPaymentDueText = thirdPaymentDueText;
    this.thirdPaymentIndicator = thirdPaymentIndicator;
    this.topActiveBreakdownDivider = topActiveBreakdownDivider;
  }

  /**
   * Returns CoordinatorLayout rather than View, narrowing the return type of ViewBinding.getRoot
   * so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Calls inflate(inflater, null, false). With no parent, the root's layout_ attributes have no
   * parent LayoutParams to apply, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies LayoutParams for the root. Attaching, when wanted,
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_my_plan, parent, false);
    if (attachToParent) {
      // Attaches before binding. If bind then throws for a missing view, the root is already a
      // child of parent.
      parent.addView(root);
    }
    // All ID checks and the root cast happen in bind. Neither inflate method adds a check of its
    // own.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every ID used below, not only on a freshly inflated
   * root. Example: if the layout lacks activePlanTag, every lookup before it succeeds, then id is
   * set to R.id.activePlanTag. The lookup returns null, the break skips the constructor call, and
   * the method throws with that ID's resource name.
   */
  @NonNull
  public static FragmentMyPlanBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block with its ID for the error.
    int id;
    // A labeled block with a plain break. The block has two exits: return with a full binding from
    // inside, or break to the throw after it, with id still set.
    missingId: {
      // Each step sets id before its lookup, so when a break occurs id always holds the ID that
      // was sought.
      id = R.id.SecondThirdPaymentDiv;
      // The generic lookup result is cast to ImageView on assignment. A view of another class with
      // this ID throws ClassCastException here, before the null check.
      ImageView SecondThirdPaymentDiv = ViewBindings.findChildViewById(rootView, id);
      if (SecondThirdPaymentDiv == null) {
        break missingId;
      }

      id = R.id.ThirdFourthPaymentDiv;
      ImageView ThirdFourthPaymentDiv = ViewBindings.findChildViewById(rootView, id);
      if (ThirdFourthPaymentDiv == null) {
        break missingId;
      }

      // Same pattern with a ConstraintLayout target. Only a null result leads to the break; a
      // wrong class fails on assignment instead.
      id = R.id.activeContractBreakdownLayout;
      ConstraintLayout activeContractBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeContractBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.activeContractIconContainer;
      ConstraintLayout activeContractIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContractIconContainer == null) {
        break missingId;
      }

      id = R.id.activePaymentDetailsExpandButton;
      ConstraintLayout activePaymentDetailsExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (activePaymentDetailsExpandButton == null) {
        break missingId;
      }

      id = R.id.activePaymentDetailsExpandIcon;
      ImageView activePaymentDetailsExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (activePaymentDetailsExpandIcon == null) {
        break missingId;
      }

      id = R.id.activePaymentDetailsExpandedContainer;
      ConstraintLayout activePaymentDetailsExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (activePaymentDetailsExpandedContainer == null) {
        break missingId;
      }

      id = R.id.activePlanAmountDueLabel;
      TextView activePlanAmountDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAmountDueLabel == null) {
        break missingId;
      }

      id = R.id.activePlanAmountDuePrice;
      TextView activePlanAmountDuePrice = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAmountDuePrice == null) {
        break missingId;
      }

      id = R.id.activePlanAmountLabel;
      TextView activePlanAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAmountLabel == null) {
        break missingId;
      }

      id = R.id.activePlanAmountPrice;
      TextView activePlanAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAmountPrice == null) {
        break missingId;
      }

      id = R.id.activePlanAutoRenewBodyText;
      TextView activePlanAutoRenewBodyText = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAutoRenewBodyText == null) {
        break missingId;
      }

      id = R.id.activePlanAutoRenewCheckmark;
      ImageView activePlanAutoRenewCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAutoRenewCheckmark == null) {
        break missingId;
      }

      id = R.id.activePlanAutoRenewContainer;
      ConstraintLayout activePlanAutoRenewContainer = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAutoRenewContainer == null) {
        break missingId;
      }

      // The target type is AppCompatButton, so the element needs that class or a subclass.
      id = R.id.activePlanAutoRenewPayEarlyButton;
      AppCompatButton activePlanAutoRenewPayEarlyButton = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAutoRenewPayEarlyButton == null) {
        break missingId;
      }

      id = R.id.activePlanAutoRenewStatus;
      TextView activePlanAutoRenewStatus = ViewBindings.findChildViewById(rootView, id);
      if (activePlanAutoRenewStatus == null) {
        break missingId;
      }

      id = R.id.activePlanCalloutText;
      TextView activePlanCalloutText = ViewBindings.findChildViewById(rootView, id);
      if (activePlanCalloutText == null) {
        break missingId;
      }

      id = R.id.activePlanCardContinueButton;
      AppCompatButton activePlanCardContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (activePlanCardContinueButton == null) {
        break missingId;
      }

      id = R.id.activePlanContinueButtonLayout;
      LinearLayout activePlanContinueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (activePlanContinueButtonLayout == null) {
        break missingId;
      }

      id = R.id.activePlanContractPaymentsScheduleLabel;
      TextView activePlanContractPaymentsScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanContractPaymentsScheduleLabel == null) {
        break missingId;
      }

      id = R.id.activePlanDiscountLabel;
      TextView activePlanDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanDiscountLabel == null) {
        break missingId;
      }

      id = R.id.activePlanDiscountPrice;
      TextView activePlanDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (activePlanDiscountPrice == null) {
        break missingId;
      }

      id = R.id.activePlanDiscountText;
      TextView activePlanDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (activePlanDiscountText == null) {
        break missingId;
      }

      id = R.id.activePlanDuration;
      TextView activePlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (activePlanDuration == null) {
        break missingId;
      }

      id = R.id.activePlanEditButton;
      TextView activePlanEditButton = ViewBindings.findChildViewById(rootView, id);
      if (activePlanEditButton == null) {
        break missingId;
      }

      id = R.id.activePlanExpiration;
      TextView activePlanExpiration = ViewBindings.findChildViewById(rootView, id);
      if (activePlanExpiration == null) {
        break missingId;
      }

      id = R.id.activePlanInfoContainer;
      ConstraintLayout activePlanInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activePlanInfoContainer == null) {
        break missingId;
      }

      id = R.id.activePlanName;
      TextView activePlanName = ViewBindings.findChildViewById(rootView, id);
      if (activePlanName == null) {
        break missingId;
      }

      id = R.id.activePlanPaymentDetailsContainer;
      ConstraintLayout activePlanPaymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activePlanPaymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.activePlanPaymentDetailsTitle;
      TextView activePlanPaymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activePlanPaymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.activePlanPaymentLabel;
      TextView activePlanPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanPaymentLabel == null) {
        break missingId;
      }

      id = R.id.activePlanRenewalLabel;
      TextView activePlanRenewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanRenewalLabel == null) {
        break missingId;
      }

      id = R.id.activePlanRenewalPrice;
      TextView activePlanRenewalPrice = ViewBindings.findChildViewById(rootView, id);
      if (activePlanRenewalPrice == null) {
        break missingId;
      }

      id = R.id.activePlanTag;
      TextView activePlanTag = ViewBindings.findChildViewById(rootView, id);
      if (activePlanTag == null) {
        break missingId;
      }

      // Target type View, so any view with this ID passes. Only absence can trigger the break.
      id = R.id.activePlanTopDiv;
      View activePlanTopDiv = ViewBindings.findChildViewById(rootView, id);
      if (activePlanTopDiv == null) {
        break missingId;
      }

      // Material AppBarLayout. A view of another class with this ID fails on assignment.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bblLayout;
      LinearLayout bblLayout = ViewBindings.findChildViewById(rootView, id);
      if (bblLayout == null) {
        break missingId;
      }

      id = R.id.bottomActiveBreakdownDivider;
      View bottomActiveBreakdownDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomActiveBreakdownDivider == null) {
        break missingId;
      }

      id = R.id.bottomActivePayDetailsDivider;
      View bottomActivePayDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomActivePayDetailsDivider == null) {
        break missingId;
      }

      id = R.id.broadbandLabelContainer;
      FrameLayout broadbandLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelContainer == null) {
        break missingId;
      }

      id = R.id.broadbandLabelLoader;
      ProgressBar broadbandLabelLoader = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelLoader == null) {
        break missingId;
      }

      // Custom toolbar class. A stock collapsing toolbar with this ID fails the typed assignment
      // here.
      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.currentPlanLayout;
      ConstraintLayout currentPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLayout == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.expirationLabel;
      TextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationLabel == null) {
        break missingId;
      }

      id = R.id.firstPaymentDueText;
      TextView firstPaymentDueText = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentDueText == null) {
        break missingId;
      }

      id = R.id.firstPaymentIndicator;
      ImageView firstPaymentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentIndicator == null) {
        break missingId;
      }

      id = R.id.firstSecondPaymentDiv;
      ImageView firstSecondPaymentDiv = ViewBindings.findChildViewById(rootView, id);
      if (firstSecondPaymentDiv == null) {
        break missingId;
      }

      id = R.id.fourthPaymentDueText;
      TextView fourthPaymentDueText = ViewBindings.findChildViewById(rootView, id);
      if (fourthPaymentDueText == null) {
        break missingId;
      }

      id = R.id.fourthPaymentIndicator;
      ImageView fourthPaymentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fourthPaymentIndicator == null) {
        break missingId;
      }

      // The root itself, taken by a cast rather than a lookup, so there is no null check and id is
      // not updated. It throws ClassCastException if the root is not a CoordinatorLayout. That
      // happens only after every earlier lookup succeeded, so an earlier missing view is reported
      // first.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      // Lookups go on after the root cast, in the same alphabetical order as the fields, apart
      // from mainView.
      id = R.id.multilineFamilyStatus;
      TextView multilineFamilyStatus = ViewBindings.findChildViewById(rootView, id);
      if (multilineFamilyStatus == null) {
        break missingId;
      }

      id = R.id.multilineFamilyStatusChangeLink;
      TextView multilineFamilyStatusChangeLink = ViewBindings.findChildViewById(rootView, id);
      if (multilineFamilyStatusChangeLink == null) {
        break missingId;
      }

      id = R.id.multilineFamilyStatusContainer;
      ConstraintLayout multilineFamilyStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (multilineFamilyStatusContainer == null) {
        break missingId;
      }

      id = R.id.myPlanCardContinueButton;
      AppCompatButton myPlanCardContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardContinueButton == null) {
        break missingId;
      }

      id = R.id.myPlanCardContinueButtonLayout;
      LinearLayout myPlanCardContinueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardContinueButtonLayout == null) {
        break missingId;
      }

      id = R.id.myPlanCardProgressBar;
      ProgressBar myPlanCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardProgressBar == null) {
        break missingId;
      }

      id = R.id.myPlanCardWarning;
      LinearLayout myPlanCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardWarning == null) {
        break missingId;
      }

      id = R.id.myPlanCardWarningButton;
      AppCompatImageButton myPlanCardWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardWarningButton == null) {
        break missingId;
      }

      id = R.id.myPlanCardWarningTitle;
      TextView myPlanCardWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardWarningTitle == null) {
        break missingId;
      }

      id = R.id.myPlanCardWarningTitleNoIcon;
      TextView myPlanCardWarningTitleNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardWarningTitleNoIcon == null) {
        break missingId;
      }

      id = R.id.nextPlanAutoRenewBodyText;
      TextView nextPlanAutoRenewBodyText = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanAutoRenewBodyText == null) {
        break missingId;
      }

      id = R.id.nextPlanAutoRenewCheckmark;
      ImageView nextPlanAutoRenewCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanAutoRenewCheckmark == null) {
        break missingId;
      }

      id = R.id.nextPlanAutoRenewContainer;
      ConstraintLayout nextPlanAutoRenewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanAutoRenewContainer == null) {
        break missingId;
      }

      id = R.id.nextPlanAutoRenewPayEarlyButton;
      AppCompatButton nextPlanAutoRenewPayEarlyButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanAutoRenewPayEarlyButton == null) {
        break missingId;
      }

      id = R.id.nextPlanAutoRenewStatus;
      TextView nextPlanAutoRenewStatus = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanAutoRenewStatus == null) {
        break missingId;
      }

      id = R.id.nextPlanCalloutText;
      TextView nextPlanCalloutText = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanCalloutText == null) {
        break missingId;
      }

      id = R.id.nextPlanDuration;
      TextView nextPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanDuration == null) {
        break missingId;
      }

      id = R.id.nextPlanDurationLayout;
      LinearLayout nextPlanDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanDurationLayout == null) {
        break missingId;
      }

      id = R.id.nextPlanEditButton;
      TextView nextPlanEditButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanEditButton == null) {
        break missingId;
      }

      id = R.id.nextPlanLayout;
      LinearLayout nextPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanLayout == null) {
        break missingId;
      }

      id = R.id.nextPlanName;
      TextView nextPlanName = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanName == null) {
        break missingId;
      }

      id = R.id.nextPlanPaymentAmountDue;
      TextView nextPlanPaymentAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanPaymentAmountDue == null) {
        break missingId;
      }

      id = R.id.nextPlanPaymentDetailsAmount;
      TextView nextPlanPaymentDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanPaymentDetailsAmount == null) {
        break missingId;
      }

      id = R.id.nextPlanPaymentDetailsLayout;
      LinearLayout nextPlanPaymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanPaymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.nextPlanPaymentDetailsRenewalBalance;
      TextView nextPlanPaymentDetailsRenewalBalance = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanPaymentDetailsRenewalBalance == null) {
        break missingId;
      }

      id = R.id.nextPlanPaymentLabel;
      TextView nextPlanPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanPaymentLabel == null) {
        break missingId;
      }

      id = R.id.nextPlanTitle;
      TextView nextPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanTitle == null) {
        break missingId;
      }

      id = R.id.nonContractPlanDetailsContainer;
      ConstraintLayout nonContractPlanDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonContractPlanDetailsContainer == null) {
        break missingId;
      }

      id = R.id.paymentAmountDueLayout;
      LinearLayout paymentAmountDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDueLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailsButton;
      ImageView paymentDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsButton == null) {
        break missingId;
      }

      id = R.id.paymentDetailsClickableLayout;
      LinearLayout paymentDetailsClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsClickableLayout == null) {
        break missingId;
      }

      // Start of the discount rows. Each of the nine views has its own ID and check, so the error
      // names exactly which row part is missing.
      id = R.id.paymentDetailsDiscount1;
      LinearLayout paymentDetailsDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount1 == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount1Text;
      TextView paymentDetailsDiscount1Text = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount1Text == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount1Value;
      TextView paymentDetailsDiscount1Value = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount1Value == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount2;
      LinearLayout paymentDetailsDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount2 == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount2Text;
      TextView paymentDetailsDiscount2Text = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount2Text == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount2Value;
      TextView paymentDetailsDiscount2Value = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount2Value == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount3;
      LinearLayout paymentDetailsDiscount3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount3 == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount3Text;
      TextView paymentDetailsDiscount3Text = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount3Text == null) {
        break missingId;
      }

      id = R.id.paymentDetailsDiscount3Value;
      TextView paymentDetailsDiscount3Value = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDiscount3Value == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      LinearLayout paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailsRenewalLabel;
      TextView paymentDetailsRenewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsRenewalLabel == null) {
        break missingId;
      }

      id = R.id.primaryMemberWarning;
      LinearLayout primaryMemberWarning = ViewBindings.findChildViewById(rootView, id);
      if (primaryMemberWarning == null) {
        break missingId;
      }

      id = R.id.primaryMemberWarningButton;
      AppCompatImageButton primaryMemberWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryMemberWarningButton == null) {
        break missingId;
      }

      id = R.id.primaryMemberWarningTitle;
      TextView primaryMemberWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryMemberWarningTitle == null) {
        break missingId;
      }

      // The target type is AppCompatTextView for this ID and the three promo subtitles below.
      id = R.id.promoPushButton;
      AppCompatTextView promoPushButton = ViewBindings.findChildViewById(rootView, id);
      if (promoPushButton == null) {
        break missingId;
      }

      id = R.id.promoPushCard;
      LinearLayout promoPushCard = ViewBindings.findChildViewById(rootView, id);
      if (promoPushCard == null) {
        break missingId;
      }

      id = R.id.promoPushSubtitle;
      AppCompatTextView promoPushSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoPushSubtitle == null) {
        break missingId;
      }

      id = R.id.promoWarningButton;
      AppCompatImageButton promoWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (promoWarningButton == null) {
        break missingId;
      }

      id = R.id.promoWarningCard;
      LinearLayout promoWarningCard = ViewBindings.findChildViewById(rootView, id);
      if (promoWarningCard == null) {
        break missingId;
      }

      id = R.id.promoWarningSubtitle;
      AppCompatTextView promoWarningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoWarningSubtitle == null) {
        break missingId;
      }

      id = R.id.remotePromoPushCard;
      LinearLayout remotePromoPushCard = ViewBindings.findChildViewById(rootView, id);
      if (remotePromoPushCard == null) {
        break missingId;
      }

      id = R.id.remotePromoPushSubtitle;
      AppCompatTextView remotePromoPushSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (remotePromoPushSubtitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondPaymentDueText;
      TextView secondPaymentDueText = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentDueText == null) {
        break missingId;
      }

      id = R.id.secondPaymentIndicator;
      ImageView secondPaymentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentIndicator == null) {
        break missingId;
      }

      id = R.id.secondaryActivePlanCalloutText;
      TextView secondaryActivePlanCalloutText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActivePlanCalloutText == null) {
        break missingId;
      }

      id = R.id.secondaryMemberWarning;
      LinearLayout secondaryMemberWarning = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMemberWarning == null) {
        break missingId;
      }

      id = R.id.secondaryMemberWarningButton;
      AppCompatImageButton secondaryMemberWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMemberWarningButton == null) {
        break missingId;
      }

      id = R.id.secondaryMemberWarningTitle;
      TextView secondaryMemberWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMemberWarningTitle == null) {
        break missingId;
      }

      id = R.id.secondaryNextPlanCalloutText;
      TextView secondaryNextPlanCalloutText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNextPlanCalloutText == null) {
        break missingId;
      }

      // SwipeRefreshLayout lookup, using the all-lowercase ID.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.thirdPaymentDueText;
      TextView thirdPaymentDueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPaymentDueText == null) {
        break missingId;
      }

      id = R.id.thirdPaymentIndicator;
      ImageView thirdPaymentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdPaymentIndicator == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required view has been found.
      id = R.id.topActiveBreakdownDivider;
      View topActiveBreakdownDivider = ViewBindings.findChildViewById(rootView, id);
      if (topActiveBreakdownDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the first argument,
      // the same object passed later as mainView. Arguments are positional and must follow the
      // constructor's parameter order exactly.
      return new FragmentMyPlanBinding((CoordinatorLayout) rootView, SecondThirdPaymentDiv,
          ThirdFourthPaymentDiv, activeContractBreakdownLayout, activeContractIconContainer,
          activePaymentDetailsExpandButton, activePaymentDetailsExpandIcon,
          activePaymentDetailsExpandedContainer, activePlanAmountDueLabel, activePlanAmountDuePrice,
          activePlanAmountLabel, activePlanAmountPrice, activePlanAutoRenewBodyText,
          activePlanAutoRenewCheckmark, activePlanAutoRenewContainer,
          activePlanAutoRenewPayEarlyButton, activePlanAutoRenewStatus, activePlanCalloutText,
          activePlanCardContinueButton, activePlanContinueButtonLayout,
          activePlanContractPaymentsScheduleLabel, activePlanDiscountLabel, activePlanDiscountPrice,
          activePlanDiscountText, activePlanDuration, activePlanEditButton, activePlanExpiration,
          activePlanInfoContainer, activePlanName, activePlanPaymentDetailsContainer,
          activePlanPaymentDetailsTitle, activePlanPaymentLabel, activePlanRenewalLabel,
          activePlanRenewalPrice, activePlanTag, activePlanTopDiv, appBarLayout, bblLayout,
          bottomActiveBreakdownDivider, bottomActivePayDetailsDivider, broadbandLabelContainer,
          broadbandLabelLoader, collapsingToolbarLayout, contentView, currentPlanLayout,
          durationLabel, expirationLabel, firstPaymentDueText, firstPaymentIndicator,
          firstSecondPaymentDiv, fourthPaymentDueText, fourthPaymentIndicator, mainView,
          multilineFamilyStatus, multilineFamilyStatusChangeLink, multilineFamilyStatusContainer,
          myPlanCardContinueButton, myPlanCardContinueButtonLayout, myPlanCardProgressBar,
          myPlanCardWarning, myPlanCardWarningButton, myPlanCardWarningTitle,
          myPlanCardWarningTitleNoIcon, nextPlanAutoRenewBodyText, nextPlanAutoRenewCheckmark,
          nextPlanAutoRenewContainer, nextPlanAutoRenewPayEarlyButton, nextPlanAutoRenewStatus,
          nextPlanCalloutText, nextPlanDuration, nextPlanDurationLayout, nextPlanEditButton,
          nextPlanLayout, nextPlanName, nextPlanPaymentAmountDue, nextPlanPaymentDetailsAmount,
          nextPlanPaymentDetailsLayout, nextPlanPaymentDetailsRenewalBalance, nextPlanPaymentLabel,
          nextPlanTitle, nonContractPlanDetailsContainer, paymentAmountDueLayout,
          paymentDetailsButton, paymentDetailsClickableLayout, paymentDetailsDiscount1,
          paymentDetailsDiscount1Text, paymentDetailsDiscount1Value, paymentDetailsDiscount2,
          paymentDetailsDiscount2Text, paymentDetailsDiscount2Value, paymentDetailsDiscount3,
          paymentDetailsDiscount3Text, paymentDetailsDiscount3Value, paymentDetailsLayout,
          paymentDetailsRenewalLabel, primaryMemberWarning, primaryMemberWarningButton,
          primaryMemberWarningTitle, promoPushButton, promoPushCard, promoPushSubtitle,
          promoWarningButton, promoWarningCard, promoWarningSubtitle, remotePromoPushCard,
          remotePromoPushSubtitle, scrollView, secondPaymentDueText, secondPaymentIndicator,
          secondaryActivePlanCalloutText, secondaryMemberWarning, secondaryMemberWarningButton,
          secondaryMemberWarningTitle, secondaryNextPlanCalloutText, swiperefresh,
          thirdPaymentDueText, thirdPaymentIndicator, topActiveBreakdownDivider);
    }
    // Reached only through a break, with id holding the ID that was not found. getResourceName
    // returns the full "package:type/entry" form; for a missing activePlanTag it ends in
    // ":id/activePlanTag".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the message "Missing required view with ID: " followed by
    // that resource name. No partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
