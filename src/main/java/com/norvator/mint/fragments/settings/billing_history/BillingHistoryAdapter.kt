/*
 * Shows billing records in a RecyclerView, each row with a summary line and a details panel that
 * can be expanded or collapsed. For each row, the adapter totals the tax amounts by type and
 * passes the record and that map to the holder. The holder's populate methods read the stored
 * record, so bindHistory must set it before they run. Tapping a row sends a tracking event and
 * animates the row's details open or closed.
 */
package com.norvator.mint.fragments.settings.billing_history

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.HistoryBillingItemBinding
import com.norvator.mint.model.BillingHistory
import com.norvator.mint.tracking.AccountManagementTrackingManager

/**
 * The backing array is read by position in onBindViewHolder and can be replaced through setData.
 */
class BillingHistoryAdapter(var history: Array<BillingHistory>) :
    RecyclerView.Adapter<BillingHistoryAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return history.size
    }

    /**
     * A null argument keeps the current array, but the full refresh still runs.
     */
    fun setData(newData: Array<BillingHistory>?) {
        if (newData != null)
            history = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding when the position is past the end of the array, leaving that row's views
        // unchanged.
        if (history.size > position) {
            val item = history[position]
            holder.bindHistory(item, buildTaxAndSurchargeMap(item))
            // The listener is set again on every bind and captures the holder, so a tap toggles
            // whichever row the holder currently shows.
            holder.itemView.setOnClickListener {
                onRowClicked(holder, it)
            }
        }
    }

    private fun onRowClicked(holder: ViewHolder, view: View?) {
        AccountManagementTrackingManager.elementTapped(
            "+",
            "view",
            null,
            "BillingHistoryFragment"
        )
        // The root is used as the scene root so the whole row animates its size change, not just
        // the details panel.
        val layout = holder.binding.root
        val detailsLayout = holder.binding.detailsLayout
        holder.toggleDetails(layout, detailsLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HistoryBillingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: HistoryBillingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the map from the last bind, and displayTaxAndSurcharges reads it.
         */
        private var taxAndSurchargeMap: Map<String, Double> = emptyMap()
        var typeString: java.lang.StringBuilder? = null
        var amountString: java.lang.StringBuilder? = null

        /**
         * Reading this before the first successful bindHistory throws, because it is lateinit.
         */
        private lateinit var itemHistory: BillingHistory

        fun bindHistory(
            history: BillingHistory?,
            passedTaxAndSurchargeMap: Map<String, Double>
        ) {

            // On null, the views keep showing the previous record.
            if (history == null)
                return

            itemHistory = history
            taxAndSurchargeMap = passedTaxAndSurchargeMap
            // Recycled holders may have been left expanded, so each bind starts collapsed with the
            // down arrow.
            binding.detailsLayout.visibility = View.GONE
            binding.itemArrow.setImageResource(R.drawable.arrow_down)

            populateSummaryLayout()
            populateDetailsLayout()
        }

        /**
         * Builds two strings with one line per map entry in iteration order and sums the values.
         * For example, {"State" to 1.5, "City" to 0.25} gives the labels "State\nCity", two amount
         * lines and a total of 1.75.
         */
        fun displayTaxAndSurcharges() {

            if (taxAndSurchargeMap.isNotEmpty()) {
                typeString = StringBuilder()
                amountString = StringBuilder()
                var taxTotal = 0.0
                var counter = 0
                for ((key, value) in taxAndSurchargeMap) {
                    counter++
                    typeString?.append(key)
                    amountString?.append("\$" + MintHelper.dollarsWithTwoDecimals(value))

                    // The counter leaves out the newline after the last entry so the text has no
                    // blank final line.
                    if (counter != taxAndSurchargeMap.size) {
                        typeString?.append("\n")
                        amountString?.append("\n")
                    }


                    taxTotal += value
                }

                binding.taxFeesListLabel.visibility = View.VISIBLE
                binding.taxFeesListValue.visibility = View.VISIBLE

                binding.taxFeesListLabel.text = typeString
                binding.taxFeesListValue.text = amountString
                binding.taxSurchargeValue.text = "$" + MintHelper.dollarsWithTwoDecimals(taxTotal)
            } else {
                binding.taxFeesListLabel.visibility = View.GONE
                binding.taxFeesListValue.visibility = View.GONE
                // Shows a dash instead of a total when the record has no entries.
                binding.taxSurchargeValue.text = "-"
            }
        }

        fun populateDetailsLayout() {
            // transaction id
            binding.transactionIdValue.text = itemHistory.id
            binding.transactionTypeValue.text = itemHistory.type
            // Amounts here are in cents, and a null subtotal is shown as zero.
            binding.baseChargeAmountValue.text = "$" +
                    MintHelper.centsToDollarsWithTwoDecimals(itemHistory.subTotal ?: 0)

            // The recovery fee rows are hidden only when the value is exactly 0.0.
            if (itemHistory.recoveryFee != 0.0) {
                binding.recoveryFeeLabel.visibility = View.VISIBLE
                binding.recoveryFeeValue.visibility = View.VISIBLE
                binding.recoveryFeeValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(itemHistory.recoveryFee ?: 0)
            } else {
                binding.recoveryFeeLabel.visibility = View.GONE
                binding.recoveryFeeValue.visibility = View.GONE
            }
            displayTaxAndSurcharges()
            binding.totalChargeValue.text =
                "$" + MintHelper.centsToDollarsWithTwoDecimals(itemHistory.amount)

        }

        fun populateSummaryLayout() {
            binding.transactionTime.text = MintHelper.formatHistoryDateTimeUTC(itemHistory.date)
            binding.amount.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(itemHistory.amount)
            binding.description.text = itemHistory.description
        }

        fun toggleDetails(viewGroup: ViewGroup, detailsView: View) {
            val transition = AutoTransition()
            transition.setDuration(200L)
            // This must run before the visibility change so the 200 ms AutoTransition animates it.
            TransitionManager.beginDelayedTransition(viewGroup, transition)

            // The arrow is set to match the new state: up when expanding, down when collapsing.
            if (detailsView.visibility == View.GONE) {
                binding.itemArrow.setImageResource(R.drawable.arrow_up)
                detailsView.visibility = View.VISIBLE
            } else {
                binding.itemArrow.setImageResource(R.drawable.arrow_down)
                detailsView.visibility = View.GONE
            }
        }

    }

    /**
     * Returns an empty map for a null record or when both lists are null or empty. Otherwise the
     * entries come from the taxes list only.
     */
    fun buildTaxAndSurchargeMap(billingHistoryItem: BillingHistory?): Map<String, Double> {
        return if (billingHistoryItem != null) {

            val taxList = billingHistoryItem.taxes
            val surchargeList = billingHistoryItem.surcharge

            if (taxList.isNullOrEmpty() && surchargeList.isNullOrEmpty()) {
                emptyMap()
            } else {
                val taxAndSurchargeMap = mutableMapOf<String, Double>()

                if (!taxList.isNullOrEmpty()) {
                    for (i in taxList.indices) {
                        val tax = taxList[i]
                        if (tax != null) {
                            // Scales cents to dollars, for example 1250 becomes 12.5.
                            val amount = tax.amount * 0.01
                            // Keyed by tax type, so a later entry of the same type is added to the
                            // earlier amount.
                            taxAndSurchargeMap[tax.type] = (taxAndSurchargeMap[tax.type] ?: 0.0) + amount
                        }
                    }
                }
                // Returns a read-only copy of the map that was built.
                taxAndSurchargeMap.toMap()
            }
        } else {
            emptyMap()
        }
    }
}
