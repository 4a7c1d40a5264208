/*
 * Fills a grid cell for one carrier. The logo is always the placeholder, the carrier's name
 * becomes the content description read by accessibility services, and selected sets both the
 * isSelected state and the matching background.
 */
package com.norvator.mint.fragments.orange.carrierselection

import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemCarrierSelectionBinding
import com.norvator.mint.model.Carrier

/** One carrier of the carrier grid: its logo placeholder and name; the selected one is framed. */
class OrangeCarrierSelectionDataHolder(val binding: ItemCarrierSelectionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindCarrierDetails(carrier: Carrier?, selected: Boolean, selectListener: ((Carrier) -> Unit)?) {
        carrier ?: return
        binding.carrierImage.setImageResource(R.drawable.carrier_logo_placeholder)
        binding.carrierImage.contentDescription = carrier.name
        binding.cellLayout.isSelected = selected
        binding.cellLayout.setBackgroundResource(
            if (selected) R.drawable.activation_selected_button else R.drawable.activation_unselected_button
        )
        // A click passes this cell's carrier to the listener.
        selectListener?.let { listener -> binding.root.setOnClickListener { listener(carrier) } }
    }
}
