package com.norvator.mint.fragments.activation.compatibility

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.ItemCarrierSearchBinding

/**
 * Shows one brand name; the tap action is set per bind, not in the constructor.
 */
class CompatibilityBrandSearchHolder(var binding: ItemCarrierSearchBinding):
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    // Views in layout - binding.(view.id)
    private val rootView: LinearLayout
        get() = binding.root
    private val carrierNameView: AppCompatTextView
        get() = binding.carrierName

    private var brand: String? = null

    init {
        rootView.setOnClickListener(this)
    }

    /**
     * A null brand or null listener leaves the previous text and click handler as they were.
     */
    fun bindCarrierDetails(brand: String?, selectListener: ((String) -> Unit)?) {
        // Capture data of brand in brand variable
        this.brand = brand

        brand?.let { brand ->
            // Set click listener for list item
            selectListener?.let {
                // Replaces the listener set in init. The tap reports the name captured at bind
                // time, not the current field.
                rootView.setOnClickListener {
                    selectListener(brand)
                }
            }

            carrierNameView.text = brand
        }
    }

    override fun onClick(view: View) {
        // Not in use
    }

}
