/*
 * Shows the order confirmation screen of a purchase flow. Its order state comes from an
 * EcommViewModel and a PaymentViewModel scoped to the host activity, so values set on earlier
 * screens of the flow can be read here. onCreateView inflates the binding. onViewCreated then
 * collapses the tax breakdown, asks the model to recalculate prices, and registers LiveData
 * observers that fill the plan, address, card, customer and price sections as values are
 * published. Click listeners either set an update flag on the model and navigate to an edit
 * screen, or start the purchase and move to the processing screen. All view access goes through
 * requireBinding, which is only valid between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.ecomm.purchase

import android.os.Build
import android.os.Bundle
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

import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentEcommOrderPurchaseBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.PaymentViewModel

class EcommPurchaseFragment : EcommBaseFragment() {

    /**
     * Holds the inflated views only while the view exists; it is set in onCreateView and cleared
     * in onDestroyView so the fragment does not keep a destroyed hierarchy.
     */
    private var binding: FragmentEcommOrderPurchaseBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding message whenever binding is null, so any
     * view getter below fails fast if it is called before onCreateView or after onDestroyView.
     */
    val requireBinding get() = binding ?: error(getString(R.string.errorBinding))

    //recylerview
    private lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * Assigned in onViewCreated before any observer is registered, because the ecommCheckout
     * observer calls setData on it.
     */
    private lateinit var taxesAdapter: EcommTaxesDataAdapter

    /**
     * Each getter reads requireBinding again on every access, so it always resolves against the
     * current view hierarchy rather than a cached view.
     */
    val billingCard get() = requireBinding.billingCard
    val editShipping get() = requireBinding.editShipping
    val editBilling get() = requireBinding.editBilling
    private val editPaymentMethod get() = requireBinding.editPaymentMethod
    val editCustomerInfo get() = requireBinding.editCustomerInfo
    val customerName get() = requireBinding.customerName
    val customerEmail get() = requireBinding.customerEmail

    private val purchaseProductCollapsedBackButton get() = requireBinding.purchaseProductCollapsedBackButton
    private val purchaseSummaryOverviewLoader get() = requireBinding.purchaseSummaryOverviewLoader

    private val paymentMethodOverviewTitle get() = requireBinding.paymentMethodOverviewTitle

    val orderShippingOverview get() = requireBinding.orderShippingOverview
    val shippingCard get() = requireBinding.shippingCard
    private val orderNameLabel get() = requireBinding.orderNameLabel
    private val orderSubtitle get() = requireBinding.orderSubtitle
    private val shippingAddressOverviewStreet get() = requireBinding.shippingAddressOverviewStreet
    private val shippingAddressOverviewCity get() = requireBinding.shippingAddressOverviewCity
    private val orderSummaryOverviewSubtotalValue get() = requireBinding.orderSummaryOverviewSubtotalValue
    private val orderSummaryOverviewStarterKitValue get() = requireBinding.orderSummaryOverviewStarterKitValue
    private val orderSummaryOverviewRecoveryTitle get() = requireBinding.orderSummaryOverviewRecoveryTitle
    private val orderSummaryOverviewRecoveryValue get() = requireBinding.orderSummaryOverviewRecoveryValue
    private val paymentMethodCard get() = requireBinding.paymentMethodCard
    private val buttonContinue get() = requireBinding.buttonContinue
    private val orderSummaryOverviewTotalValue get() = requireBinding.orderSummaryOverviewTotalValue
    private val orderSummaryOverview get() = requireBinding.orderSummaryOverview
    private val orderSummarySubtotal get() = requireBinding.orderSummarySubtotal
    private val orderSummaryOverviewRecovery get() = requireBinding.orderSummaryOverviewRecovery
    private val orderSummaryOverviewTotalTaxTitle get() = requireBinding.orderSummaryOverviewTotalTaxTitle
    private val orderSummaryOverviewTotalTax get() = requireBinding.orderSummaryOverviewTotalTax
    private val orderSummaryOverviewTotalTaxValue get() = requireBinding.orderSummaryOverviewTotalTaxValue
    val billingAddressOverviewStreet get() = requireBinding.billingAddressOverviewStreet
    val billingAddressOverviewCity get() = requireBinding.billingAddressOverviewCity
    private val paymentMethodExpiryText get() = requireBinding.paymentMethodExpiryText
    private val taxView get() = requireBinding.taxView

    private val collapsingToolbarLayout get() = requireBinding.collapsingToolbarLayout
    /**
     * Applies the expanded title style and uses the same font for the collapsed and expanded
     * titles. It needs an attached context, which is why it runs from onViewCreated.
     */
    private fun styleCollapsingToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen is entered.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // EcommActivity.
        val ecommActivity = activity as EcommActivity
        ecommActivity.setMainStatusBarColor()
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentEcommOrderPurchaseBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the getters above cannot reach views after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        styleCollapsingToolbar()

        // setDecorFitsSystemWindows exists only from API 30, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Both models come from the activity's ViewModelProvider, so this screen shares the
        // instances used by the other fragments of the flow.
        val model = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        val paymentModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // Captured once here, with null counting as false. The tracking call and the plan subtitle
        // use this snapshot, while the isEsimFlow observer further down reacts to later changes.
        val isEsimFlow = (model.isEsimFlow.value == true)

        AccountManagementTrackingManager.screenView(EventPropertyValue.aaConfirmPurchase)

        // Any exception from getDeviceData is caught so the screen still renders. In that case the
        // value later passed to performPurchase comes from whatever payPalDeviceData already
        // holds.
        try {
            paymentModel.getDeviceData(this)
        } catch (_: Exception) {
            // Suppress the exception
        }

        // Resets to collapsed on each view creation, so the areTaxesExpanded observer starts with
        // taxView gone and the down-pointing icon shown.
        model.areTaxesExpanded.value = false
        // Runs on every view creation, including when the fragment's view is recreated after
        // returning from an edit screen.
        model.performPriceCalculation()
        model.resetLexisNexisSessionId()

        //setup recyclerview data
        taxesLayoutManager = LinearLayoutManager(context)
        // The adapter starts without data. Its rows arrive through setData in the ecommCheckout
        // observer.
        taxesLayoutManager.orientation = RecyclerView.VERTICAL
        taxView.layoutManager = taxesLayoutManager
        taxesAdapter = EcommTaxesDataAdapter()
        taxView.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()

        // Configure essential components
        buttonContinue.text = "Order now"
        // The button text set just above is a placeholder until ecommCheckout publishes a total,
        // which replaces it with the amount.
        collapsingToolbarLayout.title = "Confirm Purchase"
        // These sections start visible. The ecommCheckout observer may hide the tax and recovery
        // rows, and the loadingPriceStatus observer toggles orderSummaryOverview.
        paymentMethodCard.visibility = View.VISIBLE
        orderSummaryOverview.visibility = View.VISIBLE
        orderSummarySubtotal.visibility = View.VISIBLE
        orderSummaryOverviewRecovery.visibility = View.VISIBLE
        orderSummaryOverviewTotalTax.visibility = View.VISIBLE
        // Read once rather than observed. A null value counts as different, so the billing card is
        // shown.
        billingCard.visibility =
            if (model.isEcommBillingAddressSame.value == true) View.GONE else View.VISIBLE

        // Emissions of null are ignored, so the plan label and subtitle keep their previous text.
        model.selectedTrialPlan.observe(viewLifecycleOwner) { selectedPlan ->
            selectedPlan?.let {

                // Inside this callback, model.selectedTrialPlan.value is the same plan as
                // selectedPlan. The SIM type arguments come from the snapshot taken above.
                AccountManagementTrackingManager.checkout(
                    model.selectedTrialPlan.value,
                    EventPropertyValue.aaConfirmPurchase,
                    EventPropertyValue.brandMint,
                    EventPropertyValue.variant3M,
                    if (isEsimFlow) "esim" else "psim",
                    EventPropertyValue.creditCard,
                    if (isEsimFlow) "eSIM" else EventPropertyValue.freeSimDelivery.value,
                )
                
                orderNameLabel.text = "Acme Phone Plan"

                // The subtitle is built line by line. For example, planDuration 3, isUnlimited
                // false, dataAmount 5, no promo text and an eSIM flow give five lines: 3 Month
                // Plan, Unlimited talk, Unlimited texts, 5GB/mo of 5G • 4G LTE, eSIM.
                val baseSubtitle =
                    "${selectedPlan.planDuration} Month Plan\nUnlimited talk\nUnlimited texts"

                var subtitle = baseSubtitle

                // A null isUnlimited is treated like false, so the data amount line is shown.
                subtitle += if (selectedPlan.isUnlimited == true) {
                    "\nUnlimited data"
                } else {
                    "\n${selectedPlan.dataAmount}GB/mo of 5G • 4G LTE"
                }

                // Read once per plan emission and not observed, so a later change in promotion
                // details only shows when the plan is emitted again.
                val promoDetails = LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value

                // Prefer the plan's own promo text, else the LaunchDarkly callout for applicable plans.
                if (!selectedPlan.promoProductText.isNullOrEmpty()) {
                    subtitle += "\n${selectedPlan.promoProductText}"
                } else if (promoDetails?.promoCalloutText != null &&
                    promoDetails.applicablePlans?.contains(selectedPlan.id) == true) {
                    // Requires both non-null callout text and a non-null applicablePlans list that
                    // contains this plan's id. Otherwise nothing is appended.
                    subtitle += "\n${promoDetails.promoCalloutText}"
                }

                // Uses the snapshot taken at view creation, not the value delivered to the
                // isEsimFlow observer.
                subtitle += if (isEsimFlow) {
                    "\neSIM"
                } else {
                    "\nPhysical SIM"
                }

                orderSubtitle.text = subtitle
            }
        }

        // A true value hides both shipping sections. False or null fills the shipping address from
        // the model and shows both. In every case the billing address is rewritten afterwards.
        model.isEsimFlow.observe(viewLifecycleOwner) { isEsimFlow ->
            if (isEsimFlow == true) {
                shippingCard.visibility = View.GONE
                orderShippingOverview.visibility = View.GONE
            } else {
                val shippingCity = model.shippingCity.value
                val shippingState = model.shippingState.value
                val shippingZip = model.shippingZip.value
                // Formatted as city, state and zip. A null part renders as the text null through
                // Kotlin string templates.
                val shippingCityStateZip = "$shippingCity, $shippingState $shippingZip"

                shippingAddressOverviewStreet.text = model.shippingAddress1.value
                shippingAddressOverviewCity.text = shippingCityStateZip
                orderShippingOverview.visibility = View.VISIBLE
                shippingCard.visibility = View.VISIBLE

            }

            // Billing values are only read when isEsimFlow emits. A change to a billing LiveData
            // alone does not refresh these views.
            val billingCity = model.billingCity.value
            val billingState = model.billingState.value
            val billingZip = model.billingZip.value
            val billingCityStateZip = "$billingCity, $billingState $billingZip"

            billingAddressOverviewStreet.text = model.billingAddress1.value
            billingAddressOverviewCity.text = billingCityStateZip
        }

        // Null billing info is ignored. The expiry line and edit button are only made visible once
        // card data exists.
        model.ecommBillingInfo.observe(viewLifecycleOwner) { billingInfo ->
            billingInfo?.let {

                paymentMethodExpiryText.text =
                    "Expires ${billingInfo.exp?.month}/${billingInfo.exp?.year}"
                paymentMethodExpiryText.visibility = View.VISIBLE
                editPaymentMethod.visibility = View.VISIBLE

                // detectCreditCardType maps the card's bin to a CreditCardType. Each listed type
                // sets the brand label followed by the last four digits and an icon.
                when (model.detectCreditCardType(billingInfo.bin!!)) {
                    CreditCardType.VISA -> {
                        paymentMethodOverviewTitle.text =
                            "Visa •••• ${it.lastFour}"
                        // The relative variant puts the icon at the start edge, which is the right
                        // side in right-to-left layouts.
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_visa, null
                            ), null, null, null
                        )
                    }

                    CreditCardType.AMEX -> {
                        paymentMethodOverviewTitle.text =
                            "American Express •••• ${it.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.card_resized_amex, null
                            ), null, null, null
                        )
                    }

                    CreditCardType.DISCOVER -> {
                        paymentMethodOverviewTitle.text =
                            "Discover •••• ${it.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_discover, null
                            ), null, null, null
                        )
                    }

                    CreditCardType.MASTERCARD -> {
                        paymentMethodOverviewTitle.text =
                            "Mastercard •••• ${it.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_mastercard, null
                            ), null, null, null
                        )
                    }

                    CreditCardType.OTHER -> {
                        paymentMethodOverviewTitle.text =
                            "Credit card •••• ${it.lastFour}"
                        paymentMethodOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_card_illustration, null
                            ), null, null, null
                        )
                    }
                }
            }
        }

        // Shows the latest name and email from the model as they are published.
        model.fullName.observe(viewLifecycleOwner) { fullName ->
            customerName.text = fullName
        }

        model.email.observe(viewLifecycleOwner) { email ->
            customerEmail.text = email
        }

        // True shows the tax list with the collapse icon. False or null hides it and shows the
        // expand icon.
        model.areTaxesExpanded.observe(viewLifecycleOwner) { areExpanded ->
            if (areExpanded == true) {
                orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_expand_less_black_24dp
                    ),
                    null,
                    null,
                    null
                )
                taxView.visibility = View.VISIBLE
            } else {
                orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_expand_more_24px
                    ),
                    null,
                    null,
                    null
                )
                taxView.visibility = View.GONE
            }
        }

        // Amounts are in cents, with null treated as 0, and are shown with a dollar sign through
        // centsToDollarsWithTwoDecimals. The starter kit and subtotal rows both display the
        // subtotal.
        model.ecommCheckout.observe(viewLifecycleOwner) { summary ->
            summary?.let {

                orderSummaryOverviewStarterKitValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(it.subtotal ?: 0)
                orderSummaryOverviewSubtotalValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(it.subtotal ?: 0)

                orderSummaryOverviewRecoveryValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(it.recoveryFee ?: 0)
                orderSummaryOverviewTotalTaxValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(it.totalTaxes ?: 0)

                //submit the taxes without the main price (main price is set to key="cost")
                val taxes = summary.taxes?.let { dictionaries ->
                    dictionaries.filter { it.taxName.equals("cost", ignoreCase = true) == false }
                        .toTypedArray()
                }
                //apply the filtered dictionaries to the data adapter
                taxesAdapter.setData(taxes)

                // The test runs on the filtered list, so the "cost" entry is never the one
                // checked. For example, [state 1.20, cost 0.0] shows the tax row, and a null or
                // empty list hides it.
                if ((taxes?.isNotEmpty() != true ||
                            taxes?.last()?.amount == 0.0)
                ) {
                    orderSummaryOverviewTotalTax.visibility = View.GONE
                } else {
                    orderSummaryOverviewTotalTax.visibility = View.VISIBLE
                }

                // Elvis binds tighter than the comparison, so a null fee becomes 0 and the
                // recovery row is hidden. Only a fee above 0 shows it.
                if ((it.recoveryFee) ?: 0 > 0) {
                    orderSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    orderSummaryOverviewRecovery.visibility = View.GONE
                }

                // When total is null, the total value and the Order now button text keep whatever
                // they showed before.
                it.total?.let { total ->
                    orderSummaryOverviewTotalValue.text =
                        "$" + MintHelper.centsToDollarsWithTwoDecimals(total ?: 0)
                    // The pay button shows the same formatted total as the summary, so the two
                    // always change together.
                    buttonContinue.text =
                        "Pay Now • $" + MintHelper.centsToDollarsWithTwoDecimals(total ?: 0)
                }
            }
        }

        // Only LOADING shows the loader. Any other status, including null, shows the summary
        // again.
        model.loadingPriceStatus.observe(viewLifecycleOwner) { loadingStatus ->
            if (loadingStatus == LoadingStatus.LOADING) {
                purchaseSummaryOverviewLoader.visibility = View.VISIBLE
                orderSummaryOverview.visibility = View.GONE
            } else {
                purchaseSummaryOverviewLoader.visibility = View.GONE
                orderSummaryOverview.visibility = View.VISIBLE
            }
        }

        // Records the back navigation, then pops this screen.
        purchaseProductCollapsedBackButton.setOnClickListener {

            AccountManagementTrackingManager.navigation(
                EventPropertyValue.back,
                EventPropertyValue.confirmPurchase
            )
            this.findNavController().popBackStackSafe()
        }

        // The flag is set on the shared model before navigating, so it is already true when the
        // edit screen starts.
        editShipping.setOnClickListener {
            model.updateShippingDetails = true

            val action =
                EcommPurchaseFragmentDirections.actionUpdateShippingFragment()
            findNavController().navigateSafe(action)

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.edit,
                EventPropertyValue.shippingAddress,
                EventPropertyValue.aaConfirmPurchase
            )
        }

        // Unlike the other edit actions, this one sends no tracking event.
        editBilling.setOnClickListener {
            model.updateBillingDetails = true

            val action =
                EcommPurchaseFragmentDirections.actionUpdateBillingAddressFragment()
            findNavController().navigateSafe(action)
        }

        // Clears both addresses, the saved-wallet flags and the address verification state before
        // leaving. Those values then have to be provided again through the flow.
        editPaymentMethod.setOnClickListener {
            model.updatePaymentDetails = true
            // Clear out old data
            model.billingAddress1.value = null
            model.billingAddress2.value = null
            model.billingZip.value = null
            model.billingCity.value = null
            model.billingState.value = null

            model.shippingAddress1.value = null
            model.shippingAddress2.value = null
            model.shippingZip.value = null
            model.shippingCity.value = null
            model.shippingState.value = null

            paymentModel.isPayPalSaved.value = null
            paymentModel.isPayPalSaving.value = null

            model.addressVerificationProcess.value = null

            // Passing false keeps the payment method selection screen on the back stack and
            // returns to it, popping everything above it.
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

        editCustomerInfo.setOnClickListener {
            model.updatePersonalDetails = true

            val action =
                EcommPurchaseFragmentDirections.actionUpdatePersonalFragment()
            findNavController().navigateSafe(action)

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.edit,
                EventPropertyValue.addPersDetails,
                EventPropertyValue.aaConfirmPurchase
            )
        }

        orderSummaryOverviewTotalTaxTitle.setOnClickListener {
            // Shows the fees and taxes sheet with an empty tag. The recovery title below opens the
            // same sheet after calling setRecoveryFee(true).
            FeesAndTaxesBottomSheetDialogFragment().show(childFragmentManager, "")
        }

        orderSummaryOverviewRecoveryTitle.setOnClickListener {
            FeesAndTaxesBottomSheetDialogFragment().apply {
                setRecoveryFee(true)
            }.show(childFragmentManager, "")
        }

        // Toggles the shared flag, with null counting as collapsed. The areTaxesExpanded observer
        // then updates the icon and the list visibility.
        orderSummaryOverviewTotalTaxValue.setOnClickListener {
            val isExpanded = model.areTaxesExpanded.value == true
            model.areTaxesExpanded.value = !isExpanded
        }

        buttonContinue.setOnClickListener {
            // Starts the purchase with the device data currently held, which may be null, before
            // navigating to the order processing screen.
            model.performPurchase(paymentModel.payPalDeviceData.value)
            val action =
                EcommPurchaseFragmentDirections.actionProcessOrderFragment()
            findNavController().navigateSafe(action)

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.orderNow,
                EventPropertyValue.orderConfirmation,
                EventPropertyValue.aaConfirmPurchase
            )
        }
    }

    /**
     * Does nothing on this screen. The data is kept current by the observers registered in
     * onViewCreated.
     */
    override fun reloadData() {
    }

}
