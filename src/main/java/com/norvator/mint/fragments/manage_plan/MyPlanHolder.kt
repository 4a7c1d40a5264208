/*
 * Fills one row of the current-plan list: header and add-on text come from dashboard models, the
 * cost line from the plan, and a bulleted description that can be expanded. bindPlan must run
 * before the details button is tapped, since its listener reads the stored plan. The views are
 * reached through getters that read the binding each time.
 */
package com.norvator.mint.fragments.manage_plan

import android.transition.AutoTransition
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.MyPlanItemBinding
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.dashboard.DashboardAddonsModel
import com.norvator.mint.viewmodels.dashboard.DashboardHeaderModel

class MyPlanHolder(val binding: MyPlanItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
  private val rootLayout: ConstraintLayout
    get() = binding.root

  private var plan: PlanResult? = null

  fun bindPlan(headerModel: DashboardHeaderModel?, addonsModel: DashboardAddonsModel?, plan: PlanResult, description: PlanDescription?, currentPlan: Boolean = false, nextPlan: Boolean = false, expandedPlan: Boolean = false, selectListener: ((bundlePlan: PlanResult) -> Unit)?, detailsListener: ((bundlePlan: PlanResult) -> Unit)) {
    this.plan = plan

    // When the header or add-ons model is null, those texts keep what an earlier bind set.
    if (headerModel != null) {
      planNameText.text = headerModel.planName
      planDataText.text = headerModel.planMonth
      planRechargeText.text = headerModel.planRechargeDate
      planCostText.text = headerModel.planRechargeCost
    }

    if (addonsModel != null) {
      activeAddOnsText.text = addonsModel.addOnsString
    }

    // The listener reads the stored plan at tap time, so it gets whichever plan was bound last.
    detailsButton.setOnClickListener {
      detailsListener(this.plan!!)
    }

    // The plan must have a cost here; a null cost throws.
    val cost = plan.cost!!

    // Monthly plans hide the value line but keep its space; a plan of 4500 over 3 months shows the
    // formatted amount "every 3 months".
    if (cost.per == 1) {
      valueText.visibility = View.INVISIBLE
    } else {
      val costValue = MintHelper.centsToDollars(cost.amount, true)
      valueText.text = "$$costValue every ${cost.per} months"
      valueText.visibility = View.VISIBLE
    }

    description?.let {
      val longDescription = description.longDescription
      if (longDescription != null) {
        var longDescriptionString = StringBuilder()
        for (item in longDescription) {
          // A newline goes in only between items, so ["A", "B"] becomes "• A\n• B" with no leading
          // blank line.
          if (longDescriptionString.isNotEmpty()) {
            longDescriptionString.append("\n")
          }
          longDescriptionString.append("\u2022 ")
          longDescriptionString.append(item)
        }
        longDescriptionText.text = longDescriptionString.toString()
        // Any compound drawables on the description text are cleared once it is filled.
        longDescriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }

      val autoTransition = AutoTransition()
      autoTransition.duration = 1000

      // Expanded rows show the description with a shaped button and an up arrow; collapsed rows
      // drop the background and show a down arrow.
      if (expandedPlan) {
        descriptionLayout.visibility = View.VISIBLE
        detailsButton.setBackgroundResource(R.drawable.details_button_shape)
        detailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
      } else {
        descriptionLayout.visibility = View.GONE
        detailsButton.setBackgroundResource(0)
        detailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
      }

    } ?: run {
      // With no description the section is hidden whatever expandedPlan says, and the button keeps
      // its earlier look.
      descriptionLayout.visibility = View.GONE
    }
  }

  /**
   * These getters hold no field of their own; each one returns the matching view from the binding.
   */
  val activeAddOnsText: TextView
    get() = binding.activeAddOnsText

  val descriptionLayout: LinearLayout
    get() = binding.descriptionLayout

  val detailsButton: AppCompatButton
    get() = binding.detailsButton

  val longDescriptionText: TextView
    get() = binding.longDescriptionText

  val planCostText: TextView
    get() = binding.planCostText

  val planDataText: TextView
    get() = binding.planDataText

  val planNameText: TextView
    get() = binding.planNameText

  val planRechargeText: TextView
    get() = binding.planRechargeText

  val valueText: TextView
    get() = binding.valueText

  init {
    rootLayout.setOnClickListener(this)
  }

  override fun onClick(v: View) {

  }
}
