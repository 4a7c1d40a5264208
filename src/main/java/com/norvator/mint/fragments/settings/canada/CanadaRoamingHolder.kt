/*
 * Binds one add-on row: bindPlan stores the AddOn, shows its price and a title chosen by its type,
 * and, when a listener is given, swaps the row's click handler for one that passes the stored
 * AddOn to that listener. The holder's own onClick is empty, so rows bound without a listener do
 * nothing when tapped.
 */
package com.norvator.mint.fragments.settings.canada

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.CanadaRoamingAddonItemBinding
import com.norvator.mint.model.AddOn

class CanadaRoamingHolder(val binding: CanadaRoamingAddonItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    override fun onClick(v: View) {
    }

    var rootView: View = binding.root

    init {
        rootView.setOnClickListener(this)
    }

    var addOn: AddOn? = null

    /**
     * The titles for data and canada_roam_data follow the same MB/GB rule, and iddca shows its
     * amount as dollars. An unknown type leaves the title from the row's previous binding in
     * place.
     */
    fun bindPlan(addOn: AddOn, selected: Boolean = false, selectListener: ((AddOn) -> Unit)?) {
        this.addOn = addOn
        var priceText = "$" + MintHelper.centsToDollars(addOn.cost)
        binding.itemPrice.text = priceText
        when (addOn.type) {
            "globe" -> {
                binding.itemTitle.text = "Add Globe Unlimited $priceText"
            }
            "data" -> {
                val title = if (addOn.amount < 1024) {
                    "${addOn.amount}MB"
                } else {
                    "${String.format("%.0f", MintHelper.calculateGbsFromMbs(addOn.amount))}GB"
                }
                binding.itemTitle.text = title
            }
            "iddca" -> {
                binding.itemTitle.text = "Add $" + MintHelper.centsToDollars(addOn.amount, false) + " $priceText"
            }
            "canada_roam_data" -> {
                val title = if (this.addOn!!.amount < 1024) {
                    "${addOn.amount}MB"
                } else {
                    "${String.format("%.0f", MintHelper.calculateGbsFromMbs(addOn.amount))}GB"
                }
                binding.itemTitle.text = title
            }
        }
        // With a null listener, the handler set by an earlier bind stays in place. That handler
        // reads the holder's current addOn, so it still reports the row's new AddOn.
        if (selectListener != null) {
            rootView.setOnClickListener {
                onPlanClicked(
                    selectListener,
                    this,
                    it
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun onPlanClicked(selectListener: (addOn: AddOn) -> Unit, holder: CanadaRoamingHolder, view: View) {
            // addOn is set by bindPlan before this handler is installed, so the non-null assertion
            // holds for clicks on bound rows.
            selectListener(holder.addOn!!)
        }
    }
}
