/*
 * Shows the confirm-purchase screen for a roaming pass and submits the purchase. The screen lists
 * the product, a price summary (item cost, recovery fee, taxes, wallet deduction, total) and the
 * saved payment method. All state lives in activity-scoped CustomizePlanViewModel and
 * PaymentViewModel instances. onViewCreated resets their flags, then registers observers on
 * checkout, loading, billing, split-payment and tax-expansion LiveData. Those observers redraw the
 * screen through updateSummary, updatePaymentSection and updateNoPaymentLayout. The
 * noPaymentWarningShown flag is shared by these paths and is cleared on every onResume, and
 * onViewStateRestored re-requests the checkout after recreation.
 */
package com.norvator.mint.fragments.customize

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
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentPlanPurchaseBinding
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackToOrBack
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.payment.PaymentViewModel

class RoamingPassPurchaseFragment : MintBaseFragment() {
    private var _binding: FragmentPlanPurchaseBinding? = null

    /**
     * checkNotNull throws IllegalStateException with the errorBinding string whenever _binding is
     * null, such as before onCreateView has assigned it.
     */
    private val binding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    /**
     * Assigned in onViewCreated before any observer or listener that calls setData is registered,
     * so those callbacks always find it initialised.
     */
    private lateinit var taxesAdapter: TaxesDataAdapter
    private lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * Raw value from the navigation arguments. It is mapped with CheckoutType.fromInt where needed
     * and passed back unchanged to every add-payment navigation action, so that screen receives
     * the same type. It stays 0 until onViewCreated reads the arguments.
     */
    private var checkoutType: Int = 0
    /**
     * Set to true by updateNoPaymentLayout when the wallet cannot be shown to cover the total. The
     * checkoutPlan and billingInfo observers check it so they stop re-triggering the banner.
     * onResume clears it so the check runs again against freshly loaded billing data.
     */
    private var noPaymentWarningShown = false

