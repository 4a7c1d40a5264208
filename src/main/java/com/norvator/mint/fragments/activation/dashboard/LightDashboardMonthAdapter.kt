/*
 * Lists plans and marks the row whose id equals selectedPlanId; setting that property redraws all
 * rows. A tap stores the plan's id as the new selection and then reports the plan. Promotion is
 * checked at bind time against LaunchDarklyManager's promotion details. A row is shown on sale
 * only when showPromotion is set and the promotion's applicable plans contain its id.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.LightDashboardMonthItemBinding
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.data.LaunchDarklyManager

/**
 * The plan lengths of a plan selector, one row per plan. The row of selectedPlanId is shown selected; with
 * showPromotion, plans that the running promotion applies to are marked as on sale.
 */
class LightDashboardMonthAdapter(
    private val showPromotion: Boolean,
    private val selectedPositionListener: (Float) -> Unit,
    private val selectListener: (PlanResult) -> Unit,
) : RecyclerView.Adapter<LightDashboardMonthHolder>() {

    /**
     * Entries may be null. A null entry is still bound, with a null plan, and is neither selected
     * nor promoted.
     */
    private var plans: Array<PlanResult?>? = null

    var selectedPlanId: String? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newPlans: Array<PlanResult?>?) {
        newPlans?.let { plans = it }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = plans?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightDashboardMonthHolder =
        LightDashboardMonthHolder(
            LightDashboardMonthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            selectedPositionListener
        )

    override fun onBindViewHolder(holder: LightDashboardMonthHolder, position: Int) {
        val plan = plans?.getOrNull(position)
        // The general promotion is preferred; the campus promotion is used only when the general
        // one is null.
        val promotion = LaunchDarklyManager.instance.promotionDetails.value ?: LaunchDarklyManager.instance.campusPromotionDetails.value
        val promoted = showPromotion && plan?.id != null && promotion?.applicablePlans?.contains(plan.id) == true
        // A plan with a null id is never shown selected, even when selectedPlanId is null as well.
        holder.bindPlan(plan, plan?.id != null && plan.id == selectedPlanId, { selected ->
            selectedPlanId = selected.id
            selectListener(selected)
        }, promoted)
    }
}
