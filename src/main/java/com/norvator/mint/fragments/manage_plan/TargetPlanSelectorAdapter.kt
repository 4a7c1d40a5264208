/*
 * Lists PlanResult items in a RecyclerView, binding each to a TargetPlanHolder together with
 * whether its id equals selectedPlanId and the click callback. Each setter stores its value and
 * calls notifyDataSetChanged, which rebinds every visible row.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.TargetPlansItemBinding
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanResult

class TargetPlanSelectorAdapter(val selectListener : (planId : PlanResult) -> Unit) : RecyclerView.Adapter<TargetPlanHolder>() {

    private var plans: Array<PlanResult>? = null

    private var currentPlanId: String? = null
    private var currentPlanPromoted: Boolean = false
    private var nextPlanId: String? = null
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the binding created most
     * recently.
     */
    lateinit var binding : TargetPlansItemBinding

    fun setCurrentPlanId(currentPlanId: String) {
        this.currentPlanId = currentPlanId
        this.notifyDataSetChanged()
    }

    fun setCurrentPlanPromoted(promoted: Boolean) {
        this.currentPlanPromoted = promoted
        this.notifyDataSetChanged()
    }

    fun setNextPlanId(nextPlanId: String) {
        this.nextPlanId = nextPlanId
        this.notifyDataSetChanged()
    }


    private var selectedPlanId: String? = null

    override fun getItemCount(): Int {
        // Zero rows until setData is first called.
        return if (plans != null) plans!!.size else 0
    }

    fun setPlanDescriptions(newData: Array<PlanDescription>?) {
        this.notifyDataSetChanged()
    }

    fun setData(newData: Array<PlanResult>) {
        this.plans = newData
        this.notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: TargetPlanHolder, position: Int) {

        plans?.let{itPlans ->
            var item: PlanResult? = null
            // A position past the end binds a null item instead of throwing.
            if (itPlans.size > position) {
                item = itPlans[position]
            }
            // Kotlin's == treats two nulls as equal, so a null item or id counts as selected while
            // selectedPlanId is null.
            holder.bindPlan(item, item?.id == selectedPlanId, selectListener)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetPlanHolder {
        binding = TargetPlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TargetPlanHolder(binding)
    }
}
