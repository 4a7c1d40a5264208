/*
 * Feeds plans into MhiCurrentPlanHolder rows. Rows show as soon as setData gives a non-null array,
 * and each setter rebinds every row. The holder's promoted flag comes from hasDiscount, and the
 * isCurrent flag is the same for all rows.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.MhiPlansCurrentItemBinding
import com.norvator.mint.model.PlanResult

class MhiManageCurrentPlanAdapter(val selectListener: (PlanResult) -> Unit) : RecyclerView.Adapter<MhiCurrentPlanHolder>() {
    private var plans : Array<PlanResult>? = null
    private var selectedPlanId : String? = null
    private var isCurrent = false

    /**
     * A missing cost or a missing discountedAmount counts as no discount,
     * and so does one equal to or above the amount.
     */
    private fun hasDiscount(plan : PlanResult) : Boolean{
        val cost = plan.cost ?: return false
        return (cost.discountedAmount ?: cost.amount) < cost.amount
    }

    override fun getItemCount(): Int {
        if (plans == null) return 0
        return plans!!.size
    }

    fun setData(newData : Array<PlanResult>?){
        plans = newData;
        notifyDataSetChanged();
    }

    /**
     * Marks the row whose id equals this value as selected.
     */
    fun setSelectedPlanId(currentPlanId: String) {
        this.selectedPlanId = currentPlanId;
        notifyDataSetChanged();
    }

    fun setIsCurrent(){
        // The shown code only ever sets this to true, so once set it stays on for every row.
        isCurrent = true;
        notifyDataSetChanged();
    }

    override fun onBindViewHolder(holder: MhiCurrentPlanHolder, position: Int) {
        if (plans == null) return;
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
            // The third argument fills the holder's promotedPlan. For example, amount 4500 with
            // discountedAmount 3000 shows the promo marker, while a null discountedAmount hides
            // it.
            holder.bindPlan(planItem, planItem.id == selectedPlanId, hasDiscount(planItem), isCurrent, selectListener)
        }
        else{
            // The holder ignores a null plan, so this row's views are left as they were.
            holder.bindPlan(planItem, false, false, false, selectListener)
        }
    }

    lateinit var binding: MhiPlansCurrentItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MhiCurrentPlanHolder {
        binding = MhiPlansCurrentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MhiCurrentPlanHolder(binding)
    }



}
