/*
 * Shows the confirm-and-pay step for a replacement SIM, using the inherited order layout but
 * hiding its payment, shipping and summary sections in favour of card-style views. onViewCreated
 * gets the activity-scoped view models, starts device data collection, sets up the tax list and
 * observes billing data, shipping address, OTP state, received SMS codes and the checkout result.
 * setupViews hides the inherited sections and binds the clicks. Continue is enabled only when
 * billing data and a checkout result are both present. Paying starts with confirmPurchaseNewSim; a
 * code returned through smsVerificationCodeReceived is passed to payForNewSim, and both paths open
 * the processing modal.
 */
package com.norvator.mint.fragments.settings.replacesim

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.fragments.settings.twofactor.OtpVerification
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

class ConfirmPurchaseFragment: OrderNewSimFragment() {
    /**
     * This is looked up on every read through the activity-scoped provider, so every read returns
     * the instance the activity holds and its state outlives this fragment's view.
     */
    val replacementSimViewModel: ReplacementSimViewModel
        get() = ViewModelProvider(requireActivity()).get(ReplacementSimViewModel::class.java)
    /**
     * These getters read the inherited binding on each access instead of caching the views.
     */
    private val paymentMethodCard: LinearLayout get() = binding.paymentMethodCard
    private val paymentMethodExpiryText: AppCompatTextView get() = binding.paymentMethodExpiryText
    private val paymentMethodOverviewTitle: AppCompatTextView get() = binding.paymentMethodOverviewTitle
    private val orderSummaryOverviewShipping: LinearLayout get() = binding.orderSummaryOverviewShipping
    private val editPaymentMethod: AppCompatTextView get() = binding.editPaymentMethod
    private val buttonAddPaymentMethod: AppCompatButton get() = binding.buttonAddPaymentMethod
    private val noPaymentMethodTitle: AppCompatTextView get() = binding.noPaymentMethodTitle
    private val shippingAddressOverviewStreet: AppCompatTextView get() = binding.shippingAddressOverviewStreet
    private val shippingAddressOverviewCity: AppCompatTextView get() = binding.shippingAddressOverviewCity
    private val shippingCard: LinearLayout get() = binding.shippingCard
    private val editShipping: AppCompatTextView get() = binding.editShipping
    private val orderNameLabel: AppCompatTextView get() = binding.orderNameLabel
    private val purchaseSummaryOverview: LinearLayout get() = binding.purchaseSummaryOverview
    val orderSummarySubtotal: LinearLayout get() = binding.orderSummarySubtotal
    private val summaryTitle: AppCompatTextView get() = binding.summaryTitle
    private val orderSummaryOverview: LinearLayout get() = binding.orderSummaryOverview
    private val purchaseProductOverview: LinearLayout get() = binding.purchaseProductOverview
    val orderSummaryOverviewStarterKitValue: AppCompatTextView get() = binding.orderSummaryOverviewStarterKitValue
    val orderSummaryOverviewRecovery: LinearLayout get() = binding.orderSummaryOverviewRecovery
    val orderSummaryOverviewTotalTax: LinearLayout get() = binding.orderSummaryOverviewTotalTax
    val orderSummaryOverviewRecoveryValue: AppCompatTextView get() = binding.orderSummaryOverviewRecoveryValue
    val orderSummaryOverviewShippingValue: AppCompatTextView get() = binding.orderSummaryOverviewShippingValue
    val orderSummaryOverviewSubtotalValue: AppCompatTextView get() = binding.orderSummaryOverviewSubtotalValue
    val orderSummaryOverviewTotalValue: AppCompatTextView get() = binding.orderSummaryOverviewTotalValue
    val orderSummaryOverviewTotalTaxTitle: AppCompatTextView get() = binding.orderSummaryOverviewTotalTaxTitle
    val orderSummaryOverviewRecoveryTitle: AppCompatTextView get() = binding.orderSummaryOverviewRecoveryTitle

