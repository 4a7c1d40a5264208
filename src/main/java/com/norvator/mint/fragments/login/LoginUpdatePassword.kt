/*
 * A full-screen dialog takes a phone number and asks the activity-scoped MainActivityViewModel to
 * start a password reset. onViewCreated wires text, focus and click listeners that write into that
 * view model. LiveData observers turn its loading, failure, reset and login-status values back
 * into button swaps, error states, a lockout warning and navigation. A successful reset stores the
 * typed number in the view model and moves to the temporary password screen, while the back button
 * pops the stack and clears those values. The binding exists only between onCreateView and
 * onDestroyView, and every view accessor goes through getBinding, so the accessors throw outside
 * that window.
 */
package com.norvator.mint.fragments.login

import android.app.Dialog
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
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentLoginUpdatePasswordBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.InputType
import com.norvator.mint.viewmodels.LoginState
import com.norvator.mint.viewmodels.MainActivityViewModel

import java.util.Timer

class LoginUpdatePassword : DialogFragment() {

    // viewBinding instance
    private var binding: FragmentLoginUpdatePasswordBinding? = null

    // timer created in onCreate and cancelled in onDestroy
    lateinit var uiTimer: Timer
    /**
     * Like every accessor below, this reads through getBinding, so calling it before onCreateView
     * or after onDestroyView throws instead of returning a stale view.
     */
    private fun getButtonLogin(): AppCompatButton = getBinding().buttonLogin

    private fun getCollapsingToolbarLayout(): TitleCasedCollapsingToolbarLayout =
        getBinding().collapsingToolbarLayout

    private fun getProgressBar(): ProgressBar = getBinding().progressBar

    private fun getLoaderButton(): LinearLayout = getBinding().loaderButton

