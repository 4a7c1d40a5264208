/*
 * Binds the fragment_activation_purchase_overview layout to thirty-five typed final child fields
 * plus a CoordinatorLayout root. Either inflate overload inflates the layout, attaches it to the
 * parent if asked, and passes the root to bind. bind looks up each child by id in a fixed
 * sequence. If a child is absent, bind stops there and throws a NullPointerException naming it;
 * otherwise it hands every view to the constructor, which only stores them. All fields are final,
 * so one binding always refers to a single view tree, and another tree needs its own bind call.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentActivationPurchaseOverviewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting its argument to CoordinatorLayout, so a root
     * of another type fails with ClassCastException before construction.
     */
    public final CoordinatorLayout root;

    /**
     * Each child field from here on is filled by bind with the view found among the root's
     * descendants under the id of the same name. The field's type is the type that view is cast
     * to.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final NeedFoxHelpBarButton icchat;

    @NonNull
    public final TextView planHolidayPromoText;

    @NonNull
    public final LinearLayout purchasePaymentOverview;

    @NonNull
    public final AppCompatImageView purchasePaymentOverviewEditImage;

    @NonNull
    public final AppCompatTextView purchasePaymentOverviewSubtitle;

    /**
     * Declared as ImageView, not as a text view like the subtitle and title fields near it. Only
     * ImageView methods are reachable through this field, and bind accepts only an ImageView or a
     * subclass under this id.
     */
    @NonNull
    public final ImageView purchasePaymentOverviewTitle;

    @NonNull
    public final AppCompatTextView purchasePaymentTitle;

    @NonNull
    public final AppCompatImageButton purchaseProductCollapsedBackButton;

    @NonNull
    public final LinearLayout purchaseProductOverview;

    @NonNull
    public final AppCompatImageView purchaseProductOverviewEditImage;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewSubtitle;

    @NonNull
    public final AppCompatTextView purchaseProductOverviewTitle;

    @NonNull
    public final AppCompatTextView purchaseProductSubtitle;

    @NonNull
    public final LinearLayout purchaseSummaryAutoRenewalOverview;

    @NonNull
    public final SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch;

    @NonNull
    public final AppCompatTextView purchaseSummaryAutoRenewalOverviewText;

    @NonNull
    public final LinearLayout purchaseSummaryOverview;

    @NonNull
    public final ProgressBar purchaseSummaryOverviewLoader;

    @NonNull
    public final LinearLayout purchaseSummaryOverviewPlanCost;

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

    /**
     * A different id from purchaseSummaryOverviewTotal above even though the names share a prefix.
     * Ids are matched exactly, so each field gets its own lookup.
     */
    @NonNull
    public final LinearLayout purchaseSummaryOverviewTotalTax;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewTotalTaxTitle;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewTotalTaxValue;

    @NonNull
    public final AppCompatTextView purchaseSummaryOverviewTotalValue;

    /**
     * Last field, and the last lookup in bind. bind attaches no adapter or layout manager to this
     * RecyclerView, so the code using the binding must supply them.
     */
    @NonNull
    public final RecyclerView taxView;

    /**
     * Takes the root first, then the thirty-five children in the same order as the fields, which
     * is alphabetical by name. The call in bind follows the same order. Many neighbouring
     * parameters share a type such as AppCompatTextView or LinearLayout, so swapping two of them
     * would still compile but wire the wrong views.
     */
    public FragmentActivationPurchaseOverviewBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout contentView, @NonNull NeedFoxHelpBarButton icchat,
            @NonNull TextView planHolidayPromoText,
            @NonNull LinearLayout purchasePaymentOverview,
            @NonNull AppCompatImageView purchasePaymentOverviewEditImage,
            @NonNull AppCompatTextView purchasePaymentOverviewSubtitle,
            @NonNull ImageView purchasePaymentOverviewTitle,
            @NonNull AppCompatTextView purchasePaymentTitle,
            @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
            @NonNull LinearLayout purchaseProductOverview,
            @NonNull AppCompatImageView purchaseProductOverviewEditImage,
            @NonNull AppCompatTextView purchaseProductOverviewSubtitle,
            @NonNull AppCompatTextView purchaseProductOverviewTitle,
            @NonNull AppCompatTextView purchaseProductSubtitle,
            @NonNull LinearLayout purchaseSummaryAutoRenewalOverview,
            @NonNull SwitchCompat purchaseSummaryAutoRenewalOverviewSwitch,
            @NonNull AppCompatTextView purchaseSummaryAutoRenewalOverviewText,
            @NonNull LinearLayout purchaseSummaryOverview,
            @NonNull ProgressBar purchaseSummaryOverviewLoader,
            @NonNull LinearLayout purchaseSummaryOverviewPlanCost,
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
            @NonNull RecyclerView taxView) {
        // Plain assignments with no null checks. The @NonNull marks are annotations only and do
        // not stop a null from being stored.
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.buttonContinue = buttonContinue;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.icchat = icchat;
        this.planHolidayPromoText = planHolidayPromoText;
        this.purchasePaymentOverview = purchasePaymentOverview;
        this.purchasePaymentOverviewEditImage = purchasePaymentOverviewEditImage;
        this.purchasePaymentOverviewSubtitle = purchasePaymentOverviewSubtitle;
        this.purchasePaymentOverviewTitle = purchasePaymentOverviewTitle;
        this.purchasePaymentTitle = purchasePaymentTitle;
        this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
        this.purchaseProductOverview = purchaseProductOverview;
        this.purchaseProductOverviewEditImage = purchaseProductOverviewEditImage;
        this.purchaseProductOverviewSubtitle = purchaseProductOverviewSubtitle;
        this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
        this.purchaseProductSubtitle = purchaseProductSubtitle;
        this.purchaseSummaryAutoRenewalOverview = purchaseSummaryAutoRenewalOverview;
        this.purchaseSummaryAutoRenewalOverviewSwitch = purchaseSummaryAutoRenewalOverviewSwitch;
        this.purchaseSummaryAutoRenewalOverviewText = purchaseSummaryAutoRenewalOverviewText;
        this.purchaseSummaryOverview = purchaseSummaryOverview;
        this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
        this.purchaseSummaryOverviewPlanCost = purchaseSummaryOverviewPlanCost;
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
        this.taxView = taxView;
    }

    /**
     * Required by the ViewBinding interface. Returns the root set at construction, the same
     * instance on every call.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
     * from a container.
     */
    @NonNull
    public static FragmentActivationPurchaseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with the attach flag false and attaches afterwards, so bind receives the
     * layout's own root and not the parent.
     */
    @NonNull
    public static FragmentActivationPurchaseOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is still used to generate layout params for the new root, even though
        // the root is not attached yet.
        View root = inflater.inflate(R.layout.fragment_activation_purchase_overview, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // half-bound view stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Uses the same lookup and failure path as a direct call to bind.
        return bind(root);
    }

    /**
     * Only finds and casts views. It sets no listeners, text or other state, so every view keeps
     * whatever the layout gave it.
     */
    @NonNull
    public static FragmentActivationPurchaseOverviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed check breaks out to the lines just after this labeled block, while success
        // returns from inside it. The throw below can therefore run only after a break.
        missingId: {
            // Lookups follow the field order, so when several views are missing only the first in
            // this sequence is reported. For example, with both buttonContinue and taxView absent,
            // the message names buttonContinue.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            // The lookup method is generic and takes its return type from this declaration. If the
            // view under this id is not a TitleCasedCollapsingToolbarLayout, the cast fails on
            // this line with ClassCastException instead of returning null.
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.icchat;
            // icchat is used as the name stands. As with every lookup, a view of another class
            // under this id fails here with ClassCastException, while an absent view takes the
            // break path.
            NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
            if (icchat == null) {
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
            // The lookup type matches the ImageView field, so any ImageView subclass under this id
            // is accepted.
            ImageView purchasePaymentOverviewTitle = ViewBindings.findChildViewById(rootView, id);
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
            // A null here leaves id at the switch's id and skips every later lookup, including all
            // the purchaseSummaryOverview views.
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
            // Looked up as a ProgressBar. Like the other views it is found but not configured, so
            // its visibility and progress come from the layout until other code changes them.
            ProgressBar purchaseSummaryOverviewLoader = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewLoader == null) {
                break missingId;
            }

            id = R.id.purchaseSummaryOverviewPlanCost;
            LinearLayout purchaseSummaryOverviewPlanCost = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSummaryOverviewPlanCost == null) {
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

            id = R.id.taxView;
            // Final lookup. If only this view is absent, all thirty-four earlier lookups have
            // already run and their results are dropped when the throw is reached.
            RecyclerView taxView = ViewBindings.findChildViewById(rootView, id);
            if (taxView == null) {
                break missingId;
            }

            // Reached only when all thirty-five lookups returned non-null. The arguments go to the
            // constructor in its order, with the root first, cast to CoordinatorLayout.
            return new FragmentActivationPurchaseOverviewBinding((CoordinatorLayout) rootView,
                    appBarLayout, buttonContinue, collapsingToolbarLayout, contentView, icchat,
                    planHolidayPromoText, purchasePaymentOverview,
                    purchasePaymentOverviewEditImage, purchasePaymentOverviewSubtitle,
                    purchasePaymentOverviewTitle, purchasePaymentTitle,
                    purchaseProductCollapsedBackButton, purchaseProductOverview,
                    purchaseProductOverviewEditImage, purchaseProductOverviewSubtitle,
                    purchaseProductOverviewTitle, purchaseProductSubtitle,
                    purchaseSummaryAutoRenewalOverview, purchaseSummaryAutoRenewalOverviewSwitch,
                    purchaseSummaryAutoRenewalOverviewText, purchaseSummaryOverview,
                    purchaseSummaryOverviewLoader, purchaseSummaryOverviewPlanCost,
                    purchaseSummaryOverviewPlanCostValue, purchaseSummaryOverviewRecovery,
                    purchaseSummaryOverviewRecoveryTitle, purchaseSummaryOverviewRecoveryValue,
                    purchaseSummaryOverviewStarterKitCredit,
                    purchaseSummaryOverviewStarterKitCreditValue, purchaseSummaryOverviewTotal,
                    purchaseSummaryOverviewTotalTax, purchaseSummaryOverviewTotalTaxTitle,
                    purchaseSummaryOverviewTotalTaxValue, purchaseSummaryOverviewTotalValue,
                    taxView);
        }
        // id still holds the value set just before the failing lookup. For taxView, the returned
        // name has package:type/entry form and ends in id/taxView.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause. The message is the
        // fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
