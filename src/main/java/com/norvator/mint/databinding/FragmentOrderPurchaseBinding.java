/*
 * Gives typed access to the views of the fragment_order_purchase layout, so callers use fields
 * instead of calling findViewById. Either inflate overload inflates that layout and passes the new
 * root to bind. bind looks up every required child id, in the order the fields are declared, and
 * hands the results by position to the constructor. It throws as soon as one id is absent and
 * names that id in the message, so a binding built by bind has every view field set. The root view
 * must be a CoordinatorLayout, and every field is final once the constructor has run.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Every field below is public and final. Apart from rootView, bind fills each one from the child
 * whose R.id entry has the same name as the field. A field's declared type is the class that child
 * must have for bind to succeed.
 */
public final class FragmentOrderPurchaseBinding implements ViewBinding {
  /**
   * The layout's root, cast to CoordinatorLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound from R.id.appBarLayout, the first id bind checks, so if it is absent it is reported
   * before any other missing view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * AppCompatButton from R.id.buttonAddPaymentMethod; this class only holds the reference and
   * attaches no listener to it.
   */
  @NonNull
  public final AppCompatButton buttonAddPaymentMethod;

  /**
   * AppCompatButton from R.id.buttonContinue; it shares its type with buttonAddPaymentMethod, so
   * swapping those two constructor arguments would still compile.
   */
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Typed as TitleCasedCollapsingToolbarLayout, so the view at R.id.collapsingToolbarLayout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * LinearLayout from R.id.contentView; bind checks only that it exists and what type it has, not
   * where it sits in the hierarchy.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * AppCompatTextView from R.id.customerEmail; the binding sets no text, so it shows whatever the
   * layout or a caller puts there.
   */
  @NonNull
  public final AppCompatTextView customerEmail;

  /**
   * LinearLayout from R.id.customerInfoCard; visibility and contents are left to callers.
   */
  @NonNull
  public final LinearLayout customerInfoCard;

  /**
   * AppCompatTextView from R.id.customerName.
   */
  @NonNull
  public final AppCompatTextView customerName;

  /**
   * Declared as AppCompatTextView, not a button; any click handling a caller adds goes on this
   * text view.
   */
  @NonNull
  public final AppCompatTextView editCustomerInfo;

  /**
   * AppCompatTextView from R.id.editPaymentMethod, typed the same way as editCustomerInfo and
   * editShipping.
   */
  @NonNull
  public final AppCompatTextView editPaymentMethod;

  /**
   * AppCompatTextView from R.id.editShipping.
   */
  @NonNull
  public final AppCompatTextView editShipping;

  /**
   * AppCompatTextView from R.id.freeESIMTitle; the id name is used as it stands.
   */
  @NonNull
  public final AppCompatTextView freeESIMTitle;

  /**
   * LinearLayout from R.id.noPaymentLayout; it is required even when a payment method exists,
   * because bind does no conditional lookups.
   */
  @NonNull
  public final LinearLayout noPaymentLayout;

  /**
   * AppCompatTextView from R.id.noPaymentMethodTitle.
   */
  @NonNull
  public final AppCompatTextView noPaymentMethodTitle;

  /**
   * The only child field typed plain TextView rather than AppCompatTextView, so any TextView
   * subclass at R.id.noPaymentText is accepted.
   */
  @NonNull
  public final TextView noPaymentText;

  /**
   * AppCompatTextView from R.id.orderNameLabel.
   */
  @NonNull
  public final AppCompatTextView orderNameLabel;

  /**
   * LinearLayout from R.id.orderShippingOverview.
   */
  @NonNull
  public final LinearLayout orderShippingOverview;

  /**
   * AppCompatTextView from R.id.orderSubtitle.
   */
  @NonNull
  public final AppCompatTextView orderSubtitle;

  /**
   * LinearLayout from R.id.orderSummaryOverview; a separate id from purchaseSummaryOverview, and
   * both are required.
   */
  @NonNull
  public final LinearLayout orderSummaryOverview;

  /**
   * LinearLayout from R.id.orderSummaryOverviewPlanCost.
   */
  @NonNull
  public final LinearLayout orderSummaryOverviewPlanCost;

  /**
   * LinearLayout from R.id.orderSummaryOverviewRecovery.
   */
  @NonNull
  public final LinearLayout orderSummaryOverviewRecovery;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewRecoveryTitle.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewRecoveryTitle;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewRecoveryValue.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewRecoveryValue;

  /**
   * LinearLayout from R.id.orderSummaryOverviewShipping; the purchaseSummary group has no field of
   * this name, only its title and value text views.
   */
  @NonNull
  public final LinearLayout orderSummaryOverviewShipping;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewShippingTitle.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewShippingTitle;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewShippingValue.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewShippingValue;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewStarterKitValue.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewStarterKitValue;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewSubtotal, distinct from the LinearLayout
   * orderSummarySubtotal.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewSubtotal;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewSubtotalValue.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewSubtotalValue;

  /**
   * LinearLayout from R.id.orderSummaryOverviewTotal.
   */
  @NonNull
  public final LinearLayout orderSummaryOverviewTotal;

