/*
 * Gives named, typed access to the views with ids in the fragment_multiline_family_member layout,
 * so callers read fields instead of repeating id lookups. Control enters through one of the two
 * inflate overloads, which build the tree and hand its root to bind, or through bind directly on a
 * tree inflated elsewhere. bind looks up each id in a fixed order and stops at the first one that
 * is absent, reporting it by name in the exception. When every lookup succeeds, bind passes all
 * the views, by position, to the constructor, which only stores them. After that the binding holds
 * no further state and changes nothing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.GaugeView;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * One instance describes exactly one inflated tree, because its fields point at views inside the
 * root it was built from. A second inflation of the same layout needs a second binding, and a
 * binding built on one tree never sees views from another.
 */
public final class FragmentMultilineFamilyMemberBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the view it is given to CoordinatorLayout when it calls the
   * constructor, so binding a tree whose root is another class fails with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView activePlanCalloutText;

  @NonNull
  public final TextView activePlanDuration;

  /**
   * Held as its own LinearLayout field, apart from the activePlanDuration TextView. Callers can
   * therefore address the container and the text as two separate objects, each with its own id in
   * the layout.
   */
  @NonNull
  public final LinearLayout activePlanDurationLayout;

  /**
   * Typed TextView although the name says button, so clicks are attached through the plain View
   * API. If the layout changed this id to a widget that does not extend TextView, bind would fail
   * on the type at this lookup.
   */
  @NonNull
  public final TextView activePlanEditButton;

  @NonNull
  public final TextView activePlanExpiration;

  @NonNull
  public final LinearLayout activePlanExpirationLayout;

  @NonNull
  public final TextView activePlanName;

  @NonNull
  public final TextView activePlanPaymentLabel;

  @NonNull
  public final TextView activePlanTitle;

  /**
   * Material AppBarLayout from the com.google.android.material library. It is held like any other
   * child, and nothing in this class configures its scrolling or collapse behaviour.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as AppCompatImageButton, so the AppCompat-specific methods are reachable without a cast.
   * The lookup in bind casts to this exact class.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * The field name must match the id spelling exactly, because bind looks it up through
   * R.id.bblLayout and reports that same name if it is absent.
   */
  @NonNull
  public final LinearLayout bblLayout;

  @NonNull
  public final FrameLayout broadbandLabelContainer;

  /**
   * The loader and its container, broadbandLabelContainer, are two independent fields. Nothing
   * here links their visibility, so callers set each one themselves.
   */
  @NonNull
  public final ProgressBar broadbandLabelLoader;

  /**
   * Typed AppCompatTextView rather than a button class, unlike buttonData and buttonPlan below,
   * which are AppCompatButton. Clicks still go through the View API either way.
   */
  @NonNull
  public final AppCompatTextView buttonAddCanadaData;

  @NonNull
  public final AppCompatTextView buttonAddData;

  @NonNull
  public final AppCompatButton buttonData;

  @NonNull
  public final AppCompatButton buttonPlan;

  /**
   * Typed as the project's own TitleCasedCollapsingToolbarLayout class instead of a library base
   * type, so any methods it adds are callable straight from this field.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The field name is only the id of a LinearLayout in this layout. It has no connection to the
   * activity content view or to getRoot, which returns rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * First of the views prefixed contract. Their names mirror the unprefixed payment views further
   * down, for example contractPayNowButton and payNowButton, or
   * contractPlanPaymentDetailsDiscount1 and paymentDetailsDiscount1. The two sets have separate
   * ids and are separate objects, so a change made through one set leaves the other untouched.
   */
  @NonNull
  public final LinearLayout contractDiscountContainer;

  @NonNull
  public final LinearLayout contractPaidAlreadyLayout;

  @NonNull
  public final TextView contractPaidAlreadyText;

  /**
   * An AppCompatButton, matching payNowButton in the unprefixed set. The two are distinct views,
   * so a click listener set on one is not shared with the other.
   */
  @NonNull
  public final AppCompatButton contractPayNowButton;

  @NonNull
  public final LinearLayout contractPayNowLayout;

  @NonNull
  public final TextView contractPayNowText;

  @NonNull
  public final TextView contractPlanPaymentAmountDue;

  @NonNull
  public final LinearLayout contractPlanPaymentAmountDueLayout;

  @NonNull
  public final LinearLayout contractPlanPaymentDetails;

  @NonNull
  public final TextView contractPlanPaymentDetailsAmount;

  /**
   * Typed ImageView although the name says button, the same as paymentDetailsButton. Its click
   * target may be this view or contractPlanPaymentDetailsClickableLayout; the binding links
   * neither to the other.
   */
  @NonNull
  public final ImageView contractPlanPaymentDetailsButton;

  @NonNull
  public final LinearLayout contractPlanPaymentDetailsClickableLayout;

  /**
   * Discount slots come as fixed triples of a LinearLayout plus two TextViews suffixed Text and
   * Value, three triples per set. Nothing here is a list or array, so a fourth slot needs a new id
   * in the layout, a field, a constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final LinearLayout contractPlanPaymentDetailsDiscount1;

  @NonNull
  public final TextView contractPlanPaymentDetailsDiscount1Text;

  @NonNull
  public final TextView contractPlanPaymentDetailsDiscount1Value;

  @NonNull
  public final LinearLayout contractPlanPaymentDetailsDiscount2;

  @NonNull
  public final TextView contractPlanPaymentDetailsDiscount2Text;

  @NonNull
  public final TextView contractPlanPaymentDetailsDiscount2Value;

  @NonNull
  public final LinearLayout contractPlanPaymentDetailsDiscount3;

  @NonNull
  public final TextView contractPlanPaymentDetailsDiscount3Text;

  @NonNull
  public final TextView contractPlanPaymentDetailsDiscount3Value;

  @NonNull
  public final LinearLayout contractPlanPaymentDetailsLayout;

  @NonNull
  public final TextView contractPlanPaymentDetailsRenewalBalance;

  @NonNull
  public final TextView contractPlanPaymentDetailsRenewalLabel;

  @NonNull
  public final LinearLayout currentPlanLayout;

  /**
   * Typed as plain View, as are dataCanadaAddDiv and hotSpotDiv. A View-typed lookup cannot fail
   * on class, only on a missing id, so these three accept any widget the layout places under that
   * id.
   */
  @NonNull
  public final View dataAddDiv;

  @NonNull
  public final View dataCanadaAddDiv;

  @NonNull
  public final AppCompatTextView dataLabel;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final AppCompatTextView dataRenewalTextView;

  /**
   * A third AppCompatTextView beside dataRemainingTextView and dataRenewalTextView. All three are
   * independent references that the caller fills and shows or hides on its own.
   */
  @NonNull
  public final AppCompatTextView dataRenewalUnlimitedTextView;

  /**
   * One of two ConstraintLayout children, the other being memberDataOverview. Both are only looked
   * up; no constraints are read or changed here.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View hotSpotDiv;

  @NonNull
  public final AppCompatTextView hotSpotLabel;

  @NonNull
  public final LinearLayout lbFreeCanadaLayout;

  /**
   * Prefixed lb, and paired in naming with vlFreeCanadaRoaming further down. The binding treats
   * both as ordinary AppCompatTextView fields with no link between them.
   */
  @NonNull
  public final AppCompatTextView lbFreeCanadaRoaming;

  @NonNull
  public final AppCompatTextView lblWallet;

  @NonNull
  public final LinearLayout makePaymentLayout;

  /**
   * The avatar image and memberInitial are separate views. Any choice to show one rather than the
   * other belongs to the caller, since the binding sets no visibility.
   */
  @NonNull
  public final AppCompatImageView memberAvatar;

  @NonNull
  public final ConstraintLayout memberDataOverview;

  @NonNull
  public final TextView memberInitial;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final AppCompatTextView memberNumber;

  @NonNull
  public final LinearLayout memberSuspendedWarning;

  @NonNull
  public final TextView memberSuspendedWarningText;

  @NonNull
  public final TextView memberSuspendedWarningTitle;

  /**
   * The binding holds the RecyclerView itself and sets no adapter or layout manager on it.
   * Whatever list it shows is configured by the code that owns this binding.
   */
  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatButton myPlanCardContinueButton;

  @NonNull
  public final LinearLayout myPlanCardWarning;

  @NonNull
  public final AppCompatImageButton myPlanCardWarningButton;

  @NonNull
  public final TextView myPlanCardWarningTitle;

  /**
   * A second title view beside myPlanCardWarningTitle, with its own id. Both must exist in the
   * layout even if the caller only ever shows one of them.
   */
  @NonNull
  public final TextView myPlanCardWarningTitleNoIcon;

  /**
   * Start of the next-prefixed views, whose names mirror the activePlan fields, for example
   * nextPlanDuration and activePlanDuration. Each has its own id and is looked up on its own.
   */
  @NonNull
  public final LinearLayout nextPaymentLayout;

  @NonNull
  public final TextView nextPlanCalloutText;

  @NonNull
  public final TextView nextPlanDuration;

  @NonNull
  public final LinearLayout nextPlanDurationLayout;

  @NonNull
  public final TextView nextPlanEditButton;

  @NonNull
  public final LinearLayout nextPlanLayout;

  @NonNull
  public final TextView nextPlanName;

  @NonNull
  public final LinearLayout nextPlanPaymentDetails;

  @NonNull
  public final TextView nextPlanPaymentLabel;

  @NonNull
  public final TextView nextPlanTitle;

  /**
   * Start of the unprefixed payment views that the contract-prefixed set mirrors. The same fixed
   * count of three discount triples applies here.
   */
  @NonNull
  public final LinearLayout paidAlreadyLayout;

  @NonNull
  public final TextView paidAlreadyText;

  @NonNull
  public final AppCompatButton payNowButton;

  @NonNull
  public final LinearLayout payNowLayout;

  @NonNull
  public final TextView payNowText;

  @NonNull
  public final TextView paymentAmountDue;

  @NonNull
  public final LinearLayout paymentAmountDueLayout;

  @NonNull
  public final TextView paymentDetailsAmount;

  @NonNull
  public final ImageView paymentDetailsButton;

  @NonNull
  public final LinearLayout paymentDetailsClickableLayout;

  @NonNull
  public final LinearLayout paymentDetailsDiscount1;

  @NonNull
  public final TextView paymentDetailsDiscount1Text;

  @NonNull
  public final TextView paymentDetailsDiscount1Value;

  @NonNull
  public final LinearLayout paymentDetailsDiscount2;

  @NonNull
  public final TextView paymentDetailsDiscount2Text;

  @NonNull
  public final TextView paymentDetailsDiscount2Value;

  @NonNull
  public final LinearLayout paymentDetailsDiscount3;

  @NonNull
  public final TextView paymentDetailsDiscount3Text;

  @NonNull
  public final TextView paymentDetailsDiscount3Value;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final TextView paymentDetailsRenewalBalance;

  @NonNull
  public final TextView paymentDetailsRenewalLabel;

  @NonNull
  public final LinearLayout planLayout;

  /**
   * Typed as the project's GaugeView class, so its own methods need no cast. A layout that put a
   * different class under this id would fail at the lookup with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final GaugeView remainingDataGaugeView;

  /**
   * Not the same view as dataRemainingTextView, though the names are close. Both are required and
   * are looked up separately.
   */
  @NonNull
  public final AppCompatTextView remainingTextView;

  /**
   * The field keeps the id spelling as it stands, digit included, since the field name must match
   * R.id.scrollView2 for the lookup in bind.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Steps come as four fixed pairs of an AppCompatTextView for details and an ImageView for the
   * icon. Adding a fifth step means adding a pair of ids, fields, parameters, assignments and
   * lookups.
   */
  @NonNull
  public final AppCompatTextView step1Details;

  @NonNull
  public final ImageView step1Icon;

  @NonNull
  public final AppCompatTextView step2Details;

  @NonNull
  public final ImageView step2Icon;

  @NonNull
  public final AppCompatTextView step3Details;

  @NonNull
  public final ImageView step3Icon;

  @NonNull
  public final AppCompatTextView step4Details;

  @NonNull
  public final ImageView step4Icon;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That is the type
   * AppCompatActivity.setSupportActionBar accepts, so the field can be passed there without
   * conversion.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the project's MintTitleCasingTextView, so code that needs its extra methods can use
   * this field directly instead of casting a plain TextView.
   */
  @NonNull
  public final MintTitleCasingTextView toolbarTitle;

  /**
   * Prefixed vl, and paired in naming with lbFreeCanadaRoaming, just as vlHotSpot is with
   * hotSpotLabel. These are ordinary independent text views as far as the binding is concerned.
   */
  @NonNull
  public final AppCompatTextView vlFreeCanadaRoaming;

  @NonNull
  public final AppCompatTextView vlHotSpot;

  @NonNull
  public final AppCompatTextView walletAmountTextView;

  /**
   * Last field in the sorted order. The wallet amount, this label and lblWallet are three separate
   * text views, each with its own required id.
   */
  @NonNull
  public final AppCompatTextView walletTextViewLabel;

  /**
   * Takes one argument per field in the same alphabetical order that bind uses when calling it.
   * Many neighbouring parameters share a type, so swapping two TextView arguments still compiles
   * but silently points each field at the other view.
   */
  public FragmentMultilineFamilyMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activePlanCalloutText, @NonNull TextView activePlanDuration,
      @NonNull LinearLayout activePlanDurationLayout, @NonNull TextView activePlanEditButton,
      @NonNull TextView activePlanExpiration, @NonNull LinearLayout activePlanExpirationLayout,
      @NonNull TextView activePlanName, @NonNull TextView activePlanPaymentLabel,
      @NonNull TextView activePlanTitle, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull LinearLayout bblLayout,
      @NonNull FrameLayout broadbandLabelContainer, @NonNull ProgressBar broadbandLabelLoader,
      @NonNull AppCompatTextView buttonAddCanadaData, @NonNull AppCompatTextView buttonAddData,
      @NonNull AppCompatButton buttonData, @NonNull AppCompatButton buttonPlan,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull LinearLayout contractDiscountContainer,
      @NonNull LinearLayout contractPaidAlreadyLayout, @NonNull TextView contractPaidAlreadyText,
      @NonNull AppCompatButton contractPayNowButton, @NonNull LinearLayout contractPayNowLayout,
      @NonNull TextView contractPayNowText, @NonNull TextView contractPlanPaymentAmountDue,
      @NonNull LinearLayout contractPlanPaymentAmountDueLayout,
      @NonNull LinearLayout contractPlanPaymentDetails,
      @NonNull TextView contractPlanPaymentDetailsAmount,
      @NonNull ImageView contractPlanPaymentDetailsButton,
      @NonNull LinearLayout contractPlanPaymentDetailsClickableLayout,
      @NonNull LinearLayout contractPlanPaymentDetailsDiscount1,
      @NonNull TextView contractPlanPaymentDetailsDiscount1Text,
      @NonNull TextView contractPlanPaymentDetailsDiscount1Value,
      @NonNull LinearLayout contractPlanPaymentDetailsDiscount2,
      @NonNull TextView contractPlanPaymentDetailsDiscount2Text,
      @NonNull TextView contractPlanPaymentDetailsDiscount2Value,
      @NonNull LinearLayout contractPlanPaymentDetailsDiscount3,
      @NonNull TextView contractPlanPaymentDetailsDiscount3Text,
      @NonNull TextView contractPlanPaymentDetailsDiscount3Value,
      @NonNull LinearLayout contractPlanPaymentDetailsLayout,
      @NonNull TextView contractPlanPaymentDetailsRenewalBalance,
      @NonNull TextView contractPlanPaymentDetailsRenewalLabel,
      @NonNull LinearLayout currentPlanLayout, @NonNull View dataAddDiv,
      @NonNull View dataCanadaAddDiv, @NonNull AppCompatTextView dataLabel,
      @NonNull LinearLayout dataLayout, @NonNull AppCompatTextView dataRemainingTextView,
      @NonNull AppCompatTextView dataRenewalTextView,
      @NonNull AppCompatTextView dataRenewalUnlimitedTextView,
      @NonNull ConstraintLayout headerLayout, @NonNull View hotSpotDiv,
      @NonNull AppCompatTextView hotSpotLabel, @NonNull LinearLayout lbFreeCanadaLayout,
      @NonNull AppCompatTextView lbFreeCanadaRoaming, @NonNull AppCompatTextView lblWallet,
      @NonNull LinearLayout makePaymentLayout, @NonNull AppCompatImageView memberAvatar,
      @NonNull ConstraintLayout memberDataOverview, @NonNull TextView memberInitial,
      @NonNull AppCompatTextView memberName, @NonNull AppCompatTextView memberNumber,
      @NonNull LinearLayout memberSuspendedWarning, @NonNull TextView memberSuspendedWarningText,
      @NonNull TextView memberSuspendedWarningTitle, @NonNull RecyclerView membersRecyclerView,
      @NonNull AppCompatImageButton moreButton,
      @NonNull AppCompatButton myPlanCardContinueButton,
      @NonNull LinearLayout myPlanCardWarning,
      @NonNull AppCompatImageButton myPlanCardWarningButton,
      @NonNull TextView myPlanCardWarningTitle,
      @NonNull TextView myPlanCardWarningTitleNoIcon,
      @NonNull LinearLayout nextPaymentLayout, @NonNull TextView nextPlanCalloutText,
      @NonNull TextView nextPlanDuration, @NonNull LinearLayout nextPlanDurationLayout,
      @NonNull TextView nextPlanEditButton, @NonNull LinearLayout nextPlanLayout,
      @NonNull TextView nextPlanName, @NonNull LinearLayout nextPlanPaymentDetails,
      @NonNull TextView nextPlanPaymentLabel, @NonNull TextView nextPlanTitle,
      @NonNull LinearLayout paidAlreadyLayout, @NonNull TextView paidAlreadyText,
      @NonNull AppCompatButton payNowButton, @NonNull LinearLayout payNowLayout,
      @NonNull TextView payNowText, @NonNull TextView paymentAmountDue,
      @NonNull LinearLayout paymentAmountDueLayout, @NonNull TextView paymentDetailsAmount,
      @NonNull ImageView paymentDetailsButton,
      @NonNull LinearLayout paymentDetailsClickableLayout,
      @NonNull LinearLayout paymentDetailsDiscount1,
      @NonNull TextView paymentDetailsDiscount1Text,
      @NonNull TextView paymentDetailsDiscount1Value,
      @NonNull LinearLayout paymentDetailsDiscount2,
      @NonNull TextView paymentDetailsDiscount2Text,
      @NonNull TextView paymentDetailsDiscount2Value,
      @NonNull LinearLayout paymentDetailsDiscount3,
      @NonNull TextView paymentDetailsDiscount3Text,
      @NonNull TextView paymentDetailsDiscount3Value,
      @NonNull LinearLayout paymentDetailsLayout,
      @NonNull TextView paymentDetailsRenewalBalance,
      @NonNull TextView paymentDetailsRenewalLabel, @NonNull LinearLayout planLayout,
      @NonNull GaugeView remainingDataGaugeView, @NonNull AppCompatTextView remainingTextView,
      @NonNull NestedScrollView scrollView2, @NonNull AppCompatTextView step1Details,
      @NonNull ImageView step1Icon, @NonNull AppCompatTextView step2Details,
      @NonNull ImageView step2Icon, @NonNull AppCompatTextView step3Details,
      @NonNull ImageView step3Icon, @NonNull AppCompatTextView step4Details,
      @NonNull ImageView step4Icon, @NonNull Toolbar toolbar,
      @NonNull MintTitleCasingTextView toolbarTitle,
      @NonNull AppCompatTextView vlFreeCanadaRoaming, @NonNull AppCompatTextView vlHotSpot,
      @NonNull AppCompatTextView walletAmountTextView, @NonNull AppCompatTextView walletTextViewLabel) {
    // Plain reference assignments with no checks or copies. The fields alias the live views in the
    // tree, so anything set through a field shows up in that tree directly.
    this.rootView = rootView;
    this.activePlanCalloutText = activePlanCalloutText;
    this.activePlanDuration = activePlanDuration;
    this.activePlanDurationLayout = activePlanDurationLayout;
    this.activePlanEditButton = activePlanEditButton;
    this.activePlanExpiration = activePlanExpiration;
    this.activePlanExpirationLayout = activePlanExpirationLayout;
    this.activePlanName = activePlanName;
    this.activePlanPaymentLabel = activePlanPaymentLabel;
    this.activePlanTitle = activePlanTitle;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.bblLayout = bblLayout;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.buttonAddCanadaData = buttonAddCanadaData;
    this.buttonAddData = buttonAddData;
    this.buttonData = buttonData;
    this.buttonPlan = buttonPlan;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.contractDiscountContainer = contractDiscountContainer;
    this.contractPaidAlreadyLayout = contractPaidAlreadyLayout;
    this.contractPaidAlreadyText = contractPaidAlreadyText;
    this.contractPayNowButton = contractPayNowButton;
    this.contractPayNowLayout = contractPayNowLayout;
    this.contractPayNowText = contractPayNowText;
    this.contractPlanPaymentAmountDue = contractPlanPaymentAmountDue;
    this.contractPlanPaymentAmountDueLayout = contractPlanPaymentAmountDueLayout;
    this.contractPlanPaymentDetails = contractPlanPaymentDetails;
    this.contractPlanPaymentDetailsAmount = contractPlanPaymentDetailsAmount;
    this.contractPlanPaymentDetailsButton = contractPlanPaymentDetailsButton;
    this.contractPlanPaymentDetailsClickableLayout = contractPlanPaymentDetailsClickableLayout;
    this.contractPlanPaymentDetailsDiscount1 = contractPlanPaymentDetailsDiscount1;
    this.contractPlanPaymentDetailsDiscount1Text = contractPlanPaymentDetailsDiscount1Text;
    this.contractPlanPaymentDetailsDiscount1Value = contractPlanPaymentDetailsDiscount1Value;
    this.contractPlanPaymentDetailsDiscount2 = contractPlanPaymentDetailsDiscount2;
    this.contractPlanPaymentDetailsDiscount2Text = contractPlanPaymentDetailsDiscount2Text;
    this.contractPlanPaymentDetailsDiscount2Value = contractPlanPaymentDetailsDiscount2Value;
    this.contractPlanPaymentDetailsDiscount3 = contractPlanPaymentDetailsDiscount3;
    this.contractPlanPaymentDetailsDiscount3Text = contractPlanPaymentDetailsDiscount3Text;
    this.contractPlanPaymentDetailsDiscount3Value = contractPlanPaymentDetailsDiscount3Value;
    this.contractPlanPaymentDetailsLayout = contractPlanPaymentDetailsLayout;
    this.contractPlanPaymentDetailsRenewalBalance = contractPlanPaymentDetailsRenewalBalance;
    this.contractPlanPaymentDetailsRenewalLabel = contractPlanPaymentDetailsRenewalLabel;
    this.currentPlanLayout = currentPlanLayout;
    this.dataAddDiv = dataAddDiv;
    this.dataCanadaAddDiv = dataCanadaAddDiv;
    this.dataLabel = dataLabel;
    this.dataLayout = dataLayout;
    this.dataRemainingTextView = dataRemainingTextView;
    this.dataRenewalTextView = dataRenewalTextView;
    // Each assignment stores its parameter under the same name. An argument passed in the wrong
    // position upstream is not caught here; it just lands in the wrong field.
    this.dataRenewalUnlimitedTextView = dataRenewalUnlimitedTextView;
    this.headerLayout = headerLayout;
    this.hotSpotDiv = hotSpotDiv;
    this.hotSpotLabel = hotSpotLabel;
    this.lbFreeCanadaLayout = lbFreeCanadaLayout;
    this.lbFreeCanadaRoaming = lbFreeCanadaRoaming;
    this.lblWallet = lblWallet;
    this.makePaymentLayout = makePaymentLayout;
    this.memberAvatar = memberAvatar;
    this.memberDataOverview = memberDataOverview;
    this.memberInitial = memberInitial;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.memberSuspendedWarning = memberSuspendedWarning;
    this.memberSuspendedWarningText = memberSuspendedWarningText;
    this.memberSuspendedWarningTitle = memberSuspendedWarningTitle;
    this.membersRecyclerView = membersRecyclerView;
    this.moreButton = moreButton;
    this.myPlanCardContinueButton = myPlanCardContinueButton;
    this.myPlanCardWarning = myPlanCardWarning;
    this.myPlanCardWarningButton = myPlanCardWarningButton;
    this.myPlanCardWarningTitle = myPlanCardWarningTitle;
    this.myPlanCardWarningTitleNoIcon = myPlanCardWarningTitleNoIcon;
    this.nextPaymentLayout = nextPaymentLayout;
    this.nextPlanCalloutText = nextPlanCalloutText;
    this.nextPlanDuration = nextPlanDuration;
    this.nextPlanDurationLayout = nextPlanDurationLayout;
    this.nextPlanEditButton = nextPlanEditButton;
    this.nextPlanLayout = nextPlanLayout;
    this.nextPlanName = nextPlanName;
    this.nextPlanPaymentDetails = nextPlanPaymentDetails;
    this.nextPlanPaymentLabel = nextPlanPaymentLabel;
    this.nextPlanTitle = nextPlanTitle;
    this.paidAlreadyLayout = paidAlreadyLayout;
    this.paidAlreadyText = paidAlreadyText;
    this.payNowButton = payNowButton;
    this.payNowLayout = payNowLayout;
    this.payNowText = payNowText;
    this.paymentAmountDue = paymentAmountDue;
    this.paymentAmountDueLayout = paymentAmountDueLayout;
    this.paymentDetailsAmount = paymentDetailsAmount;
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
    this.paymentDetailsRenewalBalance = paymentDetailsRenewalBalance;
    this.paymentDetailsRenewalLabel = paymentDetailsRenewalLabel;
    this.planLayout = planLayout;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.remainingTextView = remainingTextView;
    this.scrollView2 = scrollView2;
    this.step1Details = step1Details;
    this.step1Icon = step1Icon;
    this.step2Details = step2Details;
    this.step2Icon = step2Icon;
    this.step3Details = step3Details;
    this.step3Icon = step3Icon;
    this.step4Details = step4Details;
    this.step4Icon = step4Icon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vlFreeCanadaRoaming = vlFreeCanadaRoaming;
    this.vlHotSpot = vlHotSpot;
    this.walletAmountTextView = walletAmountTextView;
    // Last assignment. Adding a view to this class takes edits in five places kept in step: the
    // field, a constructor parameter, this assignment block, a lookup in bind and an argument in
    // the bind call.
    this.walletTextViewLabel = walletTextViewLabel;
  }

  /**
   * Returns the stored root as CoordinatorLayout, which narrows the View return type declared by
   * ViewBinding so callers need no cast. This is the same object bind received, and the same
   * object that inflate attached to a parent when it was asked to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request. With no parent, the layout_ attributes on the root
   * element produce no LayoutParams, so the container the caller later adds the root to decides
   * its size.
   */
  @NonNull
  public static FragmentMultilineFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply the future parent so the root's layout_ attributes are resolved against
   * it. attachToParent controls whether the root is also added to that parent before binding.
   */
  @NonNull
  public static FragmentMultilineFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater.inflate returns the parent
    // instead of the new view, and bind must receive the inflated root. The parent is still passed
    // so that the root's layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_multiline_family_member, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException. Callers that ask for attaching must therefore also pass a parent.
    if (attachToParent) {
      // Attaching happens before bind. The lookups only search below root, so whether root already
      // has a parent does not change which views are found.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing id surfaces through bind's exception on every
    // inflation path, with no partial binding returned.
    return bind(root);
  }

  /**
   * Expects the root of a tree built from this layout, not one of its children. The constructor
   * call casts the given view to CoordinatorLayout, and every lookup searches only below it. bind
   * only reads the tree, so calling it twice on the same root yields two bindings that point at
   * the same views.
   */
  @NonNull
  public static FragmentMultilineFamilyMemberBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first one not found is reported below.
    int id;
    // A labelled block rather than a method per lookup. Any break lands just after the block with
    // id still set to the failing lookup, while full success returns from inside the block and
    // never reaches the throw.
    missingId: {
      // id is assigned before every lookup, not after, so at the moment of a break it names the
      // view that was just searched for and not found.
      id = R.id.activePlanCalloutText;
      // findChildViewById is generic and the result is cast to the declared type on assignment. An
      // id present with the wrong widget class therefore throws ClassCastException here and never
      // reaches the missing-view message.
      TextView activePlanCalloutText = ViewBindings.findChildViewById(rootView, id);
      if (activePlanCalloutText == null) {
        break missingId;
      }

      // Lookups run in the same case-sensitive alphabetical order as the fields. If both dataLabel
      // and toolbar were absent, dataLabel is checked first, so the message names only dataLabel;
      // once that id exists, the next run reports toolbar.
      id = R.id.activePlanDuration;
      TextView activePlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (activePlanDuration == null) {
        break missingId;
      }

      id = R.id.activePlanDurationLayout;
      LinearLayout activePlanDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activePlanDurationLayout == null) {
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

      id = R.id.activePlanExpirationLayout;
      LinearLayout activePlanExpirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activePlanExpirationLayout == null) {
        break missingId;
      }

      id = R.id.activePlanName;
      TextView activePlanName = ViewBindings.findChildViewById(rootView, id);
      if (activePlanName == null) {
        break missingId;
      }

      id = R.id.activePlanPaymentLabel;
      TextView activePlanPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (activePlanPaymentLabel == null) {
        break missingId;
      }

      id = R.id.activePlanTitle;
      TextView activePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (activePlanTitle == null) {
        break missingId;
      }

      // Ordering is by character code, so uppercase letters sort before lowercase. That is why
      // appBarLayout follows activePlanTitle here, since the p of app sorts after the c of act.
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

      id = R.id.bblLayout;
      LinearLayout bblLayout = ViewBindings.findChildViewById(rootView, id);
      if (bblLayout == null) {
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

      id = R.id.buttonAddCanadaData;
      AppCompatTextView buttonAddCanadaData = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCanadaData == null) {
        break missingId;
      }

      id = R.id.buttonAddData;
      AppCompatTextView buttonAddData = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddData == null) {
        break missingId;
      }

      id = R.id.buttonData;
      AppCompatButton buttonData = ViewBindings.findChildViewById(rootView, id);
      if (buttonData == null) {
        break missingId;
      }

      id = R.id.buttonPlan;
      AppCompatButton buttonPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlan == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The declared type is the project's own collapsing toolbar class, so the cast on assignment
      // requires that exact class, or a subclass of it, under this id.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.contractDiscountContainer;
      LinearLayout contractDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractDiscountContainer == null) {
        break missingId;
      }

      id = R.id.contractPaidAlreadyLayout;
      LinearLayout contractPaidAlreadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPaidAlreadyLayout == null) {
        break missingId;
      }

      id = R.id.contractPaidAlreadyText;
      TextView contractPaidAlreadyText = ViewBindings.findChildViewById(rootView, id);
      if (contractPaidAlreadyText == null) {
        break missingId;
      }

      id = R.id.contractPayNowButton;
      AppCompatButton contractPayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPayNowButton == null) {
        break missingId;
      }

      id = R.id.contractPayNowLayout;
      LinearLayout contractPayNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPayNowLayout == null) {
        break missingId;
      }

      id = R.id.contractPayNowText;
      TextView contractPayNowText = ViewBindings.findChildViewById(rootView, id);
      if (contractPayNowText == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentAmountDue;
      TextView contractPlanPaymentAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentAmountDue == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentAmountDueLayout;
      LinearLayout contractPlanPaymentAmountDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentAmountDueLayout == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetails;
      LinearLayout contractPlanPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetails == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsAmount;
      TextView contractPlanPaymentDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsAmount == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsButton;
      ImageView contractPlanPaymentDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsButton == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsClickableLayout;
      LinearLayout contractPlanPaymentDetailsClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsClickableLayout == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount1;
      LinearLayout contractPlanPaymentDetailsDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount1 == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount1Text;
      TextView contractPlanPaymentDetailsDiscount1Text = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount1Text == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount1Value;
      TextView contractPlanPaymentDetailsDiscount1Value = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount1Value == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount2;
      LinearLayout contractPlanPaymentDetailsDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount2 == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount2Text;
      TextView contractPlanPaymentDetailsDiscount2Text = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount2Text == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount2Value;
      TextView contractPlanPaymentDetailsDiscount2Value = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount2Value == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount3;
      LinearLayout contractPlanPaymentDetailsDiscount3 = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount3 == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount3Text;
      TextView contractPlanPaymentDetailsDiscount3Text = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount3Text == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsDiscount3Value;
      TextView contractPlanPaymentDetailsDiscount3Value = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsDiscount3Value == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsLayout;
      LinearLayout contractPlanPaymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsRenewalBalance;
      TextView contractPlanPaymentDetailsRenewalBalance = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsRenewalBalance == null) {
        break missingId;
      }

      id = R.id.contractPlanPaymentDetailsRenewalLabel;
      TextView contractPlanPaymentDetailsRenewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (contractPlanPaymentDetailsRenewalLabel == null) {
        break missingId;
      }

      id = R.id.currentPlanLayout;
      LinearLayout currentPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLayout == null) {
        break missingId;
      }

      id = R.id.dataAddDiv;
      // Declared as plain View, so this lookup can only fail by the id being absent. Any widget
      // placed under dataAddDiv satisfies it.
      View dataAddDiv = ViewBindings.findChildViewById(rootView, id);
      if (dataAddDiv == null) {
        break missingId;
      }

      id = R.id.dataCanadaAddDiv;
      View dataCanadaAddDiv = ViewBindings.findChildViewById(rootView, id);
      if (dataCanadaAddDiv == null) {
        break missingId;
      }

      id = R.id.dataLabel;
      AppCompatTextView dataLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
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

      id = R.id.dataRenewalUnlimitedTextView;
      AppCompatTextView dataRenewalUnlimitedTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRenewalUnlimitedTextView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hotSpotDiv;
      View hotSpotDiv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotDiv == null) {
        break missingId;
      }

      id = R.id.hotSpotLabel;
      AppCompatTextView hotSpotLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotLabel == null) {
        break missingId;
      }

      id = R.id.lbFreeCanadaLayout;
      LinearLayout lbFreeCanadaLayout = ViewBindings.findChildViewById(rootView, id);
      if (lbFreeCanadaLayout == null) {
        break missingId;
      }

      id = R.id.lbFreeCanadaRoaming;
      AppCompatTextView lbFreeCanadaRoaming = ViewBindings.findChildViewById(rootView, id);
      if (lbFreeCanadaRoaming == null) {
        break missingId;
      }

      // lbFreeCanadaLayout and lbFreeCanadaRoaming come before lblWallet because the uppercase F
      // has a lower character code than the lowercase l in the same position.
      id = R.id.lblWallet;
      AppCompatTextView lblWallet = ViewBindings.findChildViewById(rootView, id);
      if (lblWallet == null) {
        break missingId;
      }

      id = R.id.makePaymentLayout;
      LinearLayout makePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentLayout == null) {
        break missingId;
      }

      id = R.id.memberAvatar;
      AppCompatImageView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.memberDataOverview;
      ConstraintLayout memberDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (memberDataOverview == null) {
        break missingId;
      }

      id = R.id.memberInitial;
      TextView memberInitial = ViewBindings.findChildViewById(rootView, id);
      if (memberInitial == null) {
        break missingId;
      }

      id = R.id.memberName;
      AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberNumber;
      AppCompatTextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.memberSuspendedWarning;
      LinearLayout memberSuspendedWarning = ViewBindings.findChildViewById(rootView, id);
      if (memberSuspendedWarning == null) {
        break missingId;
      }

      id = R.id.memberSuspendedWarningText;
      TextView memberSuspendedWarningText = ViewBindings.findChildViewById(rootView, id);
      if (memberSuspendedWarningText == null) {
        break missingId;
      }

      id = R.id.memberSuspendedWarningTitle;
      TextView memberSuspendedWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSuspendedWarningTitle == null) {
        break missingId;
      }

      // Comes after memberSuspendedWarningTitle because the uppercase S in memberSuspended sorts
      // before the lowercase s in members. With both this and memberAvatar absent, memberAvatar is
      // the one reported.
      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.myPlanCardContinueButton;
      AppCompatButton myPlanCardContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardContinueButton == null) {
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

      id = R.id.nextPaymentLayout;
      LinearLayout nextPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentLayout == null) {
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

      id = R.id.nextPlanPaymentDetails;
      LinearLayout nextPlanPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanPaymentDetails == null) {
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

      id = R.id.paidAlreadyLayout;
      LinearLayout paidAlreadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidAlreadyLayout == null) {
        break missingId;
      }

      id = R.id.paidAlreadyText;
      TextView paidAlreadyText = ViewBindings.findChildViewById(rootView, id);
      if (paidAlreadyText == null) {
        break missingId;
      }

      id = R.id.payNowButton;
      AppCompatButton payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.payNowLayout;
      LinearLayout payNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNowLayout == null) {
        break missingId;
      }

      id = R.id.payNowText;
      TextView payNowText = ViewBindings.findChildViewById(rootView, id);
      if (payNowText == null) {
        break missingId;
      }

      id = R.id.paymentAmountDue;
      TextView paymentAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDue == null) {
        break missingId;
      }

      id = R.id.paymentAmountDueLayout;
      LinearLayout paymentAmountDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDueLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailsAmount;
      TextView paymentDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsAmount == null) {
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

      id = R.id.paymentDetailsRenewalBalance;
      TextView paymentDetailsRenewalBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsRenewalBalance == null) {
        break missingId;
      }

      id = R.id.paymentDetailsRenewalLabel;
      TextView paymentDetailsRenewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsRenewalLabel == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      // The assignment casts the result to GaugeView, so a view of another class under this id
      // throws ClassCastException here rather than a missing-view error.
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.step1Details;
      AppCompatTextView step1Details = ViewBindings.findChildViewById(rootView, id);
      if (step1Details == null) {
        break missingId;
      }

      id = R.id.step1Icon;
      ImageView step1Icon = ViewBindings.findChildViewById(rootView, id);
      if (step1Icon == null) {
        break missingId;
      }

      id = R.id.step2Details;
      AppCompatTextView step2Details = ViewBindings.findChildViewById(rootView, id);
      if (step2Details == null) {
        break missingId;
      }

      id = R.id.step2Icon;
      ImageView step2Icon = ViewBindings.findChildViewById(rootView, id);
      if (step2Icon == null) {
        break missingId;
      }

      id = R.id.step3Details;
      AppCompatTextView step3Details = ViewBindings.findChildViewById(rootView, id);
      if (step3Details == null) {
        break missingId;
      }

      id = R.id.step3Icon;
      ImageView step3Icon = ViewBindings.findChildViewById(rootView, id);
      if (step3Icon == null) {
        break missingId;
      }

      id = R.id.step4Details;
      AppCompatTextView step4Details = ViewBindings.findChildViewById(rootView, id);
      if (step4Details == null) {
        break missingId;
      }

      id = R.id.step4Icon;
      ImageView step4Icon = ViewBindings.findChildViewById(rootView, id);
      if (step4Icon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Requires the androidx.appcompat Toolbar, the type the import names, so a layout using
      // android.widget.Toolbar under this id fails at this cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // The cast on assignment requires MintTitleCasingTextView, or a subclass of it, under
      // toolbarTitle.
      MintTitleCasingTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vlFreeCanadaRoaming;
      AppCompatTextView vlFreeCanadaRoaming = ViewBindings.findChildViewById(rootView, id);
      if (vlFreeCanadaRoaming == null) {
        break missingId;
      }

      id = R.id.vlHotSpot;
      AppCompatTextView vlHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (vlHotSpot == null) {
        break missingId;
      }

      id = R.id.walletAmountTextView;
      AppCompatTextView walletAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountTextView == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after this check means none of the 124 child ids produced a
      // break.
      id = R.id.walletTextViewLabel;
      AppCompatTextView walletTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTextViewLabel == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child has been found, so a wrong root
      // class is reported only once all ids are present. Arguments go in the constructor's
      // parameter order; they are matched by position, not by name.
      return new FragmentMultilineFamilyMemberBinding((CoordinatorLayout) rootView,
          activePlanCalloutText, activePlanDuration, activePlanDurationLayout,
          activePlanEditButton, activePlanExpiration, activePlanExpirationLayout, activePlanName,
          activePlanPaymentLabel, activePlanTitle, appBarLayout, backButton, bblLayout,
          broadbandLabelContainer, broadbandLabelLoader, buttonAddCanadaData, buttonAddData,
          buttonData, buttonPlan, collapsingToolbarLayout, contentView, contractDiscountContainer,
          contractPaidAlreadyLayout, contractPaidAlreadyText, contractPayNowButton,
          contractPayNowLayout, contractPayNowText, contractPlanPaymentAmountDue,
          contractPlanPaymentAmountDueLayout, contractPlanPaymentDetails,
          contractPlanPaymentDetailsAmount, contractPlanPaymentDetailsButton,
          contractPlanPaymentDetailsClickableLayout, contractPlanPaymentDetailsDiscount1,
          contractPlanPaymentDetailsDiscount1Text, contractPlanPaymentDetailsDiscount1Value,
          contractPlanPaymentDetailsDiscount2, contractPlanPaymentDetailsDiscount2Text,
          contractPlanPaymentDetailsDiscount2Value, contractPlanPaymentDetailsDiscount3,
          contractPlanPaymentDetailsDiscount3Text, contractPlanPaymentDetailsDiscount3Value,
          contractPlanPaymentDetailsLayout, contractPlanPaymentDetailsRenewalBalance,
          contractPlanPaymentDetailsRenewalLabel, currentPlanLayout, dataAddDiv, dataCanadaAddDiv,
          dataLabel, dataLayout, dataRemainingTextView, dataRenewalTextView,
          dataRenewalUnlimitedTextView, headerLayout, hotSpotDiv, hotSpotLabel,
          lbFreeCanadaLayout, lbFreeCanadaRoaming, lblWallet, makePaymentLayout, memberAvatar,
          memberDataOverview, memberInitial, memberName, memberNumber, memberSuspendedWarning,
          memberSuspendedWarningText, memberSuspendedWarningTitle, membersRecyclerView, moreButton,
          myPlanCardContinueButton, myPlanCardWarning, myPlanCardWarningButton,
          myPlanCardWarningTitle, myPlanCardWarningTitleNoIcon, nextPaymentLayout,
          nextPlanCalloutText, nextPlanDuration, nextPlanDurationLayout, nextPlanEditButton,
          nextPlanLayout, nextPlanName, nextPlanPaymentDetails, nextPlanPaymentLabel,
          nextPlanTitle, paidAlreadyLayout, paidAlreadyText, payNowButton, payNowLayout,
          payNowText, paymentAmountDue, paymentAmountDueLayout, paymentDetailsAmount,
          paymentDetailsButton, paymentDetailsClickableLayout, paymentDetailsDiscount1,
          paymentDetailsDiscount1Text, paymentDetailsDiscount1Value, paymentDetailsDiscount2,
          paymentDetailsDiscount2Text, paymentDetailsDiscount2Value, paymentDetailsDiscount3,
          paymentDetailsDiscount3Text, paymentDetailsDiscount3Value, paymentDetailsLayout,
          paymentDetailsRenewalBalance, paymentDetailsRenewalLabel, planLayout,
          remainingDataGaugeView, remainingTextView, scrollView2, step1Details, step1Icon,
          step2Details, step2Icon, step3Details, step3Icon, step4Details, step4Icon, toolbar,
          toolbarTitle, vlFreeCanadaRoaming, vlHotSpot, walletAmountTextView, walletTextViewLabel);
    }
    // Reached only through a break, when id holds the first absent view. getResourceName turns it
    // into the full name in the form package:type/entry, so the message names the exact id to add
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that full name. A caller catching a different
    // exception type will not intercept it, and no binding object exists in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
