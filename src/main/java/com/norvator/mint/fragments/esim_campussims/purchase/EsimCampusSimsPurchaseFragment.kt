/*
 * Runs the confirm-purchase screen for an eSIM campus order. On view creation it resets the
 * checkout state on the activity-scoped OrderSimViewModel, starts checkoutEsimCampus, and then
 * fills the plan summary, price breakdown, tax list and payment method from that view model's
 * LiveData and from PaymentViewModel. All three view models come from requireActivity(), so they
 * are shared with the other screens of the activity: the plan, billing info and PayPal token set
 * elsewhere show up here, and the terms and taxes flags set here stay on the view model. Pay Now
 * calls orderEsimCampus and navigates to order processing right after the call. Customer and
 * billing fields go into the saved-state bundle and are written back to the view model on restore.
 */
package com.norvator.mint.fragments.esim_campussims.purchase

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentEsimCampusSimsPurchaseBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Extends MintBaseFragment. The view binding only exists between onCreateView and onDestroyView,
 * and every view accessor below reads through it.
 */
class EsimCampusSimsPurchaseFragment : MintBaseFragment() {
    /**
     * Assigned in onViewCreated, onSaveInstanceState and onViewStateRestored. Each assignment asks
     * the activity-scoped provider, so all three get the same instance.
     */
    private lateinit var orderSimViewModel: OrderSimViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Created in onViewCreated and given the filtered tax list each time the campusCheckout
     * observer runs.
     */
    private lateinit var taxesAdapter: TaxesDataAdapter
    private lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * Throws IllegalStateException with the errorBinding string when read while _binding is null,
     * that is, before onCreateView or after onDestroyView. Every accessor property below throws in
     * the same way.
     */
    val binding get() = _binding ?: error(getString(R.string.errorBinding))
    private var _binding: FragmentEsimCampusSimsPurchaseBinding? = null

    /**
     * Each accessor is a getter, not a stored field, so it resolves through the current binding on
     * every read and never keeps a view from an earlier view hierarchy.
     */
    private val orderProductOverviewEditImage: AppCompatTextView
        get() = binding.orderProductOverviewEditImage

    private val orderSubtitle: AppCompatTextView
        get() = binding.orderSubtitle

    private val orderSummaryOverview: LinearLayout
        get() = binding.orderSummaryOverview

    private val paymentMethodCard: LinearLayout
        get() = binding.paymentMethodCard

    private val paymentMethodExpiryText: AppCompatTextView
        get() = binding.paymentMethodExpiryText

    private val paymentMethodOverviewTitle: AppCompatTextView
        get() = binding.paymentMethodOverviewTitle

    private val orderSummaryOverviewRecovery: LinearLayout
        get() = binding.orderSummaryOverviewRecovery

    private val orderSummaryOverviewRecoveryTitle: AppCompatTextView
        get() = binding.orderSummaryOverviewRecoveryTitle

    private val orderSummaryOverviewRecoveryValue: AppCompatTextView
        get() = binding.orderSummaryOverviewRecoveryValue

    private val orderSummaryOverviewStarterKitValue: AppCompatTextView
        get() = binding.orderSummaryOverviewStarterKitValue

    private val orderSummaryOverviewSubtotalValue: AppCompatTextView
        get() = binding.orderSummaryOverviewSubtotalValue

    private val orderSummaryOverviewTotalTax: LinearLayout
        get() = binding.orderSummaryOverviewTotalTax

    private val orderSummaryOverviewTotalTaxTitle: AppCompatTextView
        get() = binding.orderSummaryOverviewTotalTaxTitle

    private val orderSummaryOverviewTotalTaxValue: AppCompatTextView
        get() = binding.orderSummaryOverviewTotalTaxValue

    private val orderSummaryOverviewTotalValue: AppCompatTextView
        get() = binding.orderSummaryOverviewTotalValue

    private val orderSummarySubtotal: LinearLayout
        get() = binding.orderSummarySubtotal

    private val editPaymentMethod: AppCompatTextView
        get() = binding.editPaymentMethod

