/*
 * Runs the code-entry step of password recovery: the user types a six-character code, which goes
 * to the activity-scoped MainActivityViewModel for checking. Its LiveData drives the screen:
 * msisdn sets the masked subtitle, loadingForgotPasswordStatus switches between the continue
 * button, the loader and the red error border, and an AUTHENTICATED state pops back to the login
 * screen. A 59-second CountDownTimer keeps the resend link disabled and shows the seconds left.
 * When the timer finishes, the link becomes tappable; tapping it requests a new code and starts a
 * fresh timer. The timer is started in onViewCreated and cancelled when the view is destroyed.
 */
package com.norvator.mint.fragments.login.login_help

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentLoginHelpForgotPasswordOtpBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.LoginEventTracker
import com.norvator.mint.viewmodels.AuthenticationState
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

class LoginHelpForgotPasswordOtpFragment : MintBaseFragment() {

    private var _binding: FragmentLoginHelpForgotPasswordOtpBinding? = null
    /**
     * Created when the fragment is constructed but only started in onViewCreated. Its callbacks
     * read binding, so it must be cancelled before the view goes away, as onDestroyView does.
     * resendCode replaces it with a new instance.
     */
    private var countDownTimer: CountDownTimer = createCountDownTimer()

    // Throws while the view binding has not been inflated
    val binding: FragmentLoginHelpForgotPasswordOtpBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    override fun reloadData() {
//        NO op
    }

