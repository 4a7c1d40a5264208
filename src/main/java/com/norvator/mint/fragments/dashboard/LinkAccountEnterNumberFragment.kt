/*
 * Collects a phone number, asks the activity-scoped SettingsViewModel to start account linking
 * with it, and updates the screen from the view model's loading status. Each edit enables the send
 * button only at ten characters. Tapping send stores the number in msisdn and calls
 * putAccountLinking. The loadingSMSConfirmationStatus observer swaps the button for a loader while
 * loading. On ERROR it either opens SMS verification, when otpVerificationState is PENDING, or
 * marks the field as ineligible. All view access goes through the binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.dashboard

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentLinkAccountEnterNumberBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.settings.twofactor.OtpVerification
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

class LinkAccountEnterNumberFragment : MintBaseFragment() {

    /**
     * Non-null only while the view exists; reading binding outside that window throws
     * IllegalStateException carrying the errorBinding message.
     */
    private var _binding: FragmentLinkAccountEnterNumberBinding? = null
    val binding: FragmentLinkAccountEnterNumberBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    /**
     * These getters read through binding on every access, so none of them keeps a view alive after
     * onDestroyView.
     */
    private val backButton: AppCompatImageButton get() = binding.backButton
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = binding.collapsingToolbarLayout
    private val loaderButton: LinearLayout get() = binding.loaderButton
    private val errorText: AppCompatTextView get() = binding.errorText

    private val msisdnEditText: PlaceholderEditText get() = binding.msisdnEditText
    private val msisdnAnimatedBorderEditText: AnimatedBorderEditTextView get() = binding.msisdnAnimatedBorderEditText
    val buttonSendCode: AppCompatButton get() = binding.buttonSendCode


    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The window pans instead of resizing when the keyboard opens, and the keyboard starts
        // hidden; onViewCreated later requests it explicitly once the number field has focus.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        _binding = FragmentLinkAccountEnterNumberBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy, since the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCollapsingToolbarLayout()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, the framework applies system window insets to the content
            // again.
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        (activity as MainActivity).navigation.visibility = View.GONE

        ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        // Scoped to the activity, so msisdn, loading status and OTP state are shared with other
        // fragments of the same activity and outlive this view.
        val viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]


        // The number is written to msisdn before putAccountLinking is called, so the view model
        // already holds the entered text when the request starts.
        fun onSendCodeClicked(view: View) {
            msisdnEditText.clearFocus()
            (activity as MainActivity).hideSoftKeyboard(msisdnEditText)
            viewModel.msisdn.value = msisdnEditText.text.toString()
            viewModel.putAccountLinking()
        }

        fun onLoadingStatusChanged(status: LoadingStatus?) {

            // OTP triggering
            if (status == LoadingStatus.LOADING) {
                // Show LOADING
                loaderButton.visibility = LinearLayout.VISIBLE
                buttonSendCode.visibility = AppCompatButton.GONE

            } else if (status == LoadingStatus.ERROR) {

                loaderButton.visibility = LinearLayout.GONE
                buttonSendCode.visibility = AppCompatButton.VISIBLE

                // A PENDING OTP state together with ERROR is treated as an OTP already sent
                // recently. The user goes to SMS verification with a caller carrying the
                // LinkMHIAccount purpose and the PENDING state, instead of seeing an error.
                if (viewModel.otpVerificationState.value == OtpVerificationState.PENDING) {

                    // Recently OTPed
                    val directions =
                        LinkAccountEnterNumberFragmentDirections.actionLinkAccountSmsVerification()
                    directions.caller = OtpVerification(
                        SmsVerificationPurpose.LinkMHIAccount,
                        null,
                        OtpVerificationState.PENDING
                    )
                    findNavController().navigateSafe(directions)

                } else {

                    // Now showing the ERROR or resuming the view
                    msisdnAnimatedBorderEditText.showErrorState()
                    errorText.visibility = View.VISIBLE
                    errorText.text = "Oops, ineligible phone number."
                }
                // Both values are reset after an ERROR is handled. Otherwise the observer, which
                // redelivers the last value when the view is recreated, would repeat the
                // navigation or the error message; the NOT_STARTED that follows lands in the reset
                // branch.
                viewModel.loadingSMSConfirmationStatus.value = LoadingStatus.NOT_STARTED
                viewModel.otpVerificationState.value = null

            } else {

                // Reset
                buttonSendCode.visibility = AppCompatButton.VISIBLE
                loaderButton.visibility = View.GONE
            }
        }


        fun updateSendButtonState() {
            // Enabled only at exactly 10 characters: 9 or 11 leave it disabled, and null text
            // compares as null != 10. Any edit also hides the ineligible-number message.
            buttonSendCode.isEnabled = msisdnEditText.text?.length == 10
            errorText.visibility = View.GONE
        }

        fun onBackClicked(view: View) {
            findNavController().popBackStackSafe()
        }

        // Observer for phone number
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSendButtonState()
            }
        }
        msisdnEditText.addTextChangedListener(textWatcher)

        // Tied to the view lifecycle, so updates stop at onDestroyView and the latest value is
        // delivered again when a new view is created.
        viewModel.loadingSMSConfirmationStatus.observe(viewLifecycleOwner) {
            onLoadingStatusChanged(it)
        }

        buttonSendCode.setOnClickListener { onSendCodeClicked(it) }
        backButton.setOnClickListener { onBackClicked(it) }

        // The keyboard is shown only if the field actually took focus, and SHOW_IMPLICIT marks the
        // request as not user-initiated.
        if (msisdnEditText.requestFocus()) {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                msisdnEditText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * The expanded and collapsed titles both get the same extrabold font; the typefaces are set
     * after the expanded text appearance.
     */
    private fun initCollapsingToolbarLayout() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

}
