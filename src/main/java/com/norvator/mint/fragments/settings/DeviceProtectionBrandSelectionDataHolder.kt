/*
 * Renders one brand tile: a recognised brand name shows a logo image, and any other name shows a
 * plain "Other" label. Binding stores the brand and replaces the click listener with one that
 * passes that brand to the selection callback. It then switches visibility between the image view
 * and the text view.
 */
package com.norvator.mint.fragments.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemBrandSelectionBinding
import com.norvator.mint.model.DeviceMakesDict

@Suppress("CanBeParameter")
class DeviceProtectionBrandSelectionDataHolder(
    private val binding: ItemBrandSelectionBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var carrier: DeviceMakesDict? = null
    private var rootView: View = binding.root

    init {
        // Until the first bind that has a callback, taps go to this holder's own onClick.
        rootView.setOnClickListener(this)
    }

    override fun onClick(v: View) {

    }

    fun bindCarrierDetails(
        brand: DeviceMakesDict?,
        addSelectionBorder: Boolean = false,
        selectListener: ((brand: DeviceMakesDict) -> Unit)?
    ) {
        // A null brand only clears carrier. The listener and views keep whatever the previous bind
        // set.
        carrier = brand
        carrier?.let {
            if (selectListener != null) {
                rootView.setOnClickListener { view -> selectListener.invoke(it) }
            }

            // Matching is a case-insensitive substring test, checked in this order, so the first
            // hit wins; for example, "Samsung Galaxy" reaches the fourth branch. A null name fails
            // every test and falls to the text branch.
            if (it.name?.contains("apple", true) == true) {
                binding.carrierImage.setImageResource(R.drawable.dp_logo_apple)
                binding.carrierText.visibility = View.GONE
                binding.carrierImage.visibility = View.VISIBLE
            } else if (it.name?.contains("google", true) == true) {
                binding.carrierImage.setImageResource(R.drawable.dp_logo_pixel)
                binding.carrierText.visibility = View.GONE
                binding.carrierImage.visibility = View.VISIBLE
            } else if (it.name?.contains("oneplus", true) == true) {
                binding.carrierImage.setImageResource(R.drawable.dp_logo_oneplus)
                binding.carrierText.visibility = View.GONE
                binding.carrierImage.visibility = View.VISIBLE
            } else if (it.name?.contains("samsung", true) == true) {
                binding.carrierImage.setImageResource(R.drawable.dp_logo_samsung)
                binding.carrierText.visibility = View.GONE
                binding.carrierImage.visibility = View.VISIBLE
            } else {
                // Every branch sets both visibilities because holders are recycled, and an earlier
                // bind may have hidden either view.
                binding.carrierImage.visibility = View.GONE
                binding.carrierText.visibility = View.VISIBLE
                binding.carrierText.text = "Other"
            }

        }
    }

    fun getBinding(): ItemBrandSelectionBinding {
        return binding
    }
}
