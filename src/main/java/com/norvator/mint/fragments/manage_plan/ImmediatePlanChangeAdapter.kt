/*
 * Lists plans in a RecyclerView and binds each row through PlanHolder. Each row gets whether it is
 * the selected plan and the shared family flag. Each setter replaces one piece of state and
 * redraws every row, and a tap on a row is passed to selectListener.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.PlansItemBinding
import com.norvator.mint.model.PlanResult

/**
 * The plans that can start now, for the immediate plan change. The selected plan is marked; the
 * family flag is passed on to every row.
 */
class ImmediatePlanChangeAdapter(val selectListener: (PlanResult) -> Unit) : RecyclerView.Adapter<PlanHolder>() {
    private var plans: Array<PlanResult>? = null
    private var family: Boolean = false
    private var selectedPlanId: String? = null

    /**
     * A null plan array shows as an empty list with zero rows.
     */
    override fun getItemCount(): Int = plans?.size ?: 0

    fun setData(newData: Array<PlanResult>?) {
        plans = newData
        notifyDataSetChanged()
    }

    fun setFamily(family: Boolean) {
        this.family = family
        notifyDataSetChanged()
    }

    fun setSelectedPlanId(selectedPlanId: String) {
        this.selectedPlanId = selectedPlanId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        // Skips binding when the position has no plan, so the row keeps whatever it showed before.
        val planItem = plans?.getOrNull(position) ?: return
        holder.bindPlan(
            planItem,
            expandedUnlimitedPlan = planItem.id == selectedPlanId,
            isFamily = family,
            selectListener = selectListener,
        )
    }

    /**
     * Reassigned on every onCreateViewHolder call, so it holds only the most recently inflated
     * row, not any particular one.
     */
    lateinit var binding: PlansItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        binding = PlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanHolder(binding)
    }
}
