/*
 * Feeds an array of RoamingPass items into a RecyclerView, inflating one RoamingPassItemBinding
 * per view holder and handing each pass, with the selection callback, to
 * MinternationalRoamingPassesHolder. setData swaps in the array and redraws the whole list; until
 * a non-null array arrives, the list shows no items.
 */
package com.norvator.mint.fragments.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.RoamingPassItemBinding
import com.norvator.mint.model.RoamingPass

class MinternationalRoamingPassesAdapter(private val selectListener: (RoamingPass) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var addOns: Array<RoamingPass>? = null
    /**
     * Holds the binding inflated most recently; each new view holder replaces it.
     */
    lateinit var binding: RoamingPassItemBinding

    override fun getItemCount(): Int {
        if (addOns == null) {
            return 0
        }
        return addOns!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (addOns == null) {
            return
        }
        val addOn = addOns!![position]
        val planHolder = holder as MinternationalRoamingPassesHolder
        planHolder.bindPlan(addOn, selectListener)
    }

    /**
     * A null argument keeps the current array, but the list is still told to redraw.
     */
    fun setData(newData: Array<RoamingPass>?) {
        if (newData != null) {
            addOns = newData
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinternationalRoamingPassesHolder {
        binding = RoamingPassItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MinternationalRoamingPassesHolder(binding)
    }
}
