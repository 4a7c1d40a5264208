/*
 * Shows at most one plan row. setData and setPlanDescriptions each replace their array with a
 * one-element array, and every setter forces a full rebind. onBindViewHolder pairs the plan with
 * the description that has the same id, then passes the header and add-on models to MyPlanHolder.
 * It also passes flags telling whether the plan is the current, next or selected one. Clicks from
 * the holder come back through toggleSelection, which keeps a single selected id.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.MyPlanItemBinding
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.dashboard.DashboardAddonsModel
import com.norvator.mint.viewmodels.dashboard.DashboardHeaderModel

class PersonalizeMyPlanAdapter : RecyclerView.Adapter<MyPlanHolder>() {
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the most recently inflated row.
     */
    lateinit var binding: MyPlanItemBinding
    private lateinit var plans: Array<PlanResult>
    private lateinit var planDescriptions: Array<PlanDescription>

    private lateinit var headerModel: DashboardHeaderModel

    private lateinit var addonsModel: DashboardAddonsModel

    private lateinit var currentPlanId: String
    private lateinit var nextPlanId: String

    private var selectedPlanId: String? = null

    override fun getItemCount(): Int {
        // The list reports zero rows until setData has received a non-null plan, so nothing is
        // bound before data arrives.
        if (!::plans.isInitialized) return 0
        return plans.size
    }

    fun setHeader(headerModel: DashboardHeaderModel?) {
        // A null argument keeps the previous model but still triggers a full rebind.
        headerModel?.let { this.headerModel = it }
        notifyDataSetChanged()
    }

    fun setAddOns(addonsModel: DashboardAddonsModel?) {
        addonsModel?.let { this.addonsModel = it }
        notifyDataSetChanged()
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
        // The new plan replaces the old one rather than being added, so the list always holds just
        // the latest non-null plan.
        newData?.let { plans = arrayOf(it) }
        notifyDataSetChanged()
    }

    fun setPlanDescriptions(newData: PlanDescription?) {
        newData?.let { planDescriptions = arrayOf(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyPlanHolder, position: Int) {
        if (!::plans.isInitialized) return
        // Descriptions are optional, and an empty array makes the lookup below yield null.
        if (!::planDescriptions.isInitialized) {
            planDescriptions = emptyArray()
        }

        val planItem = plans[position]
        val description = planDescriptions.firstOrNull { it.id == planItem.id }

        // headerModel, addonsModel, currentPlanId and nextPlanId must already be set here, because
        // reading an unset lateinit throws.
        holder.bindPlan(
            headerModel,
            addonsModel,
            planItem,
            description,
            planItem.id == currentPlanId,
            planItem.id == nextPlanId,
            planItem.id == selectedPlanId,
            null,
            { clickedPlan -> toggleSelection(clickedPlan) },
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyPlanHolder {
        binding = MyPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyPlanHolder(binding)
    }

    // Selects the clicked plan (or clears it if already selected) and refreshes the affected rows.
    fun toggleSelection(plan: PlanResult) {
        // The old selection is looked up before selectedPlanId changes so its row can be redrawn.
        // For example, with A selected, clicking B redraws A and B, and clicking A again clears
        // the selection.
        val previouslySelected = plans.firstOrNull { it.id == selectedPlanId }
        selectedPlanId = if (selectedPlanId == plan.id) null else plan.id
        previouslySelected?.let { notifyItemChanged(plans.indexOf(it)) }
        notifyItemChanged(plans.indexOf(plan))
    }
}
