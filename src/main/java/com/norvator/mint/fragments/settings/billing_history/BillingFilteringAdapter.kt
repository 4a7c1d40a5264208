package com.norvator.mint.fragments.settings.billing_history

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.inflate

/**
 * Recyclable events' billing filtering menu adapter
 *
 * @property filteringCategories - List of strings to display within bottom sheet to be chosen for filtering.
 * @property billingFilterAdapterListener - Callback that receives the applied categories every time they change.
 * @property previousFilterCategories - List of strings previously chosen for filtering.
 * @constructor Create a billing filtering adapter
 */
class BillingFilteringAdapter(
    private val filteringCategories: Array<String>,
    private val billingFilterAdapterListener: BillingFilterAdapterListener,
    private val previousFilterCategories: Array<String>?
) : RecyclerView.Adapter<BillingFilteringAdapter.BillingFilteringViewHolder>() {
    /**
     * Category labels currently selected, in check order. It starts as a copy of
     * previousFilterCategories, so later toggles never change that array.
     */
    private val appliedCategories = ArrayList<String>()

    init {
        previousFilterCategories?.forEach{
            appliedCategories.add(it)
        }
        // Reports a restored selection to the listener at construction. A null or empty previous
        // list sends nothing.
        if (appliedCategories.isNotEmpty())
            billingFilterAdapterListener.onFilteringOptionChange(getAppliedCategories())
    }

    /**
     * The label text is the category key, so labels should be unique. remove drops only the first
     * equal entry.
     */
    private fun onCategoryCheckChanged(holder: BillingFilteringViewHolder, checkedView: View) {
        if (holder.categoryCheckbox.isChecked){
            appliedCategories.add(holder.categoryLabel.text.toString())
        }
        else{
            appliedCategories.remove(holder.categoryLabel.text.toString())
        }
        // The listener gets a fresh array copy, never the live list.
        billingFilterAdapterListener.onFilteringOptionChange(getAppliedCategories())
    }

    /**
     * Notifies the listener with an empty array. The checkboxes themselves are not touched here.
     */
    fun clearAppliedCategories(){
        appliedCategories.clear()
        billingFilterAdapterListener.onFilteringOptionChange(getAppliedCategories())
    }

    fun getAppliedCategories(): Array<String> {
        return appliedCategories.toTypedArray()
    }

    fun getAppliedCategoriesCount(): Int {
        return appliedCategories.size
    }

    /**
     * Function that returns the number of available categories
     *
     * @return - Amount of available categories
     */
    override fun getItemCount(): Int {
        return filteringCategories.size
    }

    /**
     * Function that binds a category to the view within the RecyclerView. In other words, set a
     * category's data at the current position.
     *
     * @param holder - Due to view recycling, parameter that represents the current category's view
     * @param position - Due to view recycling, parameter that represents the current category's position
     */
    override fun onBindViewHolder(holder: BillingFilteringViewHolder, position: Int) {
        holder.bindCategory(filteringCategories[position])
        // The checked state comes from appliedCategories, so it follows the current selection.
        holder.categoryCheckbox.isChecked = appliedCategories.contains(filteringCategories[position])
        // This is a click listener, not a check-change listener, so setting isChecked during
        // binding never triggers onCategoryCheckChanged.
        holder.categoryCheckbox.setOnClickListener{ onCategoryCheckChanged(holder,it) }
    }

    /**
     * Function that creates a category view per category and returns a ViewHolder for said view
     *
     * @param parent - Parent view group (RecyclerView)
     * @param viewType - View type, not used by this adapter
     * @return - ViewHolder for the category's view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingFilteringViewHolder {
        return BillingFilteringViewHolder(parent.inflate(R.layout.item_filtering_sorting_category, false))
    }

    /**
     * The category's view holder representation on BillingFilteringAdapter. It holds the category's view, to be able to access
     * every view of the category.
     *
     * @property categoryLabel - Category's label
     * @property categoryCheckbox - Category's corresponding checkbox
     * @constructor Create a billing filtering ViewHolder
     */
    class BillingFilteringViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val categoryLabel: TextView = itemView.findViewById(R.id.categoryLabel)
        val categoryCheckbox: CheckBox = itemView.findViewById(R.id.categoryCheckbox)

        /**
         * Function that assigns the text received on parameters to the billing category's text view from the current category's view holder.
         *
         * @param label - Category of an event, represented by a string
         */
        fun bindCategory(label: String) {
            categoryLabel.text = label
        }
    }

    interface BillingFilterAdapterListener {
        fun onFilteringOptionChange( categoriesList: Array<String>)
    }
    companion object {
        const val TAG = "<<tag_billing_filtering_adapter>>"
    }
}
