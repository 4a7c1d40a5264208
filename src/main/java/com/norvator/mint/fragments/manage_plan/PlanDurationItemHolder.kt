/*
 * Shows one plan as a duration label, a monthly price and a renewal total. The row is highlighted
 * when its id matches the selected id. Both amounts use discountedAmount in place of amount when
 * the plan has a contractDisplayName and a discount. The pay-over-time layout appears only for
 * 12-month plans when a contract is available.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PlansDurationItemBinding
import com.norvator.mint.model.PlanResult

class PlanDurationItemHolder(val binding: PlansDurationItemBinding): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private val priceText get() = binding.priceText
    val durationText  get() = binding.durationText
    val amountDueText  get() = binding.amountDueText
    val payOverTimeLayout  get() = binding.payOverTimeLayout
    private val rootLayout get() = binding.root

    init {
        rootLayout.setOnClickListener(this)
    }

    fun bind(plan: PlanResult, selectedPlanId: String, contractPlanAvailable: Boolean, selectListener: ((plan: PlanResult) -> Unit)?){

        // For example, per 12 gives "12-MO". Unlike the lines below, a null cost does not throw
        // here.
        durationText.text = "${plan.cost?.per}-MO"

        // Both conditions are needed, so a 6-month plan always hides the layout.
        payOverTimeLayout.visibility = if(plan.cost?.per == 12 && contractPlanAvailable){
            View.VISIBLE
        } else {
            View.GONE
        }

        // Contract plans are priced at the discounted amount when one is set
        priceText.text = plan.cost!!.run {
            val cost =
                if (plan.contractDisplayName != null && discountedAmount != null) discountedAmount!!
                else amount

            // The monthly price is the chosen total in cents divided by per; for example, 24000
            // over 12 gives 2000 cents. A null cost makes the !! above throw.
            MintHelper.centsToDollars(cost / per, true)
        }

        // Uses the same cost choice as the price, but shows the full total rather than the monthly
        // share.
        amountDueText.text = plan.cost!!.run {
            val cost =
                if (plan.contractDisplayName != null && discountedAmount != null) discountedAmount!!
                else amount

            "\$${MintHelper.centsToDollars(cost, true)} due at renewal"
        }

        rootLayout.isSelected = selectedPlanId ==  plan.id

        // With a non-null callback, the root's listener is replaced on every bind, so a tap
        // reports the plan this row currently shows.
        if(selectListener != null) rootLayout.setOnClickListener {
            invokeSelectListener(selectListener, plan)
        }

    }

    private fun invokeSelectListener(function: ((plan: PlanResult) -> Unit)?, result: PlanResult) {
        function?.invoke(result)
    }

    override fun onClick(v: View?) {
    }

}
