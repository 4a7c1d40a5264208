/*
 * Feeds an array of device makes to a RecyclerView, one brand tile per item, and hands the
 * caller's selection callback to each holder on bind. setData replaces the array only when it is
 * given a non-null one, then always forces a full rebind. getItemCount reports zero until data
 * arrives.
 */
package com.norvator.mint.fragments.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemBrandSelectionBinding
import com.norvator.mint.model.DeviceMakesDict

class DeviceProtectionBrandSelectionDataAdapter(
    selectListener: (brand: DeviceMakesDict) -> Unit
) : RecyclerView.Adapter<DeviceProtectionBrandSelectionDataHolder>() {
    private var data: Array<DeviceMakesDict>? = null
    /**
     * Holds only the most recently inflated item binding, because each onCreateViewHolder call
     * overwrites it.
     */
    private lateinit var binding: ItemBrandSelectionBinding
    val selectListener: (DeviceMakesDict) -> Unit

    init {
        this.selectListener = selectListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceProtectionBrandSelectionDataHolder {
        binding = ItemBrandSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceProtectionBrandSelectionDataHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceProtectionBrandSelectionDataHolder, position: Int) {
        if (data == null) return
        // A position past the end of the array binds null, which clears the holder's brand but
        // leaves its views as they were.
        if (data!!.size > position) {
            holder.bindCarrierDetails(data!![position], false, selectListener)
        } else {
            holder.bindCarrierDetails(null, false, selectListener)
        }
    }

    override fun getItemCount() =
        this.data?.size ?: 0

    fun setData(data: Array<DeviceMakesDict>?) {
        // Passing null keeps the previous array while still refreshing the list.
        if (data != null) {
            this.data = data
        }
        notifyDataSetChanged()
    }

    fun getBinding(): ItemBrandSelectionBinding = binding

    fun setBinding(binding: ItemBrandSelectionBinding) {
        this.binding = binding
    }

}
