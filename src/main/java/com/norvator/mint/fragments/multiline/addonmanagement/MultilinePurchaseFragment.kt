/*
 * Confirms and pays for the add-on in FamilyViewModel.selectedAddOn for selectedFamilyLine,
 * reusing the plan purchase layout with the edit, renewal balance and alternative payment rows
 * hidden. DataLayerManager.getBilling supplies the saved card, and that card decides what Pay now
 * does: with none it shows a missing-payment sheet, and with one it calls postCheckoutBoltOn. The
 * summary is filled from checkoutBolton, and the button is enabled only while processLoadCheckout
 * is SUCCESS. processPostCheckout drives a loading dialog. On SUCCESS it resets itself, clears the
 * add-on and pops back to the member screen.
 */
package com.norvator.mint.fragments.multiline.addonmanagement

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
import com.norvator.mint.databinding.FragmentPlanPurchaseBinding
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.multiline.payment.MultilineMissingPaymentBottomSheetFragment
import com.norvator.mint.fragments.multiline.process.MultilinePaymentProcessBottomSheetDialogFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

/**
 * The primary line buys the add-on picked on MultilineAddTopUpFragment for the selected member:
 * its price for that line, the primary's payment method, and Pay now.
 */
class MultilinePurchaseFragment : FamilyBaseFragment() {

    private var _binding: FragmentPlanPurchaseBinding? = null
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))
    /**
     * A single dialog instance serves the whole fragment. The isAdded checks keep it from being
     * shown twice or dismissed when it is not showing.
     */
    private val loading = LoadingProgressFragment()
    /**
     * Null until getBilling answers, and also null when there is no payment method. Pay now reads
     * it at tap time, so a tap before the answer arrives shows the missing-payment sheet.
     */
    private var billing: BillingResult? = null
    /**
     * Set in onViewCreated before checkoutBolton is observed, and that observer is the only caller
     * of bindCheckout.
     */
    private lateinit var taxesAdapter: TaxesDataAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentPlanPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Reset so a SUCCESS or ERROR left from an earlier purchase does not pop the screen or
        // show the error sheet when observing starts.
        model.processPostCheckout.value = LoadingStatus.NOT_STARTED
        val line = model.selectedFamilyLine.value
        val addOn = model.selectedAddOn.value

        binding.collapsingToolbarLayout.title = "Confirm Purchase"
        binding.purchaseProductOverviewTitle.text = "Add-on for ${line?.nickName ?: "your family member"}"
        binding.purchaseProductOverviewSubtitle.text = addOn?.getProductName() ?: ""
        binding.purchaseProductOverviewEditImage.visibility = View.GONE
        binding.purchaseSummaryOverviewRenewalBalance.visibility = View.GONE
        binding.purchasePaymentWallet.visibility = View.GONE
        binding.purchasePaymentPayPal.visibility = View.GONE
        binding.purchasePaymentCard.visibility = View.GONE
        binding.buttonContinue.text = "Pay now"

        taxesAdapter = TaxesDataAdapter()
        binding.taxView.layoutManager = LinearLayoutManager(requireContext())
        binding.taxView.adapter = taxesAdapter

        // The callback may run after the view is gone. It stores the result first, then returns
        // without touching any views when _binding is null.
        DataLayerManager.getInstance().getBilling(true) { result ->
            billing = result
            val b = _binding ?: return@getBilling
            b.purchasePaymentOverviewLoader.visibility = View.GONE
            b.purchasePaymentCard.visibility = if (result == null) View.GONE else View.VISIBLE
            // For example, a null brand with lastFour 4242 shows "Card •••• 4242". A null result
            // shows "No payment method".
            b.purchasePaymentCardTitle.text = result?.let { "${it.brand ?: "Card"} •••• ${it.lastFour ?: ""}" }
                ?: "No payment method"
            // With no expiry the text is set to null, which leaves the field empty.
            b.purchasePaymentCardExpiration.text = result?.exp?.let { "Expires ${it.month}/${it.year}" }
        }

        model.processLoadCheckout.observe(viewLifecycleOwner) { status ->
            binding.purchaseSummaryOverviewLoader.visibility = if (status == LoadingStatus.LOADING) View.VISIBLE else View.GONE
            binding.purchaseSummaryOverview.visibility = if (status == LoadingStatus.SUCCESS) View.VISIBLE else View.GONE
            binding.buttonContinue.isEnabled = status == LoadingStatus.SUCCESS
        }
        model.checkoutBolton.observe(viewLifecycleOwner) { bindCheckout(it) }
        model.processPostCheckout.observe(viewLifecycleOwner) { status ->
            if (status == LoadingStatus.LOADING && !loading.isAdded) loading.show(childFragmentManager, "")
            // dismissAllowingStateLoss lets the dialog close even if the status changes after the
            // fragment's state is saved.
            if (status != LoadingStatus.LOADING && loading.isAdded) loading.dismissAllowingStateLoss()
            when (status) {
                LoadingStatus.SUCCESS -> {
                    // Resetting before navigating stops the activity-scoped SUCCESS from being
                    // handled again. Clearing selectedAddOn leaves no stale pick for a later
                    // purchase.
                    model.processPostCheckout.value = LoadingStatus.NOT_STARTED
                    model.selectedAddOn.value = null
                    if (!findNavController().popBackStackSafe(R.id.familyMemberFragment, false)) {
                        findNavController().popBackStackSafe()
                    }
                }
                LoadingStatus.ERROR -> MultilinePaymentProcessBottomSheetDialogFragment().show(childFragmentManager, "TAG")
                else -> {}
            }
        }

        binding.buttonContinue.setUltraSafeOnClickListener {
            if (billing == null) {
                MultilineMissingPaymentBottomSheetFragment().apply { checkoutType = CheckoutType.NONE }
                    .show(childFragmentManager, "")
            } else {
                model.postCheckoutBoltOn(null)
            }
        }
        binding.purchaseProductCollapsedBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    private fun bindCheckout(checkout: CheckoutResult?) {
        // A null checkout leaves the summary as it is.
        checkout ?: return
        val card = checkout.creditCard
        // Missing amounts are passed to the helper as 0.
        binding.purchaseSummaryOverviewPlanCostValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.itemCost ?: 0)
        binding.purchaseProductOverviewPrice.text = binding.purchaseSummaryOverviewPlanCostValue.text
        binding.purchaseSummaryOverviewRecoveryValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(card?.recoveryFee ?: 0)
        binding.purchaseSummaryOverviewTotalTaxValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(card?.tax ?: 0)
        // The total falls back from the card total to the item cost and then to 0.0, so a checkout
        // without card data shows the item cost as the total.
        val total = card?.total ?: checkout.itemCost ?: 0.0
        binding.purchaseSummaryOverviewTotalValue.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(total)
        binding.buttonContinue.text = "Pay Now • $" + MintHelper.centsToDollarsWithTwoDecimals(total)
        taxesAdapter.setData(card?.taxesArray)
    }

    override fun reloadData() {
        // Reloads the checkout. The result reaches the screen through the processLoadCheckout and
        // checkoutBolton observers.
        ViewModelProvider(requireActivity())[FamilyViewModel::class.java].loadCheckoutBoltOn()
    }
}