  /**
   * LinearLayout from R.id.orderSummaryOverviewTotalTax.
   */
  @NonNull
  public final LinearLayout orderSummaryOverviewTotalTax;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewTotalTaxTitle.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewTotalTaxTitle;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewTotalTaxValue.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewTotalTaxValue;

  /**
   * AppCompatTextView from R.id.orderSummaryOverviewTotalValue.
   */
  @NonNull
  public final AppCompatTextView orderSummaryOverviewTotalValue;

  /**
   * LinearLayout from R.id.orderSummarySubtotal; despite the similar name, it is a layout and not
   * a text view like orderSummaryOverviewSubtotal.
   */
  @NonNull
  public final LinearLayout orderSummarySubtotal;

  /**
   * AppCompatTextView from R.id.orderTotalTitle, a different id from totalTitle.
   */
  @NonNull
  public final AppCompatTextView orderTotalTitle;

  /**
   * LinearLayout from R.id.paymentMethodCard.
   */
  @NonNull
  public final LinearLayout paymentMethodCard;

  /**
   * AppCompatTextView from R.id.paymentMethodExpiryText; the binding does no formatting, and
   * callers supply any text.
   */
  @NonNull
  public final AppCompatTextView paymentMethodExpiryText;

  /**
   * AppCompatTextView from R.id.paymentMethodOverviewTitle.
   */
  @NonNull
  public final AppCompatTextView paymentMethodOverviewTitle;

  /**
   * AppCompatTextView from R.id.productNameLabel.
   */
  @NonNull
  public final AppCompatTextView productNameLabel;

  /**
   * AppCompatTextView from R.id.productTitleTextView.
   */
  @NonNull
  public final AppCompatTextView productTitleTextView;

  /**
   * LinearLayout from R.id.purchaseBillingAddressOverview.
   */
  @NonNull
  public final LinearLayout purchaseBillingAddressOverview;

  /**
   * AppCompatTextView from R.id.purchaseBillingAddressOverviewCity.
   */
  @NonNull
  public final AppCompatTextView purchaseBillingAddressOverviewCity;

  /**
   * One of three AppCompatImageView fields, together with purchasePaymentOverviewEditImage and
   * purchaseShippingAddreOverviewEditImage.
   */
  @NonNull
  public final AppCompatImageView purchaseBillingAddressOverviewEditImage;

  /**
   * AppCompatTextView from R.id.purchaseBillingAddressOverviewStreet.
   */
  @NonNull
  public final AppCompatTextView purchaseBillingAddressOverviewStreet;

  /**
   * AppCompatTextView from R.id.purchaseBillingAddressTitle.
   */
  @NonNull
  public final AppCompatTextView purchaseBillingAddressTitle;

  /**
   * LinearLayout from R.id.purchasePaymentOverview.
   */
  @NonNull
  public final LinearLayout purchasePaymentOverview;

  /**
   * AppCompatImageView from R.id.purchasePaymentOverviewEditImage.
   */
  @NonNull
  public final AppCompatImageView purchasePaymentOverviewEditImage;

  /**
   * AppCompatTextView from R.id.purchasePaymentOverviewSubtitle.
   */
  @NonNull
  public final AppCompatTextView purchasePaymentOverviewSubtitle;

  /**
   * AppCompatTextView from R.id.purchasePaymentOverviewTitle.
   */
  @NonNull
  public final AppCompatTextView purchasePaymentOverviewTitle;

  /**
   * AppCompatTextView from R.id.purchasePaymentTitle, separate from purchasePaymentOverviewTitle.
   */
  @NonNull
  public final AppCompatTextView purchasePaymentTitle;

  /**
   * One of two AppCompatImageButton fields; the other is termsButton.
   */
  @NonNull
  public final AppCompatImageButton purchaseProductCollapsedBackButton;

  /**
   * LinearLayout from R.id.purchaseProductOverview.
   */
  @NonNull
  public final LinearLayout purchaseProductOverview;

  /**
   * AppCompatTextView from R.id.purchaseProductOverviewData.
   */
  @NonNull
  public final AppCompatTextView purchaseProductOverviewData;

  /**
   * AppCompatTextView from R.id.purchaseProductOverviewMinutes.
   */
  @NonNull
  public final AppCompatTextView purchaseProductOverviewMinutes;

  /**
   * AppCompatTextView from R.id.purchaseProductOverviewSms.
   */
  @NonNull
  public final AppCompatTextView purchaseProductOverviewSms;

  /**
   * AppCompatTextView from R.id.purchaseProductOverviewTitle.
   */
  @NonNull
  public final AppCompatTextView purchaseProductOverviewTitle;

  /**
   * AppCompatTextView from R.id.purchaseProductSubtitle.
   */
  @NonNull
  public final AppCompatTextView purchaseProductSubtitle;

  /**
   * AppCompatImageView from R.id.purchaseShippingAddreOverviewEditImage; the field, the local in
   * bind and the R.id entry all use this exact spelling.
   */
  @NonNull
  public final AppCompatImageView purchaseShippingAddreOverviewEditImage;

