/*
 * Wraps the fragment_multiline_request_purchase layout so callers reach its views through typed
 * final fields instead of repeated id lookups. Both inflate methods build the view tree from that
 * layout and pass it to bind, which looks up 67 child views by id in a fixed order and hands them,
 * together with the root cast to CoordinatorLayout, to the constructor. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming it, so a binding that is
 * returned has every field set. The object holds no other state and attaches no listeners; its
 * fields only point at views that belong to the inflated tree.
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
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding, whose one required member is getRoot; apart from that the class is
 * public final fields plus static factories, with every reference set once in the constructor and
 * never reassigned.
 */
public final class FragmentMultilineRequestPurchaseBinding implements ViewBinding {
    /**
     * The layout's top-level view, the same object bind receives, cast there to CoordinatorLayout;
     * getRoot returns it, and every other field is a view found by id somewhere below it.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Fields are declared in the same order that bind looks them up and the constructor takes
     * them, which keeps the three lists easy to check against each other when an id is added or
     * removed.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The three button fields share one type, so bind checks them one after another; if more than
     * one is missing, only the first in this order, buttonAddPaymentMethod, is named in the error.
     */
    @NonNull
    public final AppCompatButton buttonAddPaymentMethod;

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final AppCompatButton buttonDeny;

    /**
     * Declared as the app's own TitleCasedCollapsingToolbarLayout rather than a library toolbar
     * class, so the view under this id must be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * A plain LinearLayout reference; bind checks only that some view with this id exists under
     * root, not which views it contains.
     */
    @NonNull
    public final LinearLayout contentView;

    /**
     * Only the RecyclerView reference is stored; the binding sets no adapter, so filling the list
     * is left to whoever uses the binding.
     */
    @NonNull
    public final RecyclerView discountView;

    @NonNull
    public final AppCompatTextView editPaymentMethod;

    /**
     * Typed as the custom NeedFoxHelpBarButton, so the inflated view under R.id.icchat must be an
     * instance of that class.
     */
    @NonNull
    public final NeedFoxHelpBarButton icchat;

    @NonNull
    public final AppCompatTextView noPaymentMethodTitle;

    @NonNull
    public final AppCompatTextView orderNameLabel;

    /**
     * Typed as plain TextView while most text fields here are AppCompatTextView, so code reading
     * this field sees only the TextView API.
     */
    @NonNull
    public final TextView orderPlanHolidayPromoText;

    /**
     * Typed as AppCompatTextView, so the view under this id must be a text view, and callers get
     * text methods, not image methods, through this field.
     */
    @NonNull
    public final AppCompatTextView orderProductOverviewEditImage;

    @NonNull
    public final LinearLayout orderShippingOverview;

    @NonNull
    public final AppCompatTextView orderSubtitle;

    /**
     * The orderSummaryOverview fields and the purchaseSummaryOverview fields further down are
     * separate sets with separate ids; the order set alone has Shipping, StarterKit and Subtotal
     * fields, and the purchase set alone has the Loader and the PlanCost title and value.
     */
    @NonNull
    public final LinearLayout orderSummaryOverview;

    @NonNull
    public final LinearLayout orderSummaryOverviewPlanCost;

    @NonNull
    public final LinearLayout orderSummaryOverviewRecovery;

    /**
     * Title and value text fields are stored independently of their LinearLayout siblings; bind
     * never checks that a title sits inside the layout with the matching name, only that each id
     * resolves under root.
     */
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

    /**
     * orderSummaryOverviewSubtotal is a text view, while orderSummarySubtotal further down is a
     * LinearLayout with a different id; the similar names refer to two distinct views.
     */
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

    /**
     * The LinearLayout that shares part of its name with the orderSummaryOverviewSubtotal text
     * field; the two are looked up by different ids and may sit in unrelated places in the tree.
     */
    @NonNull
    public final LinearLayout orderSummarySubtotal;

    @NonNull
    public final AppCompatTextView orderTotalTitle;