    private val orderNameLabel: AppCompatTextView
        get() = binding.orderNameLabel

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set on the activity window, so it also applies to later screens of the same activity.
        // ADJUST_PAN pans the window instead of resizing it, and STATE_HIDDEN keeps the keyboard
        // closed when the screen opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        (activity as OrderSimActivity).setMainStatusBarColor()
        // Assigned before binding.root is returned, because the binding getter throws while
        // _binding is still null.
        _binding =
            FragmentEsimCampusSimsPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Save fragment state. Stores all user-entered information
     * that's displayed on screen
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Fetched again here so saving works even if onViewCreated has not set the lateinit field
        // yet. The activity-scoped provider returns the same instance either way.
        orderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // These keys must match the ones read in onViewStateRestored. A null LiveData value is
        // stored as a null string and comes back as null.
        outState.putString("firstName", orderSimViewModel.firstName.value)
        outState.putString("lastName", orderSimViewModel.lastName.value)
        outState.putString("email", orderSimViewModel.email.value)
        outState.putString("msisdn", orderSimViewModel.msisdn.value)
        outState.putString("shippingAddress1", orderSimViewModel.shippingAddress1.value)
        outState.putString("shippingAddress2", orderSimViewModel.shippingAddress2.value)
        outState.putString("shippingCity", orderSimViewModel.shippingCity.value)
        outState.putString("shippingState", orderSimViewModel.shippingState.value)
        outState.putString("shippingZip", orderSimViewModel.shippingZip.value)
        // Stored as a Parcelable and read back with getParcelable<BillingInfo> under the same key.
        outState.putParcelable("billingInfo", orderSimViewModel.billingInfo.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding, so it has to run after onCreateView, as it does here.
        configureToolbarFonts()
        // Ensure appropriate window insets FitsSystemWindows for Android 11+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only called on API 30 and up. Older versions keep their current window setting.
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        orderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val activationViewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        // Inside apply, this is orderSimViewModel, so campusCheckoutStatus, areTaxesExpanded and
        // checkoutEsimCampus all belong to it. The labelled this@EsimCampusSimsPurchaseFragment is
        // needed to pass the fragment itself.
        orderSimViewModel.apply {
            // An exception from either call is caught and ignored, so the checkout reset and
            // request below still run.
            try {
                paymentViewModel.getDeviceData(this@EsimCampusSimsPurchaseFragment)
                activationViewModel.resetLexisNexisSessionId()
            } catch (e: Exception) {
            }

            // Reset the checkout status and collapse the taxes
            campusCheckoutStatus.value = LoadingStatus.NOT_STARTED
            areTaxesExpanded.value = false

            // Runs each time the view is created, including when the user comes back to this
            // screen from the back stack. The results arrive through the campusCheckout and
            // campusCheckoutStatus observers registered below.
            checkoutEsimCampus()
        }

        taxesLayoutManager = LinearLayoutManager(context)
        taxesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.taxView1.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        binding.taxView1.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()
        // For this flow the terms block is shown and the auto-renewal overview and its text are
        // hidden.
        binding.termsLayout.visibility = View.VISIBLE
        binding.purchaseSummaryAutoRenewalOverview.visibility = View.GONE
        binding.purchaseSummaryAutoRenewalOverviewText.visibility = View.GONE

        binding.collapsingToolbarLayout.title = "Confirm Purchase"
        binding.purchaseProductCollapsedBackButton.visibility = View.VISIBLE
        binding.termsText.text = buildTermsText()
        // LinkMovementMethod is needed so the ClickableSpans from buildTermsText receive taps.
        // Without it the three links would be styled but would do nothing.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsText.visibility = View.VISIBLE

        // These are starting states. Once checkout data arrives, the campusCheckout observer can
        // hide the recovery and tax rows again.
        paymentMethodCard.visibility = View.VISIBLE
        orderSummaryOverview.visibility = View.VISIBLE
        orderSummarySubtotal.visibility = View.VISIBLE
        orderSummaryOverviewRecovery.visibility = View.VISIBLE
        orderSummaryOverviewTotalTax.visibility = View.VISIBLE
        // A null plan leaves the previous text unchanged. For example, per = 3 with unlimitedLTE
        // true gives "3-Month • Unlimited". Otherwise capLTE goes through MintHelper.mbsToGbs with
        // false. A missing per or capLTE is shown as 0.
        orderSimViewModel.selectedTrialPlan.observe(viewLifecycleOwner) { plan ->
            plan?.let {
                orderNameLabel.text = "Mint Phone Plan"

                if (it.data?.unlimitedLTE == true) {
                    orderSubtitle.text = "${it.cost?.per ?: 0}-Month • Unlimited"
                } else {
                    orderSubtitle.text =
                        "${it.cost?.per ?: 0}-Month • ${MintHelper.mbsToGbs(it.data?.capLTE ?: 0, false)}GB"
                }
            }
        }

        // Starter kit and subtotal both come from the selected plan's acquisitionAmount as it is
        // when checkout data emits, not from the checkout response. Recovery fee, tax and total
        // come from order.total.creditCard. A missing value becomes 0 before it is formatted with
        // MintHelper.centsToDollarsWithTwoDecimals and prefixed with "$". A later plan change does
        // not re-run this observer.
        orderSimViewModel.campusCheckout.observe(viewLifecycleOwner) {
            if (it != null) {
                orderSummaryOverviewStarterKitValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(
                    orderSimViewModel.selectedTrialPlan.value?.cost?.acquisitionAmount ?: 0
                )
                orderSummaryOverviewSubtotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(
                    orderSimViewModel.selectedTrialPlan.value?.cost?.acquisitionAmount ?: 0
                )
                orderSummaryOverviewRecoveryValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(
                    it.order?.total?.creditCard?.recoveryFee ?: 0
                )
                orderSummaryOverviewTotalTaxValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(
                    it.order?.total?.creditCard?.tax ?: 0
                )

                // Entries named "cost" in any letter case are dropped from the breakdown list. The
                // visibility check below reads the same filtered list.
                val taxes = it.order?.total?.creditCard?.taxesArray?.filterNot { tax ->
                    tax.name.equals("cost", ignoreCase = true)
                }?.toTypedArray()
                // Receives null when taxesArray is missing.
                taxesAdapter.setData(taxes)
                // Only the last remaining entry decides this. If its price is 0.0 the tax row is
                // hidden. An empty or null list makes lastOrNull null, the comparison is false,
                // and the row is shown.
                if (taxes?.lastOrNull()?.price == 0.0) {
                    orderSummaryOverviewTotalTax.visibility = View.GONE
                } else {
                    orderSummaryOverviewTotalTax.visibility = View.VISIBLE
                }

                // The recovery row is shown only when the fee exists and is above 0. A fee of 0 or
                // a missing fee hides the row, although its value text was still set above.
                if (it.order?.total?.creditCard?.recoveryFee != null && it.order?.total?.creditCard?.recoveryFee!! > 0) {
                    orderSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    orderSummaryOverviewRecovery.visibility = View.GONE
                }

                // The total and the Pay Now label change only when the total is non-null.
                // Otherwise both keep their previous text. Inside the block the total is read
                // again with a 0 fallback instead of using the total parameter.
                it.order?.total?.creditCard?.total?.let { total ->
                    orderSummaryOverviewTotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(
                        it.order?.total?.creditCard?.total ?: 0
                    )
                    binding.buttonContinue.text = "Pay Now • $" + MintHelper.centsToDollarsWithTwoDecimals(
                        it.order?.total?.creditCard?.total ?: 0
                    )
                }
            }
        }

        // Only LOADING swaps the summary for the loader. Every other status, including NOT_STARTED
        // as set in onViewCreated, shows the summary.
        orderSimViewModel.campusCheckoutStatus.observe(viewLifecycleOwner) {
            if (it == LoadingStatus.LOADING) {
                binding.purchaseSummaryOverviewLoader.visibility = View.VISIBLE
                orderSummaryOverview.visibility = View.GONE
            } else {
                binding.purchaseSummaryOverviewLoader.visibility = View.GONE
                orderSummaryOverview.visibility = View.VISIBLE
            }
        }

        // Show the details of the selected card
        orderSimViewModel.billingInfo.observe(viewLifecycleOwner) {
            // Runs only when lastFour is present. With a null BillingInfo or a null lastFour,
            // nothing changes, so whatever the PayPal observer drew stays on screen.
            if (it?.lastFour != null) {
                editPaymentMethod.visibility = View.VISIBLE
                // If month or year is null, Kotlin's string templates put the text "null" in its
                // place.
                paymentMethodExpiryText.text = "Expires ${it.exp?.month}/${it.exp?.year}"
                paymentMethodExpiryText.visibility = View.VISIBLE
                // bin has to be non-null whenever lastFour is, because the !! assertion throws
                // otherwise. The card brand returned by detectCreditCardType picks the label
                // prefix and the start drawable. The relative start is the left side in
                // left-to-right layouts and the right side in right-to-left ones.
                when (orderSimViewModel.detectCreditCardType(it.bin!!)) {
                    CreditCardType.VISA -> {
                        paymentMethodOverviewTitle.text = "Visa •••• " + it.lastFour
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.ic_card_visa, null), null, null, null
                        )
                    }

                    CreditCardType.MASTERCARD -> {
                        paymentMethodOverviewTitle.text = "Mastercard •••• " + it.lastFour
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.ic_card_mastercard, null),
                            null,
                            null,
                            null
                        )
                    }