  /**
   * LinearLayout from R.id.purchaseShippingAddressOverview.
   */
  @NonNull
  public final LinearLayout purchaseShippingAddressOverview;

  /**
   * AppCompatTextView from R.id.purchaseShippingAddressOverviewCity.
   */
  @NonNull
  public final AppCompatTextView purchaseShippingAddressOverviewCity;

  /**
   * AppCompatTextView from R.id.purchaseShippingAddressOverviewName; the billing group has no
   * matching name field.
   */
  @NonNull
  public final AppCompatTextView purchaseShippingAddressOverviewName;

  /**
   * AppCompatTextView from R.id.purchaseShippingAddressOverviewStreet.
   */
  @NonNull
  public final AppCompatTextView purchaseShippingAddressOverviewStreet;

  /**
   * AppCompatTextView from R.id.purchaseShippingAddressTitle.
   */
  @NonNull
  public final AppCompatTextView purchaseShippingAddressTitle;

  /**
   * AppCompatTextView from R.id.purchaseSummaryDeliveryOverviewText.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryDeliveryOverviewText;

  /**
   * LinearLayout from R.id.purchaseSummaryOverview.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverview;

  /**
   * The only ProgressBar field; showing or hiding it is left to callers.
   */
  @NonNull
  public final ProgressBar purchaseSummaryOverviewLoader;

  /**
   * LinearLayout from R.id.purchaseSummaryOverviewPlanCost.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverviewPlanCost;

  /**
   * LinearLayout from R.id.purchaseSummaryOverviewRecovery.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverviewRecovery;

  /**
   * LinearLayout from R.id.purchaseSummaryOverviewRecovery1, a separate required id next to
   * purchaseSummaryOverviewRecovery.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverviewRecovery1;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewRecoveryTitle.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewRecoveryTitle;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewRecoveryValue.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewRecoveryValue;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewShippingTitle.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewShippingTitle;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewShippingValue.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewShippingValue;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewStarterKitValue.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewStarterKitValue;

  /**
   * LinearLayout from R.id.purchaseSummaryOverviewTotal.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverviewTotal;

  /**
   * LinearLayout from R.id.purchaseSummaryOverviewTotalTax.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverviewTotalTax;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewTotalTaxTitle.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalTaxTitle;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewTotalTaxValue.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalTaxValue;

  /**
   * AppCompatTextView from R.id.purchaseSummaryOverviewTotalValue.
   */
  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalValue;

  /**
   * AppCompatTextView from R.id.shippingAddressOverviewCity, distinct from
   * purchaseShippingAddressOverviewCity.
   */
  @NonNull
  public final AppCompatTextView shippingAddressOverviewCity;

  /**
   * AppCompatTextView from R.id.shippingAddressOverviewStreet, distinct from
   * purchaseShippingAddressOverviewStreet.
   */
  @NonNull
  public final AppCompatTextView shippingAddressOverviewStreet;

  /**
   * LinearLayout from R.id.shippingCard.
   */
  @NonNull
  public final LinearLayout shippingCard;

  /**
   * AppCompatTextView from R.id.shippingDeliveryOverviewText.
   */
  @NonNull
  public final AppCompatTextView shippingDeliveryOverviewText;

  /**
   * AppCompatTextView from R.id.summaryTitle.
   */
  @NonNull
  public final AppCompatTextView summaryTitle;

  /**
   * RecyclerView from R.id.taxView; this class assigns it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView taxView;

  /**
   * RecyclerView from R.id.taxView1, a second required list separate from taxView.
   */
  @NonNull
  public final RecyclerView taxView1;

  /**
   * AppCompatImageButton from R.id.termsButton.
   */
  @NonNull
  public final AppCompatImageButton termsButton;

  /**
   * LinearLayout from R.id.termsLayout.
   */
  @NonNull
  public final LinearLayout termsLayout;

  /**
   * AppCompatTextView from R.id.termsText.
   */
  @NonNull
  public final AppCompatTextView termsText;

  /**
   * AppCompatTextView from R.id.totalTitle, the last field and the last id bind checks.
   */
  @NonNull
  public final AppCompatTextView totalTitle;

