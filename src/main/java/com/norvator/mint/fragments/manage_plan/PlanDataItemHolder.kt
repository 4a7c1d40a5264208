/*
 * Shows one plan's data allowance on a button and marks the button selected when the adapter's
 * selected data string equals the last word of the plan's offer name. Tapping the button passes
 * the plan back through the adapter's callback.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PlanDataItemViewBinding
import com.norvator.mint.model.PlanResult

class PlanDataItemHolder(val binding: PlanDataItemViewBinding): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private val rootLayout get() = binding.root
    val dataButton get() = binding.dataButton

    fun bind(plan: PlanResult, selectedData: String, selectListener: ((data: PlanResult) -> Unit)?){

        // plan.data must be non-null or this throws. An unlimited plan shows UNESSRY when
        // isUnnecessary is true and UNLTD otherwise; any other plan shows capLTE converted by
        // mbsToGbs, followed by GB.
        dataButton.text = plan.data!!.run {
            if (unlimitedLTE && plan.isUnnecessary == true) {
                "UNESSRY"
            } else if (unlimitedLTE) {
                "UNLTD"
            } else {
                "${MintHelper.mbsToGbs(capLTE)}GB"
            }
        }

        // The last word of the offer name identifies the data option
        val data = plan.offerName?.trim()?.split(" ")?.last()

        // The listener is replaced on every bind, so a recycled button reports the plan it now
        // shows.
        dataButton.setOnClickListener {
            selectListener?.invoke(plan)
        }

        // For example, the offer name "Plan 10GB " is trimmed and split, giving "10GB". A null
        // offer name gives null, which never equals the selected string.
        dataButton.isSelected = selectedData == data

    }

    init {
        rootLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

    }

}
