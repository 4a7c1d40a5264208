/*
 * Feeds an array of offer plans to OfferPlanHolder rows and tracks one selected product id, which
 * each row receives as its expandedUnlimitedPlan flag. Tapping an unlimited plan's title calls
 * toggleSelection, which flips that id and refreshes only the affected rows. The select button
 * passes the plan straight to the constructor's selectListener.
 */
package com.norvator.mint.fragments.dashboard.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.PlansOfferItemBinding
import com.norvator.mint.model.MintOfferProduct

class OfferPlanSelectionAdapter(
    val selectListener: ((MintOfferProduct) -> Unit)
) : RecyclerView.Adapter<OfferPlanHolder>() {

    /**
     * Stays uninitialized until setData receives a non-null array; getItemCount and
     * onBindViewHolder both check for that.
     */
    private lateinit var plans: Array<MintOfferProduct>
    lateinit var binding: PlansOfferItemBinding
    private var selectedProductId: String? = null


    /**
     * Looks up the open row before changing the id, so both the old and the new row get refreshed.
     * For example, with A open, tapping B closes A and opens B; tapping B again sets the id to
     * null and closes it.
     */
    fun toggleSelection(plan: MintOfferProduct) {
        val previouslySelectedProduct = this.plans.firstOrNull {
            it.productId == this.selectedProductId
        }
        this.selectedProductId =
            if (this.selectedProductId == plan.productId) null else plan.productId

        previouslySelectedProduct?.let {
            this.notifyItemChanged(this.plans.indexOf(previouslySelectedProduct))
        }
        this.notifyItemChanged(this.plans.indexOf(plan))
    }

    override fun getItemCount(): Int {
        if (!this::plans.isInitialized) return 0
        return plans.size
    }

    /**
     * A null array keeps the current plans but still refreshes every row.
     */
    fun setData(newData: Array<MintOfferProduct>?) {
        newData?.let {
            this.plans = it
        }
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferPlanHolder {
        // Holds the most recently inflated binding; each holder keeps a reference to its own.
        binding = PlansOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferPlanHolder(this.binding)
    }

    override fun onBindViewHolder(
        holder: OfferPlanHolder,
        position: Int
    ) {
        if (!this::plans.isInitialized) return
        val planArray = this.plans
        var product: MintOfferProduct? = null
        // A position past the end of the array leaves product null.
        if (planArray.size > position) product = planArray.get(position)

        product?.let { planItem ->
            holder.bindPlan(
                planItem,
                planItem.productId == this.selectedProductId,
                selectListener
            ) { selected -> toggleSelection(selected) }
        } ?: run {
            // This branch runs only when product is null, so bindPlan just clears the holder's
            // boundPlan.
            holder.bindPlan(
                product,
                false,
                selectListener
            ) { selected -> toggleSelection(selected) }
        }
    }
}
