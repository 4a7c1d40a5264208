/*
 * Renders one top-up add-on row in a RecyclerView. bindPlan stores the AddOn, marks the row
 * selected and shows its cents amount as a dollar string. When given a listener, it wires the row
 * so a tap reports the stored add-on.
 */
package com.norvator.mint.fragments.customize

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.TopupItemBinding
import com.norvator.mint.model.AddOn

class TopUpHolder(
    val binding: TopupItemBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    fun getItemTitle(): TextView {
        return binding.itemTitle
    }

    private val rootLayout: LinearLayout
        get() = binding.root

    var selectedAddOn: AddOn? = null

    override fun onClick(v: View) {
    }

    init {
        // Until bindPlan receives a listener, taps go to the empty onClick.
        rootLayout.setOnClickListener(this)
    }


    fun bindPlan(
        addOn: AddOn,
        selected: Boolean = false,
        selectListener: ((addOn: AddOn) -> Unit)?
    ) {
        // Stored so the click lambda always reports the add-on from the latest bind, not the first
        // one.
        selectedAddOn = addOn
        rootLayout.isSelected = selected
        val dollarString =
            MintHelper.createDollarSuperscriptBuilder(
                "$" + MintHelper.centsToDollars(addOn.amount, false),
                1.5f
            )
        getItemTitle().text = (dollarString)

        // With a null listener, the previous click listener stays in place, either from init or
        // from an earlier bind.
        selectListener?.let { notifySelected ->
            rootLayout.setOnClickListener {
                notifySelected(selectedAddOn!!)
            }
        }
    }

}
