/*
 * Shows a confirmation screen that compares a family line's current plan with the plan chosen to
 * replace it, then submits the change. Activity-scoped FamilyViewModel live data drive the screen.
 * A selected line yields its current plan, each plan is bound into its own card, and two local
 * loaded flags together decide whether the loader or the continue button is visible. The
 * discount-loss type chooses a warning and, for some types, a modal that must be confirmed through
 * ManagePlanViewModel before the next plan is posted. The screen navigates forward only when the
 * processing status reaches SUCCESS.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.animation.LayoutTransition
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
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.DiscountLossType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

class FamilyConfirmPlanChangeOverTimeFragment : MintBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; all view access goes through getBinding.
     */
    private var binding: FragmentConfirmPlanChangeOverTimeBinding? = null
    /**
     * Non-null only for the grandfathered and promo discount losses; while it is set, continue
     * opens a modal instead of posting the plan.
     */
    private var discountLostModalType: InfoModalType? = null
    /**
     * This flag and currentPlanLoaded are each set once their card is bound, and
     * isPlanChangeLoaded becomes true only when both are true.
     */
    private var selectedPlanLoaded: Boolean = false
    private var currentPlanLoaded: Boolean = false
    /**
     * Filled from the current destination label in onViewCreated; a missing destination or label
     * becomes the text "null" through toString.
     */
    var originScreenName = ""

    /**
     * Each view property reads through getBinding, so touching one before onCreateView or after
     * onDestroyView throws.
     */
    val backButton: AppCompatImageButton
        get() = getBinding().backButton
    val continueButton: AppCompatButton
        get() = getBinding().continueButton
    val loaderButton: LinearLayout
        get() = getBinding().loaderButton
    val currentPlanHeader: AppCompatTextView
        get() = getBinding().currentPlanHeader
    val currentPlanFamilyHeader: AppCompatTextView
        get() = getBinding().currentPlanFamilyHeader
    val currentPlanPrice: AppCompatTextView
        get() = getBinding().currentPlanPrice
    val currentPlanMonthDataInfo: AppCompatTextView
        get() = getBinding().currentPlanMonthDataInfo
    val currentPlanTotal: AppCompatTextView
        get() = getBinding().currentPlanTotal
    val selectedPlanHeader: AppCompatTextView
        get() = getBinding().selectedPlanHeader
    val selectedPlanFamilyHeader: AppCompatTextView
        get() = getBinding().selectedPlanFamilyHeader
    val selectedTotalText: AppCompatTextView
        get() = getBinding().selectedTotalText
    val selectedPlanPrice: AppCompatTextView
        get() = getBinding().selectedPlanPrice
    val selectedPlanDetails: AppCompatTextView
        get() = getBinding().selectedPlanDetails

    private fun handleBackClick(clickedView: View) {
        findNavController().popBackStackSafe()
    }

    private fun handleContinueClick(familyViewModel: FamilyViewModel, clickedView: View) {
        // The modal path does not post the plan itself; the plan is posted later, when
        // continueWithPlanDiscountLoss becomes true.
        if (discountLostModalType != null) {
            showDiscountLostModal()
        } else {
            requestNextPlan(familyViewModel)
        }
    }

    private fun onDiscountLossContinueChanged(
        familyViewModel: FamilyViewModel,
        managePlanViewModel: ManagePlanViewModel,
        continueWithPlan: Boolean?,
    ) {
        // Only true acts; false or null leave the user on this screen with nothing posted.
        if (continueWithPlan == true) {
            requestNextPlan(familyViewModel)
            // Cleared after use, so the activity-scoped flag does not replay true to a later view.
            managePlanViewModel.continueWithPlanDiscountLoss.value = null
        }
    }

    override fun reloadData() {}

    private fun updateDiscountLossWarning(discountLoss: DiscountLossType?) {
        // Every branch assigns discountLostModalType, so a change of loss type never leaves the
        // modal from an earlier type in place.
        when (discountLoss) {
            DiscountLossType.PAY_OVER_TIME_PLAN -> {
                getBinding().discountLossWarningLayout.visibility = View.VISIBLE
                getBinding().discountLossWarningTitle.visibility = View.VISIBLE
                getBinding().discountLossWarningTitle.text =
                    resources.getString(R.string.confirm_plan_change_pay_over_time_plan_title)
                getBinding().discountLossWarningText.text =
                    resources.getString(R.string.confirm_plan_change_pay_over_time_plan_text)
                discountLostModalType = null
            }
            DiscountLossType.GRANDFATHERED_PLAN -> {
                getBinding().discountLossWarningLayout.visibility = View.VISIBLE
                getBinding().discountLossWarningTitle.visibility = View.VISIBLE
                getBinding().discountLossWarningTitle.text =
                    resources.getString(R.string.confirm_plan_change_grandfathered_plan_title)
                getBinding().discountLossWarningText.text =
                    resources.getString(R.string.confirm_plan_change_grandfathered_plan_text)
                discountLostModalType = InfoModalType.PLAN_DISCOUNT_LOST
            }
            DiscountLossType.PROMO_DISCOUNT_PLAN -> {
                getBinding().discountLossWarningLayout.visibility = View.VISIBLE
                getBinding().discountLossWarningTitle.visibility = View.VISIBLE
                getBinding().discountLossWarningTitle.text =
                    resources.getString(R.string.confirm_plan_change_discounted_plan_title)
                getBinding().discountLossWarningText.text =
                    resources.getString(R.string.confirm_plan_change_discounted_plan_text)
                discountLostModalType = InfoModalType.PLAN_PROMO_LOST
            }
            DiscountLossType.B12G12_DISCOUNT_PLAN -> {
                getBinding().discountLossWarningLayout.visibility = View.VISIBLE
                // This type shows only the body text, with the title hidden.
                getBinding().discountLossWarningTitle.visibility = View.GONE
                getBinding().discountLossWarningText.text =
                    resources.getString(R.string.confirm_plan_change_b12g12_plan_text)
                discountLostModalType = null
            }
            else -> {
                getBinding().discountLossWarningLayout.visibility = View.GONE
                discountLostModalType = null
            }
        }
    }

    /**
     * Builds the duration label from the first source that applies: the display name for internet
     * users, then the contract fields, then the cost period.
     */
    private fun getDurationOfPlan(it: PlanResult): StringBuffer {
        val durationOfPlan = StringBuffer()
        if (DataLayerManager.getInstance().isInternetUser.value == true && it.displayName != null) {
            return durationOfPlan.append(it.displayName)
        }
        if (it.contractDisplayName != null) {
            try {
                // The renewal count wins when it is non-null and non-zero, giving for example "12"
                // and then "12-MO". With a count of null or 0, only the digits of
                // contractDisplayName are kept, so "12 Months" also gives "12-MO".
                durationOfPlan.append(
                    if ((it.contractRenewalPeriodCount != null) && (it.contractRenewalPeriodCount != 0)) "${it.contractRenewalPeriodCount!!}" else it.contractDisplayName!!
                        .filter(
                            Char::isDigit
                        ),
                )
                durationOfPlan.append("-MO")
            } catch (e: Exception) {
                // Any exception above falls back to the cost period; cost must be non-null here or
                // this line throws too.
                durationOfPlan.append("${it.cost!!.per}-MO")
            }
            return durationOfPlan
        }
        // Without a contract name the period comes only from cost.per, so cost must be non-null.
        return durationOfPlan.append("${it.cost!!.per}-MO")
    }

    private fun getPlanDateHeader(
        labelText: String,
        headerDateText: String,
    ): SpannableStringBuilder {
        // The space is added after the label, so it sits inside the bold span that starts at
        // labelText.length.
        val headerText = SpannableStringBuilder("$labelText ")
        headerText.append(headerDateText)
        // The span runs from the added space to the end of the text. A 5-character label and a
        // 5-character date make 11 characters, so the span covers 5 to 11 and leaves the label
        // regular.
        headerText.setSpan(
            StyleSpan(Typeface.BOLD),
            labelText.length,
            labelText.length + headerDateText.length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return headerText
    }

    private fun getBinding(): FragmentConfirmPlanChangeOverTimeBinding {
        // Throws IllegalStateException with the errorBinding message when no view binding exists.
        return checkNotNull(binding) {
            getString(R.string.errorBinding)
        }
    }

    /**
     * Uses the same extrabold font for the expanded and collapsed titles, so the title keeps its
     * typeface while the toolbar collapses.
     */
    private fun configureCollapsingToolbar() {
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold),
        )
        getBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold),
        )
    }

    private fun onSelectedLineChanged(
        familyViewModel: FamilyViewModel,
        selectedLine: FamilyLine?,
    ) {
        // Writing currentPlanForLine triggers the currentPlanForLine observer, which binds the
        // current-plan card. The selected line therefore drives both the headers and the current
        // plan.
        if (selectedLine != null) {
            familyViewModel.currentPlanForLine.value =
                familyViewModel.findCurrentPlanForLine(selectedLine)
            bindLineHeaders(selectedLine)
        }
    }

    private fun onCurrentPlanChanged(
        familyViewModel: FamilyViewModel,
        currentPlan: PlanResult?,
    ) {
        if (currentPlan != null) {
            bindCurrentPlan(currentPlan, familyViewModel)
            currentPlanLoaded = true
            // postValue delivers later on the main thread; the value is true only after both cards
            // have been bound at least once.
            familyViewModel.isPlanChangeLoaded.postValue(selectedPlanLoaded && currentPlanLoaded)
        }
    }

    private fun onSelectedPlanChanged(
        familyViewModel: FamilyViewModel,
        selectedPlan: PlanResult?,
    ) {
        if (selectedPlan != null) {
            bindSelectedPlan(selectedPlan, familyViewModel)
            selectedPlanLoaded = true
            familyViewModel.isPlanChangeLoaded.postValue(selectedPlanLoaded && currentPlanLoaded)
            // The discount-loss check runs only once a line is selected, and it is repeated each
            // time a new selected plan arrives.
            if (familyViewModel.selectedFamilyLine.value != null) {
                familyViewModel.checkIfPossibleDiscountLoss(familyViewModel.selectedFamilyLine.value)
            }
        }
    }

    private fun onDiscountLossTypeChanged(discountLossType: DiscountLossType?) {
        updateDiscountLossWarning(discountLossType)
    }

    private fun updateLoaderVisibility(planLoaded: Boolean?) {
        // Null counts as loaded, so only an explicit false hides the continue button behind the
        // loader.
        if (planLoaded == false) {
            loaderButton.visibility = View.VISIBLE
            continueButton.visibility = View.GONE
        } else {
            loaderButton.visibility = View.GONE
            continueButton.visibility = View.VISIBLE
        }
    }

    private fun onProcessingStatusChanged(
        familyViewModel: FamilyViewModel,
        status: LoadingStatus?,
    ) {
        when (status) {
            // Switches the continue button back to the loader while the next plan is being posted.
            LoadingStatus.LOADING -> {
                familyViewModel.isPlanChangeLoaded.value = false
            }
            LoadingStatus.SUCCESS -> {
                familyViewModel.isPlanChangeLoaded.value = true
                // Navigation happens only on SUCCESS; the flag is set first so the continue button
                // is visible again if the user returns.
                findNavController().navigateSafe(
                    FamilyConfirmPlanChangeOverTimeFragmentDirections.actionConfirmPlanChange(),
                )
            }
            else -> {
                // Any other status, null included, restores the continue button so the user can
                // retry.
                familyViewModel.isPlanChangeLoaded.value = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentConfirmPlanChangeOverTimeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so their values are shared with the screens
        // around this one and outlast this view.
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val managePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        originScreenName = findNavController().currentDestination?.label.toString()
        // Animates size changes inside the scroll view, such as the warning block appearing or
        // hiding.
        val changeTransition =
            LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
        getBinding().scrollView.layoutTransition = changeTransition

        // Reset before the observers are registered, so the loader shows until both plan cards
        // bind again.
        familyViewModel.isPlanChangeLoaded.value = false

        configureCollapsingToolbar()

        // Binding Observers
        familyViewModel.selectedFamilyLine.observe(
            viewLifecycleOwner,
        ) { selectedLine -> onSelectedLineChanged(familyViewModel, selectedLine) }

        familyViewModel.currentPlanForLine.observe(
            viewLifecycleOwner,
        ) { currentPlan -> onCurrentPlanChanged(familyViewModel, currentPlan) }

        familyViewModel.selectedPlan.observe(
            viewLifecycleOwner,
        ) { selectedPlan -> onSelectedPlanChanged(familyViewModel, selectedPlan) }

        familyViewModel.planChangeDiscountLostType.observe(
            viewLifecycleOwner,
        ) { discountLossType -> onDiscountLossTypeChanged(discountLossType) }

        familyViewModel.isPlanChangeLoaded.observe(
            viewLifecycleOwner,
        ) { planLoaded -> updateLoaderVisibility(planLoaded) }

        familyViewModel.processingNextPlan.observe(
            viewLifecycleOwner,
        ) { status -> onProcessingStatusChanged(familyViewModel, status) }

        backButton.setUltraSafeOnClickListener { view -> handleBackClick(view) }

        continueButton.setUltraSafeOnClickListener { view -> handleContinueClick(familyViewModel, view) }

        // This observer is tied to viewLifecycleOwner, so it is removed in onDestroyView.
        managePlanViewModel.continueWithPlanDiscountLoss.observe(
            viewLifecycleOwner,
        ) { continueWithPlan ->
            onDiscountLossContinueChanged(
                familyViewModel,
                managePlanViewModel,
                continueWithPlan,
            )
        }
    }

    /**
     * The result comes back through processingNextPlan, which toggles the loader and navigates on
     * success.
     */
    fun requestNextPlan(planViewModel: FamilyViewModel) {
        planViewModel.postNextPlan()
    }

    fun showDiscountLostModal() {
        InfoModalFragment().apply {
            // Called only when a type is set; the fallback keeps the modal valid if it is ever
            // shown without one.
            setModalType(discountLostModalType ?: InfoModalType.PLAN_DISCOUNT_LOST)
            show(this@FamilyConfirmPlanChangeOverTimeFragment.childFragmentManager, "")
        }
    }

    fun bindLineHeaders(selectedLine: FamilyLine) {
        // Both headers use the contract's dueARDate, so the current plan's end and the new plan's
        // start show the same formatted date.
        val newCurrentPlanEndDate =
            MintHelper.formatPlanSpecificDateTime(selectedLine.contract?.dueARDate)
        val newPlanStartDate =
            MintHelper.formatPlanSpecificDateTime(selectedLine.contract?.dueARDate)
        val currentPlanHeaderString =
            if (selectedLine.nickName != null) "${selectedLine.nickName}'s Plan Ends: " else "Secondary's Plan Ends: "
        currentPlanHeader.text = getPlanDateHeader(currentPlanHeaderString, newCurrentPlanEndDate)
        selectedPlanHeader.text =
            getPlanDateHeader(
                resources.getString(R.string.confirm_plan_change_plan_begins_text),
                newPlanStartDate,
            )
    }

    fun bindSelectedPlan(
        selectedPlan: PlanResult,
        planViewModel: FamilyViewModel,
    ) {
        // Set price
        if (selectedPlan.cost != null) {
            val selectedPlanTotal = planViewModel.getCostToUser(selectedPlan)
            selectedPlanPrice.text = MintHelper.centsToDollarsWithSign(selectedPlanTotal ?: 0.0, true)
        }

        // Set plan details
        val dataCap =
            when {
                // The combined check comes first, so an unlimited plan with isUnnecessary gets its
                // own label instead of "UNLTD".
                selectedPlan.data?.unlimitedLTE == true && selectedPlan.isUnnecessary == true -> "UNESSRY"

                selectedPlan.data?.unlimitedLTE == true -> "UNLTD"
                else -> "${MintHelper.mbsToGbs(selectedPlan.data!!.capLTE)}GB"
            }
        val durationOfPlan = getDurationOfPlan(selectedPlan)
        selectedPlanDetails.text = "$durationOfPlan | $dataCap"
        // The contract header shows only for contract plans, and the total label below follows the
        // same test.
        selectedPlanFamilyHeader.visibility =
            if (selectedPlan.contractDisplayName != null) View.VISIBLE else View.GONE
        selectedTotalText.text =
            resources.getString(
                if (selectedPlan.contractDisplayName != null) {
                    R.string.confirm_plan_contract_total_text
                } else {
                    R.string.confirm_plan_change_due_at_renewal
                },
            )
    }

    /**
     * Mirrors bindSelectedPlan, but the price comes from the view model's currentCostToUser rather
     * than from this plan. The plan's cost only decides whether the price is written at all.
     */
    fun bindCurrentPlan(
        currentPlan: PlanResult,
        planViewModel: FamilyViewModel,
    ) {
        // Set price
        if (currentPlan.cost != null) {
            currentPlanPrice.text =
                MintHelper.centsToDollarsWithSign(planViewModel.currentCostToUser ?: 0.0, true)
        }

        // Set plan details
        val dataCap =
            when {
                currentPlan.data?.unlimitedLTE == true && currentPlan.isUnnecessary == true -> "UNESSRY"

                currentPlan.data?.unlimitedLTE == true -> "UNLTD"
                else -> "${MintHelper.mbsToGbs(currentPlan.data!!.capLTE)}GB"
            }
        val durationOfPlan = getDurationOfPlan(currentPlan)
        currentPlanMonthDataInfo.text = "$durationOfPlan | $dataCap"
        currentPlanFamilyHeader.visibility =
            if (currentPlan.contractDisplayName != null) View.VISIBLE else View.GONE
        // Contract plans share the contract total label with the selected card, while other plans
        // use the plain total label.
        currentPlanTotal.text =
            resources.getString(
                if (currentPlan.contractDisplayName != null) {
                    R.string.confirm_plan_contract_total_text
                } else {
                    R.string.total
                },
            )
    }
}
