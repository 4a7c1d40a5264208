/*
 * Holds typed references to the CoordinatorLayout root and 47 descendant views of the
 * fragment_ecomm_order_purchase layout, so callers can use them without their own findViewById
 * calls. Both inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind can also be called on its own for a tree that was inflated elsewhere. bind looks up
 * each required id in turn. It either builds the binding from all of them or stops at the first id
 * it cannot find and throws, so a returned binding never has a null view field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * All fields are public and final and are set once by the constructor. A binding therefore always
 * refers to the tree it was built from and cannot be pointed at other views later.
 */
public final class FragmentEcommOrderPurchaseBinding implements ViewBinding {
  /**
   * Top of the view tree. bind fills it by casting the view it was given, and getRoot returns it
   * unchanged, so the caller reaches the whole tree through this one reference.
   */
  public final CoordinatorLayout rootView;

  /**
   * This field and each later view field hold the descendant of rootView whose id has the same
   * name as the field. bind fills them only after every lookup has returned non-null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Most text fields are AppCompatTextView, so the layout must declare that class or a subclass at
   * each of these ids. Any other class makes bind fail with ClassCastException during the lookup,
   * not with the missing-view message.
   */
  @NonNull
  public final AppCompatTextView billingAddressOverviewCity;

  @NonNull
  public final AppCompatTextView billingAddressOverviewStreet;

  @NonNull
  public final LinearLayout billingCard;

  @NonNull
  public final AppCompatButton buttonAddPaymentMethod;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Declared with a project class rather than a framework one, so the generic lookup in bind
   * returns it already typed as that class. A plain CollapsingToolbarLayout placed under this id
   * would fail the implicit cast in bind.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView customerEmail;

  @NonNull
  public final LinearLayout customerInfoCard;

  @NonNull
  public final AppCompatTextView customerName;

  @NonNull
  public final AppCompatTextView editBilling;

  @NonNull
  public final AppCompatTextView editCustomerInfo;

  @NonNull
  public final AppCompatTextView editPaymentMethod;

  @NonNull
  public final AppCompatTextView editShipping;

  @NonNull
  public final AppCompatTextView moneyBackGuaranteeTitle;

  @NonNull
  public final AppCompatTextView noPaymentMethodTitle;

  @NonNull
  public final AppCompatTextView orderNameLabel;

  @NonNull
  public final LinearLayout orderShippingOverview;

  @NonNull
  public final AppCompatTextView orderSubtitle;

  @NonNull
  public final LinearLayout orderSummaryOverview;

  @NonNull
  public final LinearLayout orderSummaryOverviewPlanCost;

  @NonNull
  public final LinearLayout orderSummaryOverviewRecovery;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewRecoveryTitle;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewRecoveryValue;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewShippingTitle;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewShippingValue;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewStarterKitValue;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewSubtotal;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewSubtotalValue;

  @NonNull
  public final LinearLayout orderSummaryOverviewTotal;

  @NonNull
  public final LinearLayout orderSummaryOverviewTotalTax;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewTotalTaxTitle;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewTotalTaxValue;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewTotalValue;

  @NonNull
  public final LinearLayout orderSummarySubtotal;

  @NonNull
  public final AppCompatTextView orderTotalTitle;

  @NonNull
  public final LinearLayout paymentMethodCard;

  @NonNull
  public final AppCompatTextView paymentMethodExpiryText;

  @NonNull
  public final AppCompatTextView paymentMethodOverviewTitle;

  @NonNull
  public final AppCompatImageButton purchaseProductCollapsedBackButton;

  @NonNull
  public final ProgressBar purchaseSummaryOverviewLoader;

  @NonNull
  public final AppCompatTextView shippingAddressOverviewCity;

  @NonNull
  public final AppCompatTextView shippingAddressOverviewStreet;

  @NonNull
  public final LinearLayout shippingCard;

  @NonNull
  public final AppCompatTextView shippingDeliveryOverviewText;

  /**
   * Held as a bare reference. The binding sets no adapter or any other state on it.
   */
  @NonNull
  public final RecyclerView taxView;

  public FragmentEcommOrderPurchaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView billingAddressOverviewCity,
      @NonNull AppCompatTextView billingAddressOverviewStreet, @NonNull LinearLayout billingCard,
      @NonNull AppCompatButton buttonAddPaymentMethod, @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView customerEmail,
      @NonNull LinearLayout customerInfoCard, @NonNull AppCompatTextView customerName,
      @NonNull AppCompatTextView editBilling, @NonNull AppCompatTextView editCustomerInfo,
      @NonNull AppCompatTextView editPaymentMethod, @NonNull AppCompatTextView editShipping,
      @NonNull AppCompatTextView moneyBackGuaranteeTitle,
      @NonNull AppCompatTextView noPaymentMethodTitle, @NonNull AppCompatTextView orderNameLabel,
      @NonNull LinearLayout orderShippingOverview, @NonNull AppCompatTextView orderSubtitle,
      @NonNull LinearLayout orderSummaryOverview,
      @NonNull LinearLayout orderSummaryOverviewPlanCost,
      @NonNull LinearLayout orderSummaryOverviewRecovery,
      @NonNull AppCompatTextView orderSummaryOverviewRecoveryTitle,
      @NonNull AppCompatTextView orderSummaryOverviewRecoveryValue,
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
      @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
      @NonNull ProgressBar purchaseSummaryOverviewLoader,
      @NonNull AppCompatTextView shippingAddressOverviewCity,
      @NonNull AppCompatTextView shippingAddressOverviewStreet, @NonNull LinearLayout shippingCard,
      @NonNull AppCompatTextView shippingDeliveryOverviewText,
      @NonNull RecyclerView taxView) {
    // Plain reference copies: the binding shares the view objects with the tree. Anything done
    // through a field acts on the views in the tree itself, and no view is duplicated.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.billingAddressOverviewCity = billingAddressOverviewCity;
    this.billingAddressOverviewStreet = billingAddressOverviewStreet;
    this.billingCard = billingCard;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.customerEmail = customerEmail;
    this.customerInfoCard = customerInfoCard;
    this.customerName = customerName;
    this.editBilling = editBilling;
    this.editCustomerInfo = editCustomerInfo;
    this.editPaymentMethod = editPaymentMethod;
    this.editShipping = editShipping;
    this.moneyBackGuaranteeTitle = moneyBackGuaranteeTitle;
    this.noPaymentMethodTitle = noPaymentMethodTitle;
    this.orderNameLabel = orderNameLabel;
    this.orderShippingOverview = orderShippingOverview;
    this.orderSubtitle = orderSubtitle;
    this.orderSummaryOverview = orderSummaryOverview;
    this.orderSummaryOverviewPlanCost = orderSummaryOverviewPlanCost;
    this.orderSummaryOverviewRecovery = orderSummaryOverviewRecovery;
    this.orderSummaryOverviewRecoveryTitle = orderSummaryOverviewRecoveryTitle;
    this.orderSummaryOverviewRecoveryValue = orderSummaryOverviewRecoveryValue;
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
    this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
    this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
    this.shippingAddressOverviewCity = shippingAddressOverviewCity;
    this.shippingAddressOverviewStreet = shippingAddressOverviewStreet;
    this.shippingCard = shippingCard;
    this.shippingDeliveryOverviewText = shippingDeliveryOverviewText;
    this.taxView = taxView;
  }

  /**
   * Implements ViewBinding with a return type narrowed from View to CoordinatorLayout, so callers
   * get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: it passes a null parent and no attach. LayoutInflater then
   * builds the root without layout parameters derived from a parent container, and the caller must
   * add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentEcommOrderPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. A true attachToParent needs a non-null parent, because the
   * code calls parent.addView directly.
   */
  @NonNull
  public static FragmentEcommOrderPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. With attachToRoot true, LayoutInflater returns the
    // parent instead of the new layout root, and bind must receive the layout root to search its
    // children and cast it to CoordinatorLayout. Passing parent still lets the inflater build the
    // root's layout parameters for that parent's type.
    View root = inflater.inflate(R.layout.fragment_ecomm_order_purchase, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent, after inflation, so root still refers to
      // the layout root and not to parent.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here. When attachToParent is true, root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any already-built tree whose root is a CoordinatorLayout and that contains every
   * required id; it inflates nothing. Lookups run in order and the first missing id ends the
   * search, so the exception names a single id even when several are absent.
   */
  @NonNull
  public static FragmentEcommOrderPurchaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and tells the error
    // path which lookup failed.
    int id;
    // Labeled block used as one exit for every failure. Each break jumps past the return to the
    // exception code, so the constructor runs only when every lookup below has succeeded.
    missingId: {
      // The id is always assigned before its lookup, so when a lookup fails, id already holds the
      // failing id. Example: if appBarLayout and billingAddressOverviewCity are found but
      // billingAddressOverviewStreet is not, id is R.id.billingAddressOverviewStreet at the break,
      // and the message names that id.
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, not rootView itself. Its generic return type
      // makes this assignment a cast to AppBarLayout, so a view of another class under this id
      // raises ClassCastException here rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. That is the only case the block treats as a
      // failure; every later check follows the same pattern.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.billingAddressOverviewCity;
      AppCompatTextView billingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.billingAddressOverviewStreet;
      AppCompatTextView billingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.billingCard;
      LinearLayout billingCard = ViewBindings.findChildViewById(rootView, id);
      if (billingCard == null) {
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
      // Same lookup as the others, but the cast target is the project toolbar class. The layout
      // must use that class or a subclass at this id.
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

      id = R.id.editBilling;
      AppCompatTextView editBilling = ViewBindings.findChildViewById(rootView, id);
      if (editBilling == null) {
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

      id = R.id.moneyBackGuaranteeTitle;
      AppCompatTextView moneyBackGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackGuaranteeTitle == null) {
        break missingId;
      }

      id = R.id.noPaymentMethodTitle;
      AppCompatTextView noPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodTitle == null) {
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

      id = R.id.purchaseProductCollapsedBackButton;
      AppCompatImageButton purchaseProductCollapsedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductCollapsedBackButton == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewLoader;
      // The one ProgressBar lookup. Any ProgressBar subclass at this id passes the cast.
      ProgressBar purchaseSummaryOverviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewLoader == null) {
        break missingId;
      }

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

      // Last required id. A further required view needs a block of this same shape, with id
      // assigned first, and its variable must go into the constructor call at the matching
      // parameter position.
      id = R.id.taxView;
      RecyclerView taxView = ViewBindings.findChildViewById(rootView, id);
      if (taxView == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null. The root is cast only here, after the
      // children, so a root of another type fails with ClassCastException instead of the
      // missing-view message. The arguments follow the constructor's parameter order exactly, and
      // a swap between two fields of the same type would still compile.
      return new FragmentEcommOrderPurchaseBinding((CoordinatorLayout) rootView, appBarLayout,
          billingAddressOverviewCity, billingAddressOverviewStreet, billingCard,
          buttonAddPaymentMethod, buttonContinue, collapsingToolbarLayout, contentView,
          customerEmail, customerInfoCard, customerName, editBilling, editCustomerInfo,
          editPaymentMethod, editShipping, moneyBackGuaranteeTitle, noPaymentMethodTitle,
          orderNameLabel, orderShippingOverview, orderSubtitle, orderSummaryOverview,
          orderSummaryOverviewPlanCost, orderSummaryOverviewRecovery,
          orderSummaryOverviewRecoveryTitle, orderSummaryOverviewRecoveryValue,
          orderSummaryOverviewShippingTitle, orderSummaryOverviewShippingValue,
          orderSummaryOverviewStarterKitValue, orderSummaryOverviewSubtotal,
          orderSummaryOverviewSubtotalValue, orderSummaryOverviewTotal,
          orderSummaryOverviewTotalTax, orderSummaryOverviewTotalTaxTitle,
          orderSummaryOverviewTotalTaxValue, orderSummaryOverviewTotalValue, orderSummarySubtotal,
          orderTotalTitle, paymentMethodCard, paymentMethodExpiryText, paymentMethodOverviewTitle,
          purchaseProductCollapsedBackButton, purchaseSummaryOverviewLoader,
          shippingAddressOverviewCity, shippingAddressOverviewStreet, shippingCard,
          shippingDeliveryOverviewText, taxView);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName turns the number
    // into the full name in package:type/entry form, so the message shows the id as written in the
    // layout. In the earlier example, the entry part is billingAddressOverviewStreet.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods either return a
    // complete binding or fail, so callers never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
