/*
 * Reuses the email reminder layout for a sheet that names the email on file and offers to
 * subscribe it again. The caller may set updatingPreferences before showing the sheet. A tap
 * passes that flag to resubscribeEmail on the activity-scoped SettingsViewModel and then dismisses
 * the sheet.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEmailVerificationReminderBottomSheetBinding
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * The email on file unsubscribed from mail: the sheet offers to subscribe it again. Opened from
 * the email opt-in (updating preferences), subscribing also opts in to marketing email.
 */
class CommunicationPreferencesUnsubscribedEmailBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentEmailVerificationReminderBottomSheetBinding? = null
    /**
     * A plain field that is not written to saved state, so a recreated sheet falls back to false.
     */
    private var updatingPreferences = false

    fun setUpdatingPreferences(updating: Boolean) {
        updatingPreferences = updating
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEmailVerificationReminderBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        b.titleText.text = getString(R.string.comm_prefs_unsubscribed_title)
        // The email is read once when the view is built, so later changes do not update the text;
        // a null email is replaced by an empty string.
        b.subtitleText.text = getString(R.string.comm_prefs_unsubscribed_text, model.email.value ?: "")
        b.closeButton.text = getString(R.string.comm_prefs_resubscribe)
        b.closeButton.setUltraSafeOnClickListener {
            model.resubscribeEmail(updatingPreferences)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the sheet keeps no view reference after its view is gone.
        binding = null
    }
}
