package com.norvator.mint.fragments.customize

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PlanAddonItemBinding
import com.norvator.mint.model.AddOn

/**
 * Row for one add-on with its price: what it gives (data in GB, money for the others) and what it
 * costs. A click reports the add-on of the most recent bindPlan.
 */
class TopUpPriceHolder(val binding: PlanAddonItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private var addOn: AddOn? = null

    fun bindPlan(addOn: AddOn, selected: Boolean, selectListener: ((addOn: AddOn) -> Unit)?) {
        this.addOn = addOn
        binding.itemTitle.text = when (addOn.type) {
            "data", "canada_roam_data" -> MintHelper.mbsToGbs(addOn.amount) + "GB"
            else -> MintHelper.centsToDollarsWithSign(addOn.amount)
        }
        binding.itemPrice.text = MintHelper.centsToDollarsWithSign(addOn.cost)
        binding.root.isSelected = selected
        selectListener?.let { notify -> binding.root.setOnClickListener { this.addOn?.let(notify) } }
    }
}
