/*
 * Shows the order confirmation screen after an ecommerce purchase and reports the purchase to
 * tracking. The data comes from the activity-scoped EcommViewModel and PaymentViewModel, which the
 * earlier checkout screens share. onCreateView inflates the binding. onViewCreated then registers
 * LiveData observers tied to viewLifecycleOwner, and they fill in the plan, payment, address and
 * SIM sections as values arrive. The selected-plan observer also calls trackPurchase. Every view
 * accessor goes through getBinding, so views may only be touched between onCreateView and
 * onDestroyView.
 */
package com.norvator.mint.fragments.ecomm.confirmation

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentEcommOrderSuccessBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.ecomm.EcommDeliveryMethods
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.PaymentMethodOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel

class EcommPurchaseSuccessFragment : EcommBaseFragment() {

    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView so the
     * fragment does not hold a destroyed view hierarchy.
     */
    private var binding: FragmentEcommOrderSuccessBinding? = null
    /**
     * Each accessor below reads the binding afresh through getBinding, so using one before
     * onCreateView or after onDestroyView throws instead of returning a stale view.
     */
    private val buttonContinue: AppCompatButton get() = getBinding().buttonContinue
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = getBinding().collapsingToolbarLayout
    private val purchasePaymentOverviewSubtitle: AppCompatTextView get() = getBinding().purchasePaymentOverviewSubtitle
    private val purchasePaymentOverviewTitle: AppCompatTextView get() = getBinding().purchasePaymentOverviewTitle
    private val purchaseProductCollapsedBackButton: AppCompatImageButton get() = getBinding().purchaseProductCollapsedBackButton
    private val purchaseProductOverviewData: AppCompatTextView get() = getBinding().purchaseProductOverviewData
    private val purchaseProductOverviewMinutes: AppCompatTextView get() = getBinding().purchaseProductOverviewMinutes
    private val purchaseProductOverviewSms: AppCompatTextView get() = getBinding().purchaseProductOverviewSms
    private val purchaseProductOverviewTitle: AppCompatTextView get() = getBinding().purchaseProductOverviewTitle
    private val purchaseShippingAddressOverview: LinearLayout get() = getBinding().purchaseShippingAddressOverview
    private val purchaseShippingAddressOverviewCity: AppCompatTextView get() = getBinding().purchaseShippingAddressOverviewCity
    private val purchaseShippingAddressOverviewName: AppCompatTextView get() = getBinding().purchaseShippingAddressOverviewName
    private val purchaseShippingAddressOverviewStreet: AppCompatTextView get() = getBinding().purchaseShippingAddressOverviewStreet
    private val purchaseShippingAddressTitle: AppCompatTextView get() = getBinding().purchaseShippingAddressTitle
    val shippingPromoLayout: LinearLayout get() = getBinding().shippingPromoLayout
    val simTypeLabel: AppCompatTextView get() = getBinding().simTypeLabel
    val orderIdNumber: AppCompatTextView get() = getBinding().orderIdNumber
    val promoText: AppCompatTextView get() = getBinding().promoText
    val promoTitle: AppCompatTextView get() = getBinding().promoTitle
    val billingAddressCity: AppCompatTextView get() = getBinding().purchaseBillingAddressOverviewCity
    val billingAddressName: AppCompatTextView get() = getBinding().purchaseBillingAddressOverviewName
    val billingAddressStreet: AppCompatTextView get() = getBinding().purchaseBillingAddressOverviewStreet
    val personalEmail: AppCompatTextView get() = getBinding().purchasePersonalEmail
    val personalName: AppCompatTextView get() = getBinding().purchasePersonalName
    val promoCallout: AppCompatTextView get() = getBinding().purchaseProductOverviewPromoCallout


