/*
 * Shows an array of plans as a list of data-allowance buttons in a RecyclerView. Each holder
 * receives its plan, the selected data string and the click callback. setData and setSelectedData
 * keep the old value when given null, but both still redraw every row.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.PlanDataItemViewBinding
import com.norvator.mint.model.PlanResult

class PlanDataItemAdapter(val selectListener: (data: PlanResult) -> Unit): RecyclerView.Adapter<PlanDataItemHolder>() {

    lateinit var plans: Array<PlanResult>
    /**
     * Keeps only the binding of the most recently inflated row, because each holder keeps its own
     * binding.
     */
    lateinit var binding: PlanDataItemViewBinding
    /**
     * Each holder compares this value with the last word of its plan's offer name to decide
     * whether its button is selected.
     */
    private var selectedData = ""

    /**
     * plans is lateinit, so the count stays zero until setData first receives a non-null array,
     * and no row is bound before then.
     */
    override fun getItemCount() = if (::plans.isInitialized) plans.size else 0

    fun setData(newData: Array<PlanResult>?){
        if (newData != null) this.plans = newData
        notifyDataSetChanged()
    }

    fun setSelectedData(data: String?){
        if (data != null) selectedData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlanDataItemHolder, position: Int) {
        holder.bind(plans[position], selectedData, selectListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanDataItemHolder {
        binding = PlanDataItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanDataItemHolder(binding)
    }

}
