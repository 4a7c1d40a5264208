/*
 * Shows the trial dashboard as a list whose rows are chosen by layout resource ids, each id
 * serving both as the row's view type and as the key for which binding is inflated. setData
 * supplies the ids and the view model, and no row is filled until it has been called. The
 * dashboard and plan-selection rows observe view model LiveData, while the expired rows copy the
 * current title once. In the plan-selection row a nested LightDashboardMonthAdapter writes the
 * tapped plan into the view model, and the selectedTrialPlan observer then updates the Continue
 * button, the description and the price.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ActivationLightDashboardLayoutBinding
import com.norvator.mint.databinding.PlanSelectionLayoutBinding
import com.norvator.mint.databinding.TrialExpiredLayoutBinding
import com.norvator.mint.databinding.TrialSinglesExpiredLayoutBinding
import com.norvator.mint.fragments.orange.process.MarginItemDecoration
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The rows of the trial (light) dashboard, one layout each (LightDashboardActivationFragment.kt lists them): the
 * trial's line, days and data left; the trial-expired notice; and the plan selection that upgrades the trial. Each
 * row follows the view model while the owner lives. The plan selection's Continue runs the selected-plan action.
 */
class TrialDashboardRecyclerViewAdapter(
    private val layoutInflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<TrialDashboardRecyclerViewAdapter.RowHolder>() {

    /**
     * Row order follows this list, and a list with repeated ids shows that row more than once.
     */
    private var layouts: List<Int> = emptyList()
    /**
     * Stays null until setData, and while it is null onBindViewHolder leaves rows as inflated.
     */
    private var model: ActivationViewModel? = null
    /**
     * Read when Continue is clicked, so it may be set before or after the row is bound; if it is
     * null the click does nothing.
     */
    private var onSelectedPlan: (() -> Unit)? = null

    class RowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnSelectedPlanAction(action: () -> Unit) {
        onSelectedPlan = action
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(layoutList: List<Int>, viewModel: ActivationViewModel) {
        layouts = layoutList
        model = viewModel
        // Every row is rebound, so each bound row reads the new view model.
        notifyDataSetChanged()
    }

    override fun getItemCount() = layouts.size

    /**
     * Returning the layout id lets onCreateViewHolder inflate the matching binding without a
     * separate mapping.
     */
    override fun getItemViewType(position: Int) = layouts[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(
        when (viewType) {
            // Any id not named in these branches, including the dashboard's own, inflates the
            // dashboard layout.
            R.layout.plan_selection_layout -> PlanSelectionLayoutBinding.inflate(layoutInflater, parent, false)
            R.layout.trial_expired_layout -> TrialExpiredLayoutBinding.inflate(layoutInflater, parent, false)
            R.layout.trial_singles_expired_layout -> TrialSinglesExpiredLayoutBinding.inflate(layoutInflater, parent, false)
            else -> ActivationLightDashboardLayoutBinding.inflate(layoutInflater, parent, false)
        }
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val model = model ?: return
        when (val binding = holder.binding) {
            is ActivationLightDashboardLayoutBinding -> bindDashboard(binding, model)
            is PlanSelectionLayoutBinding -> bindPlanSelection(binding, model)
            is TrialExpiredLayoutBinding -> {
                // The title is read once rather than observed, so a later title change is not
                // shown until the row is bound again.
                binding.expiredWelcomeTextView.text = model.lightDashboardTitle.value
                binding.expiredTrialLabelText.text = binding.root.context.getString(R.string.activation_trial_expired_label)
                binding.expiredSubtitleText.text = binding.root.context.getString(R.string.activation_trial_expired_text)
            }
            is TrialSinglesExpiredLayoutBinding -> {
                binding.expiredWelcomeTextView.text = model.lightDashboardTitle.value
                binding.expiredSubtitleText.text = binding.root.context.getString(R.string.activation_trial_expired_text)
            }
        }
    }

    private fun bindDashboard(binding: ActivationLightDashboardLayoutBinding, model: ActivationViewModel) {
        val context = binding.root.context
        binding.trialLabelText.text = context.getString(R.string.activation_trial_number_label)
        model.lightDashboardTitle.observe(lifecycleOwner) { binding.welcomeTextView.text = it }
        model.lightDashboardMsisdn.observe(lifecycleOwner) { number ->
            binding.trialNumberText.text = number?.let { MintHelper.formatPhoneNumber(it) }
        }
        model.lightDashboardDay.observe(lifecycleOwner) { binding.remainingDaysTextView.text = it }
        model.lightDashboardData.observe(lifecycleOwner) { binding.dataRemainingTextView.text = it }
        model.lightDashboardDataTotal.observe(lifecycleOwner) { total ->
            total?.let { binding.remainingDataGaugeView.setMaximumProgress(it.toFloat()) }
        }
        // The gauge shows data left as total minus used, so a total of 5.0 with 1.5 used shows 3.5
        // and a null used value counts as 0. If the total arrives after the used value, the gauge
        // waits for the next used update, because the total observer sets only the maximum.
        model.lightDashboardDataUsed.observe(lifecycleOwner) { used ->
            val total = model.lightDashboardDataTotal.value ?: return@observe
            binding.remainingDataGaugeView.setCurrentProgress((total - (used ?: 0.0)).toFloat())
        }
        model.lightDashboardMinutes.observe(lifecycleOwner) { binding.minutesAmountTextView.text = it }
        model.lightDashboardMessages.observe(lifecycleOwner) { binding.textsAmountTextView.text = it }
        binding.minutesLabelTextView.text = context.getString(R.string.activation_trial_minutes_label)
        binding.textsTextViewLabel.text = context.getString(R.string.activation_trial_texts_label)
    }

    private fun bindPlanSelection(binding: PlanSelectionLayoutBinding, model: ActivationViewModel) {
        val context = binding.root.context
        binding.selectionTitle.text = context.getString(R.string.activation_trial_upgrade_title)
        binding.buttonContinue.text = context.getString(R.string.activation_trial_upgrade_button)
        // Sets the button state at once, before the observer below delivers its first value.
        binding.buttonContinue.isEnabled = model.selectedTrialPlan.value != null
        binding.unlimitedPlanSelection.visibility = View.GONE
        val monthAdapter = LightDashboardMonthAdapter(
            true,
            { x -> binding.monthSelectionPointer.animateToXCoordinate(x) },
            { plan ->
                model.selectedTrialPlan.value = plan
                // Writes both LiveData values, so the generic plan follows the trial selection,
                // and the selectedTrialPlan observer below then updates this row.
                model.plan.value = plan
            }
        )
        binding.monthSelection.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.monthSelection.addItemDecoration(
            MarginItemDecoration(0.0, context.resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing))
        )
        binding.monthSelection.adapter = monthAdapter
        binding.monthSelectionPointer.attachToRecyclerView(binding.monthSelection)
        // The adapter takes an array, and a null list is passed on as null.
        model.trialPlans.observe(lifecycleOwner) { plans -> monthAdapter.setData(plans?.map { it }?.toTypedArray()) }
        model.selectedTrialPlan.observe(lifecycleOwner) { plan ->
            monthAdapter.selectedPlanId = plan?.id
            binding.buttonContinue.isEnabled = plan != null
            binding.planDescriptionText.text = plan?.let { MintHelper.generateDisplayName(it) }
            // Unlike the month cells, this shows the full acquisition amount, not a per-month
            // price.
            binding.planPriceText.text = plan?.cost?.let { "$" + MintHelper.centsToDollars(it.acquisitionAmount, true) }
        }
        binding.buttonContinue.setOnClickListener { onSelectedPlan?.invoke() }
    }
}
