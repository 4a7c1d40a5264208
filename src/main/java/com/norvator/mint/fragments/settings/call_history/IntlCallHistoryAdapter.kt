/*
 * Supplies CallHistory records to CallHistoryHolder rows and tracks expansion through a single
 * time value. Every row whose record has that time is bound as expanded. Each row's click goes to
 * toggleHistoryDetails, which updates the expanded time and refreshes only the affected rows.
 */
package com.norvator.mint.fragments.settings.call_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.HistoryCallsItemBinding
import com.norvator.mint.model.CallHistory

class IntlCallHistoryAdapter : RecyclerView.Adapter<CallHistoryHolder>() {

    /**
     * Holds the row binding inflated most recently and is overwritten on each onCreateViewHolder
     * call.
     */
    lateinit var binding: HistoryCallsItemBinding
    private var history : Array<CallHistory>? = null
    /**
     * A null value means no row is expanded.
     */
    private var expandedTime: Double? = null

    override fun getItemCount(): Int {
        return history?.size ?: 0
    }

    /**
     * A null argument keeps the previous array, but the list is still refreshed.
     */
    fun setData(data: Array<CallHistory>?){
        if(data != null) this.history = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallHistoryHolder {
        binding = HistoryCallsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CallHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CallHistoryHolder, position: Int) {
        var phoneHistory: CallHistory? = null
        // With no array set, the method returns without binding, and a position past the end binds
        // a null record.
        history?.let { history ->
            if (history.size > position) {
                phoneHistory = history[position]
            }
        } ?: return

        phoneHistory?.also {
            holder.bindPlan(phoneHistory, phoneHistory?.time == expandedTime) {
                toggleHistoryDetails(it)
            }
        } ?: holder.bindPlan(null, false) {
            toggleHistoryDetails(it)
        }
    }

    /**
     * Example: if A (time 5.0) is expanded and B (time 7.0) is clicked, then A is refreshed
     * collapsed and B is refreshed expanded. Clicking B again sets the expanded time to null and
     * refreshes only B.
     */
    fun toggleHistoryDetails(plan: CallHistory) {
        val prevBigPlan = history?.find{it.time == expandedTime}

        if(expandedTime == plan.time){
            expandedTime = null
        } else {
            expandedTime = plan.time
        }

        expandedTime?.also {
            notifyItemChanged(history!!.indexOf(prevBigPlan))
        }
        notifyItemChanged(history!!.indexOf(plan))
    }
}
