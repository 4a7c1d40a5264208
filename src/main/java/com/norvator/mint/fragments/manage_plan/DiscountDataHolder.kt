package com.norvator.mint.fragments.manage_plan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PromosItemBinding
import com.norvator.mint.model.PromoDict

/**
 * Row for one promotion of a checkout: its name and the amount it takes off. A null promo hides
 * the row.
 */
class DiscountDataHolder(val binding: PromosItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindPlan(promo: PromoDict?) {
        if (promo == null) {
            binding.itemLayout.visibility = View.GONE
            return
        }
        binding.itemLayout.visibility = View.VISIBLE
        binding.discountName.text = promo.name
        binding.discountValue.text = "-" + MintHelper.centsToDollarsWithSign(promo.discountAmount ?: 0.0)
    }
}
