/*
 * Ties the views of the fragment_esim_campus_sims_purchase layout to typed, final fields, so a
 * screen can reach them without doing its own lookups. Callers either call inflate, which builds
 * the view tree from the layout and hands its root to bind, or call bind directly on a tree they
 * already have. bind finds every required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it passes the root and all the found views to
 * the constructor in one fixed order. After that the object only holds references; it keeps no
 * other state and never changes the views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Every field is final and set once in the constructor, so an instance cannot change. A view that
 * is later removed from or replaced in the tree is not reflected here; a fresh call to bind is
 * needed to pick it up.
 */
public final class FragmentEsimCampusSimsPurchaseBinding implements ViewBinding {
  /**
   * The top of the bound tree, typed as CoordinatorLayout because bind casts the view it is given
   * to that class. getRoot returns this exact reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonAddPaymentMethod;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Typed as TitleCasedCollapsingToolbarLayout rather than a more general layout class, so callers
   * can reach that class's own members without a cast.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView editPaymentMethod;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final AppCompatTextView noPaymentMethodTitle;

  @NonNull
  public final AppCompatTextView orderNameLabel;

  /**
   * Unlike the other text fields here, which are AppCompatTextView, this one is a plain TextView,
   * so the layout may hold any TextView subclass under this id.
   */
  @NonNull
  public final TextView orderPlanHolidayPromoText;

  @NonNull
  public final AppCompatTextView orderProductOverviewEditImage;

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
  public final LinearLayout orderSummaryOverviewShipping;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewShippingTitle;

  @NonNull
  public final AppCompatTextView orderSummaryOverviewShippingValue;

  @NonNull
  public final LinearLayout orderSummaryOverviewStarterKitCredit;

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
  public final LinearLayout purchaseSummaryAutoRenewalOverview;

  @NonNull
  public final SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch;

  @NonNull
  public final AppCompatTextView purchaseSummaryAutoRenewalOverviewText;

  /**
   * This class does not touch the loader's visibility or any other view state. Whatever state the
   * layout gives it at inflation stays until the holder of the binding changes it.
   */
  @NonNull
  public final ProgressBar purchaseSummaryOverviewLoader;

  /**
   * Only the RecyclerView itself is bound here. This class sets no adapter, so no rows appear
   * until the caller attaches one.
   */
  @NonNull
  public final RecyclerView taxView1;

  @NonNull
  public final AppCompatImageButton termsButton;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsText;

  public FragmentEsimCampusSimsPurchaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonAddPaymentMethod,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView editPaymentMethod,
      @NonNull NeedFoxHelpBarButton icchat, @NonNull AppCompatTextView noPaymentMethodTitle,
      @NonNull AppCompatTextView orderNameLabel, @NonNull TextView orderPlanHolidayPromoText,
      @NonNull AppCompatTextView orderProductOverviewEditImage,
      @NonNull LinearLayout orderShippingOverview, @NonNull AppCompatTextView orderSubtitle,
      @NonNull LinearLayout orderSummaryOverview,
      @NonNull LinearLayout orderSummaryOverviewPlanCost,
      @NonNull LinearLayout orderSummaryOverviewRecovery,
      @NonNull AppCompatTextView orderSummaryOverviewRecoveryTitle,
      @NonNull AppCompatTextView orderSummaryOverviewRecoveryValue,
      @NonNull LinearLayout orderSummaryOverviewShipping,
      @NonNull AppCompatTextView orderSummaryOverviewShippingTitle,
      @NonNull AppCompatTextView orderSummaryOverviewShippingValue,
      @NonNull LinearLayout orderSummaryOverviewStarterKitCredit,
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
      @NonNull LinearLayout purchaseSummaryAutoRenewalOverview,
      @NonNull SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch,
      @NonNull AppCompatTextView purchaseSummaryAutoRenewalOverviewText,
      @NonNull ProgressBar purchaseSummaryOverviewLoader, @NonNull RecyclerView taxView1,
      @NonNull AppCompatImageButton termsButton, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsText) {
    // Each assignment copies a reference, not a view, so the fields and the live tree point at the
    // same objects.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.editPaymentMethod = editPaymentMethod;
    this.icchat = icchat;
    this.noPaymentMethodTitle = noPaymentMethodTitle;
    this.orderNameLabel = orderNameLabel;
    this.orderPlanHolidayPromoText = orderPlanHolidayPromoText;
    this.orderProductOverviewEditImage = orderProductOverviewEditImage;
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
    this.orderSummaryOverviewStarterKitCredit = orderSummaryOverviewStarterKitCredit;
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
    this.purchaseSummaryAutoRenewalOverview = purchaseSummaryAutoRenewalOverview;
    this.purchaseSummaryAutoRenewalOverviewSwitch = purchaseSummaryAutoRenewalOverviewSwitch;
    this.purchaseSummaryAutoRenewalOverviewText = purchaseSummaryAutoRenewalOverviewText;
    this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
    this.taxView1 = taxView1;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. Its declared type is
   * CoordinatorLayout rather than View, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same reference on every call.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the LayoutInflater ignores the
   * layout_ attributes on the layout's root element, so the root gets default layout parameters
   * from whatever container it is added to later.
   */
  @NonNull
  public static FragmentEsimCampusSimsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attaching, which is required here because there is no parent to add the
    // root to.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root from that parent's
   * type, even when the root is not attached. When attachToParent is true, parent must be non-null
   * because it is then dereferenced.
   */
  @NonNull
  public static FragmentEsimCampusSimsPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that inflate returns the layout's own root rather
    // than the parent. bind must receive that root so it can cast it to CoordinatorLayout and
    // search under it.
    View root = inflater.inflate(R.layout.fragment_esim_campus_sims_purchase, parent, false);
    // Attaching is done by hand after inflation, so the value passed on is still the layout's
    // root. For example, with attachToParent true and a FrameLayout parent, root is added as that
    // FrameLayout's last child, and bind still gets the CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new tree to bind. A layout that lacks any required id therefore fails here, with
    // the exception from bind, rather than later at first use.
    return bind(root);
  }

  /**
   * Works on an existing tree as well as a newly inflated one. rootView must be a
   * CoordinatorLayout, because it is cast at the end, and every required id must be present among
   * its descendants.
   */
  @NonNull
  public static FragmentEsimCampusSimsPurchaseBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block gives all failed lookups a single exit. A break jumps past the return to
    // the code that builds the error, and control cannot fall off the end of the block because its
    // last statement returns.
    missingId: {
      // Each step sets id before the lookup, so when a break happens, id still names the view that
      // was not found. Setting it after the lookup would report the previous view instead.
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.appBarLayout;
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
      // The result goes straight into a typed local. If the layout puts a view of another class
      // under this id, bind ends with a ClassCastException instead of the missing-view error
      // below.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.editPaymentMethod;
      AppCompatTextView editPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentMethod == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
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

      id = R.id.orderPlanHolidayPromoText;
      // Lookups run in the same order as the constructor's parameters. When several views are
      // absent, only the first in this sequence is reported, so restoring one missing id can
      // reveal the next on the following run.
      TextView orderPlanHolidayPromoText = ViewBindings.findChildViewById(rootView, id);
      if (orderPlanHolidayPromoText == null) {
        break missingId;
      }

      id = R.id.orderProductOverviewEditImage;
      AppCompatTextView orderProductOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (orderProductOverviewEditImage == null) {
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

      id = R.id.orderSummaryOverviewStarterKitCredit;
      LinearLayout orderSummaryOverviewStarterKitCredit = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryOverviewStarterKitCredit == null) {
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

      id = R.id.purchaseSummaryAutoRenewalOverview;
      LinearLayout purchaseSummaryAutoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryAutoRenewalOverview == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryAutoRenewalOverviewSwitch;
      // Only the switch view is bound. Its checked state and any listener stay as the layout and
      // the caller set them.
      SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryAutoRenewalOverviewSwitch == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryAutoRenewalOverviewText;
      AppCompatTextView purchaseSummaryAutoRenewalOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryAutoRenewalOverviewText == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewLoader;
      ProgressBar purchaseSummaryOverviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewLoader == null) {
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

      // Reached only when every lookup above found a view. The cast relies on the layout's root
      // being a CoordinatorLayout; a root of another class fails here even though every child was
      // found. The arguments follow the constructor's parameter order exactly.
      return new FragmentEsimCampusSimsPurchaseBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonAddPaymentMethod, buttonContinue, collapsingToolbarLayout, contentView,
          editPaymentMethod, icchat, noPaymentMethodTitle, orderNameLabel, orderPlanHolidayPromoText,
          orderProductOverviewEditImage, orderShippingOverview, orderSubtitle, orderSummaryOverview,
          orderSummaryOverviewPlanCost, orderSummaryOverviewRecovery,
          orderSummaryOverviewRecoveryTitle, orderSummaryOverviewRecoveryValue,
          orderSummaryOverviewShipping, orderSummaryOverviewShippingTitle,
          orderSummaryOverviewShippingValue, orderSummaryOverviewStarterKitCredit,
          orderSummaryOverviewStarterKitValue, orderSummaryOverviewSubtotal,
          orderSummaryOverviewSubtotalValue, orderSummaryOverviewTotal, orderSummaryOverviewTotalTax,
          orderSummaryOverviewTotalTaxTitle, orderSummaryOverviewTotalTaxValue,
          orderSummaryOverviewTotalValue, orderSummarySubtotal, orderTotalTitle, paymentMethodCard,
          paymentMethodExpiryText, paymentMethodOverviewTitle, purchaseProductCollapsedBackButton,
          purchaseSummaryAutoRenewalOverview, purchaseSummaryAutoRenewalOverviewSwitch,
          purchaseSummaryAutoRenewalOverviewText, purchaseSummaryOverviewLoader, taxView1,
          termsButton, termsLayout, termsText);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName gives the full package:type/entry form. For example, if buttonContinue were
    // absent, the name would be the app package followed by ":id/buttonContinue".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a failed bind leaves nothing
    // partly built. The message joins the fixed prefix with the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
