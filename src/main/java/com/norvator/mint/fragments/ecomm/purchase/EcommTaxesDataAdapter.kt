package com.norvator.mint.fragments.ecomm.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.TaxesItemBinding
import com.norvator.mint.model.EcommTaxesDict
import java.util.Locale

/**
 * The tax lines of an online order's price calculation (EcommCheckoutResult.taxes), one row each:
 * the tax's name and its amount in dollars.
 */
class EcommTaxesDataAdapter : RecyclerView.Adapter<EcommTaxesDataAdapter.EcommTaxesDataHolder>() {

    private var dataArray: Array<EcommTaxesDict>? = null

    override fun getItemCount(): Int = dataArray?.size ?: 0

    /** Null input keeps the previous rows but still redraws. */
    fun setData(newData: Array<EcommTaxesDict>?) {
        newData?.let { dataArray = it }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EcommTaxesDataHolder, position: Int) {
        holder.bind(dataArray?.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EcommTaxesDataHolder =
        EcommTaxesDataHolder(TaxesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class EcommTaxesDataHolder(private val binding: TaxesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tax: EcommTaxesDict?) {
            binding.taxName.text = tax?.taxName ?: ""
            binding.taxValue.text = tax?.amount?.let { String.format(Locale.US, "$%.2f", it) } ?: ""
        }
    }
}
