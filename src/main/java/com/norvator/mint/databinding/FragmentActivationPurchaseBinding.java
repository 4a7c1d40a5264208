/*
 * Ties the views of the fragment_activation_purchase layout to typed final fields, so callers
 * reach each view without looking it up themselves. There are two entry points. inflate builds a
 * new view tree from the layout resource and passes its root to bind, and bind can also be called
 * directly on a tree that is already inflated. bind looks up each required child id in a fixed
 * order and casts it to its field type. Only when every lookup succeeds does it call the
 * constructor, which stores the root and each child reference. Otherwise bind throws, naming the
 * first id it could not find, and the object holds no other state.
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
 * Implements ViewBinding so that getRoot can hand the root view to any code written against that
 * interface. The class is final and every field is final and set once in the constructor, so a
 * binding never points at different views after it is built.
 */
public final class FragmentActivationPurchaseBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to CoordinatorLayout, so the
     * layout's top-level element must be a CoordinatorLayout or a subclass. This same object is
     * what getRoot returns and what a caller puts on screen.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * buttonAddPaymentMethod and buttonContinue are both AppCompatButton. This class sets no click
     * listeners on them or on any other view, so all behaviour comes from whoever holds the
     * binding.
     */
    @NonNull
    public final AppCompatButton buttonAddPaymentMethod;

    @NonNull
    public final AppCompatButton buttonContinue;

    /**
     * Typed as the project's TitleCasedCollapsingToolbarLayout. The layout element carrying this
     * id must be that class or a subclass of it, or the assignment in bind fails with
     * ClassCastException before the null check is reached.
     */
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * A LinearLayout; the binding only exposes it and does not add, remove or reorder its
     * children, so whatever the layout puts inside stays as inflated.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final AppCompatTextView editPaymentMethod;

    /**
     * Held as a NeedFoxHelpBarButton under the id icchat. The layout must contain that exact id
     * with a view of that class, or of a subclass, for bind to succeed.
     */
    @NonNull
    public final NeedFoxHelpBarButton icchat;

    @NonNull
    public final AppCompatTextView noPaymentMethodTitle;

    @NonNull
    public final AppCompatTextView orderNameLabel;

    /**
     * Declared as a plain TextView rather than an AppCompat subtype, so the layout may use any
     * TextView subclass under this id. planHolidayPromoText is declared the same way.
     */
    @NonNull
    public final TextView orderPlanHolidayPromoText;

    /**
     * Typed AppCompatTextView, while purchaseProductOverviewEditImage and
     * purchasePaymentOverviewEditImage are AppCompatImageView. Code that touches one of these must
     * not assume the others share its view type or methods.
     */
    @NonNull
    public final AppCompatTextView orderProductOverviewEditImage;

    @NonNull
    public final LinearLayout orderShippingOverview;

    @NonNull
    public final AppCompatTextView orderSubtitle;

    /**
     * The order-prefixed LinearLayout and text fields from here to orderSummaryOverviewTotalValue
     * share row names with the purchaseSummaryOverview group: plan cost, recovery, starter kit
     * credit, total tax and total. Only the order side has shipping and subtotal rows. Only the
     * purchase side has plan cost text and value fields and a loader.
     */
    @NonNull
    public final LinearLayout orderSummaryOverview;

    /**
     * A LinearLayout with no matching title or value text fields in this binding, unlike
     * purchaseSummaryOverviewPlanCost, which has both.
     */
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

    /**
     * Named StarterKitValue without the Credit part, while its purchase-side counterpart is
     * purchaseSummaryOverviewStarterKitCreditValue. The two names are not symmetric, so search for
     * each one separately.
     */
    @NonNull
    public final AppCompatTextView orderSummaryOverviewStarterKitValue;

    /**
     * An AppCompatTextView. It is a different view from orderSummarySubtotal, which is a
     * LinearLayout, even though the names are close.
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
     * A LinearLayout whose id is looked up on its own. Finding orderSummaryOverviewSubtotal or its
     * value text does not stand in for it.
     */
    @NonNull
    public final LinearLayout orderSummarySubtotal;

    @NonNull
    public final AppCompatTextView orderTotalTitle;

    /**
     * paymentMethodCard, paymentMethodExpiryText, paymentMethodOverviewTitle, noPaymentMethodTitle
     * and editPaymentMethod are all required ids. Even views that a caller may keep hidden must
     * still be present in the layout, or bind throws.
     */
    @NonNull
    public final LinearLayout paymentMethodCard;

    @NonNull
    public final AppCompatTextView paymentMethodExpiryText;

    @NonNull
    public final AppCompatTextView paymentMethodOverviewTitle;

    @NonNull
    public final TextView planHolidayPromoText;

    @NonNull
    public final LinearLayout purchasePaymentOverview;

    /**
     * An AppCompatImageView. Its image and click handling, if any, come from outside this class.
     */
    @NonNull
    public final AppCompatImageView purchasePaymentOverviewEditImage;

    @NonNull
    public final AppCompatTextView purchasePaymentOverviewSubtitle;

    @NonNull
    public final AppCompatTextView purchasePaymentOverviewTitle;

    @NonNull
    public final AppCompatTextView purchasePaymentTitle;

    /**
     * One of two AppCompatImageButton fields, the other being termsButton. As with the buttons
     * above, no listener is attached here.
     */
    @NonNull
    public final AppCompatImageButton purchaseProductCollapsedBackButton;

    @NonNull
    public final LinearLayout purchaseProductOverview;

    @NonNull
    public final AppCompatImageView purchaseProductOverviewEditImage;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewHeader;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewSubtitle;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewTitle;

    @NonNull
    public final AppCompatTextView purchaseProductSubtitle;

    @NonNull
    public final LinearLayout purchaseSummaryAutoRenewalOverview;

    /**
     * The only SwitchCompat in the binding. Its checked state lives in the view itself, not in
     * this object, so reading it through this field gives the current on-screen value.
     */
    @NonNull
    public final SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch;

    @NonNull
    public final AppCompatTextView purchaseSummaryAutoRenewalOverviewText;

    @NonNull
    public final LinearLayout purchaseSummaryOverview;

    /**
     * The only ProgressBar in the binding. This class never changes visibility on it or any other
     * view, so showing or hiding it while data loads is up to the caller.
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
    public final LinearLayout purchaseSummaryOverviewRecovery;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewRecoveryTitle;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewRecoveryValue;

    @NonNull
    public final LinearLayout purchaseSummaryOverviewStarterKitCredit;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewStarterKitCreditValue;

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
    public final AppCompatTextView summaryTitle;

    /**
     * taxView and taxView1 are both RecyclerViews and are looked up separately. The binding
     * attaches no adapter or layout manager to either, and a RecyclerView without a layout manager
     * shows no items, so the caller must set both before rows appear.
     */
    @NonNull
    public final RecyclerView taxView;

    @NonNull
    public final RecyclerView taxView1;

    /**
     * termsButton, termsLayout and termsText are the last three ids bind checks. If any of them is
     * missing, every earlier lookup will already have run.
     */
    @NonNull
    public final AppCompatImageButton termsButton;

    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final AppCompatTextView termsText;

    /**
     * Stores the root and each child reference as given and performs no checks of its own.
     * Parameters are ordered like the fields, and many of them share a type, so swapping two of
     * the same type in bind's return statement would still compile while binding the wrong view to
     * a field. Keep the argument order in bind aligned with this list.
     */
    public FragmentActivationPurchaseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonAddPaymentMethod,
            @NonNull AppCompatButton buttonContinue,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout contentView, @NonNull AppCompatTextView editPaymentMethod,
            @NonNull NeedFoxHelpBarButton icchat, @NonNull AppCompatTextView noPaymentMethodTitle,
            @NonNull AppCompatTextView orderNameLabel,
            @NonNull TextView orderPlanHolidayPromoText,
            @NonNull AppCompatTextView orderProductOverviewEditImage,
            @NonNull LinearLayout orderShippingOverview,
            @NonNull AppCompatTextView orderSubtitle,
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
            @NonNull LinearLayout orderSummarySubtotal,
            @NonNull AppCompatTextView orderTotalTitle,
            @NonNull LinearLayout paymentMethodCard,
            @NonNull AppCompatTextView paymentMethodExpiryText,
            @NonNull AppCompatTextView paymentMethodOverviewTitle,
            @NonNull TextView planHolidayPromoText,
            @NonNull LinearLayout purchasePaymentOverview,
            @NonNull AppCompatImageView purchasePaymentOverviewEditImage,
            @NonNull AppCompatTextView purchasePaymentOverviewSubtitle,
            @NonNull AppCompatTextView purchasePaymentOverviewTitle,
            @NonNull AppCompatTextView purchasePaymentTitle,
            @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
            @NonNull LinearLayout purchaseProductOverview,
            @NonNull AppCompatImageView purchaseProductOverviewEditImage,
            @NonNull AppCompatTextView purchaseProductOverviewHeader,
            @NonNull AppCompatTextView purchaseProductOverviewSubtitle,
            @NonNull AppCompatTextView purchaseProductOverviewTitle,
            @NonNull AppCompatTextView purchaseProductSubtitle,
            @NonNull LinearLayout purchaseSummaryAutoRenewalOverview,
            @NonNull SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch,
            @NonNull AppCompatTextView purchaseSummaryAutoRenewalOverviewText,
            @NonNull LinearLayout purchaseSummaryOverview,
            @NonNull ProgressBar purchaseSummaryOverviewLoader,
            @NonNull LinearLayout purchaseSummaryOverviewPlanCost,
            @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostText,
            @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostValue,
            @NonNull LinearLayout purchaseSummaryOverviewRecovery,
            @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryTitle,
            @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryValue,
            @NonNull LinearLayout purchaseSummaryOverviewStarterKitCredit,
            @NonNull AppCompatTextView purchaseSummaryOverviewStarterKitCreditValue,
            @NonNull LinearLayout purchaseSummaryOverviewTotal,
            @NonNull LinearLayout purchaseSummaryOverviewTotalTax,
            @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxTitle,
            @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxValue,
            @NonNull AppCompatTextView purchaseSummaryOverviewTotalValue,
            @NonNull AppCompatTextView summaryTitle, @NonNull RecyclerView taxView,
            @NonNull RecyclerView taxView1, @NonNull AppCompatImageButton termsButton,
            @NonNull LinearLayout termsLayout, @NonNull AppCompatTextView termsText) {
        // rootView is kept as the concrete CoordinatorLayout, which lets getRoot return that type
        // instead of a plain View.
        this.rootView = rootView;
        // Each remaining assignment copies the parameter of the same name into its field. When
        // construction goes through bind, every one of these refers to a view inside the tree
        // under rootView.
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
        this.planHolidayPromoText = planHolidayPromoText;
        this.purchasePaymentOverview = purchasePaymentOverview;
        this.purchasePaymentOverviewEditImage = purchasePaymentOverviewEditImage;
        this.purchasePaymentOverviewSubtitle = purchasePaymentOverviewSubtitle;
        this.purchasePaymentOverviewTitle = purchasePaymentOverviewTitle;
        this.purchasePaymentTitle = purchasePaymentTitle;
        this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
        this.purchaseProductOverview = purchaseProductOverview;
        this.purchaseProductOverviewEditImage = purchaseProductOverviewEditImage;
        this.purchaseProductOverviewHeader = purchaseProductOverviewHeader;
        this.purchaseProductOverviewSubtitle = purchaseProductOverviewSubtitle;
        this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
        this.purchaseProductSubtitle = purchaseProductSubtitle;
        this.purchaseSummaryAutoRenewalOverview = purchaseSummaryAutoRenewalOverview;
        this.purchaseSummaryAutoRenewalOverviewSwitch = purchaseSummaryAutoRenewalOverviewSwitch;
        this.purchaseSummaryAutoRenewalOverviewText = purchaseSummaryAutoRenewalOverviewText;
        this.purchaseSummaryOverview = purchaseSummaryOverview;
        this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
        this.purchaseSummaryOverviewPlanCost = purchaseSummaryOverviewPlanCost;
        this.purchaseSummaryOverviewPlanCostText = purchaseSummaryOverviewPlanCostText;
        this.purchaseSummaryOverviewPlanCostValue = purchaseSummaryOverviewPlanCostValue;
        this.purchaseSummaryOverviewRecovery = purchaseSummaryOverviewRecovery;
        this.purchaseSummaryOverviewRecoveryTitle = purchaseSummaryOverviewRecoveryTitle;
        this.purchaseSummaryOverviewRecoveryValue = purchaseSummaryOverviewRecoveryValue;
        this.purchaseSummaryOverviewStarterKitCredit = purchaseSummaryOverviewStarterKitCredit;
        this.purchaseSummaryOverviewStarterKitCreditValue = purchaseSummaryOverviewStarterKitCreditValue;
        this.purchaseSummaryOverviewTotal = purchaseSummaryOverviewTotal;
        this.purchaseSummaryOverviewTotalTax = purchaseSummaryOverviewTotalTax;
        this.purchaseSummaryOverviewTotalTaxTitle = purchaseSummaryOverviewTotalTaxTitle;
        this.purchaseSummaryOverviewTotalTaxValue = purchaseSummaryOverviewTotalTaxValue;
        this.purchaseSummaryOverviewTotalValue = purchaseSummaryOverviewTotalValue;
        this.summaryTitle = summaryTitle;
        // taxView and taxView1 have the same type, so only these names keep the two lists apart.
        // Assigning one parameter to both fields would still compile.
        this.taxView = taxView;
        this.taxView1 = taxView1;
        this.termsButton = termsButton;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout through a covariant
     * override, so callers need no cast. Repeated calls return the same object.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. Because there is no parent, the root
     * element's layout_ attributes have nothing to build LayoutParams from, and the caller
     * attaches the returned root itself.
     */
    @NonNull
    public static FragmentActivationPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form, so both inflate entry points share one path into
        // bind.
        return inflate(inflater, null, false);
    }

    /**
     * Builds a fresh view tree on every call and binds it, so two calls return two unrelated
     * bindings over two separate trees. When attachToParent is true, parent is dereferenced below
     * and must be non-null in that case.
     */
    @NonNull
    public static FragmentActivationPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here, even when attaching, makes LayoutInflater return the layout's own
        // root rather than parent, and bind needs that root. A non-null parent still supplies the
        // kind of LayoutParams given to the root during inflation.
        View root = inflater.inflate(R.layout.fragment_activation_purchase, parent, false);
        // Attaching is done by hand after inflation. addView appends the root as the last child of
        // parent and keeps the LayoutParams set while inflating.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a lookup fails while attachToParent is true, the
        // exception is thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout, such as one a fragment receives,
     * without inflating again. Each lookup uses ViewBindings.findChildViewById, which returns null
     * rather than throwing when no view carries the id. Each assignment to a typed local performs
     * a cast, so a view of the wrong class raises ClassCastException at that line, while a missing
     * view leads to the NullPointerException at the end.
     */
    @NonNull
    public static FragmentActivationPurchaseBinding bind(@NonNull View rootView) {
        
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed. Each step writes it before its lookup, never after, which keeps the
        // error message accurate.
        int id;
        // A labeled block used as a single exit. Each null check breaks out to the error path
        // below it, and success leaves only through the return inside, so the code after the block
        // runs only on failure. The label has the same spelling as the String declared later,
        // which Java allows because labels and variables live in separate namespaces.
        missingId: {
            // Lookups run in the same order as the constructor's parameters, and the first missing
            // id stops the sequence. For example, if both appBarLayout and termsText were absent,
            // the exception would name appBarLayout and the search for termsText would never run.
            id = R.id.appBarLayout;
            // Results are held in locals, not fields, so when a later check fails nothing is kept
            // and the views found so far are simply dropped.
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
            // The cast to the project's toolbar class happens at this assignment. An element of
            // any other class under this id throws here instead of reaching the null check.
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
            // The TextView target accepts an AppCompatTextView or any other TextView subclass, so
            // this line fails only when the id is absent or carries a non-text view.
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

            id = R.id.planHolidayPromoText;
            TextView planHolidayPromoText = ViewBindings.findChildViewById(rootView, id);
            if (planHolidayPromoText == null) {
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

            id = R.id.purchaseProductOverviewEditImage;
            AppCompatImageView purchaseProductOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
            if (purchaseProductOverviewEditImage == null) {
                break missingId;
            }

            id = R.id.purchaseProductOverviewHeader;
            AppCompatTextView purchaseProductOverviewHeader = ViewBindings.findChildViewById(rootView, id);
            if (purchaseProductOverviewHeader == null) {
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

            id = R.id.purchaseSummaryAutoRenewalOverview;
            LinearLayout purchaseSummaryAutoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryAutoRenewalOverview == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryAutoRenewalOverviewSwitch;
            // The cast to SwitchCompat happens here. A different switch class under this id fails
            // with ClassCastException, not with the missing-view error.
            SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryAutoRenewalOverviewSwitch == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryAutoRenewalOverviewText;
            AppCompatTextView purchaseSummaryAutoRenewalOverviewText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryAutoRenewalOverviewText == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryOverview;
            LinearLayout purchaseSummaryOverview = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverview == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryOverviewLoader;
            // A ProgressBar is required even if it is usually hidden. Removing it from the layout
            // makes bind fail at this step on every call.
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

            id = R.id.purchaseSummaryOverviewStarterKitCredit;
            LinearLayout purchaseSummaryOverviewStarterKitCredit = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewStarterKitCredit == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryOverviewStarterKitCreditValue;
            AppCompatTextView purchaseSummaryOverviewStarterKitCreditValue = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewStarterKitCreditValue == null) {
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

            id = R.id.summaryTitle;
            AppCompatTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = R.id.taxView;
            // taxView and taxView1 are separate ids. Each must be present on its own, and finding
            // the first does nothing for the check that follows.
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

            // Reached only when every lookup above returned non-null. The cast of rootView to
            // CoordinatorLayout happens only here, after all child lookups, so a root of another
            // type throws ClassCastException at this point rather than earlier.
            return new FragmentActivationPurchaseBinding((CoordinatorLayout) rootView, appBarLayout,
                    buttonAddPaymentMethod, buttonContinue, collapsingToolbarLayout, contentView,
                    editPaymentMethod, icchat, noPaymentMethodTitle, orderNameLabel,
                    orderPlanHolidayPromoText, orderProductOverviewEditImage, orderShippingOverview,
                    orderSubtitle, orderSummaryOverview, orderSummaryOverviewPlanCost,
                    orderSummaryOverviewRecovery, orderSummaryOverviewRecoveryTitle,
                    orderSummaryOverviewRecoveryValue, orderSummaryOverviewShipping,
                    orderSummaryOverviewShippingTitle, orderSummaryOverviewShippingValue,
                    orderSummaryOverviewStarterKitCredit, orderSummaryOverviewStarterKitValue,
                    orderSummaryOverviewSubtotal, orderSummaryOverviewSubtotalValue,
                    orderSummaryOverviewTotal, orderSummaryOverviewTotalTax,
                    orderSummaryOverviewTotalTaxTitle, orderSummaryOverviewTotalTaxValue,
                    orderSummaryOverviewTotalValue, orderSummarySubtotal, orderTotalTitle,
                    paymentMethodCard, paymentMethodExpiryText, paymentMethodOverviewTitle,
                    planHolidayPromoText, purchasePaymentOverview, purchasePaymentOverviewEditImage,
                    purchasePaymentOverviewSubtitle, purchasePaymentOverviewTitle,
                    purchasePaymentTitle, purchaseProductCollapsedBackButton, purchaseProductOverview,
                    purchaseProductOverviewEditImage, purchaseProductOverviewHeader,
                    purchaseProductOverviewSubtitle, purchaseProductOverviewTitle,
                    purchaseProductSubtitle, purchaseSummaryAutoRenewalOverview,
                    purchaseSummaryAutoRenewalOverviewSwitch, purchaseSummaryAutoRenewalOverviewText,
                    purchaseSummaryOverview, purchaseSummaryOverviewLoader,
                    purchaseSummaryOverviewPlanCost, purchaseSummaryOverviewPlanCostText,
                    purchaseSummaryOverviewPlanCostValue, purchaseSummaryOverviewRecovery,
                    purchaseSummaryOverviewRecoveryTitle, purchaseSummaryOverviewRecoveryValue,
                    purchaseSummaryOverviewStarterKitCredit, purchaseSummaryOverviewStarterKitCreditValue,
                    purchaseSummaryOverviewTotal, purchaseSummaryOverviewTotalTax,
                    purchaseSummaryOverviewTotalTaxTitle, purchaseSummaryOverviewTotalTaxValue,
                    purchaseSummaryOverviewTotalValue, summaryTitle, taxView, taxView1, termsButton,
                    termsLayout, termsText);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // that number into its full resource name for the message. The id is always one of this
        // app's R.id values, so the name is found in the app's own resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view by throwing rather than returning null, which keeps bind's
        // @NonNull result true for callers that do not catch. For example, if only termsText were
        // missing, the message would be the fixed prefix followed by the resource name of
        // R.id.termsText, and no binding object would exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
