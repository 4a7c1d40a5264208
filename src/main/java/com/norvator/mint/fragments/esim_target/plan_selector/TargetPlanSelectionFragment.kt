/*
 * Lets the user pick a trial plan in two linked ways: a horizontal, snapping pager of plan cards
 * and a row of data-size chips, each kept in step with the other. It also has a renewal-pricing
 * popup with four size buttons and a price table. The pager, the chips and the plan choice use the
 * activity-scoped OrderSimViewModel, so the chosen plan and the updatingSelectedPlan flag outlive
 * this screen. The popup uses a fragment-scoped TargetPlanViewModel. That view model must be
 * created in onViewCreated before observePlanBackgrounds and resetPlanSelection run, and every
 * view getter works only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.esim_target.plan_selector

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentTargetPlanSelectionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.ecomm.plan_selection.EcommDataSelectorAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.manage_plan.TargetPlanSelectorAdapter
import com.norvator.mint.fragments.orange.process.MarginItemDecoration
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.manage_plan.TargetPlanViewModel

class TargetPlanSelectionFragment : ActivationBaseFragment() {
    private var _binding: FragmentTargetPlanSelectionBinding? = null
    /**
     * Fails with the errorBinding message when read before onCreateView or after onDestroyView has
     * cleared _binding.
     */
    val binding get() = _binding ?: error(getString(R.string.errorBinding))
    override fun reloadData() = TODO("not implemented")
    /**
     * These lateinit fields are set in onViewCreated; reading one earlier throws, so callbacks
     * that use them must be wired after they are set.
     */
    lateinit var dataAdapter: TargetPlanSelectorAdapter
    lateinit var dataLayoutManager: LinearLayoutManager
    lateinit var valuesAdapter: EcommDataSelectorAdapter
    lateinit var valuesLayoutManager: LinearLayoutManager
    lateinit var targetPlanViewModel: TargetPlanViewModel

    /**
     * Each getter reads through binding on every call, so it throws once the view is destroyed
     * instead of holding a stale view.
     */
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = binding.collapsingToolbarLayout
    val currentPlanValueText: TextView get() = binding.currentPlanValueText
    val moBreakdownValue12M: TextView get() = binding.moBreakdownValue12M
    val moBreakdownValue3M: TextView get() = binding.moBreakdownValue3M
    val moBreakdownValue6M: TextView get() = binding.moBreakdownValue6M
    val moBreakdownValueCurrent: TextView get() = binding.moBreakdownValueCurrent
    val nextPlanValueTV: TextView get() = binding.nextPlanValueTV
    val planL: AppCompatButton get() = binding.planL
    val planM: AppCompatButton get() = binding.planM
    val planS: AppCompatButton get() = binding.planS
    val planU: AppCompatButton get() = binding.planU
    val popupContainer: ConstraintLayout get() = binding.popupContainer
    val renewalPricingButton: TextView get() = binding.renewalPricingButton
    val subtotalValue12M: TextView get() = binding.subtotalValue12M
    val subtotalValue3M: TextView get() = binding.subtotalValue3M
    val subtotalValue6M: TextView get() = binding.subtotalValue6M
    val subtotalValueCurrent: TextView get() = binding.subtotalValueCurrent
    val targetDataSelectionTable: RecyclerView get() = binding.targetDataSelectionTable
    val targetPlanSelectionBackButton: AppCompatImageButton get() = binding.targetPlanSelectionBackButton
    val targetPlanSelectionTable: RecyclerView get() = binding.targetPlanSelectionTable
    val targetRenewalExitButton: ImageView get() = binding.targetRenewalExitButton
    val taxFeeDisclosureText: TextView get() = binding.taxFeeDisclosureText

    /**
     * Stores the plan in the activity-scoped model so other screens can read it, then records
     * tracking events before it navigates.
     */
    private fun selectPlan(plan: PlanResult) {
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        model.selectedPlan = plan
        AccountManagementTrackingManager.ctaInteraction(
            EventPropertyValue.targetSelectPlanCTA,
            EventPropertyValue.targetSelectPlanDestination,
            EventPropertyValue.targetSelectPlanOrigin,
            EventPropertyValue.targetDistributor.value)
        AccountManagementTrackingManager.initiateTargetPurchase(plan)
        // The flag marks a return visit to change an existing plan: it is cleared first so a later
        // visit moves forward, and the user goes back to the calling screen instead of moving on
        // to location activation.
        if (model.updatingSelectedPlan) {
            model.updatingSelectedPlan = false
            findNavController().popBackStack()
        } else {
            findNavController().navigateSafe(
                TargetPlanSelectionFragmentDirections.actionLocationActivationFragment())
        }
    }

    /**
     * Maps a chip label to a plan and scrolls the pager to it. Labels that are neither "unlimited"
     * nor numeric are ignored.
     */
    fun selectData(data: String) {
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        val selectedData: Double? = when {
            // 0.0 is the unlimited marker across this file, matching the "UNLIMITED" label built
            // from a 0.0 data value; any letter case matches.
            data.equals("unlimited", ignoreCase = true) -> 0.0
            else -> data.toDoubleOrNull()
        }
        if (selectedData != null) {
            // Unlimited matches on unlimitedLTE; any other size is compared with capLTE after
            // multiplying by 1024, e.g. label "5" gives 5.0 and matches capLTE 5120.0.
            val plan = model.clearedTrialPlans.value?.find {
                when (selectedData) {
                    0.0 -> it?.data?.unlimitedLTE == true
                    else -> it?.data?.capLTE == (selectedData * 1024.0)
                }
            }
            val index = model.clearedTrialPlans.value?.indexOf(plan)
            // The chip highlight moves even when no plan matched; the pager scrolls only for a
            // non-negative index.
            valuesAdapter.setSelectedPlan(data)
            if (index != null && index >= 0) { targetPlanSelectionTable.smoothScrollToPosition(index) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Hides the keyboard and pans instead of resizing while this screen is shown.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as OrderSimActivity).setMainStatusBarColor()
        _binding = FragmentTargetPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    /**
     * Clearing the binding here lets the destroyed view be released; the getters above throw from
     * this point on.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
    /**
     * Reapplies the status bar colour on return, because going back may resume this fragment
     * without calling onCreateView again.
     */
    override fun onResume() {
        super.onResume()
        (activity as OrderSimActivity).setMainStatusBarColor()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        model.attach(this)
        // Must run before observePlanBackgrounds and resetPlanSelection, which both read this
        // lateinit field.
        targetPlanViewModel = ViewModelProvider(this).get(TargetPlanViewModel::class.java)
        
        targetPlanViewModel.fetchPlans()
        // Registers the background observers before resetPlanSelection posts values, so the first
        // posted drawables are applied.
        observePlanBackgrounds()
        // trialDataValues may still be empty at this point, so the selected data can start as null
        // until a size button is tapped.
        resetPlanSelection()
        // The popup starts hidden; the renewal pricing button swaps the toolbar out for the popup,
        // and the exit button swaps them back.
        popupContainer.visibility = View.GONE
        val message = SpannableStringBuilder("Addt\u2019l taxes, fees & restrictions apply. See terms at ")
        val link = SpannableString("carrier.example/plan-terms-and-conditions/")
        // Tapping the link text hands off to the activity to open the terms and conditions.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { (activity as OrderSimActivity).openTermsAndConditions() }
        }
        // Both spans cover the whole link text; EXCLUSIVE_EXCLUSIVE keeps text added at either
        // edge from taking on the link or its colour.
        link.setSpan(clickableSpan, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = requireContext().resources.getColor(R.color.text_medium_gray, null)
        val colorSpan = ForegroundColorSpan(color)
        link.setSpan(colorSpan, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        taxFeeDisclosureText.movementMethod = LinkMovementMethod.getInstance()
        taxFeeDisclosureText.text = message.append(link)
        renewalPricingButton.setOnClickListener { collapsingToolbarLayout.visibility = View.GONE; popupContainer.visibility = View.VISIBLE; }
        targetRenewalExitButton.setOnClickListener { collapsingToolbarLayout.visibility = View.VISIBLE; popupContainer.visibility = View.GONE; }
        model.getTargetPlans()
        // A fresh visit clears any earlier trial plan choice, while a visit to change the plan
        // keeps it.
        if(!model.updatingSelectedPlan) { model.selectedTrialPlan.value = null }
        // Snapping one card at a time makes the first visible position line up with the card in
        // view, which the scroll listener below depends on.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(targetPlanSelectionTable)
        dataLayoutManager = object : LinearLayoutManager(context) {}
        dataLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        valuesLayoutManager = object : LinearLayoutManager(context) {}
        valuesLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        val topPadding = resources.getDimensionPixelSize(R.dimen.plan_selection_data_selection_item_spacing)
        targetPlanSelectionTable.addItemDecoration(MarginItemDecoration(spaceSize = topPadding, isHorizontal = false))
        targetPlanSelectionTable.setLayoutManager(dataLayoutManager)
        // Tapping a plan card selects it at once and leaves this screen through selectPlan.
        dataAdapter = TargetPlanSelectorAdapter{ selectPlan(it) }
        targetPlanSelectionTable.setAdapter(dataAdapter)
        dataAdapter.notifyDataSetChanged()
        targetDataSelectionTable.setLayoutManager(valuesLayoutManager)
        // Tapping a chip goes through selectData, which scrolls the pager; the scroll listener
        // then updates the chip highlight, so the two stay in step.
        valuesAdapter = EcommDataSelectorAdapter{ selectData(it) }
        targetDataSelectionTable.setAdapter(valuesAdapter)
        valuesAdapter.notifyDataSetChanged()
        // Runs many times per scroll, reading the data value at the first visible position from
        // TargetPlanViewModel and turning it into a label with the same rules as the chips.
        targetPlanSelectionTable.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                view: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int) {
                val layoutManager = targetPlanSelectionTable.layoutManager as LinearLayoutManager
                val firstIndex = layoutManager.findFirstVisibleItemPosition()
                val plan = targetPlanViewModel.trialDataValues.value?.get(firstIndex)
                val plainName: String? = when {
                    plan == null -> null
                    plan == 0.0 -> "UNLIMITED"
                    else -> MintHelper.mbsToGbs(plan, false)
                }
                // Comparing first means the adapter is updated only when the visible plan's label
                // differs from the current highlight.
                if (plainName != valuesAdapter.selectedPlanId) valuesAdapter.setSelectedPlan(plainName)
            }
        })

        model.selectedTrialPlan.observe(viewLifecycleOwner) {
            if(it == null) return@observe
            it.id ?: return@observe
        }
        model.clearedTrialPlans.observe(viewLifecycleOwner) { plans ->
            if (plans != null) {
                // Null entries are dropped before the cards are bound.
                dataAdapter.setData(plans.filterNotNull().toTypedArray())
            }
        }
        targetPlanSelectionBackButton.setOnClickListener { findNavController().popBackStackSafe() }
        // Builds the chip labels and, only while no chip is selected yet, picks a default one.
        model.trialDataValues.observe(viewLifecycleOwner) {
            if(it == null) return@observe
            val plainNames = it.map { if(it == 0.0) "UNLIMITED" else MintHelper.mbsToGbs(it, false) }.toTypedArray()
            valuesAdapter.setData(plainNames)
            val promoDetails = LaunchDarklyManager.instance.targetB3G3Plans.value
            val defaultPlanId = promoDetails?.defaultPlan
            if(plainNames.isNotEmpty() && valuesAdapter.selectedPlanId == null) {
                // The default comes from the promotion's defaultPlan id, taken as a position in
                // clearedTrialPlans; with no id or no loaded plans defaultIndex is null.
                val defaultIndex = if(defaultPlanId == null) null 
                    else model.clearedTrialPlans.value?.find { plan ->
                        plan?.id == defaultPlanId
                    }.let { plan -> model.clearedTrialPlans.value?.indexOf(plan) }
                // An index outside the labels falls back to the first label, e.g. index 5 with
                // four labels throws and is caught; a default at index 2 selects the third label.
                val plan = if(defaultIndex == null) plainNames.first() else try {
                    plainNames[defaultIndex]
                } catch (e: Exception) { plainNames.first() }
                valuesAdapter.setSelectedPlan(plan)
                // Position 0 is where the pager already starts, so it scrolls only for an index of
                // 1 or more.
                if((defaultIndex ?: -1) >= 1) {
                    targetPlanSelectionTable.smoothScrollToPosition(defaultIndex!!)
                }
            }
        }
        // Sets the popup's two column headings once a data size has been selected.
        targetPlanViewModel.selectedTrialData.observe(viewLifecycleOwner) { data ->
            if(data != null) {
                currentPlanValueText.text = "What you'll pay now:"
                nextPlanValueTV.text = "What you'll pay if you renew:"
            }
        }
        // Fills the popup price table. Each plan lands in the column for its cost.per month count,
        // and any other count is skipped. Each plan must have both cost amounts, or the !! throws.
        targetPlanViewModel.clearedTrialPlans.observe(viewLifecycleOwner) { plans ->
            if (plans.isNullOrEmpty()) return@observe
            plans.forEach { plan ->
                val acquisitionAmount = plan?.cost?.acquisitionAmount!!
                var amount = plan.cost?.amount!!
                when (plan.cost?.per) {
                    3 -> {
                        // The current column uses acquisitionAmount, e.g. 4500 cents shows as the
                        // dollars for 1500 per month and 4500 in total.
                        moBreakdownValueCurrent.text = "$${MintHelper.centsToDollars(acquisitionAmount / 3)}/mo"
                        subtotalValueCurrent.text = "$${MintHelper.centsToDollars(acquisitionAmount)}"
                        val promoDetails = LaunchDarklyManager.instance.targetB3G3Plans.value
                        val total3MonthPrices = promoDetails?.total3MonthPrices
                        // A promotion price replaces the 3-month amount when a pair's first value
                        // is a prefix of capLTE as text, e.g. "5120" matches capLTE 5120.0.
                        if (!total3MonthPrices.isNullOrEmpty()) {
                            try {
                                val pricePair = total3MonthPrices.firstOrNull {
                                    plan.data?.capLTE.toString().startsWith(it.first)
                                }
                                pricePair?.second?.let { amount = it }
                            } catch (e: Exception) {
                                // Without a matching promotion price the regular amount is shown
                            }
                        }
                        // When no pair matches, or the lookup throws, the plan's regular amount is
                        // used here.
                        moBreakdownValue3M.text = "$${MintHelper.centsToDollars(amount / 3)}/mo"
                        subtotalValue3M.text = "$${MintHelper.centsToDollars(amount)}"
                    }
                    6 -> {
                        // Columns are overwritten per plan, so when several plans share a month
                        // count the last one in the list sets the text.
                        moBreakdownValue6M.text = "$${MintHelper.centsToDollars(amount / 6)}/mo"
                        subtotalValue6M.text = "$${MintHelper.centsToDollars(amount)}"
                    }
                    12 -> {
                        moBreakdownValue12M.text = "$${MintHelper.centsToDollars(amount / 12)}/mo"
                        subtotalValue12M.text = "$${MintHelper.centsToDollars(amount)}"
                    }
                }
            }
        }

        // Positions 0 to 3 map to the S, M, L and U buttons, and each one with a value is shown
        // with its label. Values past position 3 are ignored, and 0.0 is labelled "Unlimited".
        targetPlanViewModel.trialDataValues.observe(viewLifecycleOwner) { dataAmounts ->
            if (!dataAmounts.isNullOrEmpty()) {
                dataAmounts.forEachIndexed { index, data ->
                    val dataWording = if(data == 0.0) "Unlimited" else "${MintHelper.mbsToGbs(data)}GB"
                    when (index) {
                        3 -> planU.apply {
                            text = dataWording
                            visibility = View.VISIBLE
                        }
                        2 -> planL.apply {
                            text = dataWording
                            visibility = View.VISIBLE
                        }
                        1 -> planM.apply {
                            text = dataWording
                            visibility = View.VISIBLE
                        }
                        0 -> planS.apply {
                            text = dataWording
                            visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            }
        }
        // Each size button selects the data value at its position, or null if the list is shorter,
        // then highlights itself and resets the other three.
        planS.setOnClickListener{
            val defaultValue = targetPlanViewModel.trialDataValues.value
            val planResult = defaultValue?.getOrNull(0)
            targetPlanViewModel.setSelectedData(planResult)
            // postValue sends the drawable ids through the view model so the observers in
            // observePlanBackgrounds set the backgrounds on the main thread.
            targetPlanViewModel.planBackgroundS.postValue(R.drawable.target_oval)
            targetPlanViewModel.planBackgroundM.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundL.postValue(R.drawable.target_oval_blank)
            // The U button always uses the large drawable variants, selected or not.
            targetPlanViewModel.planBackgroundU.postValue(R.drawable.target_oval_blank_large)
            planS.setTextColor(resources.getColor(R.color.White, null))
            planM.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planL.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planU.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
        }
        planM.setOnClickListener{
            val defaultValue = targetPlanViewModel.trialDataValues.value
            val planResult = defaultValue?.getOrNull(1)
            targetPlanViewModel.setSelectedData(planResult)
            targetPlanViewModel.planBackgroundS.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundM.postValue(R.drawable.target_oval)
            targetPlanViewModel.planBackgroundL.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundU.postValue(R.drawable.target_oval_blank_large)
            planM.setTextColor(resources.getColor(R.color.White, null))
            planS.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planL.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planU.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
        }
        planL.setOnClickListener{
            val defaultValue = targetPlanViewModel.trialDataValues.value
            val planResult = defaultValue?.getOrNull(2)
            targetPlanViewModel.setSelectedData(planResult)
            targetPlanViewModel.planBackgroundS.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundM.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundL.postValue(R.drawable.target_oval)
            targetPlanViewModel.planBackgroundU.postValue(R.drawable.target_oval_blank_large)
            planL.setTextColor(resources.getColor(R.color.White, null))
            planM.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planS.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planU.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
        }
        planU.setOnClickListener{
            val defaultValue = targetPlanViewModel.trialDataValues.value
            val planResult = defaultValue?.getOrNull(3)
            targetPlanViewModel.setSelectedData(planResult)
            targetPlanViewModel.planBackgroundS.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundM.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundL.postValue(R.drawable.target_oval_blank)
            targetPlanViewModel.planBackgroundU.postValue(R.drawable.target_oval_large)
            planU.setTextColor(resources.getColor(R.color.White, null))
            planM.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planL.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
            planS.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
        }
    }

    // Marks the first (S) plan size as selected
    fun resetPlanSelection() {
        // Uses the same steps as a tap on the S button, so the popup and the model agree on the
        // starting choice.
        targetPlanViewModel.setSelectedData(targetPlanViewModel.trialDataValues.value?.getOrNull(0))
        targetPlanViewModel.planBackgroundS.postValue(R.drawable.target_oval)
        targetPlanViewModel.planBackgroundM.postValue(R.drawable.target_oval_blank)
        targetPlanViewModel.planBackgroundL.postValue(R.drawable.target_oval_blank)
        targetPlanViewModel.planBackgroundU.postValue(R.drawable.target_oval_blank_large)
        planS.setTextColor(resources.getColor(R.color.White, null))
        planM.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
        planL.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
        planU.setTextColor(resources.getColor(R.color.target_popup_unselected, null))
    }

    /**
     * Turns each posted drawable id into its button background, tied to the view lifecycle; each
     * id must be non-null or the !! throws.
     */
    fun observePlanBackgrounds() {
        targetPlanViewModel.planBackgroundS.observe(viewLifecycleOwner) { planS.background = resources.getDrawable(it!!, null) }
        targetPlanViewModel.planBackgroundM.observe(viewLifecycleOwner) { planM.background = resources.getDrawable(it!!, null) }
        targetPlanViewModel.planBackgroundL.observe(viewLifecycleOwner) { planL.background = resources.getDrawable(it!!, null) }
        targetPlanViewModel.planBackgroundU.observe(viewLifecycleOwner) { planU.background = resources.getDrawable(it!!, null) }
    }
}