                    CreditCardType.AMEX -> {
                        paymentMethodOverviewTitle.text =
                            "American Express •••• " + it.lastFour
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.card_resized_amex, null),
                            null,
                            null,
                            null
                        )
                    }

                    CreditCardType.DISCOVER -> {
                        paymentMethodOverviewTitle.text = "Discover •••• " + it.lastFour
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.ic_card_discover, null),
                            null,
                            null,
                            null
                        )
                    }

                    // Any brand that detectCreditCardType does not sort into the four cards above
                    // falls here, with a generic label and illustration.
                    CreditCardType.OTHER -> {
                        paymentMethodOverviewTitle.text = "Credit card •••• " + it.lastFour
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.ic_card_illustration, null),
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        }

        // Show the PayPal account once a PayPal token is present
        paymentViewModel.payPalToken.observe(viewLifecycleOwner) {
            // This observer and the billing observer write the same views, so whichever emits last
            // decides what is shown. The title uses payPalEmail as it is when the token emits. The
            // expiry is hidden because there is none for this method. A null token leaves the
            // views unchanged.
            if (it != null) {
                editPaymentMethod.visibility = View.VISIBLE
                paymentMethodOverviewTitle.text = paymentViewModel.payPalEmail.value
                paymentMethodExpiryText.visibility = View.GONE
                paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_paypal, null
                    ), null, null, null
                )
            }
        }

        // A null value counts as collapsed. The chevron goes on the left of the tax value and the
        // tax list is shown or hidden to match. Both are reset on each onViewCreated, because
        // areTaxesExpanded is set to false there.
        orderSimViewModel.areTaxesExpanded.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_expand_less_black_24dp
                    ), null, null, null
                )
                binding.taxView1.visibility = View.VISIBLE
            } else {
                binding.orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_expand_more_24px
                    ), null, null, null
                )
                binding.taxView1.visibility = View.GONE
            }
        }

        // Pay Now is enabled only when the flag is exactly true. Null and false both disable it
        // and show the empty checkbox.
        orderSimViewModel.isTermsAccepted.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.termsButton.setImageResource(R.drawable.ic_checkbox_on_18px)
                binding.buttonContinue.isEnabled = true
            } else {
                binding.termsButton.setImageResource(R.drawable.ic_checkbox_off_18px)
                binding.buttonContinue.isEnabled = false
            }
        }

        // Clicking this field toggles the Terms and Conditions check box
        binding.termsButton.setOnClickListener {
            val termsAreAccepted = orderSimViewModel.isTermsAccepted.value
            // Toggles the flag. A null value counts as not accepted, so the first tap sets it to
            // true.
            orderSimViewModel.isTermsAccepted.value = termsAreAccepted != true
        }

        // Clicking this button places the order and moves on to order processing
        binding.buttonContinue.setOnClickListener {
            // The purchase-initiation event is recorded on every tap, before the order call, using
            // the plan as it is at that moment.
            val trackingManager = AccountManagementTrackingManager
            trackingManager.initiateEsimCampusPurchase(orderSimViewModel.selectedTrialPlan.value)
            // Without a PayPal token, null is passed explicitly for the token. With one, the token
            // is passed. Both branches pass device data and lnSessionId, and either of those may
            // be null if it was never set.
            if (paymentViewModel.payPalToken.value == null) {
                orderSimViewModel.orderEsimCampus(
                    paymentViewModel.payPalDeviceData.value,
                    null, activationViewModel.lnSessionId.value
                )
            } else {
                orderSimViewModel.orderEsimCampus(
                    paymentViewModel.payPalDeviceData.value,
                    paymentViewModel.payPalToken.value,
                    activationViewModel.lnSessionId.value
                )
            }

            // Navigation follows the order call immediately and does not depend on what the call
            // leads to.
            findNavController().navigateSafe(
                EsimCampusSimsPurchaseFragmentDirections.actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsOrderProcessFragment()
            )
        }

        // If I click here, take me to payment method selection page
        editPaymentMethod.setOnClickListener {
            findNavController().navigateSafe(
                EsimCampusSimsPurchaseFragmentDirections.actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsPaymentMethodSelectionFragment()
            )
        }

        binding.purchaseProductCollapsedBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        // Clicking edit goes back to plan selection to change the selected plan
        orderProductOverviewEditImage.setOnClickListener {
            // The flag is set on the shared view model before navigating, so it is already true
            // when the plan selection screen starts.
            orderSimViewModel.updatingSelectedPlan = true
            findNavController().navigateSafe(
                EsimCampusSimsPurchaseFragmentDirections.actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsPlanSelection2Fragment()
            )
        }

        // Opens the fees and taxes sheet in its default mode. The empty tag means no tag is
        // registered for later lookup.
        orderSummaryOverviewTotalTaxTitle.setOnClickListener {
            val bottomSheetFragment = FeesAndTaxesBottomSheetDialogFragment()
            bottomSheetFragment.show(childFragmentManager, "")
        }

        orderSummaryOverviewRecoveryTitle.setOnClickListener {
            val bottomSheetFragment = FeesAndTaxesBottomSheetDialogFragment()
            // setRecoveryFee(true) is called before show, so the sheet opens in its recovery-fee
            // mode.
            bottomSheetFragment.setRecoveryFee(true)
            bottomSheetFragment.show(childFragmentManager, "")
        }

        binding.orderSummaryOverviewTotalTaxValue.setOnClickListener {
            // Toggles expansion, with null counting as collapsed. The areTaxesExpanded observer
            // then updates the chevron and the tax list.
            orderSimViewModel.areTaxesExpanded.value =
                orderSimViewModel.areTaxesExpanded.value != true
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // In the fragment lifecycle this runs after onViewCreated, so the values written below
        // replace what the view model held and re-trigger the observers already registered there.
        super.onViewStateRestored(savedInstanceState)

        // Fetched again so the lateinit fields are set no matter which lifecycle callback ran
        // first.
        orderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // The bundle is non-null only when the fragment is being recreated from saved state. On a
        // first creation nothing here runs.
        savedInstanceState?.let {
            // Get values from data bundle and populate the correct fields accordingly
            val firstName = it.getString("firstName")
            val lastName = it.getString("lastName")
            val email = it.getString("email")
            val msisdn = it.getString("msisdn")
            val shippingAddress1 = it.getString("shippingAddress1")
            val shippingAddress2 = it.getString("shippingAddress2")
            val city = it.getString("shippingCity")
            val state = it.getString("shippingState")
            val zip = it.getString("shippingZip")
            // Returns null if the key is missing, which clears billingInfo below.
            val billingInformation = it.getParcelable<BillingInfo>("billingInfo")

            orderSimViewModel.firstName.value = firstName
            orderSimViewModel.lastName.value = lastName
            orderSimViewModel.email.value = email
            orderSimViewModel.msisdn.value = msisdn
            orderSimViewModel.shippingAddress1.value = shippingAddress1
            orderSimViewModel.shippingAddress2.value = shippingAddress2
            orderSimViewModel.shippingCity.value = city
            orderSimViewModel.shippingState.value = state
            orderSimViewModel.shippingZip.value = zip

            // Runs after the values are written, so validation sees the restored names.
            orderSimViewModel.validateFirstName(firstName)
            orderSimViewModel.validateLastName(lastName)
            // Setting billingInfo re-triggers the billing observer, which redraws the card label,
            // icon and expiry.
            orderSimViewModel.billingInfo.value = billingInformation
            try {
                // Device data is requested again after a restore. Any exception is caught and
                // ignored.
                paymentViewModel.getDeviceData(this)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sets the expanded title's text appearance, then gives the collapsed and expanded titles the
     * same extra-bold font.
     */
    private fun configureToolbarFonts() {
        // Configure fonts programmatically
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    /**
     * Builds the consent sentence with three links. Each link is bold, tinted, underlined and
     * clickable. Each span covers 0 to the length of its own phrase. append copies the spans into
     * the builder at the builder's current end, so there is no need to work out offsets within the
     * whole sentence.
     */
    private fun buildTermsText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("By checking the box, I affirm that I have read and agree to Mint Mobile’s ")

        val termsAndConditions = SpannableString("Plan Terms and Conditions")
        termsAndConditions.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            termsAndConditions.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsAndConditions.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.mintGreen, null)),
            0,
            termsAndConditions.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsAndConditions.setSpan(
            object : ClickableSpan() {
                // activity is read when the link is tapped. The link opens the plan terms only
                // when the fragment is attached to an OrderSimActivity. In any other case the tap
                // does nothing.
                override fun onClick(widget: View) {
                    if (activity is OrderSimActivity) {
                        (activity as OrderSimActivity).openPlansTermsAndConditions()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The base ClickableSpan styling runs first, and then the underline is
                    // switched on.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            },
            0,
            termsAndConditions.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(termsAndConditions)

        builder.append(", ")
        val privacyPolicy = SpannableString("Privacy Policy")
        privacyPolicy.setSpan(StyleSpan(Typeface.BOLD), 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyPolicy.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.mintGreen, null)),
            0,
            privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyPolicy.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Same rule as the terms link, but any MintBaseActivity is accepted. A
                    // detached fragment has a null activity, so the tap does nothing.
                    if (activity != null && activity is MintBaseActivity) {
                        (activity as MintBaseActivity).openPrivacyPolicy()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            },
            0,
            privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(privacyPolicy)

        builder.append(" and ")
        val acceptableUsePolicy = SpannableString("Acceptable Use Policy")

        acceptableUsePolicy.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            acceptableUsePolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        acceptableUsePolicy.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.mintGreen, null)),
            0,
            acceptableUsePolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        acceptableUsePolicy.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Works the same way as the privacy link, opening the acceptable use policy
                    // through MintBaseActivity.
                    if (activity != null && activity is MintBaseActivity) {
                        (activity as MintBaseActivity).openAcceptableUsePolicy()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            },
            0,
            acceptableUsePolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(acceptableUsePolicy)

        builder.append(" and that I am of the age of majority and legally authorized to enter into these agreements.")

        return builder
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed view hierarchy. After this, the
        // binding getter and every view accessor throw until onCreateView runs again.
        _binding = null
    }

    /**
     * The MintBaseFragment hook is left empty here. Data is loaded through checkoutEsimCampus in
     * onViewCreated.
     */
    override fun reloadData() {
    }
}
