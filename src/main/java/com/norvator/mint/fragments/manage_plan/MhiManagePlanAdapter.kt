/*
 * Feeds plans into MhiPlanHolder rows and passes parentScreenName to each holder it creates. Rows
 * show as soon as setData gives a non-null array, and each setter rebinds every row. For each row
 * it looks up the PlanDiscountResult whose productId equals the plan id, apart from the
 * hasDiscount flag worked out from the plan's own cost. The isCurrent flag is the same for all
 * rows and, once set, stays true.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.MhiPlansItemBinding
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult

class MhiManagePlanAdapter(val parentScreenName : String, val selectListener: (PlanResult) -> Unit) : RecyclerView.Adapter<MhiPlanHolder>() {
    private var plans : Array<PlanResult>? = null
    private var selectedPlanId : String? = null
    private var planDiscountResults : Array<PlanDiscountResult>? = null
    private var isCurrent = false

    /**
     * A missing cost counts as no discount. A discount counts only when discountedAmount is
     * present and lower than amount.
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
     * The array is kept until it is replaced, and each row searches it again on every bind.
     */
    fun setPlanDiscountResults(discountResult : Array<PlanDiscountResult>){
        planDiscountResults = discountResult;
        notifyDataSetChanged();
    }

    fun setSelectedPlanId(currentPlanId: String) {
        this.selectedPlanId = currentPlanId;
        notifyDataSetChanged();
    }

    fun setIsCurrent(){
        isCurrent = true;
        notifyDataSetChanged();
    }

    override fun onBindViewHolder(holder: MhiPlanHolder, position: Int) {
        if (plans != null){
            val planItem = try {
                if (plans!!.size > position) {
                    plans!![position]
                } else {
                    null
                }
            } catch (e : Exception) {
                null
            }
            // No matching discount (empty list) ends up as null
            val planDiscountResult = try {
                // A null planDiscountResults gives null through ?., and an empty filter result
                // makes first() throw, which the catch turns into null. When several entries share
                // a productId, the first one wins.
                planDiscountResults?.filter { it.productId == planItem?.id}?.first()
                }catch (ex : Exception){
                null
            }
            if (planItem != null){
                // The plan's own cost decides hasDiscount, while planDiscountResult is passed
                // separately, so the two can disagree.
                holder.bindPlan(planItem, planItem.id == selectedPlanId, hasDiscount(planItem), isCurrent, planDiscountResult, selectListener)
            }
            else{
                // Here planItem is null, so the filter matches only discount entries whose
                // productId is null.
                holder.bindPlan(planItem, false, false, false, planDiscountResult, selectListener)
            }
        }

    }

    lateinit var binding: MhiPlansItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MhiPlanHolder {
        binding = MhiPlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets parentScreenName together with its own freshly inflated binding.
        return MhiPlanHolder(parentScreenName, binding)
    }



}
