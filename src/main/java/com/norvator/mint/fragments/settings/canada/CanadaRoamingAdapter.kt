/*
 * Adapter for a list of AddOn items that marks the row whose id equals selectedAddOnId and hands
 * selectListener to each row's holder. setData and setSelectedAddOnId both redraw the whole list
 * through notifyDataSetChanged.
 */
package com.norvator.mint.fragments.settings.canada

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.MintBaseTopUpAdapter
import com.norvator.mint.databinding.CanadaRoamingAddonItemBinding
import com.norvator.mint.model.AddOn

class CanadaRoamingAdapter(private val selectListener: (plan: AddOn) -> Unit) : MintBaseTopUpAdapter() {
    private var addOns: Array<AddOn>? = null
    private var selectedAddOnId: String? = null
    /**
     * Overwritten by each onCreateViewHolder call, so it only refers to the most recently inflated
     * row.
     */
    lateinit var binding: CanadaRoamingAddonItemBinding

    override fun getItemCount(): Int {
        // The list has zero rows until setData has received a non-null array.
        return addOns?.size ?: return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        addOns?.get(position)?.let {
            val selected = it.id == selectedAddOnId
            (holder as CanadaRoamingHolder).bindPlan(
                addOn = it,
                selected = selected,
                selectListener = selectListener
            )
        }
    }

    override fun setData(newData: Array<AddOn>?) {
        // A null array keeps the previous add-ons but still triggers a redraw.
        if (newData != null) {
            addOns = newData
        }
        notifyDataSetChanged()
    }

    override fun setSelectedAddOnId(selectedAddOnId: String?) {
        this.selectedAddOnId = selectedAddOnId
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanadaRoamingHolder {
        binding =
            CanadaRoamingAddonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CanadaRoamingHolder(binding)
    }
}
