/*
 * Reuses the email reminder bottom sheet layout with new texts, turning its single close button
 * into the way to turn auto recharge on. A tap asks the activity-scoped SettingsViewModel to post
 * auto recharge as enabled and then dismisses the sheet. Leaving the sheet any other way changes
 * nothing.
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

/** After a new payment method is saved: the offer to renew the plan with it automatically. */
class AutoRechargeBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentEmailVerificationReminderBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEmailVerificationReminderBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleText.text = getString(R.string.auto_recharge_sheet_title)
        b.subtitleText.text = getString(R.string.auto_recharge_sheet_text)
        b.closeButton.text = getString(R.string.auto_recharge_sheet_turn_on)
        b.closeButton.setUltraSafeOnClickListener {
            // The SettingsViewModel is taken from the activity, so the request goes to the
            // instance shared by every fragment of that activity that asks for it.
            ViewModelProvider(requireActivity())[SettingsViewModel::class.java].postAutoRecharge(true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no view after its view is destroyed.
        binding = null
    }
}
