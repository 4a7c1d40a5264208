/*
 * Binds PrimaryDashboardObject items to invitation rows. The holder receives the item, the
 * listener and the row position, and the listener accepts a null item.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemMultilineInvitationBinding
import com.norvator.mint.viewmodels.family.PrimaryDashboardObject

/** The primary dashboard's invitations that need a look (expired, declined). */
class InvitationsDataAdapter(val selectListener: (PrimaryDashboardObject?) -> Unit) :
    RecyclerView.Adapter<InvitationsDataHolder>() {
    var dataArray: Array<PrimaryDashboardObject>? = null

    override fun getItemCount(): Int = dataArray?.size ?: 0

    fun setData(newData: Array<PrimaryDashboardObject>?) {
        // A null array keeps the previous rows but still redraws the list.
        newData?.let { dataArray = it }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InvitationsDataHolder, position: Int) {
        // getOrNull hands null to the holder for a position outside the array instead of throwing.
        holder.bindLineDetails(dataArray?.getOrNull(position), selectListener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationsDataHolder =
        InvitationsDataHolder(ItemMultilineInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
