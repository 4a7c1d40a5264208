/*
 * A single adapter with two modes, chosen by whether models is non-null: brand rows, or the model
 * rows of one brand. setModels switches to models and setBrands back, clearing models; both call
 * notifyDataSetChanged so every row rebinds. The view type follows the mode, so onCreateViewHolder
 * inflates the matching row binding and onBindViewHolder picks its data by that binding's class.
 */
package com.norvator.mint.fragments.ordersim.compatibility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.ItemEsimBrandBinding
import com.norvator.mint.databinding.ItemEsimModelBinding
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.DeviceModel

/**
 * The list of the device search: the brands, or the models of the chosen brand. A tap hands the
 * brand or the model to its listener.
 */
class EsimDeviceSearchAdapter(
    private val brandListener: (BrandModel) -> Unit,
    private val modelListener: (DeviceModel) -> Unit,
) : RecyclerView.Adapter<EsimDeviceSearchAdapter.Holder>() {

    private var brands: Array<BrandModel>? = null
    private var models: Array<DeviceModel>? = null

    /** Shows the brands; a null list shows nothing. */
    fun setBrands(newBrands: Array<BrandModel>?) {
        brands = newBrands
        models = null
        notifyDataSetChanged()
    }

    /** Shows the models of one brand instead of the brands. */
    fun setModels(newModels: Array<DeviceModel>) {
        // brands is left as it was; the caller resets the list with setBrands when going back.
        models = newModels
        notifyDataSetChanged()
    }

    val isShowingModels: Boolean get() = models != null

    /**
     * Models win over brands: 12 models shown gives 12 whatever brands holds, and both null gives
     * 0.
     */
    override fun getItemCount(): Int = models?.size ?: brands?.size ?: 0

    override fun getItemViewType(position: Int): Int = if (models != null) MODEL else BRAND

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == MODEL) ItemEsimModelBinding.inflate(inflater, parent, false)
            else ItemEsimBrandBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getOrNull leaves a row unbound instead of throwing when position is past the current
        // array.
        when (val b = holder.binding) {
            is ItemEsimModelBinding -> models?.getOrNull(position)?.let { model ->
                b.carrierName.text = model.name
                b.cellLayout.setUltraSafeOnClickListener { modelListener(model) }
            }
            is ItemEsimBrandBinding -> brands?.getOrNull(position)?.let { brand ->
                b.carrierName.text = brand.name
                b.cellLayout.setUltraSafeOnClickListener { brandListener(brand) }
            }
        }
    }

    /**
     * Holds the binding as the base type; onBindViewHolder checks its concrete class.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val BRAND = 0
        const val MODEL = 1
    }
}