  public FragmentOrderPurchaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonAddPaymentMethod,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView customerEmail,
      @NonNull LinearLayout customerInfoCard, @NonNull AppCompatTextView customerName,
      @NonNull AppCompatTextView editCustomerInfo, @NonNull AppCompatTextView editPaymentMethod,
      @NonNull AppCompatTextView editShipping, @NonNull AppCompatTextView freeESIMTitle,
      @NonNull LinearLayout noPaymentLayout, @NonNull AppCompatTextView noPaymentMethodTitle,
      @NonNull TextView noPaymentText, @NonNull AppCompatTextView orderNameLabel,
      @NonNull LinearLayout orderShippingOverview, @NonNull AppCompatTextView orderSubtitle,
      @NonNull LinearLayout orderSummaryOverview, @NonNull LinearLayout orderSummaryOverviewPlanCost,
      @NonNull LinearLayout orderSummaryOverviewRecovery,
      @NonNull AppCompatTextView orderSummaryOverviewRecoveryTitle,
      @NonNull AppCompatTextView orderSummaryOverviewRecoveryValue,
      @NonNull LinearLayout orderSummaryOverviewShipping,
      @NonNull AppCompatTextView orderSummaryOverviewShippingTitle,
      @NonNull AppCompatTextView orderSummaryOverviewShippingValue,
      @NonNull AppCompatTextView orderSummaryOverviewStarterKitValue,
      @NonNull AppCompatTextView orderSummaryOverviewSubtotal,
      @NonNull AppCompatTextView orderSummaryOverviewSubtotalValue,
      @NonNull LinearLayout orderSummaryOverviewTotal,
      @NonNull LinearLayout orderSummaryOverviewTotalTax,
      @NonNull AppCompatTextView orderSummaryOverviewTotalTaxTitle,
      @NonNull AppCompatTextView orderSummaryOverviewTotalTaxValue,
      @NonNull AppCompatTextView orderSummaryOverviewTotalValue,
      @NonNull LinearLayout orderSummarySubtotal, @NonNull AppCompatTextView orderTotalTitle,
      @NonNull LinearLayout paymentMethodCard,
      @NonNull AppCompatTextView paymentMethodExpiryText,
      @NonNull AppCompatTextView paymentMethodOverviewTitle,
      @NonNull AppCompatTextView productNameLabel,
      @NonNull AppCompatTextView productTitleTextView,
      @NonNull LinearLayout purchaseBillingAddressOverview,
      @NonNull AppCompatTextView purchaseBillingAddressOverviewCity,
      @NonNull AppCompatImageView purchaseBillingAddressOverviewEditImage,
      @NonNull AppCompatTextView purchaseBillingAddressOverviewStreet,
      @NonNull AppCompatTextView purchaseBillingAddressTitle,
      @NonNull LinearLayout purchasePaymentOverview,
      @NonNull AppCompatImageView purchasePaymentOverviewEditImage,
      @NonNull AppCompatTextView purchasePaymentOverviewSubtitle,
      @NonNull AppCompatTextView purchasePaymentOverviewTitle,
      @NonNull AppCompatTextView purchasePaymentTitle,
      @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
      @NonNull LinearLayout purchaseProductOverview,
      @NonNull AppCompatTextView purchaseProductOverviewData,
      @NonNull AppCompatTextView purchaseProductOverviewMinutes,
      @NonNull AppCompatTextView purchaseProductOverviewSms,
      @NonNull AppCompatTextView purchaseProductOverviewTitle,
      @NonNull AppCompatTextView purchaseProductSubtitle,
      @NonNull AppCompatImageView purchaseShippingAddreOverviewEditImage,
      @NonNull LinearLayout purchaseShippingAddressOverview,
      @NonNull AppCompatTextView purchaseShippingAddressOverviewCity,
      @NonNull AppCompatTextView purchaseShippingAddressOverviewName,
      @NonNull AppCompatTextView purchaseShippingAddressOverviewStreet,
      @NonNull AppCompatTextView purchaseShippingAddressTitle,
      @NonNull AppCompatTextView purchaseSummaryDeliveryOverviewText,
      @NonNull LinearLayout purchaseSummaryOverview,
      @NonNull ProgressBar purchaseSummaryOverviewLoader,
      @NonNull LinearLayout purchaseSummaryOverviewPlanCost,
      @NonNull LinearLayout purchaseSummaryOverviewRecovery,
      @NonNull LinearLayout purchaseSummaryOverviewRecovery1,
      @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryValue,
      @NonNull AppCompatTextView purchaseSummaryOverviewShippingTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewShippingValue,
      @NonNull AppCompatTextView purchaseSummaryOverviewStarterKitValue,
      @NonNull LinearLayout purchaseSummaryOverviewTotal,
      @NonNull LinearLayout purchaseSummaryOverviewTotalTax,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxValue,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalValue,
      @NonNull AppCompatTextView shippingAddressOverviewCity,
      @NonNull AppCompatTextView shippingAddressOverviewStreet,
      @NonNull LinearLayout shippingCard, @NonNull AppCompatTextView shippingDeliveryOverviewText,
      @NonNull AppCompatTextView summaryTitle, @NonNull RecyclerView taxView,
      @NonNull RecyclerView taxView1, @NonNull AppCompatImageButton termsButton,
      @NonNull LinearLayout termsLayout, @NonNull AppCompatTextView termsText,
      @NonNull AppCompatTextView totalTitle) {
    // Each assignment copies a reference, so the binding and the inflated view tree share the same
    // view objects, and changes made through a field show on screen.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.customerEmail = customerEmail;
    this.customerInfoCard = customerInfoCard;
    this.customerName = customerName;
    this.editCustomerInfo = editCustomerInfo;
    this.editPaymentMethod = editPaymentMethod;
    this.editShipping = editShipping;
    this.freeESIMTitle = freeESIMTitle;
    this.noPaymentLayout = noPaymentLayout;
    this.noPaymentMethodTitle = noPaymentMethodTitle;
    this.noPaymentText = noPaymentText;
    this.orderNameLabel = orderNameLabel;
    this.orderShippingOverview = orderShippingOverview;
    this.orderSubtitle = orderSubtitle;
    this.orderSummaryOverview = orderSummaryOverview;
    this.orderSummaryOverviewPlanCost = orderSummaryOverviewPlanCost;
    this.orderSummaryOverviewRecovery = orderSummaryOverviewRecovery;
    this.orderSummaryOverviewRecoveryTitle = orderSummaryOverviewRecoveryTitle;
    this.orderSummaryOverviewRecoveryValue = orderSummaryOverviewRecoveryValue;
    this.orderSummaryOverviewShipping = orderSummaryOverviewShipping;
    this.orderSummaryOverviewShippingTitle = orderSummaryOverviewShippingTitle;
    this.orderSummaryOverviewShippingValue = orderSummaryOverviewShippingValue;
    this.orderSummaryOverviewStarterKitValue = orderSummaryOverviewStarterKitValue;
    this.orderSummaryOverviewSubtotal = orderSummaryOverviewSubtotal;
    this.orderSummaryOverviewSubtotalValue = orderSummaryOverviewSubtotalValue;
    this.orderSummaryOverviewTotal = orderSummaryOverviewTotal;
    this.orderSummaryOverviewTotalTax = orderSummaryOverviewTotalTax;
    this.orderSummaryOverviewTotalTaxTitle = orderSummaryOverviewTotalTaxTitle;
    this.orderSummaryOverviewTotalTaxValue = orderSummaryOverviewTotalTaxValue;
    this.orderSummaryOverviewTotalValue = orderSummaryOverviewTotalValue;
    this.orderSummarySubtotal = orderSummarySubtotal;
    this.orderTotalTitle = orderTotalTitle;
    this.paymentMethodCard = paymentMethodCard;
    this.paymentMethodExpiryText = paymentMethodExpiryText;
    this.paymentMethodOverviewTitle = paymentMethodOverviewTitle;
    this.productNameLabel = productNameLabel;
    this.productTitleTextView = productTitleTextView;
    this.purchaseBillingAddressOverview = purchaseBillingAddressOverview;
    this.purchaseBillingAddressOverviewCity = purchaseBillingAddressOverviewCity;
    this.purchaseBillingAddressOverviewEditImage = purchaseBillingAddressOverviewEditImage;
    this.purchaseBillingAddressOverviewStreet = purchaseBillingAddressOverviewStreet;
    this.purchaseBillingAddressTitle = purchaseBillingAddressTitle;
    this.purchasePaymentOverview = purchasePaymentOverview;
    this.purchasePaymentOverviewEditImage = purchasePaymentOverviewEditImage;
    this.purchasePaymentOverviewSubtitle = purchasePaymentOverviewSubtitle;
    this.purchasePaymentOverviewTitle = purchasePaymentOverviewTitle;
    this.purchasePaymentTitle = purchasePaymentTitle;
    this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
    this.purchaseProductOverview = purchaseProductOverview;
    this.purchaseProductOverviewData = purchaseProductOverviewData;
    this.purchaseProductOverviewMinutes = purchaseProductOverviewMinutes;
    this.purchaseProductOverviewSms = purchaseProductOverviewSms;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.purchaseProductSubtitle = purchaseProductSubtitle;
    this.purchaseShippingAddreOverviewEditImage = purchaseShippingAddreOverviewEditImage;
    this.purchaseShippingAddressOverview = purchaseShippingAddressOverview;
    this.purchaseShippingAddressOverviewCity = purchaseShippingAddressOverviewCity;
    this.purchaseShippingAddressOverviewName = purchaseShippingAddressOverviewName;
    this.purchaseShippingAddressOverviewStreet = purchaseShippingAddressOverviewStreet;
    this.purchaseShippingAddressTitle = purchaseShippingAddressTitle;
    this.purchaseSummaryDeliveryOverviewText = purchaseSummaryDeliveryOverviewText;
    this.purchaseSummaryOverview = purchaseSummaryOverview;
    this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
    this.purchaseSummaryOverviewPlanCost = purchaseSummaryOverviewPlanCost;
    this.purchaseSummaryOverviewRecovery = purchaseSummaryOverviewRecovery;
    this.purchaseSummaryOverviewRecovery1 = purchaseSummaryOverviewRecovery1;
    this.purchaseSummaryOverviewRecoveryTitle = purchaseSummaryOverviewRecoveryTitle;
    this.purchaseSummaryOverviewRecoveryValue = purchaseSummaryOverviewRecoveryValue;
    this.purchaseSummaryOverviewShippingTitle = purchaseSummaryOverviewShippingTitle;
    this.purchaseSummaryOverviewShippingValue = purchaseSummaryOverviewShippingValue;
    this.purchaseSummaryOverviewStarterKitValue = purchaseSummaryOverviewStarterKitValue;
    this.purchaseSummaryOverviewTotal = purchaseSummaryOverviewTotal;
    this.purchaseSummaryOverviewTotalTax = purchaseSummaryOverviewTotalTax;
    this.purchaseSummaryOverviewTotalTaxTitle = purchaseSummaryOverviewTotalTaxTitle;
    this.purchaseSummaryOverviewTotalTaxValue = purchaseSummaryOverviewTotalTaxValue;
    this.purchaseSummaryOverviewTotalValue = purchaseSummaryOverviewTotalValue;
    this.shippingAddressOverviewCity = shippingAddressOverviewCity;
    this.shippingAddressOverviewStreet = shippingAddressOverviewStreet;
    this.shippingCard = shippingCard;
    this.shippingDeliveryOverviewText = shippingDeliveryOverviewText;
    this.summaryTitle = summaryTitle;
    this.taxView = taxView;
    this.taxView1 = taxView1;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.totalTitle = totalTitle;
  }

  /**
   * Returns the CoordinatorLayout type rather than View, so callers can use coordinator methods
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no LayoutParams built from a
   * parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentOrderPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
   * parent instead of the new root when attachToRoot is true, and bind needs the root. A non-null
   * parent still lets the inflater build LayoutParams from the layout's layout_ attributes.
   */
  @NonNull
  public static FragmentOrderPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_purchase, parent, false);
    // The view is attached here, after inflation; if attachToParent is true with a null parent,
    // addView throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id shows up from bind as a NullPointerException, after the view has already
    // been inflated and, if asked, added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. It looks up each child under rootView
   * with ViewBindings.findChildViewById, in field declaration order. Example: if appBarLayout and
   * buttonAddPaymentMethod are found but buttonContinue is not, id holds R.id.buttonContinue at
   * the break, nothing after it is searched, and the message names buttonContinue's resource.
   */
  @NonNull
  public static FragmentOrderPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    // The labeled block lets each failed check jump to the error path with break. The success path
    // returns from inside the block, so code after the block runs only on failure.
    missingId: {
      // id is set before each lookup, so whichever check breaks leaves id naming the view it was
      // just searching for.
      id = R.id.appBarLayout;
      // The generic return type is inferred from this local variable, so a view of the wrong class
      // at this id throws ClassCastException here rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonAddPaymentMethod;
      AppCompatButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // This lookup succeeds only if the view at this id is a TitleCasedCollapsingToolbarLayout or
      // a subclass; another toolbar class throws ClassCastException before the null check is
      // reached.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customerEmail;
      AppCompatTextView customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerInfoCard;
      LinearLayout customerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoCard == null) {
        break missingId;
      }

      id = R.id.customerName;
      AppCompatTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.editCustomerInfo;
      AppCompatTextView editCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerInfo == null) {
        break missingId;
      }

      id = R.id.editPaymentMethod;
      AppCompatTextView editPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentMethod == null) {
        break missingId;
      }

      id = R.id.editShipping;
      AppCompatTextView editShipping = ViewBindings.findChildViewById(rootView, id);
      if (editShipping == null) {
        break missingId;
      }

      id = R.id.freeESIMTitle;
      AppCompatTextView freeESIMTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeESIMTitle == null) {
        break missingId;
      }

      id = R.id.noPaymentLayout;
      LinearLayout noPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentLayout == null) {
        break missingId;
      }

      id = R.id.noPaymentMethodTitle;
      AppCompatTextView noPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.noPaymentText;
      // Because this local is declared as TextView, the check here is looser than its neighbours':
      // an AppCompatTextView or any other TextView subclass at this id passes.
      TextView noPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentText == null) {
        break missingId;
      }

      id = R.id.orderNameLabel;
      AppCompatTextView orderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNameLabel == null) {
        break missingId;
      }

      id = R.id.orderShippingOverview;
      LinearLayout orderShippingOverview = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingOverview == null) {
        break missingId;
      }

      id = R.id.orderSubtitle;
      AppCompatTextView orderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSubtitle == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverview;
      LinearLayout orderSummaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverview == null) {
        break missingId;
      }

      // orderSummaryOverviewPlanCost and purchaseSummaryOverviewPlanCost are separate ids, so
      // finding one never stands in for the other.
      id = R.id.orderSummaryOverviewPlanCost;
      LinearLayout orderSummaryOverviewPlanCost = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewPlanCost == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewRecovery;
      LinearLayout orderSummaryOverviewRecovery = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewRecovery == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewRecoveryTitle;
      AppCompatTextView orderSummaryOverviewRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewRecoveryTitle == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewRecoveryValue;
      AppCompatTextView orderSummaryOverviewRecoveryValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewRecoveryValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewShipping;
      LinearLayout orderSummaryOverviewShipping = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewShipping == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewShippingTitle;
      AppCompatTextView orderSummaryOverviewShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewShippingTitle == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewShippingValue;
      AppCompatTextView orderSummaryOverviewShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewShippingValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewStarterKitValue;
      AppCompatTextView orderSummaryOverviewStarterKitValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewStarterKitValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewSubtotal;
      AppCompatTextView orderSummaryOverviewSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewSubtotal == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewSubtotalValue;
      AppCompatTextView orderSummaryOverviewSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewSubtotalValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewTotal;
      LinearLayout orderSummaryOverviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewTotal == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewTotalTax;
      LinearLayout orderSummaryOverviewTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewTotalTax == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewTotalTaxTitle;
      AppCompatTextView orderSummaryOverviewTotalTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewTotalTaxTitle == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewTotalTaxValue;
      AppCompatTextView orderSummaryOverviewTotalTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewTotalTaxValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryOverviewTotalValue;
      AppCompatTextView orderSummaryOverviewTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewTotalValue == null) {
        break missingId;
      }

      // Looked up as a LinearLayout; orderSummaryOverviewSubtotal, checked earlier, is a text view
      // under a different id.
      id = R.id.orderSummarySubtotal;
      LinearLayout orderSummarySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (orderSummarySubtotal == null) {
        break missingId;
      }

      id = R.id.orderTotalTitle;
      AppCompatTextView orderTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodCard;
      LinearLayout paymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCard == null) {
        break missingId;
      }

      id = R.id.paymentMethodExpiryText;
      AppCompatTextView paymentMethodExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodExpiryText == null) {
        break missingId;
      }

      id = R.id.paymentMethodOverviewTitle;
      AppCompatTextView paymentMethodOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodOverviewTitle == null) {
        break missingId;
      }

      id = R.id.productNameLabel;
      AppCompatTextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      AppCompatTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      // The billing address views start here and are all required, one after another, like every
      // other group.
      id = R.id.purchaseBillingAddressOverview;
      LinearLayout purchaseBillingAddressOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverview == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressOverviewCity;
      AppCompatTextView purchaseBillingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressOverviewEditImage;
      AppCompatImageView purchaseBillingAddressOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverviewEditImage == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressOverviewStreet;
      AppCompatTextView purchaseBillingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressTitle;
      AppCompatTextView purchaseBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverview;
      LinearLayout purchasePaymentOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverview == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverviewEditImage;
      AppCompatImageView purchasePaymentOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverviewEditImage == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverviewSubtitle;
      AppCompatTextView purchasePaymentOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverviewSubtitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverviewTitle;
      AppCompatTextView purchasePaymentOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverviewTitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentTitle;
      AppCompatTextView purchasePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentTitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductCollapsedBackButton;
      AppCompatImageButton purchaseProductCollapsedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductCollapsedBackButton == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverview;
      LinearLayout purchaseProductOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverview == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewData;
      AppCompatTextView purchaseProductOverviewData = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewData == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewMinutes;
      AppCompatTextView purchaseProductOverviewMinutes = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewMinutes == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewSms;
      AppCompatTextView purchaseProductOverviewSms = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewSms == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewTitle;
      AppCompatTextView purchaseProductOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewTitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductSubtitle;
      AppCompatTextView purchaseProductSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductSubtitle == null) {
        break missingId;
      }

      // Renaming this id in the layout means changing this R.id reference, the local, the field
      // and the constructor parameter together.
      id = R.id.purchaseShippingAddreOverviewEditImage;
      AppCompatImageView purchaseShippingAddreOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddreOverviewEditImage == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverview;
      LinearLayout purchaseShippingAddressOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverview == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverviewCity;
      AppCompatTextView purchaseShippingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverviewName;
      AppCompatTextView purchaseShippingAddressOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverviewName == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverviewStreet;
      AppCompatTextView purchaseShippingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressTitle;
      AppCompatTextView purchaseShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryDeliveryOverviewText;
      AppCompatTextView purchaseSummaryDeliveryOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryDeliveryOverviewText == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverview;
      LinearLayout purchaseSummaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverview == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewLoader;
      // The only ProgressBar lookup; switching the widget in the layout to another type means
      // changing this local, the field and the constructor parameter to match.
      ProgressBar purchaseSummaryOverviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewLoader == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCost;
      LinearLayout purchaseSummaryOverviewPlanCost = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCost == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRecovery;
      LinearLayout purchaseSummaryOverviewRecovery = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecovery == null) {
        break missingId;
      }

      // Required separately from purchaseSummaryOverviewRecovery just above; a layout with only
      // one of the two fails here or there.
      id = R.id.purchaseSummaryOverviewRecovery1;
      LinearLayout purchaseSummaryOverviewRecovery1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecovery1 == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRecoveryTitle;
      AppCompatTextView purchaseSummaryOverviewRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecoveryTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRecoveryValue;
      AppCompatTextView purchaseSummaryOverviewRecoveryValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecoveryValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewShippingTitle;
      AppCompatTextView purchaseSummaryOverviewShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewShippingTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewShippingValue;
      AppCompatTextView purchaseSummaryOverviewShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewShippingValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewStarterKitValue;
      AppCompatTextView purchaseSummaryOverviewStarterKitValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewStarterKitValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotal;
      LinearLayout purchaseSummaryOverviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotal == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalTax;
      LinearLayout purchaseSummaryOverviewTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalTax == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalTaxTitle;
      AppCompatTextView purchaseSummaryOverviewTotalTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalTaxTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalTaxValue;
      AppCompatTextView purchaseSummaryOverviewTotalTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalTaxValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalValue;
      AppCompatTextView purchaseSummaryOverviewTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalValue == null) {
        break missingId;
      }

      // These shipping ids differ from the purchaseShippingAddressOverview ids checked earlier,
      // and both sets must be present.
      id = R.id.shippingAddressOverviewCity;
      AppCompatTextView shippingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.shippingAddressOverviewStreet;
      AppCompatTextView shippingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.shippingCard;
      LinearLayout shippingCard = ViewBindings.findChildViewById(rootView, id);
      if (shippingCard == null) {
        break missingId;
      }

      id = R.id.shippingDeliveryOverviewText;
      AppCompatTextView shippingDeliveryOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (shippingDeliveryOverviewText == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      AppCompatTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.taxView;
      // taxView and taxView1 are separate ids, and both must exist; finding one does not satisfy
      // the other.
      RecyclerView taxView = ViewBindings.findChildViewById(rootView, id);
      if (taxView == null) {
        break missingId;
      }

      id = R.id.taxView1;
      RecyclerView taxView1 = ViewBindings.findChildViewById(rootView, id);
      if (taxView1 == null) {
        break missingId;
      }

      id = R.id.termsButton;
      AppCompatImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      // Last lookup; reaching the return below means every check before it found its view.
      AppCompatTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a root that is not a
      // CoordinatorLayout throws ClassCastException, not the missing-view message. The arguments
      // follow the constructor's parameter order, which matches field declaration order.
      return new FragmentOrderPurchaseBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonAddPaymentMethod, buttonContinue, collapsingToolbarLayout, contentView,
          customerEmail, customerInfoCard, customerName, editCustomerInfo, editPaymentMethod,
          editShipping, freeESIMTitle, noPaymentLayout, noPaymentMethodTitle, noPaymentText,
          orderNameLabel, orderShippingOverview, orderSubtitle, orderSummaryOverview,
          orderSummaryOverviewPlanCost, orderSummaryOverviewRecovery,
          orderSummaryOverviewRecoveryTitle, orderSummaryOverviewRecoveryValue,
          orderSummaryOverviewShipping, orderSummaryOverviewShippingTitle,
          orderSummaryOverviewShippingValue, orderSummaryOverviewStarterKitValue,
          orderSummaryOverviewSubtotal, orderSummaryOverviewSubtotalValue, orderSummaryOverviewTotal,
          orderSummaryOverviewTotalTax, orderSummaryOverviewTotalTaxTitle,
          orderSummaryOverviewTotalTaxValue, orderSummaryOverviewTotalValue, orderSummarySubtotal,
          orderTotalTitle, paymentMethodCard, paymentMethodExpiryText, paymentMethodOverviewTitle,
          productNameLabel, productTitleTextView, purchaseBillingAddressOverview,
          purchaseBillingAddressOverviewCity, purchaseBillingAddressOverviewEditImage,
          purchaseBillingAddressOverviewStreet, purchaseBillingAddressTitle, purchasePaymentOverview,
          purchasePaymentOverviewEditImage, purchasePaymentOverviewSubtitle,
          purchasePaymentOverviewTitle, purchasePaymentTitle, purchaseProductCollapsedBackButton,
          purchaseProductOverview, purchaseProductOverviewData, purchaseProductOverviewMinutes,
          purchaseProductOverviewSms, purchaseProductOverviewTitle, purchaseProductSubtitle,
          purchaseShippingAddreOverviewEditImage, purchaseShippingAddressOverview,
          purchaseShippingAddressOverviewCity, purchaseShippingAddressOverviewName,
          purchaseShippingAddressOverviewStreet, purchaseShippingAddressTitle,
          purchaseSummaryDeliveryOverviewText, purchaseSummaryOverview,
          purchaseSummaryOverviewLoader, purchaseSummaryOverviewPlanCost,
          purchaseSummaryOverviewRecovery, purchaseSummaryOverviewRecovery1,
          purchaseSummaryOverviewRecoveryTitle, purchaseSummaryOverviewRecoveryValue,
          purchaseSummaryOverviewShippingTitle, purchaseSummaryOverviewShippingValue,
          purchaseSummaryOverviewStarterKitValue, purchaseSummaryOverviewTotal,
          purchaseSummaryOverviewTotalTax, purchaseSummaryOverviewTotalTaxTitle,
          purchaseSummaryOverviewTotalTaxValue, purchaseSummaryOverviewTotalValue,
          shippingAddressOverviewCity, shippingAddressOverviewStreet, shippingCard,
          shippingDeliveryOverviewText, summaryTitle, taxView, taxView1, termsButton, termsLayout,
          termsText, totalTitle);
    }
    // Runs only when a break left the block; getResourceName turns the integer id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resource name appended; no partial
    // binding is returned, and the views found so far are dropped along with the locals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
