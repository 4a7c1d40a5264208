/*
 * Feeds an array of SecondaryRequest items into a RecyclerView. setData replaces the array and
 * redraws. Each bind hands the row's request, the click callback and the position to
 * RequestDataHolder.bindRequestDetails.
 */
package com.norvator.mint.fragments.multiline.members

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.ItemMultilineRequestHistoryBinding
import com.norvator.mint.model.multiline.SecondaryRequest

class RequestHistoryDataAdapter(val selectListener: (SecondaryRequest?) -> Unit) : RecyclerView.Adapter<RequestDataHolder>() {
    private var dataArray: Array<SecondaryRequest>? = null

    /**
     * Only the binding of the last created row is kept here.
     */
    lateinit var binding: ItemMultilineRequestHistoryBinding
    override fun getItemCount(): Int {
        val dataArray = dataArray
        return dataArray?.size ?: 0
    }

    /**
     * Passing null keeps the old array but still redraws all rows.
     */
    fun setData(newData: Array<SecondaryRequest>?) {
        if (newData != null) {
            this.dataArray = newData
        }
        notifyDataSetChanged()
    }

    /**
     * Nothing is bound until setData has supplied an array, and a position past the array's end
     * binds null.
     */
    override fun onBindViewHolder(holder: RequestDataHolder, position: Int) {
        dataArray?.let { dataArray ->
            val data = if (dataArray.size > position) dataArray[position] else null
            holder.bindRequestDetails(data, selectListener, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestDataHolder {
        binding = ItemMultilineRequestHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RequestDataHolder(binding)
    }
}
