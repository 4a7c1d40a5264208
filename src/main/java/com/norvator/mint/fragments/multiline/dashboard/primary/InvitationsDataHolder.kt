/*
 * Shows one invitation row in a RecyclerView. bindLineDetails copies a PrimaryDashboardObject's
 * nickname into the row, turns its type into a label and turns its status into a warning icon.
 * Taps go to the empty onClick until a bind with both a line and a listener installs a handler
 * that passes the line to that listener.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.databinding.ItemMultilineInvitationBinding
import com.norvator.mint.viewmodels.family.PrimaryDashboardObject

class InvitationsDataHolder(val binding: ItemMultilineInvitationBinding) :
    RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {

    init {
        // call the onClick() method when the rootView is clicked
        rootView.setOnClickListener(this)
    }

    var line: PrimaryDashboardObject? = null

    override fun onClick(v: View) {
    }

    private val nicknameText: AppCompatTextView
        get() = binding.nicknameText

    private val typeText: AppCompatTextView
        get() = binding.typeText

    private val rootView: FrameLayout
        get() = binding.root

    private val warningImage: AppCompatImageView
        get() = binding.warningImage

    fun bindLineDetails(
        line: PrimaryDashboardObject?,
        selectListener: ((PrimaryDashboardObject?) -> Unit)?,
        position: Int,
    ) {
        // The line is stored even when it is null, but a null line leaves every view showing
        // whatever the previous bind put there.
        this.line = line
        line?.let { line0 ->

            selectListener?.let {
                // This replaces the listener set in init, so taps now reach selectListener instead
                // of the empty onClick. With a null listener the row keeps whichever handler it
                // already had.
                rootView.setOnClickListener {
                    selectListener(line)
                }
            }
            nicknameText.text = line0.nickName

            // Known type codes get fixed labels. Any other non-null type is shown as is, so a type
            // of "X" shows "X", and a null type falls back to "Invitation".
            if (line0.type == "FamilyInvite") {
                typeText.text = "Join Family"
            } else if (line0.type == "PrimaryInvite") {
                typeText.text = "Change Primary"
            } else if (line0.type != null) {
                typeText.text = line0.type
            } else {
                typeText.text = "Invitation"
            }
            // Both branches set the visibility, so a recycled row that showed the warning hides it
            // again when it is bound to a line with a different status.
            if ((line0.status == "EXPIRED") ||
                (line0.status == "REJECTED")
            ) {
                warningImage.visibility = View.VISIBLE
            } else {
                warningImage.visibility = View.GONE
            }
        }
    }
}
