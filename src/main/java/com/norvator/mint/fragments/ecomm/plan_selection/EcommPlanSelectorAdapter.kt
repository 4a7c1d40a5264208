package com.norvator.mint.fragments.ecomm.plan_selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.EcommPlansItemBinding
import com.norvator.mint.model.ecomm.EcommPlanResult

/**
 * Adapter over the plans on sale, one EcommPlanHolder card each. A card is highlighted when its
 * plan id equals selectedPlanId; a tap hands the plan to selectListener.
 */
class EcommPlanSelectorAdapter(val selectListener: (EcommPlanResult) -> Unit) : RecyclerView.Adapter<EcommPlanHolder>() {
    private var plans: Array<EcommPlanResult>? = null
    var selectedPlanId: String? = null

    override fun getItemCount(): Int {
        return plans?.size ?: 0
    }

    fun setData(newData: Array<EcommPlanResult>) {
        plans = newData
        notifyDataSetChanged()
    }

    fun setSelectedPlan(currentPlanId: String?) {
        selectedPlanId = currentPlanId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EcommPlanHolder, position: Int) {
        val plan = plans?.getOrNull(position) ?: return
        holder.bindPlan(plan, plan.id != null && plan.id == selectedPlanId, false, selectListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EcommPlanHolder {
        return EcommPlanHolder(EcommPlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
