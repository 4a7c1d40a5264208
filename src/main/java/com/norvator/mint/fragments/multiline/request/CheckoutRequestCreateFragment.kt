/*
 * Shows a "Request to Primary" checkout screen for an add-on or roaming pass chosen earlier and
 * lets the user send that request. Both view models are taken from the activity, so the choice
 * stored in CustomizePlanViewModel drives this screen. Binding that choice calls
 * FamilyViewModel.loadCheckoutProduct, whose processLoadCheckout status and checkoutRequest result
 * fill the order summary with item cost, recovery fee, tax and total. The continue button calls
 * createSecondaryRequest, and processPostCheckout then moves a loading dialog on to either an
 * error sheet or a success sheet. The tax breakdown list opens and closes through the shared
 * areTaxesExpanded flag.
 */
package com.norvator.mint.fragments.multiline.request

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentMultilineRequestPurchaseBinding
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.multiline.process.MultilinePaymentProcessBottomSheetDialogFragment
import com.norvator.mint.fragments.multiline.process.ProcessMultilineFamilyRequestBottomSheetFragment
import com.norvator.mint.fragments.multiline.process.SuccessMultilineFamilyRequestBottomSheetFragment
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.model.multiline.SecondaryRequest
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel

class CheckoutRequestCreateFragment : FamilyBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those two calls.
     */
    private var binding: FragmentMultilineRequestPurchaseBinding? = null
    /**
     * Throws IllegalStateException when read outside the view lifecycle; every view getter below
     * goes through it, so any of them used after onDestroyView throws too.
     */
    private val requireBinding get() = binding ?: error(getString(R.string.errorBinding))
    private val orderSummaryOverview: LinearLayout
        get() = requireBinding.orderSummaryOverview

    private val paymentMethodCard: LinearLayout
        get() = requireBinding.paymentMethodCard

    private val purchaseProductActionText: AppCompatTextView
        get() = requireBinding.purchaseProductActionText

    private val purchaseProductOverview: LinearLayout
        get() = requireBinding.purchaseProductOverview

    private val purchaseSummaryOverview: LinearLayout
        get() = requireBinding.purchaseSummaryOverview

    private val requestInfoContainer: LinearLayout
        get() = requireBinding.requestInfoContainer

    private val summaryTitle: AppCompatTextView
        get() = requireBinding.summaryTitle

    private val buttonContinue: AppCompatButton
        get() = requireBinding.buttonContinue

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = requireBinding.collapsingToolbarLayout

    private val orderSummaryOverviewRecovery: LinearLayout
        get() = requireBinding.orderSummaryOverviewRecovery

    private val orderSummaryOverviewRecoveryTitle: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewRecoveryTitle

    private val orderSummaryOverviewRecoveryValue: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewRecoveryValue

    private val orderSummaryOverviewStarterKitValue: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewStarterKitValue

    private val orderSummaryOverviewSubtotalValue: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewSubtotalValue

    private val orderSummaryOverviewTotalTax: LinearLayout
        get() = requireBinding.orderSummaryOverviewTotalTax

    private val orderSummaryOverviewTotalTaxTitle: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewTotalTaxTitle

    private val orderSummaryOverviewTotalTaxValue: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewTotalTaxValue

    private val orderSummaryOverviewTotalValue: AppCompatTextView
        get() = requireBinding.orderSummaryOverviewTotalValue

    private val orderSummarySubtotal: LinearLayout
        get() = requireBinding.orderSummarySubtotal

    private val purchasePaymentOverview: LinearLayout
        get() = requireBinding.purchasePaymentOverview

    private val purchasePaymentTitle: AppCompatTextView
        get() = requireBinding.purchasePaymentTitle

    private val purchaseProductCollapsedBackButton: AppCompatImageButton
        get() = requireBinding.purchaseProductCollapsedBackButton

    private val purchaseProductSubtitle: AppCompatTextView
        get() = requireBinding.purchaseProductSubtitle

    private val purchaseSummaryOverviewLoader: ProgressBar
        get() = requireBinding.purchaseSummaryOverviewLoader

    private val purchaseSummaryOverviewTotalTax: LinearLayout
        get() = requireBinding.purchaseSummaryOverviewTotalTax

    private val purchaseSummaryOverviewTotalTaxValue: AppCompatTextView
        get() = requireBinding.purchaseSummaryOverviewTotalTaxValue

    private val taxView: RecyclerView
        get() = requireBinding.taxView1

    private val buttonDeny: AppCompatButton
        get() = requireBinding.buttonDeny

    private val orderNameLabel: AppCompatTextView
        get() = requireBinding.orderNameLabel

    private val orderProductOverviewEditImage: AppCompatTextView
        get() = requireBinding.orderProductOverviewEditImage

    private val orderSubtitle: AppCompatTextView
        get() = requireBinding.orderSubtitle
    private lateinit var taxesAdapter: TaxesDataAdapter
    private lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * One instance for the fragment's whole life, so the isAdded checks in onPostCheckoutStatus
     * always refer to the same dialog that was shown.
     */
    private val loadingFragment = LoadingProgressFragment()
    val loading :LoadingProgressFragment get() = loadingFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On entry the soft keyboard starts hidden, and when it does open the window pans rather
        // than resizing.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMultilineRequestPurchaseBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setMainStatusBarColor()
        initCollapsingToolbarLayout()
        // setDecorFitsSystemWindows exists only from API 30, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Activity scope lets these view models share state with the other screens of the
        // activity, including the selection made before this screen opened.
        val viewModel: FamilyViewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        val customizePlanViewModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)

        // The shared statuses are reset before the observers at the end of this method attach;
        // otherwise a SUCCESS or ERROR left over from an earlier visit would be replayed and
        // reopen a sheet at once.
        viewModel.apply {
            processPostCheckout.value = LoadingStatus.NOT_STARTED
            processLoadCheckout.value = LoadingStatus.NOT_STARTED
            areTaxesExpanded.value = false
        }

        taxesLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The adapter is created here and assigned to the lateinit field, which bindCheckoutResult
        // reads later.
        taxView.apply {
            layoutManager = taxesLayoutManager
            taxesAdapter = TaxesDataAdapter()
            adapter = taxesAdapter
        }

        taxesAdapter.notifyDataSetChanged()

        // Starting layout: the purchase and payment sections stay hidden and only the order
        // summary rows show.
        purchasePaymentTitle.visibility = View.GONE
        purchasePaymentOverview.visibility = View.GONE
        purchaseProductOverview.visibility = View.GONE
        purchaseProductSubtitle.visibility = View.VISIBLE
        purchaseProductActionText.visibility = View.GONE
        summaryTitle.visibility = View.GONE
        purchaseSummaryOverview.visibility = View.GONE
        paymentMethodCard.visibility = View.GONE

        orderSummaryOverview.visibility = View.VISIBLE
        orderSummarySubtotal.visibility = View.VISIBLE
        orderSummaryOverviewRecovery.visibility = View.VISIBLE
        orderSummaryOverviewTotalTax.visibility = View.VISIBLE
        requestInfoContainer.visibility = View.GONE
        orderProductOverviewEditImage.visibility = View.GONE
        // Button labels stay blank until a selection is bound below.
        buttonDeny.text = ""
        buttonContinue.text = ""

        // Does nothing when the add-on or its id is null. A data add-on shows the fixed label
        // "Additional Data" with the add-on name as a subtitle; any other type shows its name as
        // the label and hides the subtitle. Only the send button is left visible.
        fun bindAddOnRequest(addOn: AddOn?) {
            addOn?.id?.let {
                viewModel.loadCheckoutProduct(it)
                collapsingToolbarLayout.title = "Request to Primary"
                purchaseProductActionText.text = "YOU'RE REQUESTING"
                purchaseProductSubtitle.visibility = View.GONE
                buttonDeny.text = "Delete request"
                buttonContinue.text = "Send Request"
                buttonDeny.visibility = View.GONE
                buttonContinue.visibility = View.VISIBLE
                // Exact string match, so any other type value, or null, takes the else branch.
                if (addOn.type == "data") {
                    orderNameLabel.text = "Additional Data"
                    orderSubtitle.text = MintHelper.getMultilineCreateCheckoutAddOnName(addOn)
                    orderSubtitle.visibility = View.VISIBLE
                } else {
                    orderNameLabel.text = MintHelper.getMultilineCreateCheckoutAddOnName(addOn)
                    orderSubtitle.visibility = View.GONE
                }
            }
        }

        // Same set-up as bindAddOnRequest, keyed on productId; a roaming pass always gets the
        // "Additional Data" label with its name and price as the subtitle.
        fun bindRoamingPassRequest(roamingPass: RoamingPass?) {
            roamingPass?.productId?.let {
                viewModel.loadCheckoutProduct(it)
                collapsingToolbarLayout.title = "Request to Primary"
                purchaseProductActionText.text = "YOU'RE REQUESTING"
                purchaseProductSubtitle.visibility = View.GONE
                buttonDeny.text = "Delete request"
                buttonContinue.text = "Send Request"
                buttonDeny.visibility = View.GONE
                buttonContinue.visibility = View.VISIBLE
                orderNameLabel.text = "Additional Data"
                orderSubtitle.text = roamingPass.generateNameWithPriceMultiline()
                orderSubtitle.visibility = View.VISIBLE
            }
        }
        // A LiveData that already holds a value delivers it when the observer attaches, so the
        // current selection is bound straight away.
        customizePlanViewModel.apply {
            selectedAddOn.observe(viewLifecycleOwner) { bindAddOnRequest(it) }
            selectedRoamingPass.observe(viewLifecycleOwner) { bindRoamingPassRequest(it) }
        }

        // Flips the expanded flag, with an unset flag read as false; updateTaxArrow reacts through
        // the areTaxesExpanded observer.
        fun onTaxValueClicked() {
            viewModel.checkoutRequest.value?.let { request ->
                // The tax breakdown only toggles when there is a tax to show
                if (request.creditCard?.tax != 0.0) {
                    viewModel.areTaxesExpanded.value = !(viewModel.areTaxesExpanded.value ?: false)
                }
            }
        }

        fun onTaxesInfoClicked() {
            FeesAndTaxesBottomSheetDialogFragment().show(childFragmentManager, "")
        }

        // Opens the same fees sheet as onTaxesInfoClicked, switched to its recovery-fee content.
        fun onRecoveryFeeClicked() {
            FeesAndTaxesBottomSheetDialogFragment().apply { setRecoveryFee(true) }.show(childFragmentManager, "")
        }

        // NOT_STARTED also shows the loader, so after the reset above the loader stays up until
        // loadCheckoutProduct moves the status on. ERROR leaves the views as they are and only
        // opens the process sheet.
        fun onCheckoutLoadingStatus(status: LoadingStatus?) {
            when (status) {
                LoadingStatus.LOADING, LoadingStatus.NOT_STARTED -> {
                    purchaseSummaryOverviewLoader.visibility = View.VISIBLE
                    orderSummaryOverview.visibility = View.GONE
                }
                LoadingStatus.ERROR -> {
                    slideUpDownBottomSheet()
                }
                else -> {
                    purchaseSummaryOverviewLoader.visibility = View.GONE
                    orderSummaryOverview.visibility = View.VISIBLE
                }
            }
        }

        // NOT_STARTED and null fall into the empty branch and change nothing.
        fun onPostCheckoutStatus(status: LoadingStatus?) {
            when (status) {
                LoadingStatus.LOADING -> {
                    // The isAdded check keeps repeated LOADING values from showing the dialog a
                    // second time.
                    if (!loadingFragment.isAdded) {
                        loadingFragment.show(childFragmentManager, "")
                    }
                }
                LoadingStatus.ERROR -> {
                    if (loadingFragment.isAdded) {
                        // dismissAllowingStateLoss still dismisses when the fragment state has
                        // already been saved.
                        loadingFragment.dismissAllowingStateLoss()
                    }
                    slideUpDownBottomSheet()
                }
                LoadingStatus.SUCCESS -> {
                    if (loadingFragment.isAdded) {
                        loadingFragment.dismissAllowingStateLoss()
                    }
                    showSuccessSheet()
                }
                else -> {}
            }
        }


        // Missing amounts fall back to 0 so every row still gets text, and a null result leaves
        // the summary untouched.
        fun bindCheckoutResult(checkoutRequest: CheckoutResult?) {
            checkoutRequest?.let { req ->
                orderSummaryOverviewStarterKitValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(req.itemCost ?: 0)
                orderSummaryOverviewSubtotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(req.itemCost ?: 0)
                val creditCard = req.creditCard
                orderSummaryOverviewRecoveryValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(creditCard?.recoveryFee ?: 0)
                orderSummaryOverviewTotalTaxValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(creditCard?.tax ?: 0)

                taxesAdapter.setData(creditCard?.taxesArray)
                // Only an exact 0.0 hides both tax rows and clears the arrow on the
                // purchase-summary value; a null tax keeps them visible.
                if (creditCard?.tax == 0.0) {
                    purchaseSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    purchaseSummaryOverviewTotalTax.visibility = View.GONE
                    orderSummaryOverviewTotalTax.visibility = View.GONE
                } else {
                    purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
                    orderSummaryOverviewTotalTax.visibility = View.VISIBLE

                }
                // A null total leaves the previous total text in place.
                creditCard?.total?.let { totalValue ->
                    orderSummaryOverviewTotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(totalValue)
                }
            }
        }

        // The arrow is drawn at the start of the tax value: expand-less with the breakdown list
        // shown, or expand-more with it hidden, where null counts as collapsed.
        fun updateTaxArrow(isExpanded: Boolean?) {
            if (isExpanded == true) {
                orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_expand_less_black_24dp),
                    null, null, null
                )
                taxView.visibility = View.VISIBLE
            } else {
                orderSummaryOverviewTotalTaxValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_expand_more_24px),
                    null, null, null
                )
                taxView.visibility = View.GONE
            }
        }

        fun onRequestError(error: String?) {
        }

        // Sends the request for the current selection unless there is none or the line is
        // suspended.
        fun onSendRequestClicked() {
            val selectedAddOn = customizePlanViewModel.selectedAddOn.value
            val selectedRoamingPass = customizePlanViewModel.selectedRoamingPass.value

            // Returns when there is neither an add-on id nor a roaming pass; a roaming pass whose
            // productId is null passes this check but creates nothing below.
            if (selectedAddOn?.id == null && selectedRoamingPass == null) return

            // A suspended line gets the "suspendedRequestError" key posted and the payment process
            // sheet, and no request is created.
            if (viewModel.isSuspended.value == true) {
                viewModel.error.postValue("suspendedRequestError")
                MultilinePaymentProcessBottomSheetDialogFragment().show(childFragmentManager, "")
                return
            }

            // The add-on wins when both are selected; the roaming pass is used only when the
            // add-on id is null.
            selectedAddOn?.id?.let {
                viewModel.createSecondaryRequest(it, selectedAddOn.getProductName())
            } ?: selectedRoamingPass?.productId?.let {
                viewModel.createSecondaryRequest(it, selectedRoamingPass.generateNameWithPriceMultiline())
            }
        }

        fun onCancelRequestClicked() {
            // as? gives null for any other type, so the cancel flow opens only for a
            // SecondaryRequest.
            if (viewModel.selectedRequest.value as? SecondaryRequest != null) {
                (activity as MainActivity).showMultilineCancelRequest()
            }
        }

        fun onBackClicked() {
            findNavController().popBackStack()
        }

        // Attached only after the reset at the start of this method, so the first status each
        // observer receives is NOT_STARTED.
        viewModel.apply {
            processLoadCheckout.observe(viewLifecycleOwner) { onCheckoutLoadingStatus(it) }
            processPostCheckout.observe(viewLifecycleOwner) { onPostCheckoutStatus(it) }
            checkoutRequest.observe(viewLifecycleOwner) { bindCheckoutResult(it) }
            areTaxesExpanded.observe(viewLifecycleOwner) { updateTaxArrow(it) }
            error.observe(viewLifecycleOwner) { onRequestError(it) }
        }

        buttonContinue.setUltraSafeOnClickListener { onSendRequestClicked() }
        buttonDeny.setUltraSafeOnClickListener { onCancelRequestClicked() }
        purchaseProductCollapsedBackButton.setUltraSafeOnClickListener { onBackClicked() }
        orderSummaryOverviewTotalTaxValue.setUltraSafeOnClickListener { onTaxValueClicked() }
        orderSummaryOverviewTotalTaxTitle.setUltraSafeOnClickListener { onTaxesInfoClicked() }
        orderSummaryOverviewRecoveryTitle.setUltraSafeOnClickListener { onRecoveryFeeClicked() }
    }

    /**
     * Opened from onPostCheckoutStatus on SUCCESS, after the loading dialog is dismissed.
     */
    private fun showSuccessSheet() {
        val fragment = SuccessMultilineFamilyRequestBottomSheetFragment()
        fragment.show(childFragmentManager,"TAG")
    }

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * The expanded and collapsed titles use the same font; the expanded title also gets the
     * ExpandedAppBar style.
     */
    private fun initCollapsingToolbarLayout() {
        collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
            setCollapsedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
        }
    }

    /**
     * Opened on ERROR from both the checkout load and the request post.
     */
    private fun slideUpDownBottomSheet() {
        val fragment = ProcessMultilineFamilyRequestBottomSheetFragment()
        fragment.show(childFragmentManager, "TAG")
    }
}
