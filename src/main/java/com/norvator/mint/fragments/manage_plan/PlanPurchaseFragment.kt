/*
 * Drives the checkout confirmation screen for buying a plan or a recharge. It reads the checkout
 * type from the navigation arguments, asks the activity-scoped ManagePlanViewModel to build and
 * price the checkout, and renders the resulting CheckoutResult. LiveData observers on the plan
 * header, selected plan, checkout result, billing info, wallet selection and split-payment flag
 * each re-render part of the screen. Most of them go through refreshPaymentSummary for the payment
 * section and bindCheckoutSummary for the cost breakdown, and both read current LiveData values,
 * so they can run in any order and run again whenever one input changes. Pressing continue hands
 * the payment mode and device data token to the view model to purchase or recharge.
 */
package com.norvator.mint.fragments.manage_plan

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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentPlanPurchaseBinding
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Fragment that must be hosted by MainActivity, because several methods cast the activity to it
 * and that cast throws in any other host. Every view model is fetched from the activity's
 * ViewModelProvider, so each lookup here returns the same instance that any other fragment of that
 * activity gets.
 */
class PlanPurchaseFragment : MintBaseFragment() {
    /**
     * Assigned in onViewCreated. isRestoringOrPendingRecharge and accountMsisdn read it, so they
     * must not run before that; in the normal fragment lifecycle onResume comes after
     * onViewCreated.
     */
    private lateinit var managePlanViewModel: ManagePlanViewModel
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * does not keep a destroyed view tree alive while it sits on the back stack.
     */
    private var binding: FragmentPlanPurchaseBinding? = null
    /**
     * Created once per view. The checkoutPlan and isSplitPayment observers replace its rows with
     * either the full credit-card taxes or the split-payment card taxes.
     */
    private lateinit var taxesAdapter: TaxesDataAdapter
    private lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * Filled with the checkout promos only when that list is non-empty; otherwise the discount
     * list is hidden rather than cleared.
     */
    private lateinit var discountAdapter: DiscountDataAdapter
    private lateinit var discountLayoutManager: LinearLayoutManager
    /**
     * Integer form of CheckoutType taken from the navigation argument type. It stays 0 until
     * onViewCreated reads the arguments, and it is passed on unchanged whenever the add-payment
     * screen is opened.
     */
    private var checkoutTypeValue = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans the window instead of resizing it when a keyboard opens, and starts with the
        // keyboard hidden.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // The cast throws if the fragment is not inside MainActivity. The status bar colour is set
        // before the layout is inflated.
        val mainActivity = activity as MainActivity
        mainActivity.setMainStatusBarColor()
        binding = FragmentPlanPurchaseBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so that later requireBinding calls fail with IllegalStateException
        // instead of touching a view that no longer exists.
        binding = null
    }

    /**
     * Every view getter at the bottom of the class goes through here. Any observer or click
     * callback that runs outside the view lifecycle therefore throws IllegalStateException with
     * the errorBinding message rather than getting null.
     */
    private fun requireBinding(): FragmentPlanPurchaseBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    /**
     * Shows the no-payment layout when PaymentViewModel has no billingInfo and hides it otherwise.
     * It then compares the wallet total of the current checkout with the wallet amount in the plan
     * header. When both are known and the total fits within the balance, it also hides the payment
     * overview. Example: a wallet total of 1500 against a balance of 2000 hides the overview,
     * while 2500 against 2000 leaves it as it was.
     */
    private fun showNoPaymentState() {
        // These local lookups return the same activity-scoped instances as the field, so this
        // method does not depend on onViewCreated having assigned managePlanViewModel.
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val isThereAnyNoPayment = paymentViewModel.billingInfo.value == null
        if (isThereAnyNoPayment) {
            noPaymentLayout.visibility = View.VISIBLE
        } else {
            noPaymentLayout.visibility = View.GONE
        }
        val cost = managePlanViewModel.checkoutPlan.value?.wallet?.total
        if (cost != null && managePlanViewModel.headerObject.value?.walletAmount != null) {
            val balance = managePlanViewModel.headerObject.value!!.walletAmount!!
            if (cost > balance) {
                noPaymentText.text = "No saved payment methods"
            } else {
                noPaymentText.text = "No saved payment methods"
                purchasePaymentOverview.visibility = View.GONE
            }
        }
        else{
            noPaymentText.text = "No saved payment methods"
        }
    }


    override fun onResume() {
        super.onResume()
        // When the account is restoring or has a pending suspended recharge for this number, the
        // screen leaves at once and skips the billing reload. An IllegalStateException from
        // navigation, such as when no NavController is reachable, is ignored.
        if (isRestoringOrPendingRecharge()) {
            try {
                popBackStackSafe(findNavController())
            } catch (e: IllegalStateException) { }
            return
        }
        /**
         * Refreshes the billing data
         */
        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // Runs on every resume, including the return from the add-payment screen, so billing data
        // is requested again after the payment method may have changed.
        paymentViewModel.loadBillingData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fonts are applied here, before the toolbar title is set further down.
        applyToolbarFonts()
        managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        // These are the same activity-scoped instances used by the helper methods; only
        // ManagePlanViewModel is also kept in a field.
        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val customizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val mainActivity = activity as MainActivity
        // Hides the activity's bottom navigation for this screen; nothing in this class shows it
        // again.
        mainActivity.navigation.visibility = View.GONE
        // Collects device data for the payment provider up front and swallows any failure. The
        // continue button later passes whatever payPalDeviceData holds at click time.
        try {
            paymentViewModel.getDeviceData(this)
        } catch (_: Exception) {
        }

        // setDecorFitsSystemWindows exists only from API 30 (R). Older versions keep their default
        // inset handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        managePlanViewModel.attach(this)
        // Resets the per-visit state, so each visit starts not saved, not saving, with taxes
        // collapsed and split payment off. The observers registered below receive these values
        // once the view lifecycle starts.
        managePlanViewModel.isSaved.value = false
        managePlanViewModel.isSaving.value = false
        managePlanViewModel.areTaxesExpanded.value = false

        /**
         * NOTE: always start with unchecked split payment scenario
         */
        managePlanViewModel.isSplitPayment.value = false

        // Setup RecyclerViews
        taxesLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        discountLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Both lists start empty. Their contents arrive from the checkoutPlan and isSplitPayment
        // observers.
        taxView.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        taxView.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()
        discountView.layoutManager = discountLayoutManager
        discountAdapter = DiscountDataAdapter()
        discountView.adapter = discountAdapter
        discountAdapter.notifyDataSetChanged()

        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments. The type value read here decides which checkout is built and is reused on
        // every navigation to add-payment.
        requireArguments().let {
            args ->
            val planPurchaseFragmentArgs: PlanPurchaseFragmentArgs = PlanPurchaseFragmentArgs.fromBundle(args)
            checkoutTypeValue = planPurchaseFragmentArgs.type
        }

        // Plan observation starts and earlier confirmations are cleared before the new confirm
        // model is created and the checkout request is made. Keep this order when changing it.
        managePlanViewModel.startObservingPlans()
        managePlanViewModel.clearConfirmations()
        // Only PLAN builds a plan checkout; RECHARGE and every other type take the recharge path.
        // The edit link is offered only for a plan, because it leads back to plan management.
        if(CheckoutType.fromInt(checkoutTypeValue) == CheckoutType.PLAN) {
            managePlanViewModel.createPlanConfirmModel()
            managePlanViewModel.checkoutPlan()
            purchaseProductOverviewEditImage.visibility = View.VISIBLE
            collapsingToolbarLayout.title = "Confirm Purchase"
        } else {
            managePlanViewModel.createRechargeConfirmModel()
            managePlanViewModel.checkoutRecharge()
            purchaseProductOverviewEditImage.visibility = View.GONE
            collapsingToolbarLayout.title = "Confirm Purchase"
        }

        // Initial payment state before the checkout loads. The title is shown, the overview and
        // no-payment layout wait for refreshPaymentSummary, the wallet switch is off, and the
        // button label is a placeholder that bindCheckoutSummary replaces with the total.
        purchasePaymentTitle.visibility = View.VISIBLE
        purchasePaymentOverview.visibility = View.GONE
        noPaymentLayout.visibility = View.GONE
        partialWalletSwitch.isChecked = false
        partialWalletSwitch.isSelected = false
        buttonContinue.text = "Pay now"

        // The header carries the renewal balance and the wallet amount. When it arrives after the
        // checkout result, the summary is bound again, because the split-payment branch of
        // bindCheckoutSummary needs the wallet amount. A renewal balance of exactly 0 hides its
        // row, and this class only ever hides that row.
        managePlanViewModel.headerObject.observe(viewLifecycleOwner) {
            val myPlanModel = it ?: return@observe
            purchaseSummaryOverviewRenewalBalanceValue.text =
                myPlanModel.renewalBalance
            if (myPlanModel.renewalBalanceValue == 0) {
                purchaseSummaryOverviewRenewalBalance.visibility = View.GONE
            }
            if (managePlanViewModel.checkoutPlan.value != null) {
                bindCheckoutSummary(
                    managePlanViewModel.checkoutPlan.value!!,
                    CheckoutType.fromInt(checkoutTypeValue)
                )
            }
        }

        // Builds the product title and subtitle once the selected plan has both a cost and data.
        // The month count comes from a non-zero contractRenewalPeriodCount if there is one,
        // otherwise from the digits of contractDisplayName. Example: a count of 12 gives "12
        // Month", and a count of 0 or null with the display name "6 Months" gives "6 Month".
        // Without a display name, or if that step throws, cost.per is used.
        managePlanViewModel.selectedPlan.observe(viewLifecycleOwner) {
            if (it?.cost != null && it.data != null) {
                if (DataLayerManager.getInstance().isInternetUser.value == true) {
                    purchaseProductOverviewTitle.text = "Mint Internet Plan"
                } else {
                    purchaseProductOverviewTitle.text = "Mint Phone Plan"
                }
                val subtitleStrBuffer = StringBuffer()
                if(it.contractDisplayName != null) {
                    try {
                        val monthString = it.contractRenewalPeriodCount?.let { count ->
                            if (count != 0) {
                                count.toString()
                            } else {
                                it.contractDisplayName!!.filter { char -> char.isDigit() }
                            }
                        } ?: it.contractDisplayName!!.filter { char -> char.isDigit() }
                        subtitleStrBuffer.append("${monthString} Month")
                    } catch (e: Exception) {
                        val cost = it.cost!!
                        subtitleStrBuffer.append("${cost.per} Month ")
                    }
                } else {
                    val cost = it.cost!!
                    subtitleStrBuffer.append("${cost.per} Month ")
                }
                // The part after the bullet depends on the user. Internet users get the home data
                // label. For everyone else isUnnecessary takes priority, then unlimited LTE, then
                // capLTE passed through MintHelper.mbsToGbs with a GB suffix. A null
                // isInternetUser counts as not an internet user.
                val isInternetUser = DataLayerManager.getInstance().isInternetUser.value ?: false
                if (isInternetUser) {
                    subtitleStrBuffer.append("\u2022 Home MINTernet data")
                } else {
                    if (it.isUnnecessary == true) {
                        subtitleStrBuffer.append("\u2022 Unnecessary")
                    } else {
                        if (it.data?.unlimitedLTE!!) {
                            subtitleStrBuffer.append("\u2022 Unlimited data")
                        } else {
                            subtitleStrBuffer.append("\u2022 " + MintHelper.mbsToGbs(it.data!!.capLTE, false) + "GB")
                        }
                    }
                }
                purchaseProductOverviewSubtitle.text = subtitleStrBuffer
            }
        }

        // While this flag is not true, loaders replace the summary and all three payment rows are
        // hidden. Once it is true, the summary appears, the no-payment state is applied if billing
        // is still absent, and the payment section is rendered.
        managePlanViewModel.isCheckoutLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                purchaseSummaryOverviewLoader.visibility = View.GONE
                purchaseSummaryOverview.visibility = View.VISIBLE
                purchasePaymentOverviewLoaderBar.visibility = View.GONE

                if (paymentViewModel.billingInfo.value == null) {
                    showNoPaymentState()
                }
                refreshPaymentSummary()
            } else {
                purchaseSummaryOverviewLoader.visibility = View.VISIBLE
                purchaseSummaryOverview.visibility = View.GONE
                purchasePaymentOverviewLoaderBar.visibility = View.VISIBLE
                purchasePaymentCard.visibility = View.GONE
                purchasePaymentPayPal.visibility = View.GONE
                purchasePaymentWallet.visibility = View.GONE
            }
        }

        // Each new checkout result resets the tax list to the full credit-card taxes, refreshes
        // the discount list, hides the plan cost row when the item cost is 0.0, and binds the
        // breakdown again. The no-payment check at the end reads ManagePlanViewModel.billingData,
        // not the PaymentViewModel billingInfo used elsewhere.
        managePlanViewModel.checkoutPlan.observe(viewLifecycleOwner) { createPlanResult ->
            if (createPlanResult != null) {
                taxesAdapter.setData(createPlanResult.creditCard?.taxesArray)

                if (!createPlanResult.promos.isNullOrEmpty()) {
                    discountAdapter.setData(createPlanResult.promos)
                    discountView.visibility = View.VISIBLE
                } else {
                    discountView.visibility = View.GONE
                }

                if (createPlanResult.itemCost == 0.0) {
                    requireBinding().purchaseSummaryOverviewPlanCost.visibility =
                        View.GONE
                }
                bindCheckoutSummary(
                    createPlanResult,
                    CheckoutType.fromInt(checkoutTypeValue)
                )
                if (managePlanViewModel.billingData.value == null) {
                    showNoPaymentState()
                }
            }
        }

        // Absent billing triggers the no-payment state only once both the checkout result and the
        // header exist, because showNoPaymentState compares their amounts. The payment section is
        // rendered again on every change either way.
        paymentViewModel.billingInfo.observe(viewLifecycleOwner) {
            if (it == null && managePlanViewModel.checkoutPlan.value != null) {
                if(managePlanViewModel.headerObject.value != null) {
                    showNoPaymentState()
                }
            }
            refreshPaymentSummary()
        }

        // Only renders the payment section again. That method reads walletAmount from
        // CustomizePlanViewModel for its wallet comparison.
        customizePlanViewModel.daysToRenewal.observe(viewLifecycleOwner) {
            refreshPaymentSummary()
        }

        // Drives the three selection markers. With the wallet chosen, only its marker is selected.
        // Otherwise the card marker is selected when the card row is visible and the PayPal marker
        // when it is not, using the row visibility last set by refreshPaymentSummary. The
        // breakdown is bound again because the wallet and credit-card results carry different
        // fees, taxes and totals.
        managePlanViewModel.isWalletSelected.observe(viewLifecycleOwner) { selected ->
            if (selected == true) {
                walletSelection.isSelected = true
                paymentPayPalSelection.isSelected = false
                paypalSelectionAlt.isSelected = false
            } else {
                walletSelection.isSelected = false
                if (purchasePaymentCard.visibility == View.VISIBLE) {
                    paymentPayPalSelection.isSelected = true
                    paypalSelectionAlt.isSelected = false
                } else {
                    paymentPayPalSelection.isSelected = false
                    paypalSelectionAlt.isSelected = true
                }
            }

            refreshPaymentSummary()
            managePlanViewModel.checkoutPlan.value?.let {
                bindCheckoutSummary(
                        it,
                        CheckoutType.fromInt(checkoutTypeValue)
                )
            }
        }


        // Keeps the switch in step with the flag. The payment section is refreshed first, and the
        // wallet check below may then override the continue button's enabled state, so that order
        // matters. The tax list follows the active breakdown: split-payment card taxes when the
        // flag is on, full card taxes when it is off.
        managePlanViewModel.isSplitPayment.observe(viewLifecycleOwner) { inUse ->
            refreshPaymentSummary()
            partialWalletSwitch.isChecked = inUse == true
            if (managePlanViewModel.checkoutPlan.value != null) {
                bindCheckoutSummary(
                    managePlanViewModel.checkoutPlan.value!!, CheckoutType.fromInt(checkoutTypeValue)
                )
                if (inUse == true) {
                    if (managePlanViewModel.checkoutPlan.value!!.splitPayment?.creditCard != null) {
                        taxesAdapter.setData(
                            managePlanViewModel.checkoutPlan.value!!.splitPayment?.creditCard!!.taxesArray
                        )
                    }
                } else {
                    if (managePlanViewModel.checkoutPlan.value!!.creditCard != null) {
                        taxesAdapter.setData(
                            managePlanViewModel.checkoutPlan.value!!.creditCard!!.taxesArray
                        )
                    }
                }
                // With no billing info and split payment on, continue is allowed only when the
                // wallet total fits the wallet balance. Example: a total of 3000 against a balance
                // of 2000 shows the warning and disables continue; 1800 against 2000 hides it and
                // enables continue. If either amount is unknown, the state set by
                // refreshPaymentSummary stays.
                if (paymentViewModel.billingInfo.value == null) {
                    if (inUse == true) {
                        val newWalletAmount = managePlanViewModel.checkoutPlan.value?.wallet?.total
                        if (newWalletAmount != null && managePlanViewModel.headerObject.value?.walletAmount != null) {
                            val balance = managePlanViewModel.headerObject.value!!.walletAmount!!
                            if (newWalletAmount <= balance) {
                                partialWalletLayoutWarning.visibility = View.GONE
                                buttonContinue.isEnabled = true
                            } else {
                                partialWalletLayoutWarning.visibility = View.VISIBLE
                                buttonContinue.isEnabled = false
                            }
                        }
                    } else {
                        partialWalletLayoutWarning.visibility = View.GONE
                    }
                } else {
                    partialWalletLayoutWarning.visibility = View.GONE
                }
            }
        }

        // Toggles the LiveData rather than reading the switch. The isSplitPayment observer writes
        // isChecked back, so the switch always reflects the view model value.
        partialWalletSwitch.setOnClickListener {
            val splitPayment = managePlanViewModel.isSplitPayment.value ?: false
            // Get the value and reverse its truth value
            managePlanViewModel.isSplitPayment.value = !splitPayment
        }
        // Ignored while the wallet is selected. Otherwise it swaps the arrow drawable on the left
        // of the tax value and shows or hides the tax rows.
        managePlanViewModel.areTaxesExpanded.observe(viewLifecycleOwner) { inUse ->
            if (managePlanViewModel.isWalletSelected.value != true) {
                if (inUse == true) {
                    purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                        requireContext().getDrawable(
                            R.drawable.ic_expand_less_black_24dp
                        ), null, null, null
                    )
                    taxView.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                        requireContext().getDrawable(
                            R.drawable.ic_expand_more_24px
                        ),
                        null,
                        null,
                        null
                    )
                    taxView.visibility = View.GONE
                }
            }
        }


        purchaseProductOverviewEditImage.setOnClickListener {
            // Pops back to managePlanFragment and keeps it on the stack; where the checkout was
            // opened from elsewhere (a plan change now), back to the screen that opened it.
            findNavController().popBackStackToOrBack(R.id.managePlanFragment)
        }
        // Opens the add-payment screen with the same checkout type. The PayPal subtitle and the
        // add-payment button below lead to the same destination with the same argument.
        requireBinding().purchasePaymentEditButton.setOnClickListener {
            navigateSafe(
                findNavController(),
                PlanPurchaseFragmentDirections.actionPlanPurchaseFragmentToAddPaymentFragment(
                    checkoutTypeValue
                )
            )
        }
        purchasePaymentPayPalSubtitle.setOnClickListener {
            navigateSafe(
                    findNavController(),
                    PlanPurchaseFragmentDirections.actionPlanPurchaseFragmentToAddPaymentFragment(
                            checkoutTypeValue
                    )
            )
        }
        // Copies the selection into selectedCreditCard, which is true unless the wallet is chosen;
        // isWalletSelected must hold a value here or the !! throws. The purchasing modal is shown
        // before the request starts. For null, the split flag counts as off.
        buttonContinue.setOnClickListener {
            managePlanViewModel.selectedCreditCard.value = !managePlanViewModel.isWalletSelected.value!!
            val mainActivity = activity as MainActivity
            mainActivity.showPurchasingModal()
            if (checkoutTypeValue == CheckoutType.RECHARGE.value) {
                // The token is read at click time, so it reflects whatever device data has arrived
                // by then; a null value is passed through as is.
                val token = paymentViewModel.payPalDeviceData.value as String?
                managePlanViewModel.rechargePlan(token, managePlanViewModel.isSplitPayment.value == true)
                // The view model's checkoutType is set only after the request call, here and in
                // the plan branch below.
                managePlanViewModel.checkoutType = CheckoutType.RECHARGE
            } else if (checkoutTypeValue == CheckoutType.PLAN.value) {
                val token = paymentViewModel.payPalDeviceData.value as String?
                managePlanViewModel.purchasePlan(token, managePlanViewModel.isSplitPayment.value == true)
                managePlanViewModel.checkoutType = CheckoutType.PLAN
            }
        }

        purchaseProductCollapsedBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Listen to clicks
        paymentPayPalSelection.setOnClickListener {
            managePlanViewModel.isWalletSelected.value = false
        }
        paypalSelectionAlt.setOnClickListener {
            managePlanViewModel.isWalletSelected.value = false
        }

        walletSelection.setOnClickListener {
            managePlanViewModel.isWalletSelected.value = true
        }
        // Expands or collapses the tax list only when the credit-card tax is non-zero, and it
        // requires the checkout to have a creditCard part. areTaxesExpanded was set to false in
        // onViewCreated, so the !! on it has a value.
        purchaseSummaryOverviewTotalTaxValue.setOnClickListener {
            if (managePlanViewModel.checkoutPlan.value != null) {
                if (managePlanViewModel.checkoutPlan.value!!.creditCard!!.tax != 0.0) {
                    managePlanViewModel.areTaxesExpanded.value =
                        !managePlanViewModel.areTaxesExpanded.value!!
                }
            }
        }
        // The tax title opens the fees-and-taxes sheet in its default mode. The recovery title
        // opens the same sheet with setRecoveryFee(true) applied before show. Both use the child
        // fragment manager.
        purchaseSummaryOverviewTotalTaxTitle.setOnClickListener {
            FeesAndTaxesBottomSheetDialogFragment().show(childFragmentManager, "")
        }
        purchaseSummaryOverviewRecoveryTitle.setOnClickListener {
            FeesAndTaxesBottomSheetDialogFragment().also {
                feesAndTaxesBottomSheet ->
                feesAndTaxesBottomSheet.setRecoveryFee(true) }.show(childFragmentManager, "")
        }
        val addPaymentButton = requireBinding().addPaymentButton
        addPaymentButton.setOnClickListener {
            navigateSafe(
                    findNavController(),
                    PlanPurchaseFragmentDirections.actionPlanPurchaseFragmentToAddPaymentFragment(
                            checkoutTypeValue
                    )
            )
        }
    }

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * Renders the payment-method section from the current billing info and checkout result.
     * Continue is first enabled only if billing exists, and nothing more happens until the
     * checkout has loaded. A paymentProvider of exactly "paypal" shows the account email; any
     * other provider shows the card with its brand icon, masked number and expiry. With neither
     * card nor PayPal, continue stays disabled. A checkout whose item cost is 0.0 overrides all of
     * this.
     */
    private fun refreshPaymentSummary() {
        val customizePlanViewModel = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val billingInfo = paymentViewModel.billingInfo.value
        val checkoutPlanStatus = managePlanViewModel.checkoutPlan.value
        buttonContinue.isEnabled = paymentViewModel.billingInfo.value != null
        if (managePlanViewModel.isCheckoutLoaded.value == true) {
            var isThereAnyPaymentCard = false
            var isThereAnyPayPal = false
            // With no billing, the no-payment layout appears and continue is disabled. The
            // zero-cost rule further down can undo both.
            if (paymentViewModel.billingInfo.value == null) {
                noPaymentLayout.visibility = View.VISIBLE
                buttonContinue.isEnabled = false
            }
            if (billingInfo != null && checkoutPlanStatus != null) {
                if (billingInfo.paymentProvider == "paypal") {
                    purchasePaymentCard.visibility = View.GONE
                    purchasePaymentPayPal.visibility = View.VISIBLE
                    purchasePaymentPayPalTitle.text = billingInfo.email
                    isThereAnyPayPal = true
                } else {
                    // The when expression sets the matching icon as a side effect of each branch
                    // and yields the brand label. Unrecognised brands get the generic card
                    // illustration and the label Card.
                    when (MintHelper.checkCardBrand(billingInfo.brand)) {
                        CreditCardType.VISA -> {
                            purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.ic_card_visa,
                                            null
                                    ), null, null, null
                            )
                            "Visa"
                        }
                        CreditCardType.AMEX -> {
                            purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.card_resized_amex,
                                            null
                                    ), null, null, null
                            )
                            "AmEx"
                        }
                        CreditCardType.MASTERCARD -> {
                            purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.ic_card_mastercard,
                                            null
                                    ), null, null, null
                            )
                            "Master Card"
                        }
                        CreditCardType.DISCOVER -> {
                            purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.ic_card_discover,
                                            null
                                    ), null, null, null
                            )
                            "Discover"
                        }
                        else -> {
                            purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.ic_card_illustration,
                                            null
                                    ), null, null, null
                            )
                            "Card"
                        }
                    }.let { it ->
                            val stringBuilder = SpannableStringBuilder()
                            "$it **** ${billingInfo.lastFour}".let {
                                // Example: a Visa card whose lastFour is 1234 becomes "Visa ****
                                // 1234", bold and in the default content colour across its whole
                                // length.
                                SpannableString(it).apply {
                                    setSpan(
                                            StyleSpan(Typeface.BOLD), 0, this.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(
                                            ForegroundColorSpan(requireContext().resources.getColor(R.color.color_content_default, null)),
                                            0,
                                            this.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    stringBuilder.append(this)
                                }
                            }
                            purchasePaymentCardTitle.text = stringBuilder
                        }
                    requireBinding().purchasePaymentCardExpiration.text = "Expires ${billingInfo.exp?.month}/${billingInfo.exp?.year}"

                    purchasePaymentCard.visibility = View.VISIBLE
                    purchasePaymentPayPal.visibility = View.GONE
                    isThereAnyPaymentCard = true
                }
            } else {
                purchasePaymentCard.visibility = View.GONE
            }
            // The wallet payment row is hidden on every render once the checkout has loaded.
            purchasePaymentWallet.visibility = View.GONE
            if (!isThereAnyPaymentCard && !isThereAnyPayPal) {
                purchasePaymentOverview.visibility = View.VISIBLE
                purchasePaymentTitle.visibility = View.VISIBLE
                requireBinding().purchasePaymentEditButton.visibility = View.GONE
                buttonContinue.isEnabled = false
            } else {
                purchasePaymentOverview.visibility = View.VISIBLE
                purchasePaymentTitle.visibility = View.VISIBLE
                noPaymentLayout.visibility = View.GONE
                requireBinding().purchasePaymentEditButton.visibility = View.VISIBLE
                buttonContinue.isEnabled = true
            }
            // This comparison uses CustomizePlanViewModel.walletAmount, while showNoPaymentState
            // uses the header's walletAmount. When the wallet total fits, the overview is kept
            // visible.
            val cost = managePlanViewModel.checkoutPlan.value?.wallet?.total
            if (cost != null) {
                    if (cost > customizePlanViewModel.walletAmount) {
                        noPaymentText.text = "No saved payment methods"
                    } else {
                        noPaymentText.text = "No saved payment methods"
                        purchasePaymentOverview.visibility = View.VISIBLE
                    }
            } else {
                noPaymentText.text = "No saved payment methods"
            }
            // A zero item cost wins over everything above. The payment section and the no-payment
            // layout are hidden, and continue is enabled even without billing.
            if (checkoutPlanStatus != null && checkoutPlanStatus.itemCost == 0.0) {
                purchasePaymentOverview.visibility = View.GONE
                purchasePaymentTitle.visibility = View.GONE
                noPaymentLayout.visibility = View.GONE
                buttonContinue.isEnabled = true
            }
        }
    }

    /**
     * Fills the cost breakdown for one checkout result, and itemCost must be non-null because both
     * price labels are formatted from it first. The type controls only the renewal row and the
     * edit link. RECHARGE hides the renewal row when the header balance is 0 and hides edit;
     * TOP_UP leaves both alone; every other type hides the renewal row and shows edit. Fees, taxes
     * and total then come from one of three breakdowns chosen by split payment and wallet
     * selection.
     */
    private fun bindCheckoutSummary(createPlanResult: CheckoutResult, type: CheckoutType) {
        // Plan statuses
        purchaseSummaryOverviewPlanCostValue.text =
            "$${MintHelper.centsToDollarsWithTwoDecimals(createPlanResult.itemCost!!)}"
        requireBinding().purchaseProductOverviewPrice.text =
            "$${MintHelper.centsToDollarsWithTwoDecimals(createPlanResult.itemCost!!)}"

        // Show/hide renewal balance
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val headerObject = managePlanViewModel.headerObject.value
        if(type == CheckoutType.RECHARGE) {
            if (headerObject != null && headerObject.renewalBalanceValue == 0) {
                purchaseSummaryOverviewRenewalBalance.visibility = View.GONE
            }
            purchaseProductOverviewEditImage.visibility = View.GONE
        } else if(type != CheckoutType.TOP_UP) {
            purchaseSummaryOverviewRenewalBalance.visibility = View.GONE
            purchaseProductOverviewEditImage.visibility = View.VISIBLE
        }

        // The partial-wallet layout appears when the result offers a split payment and the header
        // wallet amount is above 0, and it shows that whole amount. Nothing here hides it again.
        if(createPlanResult.splitPayment != null && managePlanViewModel.headerObject.value?.walletAmount != null 
            && managePlanViewModel.headerObject.value?.walletAmount!! > 0) {
            // Show wallet spent
            partialWalletValue.text = "$${managePlanViewModel.headerObject.value?.walletAmount?.let {
                MintHelper.centsToDollarsWithTwoDecimals(it)
            }}"
            partialWalletLayout.visibility = View.VISIBLE
        }
        // Split branch: taken only when the flag is on, the result has splitPayment and the wallet
        // amount is known. It reads splitPayment.creditCard with !!, so a split result must carry
        // a creditCard part.
        if (managePlanViewModel.isSplitPayment.value == true && createPlanResult.splitPayment != null && managePlanViewModel.headerObject.value?.walletAmount != null) {

            purchaseSummaryOverviewRecoveryValue.text =
                "$${createPlanResult.splitPayment?.creditCard!!.recoveryFee.let {
                    MintHelper.centsToDollarsWithTwoDecimals(
                        it
                    )
                }}"
            purchaseSummaryOverviewTotalTaxValue.text =
                "$${createPlanResult.splitPayment?.creditCard!!.tax.let {
                    MintHelper.centsToDollarsWithTwoDecimals(
                        it
                    )
                }}"
            // The wallet line shows the smaller of the wallet amount and the item cost as a
            // deduction. Example: a wallet of 2500 against an item cost of 1500 uses 1500, and a
            // wallet of 800 uses 800; each is formatted and prefixed with -$. If the comparison
            // throws, the full wallet amount is used.
            var walletAmount: Double
            try {
                walletAmount = if (managePlanViewModel.headerObject.value?.walletAmount!! > createPlanResult.itemCost!!) {
                    createPlanResult.itemCost!!
                } else {
                    managePlanViewModel.headerObject.value?.walletAmount!!
                }
            } catch (e: Exception) {
                walletAmount = managePlanViewModel.headerObject.value?.walletAmount!!
            }
            purchaseSummaryOverviewWalletBalanceValue.text =
                "-$${walletAmount.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
            purchaseSummaryOverviewWalletBalance.visibility = View.VISIBLE
            // The recovery row appears only for a positive fee. A zero tax hides the tax row and
            // clears its arrow drawable.
            if (createPlanResult.splitPayment?.creditCard != null) {
                if (createPlanResult.splitPayment?.creditCard!!.recoveryFee > 0) {
                    purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewRecovery.visibility = View.GONE
                }
            } else {
                purchaseSummaryOverviewRecovery.visibility = View.GONE
            }
            if (createPlanResult.splitPayment?.creditCard!!.tax == 0.0) {
                purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                purchaseSummaryOverviewTotalTax.visibility = View.GONE
            } else {
                purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
            }
            // The total row and the button label share one formatted value. Without a total, the
            // total row hides and the button keeps its previous label.
            if (createPlanResult.splitPayment?.creditCard!!.total != null) {
                purchaseSummaryOverviewTotalValue.text =
                    "$${createPlanResult.splitPayment?.creditCard!!.total!!.let {
                        MintHelper.centsToDollarsWithTwoDecimals(it)
                    }}"
                buttonContinue.text =
                    "Pay Now \u2022 $${createPlanResult.splitPayment?.creditCard!!.total!!.let {
                        MintHelper.centsToDollarsWithTwoDecimals(
                            it
                        )
                    }}"
                purchaseSummaryOverviewTotal.visibility = View.VISIBLE
            } else {
                purchaseSummaryOverviewTotal.visibility = View.GONE
            }
        } else {
            // Wallet branch: the wallet breakdown and its total are read with !!, so both must be
            // present. The recovery row appears only for a positive fee, and the tax list and
            // wallet balance line end hidden.
            if (managePlanViewModel.isWalletSelected.value == true) {
                if (createPlanResult.wallet!!.recoveryFee > 0) {
                    purchaseSummaryOverviewRecoveryValue.text =
                        "$${createPlanResult.wallet!!.recoveryFee.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
                    purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewRecovery.visibility = View.GONE
                }
                if (createPlanResult.wallet!!.tax > 0) {
                    purchaseSummaryOverviewTotalTaxValue.text =
                        "$${createPlanResult.wallet!!.tax.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
                    purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewTotalTax.visibility = View.GONE
                }
                purchaseSummaryOverviewTotalTax.visibility = View.GONE
                taxView.visibility = View.GONE
                purchaseSummaryOverviewTotalValue.text =
                    "$${createPlanResult.wallet!!.total!!.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
                buttonContinue.text =
                    "Pay Now \u2022 $${createPlanResult.wallet?.total!!.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
                purchaseSummaryOverviewTotal.visibility = View.VISIBLE
                purchaseSummaryOverviewWalletBalance.visibility = View.GONE
            } else {
                // Credit-card branch, also taken when split payment is on but its data or the
                // wallet amount is absent. creditCard is read with !! for the fee and tax labels,
                // so it must be present.
                purchaseSummaryOverviewRecoveryValue.text =
                    "$${createPlanResult.creditCard!!.recoveryFee.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
                purchaseSummaryOverviewTotalTaxValue.text =
                    "$${createPlanResult.creditCard!!.tax.let { MintHelper.centsToDollarsWithTwoDecimals(it) }}"
                if (createPlanResult.creditCard != null) {
                    if (createPlanResult.creditCard!!.recoveryFee > 0) {
                        purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
                    } else {
                        purchaseSummaryOverviewRecovery.visibility = View.GONE
                    }
                } else {
                    purchaseSummaryOverviewRecovery.visibility = View.GONE
                }
                // A zero tax hides the tax row and clears the arrow drawable. Any other tax keeps
                // the row and leaves the drawable to the areTaxesExpanded observer.
                if (createPlanResult.creditCard!!.tax == 0.0) {
                    purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                    purchaseSummaryOverviewTotalTax.visibility = View.GONE
                } else {
                    purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
                }
                if (createPlanResult.creditCard!!.total != null) {
                    purchaseSummaryOverviewTotalValue.text =
                        "$${createPlanResult.creditCard!!.total!!.let {
                            MintHelper.centsToDollarsWithTwoDecimals(it)
                        }}"
                    buttonContinue.text =
                        "Pay Now \u2022 $${createPlanResult.creditCard!!.total!!.let {
                            MintHelper.centsToDollarsWithTwoDecimals(it)
                        }}"
                    purchaseSummaryOverviewTotal.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewTotal.visibility = View.GONE
                }
                purchaseSummaryOverviewWalletBalance.visibility = View.GONE
            }
        }
    }

    /**
     * The expanded title uses the ExpandedAppBar text appearance. The expanded and collapsed
     * titles share the same extrabold font resource.
     */
    private fun applyToolbarFonts() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

    /**
     * True when the account status is "restoring", or when the stored hasPendingSuspendedRecharge
     * preference holds this account's msisdn. Because && binds tighter than ||, the preference
     * counts only when it is non-null and equal. Example: another status, a preference of "X" and
     * an msisdn of "X" give true; a null or different msisdn gives false.
     */
    fun isRestoringOrPendingRecharge(): Boolean {
        val isRestoring: Boolean = managePlanViewModel.account.value?.status == "restoring"
        val hasPendingRecharge: String? = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        ).getString("hasPendingSuspendedRecharge", null)
        return isRestoring || hasPendingRecharge != null && hasPendingRecharge == accountMsisdn()
    }

    /**
     * Null until the account LiveData holds a value.
     */
    fun accountMsisdn(): String? {
        return managePlanViewModel.account.value?.msisdn
    }

    /**
     * Each view getter resolves through requireBinding on every read. None of them caches a view
     * across view recreation, and each one throws outside the view lifecycle.
     */
    private val noPaymentText: TextView
        get() = requireBinding().noPaymentText
    private val partialWalletLayout: LinearLayout
        get() = requireBinding().partialWalletLayout
    private val partialWalletLayoutWarning: AppCompatTextView
        get() = requireBinding().partialWalletLayoutWarning
    private val partialWalletSwitch: SwitchCompat
        get() = requireBinding().partialWalletSwitch
    private val partialWalletValue: AppCompatTextView
        get() = requireBinding().partialWalletValue
    private val purchasePaymentCard: LinearLayout
        get() = requireBinding().purchasePaymentCard
    /**
     * Bound to the card row's selection button (purchasePaymentCardSelection); paypalSelectionAlt
     * below is bound to the PayPal row's selection button.
     */
    private val paymentPayPalSelection: AppCompatImageButton
        get() = requireBinding().purchasePaymentCardSelection
    private val purchasePaymentCardTitle: AppCompatTextView
        get() = requireBinding().purchasePaymentCardTitle
    /**
     * Loader of the payment overview. It is hidden together with the summary loader once the
     * checkout loads.
     */
    private val purchasePaymentOverviewLoaderBar: ProgressBar
        get() = requireBinding().purchasePaymentOverviewLoader
    private val purchasePaymentPayPal: LinearLayout
        get() = requireBinding().purchasePaymentPayPal
    private val paypalSelectionAlt: AppCompatImageButton
        get() = requireBinding().purchasePaymentPayPalSelection
    private val purchasePaymentPayPalSubtitle: AppCompatTextView
        get() = requireBinding().purchasePaymentPayPalSubtitle
    private val purchasePaymentPayPalTitle: AppCompatTextView
        get() = requireBinding().purchasePaymentPayPalTitle
    private val purchasePaymentWallet: LinearLayout
        get() = requireBinding().purchasePaymentWallet
    private val walletSelection: AppCompatImageButton
        get() = requireBinding().purchasePaymentWalletSelection
    /**
     * Text view used as the edit link. It is shown for plan checkouts and hidden for recharges.
     */
    private val purchaseProductOverviewEditImage: AppCompatTextView
        get() = requireBinding().purchaseProductOverviewEditImage
    private val purchaseProductOverviewSubtitle: AppCompatTextView
        get() = requireBinding().purchaseProductOverviewSubtitle
    private val purchaseSummaryOverview: LinearLayout
        get() = requireBinding().purchaseSummaryOverview
    private val purchaseSummaryOverviewPlanCostValue: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewPlanCostValue
    private val purchaseSummaryOverviewRecovery: LinearLayout
        get() = requireBinding().purchaseSummaryOverviewRecovery
    private val purchaseSummaryOverviewRenewalBalance: LinearLayout
        get() = requireBinding().purchaseSummaryOverviewRenewalBalance
    private val purchaseSummaryOverviewTotal: LinearLayout
        get() = requireBinding().purchaseSummaryOverviewTotal
    private val purchaseSummaryOverviewWalletBalance: LinearLayout
        get() = requireBinding().purchaseSummaryOverviewWalletBalance
    private val purchaseSummaryOverviewWalletBalanceValue: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewWalletBalanceValue
    private val buttonContinue: AppCompatButton
        get() = requireBinding().buttonContinue
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = requireBinding().collapsingToolbarLayout
    private val noPaymentLayout: LinearLayout
        get() = requireBinding().noPaymentLayout
    private val purchasePaymentOverview: LinearLayout
        get() = requireBinding().purchasePaymentOverview
    private val purchasePaymentTitle: AppCompatTextView
        get() = requireBinding().purchasePaymentTitle
    private val purchaseProductCollapsedBackButton: AppCompatImageButton
        get() = requireBinding().purchaseProductCollapsedBackButton
    private val purchaseProductOverviewTitle: AppCompatTextView
        get() = requireBinding().purchaseProductOverviewTitle
    private val purchaseSummaryOverviewLoader: ProgressBar
        get() = requireBinding().purchaseSummaryOverviewLoader
    private val purchaseSummaryOverviewRecoveryTitle: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewRecoveryTitle
    private val purchaseSummaryOverviewRecoveryValue: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewRecoveryValue
    private val purchaseSummaryOverviewTotalTax: LinearLayout
        get() = requireBinding().purchaseSummaryOverviewTotalTax
    private val purchaseSummaryOverviewTotalTaxTitle: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewTotalTaxTitle
    private val purchaseSummaryOverviewTotalTaxValue: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewTotalTaxValue
    private val purchaseSummaryOverviewTotalValue: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewTotalValue
    private val taxView: RecyclerView
        get() = requireBinding().taxView
    /**
     * Unlike the other getters, this one and the next are public, but they still require the
     * binding.
     */
    val discountView: RecyclerView
        get() = requireBinding().discountView
    val purchaseSummaryOverviewRenewalBalanceValue: AppCompatTextView
        get() = requireBinding().purchaseSummaryOverviewRenewalBalanceValue

}
