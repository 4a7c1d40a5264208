/*
 * Shows a list of TaxesDict rows, sorted from highest to lowest price, each bound to a
 * TaxesDataHolder. setData keeps a reference to the caller's array and sorts it in place.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.TaxesItemBinding
import com.norvator.mint.model.TaxesDict

class TaxesDataAdapter : RecyclerView.Adapter<TaxesDataHolder>() {

    private var dataArray: Array<TaxesDict>? = null
    lateinit var binding : TaxesItemBinding

    override fun getItemCount(): Int {
        return if (dataArray != null) dataArray!!.size else 0
    }

    /**
     * Passing null keeps the previous array but still refreshes all rows.
     */
    fun setData(newData: Array<TaxesDict>?) {
        newData?.let{
            this.dataArray = newData
            if (newData.size > 1) {
                // Sorts the caller's array itself, because dataArray points to the same object. A
                // null price compares below any value, so prices 150, null, 300 end up as 300,
                // 150, null.
                newData.sortByDescending{tax -> tax.price }
            }
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TaxesDataHolder, position: Int) {
        dataArray?.let {data ->
            var item: TaxesDict? = null
            if (data.size > position) {
                item = data[position]
            }
            holder.bindPlan(item)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxesDataHolder {
        binding = TaxesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaxesDataHolder(binding)
    }


}
