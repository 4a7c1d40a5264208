/*
 * Shows an array of device models in a RecyclerView and passes each row's model, with the select
 * callback, to the holder, which reports taps. setData replaces the whole array and then redraws
 * every row.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemCarrierSearchBinding
import com.norvator.mint.model.compatibility.DeviceModel

/** Lists the models of the chosen brand and reports the tapped one through selectListener. */
class CompatibilityModelSearchAdapter(
    val selectListener: (DeviceModel) -> Unit,
) : RecyclerView.Adapter<CompatibilityModelSearchHolder>() {

    /**
     * This stays null until the first non-null setData, and the list has no rows until then.
     */
    private var devices: Array<DeviceModel>? = null

    override fun getItemCount(): Int = devices?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newDevices: Array<DeviceModel>?) {
        // A null argument keeps the current array in place but still triggers the full redraw.
        newDevices?.let { devices = it }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CompatibilityModelSearchHolder, position: Int) {
        // getOrNull keeps a position past the end of the array from throwing; in that case the
        // holder receives null.
        holder.bindCarrierDetails(devices?.getOrNull(position), selectListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompatibilityModelSearchHolder =
        CompatibilityModelSearchHolder(ItemCarrierSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
