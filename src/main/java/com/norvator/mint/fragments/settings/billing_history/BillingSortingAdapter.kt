/*
 * Renders one checkbox row per BillingSortingOptions value and keeps the chosen label in
 * selectedOption. A tap on the row or on its checkbox records that label, checks the row and
 * passes the label to the listener. Rows are matched by label text, so a row shows checked only
 * when selectedOption equals its option string.
 */
package com.norvator.mint.fragments.settings.billing_history

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.inflate
import com.norvator.mint.viewmodels.settings.BillingSortingOptions

/**
 * The billing history's sort menu: one row per sort order (BillingSortingOptions), the chosen one
 * checked. A tap checks its row and tells the listener the order's label.
 */
class BillingSortingAdapter(
    private val listener: SortItemClickListener,
    private var selectedOption: String?,
) : RecyclerView.Adapter<BillingSortingAdapter.SortingViewHolder>() {

    private val options = BillingSortingOptions.values()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder =
        SortingViewHolder(parent.inflate(R.layout.item_filtering_sorting_category, false))

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        val option = options[position].option
        holder.label.text = option
        // A null selectedOption leaves every row unchecked.
        holder.checkbox.isChecked = option == selectedOption
        val select = View.OnClickListener {
            selectedOption = option
            holder.checkbox.isChecked = true
            listener.onSortSelected(option)
        }
        // The checkbox gets the same listener, so its own toggle is followed by isChecked = true;
        // tapping an already checked box leaves it checked.
        holder.checkbox.setOnClickListener(select)
        holder.itemView.setOnClickListener(select)
    }

    class SortingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.categoryLabel)
        val checkbox: CheckBox = itemView.findViewById(R.id.categoryCheckbox)
    }

    interface SortItemClickListener {
        fun onSortSelected(sortMethodSelected: String)
    }
}
