/*
 * Backs a RecyclerView list of brand-name strings, one row per array entry, each bound through
 * CompatibilityBrandSearchHolder with the tap callback given at construction. setData swaps the
 * whole array and redraws every row.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.ItemCarrierSearchBinding

class CompatibilityBrandSearchAdapter(
    val selectListener: (String) -> Unit,
) : RecyclerView.Adapter<CompatibilityBrandSearchHolder>() {

    /**
     * Reassigned on each onCreateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    lateinit var binding: ItemCarrierSearchBinding //ViewBinding object
    private var dataArray: Array<String>? = null

    override fun getItemCount(): Int {
        // No data yet counts as an empty list.
        if (dataArray == null) {
            return (0)
        } else {
            return dataArray!!.size
        }
    }

    fun setData(stringArray: Array<String>?) {
        // A null array keeps the current rows, though the list is still redrawn.
        stringArray?.let { dataArray = stringArray }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CompatibilityBrandSearchHolder, position: Int) {
        dataArray?.let {
            // A position past the end binds null, which the holder treats as nothing to show.
            val string: String? = if (it.size > position) {
                it[position]
            } else {
                null
            }
            holder.bindCarrierDetails(string, selectListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompatibilityBrandSearchHolder {
        binding = ItemCarrierSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompatibilityBrandSearchHolder(binding)
    }

}
