/*
 * Shows the last checkout screen before an order is placed: customer, shipping, billing and
 * payment details, the plan description and a price breakdown. All data comes from two view models
 * scoped to the activity, EcommViewModel and PaymentViewModel, which other screens share. The
 * screen reads them through LiveData observers that are registered in onViewCreated. Each time the
 * view is created, the taxes row is collapsed and a new price calculation is started; the result
 * comes back through the checkout and loading-status observers. Edit buttons set update flags on
 * the shared view model before they navigate away. The continue button starts the purchase and
 * then moves to the order-processing screen.
 */
package com.norvator.mint.fragments.payment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentEcommOrderConfirmationBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.ecomm.purchase.EcommTaxesDataAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.google.pay.GooglePayManager
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.PaymentMethodOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Fragment for the purchase confirmation step, built on EcommBaseFragment, so it must override
 * reloadData. Every view accessor below goes through getBinding, so none of them can be used
 * before onCreateView has inflated the layout.
 */
class EcommPurchaseConfirmationFragment : EcommBaseFragment() {
    /**
     * Null until onCreateView inflates the layout; every view access reads it through getBinding.
     */
    private var binding: FragmentEcommOrderConfirmationBinding? = null

    /**
     * Fails fast with an IllegalStateException, whose message comes from a string resource, when
     * the binding has not been inflated, instead of returning null views.
     */
    private val getBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    /**
     * Created in onViewCreated before the checkout observer is registered. That observer calls
     * setData on it, so the adapter must exist before that registration.
     */
    lateinit var taxesAdapter: EcommTaxesDataAdapter
    /**
     * Vertical layout manager for the tax breakdown list, set up together with the adapter.
     */
    lateinit var taxesLayoutManager: LinearLayoutManager

    /**
     * These accessors read the binding again on every call, so they always point at the current
     * view hierarchy and throw if it is absent.
     */
    private val customerName get() = getBinding.customerName
    private val customerEmail get() = getBinding.customerEmail
    private val editCustomerInfo get() = getBinding.editCustomerInfo
    private val shippingCard get() = getBinding.shippingCard
    private val shippingAddressOverviewStreet get() = getBinding.shippingAddressOverviewStreet
    private val shippingAddressOverviewCity get() = getBinding.shippingAddressOverviewCity

    private val editShipping get() = getBinding.editShipping
    private val billingCard get() = getBinding.billingCard
    private val billingAddressOverviewStreet get() = getBinding.billingAddressOverviewStreet
    private val billingAddressOverviewCity get() = getBinding.billingAddressOverviewCity

    private val editBilling get() = getBinding.editBilling
    private val paymentMethodCard get() = getBinding.paymentMethodCard

    private val paymentMethodOverviewTitle get() = getBinding.paymentMethodOverviewTitle
    private val paymentMethodExpiryText get() = getBinding.paymentMethodExpiryText

    private val editPaymentMethod get() = getBinding.editPaymentMethod
    private val orderNameLabel get() = getBinding.orderNameLabel
    private val orderSubtitle get() = getBinding.orderSubtitle
    private val orderShippingOverview get() = getBinding.orderShippingOverview
    private val orderSummaryOverview get() = getBinding.orderSummaryOverview
    private val orderSummaryOverviewStarterKitValue get() = getBinding.orderSummaryOverviewStarterKitValue
    private val orderSummarySubtotal get() = getBinding.orderSummarySubtotal

    private val orderSummaryOverviewSubtotalValue get() = getBinding.orderSummaryOverviewSubtotalValue

    private val orderSummaryOverviewRecovery get() = getBinding.orderSummaryOverviewRecovery
    private val orderSummaryOverviewRecoveryTitle get() = getBinding.orderSummaryOverviewRecoveryTitle
    private val orderSummaryOverviewRecoveryValue get() = getBinding.orderSummaryOverviewRecoveryValue
    private val orderSummaryOverviewTotalTax get() = getBinding.orderSummaryOverviewTotalTax
    private val orderSummaryOverviewTotalTaxTitle get() = getBinding.orderSummaryOverviewTotalTaxTitle
    private val orderSummaryOverviewTotalTaxValue get() = getBinding.orderSummaryOverviewTotalTaxValue

