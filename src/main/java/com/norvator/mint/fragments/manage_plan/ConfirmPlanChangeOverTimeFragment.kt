/*
 * Shows a confirmation screen that compares the user's current plan with the selected plan before
 * a plan change is committed. It observes an activity-scoped ManagePlanViewModel: the header,
 * current plan, selected plan and discount-loss observers fill the two columns and the warning
 * box, and the load flag swaps a loader for the Continue button. Continue either opens an info
 * modal, when the discount-loss type set a modal type, or commits the change. Committing sets the
 * next plan, sends tracking, clears the confirmation flag and navigates to the plan screen.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentConfirmPlanChangeOverTimeBinding
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.PlanEventTracker
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.DiscountLossType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.MyPlanModel

/**
 * The click handlers take a View they never read, which this suppression covers.
 */
@Suppress("UNUSED_PARAMETER")
class ConfirmPlanChangeOverTimeFragment : MintBaseFragment() {
    private var _binding: FragmentConfirmPlanChangeOverTimeBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws IllegalStateException.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    /**
     * Overwritten in onViewCreated with the current destination label and passed to the
     * plan-change tracking event.
     */
    private var originScreenName: String = ""

    override fun reloadData() {
    }

    /**
     * These view getters go through binding, so they throw as well if used after the view is
     * destroyed.
     */
    val backButton: AppCompatImageButton
        get() = binding.backButton

    val continueButton: AppCompatButton
        get() = binding.continueButton

    val loaderButton: LinearLayout
        get() = binding.loaderButton

    val currentPlanHeader: AppCompatTextView
        get() = binding.currentPlanHeader

    val selectedPlanHeader: AppCompatTextView
        get() = binding.selectedPlanHeader

    val currentPlanMonthDataInfo: AppCompatTextView
        get() = binding.currentPlanMonthDataInfo

    val currentPlanFamilyHeader: AppCompatTextView
        get() = binding.currentPlanFamilyHeader

    val currentPlanPrice: AppCompatTextView
        get() = binding.currentPlanPrice

    val currentPlanTotal: AppCompatTextView
        get() = binding.currentPlanTotal

    val selectedPlanDetails: AppCompatTextView
        get() = binding.selectedPlanDetails

    val selectedPlanFamilyHeader: AppCompatTextView
        get() = binding.selectedPlanFamilyHeader

    val selectedPlanPrice: AppCompatTextView
        get() = binding.selectedPlanPrice

    val selectedTotalText: AppCompatTextView
        get() = binding.selectedTotalText

    /**
     * Both flags become true once their observer receives a non-null plan, and their AND is posted
     * as the load state. They are fields of the fragment, so onDestroyView does not reset them.
     */
    private var selectedPlanLoaded: Boolean = false
    private var currentPlanLoaded: Boolean = false
    /**
     * Non-null only after a grandfathered or promo discount loss; onContinueClicked reads it to
     * decide whether to show the modal.
     */
    private var discountLossModalType: InfoModalType? = null

    fun setOriginScreenName(name: String) {
        originScreenName = name
    }

    fun getOriginScreenName() : String {
        return originScreenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConfirmPlanChangeOverTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this screen shares plan state with any other screen that uses
        // the same activity's ViewModel.
        val planViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        // If the destination has no label, the safe call yields null and toString() stores the
        // text "null".
        originScreenName  = findNavController().currentDestination?.label.toString()

        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        binding.scrollView.layoutTransition = transition
        // Resets the load state synchronously before the observers are attached, so the loader
        // shows until both plan observers post true.
        planViewModel.isPlanChangeLoaded().value = false

        applyToolbarFonts()
        subscribeToPlanHeaderData(planViewModel)
        subscribeToCurrentPlanData(planViewModel)
        subscribeToSelectedPlanData(planViewModel)
        subscribeToDiscountLossTypeData(planViewModel)
        subscribeToPlanChangeLoadedData(planViewModel)

        backButton.setUltraSafeOnClickListener { onBackClicked(it) }
        continueButton.setUltraSafeOnClickListener { onContinueClicked(planViewModel, it) }

        // If the flag is already true when observed, the change continues straight away;
        // continueWithPlanChange resets it to null so the observer does not fire twice.
        subscribeToContinueWithPlanDiscountLossData(planViewModel)
    }

    private fun applyToolbarFonts() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        binding.collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

    private fun subscribeToPlanHeaderData(planViewModel: ManagePlanViewModel) {
        planViewModel.headerObject.observe(viewLifecycleOwner) { headerModel ->
            if (headerModel != null) {
                setDateUI(headerModel)
            }
        }
    }

