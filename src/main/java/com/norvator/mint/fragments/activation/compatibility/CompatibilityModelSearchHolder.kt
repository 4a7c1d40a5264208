/*
 * Binds one DeviceModel to a list row and shows its name. The click handler set in init is
 * replaced on each bind by one that passes the bound device to the select listener.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemCarrierSearchBinding
import com.norvator.mint.model.compatibility.DeviceModel

class CompatibilityModelSearchHolder(
    val binding : ItemCarrierSearchBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private val carrierNameView: AppCompatTextView
        get() = binding.carrierName
    private val rootView: View
        get() = binding.root

    private var device: DeviceModel? = null

    init {
        rootView.setOnClickListener(this)
    }

    fun bindCarrierDetails(
        device: DeviceModel?,
        selectListener: ((DeviceModel) -> Unit)?
    ) {
        this.device = device
        // With a null device, the row keeps the text and click handler from its previous binding.
        device?.let { deviceModel ->
            selectListener?.let {
                // Capturing deviceModel means a recycled row reports the model it shows now; a
                // null listener keeps the earlier handler.
                rootView.setOnClickListener { selectListener(deviceModel) }
            }

            carrierNameView.text = deviceModel.name
        }
    }

    override fun onClick(view: View) {

    }
}
