/*
 * Adapter for the carrier selection list. It keeps an array of carriers and the portInCarrierId of
 * the chosen one, and marks a row selected when its carrier's id matches. Any change to either
 * value redraws the whole list.
 */
package com.norvator.mint.fragments.orange.carrierselection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemCarrierSelectionBinding
import com.norvator.mint.model.Carrier

class OrangeCarrierSelectionDataAdapter(val selectListener: ((Carrier) -> Unit)): RecyclerView.Adapter<OrangeCarrierSelectionDataHolder>() {
    private var data: Array<Carrier>? = null
    private var selectedCarrierValue: Int? = null
    lateinit var binding: ItemCarrierSelectionBinding
    override fun getItemCount(): Int = data?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: Array<Carrier>?) {
        newData?.let { data = it }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedCarrierValue(currentCarrier: Carrier) {
        selectedCarrierValue = currentCarrier.portInCarrierId
        notifyDataSetChanged()
    }
    /**
     * A null array skips binding altogether. A position past the end of the array binds a null
     * carrier with selection false.
     */
    override fun onBindViewHolder(holder: OrangeCarrierSelectionDataHolder, position: Int) {
        if (data == null) return
        val carrier = data?.let {
            if (it.size > position) {
                it[position]
            } else {
                null
            }
        }

        carrier?.let {
            holder.bindCarrierDetails(carrier, selectedCarrierValue == carrier.portInCarrierId, selectListener)
        } ?: holder.bindCarrierDetails(carrier, false, selectListener)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrangeCarrierSelectionDataHolder {
        // binding only refers to the most recently inflated row and is replaced each time a new
        // holder is created.
        binding = ItemCarrierSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrangeCarrierSelectionDataHolder(binding)
    }
}
