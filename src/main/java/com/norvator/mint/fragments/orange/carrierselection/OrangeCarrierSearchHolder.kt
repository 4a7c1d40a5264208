/*
 * Row view holder for the carrier search list. It shows a Carrier's name and selected state and
 * sends row taps to a callback supplied at bind time.
 */
package com.norvator.mint.fragments.orange.carrierselection

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemCarrierSearchBinding
import com.norvator.mint.model.Carrier

class OrangeCarrierSearchHolder(val binding: ItemCarrierSearchBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private fun getCarrierNameView(): AppCompatTextView = binding.carrierName
    private fun getItemView(): LinearLayout = binding.root
    private var carrierDetails: Carrier? = null
    init {
        getItemView().setOnClickListener(this)
    }
    /**
     * The row starts with the holder's empty onClick. A listener that passes the bound carrier
     * replaces it only when both carrier and listener are non-null; otherwise a recycled row keeps
     * the listener it already had.
     */
    fun bindCarrierDetails(carrier: Carrier?, selectedDataValue: Boolean = false, selectListener: ((Carrier) -> Unit)?) {
        carrierDetails = carrier
        getItemView().isSelected = selectedDataValue
        carrier?.let {
            selectListener?.let { listener -> getItemView().setOnClickListener { listener(carrier) } }
            getCarrierNameView().text = it.name
        }
    }
    override fun onClick(v: View) {
        // PASS
    }
}
