/*
 * Reads the trial plan and number already held by the activity-scoped ActivationViewModel and
 * fills the static labels. Two LiveData values then drive the page. checkoutPlan supplies the
 * priced card and enables Upgrade. processPurchaseStatus disables Upgrade while a purchase runs,
 * then either shows the refusal or moves on. loadCheckoutPlan is called only after both observers
 * are attached, and purchasePlan is called only from the button.
 */
package com.norvator.mint.fragments.activation.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentActivationPurchaseOverviewBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * The upgrade of a trial to the plan picked on the trial dashboard: the plan, its price with taxes and fees, and
 * Upgrade. A refused payment is shown here; once it went through, the account's password is next.
 */
class ActivationPurchaseOverviewFragment : ActivationBaseFragment() {

    private var binding: FragmentActivationPurchaseOverviewBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentActivationPurchaseOverviewBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = binding ?: return
        b.collapsingToolbarLayout.title = getString(R.string.activation_upgrade_title)
        b.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        val plan = model.selectedTrialPlan.value
        b.purchaseProductSubtitle.text = getString(R.string.activation_upgrade_plan)
        // A null plan or a null number gives an empty field.
        b.purchaseProductOverviewTitle.text = plan?.let { MintHelper.generateDisplayName(it) } ?: ""
        b.purchaseProductOverviewSubtitle.text = model.lightDashboardMsisdn.value?.let { MintHelper.formatPhoneNumber(it) } ?: ""
        b.purchasePaymentTitle.text = getString(R.string.activation_upgrade_summary)
        b.purchaseSummaryOverviewRecoveryTitle.text = getString(R.string.activation_upgrade_fees)
        b.purchaseSummaryOverviewTotalTaxTitle.text = getString(R.string.activation_upgrade_taxes)
        b.purchaseSummaryAutoRenewalOverviewText.text = getString(R.string.activation_auto_recharge_text)
        b.buttonContinue.text = getString(R.string.activation_upgrade_button)
        // Disabled until checkoutPlan delivers a card with prices, so Upgrade cannot be tapped
        // before any amount is shown.
        b.buttonContinue.isEnabled = false
        b.purchasePaymentOverviewSubtitle.visibility = View.GONE

        model.checkoutPlan.observe(viewLifecycleOwner) { checkout ->
            b.purchaseSummaryOverviewLoader.visibility = if (checkout == null) View.VISIBLE else View.GONE
            val card = checkout?.creditCard ?: return@observe
            // The four amounts go through centsToDollars with a literal dollar sign in front. A
            // null totalCost or total is passed as 0.0, while recoveryFee and tax are passed as
            // they are.
            b.purchaseSummaryOverviewPlanCostValue.text = "$" + MintHelper.centsToDollars(card.totalCost ?: 0.0)
            b.purchaseSummaryOverviewRecoveryValue.text = "$" + MintHelper.centsToDollars(card.recoveryFee)
            b.purchaseSummaryOverviewTotalTaxValue.text = "$" + MintHelper.centsToDollars(card.tax)
            b.purchaseSummaryOverviewTotalValue.text = "$" + MintHelper.centsToDollars(card.total ?: 0.0)
            b.buttonContinue.isEnabled = true
        }
        // A LOADING status from a purchase still in flight is kept, so the button stays disabled.
        // Any other leftover, such as SUCCESS or ERROR from an earlier visit, is reset so that
        // entering the screen neither navigates away nor shows the refusal again.
        if (model.processPurchaseStatus.value != LoadingStatus.LOADING) model.processPurchaseStatus.value = LoadingStatus.NOT_STARTED
        model.processPurchaseStatus.observe(viewLifecycleOwner) { status ->
            b.buttonContinue.isEnabled = status != LoadingStatus.LOADING && model.checkoutPlan.value != null
            when (status) {
                LoadingStatus.SUCCESS -> {
                    // Reset before navigating, so coming back here does not replay SUCCESS and
                    // jump to the password again.
                    model.processPurchaseStatus.value = LoadingStatus.NOT_STARTED
                    findNavController().navigateSafe(ActivationPurchaseOverviewFragmentDirections.actionPasswordActivationFragment())
                }
                LoadingStatus.ERROR -> {
                    b.purchasePaymentOverviewSubtitle.visibility = View.VISIBLE
                    // A null error gives an empty reason inside the formatted refusal text.
                    b.purchasePaymentOverviewSubtitle.text = getString(R.string.activation_upgrade_refused, model.error.value ?: "")
                    // Logged after the text is set, so the logged value is the formatted message.
                    logErrorViewed(b.purchasePaymentOverviewSubtitle.text)
                }
                else -> {}
            }
        }
        // Started only after both observers are attached, so neither the checkout nor the status
        // it leads to goes unobserved.
        model.loadCheckoutPlan()

        // Only starts the purchase. The outcome arrives through the processPurchaseStatus observer
        // above.
        b.buttonContinue.setUltraSafeOnClickListener { model.purchasePlan() }
        // Leaves through the nav back stack.
        b.purchaseProductCollapsedBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