    private val orderSummaryOverviewTotalValue get() = getBinding.orderSummaryOverviewTotalValue
    var googlePayManager = GooglePayManager()
    /**
     * Uses the same extrabold font for the collapsing toolbar title in both its expanded and
     * collapsed states; the expanded text appearance is applied first.
     */
    private fun applyToolbarFonts() {
        getBinding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding.collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        getBinding.collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    /**
     * Registers every edit, back and info tap handler. It receives the activity-scoped view models
     * so that each handler changes the state the next screens share.
     */
    private fun setupClickListeners (ecommViewModel: EcommViewModel, paymentViewModel: PaymentViewModel){
        // The back button records a navigation event and then pops this screen off the stack.
        getBinding.purchaseProductCollapsedBackButton.setOnClickListener {
            AccountManagementTrackingManager.navigation(
                EventPropertyValue.back,
                EventPropertyValue.confirmPurchase
            )
            findNavController().popBackStackSafe()
        }
        editCustomerInfo.setOnClickListener {
            // The flag is set on the shared view model before navigating, so the value is already
            // there when the next screen is created.
            ecommViewModel.updatePersonalDetails = true
            val action =
                EcommPurchaseConfirmationFragmentDirections.actionUpdatePersonalFragment()
            findNavController().navigateSafe(action)
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.edit,
                EventPropertyValue.addPersDetails,
                EventPropertyValue.aaConfirmPurchase
            )
        }
        editShipping.setOnClickListener {
            // Same pattern as the personal-details edit: set the shared flag first, then navigate
            // and record the tap.
            ecommViewModel.updateShippingDetails = true
            val action =
                EcommPurchaseConfirmationFragmentDirections.actionUpdateShippingFragment()
            findNavController().navigateSafe(action)
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.edit,
                EventPropertyValue.shippingAddress,
                EventPropertyValue.aaConfirmPurchase
            )
        }
        editBilling.setOnClickListener {
            // Sets the billing update flag and navigates to the billing address screen.
            ecommViewModel.updateBillingDetails = true
            val action =
                EcommPurchaseConfirmationFragmentDirections.actionUpdateBillingAddressFragment()
            findNavController().navigateSafe(action)
        }
        editPaymentMethod.setOnClickListener {
            // Changing the payment method throws away the address, PayPal-saving and
            // address-verification state, so that flow starts again from the selection screen
            // without old values.
            ecommViewModel.updatePaymentDetails = true
            ecommViewModel.billingAddress1.value = null
            ecommViewModel.billingAddress2.value = null
            ecommViewModel.billingZip.value = null
            ecommViewModel.billingCity.value = null
            ecommViewModel.billingState.value = null

            ecommViewModel.shippingAddress1.value = null
            ecommViewModel.shippingAddress2.value = null
            ecommViewModel.shippingZip.value = null
            ecommViewModel.shippingCity.value = null
            ecommViewModel.shippingState.value = null

            paymentViewModel.isPayPalSaved.value = null
            paymentViewModel.isPayPalSaving.value = null

            ecommViewModel.addressVerificationProcess.value = null
            // Passing false keeps the payment method selection screen on the stack and removes
            // only what lies above it, this screen included.
            findNavController().popBackStackSafe(
                R.id.ecommPaymentMethodSelectionFragment,
                false
            )

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.edit,
                EventPropertyValue.paymentMethod,
                EventPropertyValue.aaConfirmPurchase
            )
        }
        orderSummaryOverviewTotalTaxTitle.setOnClickListener {
            // Both info titles open the same fees bottom sheet; the tax title opens it in its
            // default mode.
            val feesBottomSheetDialogFragment = FeesAndTaxesBottomSheetDialogFragment()
            feesBottomSheetDialogFragment.show(childFragmentManager, "")
        }
        orderSummaryOverviewRecoveryTitle.setOnClickListener {
            val feesBottomSheetDialogFragment = FeesAndTaxesBottomSheetDialogFragment()
            // The recovery fee flag is set before show so that the sheet opens in its recovery-fee
            // mode.
            feesBottomSheetDialogFragment.setRecoveryFee(true)
            feesBottomSheetDialogFragment.show(childFragmentManager, "")
        }
        orderSummaryOverviewTotalTaxValue.setOnClickListener {
            // A missing value counts as collapsed. From null or false the first tap stores true,
            // and a second tap stores false; the areTaxesExpanded observer then redraws the arrow
            // and the list.
            val areExpanded = ecommViewModel.areTaxesExpanded.value ?: false
            ecommViewModel.areTaxesExpanded.value = !areExpanded
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pan mode with the keyboard hidden on entry keeps the layout from resizing when the
        // keyboard appears.
        requireActivity().window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN or SOFT_INPUT_STATE_HIDDEN)
        (activity as EcommActivity).setMainStatusBarColor()
        binding = FragmentEcommOrderConfirmationBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyToolbarFonts()
        // setDecorFitsSystemWindows exists only from API 30 (R), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        // Scoped to the activity rather than to this fragment, so these instances are the same
        // ones the earlier and later checkout screens use.
        val ecommViewModel = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // Read once as a snapshot: the checkout tracking and the plan subtitle use this value,
        // while the isEsimFlow observer below reacts to later changes.
        val isEsimFlow = ecommViewModel.isEsimFlow.value == true
        AccountManagementTrackingManager.screenView(EventPropertyValue.aaConfirmPurchase)

        // Resetting before the observer is registered means the first render always shows the
        // taxes collapsed, even when the user left them expanded last time.
        ecommViewModel.areTaxesExpanded.value = false
        // Starts a fresh price calculation. Its progress arrives through loadingPriceStatus and
        // its result through ecommCheckout, both observed below.
        ecommViewModel.performPriceCalculation()
        ecommViewModel.resetLexisNexisSessionId()
        taxesLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        getBinding.taxView.layoutManager = taxesLayoutManager
        // The adapter starts with no data; the checkout observer fills it through setData.
        taxesAdapter = EcommTaxesDataAdapter()
        getBinding.taxView.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()

        // Placeholder label, replaced with "Pay Now" plus the total once a checkout with a
        // non-null total arrives.
        getBinding.buttonContinue.text = "Order now"

        getBinding.collapsingToolbarLayout.title = "Confirm Purchase"
        paymentMethodCard.visibility = View.VISIBLE
        orderSummaryOverview.visibility = View.VISIBLE
        orderSummarySubtotal.visibility = View.VISIBLE
        orderSummaryOverviewRecovery.visibility = View.VISIBLE
        orderSummaryOverviewTotalTax.visibility = View.VISIBLE
        // Decided once when the view is created: the billing card is hidden only when the billing
        // address is the same as the shipping address.
        billingCard.visibility = if (ecommViewModel.isEcommBillingAddressSame.value == true) View.GONE else View.VISIBLE
        try {
            // Asks the payment view model to collect device data. The continue button later reads
            // payPalDeviceData from the same view model.
            paymentViewModel.getDeviceData(this)
        } catch (e: Exception) {

        }
        // Builds the plan title and the multi-line subtitle and records a checkout event each time
        // a non-null plan is emitted.
        ecommViewModel.selectedTrialPlan.observe(viewLifecycleOwner) { planResult ->
            if (planResult != null) {
                // Reads the LiveData again rather than using planResult; during dispatch this is
                // the same value that was just emitted.
                val selectedPlan = ecommViewModel.selectedTrialPlan.value

                AccountManagementTrackingManager.checkout(
                    selectedPlan,
                    EventPropertyValue.aaConfirmPurchase,
                    EventPropertyValue.brandMint,
                    EventPropertyValue.variant3M,
                    if (isEsimFlow) "esim" else "psim",
                    EventPropertyValue.creditCard,
                    if (isEsimFlow) "eSIM" else EventPropertyValue.freeSimDelivery.value
                )
                orderNameLabel.text = "Mint Phone Plan"
                // Example: a 3-month plan that is not unlimited, with dataAmount 5, no promotion
                // and a physical SIM, gives "3 Month Plan", "Unlimited talk", "Unlimited texts",
                // "5GB/mo of 5G • 4G LTE", "Physical SIM" on separate lines.
                var orderSubtitleString = "${planResult.planDuration} Month Plan\nUnlimited talk\nUnlimited texts"
                if ((planResult.isUnlimited == true)) {
                    orderSubtitleString += "\nUnlimited data"
                } else {
                    orderSubtitleString += "\n${planResult.dataAmount}GB/mo of 5G • 4G LTE"
                }
                val promotion = LaunchDarklyManager.instance.acquisitionPromotionDetails.value
                // The plan's own promo text has priority. The flag-based promotion callout is
                // added only when the plan has no promo text and its id is in applicablePlans; a
                // null applicablePlans gives null, which is not true, so nothing is added.
                if (!planResult.promoProductText.isNullOrEmpty()) {
                    orderSubtitleString += "\n${planResult.promoProductText}"
                } else if (promotion?.promoCalloutText != null && promotion.applicablePlans?.contains(planResult.id) == true) {
                    orderSubtitleString += "\n${promotion.promoCalloutText}"
                }
                // The SIM line uses the snapshot taken at view creation, not the live value.
                orderSubtitleString += if (isEsimFlow) "\neSIM" else "\nPhysical SIM"
                orderSubtitle.text = orderSubtitleString
            }
        }

        // For eSIM the shipping card is hidden, since nothing is shipped. For a physical SIM it
        // shows the stored street and a "city, state zip" line. The order shipping overview is
        // hidden in both cases.
        ecommViewModel.isEsimFlow.observe(viewLifecycleOwner) {
            if (it == true) {
                shippingCard.visibility = View.GONE
                orderShippingOverview.visibility = View.GONE
            } else {
                val shippingCityStateZip =
                    "${ecommViewModel.shippingCity.value}, ${ecommViewModel.shippingState.value} ${ecommViewModel.shippingZip.value}"
                shippingAddressOverviewStreet.text = ecommViewModel.shippingAddress1.value
                shippingAddressOverviewCity.text = shippingCityStateZip
                shippingCard.visibility = View.VISIBLE
                orderShippingOverview.visibility = View.GONE
            }
            // The billing rows are filled on every emission, whatever the SIM type, even when the
            // billing card is hidden.
            val billingCityStateZip =
                "${ecommViewModel.billingCity.value}, ${ecommViewModel.billingState.value} ${ecommViewModel.billingZip.value}"
            billingAddressOverviewStreet.text = ecommViewModel.billingAddress1.value
            billingAddressOverviewCity.text = billingCityStateZip
        }
        // Card details are drawn only when both the expiry and the BIN are present. Otherwise this
        // row is left unchanged, and the PayPal observer may fill it.
        ecommViewModel.ecommBillingInfo.observe(viewLifecycleOwner) { billingInfo ->
            if (billingInfo?.exp != null && billingInfo.bin != null) {
                // Month and year are inserted exactly as stored, with no padding; month 3 and year
                // 27 show "Expires 3/27".
                paymentMethodExpiryText.text = "Expires ${billingInfo.exp?.month}/${billingInfo.exp?.year}"
                paymentMethodExpiryText.visibility = View.VISIBLE
                editPaymentMethod.visibility = View.VISIBLE
                // The card network is worked out from the BIN, which the check above guarantees is
                // non-null. Each branch writes the network name with the last four digits and puts
                // the matching icon at the start of the label.
                when (ecommViewModel.detectCreditCardType(billingInfo.bin!!)) {
                    CreditCardType.VISA -> {
                        paymentMethodOverviewTitle.text =
                            "Visa •••• ${billingInfo.lastFour}"

                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_visa,
                                null
                            ),
                            null,
                            null,
                            null
                        )
                    }

                    CreditCardType.AMEX -> {
                        paymentMethodOverviewTitle.text =
                            "American Express •••• ${billingInfo.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.card_resized_amex,
                                null
                            ),
                            null,
                            null,
                            null
                        )
                    }

                    CreditCardType.DISCOVER -> {
                        paymentMethodOverviewTitle.text =
                            "Discover •••• ${billingInfo.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_discover,
                                null
                            ),
                            null,
                            null,
                            null
                        )
                    }

                    CreditCardType.MASTERCARD -> {
                        paymentMethodOverviewTitle.text =
                            "Mastercard •••• ${billingInfo.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_mastercard,
                                null
                            ),
                            null,
                            null,
                            null
                        )
                    }

                    // Any BIN that is not recognized falls back to a generic label and card
                    // illustration.
                    CreditCardType.OTHER -> {
                        paymentMethodOverviewTitle.text =
                            "Credit card •••• ${billingInfo.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_illustration,
                                null
                            ),
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        }
        ecommViewModel.fullName.observe(viewLifecycleOwner) {
            // Name and email are copied as they are each time they change; a null value clears the
            // text.
            customerName.text = it
        }
        ecommViewModel.email.observe(viewLifecycleOwner) {
            customerEmail.text = it
        }

        // Keeps the arrow icon and the tax list in step with the expanded flag; null is treated as
        // collapsed.
        ecommViewModel.areTaxesExpanded.observe(viewLifecycleOwner) {
            if (it == true) {
                orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_expand_less_black_24dp
                    ), null, null, null
                )
                getBinding.taxView.visibility = View.VISIBLE
            } else {
                orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_expand_more_24px
                    ), null, null, null
                )
                getBinding.taxView.visibility = View.GONE
            }
        }
        // All amounts are passed as cents to the MintHelper formatter with a dollar sign in front,
        // and a null amount is passed as 0. The starter kit row and the subtotal row both show the
        // subtotal.
        ecommViewModel.ecommCheckout.observe(viewLifecycleOwner) { orderCheckout ->
            if (orderCheckout != null) {
                orderSummaryOverviewStarterKitValue.text = "$${
                    MintHelper.centsToDollarsWithTwoDecimals(
                        orderCheckout.subtotal ?: 0
                    )
                }"
                orderSummaryOverviewSubtotalValue.text =
                    "$${MintHelper.centsToDollarsWithTwoDecimals(orderCheckout.subtotal ?: 0)}"
                orderSummaryOverviewRecoveryValue.text =
                    "$${MintHelper.centsToDollarsWithTwoDecimals(orderCheckout.recoveryFee ?: 0)}"
                orderSummaryOverviewTotalTaxValue.text =
                    "$${MintHelper.centsToDollarsWithTwoDecimals(orderCheckout.totalTaxes ?: 0)}"

                // Entries named "cost", in any letter case, are dropped from the breakdown. A null
                // taxes list stays null and is passed to the adapter as null.
                val orderTaxes =
                    orderCheckout.taxes?.filter { !(it.taxName.equals("cost", ignoreCase = true)) }
                        ?.toTypedArray()
                taxesAdapter.setData(orderTaxes)
                try {
                    // The visibility depends only on the last entry of the filtered list, so a
                    // "cost" entry never counts. If the list is empty, last() throws, and the tax
                    // row is hidden. If taxes is null, null == 0.0 is false, so the row is shown.
                    if (orderTaxes?.last()?.amount == 0.0) {
                        orderSummaryOverviewTotalTax.visibility = View.GONE
                    } else {
                        orderSummaryOverviewTotalTax.visibility = View.VISIBLE
                    }
                } catch (e: NoSuchElementException) {
                    orderSummaryOverviewTotalTax.visibility = View.GONE
                }
                // The recovery fee row is shown only for a positive fee; a null or zero fee hides
                // it.
                if ((orderCheckout.recoveryFee ?: 0) > 0) {
                    orderSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    orderSummaryOverviewRecovery.visibility = View.GONE
                }
                // Without a total, the previous total text and the button label stay as they were.
                // With one, both show the same formatted amount.
                if (orderCheckout.total != null) {

                    orderSummaryOverviewTotalValue.text =
                        "$${
                            MintHelper.centsToDollarsWithTwoDecimals(
                                orderCheckout.total ?: 0
                            )
                        }"
                    getBinding.buttonContinue.text =
                        "Pay Now • $${
                            MintHelper.centsToDollarsWithTwoDecimals(
                                orderCheckout.total ?: 0
                            )
                        }"
                }
            }
        }
        // A LOADING status swaps the summary for the loader. Every other status, null included,
        // shows the summary again.
        ecommViewModel.loadingPriceStatus.observe(
            viewLifecycleOwner
        ) { loadingStatus ->
            when (loadingStatus) {
                LoadingStatus.LOADING -> {
                    getBinding.purchaseSummaryOverviewLoader.visibility =
                        View.VISIBLE
                    orderSummaryOverview.visibility = View.GONE
                }

                else -> {
                    getBinding.purchaseSummaryOverviewLoader.visibility =
                        View.GONE
                    orderSummaryOverview.visibility = View.VISIBLE
                }
            }
        }
        // Registered after the observers. The handlers read the view models only when tapped, so
        // this order does not change their behavior.
        setupClickListeners(ecommViewModel, paymentViewModel)
        val paymentMethodOptionLiveData = paymentViewModel.selectedPaymentType
        // Only PayPal is handled here. This observer and the card observer both write the payment
        // title, so whichever fires last sets what is shown; other payment types leave the row to
        // the card observer.
        paymentMethodOptionLiveData.observe(
            viewLifecycleOwner
        ) { paymentOption ->
            if (paymentOption == PaymentMethodOption.PAYPAL) {
                getBinding.buttonContinue.visibility = View.VISIBLE
                paymentMethodOverviewTitle.text =
                    ecommViewModel.paypalAccount.value ?: "PayPal"
                paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.ic_paypal, null),
                    null,
                    null,
                    null
                )
                editPaymentMethod.visibility = View.VISIBLE
            }
        }
        // The purchase path is chosen from the payment type selected at tap time. The device data
        // value is cast to String?, so any non-string value would throw here.
        getBinding.buttonContinue.setOnClickListener {
            if (paymentViewModel.selectedPaymentType.value == PaymentMethodOption.PAYPAL) {
                ecommViewModel.performPurchasePaypal(paymentViewModel.payPalDeviceData.value as String?)
            } else {
                ecommViewModel.performPurchase(paymentViewModel.payPalDeviceData.value as String?)
            }
            // Navigation to the processing screen happens right after the purchase call, without
            // waiting for a result; this screen does not observe the purchase outcome.
            val action =
                EcommPurchaseConfirmationFragmentDirections.actionProcessOrderFragment()
            findNavController().navigateSafe(action)
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.orderNow,
                EventPropertyValue.orderConfirmation,
                EventPropertyValue.aaConfirmPurchase
            )
        }


    }


    /**
     * This screen refreshes through its observers and the price calculation started in
     * onViewCreated; this base-class hook has no action here.
     */
    override fun reloadData() {

    }
}
