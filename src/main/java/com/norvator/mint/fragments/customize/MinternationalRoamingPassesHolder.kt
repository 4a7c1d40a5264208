/*
 * Fills one roaming pass row with its price, a day-count title and a usage line, and reports taps
 * on the row. The holder first makes itself the row's click listener, which does nothing; bindPlan
 * stores the pass and, when given a select listener, swaps in a handler that hands the stored pass
 * to it.
 */
package com.norvator.mint.fragments.customize

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.RoamingPassItemBinding
import com.norvator.mint.model.RoamingPass

class MinternationalRoamingPassesHolder(val binding: RoamingPassItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var rootView: View = binding.root
    private var plan: RoamingPass? = null

    init {
        this.rootView.setOnClickListener(this)
    }

    override fun onClick(v: View) {}

    /**
     * Binds the given roaming pass to the item views.
     * @param selectListener the listener to be called when the holder is pressed.
     */
    fun bindPlan(addOn: RoamingPass, selectListener: ((RoamingPass) -> Unit)?) {
        plan = addOn

        val amount = addOn.cost!!
        binding.itemPrice.text = MintHelper.createDollarSuperscriptBuilder("$" + MintHelper.centsToDollars(amount, false), 1.5f)

        // A null or zero data amount marks the pass as voice and text only, so 7 days with no data
        // gives "7-DAY NO DATA".
        val title = if (addOn.dataAmount != null && addOn.dataAmount != 0) {
            "${addOn.days}-DAY"
        } else {
            "${addOn.days}-DAY NO DATA"
        }
        binding.itemTitle.text = title

        val builder = StringBuilder()
        // Zero minutes or zero texts are left out: 100 minutes, 0 SMS and 2 GB data give "100 min
        // • 2 GB data".
        if (addOn.minutes == null || addOn.minutes != 0) {
            builder.append("${addOn.minutes} min • ")
        }
        if (addOn.sms == null || addOn.sms != 0) {
            builder.append("${addOn.sms} SMS • ")
        }
        builder.append("${addOn.dataAmount} ${addOn.dataUnit} data")
        binding.itemDescription.text = builder

        selectListener?.let { listener ->
            this.rootView.setOnClickListener {
                listener(plan!!)
            }
        }
    }
}
