/*
 * Lists promo entries in a RecyclerView, largest discountAmount first; setData stores the array
 * and each row is shown through a DiscountDataHolder.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.PromosItemBinding
import com.norvator.mint.model.PromoDict

class DiscountDataAdapter : RecyclerView.Adapter<DiscountDataHolder>() {
    lateinit var binding: PromosItemBinding
    private var promos: Array<PromoDict>? = null
    fun setData(newData: Array<PromoDict>?) {
        // A null array keeps the previous promos but still refreshes; a non-null one is sorted in
        // place, so the caller's array is reordered too.
        newData?.apply {
            promos = this
            if (size > 1) sortByDescending { it.discountAmount }
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: DiscountDataHolder, position: Int) {
        val promo = promos ?: return
        // A position past the array end binds null.
        holder.bindPlan(if (promo.size > position) promo[position] else null)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountDataHolder {
        binding = PromosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountDataHolder(binding)
    }

    override fun getItemCount(): Int {
        return promos?.size ?: 0
    }
}
