/*
 * Drives the screen where the user types a verification code sent by SMS. The view comes from a
 * view binding, and its state comes from the activity-scoped MainActivityViewModel. The msisdn
 * value fills the subtitle, and loadingForgotPasswordStatus switches the continue button, the
 * loader and the input container between error, success, loading and default looks. Typing exactly
 * six characters enables the continue button, which passes the code to verifyPasswordToken; a
 * SUCCESS status pops the back stack one second later through a java.util.Timer. A 59-second
 * CountDownTimer locks the resend button, and when it finishes it unlocks the button so resendCode
 * can request a new code and restart the count.
 */
package com.norvator.mint.fragments.login

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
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

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentTwoFactorSmsBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

import java.util.Timer
import java.util.TimerTask

@Suppress("DEPRECATION")
class LoginValidateCodeFragment : MintBaseFragment() {
    val loading = LoadingProgressFragment()

    /**
     * Created in onCreateView and used only to delay the return navigation after a success; it is
     * lateinit, so onDestroy checks isInitialized before cancelling it in case no view was ever
     * created.
     */
    private lateinit var uiTimer: Timer

    /**
     * Built when the fragment object is constructed, before any view exists. Its callbacks reach
     * views through getBinding, so it must only tick while the binding is set. It is started in
     * onViewCreated, replaced by resendCode and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer = createCountDownTimer()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentTwoFactorSmsBinding? = null

    /**
     * Each view accessor below is a getter, so it reads the current binding on every call and
     * throws once the binding is cleared.
     */
    private val collapsingToolbarLayout
        get() = getBinding().collapsingToolbarLayout

    private val loaderButton
        get() = getBinding().loaderButton

    private val appBarLayout
        get() = getBinding().appBarLayout

    private val twoFactorBackButton
        get() = getBinding().twoFactorBackButton

    private val resendTextButton
        get() = getBinding().resendTextButton

    private val smsConfirmationEditText
        get() = getBinding().smsConfirmationEditText

    private val smsConfirmationEditTextContainer
        get() = getBinding().smsConfirmationEditTextContainer

    private val smsConfirmationEditTextHint
        get() = getBinding().smsConfirmationEditTextHint

    private val twoFactorSMSContinueButton
        get() = getBinding().twoFactorSMSContinueButton

    private val twoFactorSubtitleLabel
        get() = getBinding().twoFactorSubtitleLabel

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_NOTHING stops the keyboard from resizing or panning the layout, and STATE_HIDDEN
        // keeps it closed when the screen opens; the mode is set on the activity's window, not on
        // this fragment alone.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        uiTimer = Timer()
        binding = FragmentTwoFactorSmsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        // Cancelling here stops further ticks, which would otherwise keep touching views through
        // getBinding.
        countDownTimer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws, so no view accessor may be used until the next
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the ViewModel instance associated with the activity and create it if necessary
        val viewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.GONE

        setupCollapsingToolbar()

        showInvalidCodeError()

        setupCodeInput()

        collapsingToolbarLayout.title = "Enter verification code"

        populateCustomerCareText()

        // Starts the resend lockout as soon as the screen appears.
        countDownTimer.start()

        // The reset happens before the observer below is attached, so a status left on the shared
        // view model by an earlier screen does not fire its branch here; the observer's first call
        // sees NOT_STARTED and takes the default branch.
        viewModel.loadingForgotPasswordStatus.value = LoadingStatus.NOT_STARTED

        // Verify the entered code
        twoFactorSMSContinueButton.setOnClickListener {
            hideKeyboard()
            val verificationCode = smsConfirmationEditText.text.toString()
            // Any exception thrown synchronously by verifyPasswordToken becomes the ERROR status,
            // which the status observer then renders as the error state.
            try {
                viewModel.verifyPasswordToken(verificationCode)
            } catch (e: Exception) {
                viewModel.loadingForgotPasswordStatus.value = LoadingStatus.ERROR
            }
        }

        // Back arrow button
        twoFactorBackButton.setOnClickListener {
            popBackStackSafe(findNavController())
        }

        viewModel.msisdn.observe(viewLifecycleOwner) { msisdn : String? ->
            if (msisdn != null) {
                // takeLast returns the whole string when it has fewer than four characters; a
                // value ending in 4567 gives a subtitle with (***)***4567.
                val lastFourDigits = msisdn.takeLast(4)
                twoFactorSubtitleLabel.text = "We sent you a code to (***)***${lastFourDigits} to verify that you are the owner of this account."
            } else {
                twoFactorSubtitleLabel.text = "We sent you a code to your phone number to verify that you are the owner of this account."
            }
        }