    /**
     * These are assigned in onViewCreated, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var paymentViewModel: PaymentViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsViewModel =
            ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        paymentViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        // A failure here is only logged, so payPalDeviceData may still be null when a payment
        // later reads it.
        try {
            paymentViewModel.getDeviceData(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The tax breakdown list is vertical, and its adapter starts empty until setupSummaryCard
        // passes it taxesArray.
        taxesLayoutManager = LinearLayoutManager(context)
        taxesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        taxView1.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        taxView1.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()

        // Null billing data means no payment method, so Continue stays disabled and the
        // add-payment prompt is shown. Loaded anew with this screen, so a card added from it shows.
        viewModel.loadBillingData(viewLifecycleOwner)
        viewModel.billingData.observe(viewLifecycleOwner) {
            if (it != null) {
                // PayPal shows the account email with the PayPal icon and no expiry line. Any
                // other provider is shown as a card with its last four digits, for example "••••
                // 4242".
                if (it.paymentProvider == "paypal") {
                    paymentMethodOverviewTitle.text = it.email
                    paymentMethodExpiryText.visibility = View.GONE

                    paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_paypal, null),
                        null,
                        null,
                        null
                    )
                } else {
                    paymentMethodOverviewTitle.text = "•••• ${it.lastFour}"

                    if (it.exp != null) {
                        // Month and year are printed as stored, so month 3 and year 27 give
                        // "Expires 3/27".
                        paymentMethodExpiryText.text = "Expires ${it.exp?.month}/${it.exp?.year}"
                    }
                    paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_card_illustration, null),
                        null,
                        null,
                        null
                    )

                    paymentMethodExpiryText.visibility = View.VISIBLE
                }
                // A payment method alone is not enough, because Continue also needs a checkout
                // result. The checkoutResult observer below applies the same rule, so whichever of
                // the two values arrives last decides the button's state.
                buttonContinue.isEnabled = replacementSimViewModel.checkoutResult.value != null
                paymentMethodOverviewTitle.visibility = View.VISIBLE
                editPaymentMethod.visibility = View.VISIBLE
                noPaymentMethodTitle.visibility = View.GONE
                buttonAddPaymentMethod.visibility = View.GONE
            } else {
                buttonContinue.isEnabled = false
                paymentMethodOverviewTitle.visibility = View.GONE
                paymentMethodExpiryText.visibility = View.GONE
                editPaymentMethod.visibility = View.GONE
                noPaymentMethodTitle.visibility = View.VISIBLE
                buttonAddPaymentMethod.visibility = View.VISIBLE
            }
        }

        // This copies the separately held address fields and the account email into the current
        // address object, then sets the object back so the shippingAddress observer fires with the
        // merged values. Nothing happens when no address object exists yet.
        viewModel.shippingAddress.value?.also {
            it.address1 = viewModel.shippingAddress1.value
            it.address2 = viewModel.shippingAddress2.value
            it.city = viewModel.shippingCity.value
            it.state = viewModel.shippingState.value
            it.zip = viewModel.shippingZip.value
            it.email = settingsViewModel.email.value

            viewModel.shippingAddress.value = it
        }

        viewModel.shippingAddress.observe(viewLifecycleOwner) {
            if (it != null) {
                // For city Austin, state TX, zip 78701, address1 "1 Main St" and address2 "Apt 2",
                // the rows read "1 Main St, Apt 2" and "Austin, TX 78701". A null or empty
                // address2 adds nothing.
                val shippingAddressCityState = "${it.city}, ${it.state} ${it.zip}"
                val address2Section = if (it.address2.isNullOrEmpty()) "" else ", ${it.address2}"
                val address1 = "${it.address1}$address2Section"
                shippingAddressOverviewStreet.text = address1
                shippingAddressOverviewCity.text = shippingAddressCityState
            } else {
                purchaseShippingAddressOverviewName.visibility = View.GONE
            }
        }

        // The state is cleared as soon as it is read, so this observer does not navigate to the
        // OTP screen a second time when the same value is delivered again.
        viewModel.otpVerificationState.observe(viewLifecycleOwner, FunctionObserver{
            if (it != null) {
                viewModel.otpVerificationState.value = null
                // postValue applies the status later on the main thread, unlike the immediate
                // clear on the line above.
                viewModel.processingStatus.postValue(LoadingStatus.NOT_STARTED)

                val action = ConfirmPurchaseFragmentDirections
                    .actionSmsVerification().apply {
                        // The OTP screen gets the OrderNewSim purpose and the verification state,
                        // and the entered code comes back through smsVerificationCodeReceived.
                        caller = OtpVerification(SmsVerificationPurpose.OrderNewSim, null, it)
                    }
                findNavController().navigateSafe(action)
            }
        })

        viewModel.smsVerificationCodeReceived.observe(viewLifecycleOwner, FunctionObserver{
            if (it != null) {

                // This is read at payment time and is null if device data collection failed or has
                // not finished.
                val payPalDeviceData = paymentViewModel.payPalDeviceData.value


                viewModel.payForNewSim(verificationCode = it, payPalDeviceData = payPalDeviceData)
                showReplacementSimPurchaseModal()

                // The code is cleared after use so that a second delivery of the same value does
                // not call payForNewSim again.
                viewModel.smsVerificationCodeReceived.value = null
            }
        })

        // The summary loader stays visible until a checkout result exists. After that, Continue
        // also needs billing data to be present.
        replacementSimViewModel.checkoutResult.observe(viewLifecycleOwner) {
            val isSummaryVisible = it != null
            purchaseSummaryOverviewLoader.visibility = if (isSummaryVisible) View.GONE else View.VISIBLE

            if (viewModel.billingData.value != null)
                buttonContinue.isEnabled = isSummaryVisible
            else
                buttonContinue.isEnabled = false
        }
    }

    override fun setupSummaryCard(checkout: CheckoutResult?) {
        // Each cents amount goes through MintHelper and gets a leading dollar sign. A null
        // checkout or a missing amount gives an empty string.
        val totalCurrency = checkout?.creditCard?.total?.let {
            val totalDollars = MintHelper.centsToDollarsWithTwoDecimals(it)
            "$$totalDollars"
        } ?: ""

        val costCurrency = checkout?.itemCost?.let {
            val costDollars = MintHelper.centsToDollarsWithTwoDecimals(it)
            "$$costDollars"
        } ?: ""

        // The recovery fee row and the tax row each show only when their amount is present and
        // above zero. Null and zero both hide the row.
        checkout?.creditCard?.recoveryFee?.also {
            if (it > 0) {
                orderSummaryOverviewRecovery.visibility = View.VISIBLE
                val recoveryFee = MintHelper.centsToDollarsWithTwoDecimals(it)
                orderSummaryOverviewRecoveryValue.text = "$$recoveryFee"
            } else {
                orderSummaryOverviewRecovery.visibility = View.GONE
            }
        } ?: run {
            orderSummaryOverviewRecovery.visibility = View.GONE
        }

        checkout?.creditCard?.tax?.also {
            if (it > 0) {
                orderSummaryOverviewTotalTax.visibility = View.VISIBLE
                val taxesFee = MintHelper.centsToDollarsWithTwoDecimals(it)
                orderSummaryOverviewTotalTaxValue.text = "$$taxesFee"
            } else {
                orderSummaryOverviewTotalTax.visibility = View.GONE
            }
        } ?: run {
            orderSummaryOverviewTotalTax.visibility = View.GONE
        }

        // taxesArray is passed on even when it is null or the checkout is null.
        taxesAdapter.setData(checkout?.creditCard?.taxesArray)

        // Item cost fills both the starter kit row and the subtotal row, shipping always shows the
        // free string, and the button gets the total appended. If the helper returns "19.99", the
        // button reads "Pay Now • $19.99". With no checkout it reads "Pay Now • ".
        orderSummaryOverviewStarterKitValue.text = costCurrency
        orderSummaryOverviewShippingValue.text = getString(R.string.free)
        orderSummaryOverviewTotalValue.text = totalCurrency
        orderSummaryOverviewSubtotalValue.text = costCurrency
        buttonContinue.text = "Pay Now" + " \u2022 " + totalCurrency
    }

    override fun setupViews() {
        // The superclass setup runs first, and the lines after it then hide the inherited overview
        // sections and show this layout's card views instead.
        super.setupViews()

        collapsingToolbarLayout.title = getString(R.string.confirm_purchase)
        purchaseProductSubtitle.visibility = View.GONE
        productTitleTextView.visibility = View.GONE
        purchaseProductOverview.visibility = View.GONE
        summaryTitle.visibility = View.GONE
        purchaseSummaryOverview.visibility = View.GONE
        noPaymentLayout.visibility = View.GONE

        orderNameLabel.text = getString(R.string.replacement_cost)
        orderSummaryOverviewShipping.visibility = View.VISIBLE
        orderSummarySubtotal.visibility = View.VISIBLE

        purchasePaymentTitle.visibility = View.GONE
        purchasePaymentOverview.visibility = View.GONE
        paymentMethodCard.visibility = View.VISIBLE

        purchaseShippingAddressTitle.visibility = View.GONE
        purchaseShippingAddressOverview.visibility = View.GONE
        shippingCard.visibility = View.VISIBLE
        editShipping.visibility = View.VISIBLE

        orderSummaryOverview.visibility = View.VISIBLE
        purchaseSummaryDeliveryOverviewText.visibility = View.GONE

        buttonContinue.text = getString(R.string.pay_now)

        // Adding a payment method and editing one both lead to the same add-payment destination.
        buttonAddPaymentMethod.setUltraSafeOnClickListener {
            findNavController().navigateSafe(ConfirmPurchaseFragmentDirections.actionToAddPaymentMethodFragment())
        }

        editShipping.setUltraSafeOnClickListener {
            findNavController().navigateSafe(ConfirmPurchaseFragmentDirections.actionToDeliveryAddressFragment())
        }

        editPaymentMethod.setUltraSafeOnClickListener {
            findNavController().navigateSafe(ConfirmPurchaseFragmentDirections.actionToAddPaymentMethodFragment())
        }

        orderSummaryOverviewTotalTaxValue.setUltraSafeOnClickListener {
            // The toggle needs areTaxesExpanded to already hold a value, because the !! throws if
            // it is null.
            val isTaxListExpanded = viewModel.areTaxesExpanded.value
            viewModel.areTaxesExpanded.value = !isTaxListExpanded!!
        }

        orderSummaryOverviewTotalTaxTitle.setUltraSafeOnClickListener {
            // The taxes sheet and the recovery fee sheet are the same bottom sheet class,
            // differing only by recoveryFee being set to true.
            val fragment = FeesAndTaxesBottomSheetDialogFragment()
            fragment.show(childFragmentManager, "")
        }

        orderSummaryOverviewRecoveryTitle.setUltraSafeOnClickListener {
            val fragment = FeesAndTaxesBottomSheetDialogFragment()
            fragment.recoveryFee = true
            fragment.show(childFragmentManager, "")
        }

        // Continue opens the processing modal right after calling confirmPurchaseNewSim, without
        // waiting for its outcome. payPalDeviceData may be null at this point.
        buttonContinue.setUltraSafeOnClickListener {
            viewModel.confirmPurchaseNewSim(paymentViewModel.payPalDeviceData.value)

            showReplacementSimPurchaseModal()
        }
    }

    /**
     * processingStatus is cleared synchronously before the modal is shown. The modal is shown on
     * the activity's fragment manager rather than this fragment's, and nothing is shown when the
     * host is not a MainActivity.
     */
    fun showReplacementSimPurchaseModal() {
        viewModel.processingStatus.value = null
        val addLine = (activity as? MainActivity)
        if (addLine != null) {
            val modal = OrderNewSimProcessFragment()
            modal.show(addLine.supportFragmentManager, modal.tag)
        }
    }
}
