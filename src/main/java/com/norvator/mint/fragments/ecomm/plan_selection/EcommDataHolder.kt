/*
 * Renders one selectable data-size option in a RecyclerView row, turning a raw plan string into a
 * short label and switching the row background between selected and unselected drawables. The
 * adapter calls bindPlan for each position, and a click hands the raw plan string back through the
 * supplied callback, not the label.
 */
package com.norvator.mint.fragments.ecomm.plan_selection

import android.view.View
import android.view.View.OnClickListener

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.databinding.EcommDataItemBinding

class EcommDataHolder(val binding: EcommDataItemBinding) : RecyclerView.ViewHolder(binding.root), OnClickListener {
    private var rootView: View
    private var planLabel: String? = null

    /**
     * A null plan returns at once, so the row keeps whatever an earlier bind showed.
     */
    fun bindPlan(plan: String?, selectedPlan: Boolean = false, selectListener: ((String) -> Unit)?) {
        if (plan == null)
            return

        // For example, "UNLIMITED" becomes "UNLTD" and "5" becomes "5 GB".
        planLabel = if (plan == "UNLIMITED") "UNLTD" else "$plan GB"

        if (selectListener != null) {
            // This replaces the holder's own listener set in init, so clicks reach the callback
            // with the unformatted plan string.
            rootView.setOnClickListener{ notifySelected(selectListener, plan, it) }
        }
        binding.itemTitle.text = planLabel

        // when the plan matches the current plan
        if (selectedPlan) {
            rootView.background = ContextCompat.getDrawable(
                MainApplication.applicationContext(),
                R.drawable.bottom_ecomm_plan_selected
            )
        } else {
            rootView.background = ContextCompat.getDrawable(
                MainApplication.applicationContext(),
                R.drawable.bottom_ecomm_plan_unselected
            )
        }
    }

    override fun onClick(v: View) {
    }

    companion object {
        private fun notifySelected(onDataPlanSelected: (String) -> Unit, plan: String, view: View) {
            onDataPlanSelected.invoke(plan)
        }
    }

    /**
     * Until a bind supplies a callback, clicks go to the empty onClick.
     */
    init {
        rootView = binding.root
        rootView.setOnClickListener(this)
    }

}
