/*
 * Shows an array of AddOn items as a RecyclerView list of TopupItemBinding rows and marks one row
 * as selected by matching its id. Callers push the array with setData and the chosen id with
 * setSelectedAddOnId, and each of these calls redraws every row. Each bound row receives its
 * isSelected flag and selectListener, so it can report taps to the caller.
 */
package com.norvator.mint.fragments.customize

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.MintBaseTopUpAdapter
import com.norvator.mint.databinding.TopupItemBinding
import com.norvator.mint.model.AddOn

class AddTopUpAdapter(private val selectListener: (AddOn) -> Unit) :
    MintBaseTopUpAdapter() {


    private var addOns: Array<AddOn>? = null
    private var selectedAddOnId: String? = null  // Track the selected add-on ID

    override fun getItemCount(): Int {
        return addOns?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        addOns?.let {
            val addOn = it[position]
            val isSelected = addOn.id == selectedAddOnId  // Check if this add-on is selected
            (holder as TopUpHolder).bindPlan(addOn, isSelected, selectListener)
        }
    }

    override fun setData(newData: Array<AddOn>?) {
        // A null argument keeps the previous array rather than clearing it, but the list still
        // redraws.
        newData?.let { addOns = it }
        notifyDataSetChanged()
    }

    override fun setSelectedAddOnId(selectedAddOnId: String?) {
        this.selectedAddOnId = selectedAddOnId
        notifyDataSetChanged()  // Refresh the list
    }

    lateinit var binding: TopupItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = TopupItemBinding.inflate(inflater, parent, false)
        return TopUpHolder(binding)
    }
}
