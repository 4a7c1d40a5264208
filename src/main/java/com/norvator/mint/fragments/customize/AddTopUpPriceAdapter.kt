/*
 * Shows AddOn items as PlanAddonItemBinding rows bound through TopUpPriceHolder, with one row
 * marked as selected. The caller sets the array with setData and the highlighted id with
 * setSelectedAddOnId, and both calls redraw the whole list. onBindViewHolder compares each item's
 * id with the stored one, so a null id, or an id missing from the array, leaves no row selected.
 */
package com.norvator.mint.fragments.customize

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.MintBaseTopUpAdapter
import com.norvator.mint.databinding.PlanAddonItemBinding
import com.norvator.mint.model.AddOn

class AddTopUpPriceAdapter(private val selectListener: (AddOn) -> Unit) :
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
            (holder as TopUpPriceHolder).bindPlan(addOn, isSelected, selectListener)
        }
    }

    override fun setData(newData: Array<AddOn>?) {
        newData?.let { addOns = it }
        notifyDataSetChanged()
    }

    override fun setSelectedAddOnId(selectedAddOnId: String?) {
        this.selectedAddOnId = selectedAddOnId
        notifyDataSetChanged()  // Refresh the list
    }

    /**
     * Holds only the most recently inflated row; each holder keeps its own binding from its
     * constructor.
     */
    lateinit var binding: PlanAddonItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpPriceHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = PlanAddonItemBinding.inflate(inflater, parent, false)
        return TopUpPriceHolder(binding)
    }
}
