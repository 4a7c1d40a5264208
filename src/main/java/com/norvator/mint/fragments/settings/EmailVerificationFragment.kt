/*
 * Shows the changed email from the activity-scoped SettingsViewModel and offers three ways on:
 * resend the link, go back to the email editor, or return to settings. emailVerificationStatus
 * controls the resend button, which is hidden only once the address reads VERIFIED. reloadData
 * refetches personal info, and the email and status observers then refresh the screen.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEmailVerificationBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.manage_plan.popBackStackToOrBack
import com.norvator.mint.viewmodels.settings.EmailVerificationStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * After an email change: the new address waits for the link the backend mailed. The screen can
 * send the link again or go back to edit the address; Continue returns to the settings menu.
 */
class EmailVerificationFragment : MintBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentEmailVerificationBinding? = null

    fun getBinding(): FragmentEmailVerificationBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailVerificationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        with(getBinding()) {
            collapsingToolbarLayout.title = getString(R.string.email_verification_title)
            editEmail.setText(R.string.email_verification_edit)
            resendButton.setText(R.string.email_verification_resend)
            continueButton.setText(R.string.continue_button)
            // back to the email field, past the code screen when the change needed a code
            editEmail.setUltraSafeOnClickListener { findNavController().popBackStackToOrBack(R.id.editPersonalFragment) }
            resendButton.setUltraSafeOnClickListener {
                logElementTapped(resendButton.text, resendButton)
                model.resendVerificationEmail()
            }
            continueButton.setUltraSafeOnClickListener {
                // Pops everything above settingsFragment while keeping that screen, so the details
                // and editor screens are left behind too.
                findNavController().popBackStackSafe(R.id.settingsFragment, false)
            }
            emailVerificationBackButton.setOnClickListener { findNavController().popBackStackSafe() }
        }
        model.email.observe(viewLifecycleOwner) { getBinding().emailValue.text = it }
        model.emailVerificationStatus.observe(viewLifecycleOwner) {
            // Any other status, null included, keeps resend visible.
            getBinding().resendButton.visibility = if (it == EmailVerificationStatus.VERIFIED) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view's binding; the fragment itself may stay on the back stack.
        binding = null
    }

    override fun reloadData() {
        // Refetching personal info updates email and emailVerificationStatus, so the observers
        // above redraw.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].getPersonalInfo()
    }
}
