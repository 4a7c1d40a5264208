package com.norvator.mint.fragments.login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvator.mint.R

/** Tells the user that the current network blocks the app and to try another one. */
class BlockedNetworkErrorFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.blocked_network_title)
            .setMessage(R.string.blocked_network_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
}
