/*
 * Shows the confirmation screen for a Target eSIM purchase and submits the order. When the view is
 * created, it resets the checkout status and tax-expansion flags in the activity-scoped
 * OrderSimViewModel and starts the checkout. It then registers LiveData observers that pass each
 * new value to companion helpers, and those helpers write into the view binding. Because both view
 * models come from the activity's ViewModelProvider, the plan, billing and terms values set on
 * sibling screens are visible here. The helpers must only run while the view exists, so observers
 * use viewLifecycleOwner and the binding is cleared in onDestroyView. The order button stays
 * disabled until the terms flag is true.
 */
package com.norvator.mint.fragments.esim_target.purchase

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentActivationPurchaseBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.CheckoutTargetResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Each UI property below is a getter that resolves through binding on every access, so none of
 * them may be used before onCreateView or after onDestroyView.
 */
class EsimTargetPurchaseFragment : MintBaseFragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; the binding getter
     * below turns a null here into an IllegalStateException.
     */
    private var _binding: FragmentActivationPurchaseBinding? = null
    private val purchaseSummaryOverviewPlanCostValue get() = binding.purchaseSummaryOverviewPlanCostValue
    private val purchaseSummaryOverviewStarterKitCreditValue get() = binding.purchaseSummaryOverviewStarterKitCreditValue

    private val purchaseSummaryOverview get() = binding.purchaseSummaryOverview
    private val purchaseSummaryOverviewRecovery get() = binding.purchaseSummaryOverviewRecovery
    private val purchaseSummaryOverviewTotal get() = binding.purchaseSummaryOverviewTotal
    private val purchaseSummaryAutoRenewalOverview get() = binding.purchaseSummaryAutoRenewalOverview
    private val purchaseSummaryAutoRenewalOverviewText get() = binding.purchaseSummaryAutoRenewalOverviewText

    /**
     * Must be assigned in onViewCreated before the checkout observer runs, because
     * bindCheckoutResult calls setData on it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taxesAdapter: TaxesDataAdapter
    lateinit var taxesLayoutManager: LinearLayoutManager

    /**
     * checkNotNull throws with the errorBinding string as its message, so a stray access after
     * onDestroyView fails loudly instead of touching a dead view.
     */
    private val binding get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    private val planHolidayPromoText get() = binding.planHolidayPromoText

    /**
     * Applies the same extrabold font to both the expanded and the collapsed title, so the toolbar
     * title keeps its weight while it collapses.
     */
    private fun setupCollapsingToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                this@EsimTargetPurchaseFragment.requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                this@EsimTargetPurchaseFragment.requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    private val collapsingToolbarLayout get() = binding.collapsingToolbarLayout

    private val purchaseProductOverviewEditImage get() = binding.purchaseProductOverviewEditImage

    private val buttonContinue get() = binding.buttonContinue

    private val purchaseProductCollapsedBackButton get() = binding.purchaseProductCollapsedBackButton
    private val purchaseProductOverviewSubtitle get() = binding.purchaseProductOverviewSubtitle
    private val purchaseProductSubtitle get() = binding.purchaseProductSubtitle

    private val purchaseProductOverviewTitle get() = binding.purchaseProductOverviewTitle
    val purchaseSummaryOverviewPlanCostText get() = binding.purchaseSummaryOverviewPlanCostText

    private val purchaseSummaryOverviewTotalTax get() = binding.purchaseSummaryOverviewTotalTax
    private val purchaseSummaryOverviewTotalTaxTitle get() = binding.purchaseSummaryOverviewTotalTaxTitle
    private val purchaseSummaryOverviewTotalTaxValue get() = binding.purchaseSummaryOverviewTotalTaxValue
    private val purchaseSummaryOverviewRecoveryValue get() = binding.purchaseSummaryOverviewRecoveryValue
    private val purchaseSummaryOverviewRecoveryTitle get() = binding.purchaseSummaryOverviewRecoveryTitle
    private val taxView get() = binding.taxView
    private val purchaseSummaryOverviewTotalValue get() = binding.purchaseSummaryOverviewTotalValue

    private val purchaseSummaryOverviewLoader get() = binding.purchaseSummaryOverviewLoader
    private val purchasePaymentTitle get() = binding.purchasePaymentTitle
    private val purchasePaymentOverview get() = binding.purchasePaymentOverview
    private val purchasePaymentOverviewEditImage get() = binding.purchasePaymentOverviewEditImage

    private val purchasePaymentOverviewTitle get() = binding.purchasePaymentOverviewTitle
    private val purchasePaymentOverviewSubtitle get() = binding.purchasePaymentOverviewSubtitle

    private val termsLayout get() = binding.termsLayout

    private val termsText get() = binding.termsText

    private val termsButton get() = binding.termsButton

    /**
     * Creates the view object associated with this fragment
     * @param[inflater] The inflater object to inflate the view
     * @param[container] The view container of the fragment
     * @param[savedInstanceState] The bundle of saved instance state data
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the keyboard hidden on entry and pans rather than resizes the window, so the
        // summary layout is not squeezed.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        (activity as OrderSimActivity).setMainStatusBarColor()
        _binding = FragmentActivationPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the view object when this fragment's view is nullified
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sets the view of the fragment
     * @param[view] The view for this fragment
     * @param[savedInstanceState] The bundle of saved instance state data
     */
    @SuppressLint("SetTextI18n", "PotentialBehaviorOverride")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCollapsingToolbar()
        // setDecorFitsSystemWindows exists only from API 30, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        val orderSimViewModel: OrderSimViewModel =
            ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // Any exception from getDeviceData is discarded so the screen still loads. submitOrder
        // later reads payPalDeviceData from this same view model, and that value can be null.
        try {
            paymentViewModel.getDeviceData(this)
        } catch (e: Exception) { }


        // initialize status
        orderSimViewModel.ecommCheckoutStatus.value = LoadingStatus.NOT_STARTED

        // initialize expanded status
        orderSimViewModel.areTaxesExpanded.value = false

        // perform the checkout
        orderSimViewModel.checkoutEsimTarget()
        // The adapter is created and attached before any observer is registered, so a checkout
        // result delivered later always finds taxesAdapter initialized.
        taxesLayoutManager = LinearLayoutManager(this.context)
        taxesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        taxView.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        taxView.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()

        // Fixes the layout for this flow: terms and payment sections shown, auto-renewal rows
        // hidden, button label and toolbar title set.
        termsLayout.isVisible = true
        purchasePaymentTitle.isVisible = true
        purchasePaymentOverview.isVisible = true
        purchaseSummaryAutoRenewalOverview.isVisible = false
        purchaseSummaryAutoRenewalOverviewText.isVisible = false
        buttonContinue.text = "Order now"

        collapsingToolbarLayout.title = "Confirm Purchase"
        purchaseProductSubtitle.isVisible = false

        // LinkMovementMethod is what routes touches to the ClickableSpan built in buildTermsText;
        // without it the link text would not react.
        termsText.text = buildTermsText()
        termsText.movementMethod = LinkMovementMethod.getInstance()
        termsText.isVisible = true

        // Null plan values are ignored, so the overview keeps whatever it last showed.
        orderSimViewModel.selectedTrialPlan.observe(viewLifecycleOwner, Observer {

            when (it) {
                null -> {
                }
                else -> {
                    updatePlanDetails(this, it)
                }
            }
        })

        // once the checkout result arrives,
        // pull up the pricing
        orderSimViewModel.ecommCheckout.observe(viewLifecycleOwner, Observer {
            when (it) {
                null -> {
                }
                else -> {
                    bindCheckoutResult(this, orderSimViewModel, it)
                }
            }
        })

        // observe the loading state of the checkout endpoint
        // to display an loading state
        orderSimViewModel.ecommCheckoutStatus.observe(viewLifecycleOwner, Observer {
            bindLoadingStatus(this, it)
        })

        // observe billingInfo so we know what credit card image to use for the icon
        orderSimViewModel.billingInfo.observe(viewLifecycleOwner, Observer {
            bindBillingInfo(this, orderSimViewModel, it)
        })

        // observe term acceptance
        orderSimViewModel.isTermsAccepted.observe(viewLifecycleOwner, Observer {
            bindTermsAccepted(this, it)
        })

        // observe tax expansion
        orderSimViewModel.areTaxesExpanded.observe(viewLifecycleOwner, Observer {
            bindTaxesExpanded(this, it)
        })

        purchasePaymentOverviewEditImage.setOnClickListener {
            navigateToUpdatePayment(this, it)
        }

        // The button is only clickable while bindTermsAccepted has enabled it.
        buttonContinue.setOnClickListener {
            submitOrder(orderSimViewModel, paymentViewModel, this, it)
        }

        purchaseProductCollapsedBackButton.setOnClickListener {
            navigateBack(this, it)
        }

        purchaseProductOverviewEditImage.setOnClickListener {
            navigateToUpdatePlan(orderSimViewModel, this, it)
        }

        termsButton.setOnClickListener {
            toggleTermsAccepted(orderSimViewModel, it)
        }

        // Tapping the tax title opens the explanation sheet, while tapping the tax value (below)
        // expands or collapses the tax list.
        purchaseSummaryOverviewTotalTaxTitle.setOnClickListener {
            showTaxesBottomSheet(this, it)
        }

        // Opens the same sheet type as the tax title, with isRecoveryFee set so it shows the
        // recovery-fee variant.
        purchaseSummaryOverviewRecoveryTitle.setOnClickListener {
            showRecoveryFeeBottomSheet(this, it)
        }

        purchaseSummaryOverviewTotalTaxValue.setOnClickListener {
            toggleTaxesExpanded(orderSimViewModel, it)
        }
    }

    /**
     * Builds the terms text with a clickable link to the plan terms and conditions
     */
    private fun buildTermsText(): SpannableStringBuilder {
        // Only the middle "Plan Terms and Conditions" segment carries spans; the leading and
        // trailing plain text are appended around it.
        val builder = SpannableStringBuilder("I agree to the  ")
        val termsString = SpannableString("Plan Terms and Conditions")
        val termsSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The is-check guards the cast: if the fragment is detached (activity null) or
                // hosted elsewhere, the tap does nothing.
                if (activity is OrderSimActivity) {
                    (activity as OrderSimActivity).openPlansTermsAndConditions()
                }
            }

            // super applies the default link paint, and underlining is then turned off so the link
            // is marked only by the bold and green spans.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // All three spans cover 0..length of the link text and use SPAN_EXCLUSIVE_EXCLUSIVE, so
        // the sentence appended after it does not inherit bold, colour or clickability.
        termsString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            termsString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsString.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)),
            0,
            termsString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsString.setSpan(termsSpan, 0, termsString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // append copies the spanned segment together with its spans into the builder, giving one
        // string with a single clickable range.
        return builder.append(termsString)
            .append(" and confirm that I have legal authority to enter into this agreement.")
    }

    /**
     * Ensure persistence of all values
     */
    @SuppressLint("HardwareIds")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restoring only happens when a bundle exists. The keys read here must match those written
        // in onSaveInstanceState; a missing key yields null.
        super.onViewStateRestored(savedInstanceState)

        val orderSimViewModel: OrderSimViewModel =
            ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // restore values
        savedInstanceState?.let {
            // The restored values overwrite whatever the activity-scoped view model currently
            // holds, including values that survived without process death.
            orderSimViewModel.firstName.value = savedInstanceState.getString("firstName")
            orderSimViewModel.lastName.value = savedInstanceState.getString("lastName")
            orderSimViewModel.email.value = savedInstanceState.getString("email")
            orderSimViewModel.msisdn.value = savedInstanceState.getString("msisdn")

            orderSimViewModel.shippingAddress1.value =
                savedInstanceState.getString("shippingAddress1")
            orderSimViewModel.shippingAddress2.value =
                savedInstanceState.getString("shippingAddress2")
            orderSimViewModel.shippingCity.value = savedInstanceState.getString("shippingCity")
            orderSimViewModel.shippingState.value = savedInstanceState.getString("shippingState")
            orderSimViewModel.shippingZip.value = savedInstanceState.getString("shippingZip")

            // re-run validation on the restored names
            orderSimViewModel.validateFirstName(savedInstanceState.getString("firstName"))
            orderSimViewModel.validateLastName(savedInstanceState.getString("lastName"))

            // billingInfo is read back as a Parcelable under the same key it was saved with;
            // setting it triggers the billing observer and refreshes the card row.
            orderSimViewModel.billingInfo.value =
                savedInstanceState.getParcelable("billingInfo")

            // Device data is requested again after a restore, with exceptions discarded as in
            // onViewCreated.
            try {
                paymentViewModel.getDeviceData(this)
            } catch (e: Exception) { }

        }
    }

    /**
     * Ensure persistence of all values
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Null LiveData values are written as null strings and come back as null in
        // onViewStateRestored.
        super.onSaveInstanceState(outState)

        val orderSimViewModel: OrderSimViewModel =
            ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        outState.putString("firstName", orderSimViewModel.firstName.value)
        outState.putString("lastName", orderSimViewModel.lastName.value)
        outState.putString("email", orderSimViewModel.email.value)
        outState.putString("msisdn", orderSimViewModel.msisdn.value)

        outState.putString("shippingAddress1", orderSimViewModel.shippingAddress1.value)
        outState.putString("shippingAddress2", orderSimViewModel.shippingAddress2.value)
        outState.putString("shippingCity", orderSimViewModel.shippingCity.value)
        outState.putString("shippingState", orderSimViewModel.shippingState.value)
        outState.putString("shippingZip", orderSimViewModel.shippingZip.value)

        // BillingInfo must be Parcelable to go into the bundle; it is the only non-string value
        // saved.
        outState.putParcelable("billingInfo", orderSimViewModel.billingInfo.value)

    }

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * The helpers receive the fragment and view model as arguments and touch only binding-backed
     * properties, so each must run while the fragment's view exists.
     */
    companion object {

        /**
         * Builds a three-line subtitle: talk, texts, then a data line. The title and plan-cost
         * label are fixed text whatever plan is passed.
         */
        private fun updatePlanDetails(fragment: EsimTargetPurchaseFragment, result: PlanResult) {
            val buffer = StringBuffer()
            buffer.append("Unlimited minutes of talk")
            buffer.append("\n")
            buffer.append("Unlimited texts")
            buffer.append("\n")
            fragment.purchaseProductOverviewTitle.text = "Target 3 Month Plan"
            fragment.purchaseSummaryOverviewPlanCostText.text = "Target 3 Month Plan"
            // A null data block or a null unlimitedLTE counts as not unlimited. In that case
            // capLTE, defaulting to 0 when missing, goes through MintHelper.mbsToGbs and gets the
            // network suffix.
            if (result.data?.unlimitedLTE == true) {
                buffer.append("Unlimited data")
            } else {
                buffer.append("${MintHelper.mbsToGbs(result.data?.capLTE ?: 0, false)}GB 5G \u2022 4G LTE")
            }
            // setAllCaps(false) makes the mixed-case lines appear as written, whatever the
            // layout's caps setting.
            fragment.purchaseProductOverviewSubtitle.setAllCaps(false)
            fragment.purchaseProductOverviewSubtitle.text = buffer
            fragment.planHolidayPromoText.isVisible = false
        }

        private fun navigateToUpdatePlan(
            model: OrderSimViewModel,
            fragment: EsimTargetPurchaseFragment,
            view: View
        ) {
            // The flag is set on the shared view model before navigating, so it is already true
            // when the plan screen opens.
            model.updatingSelectedPlan = true
            val directions = EsimTargetPurchaseFragmentDirections.actionUpdatePlanFragment()
            fragment.findNavController().navigateSafe(directions)
        }

        /**
         * Flips the terms flag, treating null as false: null → true, true → false, false → true.
         * The observer then updates the checkbox and button.
         */
        private fun toggleTermsAccepted(model: OrderSimViewModel, view: View) {
            model.isTermsAccepted.value = model.isTermsAccepted.value != true
        }

        private fun showTaxesBottomSheet(fragment: EsimTargetPurchaseFragment, view: View) {
            // Shows the fees-and-taxes sheet in its default mode on the child fragment manager,
            // with an empty tag.
            FeesAndTaxesBottomSheetDialogFragment().show(fragment.childFragmentManager, "")
        }

        private fun showRecoveryFeeBottomSheet(fragment: EsimTargetPurchaseFragment, view: View) {
            val bottomSheet = FeesAndTaxesBottomSheetDialogFragment()
            bottomSheet.isRecoveryFee = true
            bottomSheet.show(fragment.childFragmentManager, "")
        }

        /**
         * Same null-as-false toggle as the terms flag; bindTaxesExpanded reacts to the new value.
         */
        private fun toggleTaxesExpanded(model: OrderSimViewModel, view: View) {
            model.areTaxesExpanded.value = model.areTaxesExpanded.value != true
        }

        private fun bindCheckoutResult(
            fragment: EsimTargetPurchaseFragment,
            model: OrderSimViewModel,
            result: CheckoutTargetResult
        ) {
            // Plan cost comes from the selected trial plan's acquisitionAmount, not from the
            // checkout result, and shows the helper's formatting of 0 when no plan is selected.
            fragment.purchaseSummaryOverviewPlanCostValue.text = "\$" +
                MintHelper.centsToDollarsWithTwoDecimals(
                    model.selectedTrialPlan.value?.cost?.acquisitionAmount ?: 0
                )
            // Each amount falls back to 0 when any link of order/total/creditCard is null, so the
            // row shows the formatted zero rather than staying blank.
            fragment.purchaseSummaryOverviewRecoveryValue.text = "\$" +
                MintHelper.centsToDollarsWithTwoDecimals(
                    result.order?.total?.creditCard?.recoveryFee ?: 0
                )
            fragment.purchaseSummaryOverviewTotalTaxValue.text = "\$" +
                MintHelper.centsToDollarsWithTwoDecimals(
                    result.order?.total?.creditCard?.tax ?: 0
                )
            // The creditCard cost is shown as a credit by prefixing "- $". For example, a cost of
            // 500 shows "- $" followed by the helper's output for 500.
            fragment.purchaseSummaryOverviewStarterKitCreditValue.text = "- \$" +
                MintHelper.centsToDollarsWithTwoDecimals(
                    result.order?.total?.creditCard?.cost ?: 0
                )

            // the "cost" entry is not listed among the taxes
            val taxes = result.order?.total?.creditCard?.taxesArray
                ?.filter { !it.name.equals("cost", ignoreCase = true) }
                ?.toTypedArray()
            // setData receives null when the order has no tax array, and receives a list with
            // every case variant of "cost" removed otherwise.
            fragment.taxesAdapter.setData(taxes)

            // Tax-row visibility is decided by the last entry of the filtered tax list, not by the
            // tax total. A last price of 0.0 hides the row and removes its expand arrow. A
            // missing array gives a null lastTax, and the row stays visible.
            val lastTax = taxes?.lastOrNull()
            if (lastTax?.price == 0.0) {
                // Removing the arrow here lasts only until areTaxesExpanded changes, because
                // bindTaxesExpanded sets a drawable again on every change.
                fragment.purchaseSummaryOverviewTotalTaxValue
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                fragment.purchaseSummaryOverviewTotalTax.isVisible = false
            } else {
                fragment.purchaseSummaryOverviewTotalTax.isVisible = true
            }

            val recoveryFee = result.order?.total?.creditCard?.recoveryFee
            // The recovery row shows only for a positive fee. For example, null or 0 hides it and
            // 150 shows it.
            fragment.purchaseSummaryOverviewRecovery.isVisible = recoveryFee != null && recoveryFee > 0

            // Without a total, the whole total row is hidden instead of showing a zero.
            val total = result.order?.total?.creditCard?.total
            if (total != null) {
                fragment.purchaseSummaryOverviewTotalValue.text = "\$" +
                    MintHelper.centsToDollarsWithTwoDecimals(total)
                fragment.purchaseSummaryOverviewTotal.isVisible = true
            } else {
                fragment.purchaseSummaryOverviewTotal.isVisible = false
            }
        }

        /**
         * Only LOADING shows the loader; every other status, including null, shows the summary,
         * and the two views are never visible together.
         */
        private fun bindLoadingStatus(fragment: EsimTargetPurchaseFragment, status: LoadingStatus?) {
            if (status == LoadingStatus.LOADING) {
                fragment.purchaseSummaryOverviewLoader.isVisible = true
                fragment.purchaseSummaryOverview.isVisible = false
            } else {
                fragment.purchaseSummaryOverviewLoader.isVisible = false
                fragment.purchaseSummaryOverview.isVisible = true
            }
        }

        private fun bindBillingInfo(
            fragment: EsimTargetPurchaseFragment,
            model: OrderSimViewModel,
            info: BillingInfo?
        ) {
            // A null value leaves the payment row untouched.
            if (info == null) {
                return
            }
            // Only the last four digits and the expiry are shown; the non-null assertions require
            // exp and bin to be present whenever billing info is.
            fragment.purchasePaymentOverviewTitle.text = "**** " + info.lastFour
            fragment.purchasePaymentOverviewSubtitle.text =
                "Expires " + info.exp!!.month + "/" + info.exp!!.year
            // The when is an expression with no else, so it must name every CreditCardType entry;
            // adding an entry to that enum requires a branch here.
            val drawableId = when (model.detectCreditCardType(info.bin!!)) {
                CreditCardType.VISA -> R.drawable.ic_card_visa
                CreditCardType.AMEX -> R.drawable.card_resized_amex
                CreditCardType.DISCOVER -> R.drawable.ic_card_discover
                CreditCardType.MASTERCARD -> R.drawable.ic_card_mastercard
                CreditCardType.OTHER -> R.drawable.ic_card_illustration
            }
            // The relative variant puts the card icon at the start side, which is the right side
            // in right-to-left layouts.
            fragment.purchasePaymentOverviewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                fragment.resources.getDrawable(drawableId, null), null, null, null
            )
        }

        /**
         * Only an explicit true enables the order button; null and false both show the empty
         * checkbox and disable it.
         */
        private fun bindTermsAccepted(fragment: EsimTargetPurchaseFragment, accepted: Boolean?) {
            if (accepted == true) {
                fragment.termsButton.setImageResource(R.drawable.ic_checkbox_on_18px)
                fragment.buttonContinue.isEnabled = true
            } else {
                fragment.termsButton.setImageResource(R.drawable.ic_checkbox_off_18px)
                fragment.buttonContinue.isEnabled = false
            }
        }

        /**
         * The arrow goes in the left drawable slot of the tax value. Expanded shows the collapse
         * arrow and the tax list, while null or false shows the expand arrow and hides the list.
         */
        private fun bindTaxesExpanded(fragment: EsimTargetPurchaseFragment, expanded: Boolean?) {
            if (expanded == true) {
                fragment.purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_expand_less_black_24dp),
                    null, null, null
                )
                fragment.taxView.isVisible = true
            } else {
                fragment.purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_expand_more_24px),
                    null, null, null
                )
                fragment.taxView.isVisible = false
            }
        }

        private fun navigateToUpdatePayment(fragment: EsimTargetPurchaseFragment, view: View) {
            val directions = EsimTargetPurchaseFragmentDirections.actionUpdatePaymentFragment()
            fragment.findNavController().navigateSafe(directions)
        }

        /**
         * The order request is started with the current PayPal device data, which may be null.
         * Then the app navigates to the processing screen and logs the CTA tracking event.
         */
        private fun submitOrder(
            model: OrderSimViewModel,
            paymentViewModel: PaymentViewModel,
            fragment: EsimTargetPurchaseFragment,
            view: View
        ) {
            model.orderEsimTarget(paymentViewModel.payPalDeviceData.value)
            val directions = EsimTargetPurchaseFragmentDirections.actionProcessOrderFragment()
            fragment.findNavController().navigateSafe(directions)
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.targetOrderPlanCTA,
                EventPropertyValue.targetOrderPlanDestination,
                EventPropertyValue.targetOrderPlanOrigin,
                EventPropertyValue.targetDistributor.value
            )
        }

        /**
         * Leaves this screen by popping the back stack, with no changes to the view model.
         */
        private fun navigateBack(fragment: EsimTargetPurchaseFragment, view: View) {
            fragment.findNavController().popBackStackSafe()
        }
    }
}
