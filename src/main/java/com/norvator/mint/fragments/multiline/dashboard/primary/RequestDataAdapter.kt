/*
 * Feeds an array of SecondaryRequest into RequestDataHolder rows. setData stores the array and
 * redraws the whole list, and onCreateViewHolder inflates a row. onBindViewHolder hands each item
 * and the shared selectListener to its holder.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemMultilineRequestBinding
import com.norvator.mint.model.multiline.SecondaryRequest

class RequestDataAdapter(val selectListener: (SecondaryRequest) -> Unit) :
    RecyclerView.Adapter<RequestDataHolder>() {
    /**
     * A null array means no rows, because getItemCount then returns 0.
     */
    var dataArray: Array<SecondaryRequest>? = null
    lateinit var binding: ItemMultilineRequestBinding

    override fun getItemCount(): Int {
        return dataArray?.size ?: 0
    }

    fun setData(newData: Array<SecondaryRequest>?) {
        // A null argument is ignored, so the old rows stay, but the list is still fully redrawn.
        newData?.let {
            dataArray = newData
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RequestDataHolder, position: Int) {

        val requests = dataArray ?: return
        // A position past the end binds null, which the holder treats as leaving the row
        // unchanged.
        val request = if (requests.size > position) requests[position] else null
        request?.let {
            holder.bindRequestDetails(it, selectListener, position)
        } ?: holder.bindRequestDetails(null, selectListener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RequestDataHolder {
        // This field only keeps the most recently inflated row; each holder receives its own
        // binding.
        binding = ItemMultilineRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RequestDataHolder(binding)
    }
}