        // The continue button stays enabled only while the status is SUCCESS, so every other
        // status, NOT_STARTED included, disables it until the text watcher enables it again on six
        // characters.
        viewModel.loadingForgotPasswordStatus.observe(viewLifecycleOwner) { status: LoadingStatus? ->
            twoFactorSMSContinueButton.isEnabled = status == LoadingStatus.SUCCESS
            when (status) {
                LoadingStatus.ERROR -> {
                    twoFactorSMSContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    smsConfirmationEditTextContainer.showErrorState()
                }

                LoadingStatus.SUCCESS -> {
                    twoFactorSMSContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    smsConfirmationEditTextContainer.showCorrectState()

                    // The task runs on the Timer's own background thread, so it posts the
                    // navigation back to the UI thread; the one-second delay leaves the success
                    // state visible before the screen closes.
                    uiTimer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                requireActivity().runOnUiThread {
                                    popBackStackSafe(findNavController())
                                }
                            }
                        },
                        1000L
                    )
                }

                LoadingStatus.LOADING -> {
                    // While loading, the loader takes the continue button's place, so the code
                    // cannot be submitted again until a result arrives.
                    twoFactorSMSContinueButton.visibility = View.GONE
                    loaderButton.visibility = View.VISIBLE
                    smsConfirmationEditTextContainer.showDefaultState()
                }

                else -> {
                    // Any other status, NOT_STARTED or null, restores the default look.
                    twoFactorSMSContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    smsConfirmationEditTextContainer.showDefaultState()
                }
            }
        }

        // Set on click listener for toolbar back arrow
        twoFactorBackButton.setOnClickListener {
            popBackStackSafe(findNavController())
        }
    }

    private fun hideKeyboard() {
        // Focus is cleared before the activity hides the keyboard, so the input does not keep its
        // cursor.
        smsConfirmationEditText.clearFocus()
        (activity as MainActivity).hideSoftKeyboard(smsConfirmationEditText)
    }

    /**
     * Configure the collapsing toolbar layout and the app bar layout listener.
     */
    private fun setupCollapsingToolbar() {
        // Customized title font
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        // The expanded and collapsed titles use the same extra-bold font.
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
    }

    /**
     * Clears the hint and only prepares the error text; the message appears only when the status
     * observer calls showErrorState.
     */
    private fun showInvalidCodeError() {
        smsConfirmationEditTextContainer.setHintText("")
        smsConfirmationEditTextContainer.setErrorMessage(
            "This verification code is not valid, check it and try again."
        )
    }

    private fun setupCodeInput() {
        smsConfirmationEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed here, but required by the interface
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Disable button while typing
                twoFactorSMSContinueButton.isEnabled = false
            }

            // Only an exact length of six enables the button. The sixth character enables it and
            // hides the keyboard, while a seventh character or a deletion leaves it disabled,
            // because onTextChanged has already turned it off.
            override fun afterTextChanged(s: Editable) {
                // Check if the length of the entered text is 6
                if (s.length == 6) {
                    twoFactorSMSContinueButton.isEnabled = true
                    hideKeyboard()
                }
            }
        })
    }

    /**
     * Populate help centre text.
     */
    private fun populateCustomerCareText() {
        // The bold link covers the last 13 characters of this string resource, so the text must be
        // at least 13 characters long and end with the part meant to be tapped.
        val spannableString =
            SpannableString(resources.getText(R.string.forgot_password_validation_footer))

        val mintGreenColor = ContextCompat.getColor(requireContext(), R.color.enabled_green)

        val customerCarePhoneNumber = "5555550100"

        // Create a ClickableSpan to handle the click event
        val clickableSpan = object : ClickableSpan() {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            override fun onClick(widget: View) {
                // Start the dialer app
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$customerCarePhoneNumber")
                startActivity(intent)
            }

            // Draws the link in the green color with no underline instead of the default link
            // look.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = mintGreenColor
                ds.isUnderlineText = false
            }
        }

        // Add bold style and hyperlink to a specific portion of the text
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.length - 13,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpan,
            spannableString.length - 13,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the LinkMovementMethod to enable link clicking
        smsConfirmationEditTextHint.movementMethod = LinkMovementMethod.getInstance()

        // Set the spannable text to the TextView
        smsConfirmationEditTextHint.text = spannableString
    }

    /**
     * Reached only through the listener set in onFinish. The request is sent only when
     * forgotPasswordMsisdn holds a value, but the countdown restarts either way and locks the
     * button for another 59 seconds.
     */
    private fun resendCode() {
        // Get the ViewModel instance associated with the activity and create it if necessary
        val viewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        // send request
        if(viewModel.forgotPasswordMsisdn.value != null) {
            viewModel.forgotPassword(viewModel.forgotPasswordMsisdn.value!!, false)
        }

        // The field is replaced so that onDestroy cancels the instance that is actually running.
        countDownTimer = createCountDownTimer()
        countDownTimer.start()
    }

    private fun createCountDownTimer(): CountDownTimer {
        return object : CountDownTimer(59000, 1000) {
            /**
             * Called once per second, including right after start. Each tick keeps the button
             * unclickable and rebuilds its label.
             */
            override fun onTick(millisUntilFinished: Long) {
                resendTextButton.setTextColor(requireContext().getColor(R.color.text_light_gray))
                resendTextButton.isClickable = false;
                resendTextButton.isFocusable = false;

                val textSpan = SpannableStringBuilder("Resend code in: ")
                // The +1 rounds the shown seconds up: 58998 ms left reads 59s and 998 ms left
                // reads 1s, so the label never shows 0s.
                val timerStyledSpan = SpannableString("${(millisUntilFinished / 1000) + 1}s")

                // Change text font
                timerStyledSpan.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    timerStyledSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Change text color
                timerStyledSpan.setSpan(
                    ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.text_dark_gray,
                            null
                        )
                    ), 0, timerStyledSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                textSpan.append(timerStyledSpan)

                resendTextButton.text = textSpan
            }

            /**
             * Runs once 59 seconds have passed; it turns the label into an active green "Resend
             * code".
             */
            override fun onFinish() {
                resendTextButton.setTextColor(requireContext().getColor(R.color.mintGreen))
                resendTextButton.isClickable = true;
                resendTextButton.isFocusable = true;

                resendTextButton.text = "Resend code"
                // Setting the listener on each finish replaces the earlier one, so one click
                // triggers one resend.
                resendTextButton.setOnClickListener {
                    resendCode()
                }
            }
        }
    }

    /**
     * Returns the binding, or throws IllegalStateException with the errorBinding string when it is
     * null, that is, before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding ?: error(getString(R.string.errorBinding))
}
