/*
 * Lets the user choose between paying in full and paying over time for a plan, then stores the
 * matching plan as selectedPlan and navigates to the confirmation step. onViewCreated asks the
 * activity-scoped FamilyViewModel to populate the offer list. It then observes that view model's
 * LiveData to fill the two option cards, the term highlight and the loader, and wires the click
 * handlers. Taps never change the UI directly: they write is12MonthPayOverTimeSelected, and its
 * observer repaints the cards and enables Continue. All view access goes through binding, which is
 * valid only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentPlanPaymentOptionsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.family.FamilyViewModel

class FamilyPlanPaymentOptionsFragment : MintBaseFragment() {

    companion object {
        private fun FamilyPlanPaymentOptionsFragment.onDisplayedPlansChanged(
            viewModel: FamilyViewModel,
            displayedPlans: List<*>?,
        ) {
            displayedPlans?.run {
            }
        }

        private fun FamilyPlanPaymentOptionsFragment.updatePayInFullSubtitle(
            nonContractPlan: PlanResult?,
        ) {
            // A null plan or cost leaves the subtitle as it was. acquisitionAmount is treated as
            // cents by formatTotalCost.
            nonContractPlan?.cost?.let { cost ->
                payInFullSubtitle.text = formatTotalCost(cost.acquisitionAmount)
            }
        }

        private fun FamilyPlanPaymentOptionsFragment.updatePayOverTimeHeader(
            contractPlan: PlanResult?,
        ) {
            contractPlan?.let {
                // The header appears only when the contract plan has a contractDisplayName. A null
                // plan leaves both the header and the subtitle untouched.
                payOverTimeFamilyPlanHeader.visibility =
                    if (contractPlan.contractDisplayName != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                payOverTimeSubtitle.text = formatContractPlanPrice(contractPlan)
            }
        }

        /**
         * This has three states. True highlights pay over time and false highlights pay in full.
         * Null clears both highlights and disables Continue, so the user must pick a term before
         * going on.
         */
        private fun FamilyPlanPaymentOptionsFragment.updateTermSelection(is12MonthPayOverTime: Boolean?) {
            is12MonthPayOverTime?.let {
                if (it) {
                    selectPayOverTime()
                    continueButton.isEnabled = true
                } else {
                    selectPayInFull()
                    continueButton.isEnabled = true
                }
            } ?: run {
                clearTermSelection()
                continueButton.isEnabled = false
            }
        }

        /**
         * Only an explicit true shows Continue. False and null both show the loader in its place,
         * so the two are never visible together.
         */
        private fun FamilyPlanPaymentOptionsFragment.updateLoaderVisibility(isPlanLoaded: Boolean?) {
            with(binding) {
                if (isPlanLoaded == true) {
                    loaderButton.visibility = View.GONE
                    continueButton.visibility = View.VISIBLE
                } else {
                    loaderButton.visibility = View.VISIBLE
                    continueButton.visibility = View.GONE
                }
            }
        }

        private fun FamilyPlanPaymentOptionsFragment.handleBackButton() =
            backButton.setUltraSafeOnClickListener {
                findNavController().popBackStackSafe()
            }

        private fun FamilyPlanPaymentOptionsFragment.handlePayInFullSelection(
            viewModel: FamilyViewModel,
        ) = payInFullContainer.setUltraSafeOnClickListener {
            // Writing the value here, rather than restyling, lets the is12MonthPayOverTimeSelected
            // observer apply the highlight and enable Continue. Setting LiveData.value must happen
            // on the main thread, where click listeners run.
            viewModel.is12MonthPayOverTimeSelected().value = false
        }

        private fun FamilyPlanPaymentOptionsFragment.handlePayOverTimeSelection(
            viewModel: FamilyViewModel,
        ) = payOverTimeContainer.setUltraSafeOnClickListener {
            viewModel.is12MonthPayOverTimeSelected().value = true
        }

        private fun FamilyPlanPaymentOptionsFragment.handleContinueButton(
            viewModel: FamilyViewModel,
        ) =
            continueButton.setUltraSafeOnClickListener {
                // Any value other than true, including null, picks the non-contract plan. Continue
                // is disabled while the selection is null. The chosen plan is written to
                // selectedPlan before navigating.
                val selectedPlan =
                    if (viewModel.is12MonthPayOverTimeSelected().value == true) {
                        viewModel.contractPlanForSelectedDataPlan.value
                    } else {
                        viewModel.nonContractPlanForSelectedDataPlan.value
                    }
                viewModel.selectedPlan.value = selectedPlan
                val directions =
                    FamilyPlanPaymentOptionsFragmentDirections.actionConfirmPlanOverTimeFragment()
                findNavController().navigateSafe(directions)
            }

        private fun FamilyPlanPaymentOptionsFragment.onReloadedPlansChanged(
            viewModel: FamilyViewModel,
            reloadedPlans: List<*>?,
        ) {
        }
    }

    /**
     * This holds the binding only while a view exists. It is set in onCreateView and cleared in
     * onDestroyView so the fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: FragmentPlanPaymentOptionsBinding? = null

    private val reloadedPlansObserver = Observer<List<*>?> { reloadedPlans ->
        onReloadedPlansChanged(
            ViewModelProvider(requireActivity())[FamilyViewModel::class.java],
            reloadedPlans,
        )
    }

    /**
     * Each view accessor reads binding on every call, so using one outside the view lifetime
     * throws instead of returning a stale view.
     */
    private val backButton: AppCompatImageButton
        get() = binding.backButton

    private val payInFullContainer: ConstraintLayout
        get() = binding.payInFullContainer

    private val payInFullSubtitle: AppCompatTextView
        get() = binding.payInFullSubtitle

    private val payOverTimeContainer: ConstraintLayout
        get() = binding.payOverTimeContainer

    private val payOverTimeFamilyPlanHeader: AppCompatTextView
        get() = binding.payOverTimeFamilyPlanHeader

    private val payOverTimeSubtitle: AppCompatTextView
        get() = binding.payOverTimeSubtitle

    private val continueButton: AppCompatButton
        get() = binding.continueButton

    /**
     * The three background helpers each set both cards together, so exactly one card or none
     * carries the selected drawable.
     */
    private fun clearTermSelection() {
        payOverTimeContainer.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.plan_duration_terms_unselected_rounded_background,
                null,
            )
        payInFullContainer.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.plan_duration_terms_unselected_rounded_background,
                null,
            )
    }

    private fun selectPayInFull() {
        payOverTimeContainer.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.plan_duration_terms_unselected_rounded_background,
                null,
            )
        payInFullContainer.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.plan_duration_terms_selected_rounded_background,
                null,
            )
    }

    private fun selectPayOverTime() {
        payOverTimeContainer.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.plan_duration_terms_selected_rounded_background,
                null,
            )
        payInFullContainer.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.plan_duration_terms_unselected_rounded_background,
                null,
            )
    }

    /**
     * This fails fast with the errorBinding string when used before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragmentPlanPaymentOptionsBinding
        get() =
            _binding
                ?: error(getString(R.string.errorBinding))

    private fun formatTotalCost(amount: Double): String {
        return "$${MintHelper.centsToDollars(amount)} total"
    }

    /**
     * A missing cost to the user becomes 0.0 and a missing per becomes 0. With per = 12, the text
     * is "$", the formatted amount, then " every 12 months".
     */
    private fun formatContractPlanPrice(plan: PlanResult): String {
        val viewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val monthlyPrice: Double = viewModel.getCostToUser(plan) ?: 0.0
        val dollars: String = MintHelper.centsToDollars(monthlyPrice, true)
        return "$$dollars every ${plan.cost?.per ?: 0} months"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPlanPaymentOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Enabling CHANGING transitions animates layout changes within the scroll view instead of
        // letting them jump.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        binding.scrollView.layoutTransition = transition

        // Reset the current displayed plans
        viewModel.currentDisplayedPlans.value = null
        // Clearing the list first means the observer registered below does not start from a list
        // left by an earlier visit, unless populateCurrentDataOfferList has already set a new one.
        viewModel.populateCurrentDataOfferList()

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed, and a
        // recreated view does not add duplicate observers to the shared view model.
        viewModel.currentDisplayedPlans.observe(viewLifecycleOwner) { plans ->
            onDisplayedPlansChanged(viewModel, plans)
        }
        viewModel.nonContractPlanForSelectedDataPlan.observe(viewLifecycleOwner) { nonContractPlan ->
            updatePayInFullSubtitle(nonContractPlan)
        }
        viewModel.contractPlanForSelectedDataPlan.observe(viewLifecycleOwner) { contractPlan ->
            updatePayOverTimeHeader(contractPlan)
        }
        viewModel.is12MonthPayOverTimeSelected().observe(viewLifecycleOwner) {
            updateTermSelection(it)
        }
        viewModel.isPlanChangeLoaded().observe(viewLifecycleOwner) { isChangeLoaded ->
            updateLoaderVisibility(isChangeLoaded)
        }
        handleBackButton()
        handlePayInFullSelection(viewModel)
        handlePayOverTimeSelection(viewModel)
        handleContinueButton(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * This overrides MintBaseFragment's reloadData. It requests the offer list again and routes
     * currentDisplayedPlans through reloadedPlansObserver, which fetches the view model from the
     * activity each time a value arrives.
     */
    override fun reloadData() {
        val viewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

        viewModel.populateCurrentDataOfferList()

        viewModel.currentDisplayedPlans.observe(this, reloadedPlansObserver)
    }
}