    private fun initCollapsingToolbarLayout() {
        //// Main Toolbar
        // Change font
        getCollapsingToolbarLayout().setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        // The same extrabold font is set for both the expanded and collapsed title, so the
        // typeface does not change while the toolbar collapses.
        getCollapsingToolbarLayout().expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        getCollapsingToolbarLayout().collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

    fun getForgotPasswordSuccessImage(): AppCompatImageView =
        getBinding().forgotPasswordSuccessImage


    fun getForgotPasswordSuccessText(): AppCompatTextView =
        getBinding().forgotPasswordSuccessText
    fun getLoginBackButton(): AppCompatImageButton = getBinding().loginBackButton

    fun getMsisdnAnimatedBorderEditText(): AnimatedBorderEditTextView =
        getBinding().msisdnAnimatedBorderEditText

    fun getMsisdnEditText(): PlaceholderEditText = getBinding().msisdnEditText

    fun getSecurityWarningText(): AppCompatTextView = getBinding().securityWarningText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in a later callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        uiTimer = Timer()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginUpdatePasswordBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids an UninitializedPropertyAccessException on the lateinit timer if it was
        // never assigned.
        if (this::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree, and from this point getBinding throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null && dialog.window != null) {
            // A dialog window wraps its content by default, so it is stretched to MATCH_PARENT in
            // both directions each time the fragment starts.
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    // Reset the failure case on close
    override fun onStop() {
        super.onStop()

        requireActivity().let {
            // This fetches the same activity-scoped view model instance used in onViewCreated, so
            // the cleared flag is what the error observer sees when the screen is shown again.
            ViewModelProvider(it).get(MainActivityViewModel::class.java).passwordResetFailed.value =
                false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the CollapsingToolbarLayout
        initCollapsingToolbarLayout()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This is applied to the activity's window, not to the dialog's, so on API 30 and up
            // it changes inset handling for the whole activity.
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // The view model is scoped to the activity, so its values outlive this fragment.
        // passwordReset is cleared before the observers are attached because an observer receives
        // the current value on registration, and a leftover true would navigate away immediately.
        val model: MainActivityViewModel =
            requireActivity().let { ViewModelProvider(it).get(MainActivityViewModel::class.java) }

        // Once viewCreated I need to set this to false again.
        model.passwordReset.value = false

        // Set up TextWatcher for msisdnEditText
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(s: Editable) {
                // The button state is recomputed after every edit, including pasted or deleted
                // text.
                updateLoginButtonState()
            }
        }
        // Initialize error message
        getMsisdnAnimatedBorderEditText().setErrorMessage(getErrorText().text.toString())

        // Clear error state when animated_border_edit_text gains focus
        getMsisdnAnimatedBorderEditText().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // postValue queues the update, and the passwordResetFailed observer then switches
                // the field back to its default look.
                model.passwordResetFailed.postValue(false)
            }
        }
        // Add TextWatcher to msisdnEditText
        getMsisdnEditText().addTextChangedListener(textWatcher)


        // LiveData observers
        model.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                // While loading, the loader takes the button's place so the button cannot be
                // tapped again. A null value counts as not loading.
                getLoaderButton().visibility = View.VISIBLE
                getButtonLogin().visibility = View.GONE
            } else {
                getLoaderButton().visibility = View.GONE
                getButtonLogin().visibility = View.VISIBLE
            }
        }
        model.passwordResetFailed.observe(viewLifecycleOwner) { failed ->
            if (failed == true) {
                // Only an explicit true shows the error; false or null restores the default state.
                getMsisdnAnimatedBorderEditText().showErrorState()
            } else {
                getMsisdnAnimatedBorderEditText().showDefaultState()
            }
        }
        // Only true acts. The typed number is copied into msisdn before navigating so the next
        // screen can read it from the shared view model.
        model.passwordReset.observe(viewLifecycleOwner) { passwordReset ->
            if (passwordReset == true) {
                getProgressBar().visibility = View.GONE

                // Hide the success image and text
                getForgotPasswordSuccessImage().visibility = View.GONE
                getForgotPasswordSuccessText().visibility = View.GONE

                // Set ViewModel data
                model.msisdn.value = getMsisdnEditText().text.toString()

                // Switch screens
                requireActivity().runOnUiThread {
                    // navigate to temp password
                    findNavController().navigateSafe(
                        LoginUpdatePasswordDirections.actionLoginTempPassword()
                    )
                }
            }
        }
        model.loginStatus.observe(viewLifecycleOwner) { currentState ->
            if (currentState == LoginState.ERROR) {
                // Only ERROR shows this lockout text; every other state, BLOCKED included, hides
                // it.
                getSecurityWarningText().text =
                    "Your account has been locked due to too many failed login attempts. Please wait an hour before attempting to access your account again or contact customer care by dialing 611 from your device."
                getSecurityWarningText().visibility = View.VISIBLE
            } else {
                getSecurityWarningText().visibility = View.GONE
            }
        }
        // end observers

        // Request a password reset unless the account is locked or blocked
        getButtonLogin().setOnClickListener {
            // Clearing focus and hiding the keyboard happen before the state check, so they run
            // even when the request is skipped.
            getMsisdnEditText().clearFocus()
            (activity as MainActivity).hideSoftKeyboard(getMsisdnEditText())

            // A tap does nothing while loginStatus is ERROR or BLOCKED. Otherwise inputType is set
            // to PHONE_NUMBER before forgotPassword is called with the raw field text.
            if (model.loginStatus.value != LoginState.ERROR &&
                model.loginStatus.value != LoginState.BLOCKED
            ) {
                model.inputType.value = InputType.PHONE_NUMBER
                model.forgotPassword(getMsisdnEditText().text.toString(), false)
            }
        }
        // Return to login flow
        getLoginBackButton().setOnClickListener {
            // After the pop, passwordReset and msisdn are cleared so a later visit does not start
            // out already reset or holding the old number.
            findNavController().popBackStackSafe()
            // Set ViewModel data
            model.passwordReset.value = false
            model.msisdn.value = null
        }

        // Request focus on msisdnEditText and show keyboard
        if (getMsisdnEditText().requestFocus()) {
            // The keyboard is requested only when the field actually took focus.
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(getMsisdnEditText(), InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun updateLoginButtonState() {
        val button = getButtonLogin()
        // Enabled only at exactly 10 characters. For example, 9 characters gives disabled, 10
        // gives enabled and 11 gives disabled again. The !! throws if the field's text is null.
        button.isEnabled = getMsisdnEditText().text!!.length == 10
    }

    /**
     * This throws IllegalStateException with the errorBinding string resource as its message
     * whenever the binding is null.
     */
    fun getBinding(): FragmentLoginUpdatePasswordBinding = binding
        ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * onViewCreated copies this view's text into the animated field as its error message.
     */
    fun getErrorText(): AppCompatTextView = getBinding().errorText
}
