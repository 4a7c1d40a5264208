/*
 * Binds the secondary dashboard's request rows, choosing the row texts by request type and handing
 * the tapped request to the listener given at construction. The caller replaces the whole array
 * through setData, and the adapter then redraws every row.
 */
package com.norvator.mint.fragments.multiline.dashboard.secondary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ItemMultilineSecondaryRequestBinding
import com.norvator.mint.model.multiline.SecondaryRequest

/**
 * The secondary dashboard's open items: the invitation waiting for an answer, or a request waiting
 * for the primary line.
 */
class SecondaryRequestDataAdapter(
    private val primaryName: () -> String?,
    val selectListener: (SecondaryRequest) -> Unit,
) : RecyclerView.Adapter<SecondaryRequestDataAdapter.Holder>() {
    var dataArray: Array<SecondaryRequest>? = null

    override fun getItemCount(): Int = dataArray?.size ?: 0

    fun setData(newData: Array<SecondaryRequest>?) {
        // A null array keeps the previous rows; either way every row is redrawn, since no finer
        // change is reported.
        newData?.let { dataArray = it }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A position beyond the array returns without binding, leaving the view as it was.
        val request = dataArray?.getOrNull(position) ?: return
        holder.binding.root.setOnClickListener { selectListener(request) }
        val from = primaryName() ?: "your primary line"
        // Invitations get a fixed label by type; other requests use the helper's add-on name and
        // fall back to the request's info text when that name is null.
        if (request.type == "FamilyInvite" || request.type == "PrimaryInvite") {
            holder.binding.nicknameText.text = "Invitation from $from"
            holder.binding.typeText.text = if (request.type == "FamilyInvite") "Join Family" else "Change Primary"
        } else {
            holder.binding.nicknameText.text = "Waiting for $from"
            holder.binding.typeText.text = MintHelper.getMultilineCreateAddOnName(request) ?: request.info
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemMultilineSecondaryRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class Holder(val binding: ItemMultilineSecondaryRequestBinding) : RecyclerView.ViewHolder(binding.root)
}
