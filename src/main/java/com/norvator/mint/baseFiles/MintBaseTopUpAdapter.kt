package com.norvator.mint.baseFiles

import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.model.AddOn

/** Base of the add-on lists: the screen gives the add-ons and the one that is selected. */
abstract class MintBaseTopUpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setData(newData: Array<AddOn>?)

    abstract fun setSelectedAddOnId(selectedAddOnId: String?)
}