    private fun subscribeToCurrentPlanData(planViewModel: ManagePlanViewModel) {
        planViewModel.currentPlan.observe(viewLifecycleOwner) { currentPlan ->
            if (currentPlan != null) {
                setCurrentPlanUI(currentPlan, planViewModel)
                currentPlanLoaded = true
                // The AND means the button appears only after both plans have arrived, whichever
                // order they come in.
                planViewModel.isPlanChangeLoaded().postValue(selectedPlanLoaded && currentPlanLoaded)
            }
        }
    }

    private fun subscribeToSelectedPlanData(planViewModel: ManagePlanViewModel) {
        planViewModel.selectedPlan.observe(viewLifecycleOwner) { selectedPlan ->
            if (selectedPlan != null) {
                setNextPlanUI(selectedPlan, planViewModel)
                // Called on every non-null selected plan, before the selected flag is set.
                planViewModel.checkIfPossibleDiscountLoss()
                selectedPlanLoaded = true
                planViewModel.isPlanChangeLoaded().postValue(selectedPlanLoaded && currentPlanLoaded)
            }
        }
    }

    private fun subscribeToDiscountLossTypeData(planViewModel: ManagePlanViewModel) {
        planViewModel.planChangeDiscountLostType.observe(viewLifecycleOwner) { discountLossType ->
            updateDiscountLossWarning(discountLossType)
        }
    }

