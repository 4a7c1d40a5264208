/*
 * Screen where the primary line reviews a member's purchase request, taken from the
 * activity-scoped FamilyViewModel, and accepts or declines it. onViewCreated first resets the post
 * and reject statuses and fills in the request text. It then asks the data layer for billing,
 * attaches observers for the price load, checkout, payment and rejection, wires the buttons, and
 * finally starts the price load. Results come back only through those observers. They either
 * record the outcome and leave the screen, or open an error sheet as a child fragment.
 */
package com.norvator.mint.fragments.multiline.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentMultilineRequestPurchaseBinding
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.multiline.payment.MultilineMissingPaymentBottomSheetFragment
import com.norvator.mint.fragments.multiline.process.MultilinePaymentProcessBottomSheetDialogFragment
import com.norvator.mint.fragments.multiline.process.ProcessMultilineFamilyRequestBottomSheetFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import java.util.Date

/**
 * A member's request as the primary line sees it: what the member asks for, its price, and the
 * primary's payment method. Accept pays for it; Decline answers no. With no payment method on file
 * the missing payment sheet leads to the payment settings.
 */
class CheckoutRequestFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilineRequestPurchaseBinding? = null
    /**
     * Throws with the binding error message if used between onDestroyView and the next
     * onCreateView.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))
    private val loading = LoadingProgressFragment()
    /**
     * Null until getBilling answers with a payment method; while it is null, Accept opens the
     * missing payment sheet instead of paying.
     */
    private var billing: BillingResult? = null
    private lateinit var taxesAdapter: TaxesDataAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilineRequestPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        val model = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Reset before observing, because LiveData hands each new observer its current value. A
        // SUCCESS or ERROR left from an earlier request would otherwise pop this screen or open an
        // error sheet at once.
        model.processPostCheckout.value = LoadingStatus.NOT_STARTED
        model.processRejectRequest.value = LoadingStatus.NOT_STARTED
        val request = model.selectedRequest.value
        // Prefers the nickname, then msisdn, then a generic phrase.
        val requester = request?.nickName ?: request?.msisdn ?: "Your family member"
        // Uses the helper's add-on name and falls back to the request's info when the helper
        // returns null. With no request both are null and the label shows nothing.
        val productName = request?.let { MintHelper.getMultilineCreateCheckoutAddOnName(it) } ?: request?.info

        binding.collapsingToolbarLayout.title = "Request from $requester"
        binding.purchaseProductActionText.text = "$requester IS REQUESTING"
        binding.orderNameLabel.text = productName
        binding.orderSubtitle.visibility = View.GONE
        binding.requestInfoContainer.visibility = View.VISIBLE
        binding.requestFromText.text = "Requested by $requester"
        // expirationDate is in seconds and Date takes milliseconds, so 90 becomes 90000. With no
        // request, or a null from the helper, the text is empty.
        binding.requestExpiryText.text = request?.let {
            MintHelper.remainingInvitationTime(Date(it.expirationDate * 1000), true)?.let { left -> "Expires in $left" }
        } ?: ""
        binding.buttonContinue.text = "Accept and pay"
        binding.buttonDeny.text = "Decline"
        binding.buttonDeny.visibility = View.VISIBLE
        binding.buttonAddPaymentMethod.visibility = View.GONE
        binding.noPaymentMethodTitle.visibility = View.GONE
        binding.paymentMethodCard.visibility = View.GONE

        taxesAdapter = TaxesDataAdapter()
        binding.taxView1.layoutManager = LinearLayoutManager(requireContext())
        binding.taxView1.adapter = taxesAdapter

        request?.let {
            // Runs after the expiry text is set, because the event sends that text; with no
            // request nothing is tracked.
            MultiLineTrackingManager.reviewPurchaseRequest(it.productId, productName, requester, binding.requestExpiryText.text.toString())
        }

        DataLayerManager.getInstance().getBilling(true) { result ->
            billing = result
            // The callback may arrive after the view is gone. billing is stored first, then the UI
            // update is skipped when the binding is null.
            val b = _binding ?: return@getBilling
            if (result == null) {
                b.noPaymentMethodTitle.visibility = View.VISIBLE
                b.noPaymentMethodTitle.text = "No payment method"
                b.buttonAddPaymentMethod.visibility = View.VISIBLE
                b.buttonAddPaymentMethod.text = "Add payment method"
            } else {
                b.paymentMethodCard.visibility = View.VISIBLE
                b.paymentMethodOverviewTitle.text = "${result.brand ?: "Card"} •••• ${result.lastFour ?: ""}"
                b.paymentMethodExpiryText.text = result.exp?.let { "Expires ${it.month}/${it.year}" } ?: ""
            }
        }

        // Accept stays disabled until the status is SUCCESS. ERROR opens the request error sheet,
        // whose Close pops this screen because the load failed.
        model.processLoadCheckout.observe(viewLifecycleOwner) { status ->
            binding.purchaseSummaryOverviewLoader.visibility = if (status == LoadingStatus.LOADING) View.VISIBLE else View.GONE
            binding.orderSummaryOverview.visibility = if (status == LoadingStatus.SUCCESS) View.VISIBLE else View.GONE
            binding.buttonContinue.isEnabled = status == LoadingStatus.SUCCESS
            if (status == LoadingStatus.ERROR) {
                ProcessMultilineFamilyRequestBottomSheetFragment().show(childFragmentManager, "TAG")
            }
        }
        model.checkoutRequest.observe(viewLifecycleOwner) { bindCheckout(it) }
        // On SUCCESS the status returns to NOT_STARTED before popping, so it is not replayed.
        // ERROR opens the payment error sheet, whose Close resets this status and the model's
        // error.
        model.processPostCheckout.observe(viewLifecycleOwner) { status ->
            showLoading(status == LoadingStatus.LOADING)
            when (status) {
                LoadingStatus.SUCCESS -> {
                    resolved(model, EventPropertyValue.confirm)
                    model.processPostCheckout.value = LoadingStatus.NOT_STARTED
                    findNavController().popBackStackSafe()
                }
                LoadingStatus.ERROR -> MultilinePaymentProcessBottomSheetDialogFragment().show(childFragmentManager, "TAG")
                else -> {}
            }
        }
        // Same pattern for Decline; a failed decline opens the request error sheet, which leaves
        // this screen only if the price load had failed too.
        model.processRejectRequest.observe(viewLifecycleOwner) { status ->
            showLoading(status == LoadingStatus.LOADING)
            when (status) {
                LoadingStatus.SUCCESS -> {
                    resolved(model, EventPropertyValue.deny)
                    model.processRejectRequest.value = LoadingStatus.NOT_STARTED
                    findNavController().popBackStackSafe()
                }
                LoadingStatus.ERROR -> ProcessMultilineFamilyRequestBottomSheetFragment().show(childFragmentManager, "TAG")
                else -> {}
            }
        }

        // Checked at tap time, so a tap before getBilling answers also opens the missing payment
        // sheet.
        binding.buttonContinue.setUltraSafeOnClickListener {
            if (billing == null) {
                showMissingPayment()
            } else {
                model.acceptRequest(null)
            }
        }
        binding.buttonAddPaymentMethod.setUltraSafeOnClickListener { showMissingPayment() }
        binding.buttonDeny.setUltraSafeOnClickListener { model.rejectRequest() }
        binding.purchaseProductCollapsedBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }

        // Started after every observer is attached, so each status the model sets from here on is
        // seen.
        model.loadRequestPrice()
    }

    private fun showMissingPayment() {
        MultilineMissingPaymentBottomSheetFragment().apply { checkoutType = CheckoutType.NONE }
            .show(childFragmentManager, "")
    }

    /**
     * Sends the tracking event for the outcome; if no request is selected by then, nothing is
     * sent.
     */
    private fun resolved(model: FamilyViewModel, resolution: EventPropertyValue) {
        val request = model.selectedRequest.value ?: return
        MultiLineTrackingManager.resolvePurchaseRequest(
            request.productId, MintHelper.getMultilineCreateAddOnTrackingName(request), request.nickName, null, resolution
        )
    }

    /**
     * A null checkout leaves the rows unchanged. Prices are in cents, and the item cost fills both
     * the item row and the subtotal row. With no credit card, the fee and tax rows show zero and
     * the total falls back to the item cost. For example, itemCost 1500 with no card gives 1500
     * for both subtotal and total.
     */
    private fun bindCheckout(checkout: CheckoutResult?) {
        checkout ?: return
        val card = checkout.creditCard
        binding.orderSummaryOverviewStarterKitValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.itemCost ?: 0)
        binding.orderSummaryOverviewSubtotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.itemCost ?: 0)
        binding.orderSummaryOverviewRecoveryValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(card?.recoveryFee ?: 0)
        binding.orderSummaryOverviewTotalTaxValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(card?.tax ?: 0)
        binding.orderSummaryOverviewTotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(card?.total ?: checkout.itemCost ?: 0)
        taxesAdapter.setData(card?.taxesArray)
    }

    /**
     * The isAdded checks mean a repeated LOADING never shows the dialog twice, and a non-loading
     * status never dismisses a dialog that is not shown.
     */
    private fun showLoading(show: Boolean) {
        if (show && !loading.isAdded) loading.show(childFragmentManager, "")
        if (!show && loading.isAdded) loading.dismissAllowingStateLoss()
    }

    /**
     * Repeats the price load through the activity-scoped model; the observers attached in
     * onViewCreated display the result.
     */
    override fun reloadData() {
        ViewModelProvider(requireActivity())[FamilyViewModel::class.java].loadRequestPrice()
    }
}
