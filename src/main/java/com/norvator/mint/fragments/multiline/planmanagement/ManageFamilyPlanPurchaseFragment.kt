/*
 * Shows a confirmation screen for buying a plan immediately for a family line, built from three
 * activity-scoped view models: FamilyViewModel for the plan, the selected line and the checkout
 * quote; SettingsViewModel for the saved billing method; and PaymentViewModel for device data.
 * onViewCreated starts the checkout load and registers observers. The load status, the quote and
 * the billing value each redraw a part of the screen: the product header, the cost summary with
 * its expandable tax list, and the payment card or paypal block. The continue button posts the
 * checkout. All view access goes through the nullable binding, which exists only between
 * onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper.Companion.centsToDollarsWithTwoDecimals
import com.norvator.mint.baseFiles.ui_utils.MintHelper.Companion.checkCardBrand
import com.norvator.mint.baseFiles.ui_utils.MintHelper.Companion.mbsToGbs
import com.norvator.mint.databinding.FragmentPlanPurchaseBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * Fragment whose views are driven by LiveData observers bound to viewLifecycleOwner, so no
 * callback outlives the binding it writes to.
 */
class ManageFamilyPlanPurchaseFragment() :  FamilyBaseFragment() {
    /**
     * Opens the purchase bottom sheet; only the ERROR branch of the checkout-load observer calls
     * it.
     */
    private fun slideUpDownBottomSheet() {
        ManageFamilyPlanPurchaseBottomSheetFragment().show(childFragmentManager, "TAG")

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every accessor below
     * fails.
     */
    private var binding: FragmentPlanPurchaseBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding string when the view is gone, rather than
     * returning null, so a late call fails at once instead of silently skipping a view update.
     */
    private fun getBinding() = binding ?: error(getString(R.string.errorBinding))
    /**
     * Each accessor re-reads the binding on every call, so none of them caches a view across view
     * recreation.
     */
    private fun getButtonContinue() = getBinding().buttonContinue
    private fun getCollapsingToolbarLayout() = getBinding().collapsingToolbarLayout
    private fun getPurchasePaymentCard() = getBinding().purchasePaymentCard
    private fun getPurchasePaymentCardTitle() = getBinding().purchasePaymentCardTitle
    private fun getPurchasePaymentOverview() = getBinding().purchasePaymentOverview
    private fun getPurchasePaymentOverviewLoader() = getBinding().purchasePaymentOverviewLoader
    private fun getPurchasePaymentPayPal() = getBinding().purchasePaymentPayPal
    private fun getPurchasePaymentPayPalSubtitle() = getBinding().purchasePaymentPayPalSubtitle
    private fun getPurchasePaymentPayPalTitle() = getBinding().purchasePaymentPayPalTitle
    private fun getPurchasePaymentTitle() = getBinding().purchasePaymentTitle
    private fun getPurchasePaymentWallet() = getBinding().purchasePaymentWallet
    private fun getPurchaseProductCollapsedBackButton() = getBinding().purchaseProductCollapsedBackButton
    private fun getPurchaseProductOverviewEditImage() = getBinding().purchaseProductOverviewEditImage
    private fun getPurchaseProductOverviewSubtitle() = getBinding().purchaseProductOverviewSubtitle
    private fun getPurchaseProductOverviewTitle() = getBinding().purchaseProductOverviewTitle
    private fun getPurchaseSummaryOverview() = getBinding().purchaseSummaryOverview
    private fun getPurchaseSummaryOverviewLoader() = getBinding().purchaseSummaryOverviewLoader
    private fun getPurchaseSummaryOverviewPlanCostValue() = getBinding().purchaseSummaryOverviewPlanCostValue
    private fun getPurchaseSummaryOverviewRecovery() = getBinding().purchaseSummaryOverviewRecovery
    private fun getPurchaseSummaryOverviewRecoveryTitle() = getBinding().purchaseSummaryOverviewRecoveryTitle
    private fun getPurchaseSummaryOverviewRecoveryValue() = getBinding().purchaseSummaryOverviewRecoveryValue
    private fun getPurchaseSummaryOverviewRenewalBalance() = getBinding().purchaseSummaryOverviewRenewalBalance
    private fun getPurchaseSummaryOverviewTotal() = getBinding().purchaseSummaryOverviewTotal
    private fun getPurchaseSummaryOverviewTotalTax() = getBinding().purchaseSummaryOverviewTotalTax
    private fun getPurchaseSummaryOverviewTotalTaxTitle() = getBinding().purchaseSummaryOverviewTotalTaxTitle
    private fun getPurchaseSummaryOverviewTotalTaxValue() = getBinding().purchaseSummaryOverviewTotalTaxValue
    private fun getPurchaseSummaryOverviewTotalValue() = getBinding().purchaseSummaryOverviewTotalValue
    private fun getTaxView() = getBinding().taxView

    /**
     * Code for recycle view and taxes
     */
    var checkoutTypeCode = 0

    /**
     * Both are assigned in onViewCreated before the checkout observer can call setData, so that
     * observer never sees them uninitialised.
     */
    lateinit var taxesLayoutManager: LinearLayoutManager
    lateinit var taxesAdapter: TaxesDataAdapter

    /**
     * Sets the window's soft-input mode and the activity's status bar colour before inflating,
     * because both belong to the host window rather than to this view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard does open.
        requireActivity().window.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))

        (activity as MainActivity).setMainStatusBarColor()
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        binding = FragmentPlanPurchaseBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * Dropping the binding here lets the old view tree be collected while the fragment instance
     * stays on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Wires the screen in a fixed order: fonts, view models, tax list, the checkout load request,
     * static texts, observers and then click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureCollapsingToolbarFonts()
        // The API level check guards setDecorFitsSystemWindows, which exists only from Android R
        // upward.
        val hasGakoPrimary = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        if (hasGakoPrimary){
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // All three view models are scoped to the activity, so other screens in the flow share
        // their state, including the selected plan and line.
        val viewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        val paymentViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // Device data is requested here and again in onViewStateRestored; the continue button
        // later reads it from payPalDeviceData. Any exception from the request is swallowed, so
        // the screen still loads without it.
        try {
            paymentViewModel.getDeviceData(this)
        } catch (ex: Exception) {
        }

        // Resets the shared flag so the tax list always starts collapsed, even if an earlier
        // screen left it expanded.
        viewModel.areTaxesExpanded.value = false

        // The vertical list shows the per-tax lines from the credit card quote; its visibility
        // follows areTaxesExpanded.
        taxesLayoutManager = LinearLayoutManager(context)
        taxesLayoutManager.setOrientation(RecyclerView.VERTICAL)
        getTaxView().layoutManager = taxesLayoutManager

        taxesAdapter = TaxesDataAdapter()
        getTaxView().adapter = taxesAdapter
        taxesAdapter!!.notifyDataSetChanged()
        // Starts the checkout request; its progress reaches processLoadCheckout and its result
        // reaches checkoutRequest. Observers added after this call still receive the latest value
        // on registration.
        viewModel.loadCheckoutImmediatePlan()

        // Sets the title and button text before any data arrives; bindCheckoutSummary later
        // replaces the button text with one that carries the total.
        getCollapsingToolbarLayout().title = "Confirm Purchase"
        getPurchasePaymentTitle().visibility = View.VISIBLE
        getPurchasePaymentOverview().visibility = View.GONE
        getButtonContinue().text = "Pay now"
        // Read once, not observed, so the header keeps the line selected when the view was
        // created.
        val selectedLine = viewModel.selectedFamilyLine.value

        viewModel.selectedPlan.observe(viewLifecycleOwner) { planResult ->
            if (planResult != null) {
                val contractRenewalPeriodCount = when {
                    planResult.contractRenewalPeriodCount != null -> planResult.contractRenewalPeriodCount!!
                    else -> planResult.cost!!.per
                }
                // With no selected line the header shows the generic plan title; otherwise it
                // appends the line's nickname.
                if (selectedLine == null) {
                    getPurchaseProductOverviewTitle().text =
                        "Mint Phone Plan"
                } else {
                    getPurchaseProductOverviewTitle().text =
                        "Mint Phone Plan for ${selectedLine.nickName}"
                }

                // Builds a subtitle such as "12 Month • Unlimited data" from the contract length
                // and the data allowance.
                val builder = StringBuffer()
                // Months from the renewal count, else the digits of the display name
                if (planResult.contractDisplayName != null) {
                    try {
                        // Example: a display name of "12 Months" with a renewal count of null or 0
                        // gives "12" from its digits. With a count of 3 the count wins and gives
                        // "3", whatever the name says.
                        val months = if (
                            planResult.contractRenewalPeriodCount == null ||
                            planResult.contractRenewalPeriodCount == 0
                        ) {
                            planResult.contractDisplayName!!.filter { it.isDigit() }
                        } else {
                            planResult.contractRenewalPeriodCount!!.toString()
                        }

                        builder.append(months)
                        builder.append(" Month")
                    } catch (ex: Exception) {
                        builder.append(planResult.cost!!.per)
                        builder.append(" Month ")
                    }
                } else {
                    builder.append(planResult.cost!!.per)
                    builder.append(" Month ")
                }

                // isUnnecessary takes precedence over the data text; otherwise an unlimited plan
                // shows a fixed label and a capped plan shows capLTE passed through mbsToGbs with
                // a "GB" suffix.
                if (planResult.isUnnecessary == true)
                    builder.append("\u2022 Unnecessary")
                else {
                    if(planResult.data!!.unlimitedLTE) builder.append("\u2022 Unlimited data")
                    else
                    builder.append("\u2022 " + mbsToGbs(planResult.data!!.capLTE, false) + "GB")
                }

                getPurchaseProductOverviewSubtitle().text = builder
            }
        }

        // Both loaders are shown and every payment block is hidden while loading; the SUCCESS and
        // ERROR branches both hide the loaders and redraw payment, and ERROR also opens the bottom
        // sheet.
        viewModel.processLoadCheckout.observe(viewLifecycleOwner) { loadingStatus ->
            when (loadingStatus) {
                LoadingStatus.LOADING -> {
                    getPurchaseSummaryOverviewLoader().visibility = View.VISIBLE
                    getPurchaseSummaryOverview().visibility = View.GONE
                    getPurchasePaymentOverviewLoader().visibility = View.VISIBLE
                    getPurchasePaymentCard().visibility = View.GONE
                    getPurchasePaymentPayPal().visibility = View.GONE
                    getPurchasePaymentWallet().visibility = View.GONE

                }
                LoadingStatus.SUCCESS -> {
                    getPurchaseSummaryOverviewLoader().visibility = View.GONE
                    getPurchaseSummaryOverview().visibility = View.VISIBLE
                    getPurchasePaymentOverviewLoader().visibility = View.GONE
                    refreshPaymentSection()
                }
                LoadingStatus.ERROR -> {
                    slideUpDownBottomSheet()
                    getPurchaseSummaryOverviewLoader().visibility = View.GONE
                    getPurchaseSummaryOverview().visibility = View.VISIBLE
                    getPurchasePaymentOverviewLoader().visibility = View.GONE
                    refreshPaymentSection()
                }
                else -> {}
            }
        }

        // Feeds the per-tax rows to the list first and then fills the summary. Rows come only from
        // creditCard.taxesArray, even when the wallet is selected.
        viewModel.checkoutRequest.observe(viewLifecycleOwner) { checkoutPlan ->
            if (checkoutPlan != null) {
                taxesAdapter!!.setData(checkoutPlan.creditCard?.taxesArray)
                bindCheckoutSummary(checkoutPlan, CheckoutType.fromInt(checkoutTypeCode))
            }
        }

        // Billing can arrive before or after the checkout quote, so both the load status observer
        // and this one call refreshPaymentSection. That method draws nothing until both values are
        // present.
        settingsViewModel.billing.observe(viewLifecycleOwner) {
            refreshPaymentSection()
        }

        // Swaps the arrow drawable on the tax value and shows or hides the tax list; null is
        // treated the same as false.
        viewModel.areTaxesExpanded.observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded == true) {
                getPurchaseSummaryOverviewTotalTaxValue().setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_expand_less_black_24dp), null, null, null)
                getTaxView().visibility = View.VISIBLE
            } else {
                getPurchaseSummaryOverviewTotalTaxValue().setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_expand_more_24px), null, null, null)
                getTaxView().visibility = View.GONE
            }
        }

        // Both the edit icon and the collapsed back button pop this screen off the back stack.
        getPurchaseProductOverviewEditImage().setOnClickListener {
            findNavController().popBackStack()
        }

        // The edit button and the paypal subtitle both open the payment settings screen through
        // navigateSafe.
        getBinding().purchasePaymentEditButton.setOnClickListener {
            val direction = ManageFamilyPlanPurchaseFragmentDirections.actionSettingsPaymentFragment()
            findNavController().navigateSafe(direction)
        }

        getPurchasePaymentPayPalSubtitle().setOnClickListener {
            val direction = ManageFamilyPlanPurchaseFragmentDirections.actionSettingsPaymentFragment()
            findNavController().navigateSafe(direction)
        }

        // Posts the checkout with whatever device data is current, possibly null if the request
        // has not finished, and then asks the activity to show its immediate-plan modal. The
        // button is enabled only when refreshPaymentSection found a payment method.
        getButtonContinue().setOnClickListener {
            viewModel.postCheckoutImmediatePlan(paymentViewModel.payPalDeviceData.value)
            (activity as MainActivity).showPlanImmediateModal()
        }
        getPurchaseProductCollapsedBackButton().setOnClickListener {
            findNavController().popBackStack()
        }

        // The tax list toggles only when a quote exists and its credit card tax is not 0.0. A
        // quote without creditCard yields null here, which is not 0.0, so it still toggles.
        getPurchaseSummaryOverviewTotalTaxValue().setOnClickListener {
            if (viewModel.checkoutRequest.value != null
                && viewModel.checkoutRequest.value?.creditCard?.tax != 0.0) {
                viewModel.areTaxesExpanded.value = !(viewModel.areTaxesExpanded.value == true)
            }
        }

        // Both titles open the fees-and-taxes sheet; the recovery title sets recoveryFee first so
        // the sheet is in its recovery-fee mode before it is shown.
        getPurchaseSummaryOverviewTotalTaxTitle().setOnClickListener {
            val modal = FeesAndTaxesBottomSheetDialogFragment()
            modal.show(childFragmentManager, "")
        }

        getPurchaseSummaryOverviewRecoveryTitle().setOnClickListener {
            val modal = FeesAndTaxesBottomSheetDialogFragment()
            modal.recoveryFee = true
            modal.show(childFragmentManager, "")
        }
    }

    /**
     * Applies the expanded text style and the same extra-bold font to both the expanded and
     * collapsed toolbar titles.
     */
    private fun configureCollapsingToolbarFonts() {
        getCollapsingToolbarLayout().setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getCollapsingToolbarLayout().setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        getCollapsingToolbarLayout().setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * Runs after onViewCreated, so the billing fetch started here reaches the observer registered
     * there and triggers refreshPaymentSection.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        val paymentViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        settingsViewModel.getBilling()
        try {
            paymentViewModel.getDeviceData(this)
        } catch (ex: Exception) {
        }
    }

    /**
     * Reads the current billing and quote values instead of taking parameters, so callers can
     * invoke it from any observer. It shows either the paypal block or the card block, and it
     * enables the continue button only when one of them was drawn.
     */
    private fun refreshPaymentSection() {
        val viewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        val selectedPaymentMethod = settingsViewModel.billing.value
        val viewModelCheckoutRequest = viewModel.checkoutRequest.value
        var isPaymentPayPalSelected = false
        var isPaymentCardSelected = false
        // If either value is still missing, only the card block is hidden here; the checks below
        // then hide the edit button and disable continue.
        if (selectedPaymentMethod != null && viewModelCheckoutRequest != null) {
            // The provider string "paypal" selects the account block titled with the billing
            // email; any other provider is drawn as a card.
            if (selectedPaymentMethod.paymentProvider == "paypal") {
                getPurchasePaymentCard().visibility = View.GONE
                getPurchasePaymentPayPal().visibility = View.VISIBLE

                getPurchasePaymentPayPalTitle().text = selectedPaymentMethod.email

                isPaymentPayPalSelected = true
                isPaymentCardSelected = false
            } else {
                // checkCardBrand maps the brand string to a CreditCardType. Each known type sets
                // its own icon and label, and anything else falls back to a generic card icon with
                // the label "Card".
                val cardName = when(checkCardBrand(selectedPaymentMethod.brand)){
                    CreditCardType.VISA ->
                    {
                        getPurchasePaymentCardTitle().setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_card_visa, null), null, null, null)
                        "Visa"
                    } CreditCardType.MASTERCARD -> {
                    getPurchasePaymentCardTitle().setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_card_mastercard, null), null, null, null)
                    "Master Card"
                }
                    CreditCardType.DISCOVER -> {
                    getPurchasePaymentCardTitle().setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_card_discover, null), null, null, null)
                    "Discover"
                }
                    CreditCardType.AMEX -> {
                    getPurchasePaymentCardTitle().setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.card_resized_amex, null), null, null, null)
                    "AmEx"
                }
                    else -> {
                    getPurchasePaymentCardTitle().setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_card_illustration, null), null, null, null)
                    "Card"
                }
                }

                val spannableBuilder: SpannableStringBuilder =
                    SpannableStringBuilder()

                // Example: a card labelled "Card" with lastFour 4242 shows "Card **** 4242", bold
                // across its full length and in the default content colour.
                val last4Digits = cardName + " **** " + selectedPaymentMethod.lastFour
                val cardNumberToSpannableString: SpannableString =
                    SpannableString(last4Digits)

                cardNumberToSpannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        cardNumberToSpannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                val color = requireContext().resources.getColor(
                        R.color.color_content_default,
                        null
                    );

                cardNumberToSpannableString.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        cardNumberToSpannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                spannableBuilder.append(cardNumberToSpannableString)

                getPurchasePaymentCardTitle().text = spannableBuilder
                val expirationDate = getBinding().purchasePaymentCardExpiration
                // A missing exp gives "null" in the text, for example "Expires null/null", because
                // the safe calls feed string concatenation.
                expirationDate.text =
                    "Expires " + selectedPaymentMethod.exp?.month + "/" + selectedPaymentMethod.exp?.year
                getPurchasePaymentCard().visibility = View.VISIBLE
                getPurchasePaymentPayPal().visibility = View.GONE

                isPaymentPayPalSelected = false
                isPaymentCardSelected = true
            }
        } else {
            getPurchasePaymentCard().visibility = View.GONE
        }

        // The wallet block is hidden on every refresh; only card or account details appear in the
        // payment area.
        getPurchasePaymentWallet().visibility = View.GONE
        // The overview and title are visible in both branches; the branches differ only in the
        // edit button and whether the continue button is enabled.
        if (isPaymentPayPalSelected || isPaymentCardSelected) {
            getPurchasePaymentOverview().visibility = View.VISIBLE
            getPurchasePaymentTitle().visibility = View.VISIBLE
            getBinding().purchasePaymentEditButton.visibility = View.VISIBLE
            getButtonContinue().isEnabled = true
        } else {
            getPurchasePaymentOverview().visibility = View.VISIBLE
            getPurchasePaymentTitle().visibility = View.VISIBLE
            getBinding().purchasePaymentEditButton.visibility = View.GONE
            getButtonContinue().isEnabled = false
        }
    }

    /**
     * Fills the summary from a checkout quote. The wallet branch reads every amount from
     * checkoutPlan.wallet, while the other branch uses checkoutPlan.creditCard. Amounts are passed
     * to centsToDollarsWithTwoDecimals and prefixed with "$".
     */
    @SuppressLint("SetTextI18n")
    private fun bindCheckoutSummary(checkoutPlan: CheckoutResult, checkoutType: CheckoutType?) {
        // The same item cost is shown both in the summary's plan cost row and in the product
        // header price.
        getPurchaseSummaryOverviewPlanCostValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.itemCost!!)
        getBinding().purchaseProductOverviewPrice.text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.itemCost!!)

        // Whether the wallet is selected comes from ManagePlanViewModel, a different shared view
        // model from the one that supplied the quote.
        val viewModelShared = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        // RECHARGE shows the renewal balance and hides the edit icon. TOP_UP leaves both
        // untouched. Any other type, null included, hides the balance and shows the edit icon.
        if (checkoutType == CheckoutType.RECHARGE) {
            getPurchaseSummaryOverviewRenewalBalance().visibility = View.VISIBLE
            getPurchaseProductOverviewEditImage().visibility = View.GONE
        } else if (checkoutType != CheckoutType.TOP_UP) {
            getPurchaseSummaryOverviewRenewalBalance().visibility = View.GONE
            getPurchaseProductOverviewEditImage().visibility = View.VISIBLE
        }

        // Recovery and tax rows appear only when the wallet amount is above zero. The total is
        // read with non-null assertions, so this branch expects wallet to be present.
        if (viewModelShared.isWalletSelected.value == true) {
            if (checkoutPlan.wallet != null && checkoutPlan.wallet!!.recoveryFee > 0) {
                getPurchaseSummaryOverviewRecoveryValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.wallet!!.recoveryFee)
                getPurchaseSummaryOverviewRecovery().visibility = View.VISIBLE
            } else {
                getPurchaseSummaryOverviewRecovery().visibility = View.GONE
            }

            // The visibility chosen in this if/else is overridden just below, so on the wallet
            // path the tax row and tax list always end hidden.
            if (checkoutPlan.wallet != null && checkoutPlan.wallet!!.tax > 0) {
                getPurchaseSummaryOverviewTotalTaxValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.wallet!!.tax)
                getPurchaseSummaryOverviewTotalTax().visibility = View.VISIBLE
            } else {
                getPurchaseSummaryOverviewTotalTax().visibility = View.GONE
            }
            // Tax view no need for wallet
            getPurchaseSummaryOverviewTotalTax().visibility = View.GONE
            getTaxView().visibility = View.GONE
            // The total row and the continue button both show the wallet total, so the button
            // reads "Pay Now • $" followed by that amount.
            getPurchaseSummaryOverviewTotalValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.wallet!!.total)
            getButtonContinue().text = "Pay Now • $" + centsToDollarsWithTwoDecimals(checkoutPlan.wallet?.total!!)
            getPurchaseSummaryOverviewTotal().visibility = View.VISIBLE
        } else {
            // Both texts are set before the null checks below and use non-null assertions, so this
            // branch expects creditCard to be present.
            getPurchaseSummaryOverviewRecoveryValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.creditCard!!.recoveryFee)
            getPurchaseSummaryOverviewTotalTaxValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.creditCard!!.tax)
            if (checkoutPlan.creditCard != null && checkoutPlan.creditCard!!.recoveryFee > 0) {
                getPurchaseSummaryOverviewRecovery().visibility = View.VISIBLE
            } else {
                getPurchaseSummaryOverviewRecovery().visibility = View.GONE
            }

            // A tax of exactly 0.0 clears the arrow drawable and hides the tax row, matching the
            // click guard that refuses to expand a zero tax.
            if (checkoutPlan.creditCard != null && checkoutPlan.creditCard!!.tax == 0.0) {
                getPurchaseSummaryOverviewTotalTaxValue().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                getPurchaseSummaryOverviewTotalTax().visibility = View.GONE
            } else {
                getPurchaseSummaryOverviewTotalTax().visibility = View.VISIBLE
            }

            // A null credit card total hides the total row and leaves the button text as it was,
            // either the initial "Pay now" or an earlier total.
            if (checkoutPlan.creditCard != null && checkoutPlan.creditCard!!.total != null) {
                getPurchaseSummaryOverviewTotalValue().text = "$" + centsToDollarsWithTwoDecimals(checkoutPlan.creditCard!!.total!!)
                getButtonContinue().text = "Pay Now • $" + centsToDollarsWithTwoDecimals(checkoutPlan.creditCard?.total!!)
                getPurchaseSummaryOverviewTotal().visibility = View.VISIBLE
            } else {
                getPurchaseSummaryOverviewTotal().visibility = View.GONE
            }
        }
    }

}