    private fun subscribeToPlanChangeLoadedData(planViewModel: ManagePlanViewModel) {
        planViewModel.isPlanChangeLoaded().observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded == false) {
                loaderButton.visibility = View.VISIBLE
                continueButton.visibility = View.GONE
            } else {
                loaderButton.visibility = View.GONE
                continueButton.visibility = View.VISIBLE
            }
        }
    }

    private fun subscribeToContinueWithPlanDiscountLossData(planViewModel: ManagePlanViewModel) {
        planViewModel.continueWithPlanDiscountLoss.observe(viewLifecycleOwner) { continueWithDiscountLoss ->
            if (continueWithDiscountLoss == true) {
                continueWithPlanChange(planViewModel)
            }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStackSafe()
    }

    // A pending discount loss is confirmed through the info modal before the plan changes
    private fun onContinueClicked(planViewModel: ManagePlanViewModel, view: View) {
        // showPlanDiscountLostInfoModel returns Unit, which is non-null, so the elvis branch runs
        // only when no modal type is set.
        discountLossModalType?.let { showPlanDiscountLostInfoModel(it) } ?: kotlin.run { continueWithPlanChange(planViewModel) }
    }

    fun showPlanDiscountLostInfoModel(modalType: InfoModalType) {
        val warningBottomSheet = InfoModalFragment()
        warningBottomSheet.setModalType(modalType)
        warningBottomSheet.show(childFragmentManager, "")
    }

    /**
     * The order matters: the next plan is set first, tracking then reads the view model, and
     * navigation comes last, after the flag is cleared.
     */
    fun continueWithPlanChange(managePlanViewModel: ManagePlanViewModel) {
        managePlanViewModel.setNextPlan()
        trackPlanChange(managePlanViewModel)

        // Only a true flag is reset to null; a false value is left as it is.
        managePlanViewModel.continueWithPlanDiscountLoss.value?.let {
            if (it) {
                managePlanViewModel.continueWithPlanDiscountLoss.value = null
            }
        }

        findNavController()
            .navigateSafe(ConfirmPlanChangeOverTimeFragmentDirections.actionMyPlanFragment())
    }

    /**
     * Builds the duration label. Internet users with a displayName get that name as it is.
     * Contract plans use the renewal period count, or the digits of the contract name when the
     * count is null or 0. Other plans use cost.per. The last two get a "-MO" suffix. For example,
     * count 0 and contract name "12 Month" give "12-MO", and count 6 gives "6-MO".
     */
    fun getDurationOfPlan(plan: PlanResult): StringBuffer {
        val finalDurationOfPlan = StringBuffer()
        var monthsNumber = ""

        if (DataLayerManager.instance.isInternetUser.value == true && plan.displayName != null) {
            // This early return skips the "-MO" suffix.
            return finalDurationOfPlan.append(plan.displayName)
        }

        plan.contractDisplayName?.let { contractDisplayName ->
            try {
                // Month count comes from the renewal period, else from the digits of the contract name
                monthsNumber = plan.contractRenewalPeriodCount?.takeIf {
                    it != 0
                }?.toString() ?: contractDisplayName.filter {
                    it.isDigit()
                }

                finalDurationOfPlan.append(monthsNumber).append("-MO")
            }catch (e: Exception) {
                val cost = plan.cost
                finalDurationOfPlan
                    .append(cost!!.per.toString())
                    .append("-MO")
            }
        } ?: run {
            val cost = plan.cost
            finalDurationOfPlan
                .append(cost!!.per.toString()).append("-MO")
        }

        return finalDurationOfPlan
    }

    @SuppressLint("SetTextI18n")
    fun setNextPlanUI(selectedPlan: PlanResult, managePlanViewModel: ManagePlanViewModel) {
        selectedPlan.cost?.run {
            // The price is written only when cost is non-null. The amount comes from getCostToUser
            // for the selected plan, with 0.0 used when it returns null.
            selectedPlanPrice.text = MintHelper.centsToDollarsWithSign(managePlanViewModel.getCostToUser(selectedPlan) ?: 0.0, true)
        }

        // Unlimited plans flagged isUnnecessary show "UNESSRY", and other unlimited plans show
        // "UNLTD". Otherwise capLTE is converted with mbsToGbs and suffixed with "GB". A null data
        // object reaches the else branch, where data!! throws.
        val planData = when {
            selectedPlan.data?.unlimitedLTE == true && selectedPlan.isUnnecessary == true -> "UNESSRY"
            selectedPlan.data?.unlimitedLTE == true -> "UNLTD"
            else -> MintHelper.mbsToGbs(selectedPlan.data!!.capLTE) + "GB"
        }

        val durationOfPlan = getDurationOfPlan(selectedPlan)
        // For example, "12-MO | UNLTD".
        selectedPlanDetails.text = "$durationOfPlan | $planData"
        // Contract plans show the family header and the contract-total label; other plans show the
        // due-at-renewal text instead.
        selectedPlanFamilyHeader.visibility = if (selectedPlan.contractDisplayName != null) View.VISIBLE else View.GONE
        selectedTotalText.text = if (selectedPlan.contractDisplayName != null) resources.getString(R.string.confirm_plan_contract_total_text) else resources.getString(R.string.confirm_plan_change_due_at_renewal)
    }

    @SuppressLint("SetTextI18n")
    fun setCurrentPlanUI(currentPlan: PlanResult, managePlanViewModel: ManagePlanViewModel) {
        // Same layout as the selected plan, but the price comes from getCurrentCostToUser and the
        // non-contract label is the plain total string.
        currentPlan.cost?.run {
            currentPlanPrice.text = MintHelper.centsToDollarsWithSign(managePlanViewModel.getCurrentCostToUser() ?: 0.0, true)
        }

        val planData = when {
            currentPlan.data?.unlimitedLTE == true && currentPlan.isUnnecessary == true -> "UNESSRY"
            currentPlan.data?.unlimitedLTE == true -> "UNLTD"
            else -> MintHelper.mbsToGbs(currentPlan.data!!.capLTE) + "GB"
        }

        val durationOfPlan = getDurationOfPlan( currentPlan)
        currentPlanMonthDataInfo.text = "$durationOfPlan | $planData"

        currentPlanFamilyHeader.visibility = if (currentPlan.contractDisplayName != null) View.VISIBLE else View.GONE
        currentPlanTotal.text = if (currentPlan.contractDisplayName != null) resources.getString(R.string.confirm_plan_contract_total_text) else resources.getString(R.string.total)
    }

    /**
     * Both pair entries are formatted from the same timestamp, so the current plan's end date and
     * the new plan's start date always match. isContractPlan reads currentPlan at the time the
     * header arrives, so a current plan that has not loaded yet counts as non-contract.
     */
    fun setDateUI(planModel: MyPlanModel) {
        val planViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val isContractPlan =  planViewModel.currentPlan.value?.contractDisplayName != null
        val currentPlanDate =  if (planModel.currentPlanExpirationDate.isNotBlank() && !isContractPlan) {
            val planExpiration = MintHelper.formatPlanSpecificDateTime(planModel.planExpiration)
            val newPlanDate = MintHelper.formatPlanSpecificDateTime(planModel.planExpiration)
            planExpiration to newPlanDate
        } else {
            // Used for contract plans or when the expiration text is blank. The autoRenewDate is
            // divided by 1000 before formatting, and the !! throws if the plan summary, account,
            // plan or date is missing.
            val date = (planViewModel.getPlanSummary().value?.account?.plan?.autoRenewDate!! / 1000)
            val planExpiration = MintHelper.formatPlanSpecificDateTime(date)
            val newPlanDate = MintHelper.formatPlanSpecificDateTime(date)

            planExpiration to newPlanDate
        }

        currentPlanHeader.text = getPlanDateHeader(resources.getString(R.string.confirm_plan_change_plan_ends_text), currentPlanDate.first)
        selectedPlanHeader.text =  getPlanDateHeader(resources.getString(R.string.confirm_plan_change_plan_begins_text), currentPlanDate.second)
    }

    /**
     * The bold span starts at the header's length and runs to the end of the text, covering the
     * joining space and the date. For example, a 9-character header and a 5-character date give 15
     * characters, with characters 9 to 15 in bold. SPAN_INCLUSIVE_INCLUSIVE also bolds text
     * inserted at either edge.
     */
    fun getPlanDateHeader(headerString: String, date: String): SpannableStringBuilder {
        val finalHeader = SpannableStringBuilder("$headerString ")
        finalHeader.append(date)
        finalHeader.setSpan(
            StyleSpan(Typeface.BOLD), headerString.length, (headerString.length + date.length + 1),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return finalHeader
    }

    /**
     * Four loss types show the warning box, and only GRANDFATHERED_PLAN and PROMO_DISCOUNT_PLAN
     * set a modal type that gates Continue. Null or any other type hides the box and clears the
     * modal type. Each branch sets the title's visibility itself because B12G12 hides the title
     * and a later type must show it again.
     */
    private fun updateDiscountLossWarning(discountLossType: DiscountLossType?) {
        when (discountLossType) {
            DiscountLossType.GRANDFATHERED_PLAN -> {
               binding.discountLossWarningLayout.visibility = View.VISIBLE
               binding.discountLossWarningTitle.visibility = View.VISIBLE
               binding.discountLossWarningTitle.text = resources.getString(R.string.confirm_plan_change_grandfathered_plan_title)
               binding.discountLossWarningText.text = resources.getString(R.string.confirm_plan_change_grandfathered_plan_text)
               discountLossModalType = InfoModalType.PLAN_DISCOUNT_LOST
            }
            DiscountLossType.PROMO_DISCOUNT_PLAN -> {
                binding.discountLossWarningLayout.visibility = View.VISIBLE
                binding.discountLossWarningTitle.visibility = View.VISIBLE
                binding.discountLossWarningTitle.text = resources.getString(R.string.confirm_plan_change_discounted_plan_title)
                binding.discountLossWarningText.text = resources.getString(R.string.confirm_plan_change_discounted_plan_text)
                discountLossModalType = InfoModalType.PLAN_PROMO_LOST
            }
            DiscountLossType.PAY_OVER_TIME_PLAN -> {
                binding.discountLossWarningLayout.visibility = View.VISIBLE
                binding.discountLossWarningTitle.visibility = View.VISIBLE
                binding.discountLossWarningTitle.text = resources.getString(R.string.confirm_plan_change_pay_over_time_plan_title)
                binding.discountLossWarningText.text = resources.getString(R.string.confirm_plan_change_pay_over_time_plan_text)
                discountLossModalType = null
            }
            DiscountLossType.B12G12_DISCOUNT_PLAN -> {
                binding.discountLossWarningLayout.visibility = View.VISIBLE
                // The title text is left untouched here because the title is hidden.
                binding.discountLossWarningTitle.visibility = View.GONE
                binding.discountLossWarningText.text = resources.getString(R.string.confirm_plan_change_b12g12_plan_text)
                discountLossModalType = null
            }
            else -> {
                binding.discountLossWarningLayout.visibility = View.GONE
                discountLossModalType = null
            }
        }
    }

    /**
     * Reads the plan names and daysLeft from the view model after setNextPlan has already run.
     * AccountManagementTrackingManager is called for every user; the extra event is sent only for
     * internet users.
     */
    private fun trackPlanChange(planViewModel: ManagePlanViewModel) {
        val currentPlanName = planViewModel.currentPlan.value?.displayName
        val selectedPlanName = planViewModel.selectedPlan.value?.displayName
        val daysLeft = planViewModel.account.value?.plan?.daysLeft

        if (DataLayerManager.instance.isInternetUser.value == true) {
            // Arguments are the selected then current plan's cost.per with " Months", then
            // "immediate" or "next cycle", then the origin screen. A missing cost turns into the
            // text "null Months", because toString() on a null value gives "null".
            PlanEventTracker.getInstance().planChangedEvent((planViewModel.selectedPlan.value?.cost?.per).toString() +  " Months", ( planViewModel.currentPlan.value?.cost?.per).toString() +  " Months", if (planViewModel.isImmediatePlan()) "immediate" else "next cycle", originScreenName)
        }

        AccountManagementTrackingManager.setNextPlan(currentPlanName, selectedPlanName, daysLeft)
    }
}