    companion object {
        /**
         * Total countdown length; with the 1000 ms tick in createCountDownTimer the label counts
         * down about once a second.
         */
        private const val COUNTDOWN_MS: Long = 59000L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Held until the view is destroyed; binding's getter relies on this being set before any
        // view access.
        _binding = FragmentLoginHelpForgotPasswordOtpBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // A second cancel after onDestroyView is harmless; any exception here is swallowed so
            // teardown continues.
            countDownTimer.cancel()
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        countDownTimer.cancel()

        // clear the loading failure state
        ViewModelProvider(requireActivity())[MainActivityViewModel::class.java].loadingFailed.value =
            null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setMainStatusBarColor()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Captured now, while this screen is the current destination, so the back-arrow event can
        // report it after the pop has changed the destination.
        val currentFragment = findNavController().currentDestination?.label.toString()
        val viewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        // API 30 and up uses setDecorFitsSystemWindows; older versions fall back to resizing for
        // the soft keyboard and starting with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
            )
        }
        (activity as MainActivity).setMainStatusBarColor()

        applyToolbarTypography()

        populateCustomerCareBulletPoint()

        countDownTimer.start()
        // Resets any ERROR or SUCCESS left from an earlier attempt, so the status observer first
        // renders the default state.
        viewModel.loadingForgotPasswordStatus.value = LoadingStatus.NOT_STARTED

        // Placeholder text only; the msisdn observer below replaces it as soon as it delivers a
        // value.
        val subtitleMessage = resources.getString(R.string.login_help_forgot_password_opt_subtext)
        binding.subtitleText.text = subtitleMessage

        viewModel.msisdn.observe(viewLifecycleOwner,
            { msisdn ->
                if (msisdn != null) {
                    // Keeps only the last four digits, so a number ending 6789 shows as "(***)
                    // ***-6789".
                    val maskedMsisdn = "(***) ***-${msisdn.takeLast(4)}"
                    binding.subtitleText.text =
                        resources.getString(R.string.login_help_forgot_password_opt_subtext, maskedMsisdn)
                } else {
                    binding.subtitleText.text =
                        resources.getString(R.string.login_help_forgot_password_opt_no_number_subtext)
                }
            })

        val watcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every edit disables the button first; only afterTextChanged can turn it back
                    // on.
                    binding.continueButton.isEnabled = false
                }

                override fun afterTextChanged(s: Editable) {
                    // Exactly six characters enables continue and closes the keyboard. Five or
                    // seven characters leave the button disabled.
                    if (s.length == 6) {
                        binding.continueButton?.isEnabled = true
                        hideKeyboard()
                    }
                }
            }
        binding.otpCodeEditText.addTextChangedListener(watcher)
        binding.otpCodeAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Collapses the app bar with animation whenever the code field gains focus.
                binding.appBarLayout.setExpanded(false, true)
            }
        }

        binding.continueButton.setOnClickListener {
            hideKeyboard()
            val token = binding.otpCodeEditText.text.toString()
            try {
                // Any exception thrown synchronously is turned into the ERROR status, which the
                // status observer renders as the error state.
                viewModel.verifyPasswordToken(token)
            } catch (e: Exception) {
                viewModel.loadingForgotPasswordStatus.value = LoadingStatus.ERROR
            }
        }

        binding.forgotPasswordOtpBackButton.setOnClickListener { view ->
            viewModel.isInputsValidated.value = null
            viewModel.isInputInvalid.value = null
            viewModel.username.value = null
            viewModel.msisdn.value = null

            findNavController().popBackStack()

            // Runs after popBackStack, so the destination label it reads is the screen being
            // returned to, while currentFragment is this one.
            LoginEventTracker.getInstance()
                .arrowTappedEvent(
                    resources.getResourceName(view.id), findNavController().currentDestination?.label.toString(), currentFragment,
                )
        }

        binding.collapsingToolbarLayout.setUltraSafeOnClickListener { hideKeyboard() }

        binding.contentView.setUltraSafeOnClickListener { hideKeyboard() }

        viewModel.loadingForgotPasswordStatus.observe(
            viewLifecycleOwner,
            { status ->
                // The error's words show only while the field's border is red (a wrong code).
                binding.otpErrorText.visibility = if (status == LoadingStatus.ERROR) View.VISIBLE else View.GONE
                // LOADING hides continue behind the loader, SUCCESS re-enables continue, and
                // NOT_STARTED, null or any other value falls to the default state.
                when (status) {
                    LoadingStatus.ERROR -> showErrorState()
                    LoadingStatus.SUCCESS -> showEnabledState()
                    LoadingStatus.LOADING -> showLoader()
                    else -> showDefaultState()
                }
            },
        )
        viewModel.authenticationState.observe(
            viewLifecycleOwner,
            { state ->
                if (state == AuthenticationState.AUTHENTICATED) {
                    // Pops to loginFragment but keeps it on the stack (inclusive = false).
                    findNavController().popBackStack(R.id.loginFragment, inclusive = false)
                }
            },
        )
    }

    private fun resendCode() {
        val viewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        // A stored msisdn and a stored username each trigger a request, with false and true
        // respectively. Both fire if both are set; neither fires if both are null.
        viewModel.forgotPasswordMsisdn.value?.let {
            viewModel.forgotPassword(it, false)
        }

        viewModel.forgotPasswordUsername.value?.let {
            viewModel.forgotPassword(it, true)
        }

        // The timer restarts even when no request was sent, which locks the link again for another
        // 59 seconds.
        countDownTimer = createCountDownTimer()
        countDownTimer.start()
    }

    private fun hideKeyboard() {
        binding.otpCodeEditText.clearFocus()
        (activity as MainActivity).hideSoftKeyboard(binding.otpCodeEditText)
    }

    /**
     * Each tick greys out the link and makes it unclickable. onFinish turns it green, makes it
     * clickable and wires it to resendCode.
     */
    private fun createCountDownTimer(): CountDownTimer =
        object : CountDownTimer(COUNTDOWN_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendTextButton.setTextColor(
                    requireContext().getColor(
                        R.color.text_light_gray,
                    ),
                )
                binding.resendTextButton.isClickable = false
                binding.resendTextButton.isFocusable = false
                val spannedString = SpannableStringBuilder("Resend code in: ")
                val numberSpannable =
                    SpannableString("${(millisUntilFinished / 1000) + 1}s").apply {
                        setSpan(
                            StyleSpan(android.graphics.Typeface.NORMAL),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            ForegroundColorSpan(
                                resources.getColor(
                                    R.color.text_dark_gray,
                                    null,
                                ),
                            ),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                spannedString.append(numberSpannable)
                binding.resendTextButton.text = spannedString
            }

            override fun onFinish() {
                binding.resendTextButton.setTextColor(
                    requireContext().getColor(
                        R.color.mintGreen,
                    ),
                )
                binding.resendTextButton.isClickable = true
                binding.resendTextButton.isFocusable = true
                binding.resendTextButton.text = "Resend code"
                // The listener is attached only here, so taps are ignored until the first
                // countdown has finished.
                binding.resendTextButton.setOnClickListener {
                    resendCode()
                }
            }
        }

    private fun applyToolbarTypography() {
        binding.collapsingToolbarLayout?.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout?.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        binding.collapsingToolbarLayout?.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

    fun populateCustomerCareBulletPoint() {
        // getText keeps any styling in the string resource, unlike getString.
        val defaultString = resources.getText(R.string.login_help_forgot_password_opt_bullet_four)

        val phoneNumber = resources.getString(R.string.login_help_forgot_password_care_phone_number)

        val spannable = SpannableString(defaultString)
        val color = ContextCompat.getColor(requireContext(), R.color.enabled_green)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }

        // The span covers the first occurrence of the care number in the bullet text. The text
        // must contain that number: otherwise indexOf returns -1 and setSpan throws.
        spannable.setSpan(
            clickableSpan,
            defaultString.indexOf(phoneNumber),
            defaultString.indexOf(phoneNumber) + phoneNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.tvBulletPointFour.text = spannable
        // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
        // hides the tap flash.
        binding.tvBulletPointFour.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBulletPointFour.highlightColor = Color.TRANSPARENT
    }

    private fun showErrorState() {
        binding.continueButton.visibility = View.VISIBLE
        binding.loaderButton.visibility = View.GONE
        // Leaves continue visible so the user can edit the code and try again.
        binding.otpCodeAnimatedBorderEditText.showErrorState()
    }

    private fun showLoader() {
        binding.continueButton.visibility = View.GONE
        binding.loaderButton.visibility = View.VISIBLE
        binding.otpCodeAnimatedBorderEditText.showDefaultState()
    }

    private fun showDefaultState() {
        binding.continueButton.visibility = View.VISIBLE
        binding.loaderButton.visibility = View.GONE
        binding.otpCodeAnimatedBorderEditText.showDefaultState()
    }

    private fun showEnabledState() {
        // Unlike the other states, this one enables the button as well as showing it.
        binding.continueButton.isEnabled = true
        binding.continueButton.visibility = View.VISIBLE
        binding.loaderButton.visibility = View.GONE
        binding.otpCodeAnimatedBorderEditText?.showDefaultState()
    }
}
