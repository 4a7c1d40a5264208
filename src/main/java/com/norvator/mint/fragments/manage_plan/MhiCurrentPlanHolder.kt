/*
 * Draws one plan row. It shows a monthly price, which is the plan's cost divided by its per count,
 * a struck-through original monthly price when a discount applies, and the total due upfront. It
 * also shows or hides the promo, selected and current-plan markers. The root first gets the holder
 * as its click listener, and onClick does nothing; bindPlan replaces that with a lambda that
 * passes the bound plan to selectListener. When the plan or its cost is null, bindPlan changes no
 * view, so a recycled row keeps what it showed before.
 */
package com.norvator.mint.fragments.manage_plan

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.MhiPlansCurrentItemBinding
import com.norvator.mint.model.PlanResult

class MhiCurrentPlanHolder(val binding : MhiPlansCurrentItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    override fun onClick(v: View) {

    }

    private var plan : PlanResult? = null

    private fun invokeListener(function: (PlanResult) -> Unit, result: PlanResult, view: View) {
        function(result)
    }

    private fun getRootLayout(): ConstraintLayout {
        return binding.root
    }

    init{
        getRootLayout().setOnClickListener(this)
    }

    fun bindPlan(plan : PlanResult?, selectedPlan : Boolean = false, promotedPlan : Boolean = false, isCurrent : Boolean = false, selectListener: ((PlanResult) -> Unit)?) {
        this.plan = plan
        if (plan != null){
            if (plan.cost != null){
                if (selectListener != null){
                    // With a null selectListener, the listener set by an earlier bind stays
                    // attached.
                    getRootLayout().setOnClickListener { view ->
                        invokeListener(selectListener, plan, view)
                    }
                }
                // A null discountedAmount falls back to amount, so the row is treated as not
                // discounted. For example, amount 4500, discountedAmount 3000 and per 3 pass 1000
                // to centsToDollars for the real price and 1500 for the original price.
                val discountedAmount: Double = plan.cost?.discountedAmount ?: plan.cost!!.amount
                val priceString = "$" + MintHelper.centsToDollars((discountedAmount/plan.cost!!.per), true) + "/mo"
                val originalPriceString = "$" + MintHelper.centsToDollars((plan.cost!!.amount/plan.cost!!.per), true) + "/mo"
                binding.titleMonthsValue.setText("${plan.cost!!.per}")
                // per picks both the number shown and the plural form of the months label.
                binding.titleMonthsLabel.text = binding.root.resources.getQuantityString(R.plurals.mhi_plan_months_label, plan.cost!!.per)
                binding.priceRealText.setText(priceString)
                // An exact Double comparison; equal amounts hide the original price entirely.
                if (plan.cost!!.amount == discountedAmount){
                    binding.priceOriginalText.visibility = View.GONE
                } else {
                    val ogPriceStrikethrough = SpannableString(originalPriceString)
                    ogPriceStrikethrough.setSpan(StrikethroughSpan(), 0, ogPriceStrikethrough.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.priceOriginalText.setText(ogPriceStrikethrough)
                    binding.priceOriginalText.visibility = View.VISIBLE
                }
                // The upfront figure is the whole discounted amount, not divided by per; in the
                // example above that is 3000.
                val fullPriceString = "$" + MintHelper.centsToDollars(discountedAmount, true)
                binding.priceFullText.setText("$fullPriceString due upfront")
                if (promotedPlan){
                    binding.promoPlaceholder.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the promo space in the layout so rows stay aligned, while
                    // the other markers use GONE and collapse.
                    binding.promoPlaceholder.visibility = View.INVISIBLE
                }
                if (selectedPlan){
                    binding.selectedImage.visibility = View.VISIBLE
                    binding.cellContentLayout.background = AppCompatResources.getDrawable(getRootLayout().context, R.drawable.rounded_mhi_plan_selected_background)
                } else {
                    binding.selectedImage.visibility = View.GONE
                    binding.cellContentLayout.background = AppCompatResources.getDrawable(getRootLayout().context, R.drawable.rounded_mhi_plan_unselected_background)
                }
                if (isCurrent){
                    binding.currentPlanBackground.visibility = View.VISIBLE
                } else {
                    binding.currentPlanBackground.visibility = View.GONE
                }
            }

        }
    }

}
