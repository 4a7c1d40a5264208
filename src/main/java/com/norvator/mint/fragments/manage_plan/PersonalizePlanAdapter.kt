/*
 * Lists at most one plan row: setData wraps the latest non-null plan in a one-element array, and
 * every setter forces a full rebind. onBindViewHolder gives PlanHolder the plan together with
 * flags for whether it is the current, next or expanded plan. The holder's unlimited-details
 * callback is routed to toggleSelection, which tracks the single expanded plan by id and redraws
 * only the rows whose state changed.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.PlansItemBinding
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanResult

class PersonalizePlanAdapter : RecyclerView.Adapter<PlanHolder>() {
    private lateinit var plans: Array<PlanResult>
    /**
     * Reassigned in every onCreateViewHolder, so it holds only the last inflated row.
     */
    lateinit var binding: PlansItemBinding
    private lateinit var currentPlanId: String
    private lateinit var nextPlanId: String

    /**
     * Null means no row is expanded; otherwise it is compared by id with each bound plan.
     */
    private var selectedPlanId: String? = null

    override fun getItemCount(): Int {
        // No rows are shown until setData has stored a plan.
        if (!::plans.isInitialized) return 0
        return plans.size
    }

    fun setCurrentPlanId(currentPlanId: String) {
        this.currentPlanId = currentPlanId
        notifyDataSetChanged()
    }

    fun setNextPlanId(nextPlanId: String) {
        this.nextPlanId = nextPlanId
        notifyDataSetChanged()
    }

    fun setData(newData: PlanResult?) {
        newData?.let { plans = arrayOf(it) }
        notifyDataSetChanged()
    }

    fun setPlanDescriptions(newData: PlanDescription?) {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: PlanHolder,
        position: Int,
    ) {
        if (!::plans.isInitialized) return

        val planItem = plans[position]

        // Only currentPlanId and nextPlanId must be set before the first bind. Reading an unset
        // lateinit throws.
        holder.bindPlan(
            plan = planItem,
            currentPlan = planItem.id == currentPlanId,
            nextPlan = planItem.id == nextPlanId,
            expandedUnlimitedPlan = planItem.id == selectedPlanId,
            selectListener = null,
            unlimitedDetailsListener = { clickedPlan -> toggleSelection(clickedPlan) },
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PlanHolder {
        binding = PlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PlanHolder(binding)
    }

    // Selects the clicked plan (or clears it if already selected) and refreshes the affected rows.
    private fun toggleSelection(plan: PlanResult) {
        // Captured before the id changes so the previously expanded row is redrawn collapsed.
        // Clicking the expanded plan again sets the id back to null.
        val previouslySelected = plans.firstOrNull { it.id == selectedPlanId }
        selectedPlanId = if (selectedPlanId == plan.id) null else plan.id
        previouslySelected?.let { notifyItemChanged(plans.indexOf(it)) }
        notifyItemChanged(plans.indexOf(plan))
    }
}
