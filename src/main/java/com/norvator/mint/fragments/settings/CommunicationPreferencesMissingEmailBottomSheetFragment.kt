/*
 * Reuses the email reminder layout for a sheet whose only button opens the email editor. The tap
 * first sets editPersonal on the activity-scoped SettingsViewModel to EDIT_EMAIL_CP, then
 * dismisses the sheet and navigates through the parent fragment's NavController. The sheet must
 * therefore be shown as a child of a fragment whose current destination has that action.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEmailVerificationReminderBottomSheetBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.settings.EditingPersonal
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/** Email opt-in without an email on file: the sheet explains and opens the email editor. */
class CommunicationPreferencesMissingEmailBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentEmailVerificationReminderBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEmailVerificationReminderBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleText.text = getString(R.string.comm_prefs_missing_email_title)
        b.subtitleText.text = getString(R.string.comm_prefs_missing_email_text)
        b.closeButton.text = getString(R.string.comm_prefs_add_email)
        b.closeButton.setUltraSafeOnClickListener {
            // Set before navigating, so the value is already in the shared view model when the
            // destination starts.
            ViewModelProvider(requireActivity())[SettingsViewModel::class.java].editPersonal = EditingPersonal.EDIT_EMAIL_CP
            // The parent is taken before dismiss, so the navigation goes through the host's
            // controller rather than through the sheet being removed.
            val host = requireParentFragment()
            dismiss()
            host.findNavController().navigateSafe(CommunicationPreferencesFragmentDirections.actionUpdateEmailFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
