/*
 * Fills one row of the plan list from a PlanResult and wires its Select button to a caller's
 * callback.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.TargetPlansItemBinding
import com.norvator.mint.model.PlanResult

/**
 * Row for one candidate plan: its data, its months, its monthly and total price. A null plan
 * hides the row; a click on Select reports the plan of the most recent bindPlan.
 */
class TargetPlanHolder(val binding: TargetPlansItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private var plan: PlanResult? = null

    fun bindPlan(plan: PlanResult?, selected: Boolean, selectListener: ((plan: PlanResult) -> Unit)?) {
        this.plan = plan
        if (plan == null) {
            binding.cellLayout.visibility = View.GONE
            return
        }
        binding.cellLayout.visibility = View.VISIBLE
        val unlimited = plan.data?.unlimitedLTE == true
        // Only an explicit true for unlimitedLTE counts as unlimited. A null data block or null
        // flag takes the capped branch, which passes 0.0 to mbsToGbs when capLTE is null too.
        binding.dataText.text = if (unlimited) "Unlimited" else MintHelper.mbsToGbs(plan.data?.capLTE ?: 0.0) + "GB"
        binding.unlimitedLayout.visibility = if (unlimited) View.VISIBLE else View.GONE
        // The month count prefers cost.per, then months, then 1, so a plan with neither still
        // divides by one below.
        val months = plan.cost?.per ?: plan.months ?: 1
        binding.monthText.text = "$months months"
        val total = plan.cost?.amount ?: 0.0
        // The monthly figure is the total split evenly: a total of 9000 over 3 months passes
        // 3000.0 to centsToDollars.
        binding.priceText.text = "$" + MintHelper.centsToDollars(total / months, true) + "/mo"
        binding.totalPriceText.text = "$" + MintHelper.centsToDollars(total, true) + " total"
        // Promo, promo duration and broadband label are hidden on each non-null bind, so a
        // recycled row does not keep them from an earlier use.
        binding.pricePromoText.visibility = View.GONE
        binding.promoDurationText.visibility = View.GONE
        binding.broadbandLabelContainer.visibility = View.GONE
        binding.selectButton.isSelected = selected
        selectListener?.let { notify -> binding.selectButton.setOnClickListener { this.plan?.let(notify) } }
    }
}
