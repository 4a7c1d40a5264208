/*
 * Feeds an array of FamilyLine rows into a RecyclerView and marks the row equal to the chosen
 * line. setData swaps the rows and setSelected records the chosen line, and both redraw every row.
 * Each bind passes the row's line, whether it is selected, and the click callback to
 * MemberSelectorDataHolder.
 */
package com.norvator.mint.fragments.multiline.members

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.ItemLineSelectorBinding
import com.norvator.mint.model.multiline.FamilyLine

class MemberSelectorDataAdapter(val selectListener: (FamilyLine?) -> Unit) : RecyclerView.Adapter<MemberSelectorDataHolder>() {
    private var dataArray: Array<FamilyLine>? = null

    /**
     * Holds only the binding of the most recently created row, since each onCreateViewHolder
     * overwrites it.
     */
    lateinit var binding: ItemLineSelectorBinding

    /**
     * Until setSelected is called this stays null, and onBindViewHolder then leaves every holder
     * unbound.
     */
    private var selectedLine: FamilyLine? = null
    fun setSelected(selected: FamilyLine) {
        selectedLine = selected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val dataArray = dataArray
        return dataArray?.size ?: 0
    }

    /**
     * A null array keeps the previous rows but still forces a full redraw.
     */
    fun setData(newData: Array<FamilyLine>?) {
        if (newData != null) {
            this.dataArray = newData
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MemberSelectorDataHolder, position: Int) {
        dataArray?.let { dataArray ->
            selectedLine?.let { selectedLine ->
                val data = if (dataArray.size > position) dataArray[position] else null
                // Selection is decided by FamilyLine equality, so a line equal to the selected one
                // is highlighted even if it is another instance.
                holder.bindLineDetails(data, data == selectedLine, selectListener, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberSelectorDataHolder {
        binding = ItemLineSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberSelectorDataHolder(binding)
    }
}
