/*
 * Shows a list of plans in a RecyclerView of PlanHolder rows and tracks which row the user has
 * tapped. Each setter stores one piece of context, such as the plans, the current and next plan
 * ids, the family flag or a monthly discount, and then rebinds every row. onBindViewHolder works
 * out each row's flags by comparing the row's id with the stored ids. It hands the holder both the
 * outside selectListener and the adapter's own handler, which toggles selectedPlanId and redraws
 * the rows it touched.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.PlansItemBinding
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanResult

class ManagePlanAdapter(val selectListener: (PlanResult) -> Unit) : RecyclerView.Adapter<PlanHolder>() {
    private var plans : Array<PlanResult>? = null
    private var currentPlanId : String? = null
    private var nextPlanId : String? = null
    private var family : Boolean = false
    private var currentPlanPromoted : Boolean = false
    private var currentPlanCostco : Boolean = false
    private var monthlyDiscount : Int? = null
    private var selectedPlanId : String? = null

    override fun getItemCount(): Int {
        // No rows show until setData, setCurrentPlanId and setNextPlanId have all given non-null
        // values. They can come in any order, since each setter rebinds everything.
        if (plans == null || currentPlanId == null || nextPlanId == null) return 0
        return plans!!.size
    }

    fun setData(newData : Array<PlanResult>?){
        plans = newData;
        notifyDataSetChanged();
    }

    fun setPlanDescriptions(newData : Array<PlanDescription>?){
        notifyDataSetChanged();
    }

    fun setFamily (family : Boolean) {
        this.family = family;
        notifyDataSetChanged();
    }

    fun setCurrentPlanId(currentPlanId : String) {
        this.currentPlanId = currentPlanId;
        notifyDataSetChanged();
    }

    fun setCurrentPlanPromoted(promoted : Boolean) {
        this.currentPlanPromoted = promoted;
        notifyDataSetChanged();
    }

    fun setNextPlanId(nextPlanId : String) {
        this.nextPlanId = nextPlanId;
        notifyDataSetChanged();
    }

    fun setCurrentPlanCostco(isCostCoPlan : Boolean, discount : Int?) {
        this.currentPlanCostco = isCostCoPlan;
        this.monthlyDiscount = discount;
        notifyDataSetChanged();
    }

    /**
     * Null counts as not set, so a plan whose immediate and deferred are both null is eligible,
     * and a plan with either one true is not.
     */
    private fun isEligibleForChange(planItem: PlanResult) = !(planItem.immediate == true || planItem.deferred == true)

    // Selecting the already selected plan clears the selection; both affected rows are refreshed
    private fun toggleSelection(planItem: PlanResult) {
        // The previous row is found before selectedPlanId changes so that it can be redrawn as
        // unselected. For example, with A selected, tapping B sets B and refreshes both rows;
        // tapping B again finds B as the previous row, clears the selection and refreshes row B
        // twice.
        val previousSelectedPlan = plans?.find { it .id == selectedPlanId}
        selectedPlanId = if (planItem.id == selectedPlanId) null else planItem.id
        // If plans is null, the !! throws and the empty catch swallows it, so selectedPlanId still
        // changes but no row is redrawn.
        try {
            if (previousSelectedPlan != null){
                notifyItemChanged(plans!!.indexOf(previousSelectedPlan))
            }
            notifyItemChanged(plans!!.indexOf(planItem))
        } catch (e : Exception){}
    }

    private fun onPlanSelected(planItem: PlanResult) {
        toggleSelection(planItem)
    }

    private fun onUnavailablePlanSelected(planItem: PlanResult) {
        toggleSelection(planItem)
    }

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        if (plans == null || currentPlanId == null || nextPlanId == null) return;
        // A position past the end of the array gives null instead of throwing.
        val planItem = try {
            if (plans!!.size > position) {
                plans!![position]
            } else {
                null
            }
        } catch (e : Exception) {
            null
        }
        if (planItem != null){
            // Flags in order: is current plan, is next plan, may change, is selected. The discount
            // and family values are the same for every row.
            holder.bindPlan(planItem, planItem.id == currentPlanId!!, planItem.id == nextPlanId!!, isEligibleForChange(planItem), planItem.id == selectedPlanId, currentPlanCostco, monthlyDiscount, family, selectListener, ::onPlanSelected)
        }
        else{
            // A null row gets all four flags false and the unavailable handler, which toggles the
            // selection in the same way as onPlanSelected.
            holder.bindPlan(planItem, false, false, false,false, currentPlanCostco, monthlyDiscount, family, selectListener, ::onUnavailablePlanSelected)
        }
    }

    /**
     * Holds only the most recently inflated row; each PlanHolder keeps its own binding.
     */
    lateinit var binding: PlansItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        // Passing false for attach lets RecyclerView add the view itself.
        binding = PlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanHolder(binding)
    }



}
