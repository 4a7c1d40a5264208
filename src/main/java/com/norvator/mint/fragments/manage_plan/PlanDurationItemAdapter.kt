/*
 * Lists plans by duration, giving each holder its plan, the selected plan id, the
 * contract-availability flag and the selection callback. Each of the three setters stores its
 * value and then redraws every row. setData keeps the previous array when given null.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.PlansDurationItemBinding
import com.norvator.mint.model.PlanResult

class PlanDurationItemAdapter(val selectListener: (plan: PlanResult) -> Unit): RecyclerView.Adapter<PlanDurationItemHolder>() {

    lateinit var plans: Array<PlanResult>
    lateinit var binding: PlansDurationItemBinding
    /**
     * Holders compare this value with each plan's id to highlight the chosen row. setSelectedPlan
     * changes it.
     */
    private var selectedPlanId = ""
    /**
     * Affects only rows whose cost.per is 12, where it decides whether the pay-over-time layout is
     * shown.
     */
    private var contractPlanAvailable = false

    /**
     * Returns zero until setData has stored a non-null array, so onBindViewHolder never reads the
     * uninitialized plans.
     */
    override fun getItemCount() = if (::plans.isInitialized) plans.size else 0

    fun setData(newData: Array<PlanResult>?){
        if (newData != null) this.plans = newData
        notifyDataSetChanged()
    }

    fun setSelectedPlan(id: String){
        selectedPlanId = id
        notifyDataSetChanged()
    }

    fun setContractPlanAvailable(contractPlanAvailable: Boolean){
        this.contractPlanAvailable = contractPlanAvailable
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlanDurationItemHolder, position: Int) {
        // run makes the plan the receiver, which is then passed on as this.
        plans[position].run { holder.bind(this, selectedPlanId, contractPlanAvailable, selectListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanDurationItemHolder {
        binding = PlansDurationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanDurationItemHolder(binding)
    }

}
