/*
 * Runs the forgot-password screen, where the user enters either a username or a phone number and
 * asks for a reset before moving on to the OTP screen. All state sits in the activity-scoped
 * MainActivityViewModel: text watchers record which field was edited last as inputType, Continue
 * asks the view model to validate, a true isInputsValidated triggers forgotPassword, a true
 * passwordReset saves the entered value and navigates on, and a true passwordResetFailed shows the
 * error for the active field. Focusing one field wipes the other, so only one input is in play at
 * a time.
 */
package com.norvator.mint.fragments.login.login_help

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentLoginHelpForgotPasswordBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.LoginEventTracker
import com.norvator.mint.viewmodels.InputType
import com.norvator.mint.viewmodels.MainActivityViewModel

class LoginHelpForgotPasswordFragment : MintBaseFragment() {

    private var _binding: FragmentLoginHelpForgotPasswordBinding? = null

    /**
     * Throws through error() with the errorBinding message whenever _binding is null, for example
     * before onCreateView has run.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginHelpForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once while this screen is current, so tracking calls made after navigation can
        // still name this screen as the origin.
        val loginHelpScreenName = findNavController().currentDestination?.label.toString()

        // API 30 and above uses setDecorFitsSystemWindows. Older versions fall back to the
        // deprecated soft-input flags, hiding the keyboard and resizing the layout, which is why
        // DEPRECATION is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            )
        }
        (activity as MainActivity).setMainStatusBarColor()

        // The view model outlives this fragment, so leftovers from an earlier visit are reset
        // first. A passwordReset still true would otherwise fire the observer below at once and
        // navigate away, and stale msisdn or username values would refill the fields.
        val mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java].apply {
            passwordReset.value = false
            msisdn.value = null
            username.value = null
        }

        initCollapsingToolbarLayout()

        binding.msisdnEditText.addTextChangedListener(createTextWatcher(mainViewModel, InputType.PHONE_NUMBER))
        // Focusing the phone field collapses the app bar and empties the username field. Clearing
        // that text runs the username watcher, so inputType only settles on PHONE_NUMBER once the
        // user types here.
        binding.msisdnAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.appBarLayout.setExpanded(false, true)
                if (binding.usernameEditText.text.toString().isNotEmpty()) {
                    binding.usernameEditText.setText("")
                }
                mainViewModel.passwordResetFailed.postValue(false)
            }
        }

        // Mirror of the phone field: focusing the username field collapses the app bar, empties
        // the phone field and clears the failed flag.
        binding.usernameEditText.addTextChangedListener(createTextWatcher(mainViewModel, InputType.USERNAME))
        binding.usernameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.appBarLayout.setExpanded(false, true)
                if (binding.msisdnEditText.text.toString().isNotEmpty()) {
                    binding.msisdnEditText.setText("")
                }
                mainViewModel.passwordResetFailed.postValue(false)
            }
        }

        // Validation follows inputType. If neither field has been edited, inputType is null and
        // the tap does nothing beyond hiding the keyboard.
        binding.buttonContinue.setOnClickListener {
            hideKeyboard()
            when (mainViewModel.inputType.value) {
                InputType.USERNAME -> {
                    mainViewModel.validationUsername(binding.usernameEditText.text.toString())
                }
                InputType.PHONE_NUMBER -> {
                    mainViewModel.validatePhoneNumberForgotPassword(binding.msisdnEditText.text.toString())
                }
                else -> {}
            }
        }

        // Only an explicit true starts the request. The boolean tells forgotPassword whether the
        // value is a username (true) or a phone number (false).
        mainViewModel.isInputsValidated.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it == true) {
                when (mainViewModel.inputType.value) {
                    InputType.USERNAME -> {
                        mainViewModel.forgotPassword(binding.usernameEditText.text.toString(), true)
                    }
                    InputType.PHONE_NUMBER -> {
                        mainViewModel.forgotPassword(binding.msisdnEditText.text.toString(), false)
                    }
                    else -> {}
                }
            }
        })

        // On success, the entered value is copied into the view model for the next screen.
        // isInputsValidated is reset to null so that coming back here does not replay the request.
        mainViewModel.passwordReset.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it == true) {
                binding.progressBar.visibility = View.GONE
                LoginEventTracker.instance.forgotPasswordResetInit(mainViewModel.inputType.value!!)

                when (mainViewModel.inputType.value) {
                    InputType.USERNAME -> mainViewModel.username.value = binding.usernameEditText.text.toString()
                    InputType.PHONE_NUMBER -> mainViewModel.msisdn.value = binding.msisdnEditText.text.toString()
                    else -> {}
                }
                mainViewModel.isInputsValidated.value = null

                val navAction = LoginHelpForgotPasswordFragmentDirections.actionLoginHelpForgotPasswordOtpFragment()
                findNavController().navigateSafe(navAction)

                // Logged after navigating, so currentDestination is now the OTP screen, while
                // loginHelpScreenName still names this one.
                LoginEventTracker.instance.elementTappedEvent(
                    binding.buttonContinue.text.toString(),
                    resources.getResourceName(binding.buttonContinue.id),
                    findNavController().currentDestination?.label.toString(),
                    loginHelpScreenName
                )
            }
        })

        mainViewModel.passwordResetFailed.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it == true) {
                showInputErrors(mainViewModel)
            }
        })

        // Pops first so the tracked destination is the screen returned to, then resets the shared
        // reset state for the next visit.
        binding.forgotPasswordBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
            LoginEventTracker.instance.arrowTappedEvent(
                resources.getResourceName(it.id),
                findNavController().currentDestination?.label.toString(),
                loginHelpScreenName
            )
            mainViewModel.passwordReset.value = false
            mainViewModel.msisdn.value = null
            mainViewModel.username.value = null
        }

        binding.collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        binding.contentView.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        // A null or false value shows Continue; only true swaps it for the loader.
        mainViewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it == true) {
                binding.loaderButton.visibility = View.VISIBLE
                binding.buttonContinue.visibility = View.GONE
            } else {
                binding.loaderButton.visibility = View.GONE
                binding.buttonContinue.visibility = View.VISIBLE
            }
        })

        // Pushes view-model values into the fields. setText also runs that field's text watcher,
        // which updates inputType and the button.
        mainViewModel.username.observe(viewLifecycleOwner, Observer<String?> {
            binding.usernameEditText.setText(it)
        })

        mainViewModel.msisdn.observe(viewLifecycleOwner, Observer<String?> {
            binding.msisdnEditText.setText(it)
        })
    }

    override fun reloadData() {}

    /**
     * Clears focus and hides the keyboard only for whichever field holds focus, then re-expands
     * the app bar that focusing had collapsed.
     */
    private fun hideKeyboard() {
        val activity: MintBaseActivity = (activity as MainActivity)
        if (binding.usernameEditText.hasFocus()) {
            binding.usernameEditText.clearFocus()
            activity.hideSoftKeyboard(binding.usernameEditText)
        }

        if (binding.msisdnEditText.hasFocus()) {
            binding.msisdnEditText.clearFocus()
            activity.hideSoftKeyboard(binding.msisdnEditText)
        }

        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Both the expanded and collapsed titles use the same font; only the expanded title gets its
     * own text style.
     */
    private fun initCollapsingToolbarLayout() {
        binding.collapsingToolbarLayout
            .setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout
            .setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout
            .setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * Only the field matching inputType gets the error state. The error text already in that view
     * is reported to the tracker before the view is shown.
     */
    fun showInputErrors(mainViewModel: MainActivityViewModel) {
        when (mainViewModel.inputType.value) {
            InputType.USERNAME -> {
                LoginEventTracker.instance.invalidInputErrorEvent(
                    findNavController().currentDestination?.label.toString(),
                    binding.usernameErrorText.text.toString()
                )
                binding.usernameErrorText.visibility = View.VISIBLE
                binding.usernameAnimatedBorderEditText.showErrorState()
            }
            InputType.PHONE_NUMBER -> {
                LoginEventTracker.instance.invalidInputErrorEvent(
                    findNavController().currentDestination?.label.toString(),
                    binding.msisdnErrorText.text.toString()
                )
                binding.msisdnErrorText.visibility = View.VISIBLE
                binding.msisdnAnimatedBorderEditText.showErrorState()
            }
            else -> {}
        }
    }

    /**
     * Any value other than USERNAME, null included, uses the phone check. An exception from either
     * check leaves the button as it was.
     */
    fun updateContinueButton(mainViewModel: MainActivityViewModel) {
        try {
            binding.buttonContinue.isEnabled = if (mainViewModel.inputType.value == InputType.USERNAME) {
                isUsernameValid()
            } else {
                isPhoneNumberValid()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Valid from 10 characters up: "555123456" (9) keeps Continue disabled, and one more digit
     * enables it.
     */
    fun isPhoneNumberValid(): Boolean {
        return !(binding.msisdnEditText == null ||
            binding.msisdnEditText.text.isNullOrEmpty() ||
            binding.msisdnEditText.text!!.length < 10)
    }

    /**
     * Valid from 5 characters up: "abcd" fails and "abcde" passes.
     */
    fun isUsernameValid(): Boolean {
        return !(binding.usernameEditText == null ||
            binding.usernameEditText.text.isNullOrEmpty() ||
            binding.usernameEditText.text!!.length < 5)
    }

    /**
     * Resets both fields and isInputInvalid no matter which one showed the error.
     */
    fun clearInputErrors(mainViewModel: MainActivityViewModel) {
        mainViewModel.isInputInvalid.value = null
        binding.usernameErrorText.visibility = View.GONE
        binding.usernameAnimatedBorderEditText.showDefaultState()
        binding.msisdnErrorText.visibility = View.GONE
        binding.msisdnAnimatedBorderEditText.showDefaultState()
    }

    /**
     * One watcher per field, bound to that field's input type.
     */
    fun createTextWatcher(mainViewModel: MainActivityViewModel, passedInputType: InputType): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mainViewModel.isInputsValidated.value == false) {
                    clearInputErrors(mainViewModel)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Editing a field makes it the active input before the button state is recomputed.
                mainViewModel.inputType.value = passedInputType
                updateContinueButton(mainViewModel)
            }
        }
    }
}
