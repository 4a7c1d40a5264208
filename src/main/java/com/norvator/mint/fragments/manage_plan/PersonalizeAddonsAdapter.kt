/*
 * Lists add-ons in a RecyclerView and marks one selected entry per category: items of type "iddca"
 * are compared with selectedCreditId, and all other items are compared with selectedGlobeId.
 * Changing either id or the data rebinds the whole list, and item taps go to selectListener.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.PlanAddonItemBinding
import com.norvator.mint.model.AddOn

class PersonalizeAddonsAdapter(
        val selectListener: (AddOn) -> Unit
) : RecyclerView.Adapter<AddOnHolder>() {
    private var addOns: Array<AddOn>? = null

    /**
     * Refers only to the most recently inflated item view.
     */
    lateinit var binding: PlanAddonItemBinding

    var selectedCreditId: String? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
    var selectedGlobeId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return addOns?.size ?: 0
    }

    /**
     * Null input keeps the previous array but still refreshes the list.
     */
    fun setData(newData: List<AddOn>?) {
        newData?.let { addonsList ->
            addOns = addonsList.toTypedArray()
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AddOnHolder, position: Int) {
        addOns?.let { addOns ->
            val addOn = addOns[position]
            // Example: an "iddca" add-on whose id is "c1" shows as selected only when
            // selectedCreditId is "c1", whatever selectedGlobeId is.
            holder.bindPlan(
                    addOn,
                    if (addOn.type == "iddca")
                        addOn.id == selectedCreditId else addOn.id == selectedGlobeId,
                    selectListener
             )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnHolder {
        binding = PlanAddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddOnHolder(binding)
    }

}
