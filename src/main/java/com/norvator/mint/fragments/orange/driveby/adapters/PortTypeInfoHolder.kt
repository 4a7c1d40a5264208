/*
 * Shows the string-array entry at the row's position, prefixed with a one-based number; position 0
 * shows "1. " followed by the first entry.
 */
package com.norvator.mint.fragments.orange.driveby.adapters

import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemIconLabelBinding

/** One step of switching between the numbers, numbered from 1. */
class PortTypeInfoHolder(private val binding: ItemIconLabelBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {
        val steps = binding.root.resources.getStringArray(R.array.port_type_info_steps)
        binding.tvLabel.text = "${position + 1}. ${steps[position]}"
    }
}