    /**
     * A LinearLayout reference; like the other containers it is bound whether or not it is
     * visible, since visibility plays no part in the lookup.
     */
    @NonNull
    public final LinearLayout paymentMethodCard;

    @NonNull
    public final AppCompatTextView paymentMethodExpiryText;

    @NonNull
    public final AppCompatTextView paymentMethodOverviewTitle;

    @NonNull
    public final LinearLayout purchasePaymentOverview;

    /**
     * Typed as AppCompatImageView, unlike the text-typed orderProductOverviewEditImage field, so
     * the two similarly named fields expose different APIs.
     */
    @NonNull
    public final AppCompatImageView purchasePaymentOverviewEditImage;

    @NonNull
    public final AppCompatTextView purchasePaymentOverviewSubtitle;

    @NonNull
    public final AppCompatTextView purchasePaymentOverviewTitle;

    @NonNull
    public final AppCompatTextView purchasePaymentTitle;

    @NonNull
    public final AppCompatTextView purchaseProductActionText;

    /**
     * Typed as AppCompatImageButton; the binding registers no click handling on it, which is left
     * to the caller.
     */
    @NonNull
    public final AppCompatImageButton purchaseProductCollapsedBackButton;

    @NonNull
    public final LinearLayout purchaseProductOverview;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewSubtitle;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewTitle;

    @NonNull
    public final AppCompatTextView purchaseProductSubtitle;

    @NonNull
    public final LinearLayout purchaseSummaryOverview;

    /**
     * The only ProgressBar field, taken from the platform widget package rather than AppCompat;
     * its state is whatever the layout and later callers give it.
     */
    @NonNull
    public final ProgressBar purchaseSummaryOverviewLoader;

    @NonNull
    public final LinearLayout purchaseSummaryOverviewPlanCost;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewPlanCostTitle;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewPlanCostValue;

    @NonNull
    public final LinearLayout purchaseSummaryOverviewRecovery;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewRecoveryTitle;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewRecoveryValue;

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

    @NonNull
    public final AppCompatTextView requestExpiryText;

    @NonNull
    public final AppCompatTextView requestFromText;

    @NonNull
    public final LinearLayout requestInfoContainer;

    @NonNull
    public final AppCompatTextView summaryTitle;

    /**
     * taxView and taxView1 are two separate RecyclerViews with distinct ids, not two names for one
     * view; each needs its own adapter from the caller.
     */
    @NonNull
    public final RecyclerView taxView;

    /**
     * Looked up last in bind, so a missing taxView1 is reported only when every earlier id has
     * already resolved.
     */
    @NonNull
    public final RecyclerView taxView1;

    public FragmentMultilineRequestPurchaseBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonAddPaymentMethod,
            @NonNull AppCompatButton buttonContinue, @NonNull AppCompatButton buttonDeny,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout contentView, @NonNull RecyclerView discountView,
            @NonNull AppCompatTextView editPaymentMethod, @NonNull NeedFoxHelpBarButton icchat,
            @NonNull AppCompatTextView noPaymentMethodTitle, @NonNull AppCompatTextView orderNameLabel,
            @NonNull TextView orderPlanHolidayPromoText,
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
            @NonNull LinearLayout purchasePaymentOverview,
            @NonNull AppCompatImageView purchasePaymentOverviewEditImage,
            @NonNull AppCompatTextView purchasePaymentOverviewSubtitle,
            @NonNull AppCompatTextView purchasePaymentOverviewTitle,
            @NonNull AppCompatTextView purchasePaymentTitle,
            @NonNull AppCompatTextView purchaseProductActionText,
            @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
            @NonNull LinearLayout purchaseProductOverview,
            @NonNull AppCompatTextView purchaseProductOverviewSubtitle,
            @NonNull AppCompatTextView purchaseProductOverviewTitle,
            @NonNull AppCompatTextView purchaseProductSubtitle,
            @NonNull LinearLayout purchaseSummaryOverview,
            @NonNull ProgressBar purchaseSummaryOverviewLoader,
            @NonNull LinearLayout purchaseSummaryOverviewPlanCost,
            @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostTitle,
            @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostValue,
            @NonNull LinearLayout purchaseSummaryOverviewRecovery,
            @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryTitle,
            @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryValue,
            @NonNull LinearLayout purchaseSummaryOverviewTotal,
            @NonNull LinearLayout purchaseSummaryOverviewTotalTax,
            @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxTitle,
            @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxValue,
            @NonNull AppCompatTextView purchaseSummaryOverviewTotalValue,
            @NonNull AppCompatTextView requestExpiryText,
            @NonNull AppCompatTextView requestFromText,
            @NonNull LinearLayout requestInfoContainer,
            @NonNull AppCompatTextView summaryTitle, @NonNull RecyclerView taxView,
            @NonNull RecyclerView taxView1) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.buttonAddPaymentMethod = buttonAddPaymentMethod;
        this.buttonContinue = buttonContinue;
        this.buttonDeny = buttonDeny;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.discountView = discountView;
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
        this.purchasePaymentOverview = purchasePaymentOverview;
        this.purchasePaymentOverviewEditImage = purchasePaymentOverviewEditImage;
        this.purchasePaymentOverviewSubtitle = purchasePaymentOverviewSubtitle;
        this.purchasePaymentOverviewTitle = purchasePaymentOverviewTitle;
        this.purchasePaymentTitle = purchasePaymentTitle;
        this.purchaseProductActionText = purchaseProductActionText;
        this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
        this.purchaseProductOverview = purchaseProductOverview;
        this.purchaseProductOverviewSubtitle = purchaseProductOverviewSubtitle;
        this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
        this.purchaseProductSubtitle = purchaseProductSubtitle;
        this.purchaseSummaryOverview = purchaseSummaryOverview;
        this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
        this.purchaseSummaryOverviewPlanCost = purchaseSummaryOverviewPlanCost;
        this.purchaseSummaryOverviewPlanCostTitle = purchaseSummaryOverviewPlanCostTitle;
        this.purchaseSummaryOverviewPlanCostValue = purchaseSummaryOverviewPlanCostValue;
        this.purchaseSummaryOverviewRecovery = purchaseSummaryOverviewRecovery;
        this.purchaseSummaryOverviewRecoveryTitle = purchaseSummaryOverviewRecoveryTitle;
        this.purchaseSummaryOverviewRecoveryValue = purchaseSummaryOverviewRecoveryValue;
        this.purchaseSummaryOverviewTotal = purchaseSummaryOverviewTotal;
        this.purchaseSummaryOverviewTotalTax = purchaseSummaryOverviewTotalTax;
        this.purchaseSummaryOverviewTotalTaxTitle = purchaseSummaryOverviewTotalTaxTitle;
        this.purchaseSummaryOverviewTotalTaxValue = purchaseSummaryOverviewTotalTaxValue;
        this.purchaseSummaryOverviewTotalValue = purchaseSummaryOverviewTotalValue;
        this.requestExpiryText = requestExpiryText;
        this.requestFromText = requestFromText;
        this.requestInfoContainer = requestInfoContainer;
        this.summaryTitle = summaryTitle;
        this.taxView = taxView;
        this.taxView1 = taxView1;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * need no cast; it returns the stored root on every call and creates nothing.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for the three-argument form with a null parent and false; with no parent,
     * LayoutInflater cannot build layout params for the root from one, so layout attributes on the
     * layout's top element are not applied until the view is added to a parent.
     */
    @NonNull
    public static FragmentMultilineRequestPurchaseBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; when it is false, parent may be null or non-null and is used only while inflating.
     */
    @NonNull
    public static FragmentMultilineRequestPurchaseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the returned View is the layout's own
        // root; with true, LayoutInflater would return parent instead, and bind would cast and
        // search the wrong view. Passing parent still lets the inflater create fitting layout
        // params for the root.
        View root = inflater.inflate(R.layout.fragment_multiline_request_purchase, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind then throws for a missing id, the
            // new view stays in parent's child list.
            parent.addView(root);
        }
        // All id checks live in bind, so a view from either inflate method and a view inflated
        // some other way go through the same lookups and the same error.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all the ids below, but rootView itself must be a
     * CoordinatorLayout because of the cast at the end. Each call builds a new binding, so binding
     * one view twice gives two objects that point at the same child views.
     */
    @NonNull
    public static FragmentMultilineRequestPurchaseBinding bind(@NonNull View rootView) {
        // Lookups stop at the first missing view; its id is reported after the block.
        int id;
        // A labeled block rather than a loop: break missingId jumps to the code after the block
        // with id still holding the failing lookup's id, while a run with no missing view returns
        // from inside and never reaches the throw.
        missingId: {
            // Each step sets id before the lookup, which is what makes id correct after a break;
            // if the assignment came after the lookup, a missing buttonAddPaymentMethod would be
            // reported under the previous id, appBarLayout.
            id = R.id.appBarLayout;
            // findChildViewById is generic in its return type, so the cast to the declared type
            // happens at this assignment; a view with the right id but an unrelated class throws
            // ClassCastException here instead of taking the break.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Lookups run strictly in sequence: if both buttonAddPaymentMethod and taxView were
            // absent, the break here fires first, the error names only buttonAddPaymentMethod, and
            // later ids are never searched.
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

            id = R.id.buttonDeny;
            AppCompatButton buttonDeny = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeny == null) {
                break missingId;
            }

            // The lookup is checked against the custom TitleCasedCollapsingToolbarLayout type, so
            // a library collapsing toolbar placed under this id fails with a ClassCastException,
            // not the missing-view error.
            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // The search finds one view per id; if the layout held two views with this id,
            // whichever the tree traversal reached first would be bound and the other would stay
            // unreachable through this binding.
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.discountView;
            RecyclerView discountView = ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.editPaymentMethod;
            AppCompatTextView editPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (editPaymentMethod == null) {
                break missingId;
            }

            // Requires the custom NeedFoxHelpBarButton class or a subclass under R.id.icchat; any
            // other view type there fails at this assignment.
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

            // Requested only as TextView, so any TextView subclass, AppCompat or not, satisfies
            // this lookup.
            id = R.id.orderPlanHolidayPromoText;
            TextView orderPlanHolidayPromoText = ViewBindings.findChildViewById(rootView, id);
            if (orderPlanHolidayPromoText == null) {
                break missingId;
            }

            // Needs an AppCompatTextView or subclass under this id; an image view with the same id
            // would fail the cast despite the field's name.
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

            // Separate from the orderSummaryOverviewSubtotal lookup above; both ids must exist,
            // and each is checked for its own type, LinearLayout here and AppCompatTextView there.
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

            id = R.id.purchasePaymentOverview;
            LinearLayout purchasePaymentOverview = ViewBindings.findChildViewById(rootView, id);
            if (purchasePaymentOverview == null) {
                break missingId;
            }

            // Needs an AppCompatImageView or subclass; a plain platform ImageView with this id
            // would not pass the cast.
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

            id = R.id.purchaseProductActionText;
            AppCompatTextView purchaseProductActionText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseProductActionText == null) {
                break missingId;
            }

            // Needs an AppCompatImageButton or subclass under this id.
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

            id = R.id.purchaseProductOverviewSubtitle;
            AppCompatTextView purchaseProductOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseProductOverviewSubtitle == null) {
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

            id = R.id.purchaseSummaryOverview;
            LinearLayout purchaseSummaryOverview = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverview == null) {
                break missingId;
            }

            // Any ProgressBar or subclass passes this lookup, since the field uses the platform
            // class.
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

            id = R.id.purchaseSummaryOverviewPlanCostTitle;
            AppCompatTextView purchaseSummaryOverviewPlanCostTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewPlanCostTitle == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryOverviewPlanCostValue;
            AppCompatTextView purchaseSummaryOverviewPlanCostValue = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewPlanCostValue == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryOverviewRecovery;
            LinearLayout purchaseSummaryOverviewRecovery = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewRecovery == null) {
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

            id = R.id.requestExpiryText;
            AppCompatTextView requestExpiryText = ViewBindings.findChildViewById(rootView, id);
            if (requestExpiryText == null) {
                break missingId;
            }

            id = R.id.requestFromText;
            AppCompatTextView requestFromText = ViewBindings.findChildViewById(rootView, id);
            if (requestFromText == null) {
                break missingId;
            }

            id = R.id.requestInfoContainer;
            LinearLayout requestInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (requestInfoContainer == null) {
                break missingId;
            }

            id = R.id.summaryTitle;
            AppCompatTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            // First of the two RecyclerView lookups at the end; both must resolve, and the error
            // names taxView if it is the first id missing.
            id = R.id.taxView;
            RecyclerView taxView = ViewBindings.findChildViewById(rootView, id);
            if (taxView == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local in the block is non-null and the return
            // below runs.
            id = R.id.taxView1;
            RecyclerView taxView1 = ViewBindings.findChildViewById(rootView, id);
            if (taxView1 == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null; the cast of
            // rootView is the one check the labeled block does not cover, and it throws
            // ClassCastException rather than the missing-view error when root is another type.
            return new FragmentMultilineRequestPurchaseBinding((CoordinatorLayout) rootView,
                    appBarLayout, buttonAddPaymentMethod, buttonContinue, buttonDeny,
                    collapsingToolbarLayout, contentView, discountView, editPaymentMethod, icchat,
                    noPaymentMethodTitle, orderNameLabel, orderPlanHolidayPromoText,
                    orderProductOverviewEditImage, orderShippingOverview, orderSubtitle,
                    orderSummaryOverview, orderSummaryOverviewPlanCost, orderSummaryOverviewRecovery,
                    orderSummaryOverviewRecoveryTitle, orderSummaryOverviewRecoveryValue,
                    orderSummaryOverviewShipping, orderSummaryOverviewShippingTitle,
                    orderSummaryOverviewShippingValue, orderSummaryOverviewStarterKitCredit,
                    orderSummaryOverviewStarterKitValue, orderSummaryOverviewSubtotal,
                    orderSummaryOverviewSubtotalValue, orderSummaryOverviewTotal,
                    orderSummaryOverviewTotalTax, orderSummaryOverviewTotalTaxTitle,
                    orderSummaryOverviewTotalTaxValue, orderSummaryOverviewTotalValue,
                    orderSummarySubtotal, orderTotalTitle, paymentMethodCard,
                    paymentMethodExpiryText, paymentMethodOverviewTitle, purchasePaymentOverview,
                    purchasePaymentOverviewEditImage, purchasePaymentOverviewSubtitle,
                    purchasePaymentOverviewTitle, purchasePaymentTitle,
                    purchaseProductActionText, purchaseProductCollapsedBackButton,
                    purchaseProductOverview, purchaseProductOverviewSubtitle,
                    purchaseProductOverviewTitle, purchaseProductSubtitle, purchaseSummaryOverview,
                    purchaseSummaryOverviewLoader, purchaseSummaryOverviewPlanCost,
                    purchaseSummaryOverviewPlanCostTitle, purchaseSummaryOverviewPlanCostValue,
                    purchaseSummaryOverviewRecovery, purchaseSummaryOverviewRecoveryTitle,
                    purchaseSummaryOverviewRecoveryValue, purchaseSummaryOverviewTotal,
                    purchaseSummaryOverviewTotalTax, purchaseSummaryOverviewTotalTaxTitle,
                    purchaseSummaryOverviewTotalTaxValue, purchaseSummaryOverviewTotalValue,
                    requestExpiryText, requestFromText, requestInfoContainer, summaryTitle,
                    taxView, taxView1);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message shows an entry such as id/buttonDeny rather than
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means neither bind nor the inflate methods ever hand
        // back a partly filled binding; inflate callers see this exception after inflation, and
        // when attachToParent was true the view is already in parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
