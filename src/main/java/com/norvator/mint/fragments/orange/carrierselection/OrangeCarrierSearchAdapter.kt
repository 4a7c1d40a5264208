/*
 * RecyclerView adapter listing carrier search results, marking as selected the row whose
 * portInCarrierId equals the stored selected id and passing selectListener to every row. setData
 * and setSelectedCarrierValue each trigger a full rebind.
 */
package com.norvator.mint.fragments.orange.carrierselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemCarrierSearchBinding
import com.norvator.mint.model.Carrier

class OrangeCarrierSearchAdapter(
    val selectListener: (Carrier) -> Unit
) : RecyclerView.Adapter<OrangeCarrierSearchHolder>() {
    /**
     * Holds only the most recently inflated row; each holder keeps its own binding.
     */
    lateinit var binding: ItemCarrierSearchBinding
    private var carriers: Array<Carrier>? = null
    private var selectedCarrierId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrangeCarrierSearchHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = ItemCarrierSearchBinding.inflate(inflater, parent, false)
        return OrangeCarrierSearchHolder(binding)
    }

    override fun getItemCount(): Int {
        return carriers?.size ?: 0
    }

    override fun onBindViewHolder(holder: OrangeCarrierSearchHolder, position: Int) {
        carriers?.let {
            // A position past the end of the array yields null, which is bound as unselected.
            val currentPlan = if (it.count() > position) it[position] else null
            currentPlan?.let {
                holder.bindCarrierDetails(currentPlan, currentPlan.portInCarrierId == selectedCarrierId, selectListener)
            } ?: run {
                holder.bindCarrierDetails(currentPlan, false, selectListener)
            }
        }
    }

    fun setData(newData: Array<Carrier>?) {
        // A null argument keeps the previous array, but the list is still redrawn.
        newData?.let {
            carriers = newData
        }
        notifyDataSetChanged()
    }

    fun setSelectedCarrierValue(currentCarrier: Int) {
        // Compared with portInCarrierId; for example 7 marks only carriers whose portInCarrierId
        // is 7.
        selectedCarrierId = currentCarrier
        notifyDataSetChanged()
    }
}
