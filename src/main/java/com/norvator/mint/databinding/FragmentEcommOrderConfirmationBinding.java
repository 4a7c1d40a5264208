/*
 * Holds typed references to the views of the order confirmation layout, so callers can reach each
 * view without doing their own id lookups. An instance comes from one of the two inflate
 * overloads, which inflate the layout and pass the root to bind. A caller can also call bind
 * directly on a tree that is already inflated. bind looks up each required view by id in a fixed
 * order and builds the instance only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing id. The instance has no mutable state, because every field is
 * final and is set once by the constructor.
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
 * Meets the ViewBinding contract only through getRoot; everything else is public final fields, so
 * a binding is read-only wiring that keeps its views reachable for as long as the binding itself
 * is reachable.
 */
public final class FragmentEcommOrderConfirmationBinding implements ViewBinding {
    /**
     * Root of the tree, stored from the cast that bind applies to its argument and returned
     * unchanged by getRoot. Every other field is a view found beneath this root, so all 48
     * references belong to one tree.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Each field is final. When the instance comes from bind, each field is also non-null, because
     * bind throws before construction if any lookup returns null. The NonNull annotations check
     * nothing at run time.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Like every AppCompatTextView field here, this is filled by a generic lookup whose result is
     * cast to the declared type. The view under this id must therefore be an AppCompatTextView or
     * a subclass, or bind ends with a ClassCastException instead of its missing-view message.
     */
    @NonNull
    public final AppCompatTextView billingAddressOverviewCity;

    @NonNull
    public final AppCompatTextView billingAddressOverviewStreet;

    /**
     * LinearLayout fields accept any view of that class or a subclass. If a layout change put
     * another container type under the same id, bind would fail on the cast rather than report the
     * id as missing.
     */
    @NonNull
    public final LinearLayout billingCard;

    /**
     * Typed as AppCompatButton, so the lookup accepts that class and its subclasses but not a
     * plain Button under this id.
     */
    @NonNull
    public final AppCompatButton buttonAddPaymentMethod;

    @NonNull
    public final AppCompatButton buttonContinue;

    /**
     * Declared as the app's own TitleCasedCollapsingToolbarLayout, so the view under this id must
     * be that class or a subclass for bind to succeed.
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

    /**
     * An AppCompatImageButton lookup; a different image view type under this id fails the cast in
     * bind.
     */
    @NonNull
    public final AppCompatImageButton purchaseProductCollapsedBackButton;

    /**
     * Stored as the plain ProgressBar class, so any ProgressBar subclass under this id also binds.
     * Its visibility and progress start as the layout sets them, because bind changes no view
     * state.
     */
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
     * bind only checks that this view is present and has the right type. It sets neither an
     * adapter nor a layout manager, so any setup comes from the layout's own attributes or from
     * the caller before items can show.
     */
    @NonNull
    public final RecyclerView taxView;

    /**
     * Takes every view already resolved and performs no lookup or null check of its own. The
     * parameter order must match the argument order in bind. Many parameters share the
     * AppCompatTextView or LinearLayout type, so swapping two of them would still compile but
     * would wire a field to the wrong view.
     */
    public FragmentEcommOrderConfirmationBinding(@NonNull CoordinatorLayout rootView,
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
            @NonNull AppCompatTextView shippingDeliveryOverviewText, @NonNull RecyclerView taxView) {
        // Plain reference copies in declaration order. No view is measured, changed or checked
        // here, so calling the constructor directly with nulls would store them as they are.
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
     * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers can
     * use coordinator methods on the root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, LayoutInflater has nothing from which to
     * build layout params, so the root's layout_ attributes from the XML are not applied until the
     * root is later added somewhere.
     */
    @NonNull
    public static FragmentEcommOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params for the inflated root. attachToParent decides
     * only whether the root is also added to the parent.
     */
    @NonNull
    public static FragmentEcommOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach. With
        // attachToRoot true, LayoutInflater returns the parent instead of the inflated root, and
        // bind would then receive the wrong view.
        View root = inflater.inflate(R.layout.fragment_ecomm_order_confirmation, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly. The root is added only after inflation, so the bound view is the layout's
        // own root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view or type mismatch in the freshly inflated tree surfaces here as the
        // exception from bind. In that case the root has already been added to the parent when
        // attaching was requested.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the 47 required ids with matching types, and whose
     * root is a CoordinatorLayout. Each lookup is a separate search of the tree, and no state is
     * kept between calls, so calling bind twice on one root yields two bindings that reference the
     * same views.
     */
    @NonNull
    public static FragmentEcommOrderConfirmationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // A labeled block: each break jumps past the block straight to the error path. The return
        // at the end of the block is the only way out on success, so reaching the line after the
        // block means exactly one lookup failed, and id holds that lookup's id.
        missingId: {
            // id is reassigned before each lookup so that, on failure, it names the view that was
            // not found. Lookups run in this fixed order, so if both billingCard and taxView were
            // absent, the message would name billingCard, the earlier of the two.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null when nothing under the root carries the id. That null
            // is the only condition checked, so a view with the right id but the wrong class
            // throws a ClassCastException at the assignment above instead.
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
            // Both AppCompatButton lookups need that class or a subclass under their id; a
            // mismatch fails at the assignment, before the null check.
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
            // The generic return type is inferred from this declaration, so the cast to the custom
            // toolbar class happens here. A stock CollapsingToolbarLayout under this id would
            // throw, not break out.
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
            // Lookups do not depend on one another. Each one searches the whole tree again, so the
            // order here matters only for which missing id gets reported first.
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
            // A ProgressBar lookup. Its state is left as inflated, so code that shows or hides it
            // must do so after binding.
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

            id = R.id.taxView;
            // The last of the 47 lookups. Passing this check means every required view was found
            // with its declared type.
            RecyclerView taxView = ViewBindings.findChildViewById(rootView, id);
            if (taxView == null) {
                break missingId;
            }

            // Casts the argument itself to CoordinatorLayout only after every child lookup has
            // succeeded. A root of any other class therefore binds all its children and then
            // throws a ClassCastException here, not the missing-view exception.
            return new FragmentEcommOrderConfirmationBinding((CoordinatorLayout) rootView, appBarLayout,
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
                    orderSummaryOverviewTotalTaxValue, orderSummaryOverviewTotalValue,
                    orderSummarySubtotal, orderTotalTitle, paymentMethodCard, paymentMethodExpiryText,
                    paymentMethodOverviewTitle, purchaseProductCollapsedBackButton,
                    purchaseSummaryOverviewLoader, shippingAddressOverviewCity,
                    shippingAddressOverviewStreet, shippingCard, shippingDeliveryOverviewText, taxView);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so the message
        // names the view instead of showing a bare integer. The variable deliberately shadows the
        // block label; labels and variables live in separate namespaces in Java.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing tax list, the message reads "Missing required view with ID:
        // com.norvator.mint:id/taxView". That text identifies which layout variant lacks which
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
