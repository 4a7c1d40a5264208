/*
 * Binds an array of PrimaryDashboardObject items to family rows. Each row gets one of three looks,
 * chosen by type: a member with a name, formatted number, initial and optional avatar; the add
 * slot with a fixed label; or, for any other type, an invited line with its expiry. A tap on a row
 * calls selectListener with that row's item.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ItemFamilyLineBinding
import com.norvator.mint.viewmodels.family.PrimaryDashboardObject
import com.squareup.picasso.Picasso
import java.util.Date

/** The primary dashboard's family: its members, the invited lines and the free slot to invite one. */
class FamilyMembersDataAdapter(val selectListener: (PrimaryDashboardObject) -> Unit) :
    RecyclerView.Adapter<FamilyMembersDataAdapter.MemberHolder>() {
    var dataArray: Array<PrimaryDashboardObject>? = null

    override fun getItemCount(): Int = dataArray?.size ?: 0

    fun setData(newData: Array<PrimaryDashboardObject>?) {
        // A null array is ignored, so the previous rows stay, but the list is still redrawn.
        newData?.let { dataArray = it }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        // getOrNull skips binding for a position outside the array instead of throwing.
        dataArray?.getOrNull(position)?.let { holder.bind(it, selectListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(ItemFamilyLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class MemberHolder(val binding: ItemFamilyLineBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PrimaryDashboardObject, selectListener: (PrimaryDashboardObject) -> Unit) {
            binding.root.setOnClickListener { selectListener(item) }
            val isMember = item.type == PrimaryDashboardObject.MEMBER
            val isAdd = item.type == PrimaryDashboardObject.ADD
            binding.memberName.visibility = if (isMember || isAdd) View.VISIBLE else View.GONE
            binding.memberNumber.visibility = if (isMember) View.VISIBLE else View.GONE
            binding.memberInitial.visibility = if (isMember) View.VISIBLE else View.GONE
            binding.invitedMemberName.visibility = if (isMember || isAdd) View.GONE else View.VISIBLE
            binding.invitedExpiration.visibility = if (isMember || isAdd) View.GONE else View.VISIBLE
            // The avatar is hidden on every bind because holders are recycled. Only a member with
            // an avatar shows it again.
            binding.avatarImage.visibility = View.GONE
            when {
                isAdd -> binding.memberName.text = "Add a family member"
                isMember -> {
                    binding.memberName.text = item.nickName
                    binding.memberNumber.text = item.msisdn?.let { MintHelper.formatPhoneNumber(it) }
                    // take(1) gives the first character, or an empty string for an empty nickname.
                    binding.memberInitial.text = item.nickName?.take(1)
                    item.familyLine?.avatar?.let { avatar ->
                        binding.avatarImage.visibility = View.VISIBLE
                        Picasso.get().load(avatar).into(binding.avatarImage)
                    }
                }
                else -> {
                    binding.invitedMemberName.text = "${item.nickName} (invited)"
                    // expirationDate is treated as seconds and scaled to milliseconds for Date. A
                    // null from remainingInvitationTime shows the expired text.
                    binding.invitedExpiration.text = MintHelper.remainingInvitationTime(Date(item.expirationDate * 1000))
                        ?.let { "Expires in $it" } ?: "Invitation expired"
                }
            }
        }
    }
}
