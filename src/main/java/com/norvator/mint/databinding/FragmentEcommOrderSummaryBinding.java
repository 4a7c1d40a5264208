/*
 * Holds typed references to the views of the fragment_ecomm_order_summary layout so callers can
 * reach them without repeated id lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and passes them to the
 * constructor only when every one is found. A missing view stops bind at once with a
 * NullPointerException naming that id's resource, so no binding object is ever built with a null
 * field. All fields are final and set once in the constructor, and getRoot exposes the
 * CoordinatorLayout that contains them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance only
 * stores references and does no lookups after it is constructed.
 */
public final class FragmentEcommOrderSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this type, so the layout's top
   * element must be a CoordinatorLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Declared with the app's own collapsing toolbar subclass; the view under this id must be that
   * class, because the lookup result is assigned to this type and any other class throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView productTitleTextView;

  @NonNull
  public final AppCompatImageButton purchaseProductCollapsedBackButton;

  @NonNull
  public final LinearLayout purchaseProductOverview;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewData;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewMinutes;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewPromoCallout;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewSms;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewTitle;

  @NonNull
  public final LinearLayout purchaseSummaryOverview;

  /**
   * The only ProgressBar in this binding; like every other field it is required, so the layout
   * must contain it for bind to succeed.
   */
  @NonNull
  public final ProgressBar purchaseSummaryOverviewLoader;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewPlanCost;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewPlanCostText;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewPlanCostValue;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewPromoCallout;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewShipping;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewShippingValue;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewTotal;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewTotalTax;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalTaxTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalTaxValue;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalValue;

  /**
   * Takes views that are already resolved and stores them without checking, so any caller other
   * than bind must supply non-null views itself to honour the annotations.
   */
  public FragmentEcommOrderSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView productTitleTextView,
      @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
      @NonNull LinearLayout purchaseProductOverview,
      @NonNull AppCompatTextView purchaseProductOverviewData,
      @NonNull AppCompatTextView purchaseProductOverviewMinutes,
      @NonNull AppCompatTextView purchaseProductOverviewPromoCallout,
      @NonNull AppCompatTextView purchaseProductOverviewSms,
      @NonNull AppCompatTextView purchaseProductOverviewTitle,
      @NonNull LinearLayout purchaseSummaryOverview,
      @NonNull ProgressBar purchaseSummaryOverviewLoader,
      @NonNull LinearLayout purchaseSummaryOverviewPlanCost,
      @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostText,
      @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostValue,
      @NonNull AppCompatTextView purchaseSummaryOverviewPromoCallout,
      @NonNull LinearLayout purchaseSummaryOverviewShipping,
      @NonNull AppCompatTextView purchaseSummaryOverviewShippingValue,
      @NonNull LinearLayout purchaseSummaryOverviewTotal,
      @NonNull LinearLayout purchaseSummaryOverviewTotalTax,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxValue,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalValue) {
    // Plain assignments that touch no view, so construction cannot fail once the arguments exist.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.productTitleTextView = productTitleTextView;
    this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
    this.purchaseProductOverview = purchaseProductOverview;
    this.purchaseProductOverviewData = purchaseProductOverviewData;
    this.purchaseProductOverviewMinutes = purchaseProductOverviewMinutes;
    this.purchaseProductOverviewPromoCallout = purchaseProductOverviewPromoCallout;
    this.purchaseProductOverviewSms = purchaseProductOverviewSms;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.purchaseSummaryOverview = purchaseSummaryOverview;
    this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
    this.purchaseSummaryOverviewPlanCost = purchaseSummaryOverviewPlanCost;
    this.purchaseSummaryOverviewPlanCostText = purchaseSummaryOverviewPlanCostText;
    this.purchaseSummaryOverviewPlanCostValue = purchaseSummaryOverviewPlanCostValue;
    this.purchaseSummaryOverviewPromoCallout = purchaseSummaryOverviewPromoCallout;
    this.purchaseSummaryOverviewShipping = purchaseSummaryOverviewShipping;
    this.purchaseSummaryOverviewShippingValue = purchaseSummaryOverviewShippingValue;
    this.purchaseSummaryOverviewTotal = purchaseSummaryOverviewTotal;
    this.purchaseSummaryOverviewTotalTax = purchaseSummaryOverviewTotalTax;
    this.purchaseSummaryOverviewTotalTaxTitle = purchaseSummaryOverviewTotalTaxTitle;
    this.purchaseSummaryOverviewTotalTaxValue = purchaseSummaryOverviewTotalTaxValue;
    this.purchaseSummaryOverviewTotalValue = purchaseSummaryOverviewTotalValue;
  }

  /**
   * Returns the CoordinatorLayout stored at construction, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by delegating with null and attachToParent false, so the caller gets
   * a detached root to add wherever it chooses.
   */
  @NonNull
  public static FragmentEcommOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and then binds it; when attachToParent is true, parent must be non-null
   * because the new root is added to it directly.
   */
  @NonNull
  public static FragmentEcommOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout root itself rather than
    // parent, which bind needs; parent still supplies layout params, and attachment is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_ecomm_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required id throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, and requires all
   * twenty-five listed ids to be present under it.
   */
  @NonNull
  public static FragmentEcommOrderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return at the end of this block is its only normal exit, so reaching the statements
    // after the block always means the lookup for the current id returned null.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic and returns the type of the variable it is assigned to; a
      // view that has this id but another class throws ClassCastException here instead of taking
      // the missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run strictly in this order. For example, if both buttonContinue and contentView
      // are absent, the break after buttonContinue fires first, contentView is never looked up,
      // and the message names only buttonContinue.
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      id = R.id.productTitleTextView;
      AppCompatTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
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

      id = R.id.purchaseProductOverviewPromoCallout;
      AppCompatTextView purchaseProductOverviewPromoCallout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewPromoCallout == null) {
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

      // Container views like this one and their text children are each looked up from rootView
      // rather than inside their container, so a child still binds if it is moved to another
      // container in the layout.
      id = R.id.purchaseSummaryOverview;
      LinearLayout purchaseSummaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverview == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewLoader;
      ProgressBar purchaseSummaryOverviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewLoader == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCost;
      LinearLayout purchaseSummaryOverviewPlanCost = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCost == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCostText;
      AppCompatTextView purchaseSummaryOverviewPlanCostText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCostText == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCostValue;
      AppCompatTextView purchaseSummaryOverviewPlanCostValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCostValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPromoCallout;
      AppCompatTextView purchaseSummaryOverviewPromoCallout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPromoCallout == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewShipping;
      LinearLayout purchaseSummaryOverviewShipping = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewShipping == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewShippingValue;
      AppCompatTextView purchaseSummaryOverviewShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewShippingValue == null) {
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

      // Last lookup; getting past this check means all twenty-five child views were found.
      id = R.id.purchaseSummaryOverviewTotalValue;
      AppCompatTextView purchaseSummaryOverviewTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalValue == null) {
        break missingId;
      }

      // This cast is checked only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout but has all its children throws ClassCastException rather than the
      // missing-view exception.
      return new FragmentEcommOrderSummaryBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonContinue, collapsingToolbarLayout, contentView, productTitleTextView,
          purchaseProductCollapsedBackButton, purchaseProductOverview,
          purchaseProductOverviewData, purchaseProductOverviewMinutes,
          purchaseProductOverviewPromoCallout, purchaseProductOverviewSms,
          purchaseProductOverviewTitle, purchaseSummaryOverview, purchaseSummaryOverviewLoader,
          purchaseSummaryOverviewPlanCost, purchaseSummaryOverviewPlanCostText,
          purchaseSummaryOverviewPlanCostValue, purchaseSummaryOverviewPromoCallout,
          purchaseSummaryOverviewShipping, purchaseSummaryOverviewShippingValue,
          purchaseSummaryOverviewTotal, purchaseSummaryOverviewTotalTax,
          purchaseSummaryOverviewTotalTaxTitle, purchaseSummaryOverviewTotalTaxValue,
          purchaseSummaryOverviewTotalValue);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or of either inflate overload get this unchecked exception when the layout
    // lacks a required id; no partly filled binding exists, because the constructor was never
    // reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