    /**
     * Sets the expanded text style and the same bold font for both toolbar states, so the title
     * keeps its typeface as it collapses.
     */
    private fun configureCollapsingToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * Sends the purchase event, but only once the purchase load has succeeded and both the trial
     * plan and the purchase are present; otherwise it sends nothing. It is called from the
     * selected-plan observer, so each non-null plan emission can trigger it again.
     */
    fun trackPurchase() {
        val activity = requireActivity() as FragmentActivity
        val ecommViewModel = ViewModelProvider(activity).get(EcommViewModel::class.java)

        val selectedTrialPlan = ecommViewModel.selectedTrialPlan.value
        val ecommPurchase = ecommViewModel.ecommPurchase.value
        val ecommCheckout = ecommViewModel.ecommCheckout.value

        // The subtotal falls back to 0 when there is no checkout, and it is later converted with
        // centsToDollarsWithTwoDecimals.
        val value = ecommCheckout?.subtotal ?: 0
        val orderId = ecommViewModel.ecommPurchase.value?.number

        var totalFees = 0.0

        // Sums each fee line whose total is not null; fee lines with a null total add nothing. For
        // example, fee totals 1.5 and 2 give 3.5, which formats below as "3.50".
        ecommPurchase?.fee_lines?.forEach {
            it.total?.let { total -> totalFees += total.toDouble() }
        }

        // Formats with two decimals, and any formatting exception yields "0.00".
        val totalFormatted = try {
            "%.2f".format(totalFees)
        } catch (e: Exception) {
            "0.00"
        }

        // Matches the billing method without regard to case. Kotlin's nullable equals returns
        // false for a null method, so "PAYPAL" maps to "PayPal", "Google" to "Google Pay", and
        // null or anything else to "Credit Card".
        val paymentType = when {
            ecommViewModel.ecommBillingInfo.value?.method.equals("paypal", ignoreCase = true) -> "PayPal"
            ecommViewModel.ecommBillingInfo.value?.method.equals("google", ignoreCase = true) -> "Google Pay"
            else -> "Credit Card"
        }

        // Only a SUCCESS load status counts as a completed purchase; loading, failure or a null
        // status suppresses tracking.
        val purchaseSuccessStatus = ecommViewModel.loadingPurchaseStatus.value == LoadingStatus.SUCCESS

        if (purchaseSuccessStatus && selectedTrialPlan != null && ecommPurchase != null) {
            // The last two flags are whether the eSIM flow is on (null counts as false) and
            // whether the delivery method is anything other than PAID; a null delivery method
            // therefore reports true.
            TrackingManager.instance.ecommPurchase(
                paymentType,
                selectedTrialPlan.sku,
                selectedTrialPlan.name,
                MintHelper.centsToDollarsWithTwoDecimals(value),
                ecommPurchase.total,
                totalFormatted,
                orderId,
                ecommViewModel.isEsimFlow.value == true,
                ecommViewModel.selectedDeliveryMethod.value != EcommDeliveryMethods.PAID
            )
            // The order event and the conversion event are sent only inside the success branch,
            // together with the main purchase event.
            TrackingManager.instance.firebaseNewOrderPurchased()
            LaunchDarklyManager.instance.sendConversionEvent(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the soft keyboard hidden and pans rather than resizes if it does appear, since
        // this screen has no text input.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as EcommActivity).setMainStatusBarColor()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEcommOrderSuccessBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so later accessor calls fail fast through getBinding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable in touch mode and hold focus, because key events go to
        // the focused view and the key listener below would not see them otherwise.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Swallow the back key release so the user cannot navigate back from the confirmation
        requireView().setOnKeyListener { _, keyCode, keyEvent ->
            keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        val latestState = this@EcommPurchaseSuccessFragment.viewLifecycleOwner
        configureCollapsingToolbar()
        // setDecorFitsSystemWindows exists only from API 30, so older devices keep the window's
        // current inset handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Records the screen view once per view creation, before any data is shown.
        AccountManagementTrackingManager.screenView(EventPropertyValue.orderConfirmation)
        // Both view models are scoped to the activity, so they are the same instances the checkout
        // screens filled in.
        val ecommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        val paymentViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // A null purchase still clears the total to "Total: " but leaves the order ID text as it
        // was.
        ecommViewModel.ecommPurchase.observe(latestState) { data ->
            if (data != null) {
                purchasePaymentOverviewSubtitle.text = "Total: $" + data.total.toString()
                orderIdNumber.text = "Order ID: " + data.number
            } else {
                purchasePaymentOverviewSubtitle.text = "Total: "
            }
        }

        // Continue is enabled only when an activation code exists and the eSIM flow is on. The
        // eSIM observer below also disables it for orders under review, so the final state depends
        // on which observer ran last.
        ecommViewModel.ecommEsimActCode.observe(latestState) { code ->
            if (code != null && ecommViewModel.isEsimFlow.value == true) {
                buttonContinue.isEnabled = true
            } else {
                buttonContinue.isEnabled = false
            }
        }

        // Fills the plan summary and triggers purchase tracking; a null plan leaves the section
        // untouched and sends nothing.
        ecommViewModel.selectedTrialPlan.observe(latestState) { data ->
            if (data != null) {
                val promotionDetailsB3G3 =
                    LaunchDarklyManager.instance.acquisitionPromotionDetails.value
                val b3g3Plans = LaunchDarklyManager.instance.applicableB3G3Plans.value
                val b3g3ApplicablePlans = b3g3Plans?.applicablePlansECOMM
                // The callout text is chosen in order: the plan's own promo text first, then the
                // B3G3 callout if this plan's id is listed in applicablePlansECOMM, otherwise the
                // callout is hidden.
                if (data.promoProductText.isNullOrEmpty().not()) {
                    promoCallout.text = data.promoProductText
                    promoCallout.visibility = View.VISIBLE
                } else if (promotionDetailsB3G3?.promoCalloutText != null && b3g3ApplicablePlans != null) {
                    if (b3g3ApplicablePlans.contains(ecommViewModel.selectedTrialPlan.value?.id)) {
                        promoCallout.text = promotionDetailsB3G3.promoCalloutText
                        promoCallout.visibility = View.VISIBLE
                    } else promoCallout.visibility = View.GONE
                } else {
                    promoCallout.visibility = View.GONE
                }
                // For example, a planDuration of 12 shows "12-Month Plan".
                purchaseProductOverviewTitle.text = "${data.planDuration}-Month Plan"
                // Only an explicit true counts as unlimited; a null isUnlimited falls to the
                // metered text, e.g. dataAmount 20 gives "• 20GB/mo of 5G • 4G LTE".
                if (data.isUnlimited == true) {
                    purchaseProductOverviewData.text = "\u2022 Unlimited data"
                } else {
                    purchaseProductOverviewData.text =
                        "\u2022 " + data.dataAmount + "GB/mo of 5G \u2022 4G LTE"
                }
                purchaseProductOverviewMinutes.text = "\u2022 Unlimited talk"
                purchaseProductOverviewSms.text = "\u2022 Unlimited texts"
                trackPurchase()
            }
        }
        // Switches the layout between eSIM and physical SIM. Only an explicit true selects eSIM;
        // null or false shows the shipping address.
        ecommViewModel.isEsimFlow.observe(latestState) { isEsimFlow ->
            if (isEsimFlow == true) {
                // eSIM orders have nothing to ship, so the shipping title, address block and
                // shipping promo are hidden.
                purchaseShippingAddressTitle.visibility = View.GONE
                purchaseShippingAddressOverview.visibility = View.GONE
                shippingPromoLayout.visibility = View.GONE
                (activity as EcommActivity).initEcommActivationFraudDetection()
                // An order under review keeps the "Activate now" label but disables the button,
                // and shows the review message instead of the activation instructions.
                if (ecommViewModel.ecommUnderReview.value == true) {
                    buttonContinue.text = "Activate now"
                    promoText.text =
                        "Thanks for your order. We’re giving it a good once-over, and you’ll be getting an update sent your way soon. If you have any questions, give us a call at (555) 555-0100."
                    promoTitle.text = "We’re reviewing your order"
                    simTypeLabel.text = "eSIM"
                    buttonContinue.isEnabled = false
                } else {
                    buttonContinue.text = "Activate now"
                    promoText.text =
                        "Your order details have been sent, just check your email to get started with eSIM activation."
                    promoTitle.text = "Thank you for your order"
                    simTypeLabel.text = "eSIM"
                }
            } else {
                val shippingCity = ecommViewModel.shippingCity.value
                val shippingState = ecommViewModel.shippingState.value
                val shippingZip = ecommViewModel.shippingZip.value
                // Built from three separate fields, e.g. "Austin", "TX", "78701" gives "Austin, TX
                // 78701".
                val shippingPlace = "$shippingCity, $shippingState $shippingZip"
                purchaseShippingAddressOverviewName.text =
                    ecommViewModel.fullName.value
                purchaseShippingAddressOverviewStreet.text =
                    ecommViewModel.shippingAddress1.value
                purchaseShippingAddressOverviewCity.text = shippingPlace
                purchaseShippingAddressTitle.visibility = View.VISIBLE
                purchaseShippingAddressOverview.visibility = View.VISIBLE
                shippingPromoLayout.visibility = View.VISIBLE
                // For physical SIM orders the continue button is hidden whether or not the order
                // is under review; only the message text differs.
                if (ecommViewModel.ecommUnderReview.value == true) {
                    buttonContinue.visibility = View.GONE
                    promoText.text =
                        "Thanks for your order. We’re giving it a good once-over, and you’ll be getting an update sent your way soon. If you have any questions, give us a call at (555) 555-0100."
                    promoTitle.text = "We’re reviewing your order"
                    simTypeLabel.text = "Physical SIM"
                } else {
                    buttonContinue.visibility = View.GONE
                    promoText.text =
                        "We'll email you the tracking details once your order ships. Once you receive your SIM card, follow the instructions on the package to activate the SIM on your device."
                    promoTitle.text = "Thank you for your order"
                    simTypeLabel.text = "Physical SIM"
                }
            }
        }

        // The billing address is read once when the view is created, not observed, so later
        // changes to these values do not update the screen.
        val billingCity = ecommViewModel.billingCity.value
        val billingState = ecommViewModel.billingState.value
        val billingZip = ecommViewModel.billingZip.value
        val billingPlace = "$billingCity, $billingState $billingZip"

        billingAddressName.text = ecommViewModel.fullName.value
        billingAddressStreet.text = ecommViewModel.billingAddress1.value
        billingAddressCity.text = billingPlace

        // The title is built from the card BIN when one is present, and from the payment method
        // otherwise.
        ecommViewModel.ecommBillingInfo.observe(latestState) { data ->
            if (data != null) {
                if (data.bin != null) {
                    val sb = StringBuffer()
                    // data.bin was checked above; the type detected from the BIN picks the brand
                    // name, e.g. VISA with lastFour "4242" gives "Visa ending in 4242".
                    val type = ecommViewModel.detectCreditCardType(data.bin!!)

                    when (type) {
                        CreditCardType.VISA -> {
                            sb.append("Visa")
                        }

                        CreditCardType.MASTERCARD -> {
                            sb.append("Mastercard")
                        }

                        CreditCardType.AMEX -> {
                            sb.append("American Express")
                        }

                        CreditCardType.DISCOVER -> {
                            sb.append("Discover")
                        }

                        CreditCardType.OTHER -> {
                            sb.append("Credit card")
                        }
                    }
                    sb.append(" ending in " + data.lastFour)
                    purchasePaymentOverviewTitle.text = sb
                } else {
                    // For PayPal and Google Pay without a BIN, the name rows under both addresses
                    // are hidden. Any other method leaves the title and rows as they were.
                    if (data.method.equals("paypal", ignoreCase = true)) {
                        purchasePaymentOverviewTitle.text = "PayPal"
                        purchaseShippingAddressOverviewName.visibility = View.GONE
                        billingAddressName.visibility = View.GONE
                    } else if (data.method.equals("google", ignoreCase = true)) {
                        purchasePaymentOverviewTitle.text = "Google Pay"
                        purchaseShippingAddressOverviewName.visibility = View.GONE
                        billingAddressName.visibility = View.GONE
                    }
                }
            } else {
                // When there is no billing info, the payment choice recorded in PaymentViewModel
                // supplies the title; a card choice leaves it unchanged.
                if (paymentViewModel.selectedPaymentType.value == PaymentMethodOption.PAYPAL) {
                    purchasePaymentOverviewTitle.text = "PayPal"
                } else if (paymentViewModel.selectedPaymentType.value == PaymentMethodOption.GOOGLE_PAY) {
                    purchasePaymentOverviewTitle.text = "Google Pay"
                }
            }
        }

        // Contact details, like the billing address, are a one-time snapshot taken at view
        // creation.
        personalName.text = ecommViewModel.fullName.value
        personalEmail.text = ecommViewModel.email.value

        // Both branches close the flow through closeEsimActivation and differ only in which button
        // they report to tracking. The activity check skips the call when it is hosted elsewhere.
        buttonContinue.setOnClickListener {
            if (ecommViewModel.isEsimFlow.value == true) {
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.activateNowButton,
                    EventPropertyValue.activationAction,
                    EventPropertyValue.orderConfirmation
                )
                if (requireActivity() is EcommActivity) {
                    (requireActivity() as EcommActivity).closeEsimActivation()
                }
            } else {
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.activationInstructionsButton,
                    EventPropertyValue.activationAction,
                    EventPropertyValue.orderConfirmation
                )
                if (requireActivity() is EcommActivity) {
                    (requireActivity() as EcommActivity).closeEsimActivation()
                }
            }
        }

        // The toolbar back button is the only exit this screen offers. It records the navigation,
        // removes the stored ecomm keys and finishes the whole activity rather than popping back
        // to checkout.
        purchaseProductCollapsedBackButton.setOnClickListener {
            AccountManagementTrackingManager.navigation(
                EventPropertyValue.back,
                EventPropertyValue.orderConfirmation
            )
            UltraKeychainManager.instance.removeEcommKeys()
            requireActivity().finish()
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Returns the live binding, or throws IllegalStateException with the errorBinding message when
     * called outside the view lifetime.
     */
    fun getBinding(): FragmentEcommOrderSuccessBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }
}
