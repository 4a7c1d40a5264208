/*
 * Feeds purchased roaming passes to review rows. setData stores the array and redraws the whole
 * list, and each row is bound from its position and given the select listener passed to the
 * constructor.
 */
package com.norvator.mint.fragments.customize

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.RoamingPassReviewItemBinding
import com.norvator.mint.model.PurchasedRoamingPass

class MinternationalRoamingPassesReviewAdapter(
    private val selectListener: (
        planItem: PurchasedRoamingPass
    ) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var addOns: Array<PurchasedRoamingPass>? = null

    /**
     * Holds only the binding inflated most recently, that is, the one for the last row created.
     */
    lateinit var binding: RoamingPassReviewItemBinding

    override fun getItemCount(): Int {
        return addOns?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinternationalRoamingPassesReviewHolder {
        binding =
            RoamingPassReviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return MinternationalRoamingPassesReviewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myAddOns = addOns ?: return
        val plan = myAddOns[position]
        (holder as MinternationalRoamingPassesReviewHolder).bindPlan(plan, selectListener)
    }

    /**
     * A null array keeps the passes already shown, yet the list is still redrawn.
     */
    fun setData(newData: Array<PurchasedRoamingPass>?) {
        newData?.let { addOns = it }
        this.notifyDataSetChanged()
    }
}