    /**
     * Uses the same extrabold font for the expanded and collapsed titles, so the typeface does not
     * change as the toolbar collapses. It needs the binding, so it is only called from
     * onViewCreated.
     */
    private fun styleCollapsingToolbar() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.expandedTitleTypeface =
                ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        binding.collapsingToolbarLayout.collapsedTitleTypeface =
                ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // ADJUST_NOTHING keeps the layout from resizing or panning when a keyboard opens, and
        // STATE_HIDDEN hides the keyboard on entry. Both flags are set on the activity's window,
        // so they outlast this fragment unless another screen changes them.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (activity as MainActivity).setMainStatusBarColor()

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentPlanPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Billing data is reloaded on every resume, including on return from the add-payment
        // screen that this fragment opens. That way a newly added method can replace the
        // no-payment state.
        val paymentViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        paymentViewModel.loadBillingData()
        // Cleared after requesting the reload so the no-payment banner can be evaluated again for
        // whatever data comes back.
        noPaymentWarningShown = false
    }

    /**
     * Saves what onViewStateRestored needs to rebuild the checkout after recreation. The add-on is
     * written only when one is selected, and the wallet amount is only read back when that add-on
     * exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewModel: CustomizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        outState.putDouble("walletAmount", viewModel.walletAmount)
        viewModel.selectedAddOn.value?.let {
            outState.putParcelable("selectedAddOn", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        styleCollapsingToolbar()
        // setDecorFitsSystemWindows exists only from API 30, so older versions skip the call and
        // keep their default window fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true);
        }
        
        (activity as MainActivity).navigation.visibility = View.GONE

        // Both view models are scoped to the activity, so this screen shares their state (selected
        // add-on, roaming pass, wallet amount, billing info) with other fragments of the same
        // activity.
        val viewModel: CustomizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        viewModel.attach(this)
        // These flags are reset before any observer is registered. As a result, the first values
        // the observers receive are these defaults rather than values left over from an earlier
        // checkout in the shared view model.
        viewModel.isSaved.value = false
        viewModel.isSaving.value = false
        viewModel.areTaxesExpanded.value = false
        viewModel.isSplitPayment.value = false
        // The tax list shows one row per entry of the selected breakdown's taxesArray. It starts
        // empty and is hidden until areTaxesExpanded turns true.
        taxesLayoutManager = LinearLayoutManager(context)
        taxesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.taxView.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        binding.taxView.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()
        // Generated argument class. requireArguments throws if the fragment was opened without an
        // arguments bundle.
        val fragment: RoamingPassPurchaseFragmentArgs = RoamingPassPurchaseFragmentArgs.fromBundle(requireArguments())
        checkoutType = fragment.type
        viewModel.clearConfirmations()

        try {
            paymentViewModel.getDeviceData(this)
        } catch (_: Exception) {
        }

        // Only the TOP_UP type requests the roaming-pass checkout and sets the title here. For any
        // other type, this method neither requests the checkout nor sets the title.
        if (CheckoutType.fromInt(checkoutType) == CheckoutType.TOP_UP) {
            viewModel.checkoutRoamingPass()
            binding.purchaseProductOverviewEditImage.visibility = View.VISIBLE
            binding.collapsingToolbarLayout.title = "Confirm Purchase"
        }

        // Initial state before checkout data arrives: the payment title is shown, and the payment
        // overview and no-payment banner are hidden. The switch starts off to match isSplitPayment
        // being false.
        binding.purchasePaymentTitle.visibility = View.VISIBLE
        binding.purchasePaymentOverview.visibility = View.GONE
        binding.noPaymentLayout.visibility = View.GONE
        binding.partialWalletSwitch.isChecked = false
        binding.partialWalletSwitch.isSelected = false
        // Placeholder label; updateSummary replaces it with "Pay Now • $amount" once a total is
        // known.
        binding.buttonContinue.text = "Pay Now"

        viewModel.selectedRoamingPass.observe(viewLifecycleOwner) { roamingPass ->
            if (roamingPass != null) {
                binding.purchaseProductOverviewTitle.text = "Minternational Pass"
                // For a pass with days = 7 the subtitle reads "7-Day". A null pass is ignored, so
                // the previous text stays.
                binding.purchaseProductOverviewSubtitle.text = "${roamingPass.days}-Day"
                binding.purchaseProductOverviewSubtitle.visibility = View.VISIBLE
            }
        }

        viewModel.isCheckoutLoaded.observe(viewLifecycleOwner) { it ->
            if (it != true) {
                binding.purchaseSummaryOverviewLoader.visibility = View.VISIBLE
                binding.purchaseSummaryOverview.visibility = View.GONE
                binding.purchasePaymentOverviewLoader.visibility = View.VISIBLE
                binding.purchasePaymentCard.visibility = View.GONE
                binding.purchasePaymentPayPal.visibility = View.GONE
                binding.purchasePaymentWallet.visibility = View.GONE
            } else {
                binding.purchaseSummaryOverviewLoader.visibility = View.GONE
                binding.purchaseSummaryOverview.visibility = View.VISIBLE
                binding.purchasePaymentOverviewLoader.visibility = View.GONE

                // updateNoPaymentLayout returns early unless isCheckoutLoaded is true, so this is
                // the first point at which it can show the banner. updatePaymentSection runs
                // afterwards and may hide the banner again if a card or PayPal account is present.
                var showNoPayment = paymentViewModel.billingInfo.value == null
                if (showNoPayment)
                    updateNoPaymentLayout()
                updatePaymentSection()
            }
        }

        viewModel.checkoutPlan.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                // The default tax breakdown comes from the credit-card block, which is non-null
                // asserted here. The isSplitPayment observer swaps in the split breakdown when
                // needed.
                taxesAdapter.setData(it.creditCard!!.taxesArray)
                updateSummary(it, CheckoutType.fromInt(checkoutType))
                // Uses CustomizePlanViewModel.billingData, not PaymentViewModel.billingInfo. A
                // checkout with itemCost 0.0 never raises the banner from here.
                if (viewModel.billingData.value == null && it.itemCost!! > 0.0 && !noPaymentWarningShown) {
                    updateNoPaymentLayout()
                }
            }
        }

        // Every billing change redraws the payment rows. The banner is raised only for a missing
        // method, a loaded checkout with itemCost above zero, and no earlier warning.
        paymentViewModel.billingInfo.observe(viewLifecycleOwner) {
            updatePaymentSection()

            if (it == null && !noPaymentWarningShown && viewModel.checkoutPlan.value != null &&
                viewModel.checkoutPlan.value!!.itemCost!! > 0.0
            ) {
                updateNoPaymentLayout()
            }
        }

        // Fires once with false on registration, then on each switch tap. It keeps the switch,
        // summary and tax list in step with the split choice.
        viewModel.isSplitPayment.observe(viewLifecycleOwner) {
            updatePaymentSection()

            binding.partialWalletSwitch.isChecked = it == true

            if (viewModel.checkoutPlan.value != null) {
                updateSummary(
                    viewModel.checkoutPlan.value!!,
                    CheckoutType.fromInt(checkoutType)
                )

                // The tax list follows the breakdown the summary is showing. If the chosen
                // breakdown has no credit-card block, the list keeps its previous rows.
                if (it == true) {
                    if (viewModel.checkoutPlan.value!!.splitPayment?.creditCard != null) {
                        taxesAdapter.setData(viewModel.checkoutPlan.value!!.splitPayment?.creditCard!!.taxesArray)
                    }
                } else {
                    if (viewModel.checkoutPlan.value!!.creditCard != null) {
                        taxesAdapter.setData(viewModel.checkoutPlan.value!!.creditCard!!.taxesArray)
                    }
                }

                // Runs after updatePaymentSection, so its enabled state overrides the one that
                // method set. With no saved method and split on, the wallet must cover
                // wallet.total alone. For example, total 1500 with walletAmount 1000 shows the
                // warning and disables Continue, while total 800 hides it and enables Continue.
                if (paymentViewModel.billingInfo.value == null) {
                    if (it == true) {
                        // A null wallet total leaves this observer early, so the warning and
                        // button keep whatever state they had.
                        val total =
                            viewModel.checkoutPlan.value?.wallet?.total ?: return@observe
                        if (total <= viewModel.walletAmount) {
                            binding.partialWalletLayoutWarning.visibility = View.GONE
                            binding.buttonContinue.isEnabled = true
                        } else {
                            binding.partialWalletLayoutWarning.visibility = View.VISIBLE
                            binding.buttonContinue.isEnabled = false
                        }
                    } else {
                        binding.partialWalletLayoutWarning.visibility = View.GONE
                    }
                } else {
                    binding.partialWalletLayoutWarning.visibility = View.GONE
                }
            }
        }

        // The tap toggles the LiveData instead of trusting isChecked. The observer then writes
        // isChecked back, keeping the LiveData the single source of truth. A null value counts as
        // false, so the first tap turns split on.
        binding.partialWalletSwitch.setOnClickListener {
            viewModel.isSplitPayment.value =
                !(viewModel.isSplitPayment.value == true)
        }

        viewModel.areTaxesExpanded.observe(viewLifecycleOwner) {
            // Ignored while the wallet is selected. In that case updateSummary hides the tax list
            // itself and resets this flag to false.
            if (viewModel.isWalletSelected.value != true) {
                if (it == true) {
                    binding.purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_expand_less_black_24dp
                        ), null, null, null
                    )
                    binding.taxView.visibility = View.VISIBLE
                } else {
                    binding.purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_expand_more_24px
                        ), null, null, null
                    )
                    binding.taxView.visibility = View.GONE
                }
            }
        }

        binding.purchaseProductOverviewEditImage.setOnClickListener {
            logElementTapped(
                resources.getString(R.string.edit),
                binding.purchaseProductOverviewEditImage
            )
            // "mintech" add-ons return to the previous screen. Other add-ons pop back to
            // addTopUpFragment, which stays on the stack, or to the previous screen without it.
            if (viewModel.selectedAddOn.value?.type == "mintech") {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStackToOrBack(R.id.addTopUpFragment)
            }
        }

        // Each of the three add-payment entry points passes checkoutType, so the add-payment
        // screen knows which checkout it returns to.
        binding.purchasePaymentEditButton.setOnClickListener {
            logElementTapped(
                resources.getString(R.string.edit),
                binding.purchasePaymentCardTitle
            )
            val args = RoamingPassPurchaseFragmentDirections.actionAddPaymentFragment2(checkoutType)
            findNavController().navigateSafe(args)
        }

        binding.purchasePaymentPayPalSubtitle.setOnClickListener {
            logElementTapped(
                resources.getString(R.string.edit),
                binding.purchasePaymentPayPalSubtitle
            )
            val args = RoamingPassPurchaseFragmentDirections.actionAddPaymentFragment2(checkoutType)
            findNavController().navigateSafe(args)
        }

        binding.buttonContinue.setOnClickListener {
            // The purchase is flagged as a card purchase unless there is no billing data and
            // itemCost is exactly 0.0. For a free item bought without a saved method, the flag is
            // false.
            viewModel.selectedCreditCard.value = true
            if (viewModel.billingData.value == null) {
                if (viewModel.checkoutPlan.value != null && viewModel.checkoutPlan.value!!.itemCost == 0.0) {
                    viewModel.selectedCreditCard.value = false
                }
            }
            // payPalDeviceData is read as its current LiveData value, which can be null if device
            // data was never delivered. The split flag treats null as false.
            viewModel.performRoamingPassPurchase(
                paymentViewModel.payPalDeviceData.value,
                viewModel.isSplitPayment.value == true
            )

            (activity as MainActivity).showTopUpPurchasingModal()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.buyNow,
                EventPropertyValue.purchaseComplete,
                EventPropertyValue.buyINTLRoamingCredit
            )
            logElementTapped(binding.buttonContinue.text, binding.buttonContinue)
        }

        // Pops before logging; logElementTapped only needs this fragment's binding and resources,
        // which are still available at that point.
        binding.purchaseProductCollapsedBackButton.setOnClickListener {
            findNavController().popBackStack()
            logElementTapped(
                resources.getString(R.string.arrow),
                binding.purchaseProductCollapsedBackButton
            )
        }

        // This fragment registers no observer on isWalletSelected. The new value is read the next
        // time updateSummary or the areTaxesExpanded observer runs.
        binding.purchasePaymentCardSelection.setOnClickListener {
            viewModel.isWalletSelected.value = false
        }

        binding.purchasePaymentPayPalSelection.setOnClickListener {
            viewModel.isWalletSelected.value = false
        }

        binding.purchasePaymentWalletSelection.setOnClickListener {
            viewModel.isWalletSelected.value = true
        }

        // Toggling is only allowed when the credit-card tax is non-zero, even while the split
        // breakdown is displayed. The value assertion holds because onViewCreated set the flag to
        // false.
        binding.purchaseSummaryOverviewTotalTaxValue.setOnClickListener {
            if (viewModel.checkoutPlan.value != null &&
                viewModel.checkoutPlan.value!!.creditCard!!.tax != 0.0
            ) {
                viewModel.areTaxesExpanded.value = !(viewModel.areTaxesExpanded.value!!)
            }
        }
        // Both title taps open the same fees sheet. The recovery-fee variant is selected only by
        // setRecoveryFee(true) before show.
        binding.purchaseSummaryOverviewTotalTaxTitle.setOnClickListener {
            val fees = FeesAndTaxesBottomSheetDialogFragment()
            fees.show(childFragmentManager, "")
        }
        binding.purchaseSummaryOverviewRecoveryTitle.setOnClickListener {
            val fees = FeesAndTaxesBottomSheetDialogFragment()
            fees.setRecoveryFee(true)
            fees.show(childFragmentManager, "")
        }
        binding.addPaymentButton.setOnClickListener {
            val args = RoamingPassPurchaseFragmentDirections.actionAddPaymentFragment2(checkoutType)
            findNavController().navigateSafe(args)
        }
    }

    /**
     * Runs after onViewCreated, so the observers already exist and receive the checkout requested
     * here. A saved state exists after both configuration changes and process recreation, so
     * either case re-requests the checkout.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val viewModel: CustomizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        if (savedInstanceState != null) {
            // The add-on is the marker that onSaveInstanceState had something to save. Without it,
            // the saved wallet amount is ignored.
            val addOn: AddOn? = savedInstanceState.getParcelable("selectedAddOn")
            if (addOn != null) {
                viewModel.walletAmount = savedInstanceState.getDouble("walletAmount")
                viewModel.selectedAddOn.value = addOn
                // The confirm model is rebuilt before checkoutRoamingPass, and unlike
                // onViewCreated this happens whatever checkoutType is.
                viewModel.createPlanConfirmModel()
                viewModel.checkoutRoamingPass()
            }
            try {
                paymentViewModel.getDeviceData(this)
            } catch (_: Exception) {
            }
        }
    }

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * Shows or hides the no-payment banner and decides whether the warning counts as shown. It
     * does nothing until the checkout has finished loading.
     */
    private fun updateNoPaymentLayout() {
        val viewModel: CustomizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        if (viewModel.isCheckoutLoaded.value != true) {
            return
        }
        // Banner visibility depends only on PaymentViewModel.billingInfo, whichever observer
        // triggered the call.
        if (paymentViewModel.billingInfo.value == null) {
            binding.noPaymentLayout.visibility = View.VISIBLE
        } else {
            binding.noPaymentLayout.visibility = View.GONE
        }

        val checkoutResult = viewModel.checkoutPlan.value
        val total = checkoutResult?.wallet?.total
        if (total != null) {
            // When the wallet covers the total, the payment overview is shown and the flag stays
            // false, so later calls can run again. For example, total 500 with walletAmount 800
            // takes this branch, while total 900 sets the flag.
            if (total <= viewModel.walletAmount) {
                binding.noPaymentText.text =
                    "No saved payment methods";
                binding.purchasePaymentOverview.visibility = View.VISIBLE
            } else {
                binding.noPaymentText.text =
                    "No saved payment methods";
                noPaymentWarningShown = true
            }
        } else {
            binding.noPaymentText.text =
                "No saved payment methods";
            noPaymentWarningShown = true
        }
    }

    /**
     * Chooses between the PayPal row, the card row or neither, and enables Continue only when one
     * of them is shown. At the end it hides the whole payment area for a free checkout.
     */
    private fun updatePaymentSection() {
        val viewModel: CustomizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val paymentInfo =
            ViewModelProvider(requireActivity())[PaymentViewModel::class.java].billingInfo.value
        val checkoutResult = viewModel.checkoutPlan.value
        var loadedCard = false
        var showCard = false
        // bothNull is true when either the billing info or the checkout is null. In that case
        // neither row is shown and Continue is disabled below.
        var bothNull = paymentInfo == null || checkoutResult == null
        if (!bothNull) {
            // Any provider other than "paypal" is drawn as a card, using brand, lastFour and exp.
            if (paymentInfo?.paymentProvider == "paypal") {
                binding.purchasePaymentCard.visibility = View.GONE
                binding.purchasePaymentPayPal.visibility = View.VISIBLE
                binding.purchasePaymentPayPalTitle.text = paymentInfo?.email
                loadedCard = true
            } else {
                // Each recognised brand sets its own start icon and label. Anything else falls to
                // the generic illustration labelled "Card".
                val cardBrand: String = when (MintHelper.checkCardBrand(paymentInfo?.brand)) {
                    CreditCardType.VISA -> {
                        binding.purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_visa, null
                            ), null, null, null
                        )
                        "Visa"
                    }
                    CreditCardType.AMEX -> {
                        binding.purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.card_resized_amex, null
                            ), null, null, null
                        )
                        "AmEx"
                    }
                    CreditCardType.MASTERCARD -> {
                        binding.purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_mastercard, null
                            ), null, null, null
                        )
                        "Master Card"
                    }
                    CreditCardType.DISCOVER -> {
                        binding.purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_discover, null
                            ), null, null, null
                        )
                        "Discover"
                    }
                    else -> {
                        binding.purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_illustration, null
                            ), null, null, null
                        )
                        "Card"
                    }
                }
                // One span pair covers the whole title, so brand and digits render bold in the
                // default content color. A Visa ending 4242 reads "Visa **** 4242".
                val params = SpannableStringBuilder()

                val cardBrandCopy = "$cardBrand **** ${paymentInfo?.lastFour}"
                val upperCase =
                    SpannableString(cardBrandCopy)
                upperCase.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    upperCase.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textColor = requireContext().resources.getColor(R.color.color_content_default, null)
                upperCase.setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    upperCase.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                params.append(upperCase)
                binding.purchasePaymentCardTitle.text = params
                binding.purchasePaymentCardExpiration.text =
                    "Expires ${paymentInfo?.exp?.month}/${paymentInfo?.exp?.year}"
                binding.purchasePaymentCard.visibility = View.VISIBLE
                binding.purchasePaymentPayPal.visibility = View.GONE
                showCard = true
                loadedCard = false
            }
        } else {
            binding.purchasePaymentCard.visibility = View.GONE
        }
        // The wallet row is never shown by this method, even though its selection listener exists.
        binding.purchasePaymentWallet.visibility = View.GONE
        // Neither row was shown, either because data is missing or the checkout was still null.
        // Continue stays disabled until the isSplitPayment observer may re-enable it.
        if (!showCard && !loadedCard) {
            binding.purchasePaymentOverview.visibility = View.VISIBLE
            binding.purchasePaymentTitle.visibility = View.VISIBLE
            binding.purchasePaymentEditButton.visibility = View.GONE
            binding.buttonContinue.isEnabled = false
        } else {
            binding.purchasePaymentOverview.visibility = View.VISIBLE
            binding.purchasePaymentTitle.visibility = View.VISIBLE
            binding.noPaymentLayout.visibility = View.GONE
            binding.purchasePaymentEditButton.visibility = View.VISIBLE
            binding.buttonContinue.isEnabled = true
        }

        // An itemCost of exactly 0.0 hides the whole payment area and banner, overriding the
        // visibility set above.
        val checkoutResult2 = viewModel.checkoutPlan.value
        if (checkoutResult2 != null) {
            if (checkoutResult2.itemCost == 0.0) {
                binding.purchasePaymentOverview.visibility = View.GONE
                binding.purchasePaymentTitle.visibility = View.GONE
                binding.noPaymentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the summary from one of three breakdowns. The split breakdown is used when split is on
     * and splitPayment exists, the wallet breakdown when the wallet is selected, and the
     * credit-card breakdown otherwise. Amounts go through centsToDollarsWithTwoDecimals, and each
     * "$${...}" template is a literal dollar sign followed by the formatted value.
     */
    private fun updateSummary(
            checkoutPlan: CheckoutResult, type: CheckoutType,
    ) {
        binding.purchaseSummaryOverviewPlanCostValue.text =
            "$${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.itemCost!!)}"
        binding.purchaseProductOverviewPrice.text =
            "$${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.itemCost!!)}"

        val viewModel: CustomizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        binding.purchaseSummaryOverviewRenewalBalance.visibility = View.GONE
        // The edit icon is made visible whenever a summary is drawn, whatever the checkout type.
        binding.purchaseProductOverviewEditImage.visibility = View.VISIBLE

        // The partial-wallet row appears only when a split breakdown exists and the wallet holds a
        // positive amount. Nothing here hides it again once shown.
        if (checkoutPlan.splitPayment != null && viewModel.walletAmount > 0) {
            binding.partialWalletValue.text =
                "$${MintHelper.centsToDollarsWithTwoDecimals(viewModel.walletAmount)}"
            binding.partialWalletLayout.visibility = View.VISIBLE
        }

        // The split branch shows the card-side fees of the split breakdown plus a wallet deduction
        // line.
        if (viewModel.isSplitPayment.value == true && checkoutPlan.splitPayment != null) {
            binding.purchaseSummaryOverviewRecoveryValue.text =
                "$${
                    MintHelper.centsToDollarsWithTwoDecimals(
                        checkoutPlan.splitPayment?.creditCard!!.recoveryFee,
                    )
                }"
            binding.purchaseSummaryOverviewTotalTaxValue.text =
                "$${
                    MintHelper.centsToDollarsWithTwoDecimals(
                        checkoutPlan.splitPayment?.creditCard!!.tax,
                    )
                }"
            // The deduction is the smaller of walletAmount and itemCost. Wallet 1200 against cost
            // 1000 shows -$ for 1000, and wallet 300 shows 300. If itemCost is null, the assertion
            // throws and the catch falls back to walletAmount.
            val walletBalance: Double = try {
                if (viewModel.walletAmount > checkoutPlan.itemCost!!) {
                    checkoutPlan.itemCost!!
                } else {
                    viewModel.walletAmount
                }
            } catch (ex: Exception) {
                viewModel.walletAmount
            }
            binding.purchaseSummaryOverviewWalletBalanceValue.text =
                "-$${
                    MintHelper.centsToDollarsWithTwoDecimals(
                        walletBalance,
                    )
                }"
            binding.purchaseSummaryOverviewWalletBalance.visibility = View.VISIBLE

            // The recovery row appears only for a positive recovery fee in the split card
            // breakdown.
            if (checkoutPlan.splitPayment?.creditCard != null && checkoutPlan.splitPayment?.creditCard!!.recoveryFee > 0) {
                binding.purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
            } else {
                binding.purchaseSummaryOverviewRecovery.visibility = View.GONE
            }
            // A zero tax removes the expand arrow and hides the tax row, so there is nothing to
            // expand.
            if (checkoutPlan.splitPayment?.creditCard!!.tax == 0.0) {
                binding.purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null,
                )
                binding.purchaseSummaryOverviewTotalTax.visibility = View.GONE
            } else {
                binding.purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
            }

            // A null total hides the total row and leaves the Continue label unchanged from its
            // previous text.
            if (checkoutPlan.splitPayment?.creditCard!!.total != null) {
                binding.purchaseSummaryOverviewTotalValue.text =
                    "$${
                        MintHelper.centsToDollarsWithTwoDecimals(
                            checkoutPlan.splitPayment?.creditCard!!.total!!,
                        )
                    }"
                binding.buttonContinue.text =
                    "Pay Now \u2022 $${
                        MintHelper.centsToDollarsWithTwoDecimals(
                            checkoutPlan.splitPayment?.creditCard!!.total!!,
                        )
                    }"
                binding.purchaseSummaryOverviewTotal.visibility = View.VISIBLE
            } else {
                binding.purchaseSummaryOverviewTotal.visibility = View.GONE
            }
        } else if (viewModel.isWalletSelected.value == true) {
            // The wallet branch shows recovery and tax rows only when they are above zero.
            if (checkoutPlan.wallet!!.recoveryFee > 0) {
                binding.purchaseSummaryOverviewRecoveryValue.text =
                    "$${
                        MintHelper.centsToDollarsWithTwoDecimals(
                            checkoutPlan.wallet!!.recoveryFee,
                        )
                    }"
                binding.purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
            } else {
                binding.purchaseSummaryOverviewRecovery.visibility = View.GONE
            }

            if (checkoutPlan.wallet!!.tax > 0) {
                binding.purchaseSummaryOverviewTotalTaxValue.text =
                    "$${
                        MintHelper.centsToDollarsWithTwoDecimals(
                            checkoutPlan.wallet!!.tax,
                        )
                    }"
                binding.purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
            } else {
                binding.purchaseSummaryOverviewTotalTax.visibility = View.GONE
            }

            // Setting the flag notifies the areTaxesExpanded observer, but that observer ignores
            // changes while the wallet is selected. The next line is what actually collapses the
            // list.
            viewModel.areTaxesExpanded.value = false
            binding.taxView.visibility = View.GONE

            binding.purchaseSummaryOverviewTotalValue.text =
                "$${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.wallet!!.total!!)}"
            binding.buttonContinue.text =
                "Pay Now \u2022 $${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.wallet?.total!!)}"
            binding.purchaseSummaryOverviewTotal.visibility = View.VISIBLE
            binding.purchaseSummaryOverviewWalletBalance.visibility = View.GONE
        } else {
            // Default branch: every figure comes from the credit-card breakdown, and the wallet
            // deduction row is hidden.
            binding.purchaseSummaryOverviewRecoveryValue.text =
                "$${
                    MintHelper.centsToDollarsWithTwoDecimals(
                        checkoutPlan.creditCard!!.recoveryFee,
                    )
                }"
            binding.purchaseSummaryOverviewTotalTaxValue.text =
                "$${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.creditCard!!.tax)}"
            binding.purchaseSummaryOverviewWalletBalance.visibility = View.GONE
            if (checkoutPlan.creditCard != null && checkoutPlan.creditCard!!.recoveryFee > 0) {
                binding.purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
            } else {
                binding.purchaseSummaryOverviewRecovery.visibility = View.GONE
            }

            // As in the split branch, a zero tax removes the arrow and hides the row so the tax
            // list cannot be expanded.
            if (checkoutPlan.creditCard!!.tax == 0.0) {
                binding.purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null,
                )
                binding.purchaseSummaryOverviewTotalTax.visibility = View.GONE
            } else {
                binding.purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
            }

            // A null card total hides the total row and keeps the previous Continue label.
            if (checkoutPlan.creditCard!!.total != null) {
                binding.purchaseSummaryOverviewTotalValue.text =
                    "$${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.creditCard!!.total!!)}"
                binding.buttonContinue.text =
                    "Pay Now \u2022 $${MintHelper.centsToDollarsWithTwoDecimals(checkoutPlan.creditCard!!.total!!)}"
                binding.purchaseSummaryOverviewTotal.visibility = View.VISIBLE
            } else {
                binding.purchaseSummaryOverviewTotal.visibility = View.GONE
            }
        }
    }
}
