/*
 * Fills one call-history row from a CallHistory record and shows or hides its details section
 * according to the isExpanded flag from the adapter. Binding a non-null record replaces the root
 * layout's click listener with one that passes that record to selectListener. A null record
 * changes no views and installs no listener.
 */
package com.norvator.mint.fragments.settings.call_history

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.HistoryCallsItemBinding
import com.norvator.mint.model.CallHistory

class CallHistoryHolder(val binding: HistoryCallsItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * rootLayout is a getter with no backing field that reads binding on each access, so it can be
     * used here although it is declared below.
     */
    init  {
        rootLayout.setOnClickListener(this)
    }

    private val rootLayout: LinearLayout
        get() = binding.root

    private val callTime: TextView
        get() = binding.callTime

    private val country: TextView
        get() = binding.country

    private val phoneNumber: TextView
        get() = binding.phoneNumber

    private val detailsLayout: LinearLayout
        get() = binding.detailsLayout

    private val pricePerMin: TextView
        get() = binding.pricePerMin

    private val priceTotal: TextView
        get() = binding.priceTotal

    private val duration: TextView
        get() = binding.duration

    private var history: CallHistory? = null

    fun bindPlan(phoneHistory: CallHistory?, isExpanded: Boolean = false,
    selectListener: ((CallHistory)-> Unit)?) {
        history = phoneHistory
        phoneHistory?.apply {
            // Both the header and the duration field show the same duration value, for example 12
            // becomes ", 12 min" after the formatted time.
            callTime.text = "${MintHelper.formatHistoryDateTimeUTC(this.time)}, ${history!!.duration} min"
            country.text = "${this.number} - ${this.destination}"
            phoneNumber.text = this.number
            pricePerMin.text = MintHelper.rateInCents(this.rate)
            // The escaped dollar sign is a literal prefix placed before the text that
            // centsToDollars returns.
            priceTotal.text = "\$${MintHelper.centsToDollars(this.billed)}"
            // The qualifier is needed because inside apply a plain duration would resolve to the
            // record's duration and not to this holder's TextView.
            this@CallHistoryHolder.duration.text = "${this.duration} min"

            rootLayout.setOnClickListener { selectListener!!.invoke(phoneHistory) }

            // GONE rather than INVISIBLE, so a collapsed row takes up no space.
            if (!isExpanded) {
                detailsLayout.visibility = View.GONE
            } else {
                detailsLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        // Item clicks are handled by the listener set in bindPlan
    }
}
