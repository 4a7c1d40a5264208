/*
 * Feeds an array of data-plan strings into EcommDataHolder rows and marks the row equal to
 * selectedPlanId as selected. Replacing the data or the selection redraws every row, and a row
 * click passes its plan string straight to the constructor's callback.
 */
package com.norvator.mint.fragments.ecomm.plan_selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.EcommDataItemBinding

class EcommDataSelectorAdapter(val selectListener: (String) -> Unit) : RecyclerView.Adapter<EcommDataHolder>() {
    lateinit var binding: EcommDataItemBinding
    private var plans: Array<String>? = null
    var selectedPlanId: String? = null

    override fun getItemCount(): Int {
        return plans?.size ?: 0
    }

    fun setData(newData: Array<String>) {
        plans = newData
        notifyDataSetChanged()
    }

    /**
     * Selection is by string equality, so the id must match an array entry exactly for any row to
     * show as selected.
     */
    fun setSelectedPlan(currentPlanId: String?) {
        selectedPlanId = currentPlanId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EcommDataHolder, position: Int) {
        if (plans == null)
            return

        // A position past the end of the array yields null, which bindPlan ignores.
        val plan: String? = if (plans!!.size > position) plans!![position] else null

        // when the plan matches the current plan
        val selectedPlan = plan == selectedPlanId
        holder.bindPlan(plan, selectedPlan, selectListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EcommDataHolder {
        binding = EcommDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EcommDataHolder(binding)
    }
}
