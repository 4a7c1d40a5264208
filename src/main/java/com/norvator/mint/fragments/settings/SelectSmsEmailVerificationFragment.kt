/*
 * Lets the user choose whether the code that turns number lock off goes by SMS or by email. It
 * then calls sendDeleteLockMessage with that choice, using the activity-scoped SettingsViewModel.
 * When otpVerificationState turns PENDING, it opens the code screen with an OtpVerification caller
 * naming the chosen channel. On entry it clears the model fields it reacts to, so values left from
 * an earlier visit trigger nothing.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentSelectSmsEmailVerificationBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.settings.twofactor.OtpVerification
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

/**
 * Turning number lock off: where the code goes, by SMS to the line or to the email on file (only
 * with an email). Continue has the code sent and opens the code screen.
 */
class SelectSmsEmailVerificationFragment : MintBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentSelectSmsEmailVerificationBinding? = null

    fun getBinding(): FragmentSelectSmsEmailVerificationBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectSmsEmailVerificationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        model.numberLockOptionsFailed.value = false
        // LiveData would hand a leftover PENDING to the observer below on attach and navigate at
        // once; clearing it first prevents that.
        model.otpVerificationState.value = null
        with(getBinding()) {
            collapsingToolbarLayout.title = getString(R.string.number_lock_select_title)
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            verificationSelectionText.text = getString(R.string.number_lock_select_text)
            rbSmsVerification.text = getString(R.string.number_lock_by_sms)
            rbEmailVerification.text = getString(R.string.number_lock_by_email)
            tvEmailNotSetWarning.text = getString(R.string.number_lock_no_email)
            buttonContinue.text = getString(R.string.continue_button)
            // SMS is the default; the email observer below may also force it.
            rbSmsVerification.isChecked = true
            backButton.setOnClickListener { findNavController().popBackStackSafe() }
            buttonContinue.setUltraSafeOnClickListener {
                logElementTapped(buttonContinue.text, buttonContinue)
                // true asks for the code by email, false by SMS.
                model.sendDeleteLockMessage(rbEmailVerification.isChecked)
            }
        }
        model.email.observe(viewLifecycleOwner) { email ->
            val has = !email.isNullOrEmpty()
            // A null or empty email disables the email option, shows the warning and switches back
            // to SMS.
            getBinding().rbEmailVerification.isEnabled = has
            getBinding().tvEmailNotSetWarning.visibility = if (has) View.GONE else View.VISIBLE
            if (!has) getBinding().rbSmsVerification.isChecked = true
        }
        model.loadingSMSConfirmationStatus.observe(viewLifecycleOwner) {
            // Continue is disabled only while the send is LOADING, which blocks a second send
            // meanwhile.
            getBinding().buttonContinue.isEnabled = it != LoadingStatus.LOADING
        }
        // A code sent: on to the code screen, told which channel it went to.
        model.otpVerificationState.observe(viewLifecycleOwner) { state ->
            if (state == OtpVerificationState.PENDING) {
                // Cleared before navigating, so coming back here does not see PENDING again and
                // open the code screen twice.
                model.otpVerificationState.value = null
                // The channel is read from the radio buttons when the result arrives, not when
                // Continue was tapped.
                val purpose = if (getBinding().rbEmailVerification.isChecked) SmsVerificationPurpose.EmailDisableNumberLock
                else SmsVerificationPurpose.SmsDisableNumberLock
                val action = SelectSmsEmailVerificationFragmentDirections.actionNumberLockSmsVerification()
                // The caller goes into the action's arguments and tells the code screen which flow
                // it serves.
                action.setCaller(OtpVerification(purpose, null, OtpVerificationState.PENDING))
                findNavController().navigateSafe(action)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view's binding; the fragment itself may stay on the back stack.
        binding = null
    }

    /**
     * Nothing is refetched here; the screen works from the model's current email and states.
     */
    override fun reloadData() {}
}
