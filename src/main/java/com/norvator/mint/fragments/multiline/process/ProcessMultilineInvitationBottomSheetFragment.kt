/*
 * Error sheet for a family invitation, which tells a failed send from a failed accept by whether
 * the activity-scoped FamilyViewModel's invitationStatus is ERROR. A send failure shows the data
 * layer's error, or a fallback explaining who can be invited. Any other status is treated as an
 * accept failure and gets fixed text about the code. Close resets invitationStatus to NOT_STARTED
 * only after a send failure, then dismisses.
 */
package com.norvator.mint.fragments.multiline.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * The error of a family invitation: sending one (over ProcessMultilineInvitationFragment) or
 * accepting one with its code (over FamilyAcceptingFragment). Close ends the failed step, which
 * also closes the sending modal.
 */
class ProcessMultilineInvitationBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)
        // Replaces the layout's default image with the invitation error drawable in both cases.
        view.findViewById<ImageView>(R.id.infoImage).setImageResource(R.drawable.invitation_error)

        // Read once. If invitationStatus is anything but ERROR, null included, the accept text is
        // used.
        val sending = familyViewModel.invitationStatus.value == LoadingStatus.ERROR
        if (sending) {
            titleText.text = "We’re unable to send the invite"
            subtitleText.text = DataLayerManager.getInstance().error.value?.takeIf { it.isNotBlank() }
                ?: "Invitations to join your family can only be sent to existing Mint customers who are active, and do not belong to another Mint Family."
        } else {
            titleText.text = "We’re unable to accept the invite"
            subtitleText.text = "Check the 6-digit code you were given and try again, or ask for a new invitation."
        }
        closeButton.text = "Close"
        closeButton.setUltraSafeOnClickListener {
            // On the accept path, Close writes nothing to the model and only dismisses.
            if (sending) familyViewModel.invitationStatus.value = LoadingStatus.NOT_STARTED
            dismissAllowingStateLoss()
        }
        return view
    }
}
