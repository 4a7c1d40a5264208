/*
 * Lets the user choose whether a selected data plan is paid in full or over time, then moves on to
 * confirmation. It works through an activity-scoped ManagePlanViewModel: observers fill the two
 * option subtitles from the non-contract and contract plan LiveData, and the nullable
 * is12MonthPayOverTimeSelected flag drives which card is highlighted and whether Continue is
 * enabled. Tapping a card only writes that flag, so all visual state follows from the observers.
 * Continue copies the matching plan into selectedPlan before navigating. The view binding exists
 * only between onCreateView and onDestroyView, and every view getter goes through getBinding.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentPlanPaymentOptionsBinding
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

class PlanPaymentOptionsFragment : MintBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold views after
     * they are destroyed; the getters below read it on each access instead of caching views.
     */
    private var binding: FragmentPlanPaymentOptionsBinding? = null
    private val backButton get() = getBinding().backButton
    private val continueButton get() = getBinding().continueButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlanPaymentOptionsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the selectedPlan written on Continue stays on the same
        // instance after this fragment navigates away.
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]

        val transition = LayoutTransition()
        // The CHANGING type animates size changes inside the scroll view, such as the family plan
        // header switching between VISIBLE and GONE.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        getBinding().scrollView.layoutTransition = transition

        // Clearing the list before repopulating means the observer registered below first receives
        // null, which it skips, rather than a list left from earlier.
        managePlanViewModel.currentDisplayedPlans.value = null
        managePlanViewModel.populateCurrentDataOfferList()
        managePlanViewModel.currentDisplayedPlans.observe(viewLifecycleOwner) { plans ->
            if (plans == null) return@observe
        }
        // The whole update is skipped when the plan or its cost is missing, so the subtitle keeps
        // its previous text.
        managePlanViewModel.nonContractPlanForSelectedDataPlan.observe(viewLifecycleOwner) { result ->
            if (result == null || result.cost == null) return@observe
            // The acquisition amount is treated as cents; a missing amount is shown as zero.
            payInFullSubtitle.text = formatTotalCost(result.cost?.acquisitionAmount ?: 0.0)
        }
        managePlanViewModel.contractPlanForSelectedDataPlan.observe(viewLifecycleOwner) { it?.let {
            payOverTimeFamilyPlanHeader.visibility = if (it.contractDisplayName != null) View.VISIBLE else View.GONE
            payOverTimeSubtitle.text = formatMonthlyCost(it)
        }}
        // Three states: true highlights pay over time, false highlights pay in full, and null
        // clears both highlights and disables Continue.
        managePlanViewModel.is12MonthPayOverTimeSelected.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    selectPayOverTime()
                    continueButton.isEnabled = true
                }

                false -> {
                    selectPayInFull()
                    continueButton.isEnabled = true
                }

                else -> {
                    unselectAllPayTerms()
                    continueButton.isEnabled = false
                }
            }
        }
        // Any value other than true, including null, keeps the loader showing and Continue hidden.
        managePlanViewModel.isPlanChangeLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                getBinding().loaderButton.visibility = View.GONE
                getBinding().continueButton.visibility = View.VISIBLE
            } else {
                getBinding().loaderButton.visibility = View.VISIBLE
                getBinding().continueButton.visibility = View.GONE
            }
        }
        backButton.setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
        }

        payInFullContainer.setUltraSafeOnClickListener {
            managePlanViewModel.is12MonthPayOverTimeSelected.value = false
        }
        payOverTimeContainer.setUltraSafeOnClickListener {
            managePlanViewModel.is12MonthPayOverTimeSelected.value = true
        }
        continueButton.setUltraSafeOnClickListener {
            // Continue is enabled only when the flag is non-null, so false here always means pay
            // in full. If the chosen plan LiveData has no value yet, selectedPlan becomes null.
            managePlanViewModel.selectedPlan.value = if (managePlanViewModel.is12MonthPayOverTimeSelected.value == true) managePlanViewModel.contractPlanForSelectedDataPlan.value else managePlanViewModel.nonContractPlanForSelectedDataPlan.value
            val action = PlanPaymentOptionsFragmentDirections.actionConfirmPlanOverTimeFragment()
            findNavController().navigateSafe(action)
        }
    }

    /**
     * Both cards get the unselected drawable; used when no payment term has been chosen.
     */
    private fun unselectAllPayTerms() {
        payOverTimeContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.plan_duration_terms_unselected_rounded_background, null)
        payInFullContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.plan_duration_terms_unselected_rounded_background, null)
    }
    
    private fun selectPayInFull() {
        payOverTimeContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.plan_duration_terms_unselected_rounded_background, null)
        payInFullContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.plan_duration_terms_selected_rounded_background, null)
    }

    private fun selectPayOverTime() {
        payOverTimeContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.plan_duration_terms_selected_rounded_background, null)
        payInFullContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.plan_duration_terms_unselected_rounded_background, null)
    }

    /**
     * Asks for the offer list again; the observer attached here has an empty body, so the
     * refreshed list changes nothing on screen.
     */
    override fun reloadData() {
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        managePlanViewModel.populateCurrentDataOfferList()
        managePlanViewModel.currentDisplayedPlans.observe(viewLifecycleOwner) { plans ->
        }
    }

    private val payInFullSubtitle get() = getBinding().payInFullSubtitle
    private val payOverTimeSubtitle get() = getBinding().payOverTimeSubtitle
    private val payOverTimeFamilyPlanHeader get() = getBinding().payOverTimeFamilyPlanHeader
    private val payInFullContainer get() = getBinding().payInFullContainer
    private val payOverTimeContainer get() = getBinding().payOverTimeContainer

    private fun formatTotalCost(totalCostInCents: Double): String {
        // Prefixes the result of MintHelper.centsToDollars with "$" and appends " total".
        return "$${MintHelper.centsToDollars(totalCostInCents)} total"
    }

    private fun formatMonthlyCost(contractPlan: PlanResult): String {
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        // A null cost from the view model is shown as zero dollars.
        val totalCostInCents = managePlanViewModel.getCostToUser(contractPlan)
        val totalCostInDollars = MintHelper.centsToDollars(totalCostInCents ?: 0.0, true)
        // A plan whose cost.per is 12 reads "every 12 months"; a missing cost or per value gives
        // "every 0 months".
        return "$${totalCostInDollars} every ${contractPlan.cost?.per ?: 0} months"
    }

    private fun getBinding(): FragmentPlanPaymentOptionsBinding {
        // Throws if a view getter runs before onCreateView or after onDestroyView, for example
        // from a callback that outlives the view.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

}
