package com.norvator.mint.fragments.orange.driveby.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemIconLabelBinding

/** The steps of switching between the temporary number and the number that is transferring, one row each. */
class PortTypeInfoAdapter : RecyclerView.Adapter<PortTypeInfoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortTypeInfoHolder =
        PortTypeInfoHolder(ItemIconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PortTypeInfoHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = STEPS

    private companion object {
        /** The rows of R.array.port_type_info_steps. */
        const val STEPS = 3
    }
}
