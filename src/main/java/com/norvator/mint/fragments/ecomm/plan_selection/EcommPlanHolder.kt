/*
 * Fills one plan card in the plan-selection list from an EcommPlanResult. The card shows monthly
 * and total price, the data amount, a struck-through regular monthly price, an optional savings
 * badge with a promotion callout, and a selected or unselected card background. The adapter calls
 * bindPlan for each row, and the view getters read straight from the binding. A click hands the
 * bound plan object to the selection callback, which bindPlan installs over the holder's own
 * listener from init. Prices are Long values, so per-month figures are truncated by integer
 * division.
 */
package com.norvator.mint.fragments.ecomm.plan_selection

import android.graphics.Paint
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.databinding.EcommPlansItemBinding
import com.norvator.mint.model.ecomm.EcommPlanResult
import com.norvator.mint.viewmodels.data.LaunchDarklyManager

class EcommPlanHolder(var binding: EcommPlansItemBinding) : RecyclerView.ViewHolder(binding.root), OnClickListener {
    private var plan: EcommPlanResult? = null

    fun bindPlan(plan: EcommPlanResult?, selectedPlan: Boolean = false, isPromoted: Boolean = false, selectListener: ((EcommPlanResult) -> Unit)?) {
        // The plan is stored before the null check, so a null bind clears it while the views keep
        // their old content.
        this.plan = plan

        if (plan == null)
            return

        if (selectListener != null) {
            rootLayout.setOnClickListener { notifyPlanSelected(selectListener, plan, it) }
        }

        // A sales price of 0 or null means no sale, so the regular price is used.
        val salesPrice = plan.salesPrice?.takeIf { it != 0L } ?: plan.regularPrice
        val regularPrice = plan.regularPrice
        // This uses integer division. For example, a sale price of 90 over 3 months shows "$30",
        // and 100 over 3 shows "$33". The price and the duration must both be non-null here.
        val monthlyPrice = "$${salesPrice!! / plan.planDuration!!}"
        val data = if (plan.isUnlimited == true) "UNLTD" else "${plan.dataAmount}GB"
        // For example, a sale price of 90 over 3 months reads "$90 for 3 months".
        val planPrice = "$$salesPrice for ${plan.planDuration} months"
        // The savings badge and offer callout are hidden only for a plan that is not promoted and
        // has no discount. A promoted plan with equal prices still shows them, with "SAVE $0".
        if (isPromoted == false && salesPrice == regularPrice) {
            saveText.visibility = View.GONE
            binding.offerTextLayout.visibility = View.GONE
        } else {

            // A null regular price counts as 0, and a null or 0 sales price as the regular price.
            // For example, regular 135 and sale 90 give "SAVE $45".
            var price : Long = plan.regularPrice ?: 0
            val salesPrice: Long = plan.salesPrice?.takeIf { it != 0L } ?: price
            price = price - salesPrice

            saveText.text = "SAVE $$price"
            saveText.visibility = View.VISIBLE
            // The callout text is replaced only when a promotion callout has loaded; otherwise the
            // layout keeps its existing text.
            if (LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value?.planSelectionCallout != null) {
                binding.offerTextValue.text = LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value?.planSelectionCallout
            }

            binding.offerTextLayout.visibility = View.VISIBLE
        }

        // Unlimited plans show "Data" and hide the month label; other plans show the network line
        // and the month label.
        if (plan.isUnlimited == true) {
            promoDurationText.text = "Data"
            monthText.visibility = View.GONE
        } else {
            promoDurationText.text = "5G \u2022 4G LTE"
            monthText.visibility = View.VISIBLE
        }

        totalPriceText.text = planPrice
        totalPriceText.visibility = View.VISIBLE

        // Regular monthly rate: for example, 135 over 3 months shows "$45/mo". The strike-through
        // flag is OR-ed in, so other paint flags are kept.
        originalPriceText.text = "$${regularPrice!! / plan.planDuration!!}/mo"
        originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The crossed-out regular price appears only when the effective sale price differs from
        // it.
        if (salesPrice != regularPrice) {
            originalPriceText.visibility = View.VISIBLE
        } else {
            originalPriceText.visibility = View.GONE
        }

        // when the plan matches the current plan
        if (selectedPlan) {
            // Both the outer and inner layers are set on every bind, because recycled holders
            // would otherwise keep another row's selection look.
            cellLayout.background = ContextCompat.getDrawable(
                MainApplication.applicationContext(),
                R.drawable.plan_card_green_selected_rounded_background
            )
            binding.innerCellLayout.background = ContextCompat.getDrawable(
                MainApplication.applicationContext(),
                R.drawable.plan_card_white_selected_rounded_background
            )
        } else {
            cellLayout.background = ContextCompat.getDrawable(
                MainApplication.applicationContext(),
                R.drawable.plan_card_green_rounded_background
            )
            binding.innerCellLayout.background = ContextCompat.getDrawable(
                MainApplication.applicationContext(),
                R.drawable.plan_card_white_rounded_background
            )
        }

        priceText.text = monthlyPrice
        dataText.text = data
    }

    private val cellLayout: LinearLayout
        get() {
            return binding.cellLayout
        }

    private val priceText: TextView
        get() {
            return binding.priceText
        }

    val originalPriceText: TextView
    get() {
        return binding.originalPriceText
    }

    private val monthText: TextView
    get() {
        return binding.monthText
    }

    val promoDurationText: AppCompatTextView
        get() {
            return binding.promoDurationText
        }

    private val dataText: TextView
        get() {
            return binding.dataText
        }

    val totalPriceText: AppCompatTextView
        get() {
            return binding.totalPriceText
        }

    val saveText : TextView
        get() {
            return binding.saveText
        }

    private val rootLayout: LinearLayout
        get() {
            return binding.root
        }

    override fun onClick(v: View) {
    }

    fun dataPosition(): Int {
        // This is the position in the current layout, which can differ from the adapter position
        // while updates are pending.
        return layoutPosition
    }

    companion object {
        private fun notifyPlanSelected(onPlanSelected: (EcommPlanResult) -> Unit, plan: EcommPlanResult, view: View) {
            onPlanSelected.invoke(plan)
        }
    }

    init {
        rootLayout.setOnClickListener(this)
    }
}
