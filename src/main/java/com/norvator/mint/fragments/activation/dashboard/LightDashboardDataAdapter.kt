/*
 * Lists data amounts given in megabytes as GB rows and tracks one selected value. A tap marks its
 * value selected, redraws every row and then reports the value. Each holder shows either the
 * selected or the unselected title for its row.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.RippleAnimatedLayout
import com.norvator.mint.databinding.LightDashboardDataItemBinding

/** The data amounts (MB, shown in GB) of a plan selector; the tapped one is reported and shown selected. */
class LightDashboardDataAdapter(
    private val selectListener: (Double) -> Unit,
) : RecyclerView.Adapter<LightDashboardDataAdapter.DataHolder>() {

    /**
     * This stays null until a non-null setData, and the list has no rows until then.
     */
    private var values: Array<Double>? = null
    /**
     * Rows are compared to this by equality, so two equal amounts in the array would both be drawn
     * selected.
     */
    private var selectedValue: Double? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newValues: Array<Double>?) {
        // A null argument keeps the current values but still redraws. The selection is not
        // cleared, so it can name a value that is not in the new array.
        newValues?.let { values = it }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDataValue(value: Double) {
        selectedValue = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = values?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataHolder =
        DataHolder(LightDashboardDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DataHolder, position: Int) {
        // An out-of-range position returns without binding, and the holder keeps whatever it
        // showed before.
        val value = values?.getOrNull(position) ?: return
        // The click sets the selection before calling selectListener, so the adapter already holds
        // the new selection when the listener runs.
        holder.bind(value, value == selectedValue) {
            setSelectedDataValue(value)
            selectListener(value)
        }
    }

    class DataHolder(private val binding: LightDashboardDataItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: Double, selected: Boolean, onClick: () -> Unit) {
            // 5120 MB -> "5GB", 1536 MB -> "1.5GB".
            val text = "${MintHelper.mbsToGbs(value, true)}GB"
            binding.dataItemSelectedTitle.text = text
            binding.dataItemUnselectedTitle.text = text
            // Exactly one of the two titles is visible in each row, chosen by the selected flag.
            binding.dataItemSelectedTitle.visibility = if (selected) View.VISIBLE else View.GONE
            binding.dataItemUnselectedTitle.visibility = if (selected) View.GONE else View.VISIBLE
            (binding.root as RippleAnimatedLayout).isChecked = selected
            binding.root.setOnClickListener { onClick() }
        }
    }
}
