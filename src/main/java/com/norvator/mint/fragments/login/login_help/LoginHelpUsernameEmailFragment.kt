/*
 * Collects an email on a login help screen, checks it, and asks the shared activity-scoped view
 * model to send the username for it. The result comes back through LiveData flags observed in
 * onViewCreated. isEmailUsernameComplete being true opens the completion screen, while false
 * resets the flag and shows the error. doesEmailHaveMultipleAccounts being true opens the
 * verify-by-line-number screen. isLoading swaps the continue button for a loader. A text watcher
 * clears the error on each edit and enables continue from six characters, and tapping the toolbar
 * or content hides the keyboard.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentLoginHelpEmailUsernameBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.LoginEventTracker
import com.norvator.mint.viewmodels.MainActivityViewModel

class LoginHelpUsernameEmailFragment : MintBaseFragment() {

    private var _binding: FragmentLoginHelpEmailUsernameBinding? = null
    /**
     * Throws when read before onCreateView has set _binding.
     */
    val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginHelpEmailUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setMainStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        //used as entrance field for tracking
        val currentDestination = findNavController().currentDestination
        // Captured while this screen is still the current destination; the tracking calls made
        // after navigation read the new label for their second argument and pass this value as the
        // entrance.
        val entranceField = "${currentDestination?.label}"

        //Allows keyboard to adjust soft input
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up the window stops fitting content inside the system bars. Older
            // versions instead start with the keyboard hidden and resize the window when it
            // appears.
            requireActivity().window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        (activity as MainActivity).setMainStatusBarColor()

        binding.emailUsernameBackButton.setUltraSafeOnClickListener {
            // The back press happens before tracking, so the destination label logged is whatever
            // the controller reports after the press.
            requireActivity().onBackPressedDispatcher.onBackPressed()

            LoginEventTracker.getInstance().arrowTappedEvent(
                resources.getResourceName(it.id),
                "${findNavController().currentDestination?.label}",
                entranceField
            )
        }

        mainViewModel.isLoading().observe(viewLifecycleOwner) {
            // While a request is loading, the continue button is gone and cannot be tapped again.
            if (it == true) {
                binding.loaderButton.visibility = View.VISIBLE
                binding.buttonContinue.visibility = View.GONE
            } else {
                binding.loaderButton.visibility = View.GONE
                binding.buttonContinue.visibility = View.VISIBLE
            }
        }
        binding.emailEditText.addTextChangedListener(getTextWatcher())
        binding.emailAnimatedBorderEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The app bar collapses with animation on focus; hideKeyboard expands it again.
                binding.appBarLayout.setExpanded(false, true)
            }
        }

        binding.collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        //content container listener to keep the keyboard from covering the continue button
        binding.contentContainer.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        //navigates on when there are multiple accounts associated with the email being entered
        mainViewModel.doesEmailHaveMultipleAccounts.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                // Only true acts here; null and false are ignored. This flag is not reset on this
                // screen, and the completion screen's continue button clears it.
                findNavController().navigateSafe(
                    LoginHelpUsernameEmailFragmentDirections
                        .actionLoginHelpVerifyByLineNumberFragment()
                )
                //Tracking
                AccountManagementTrackingManager.elementTapped(
                    binding.buttonContinue.text.toString(),
                    MintHelper.getElementId(binding.buttonContinue.toString()),
                    "${findNavController().currentDestination?.label}",
                    getFragmentName()
                )
            }
        }

        //checking if email already has username
        mainViewModel.isEmailUsernameComplete.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                // A true value stays in the LiveData until the completion screen's continue button
                // sets it to null, so coming back to this view with true still set would navigate
                // again.
                findNavController().navigateSafe(
                    LoginHelpUsernameEmailFragmentDirections
                        .actionLoginUsernameEmailCompleteFragment()
                )
                //Tracking
                LoginEventTracker.getInstance().elementTappedEvent(
                    binding.buttonContinue.text.toString(),
                    resources.getResourceName(binding.buttonContinue.id),
                    "${findNavController().currentDestination?.label}",
                    entranceField
                )
            } else if (value == false) {
                // shown once: a screen opened later starts without it
                mainViewModel.isEmailUsernameComplete.value = null
                showInvalidInputError()
            }
        }

        // Continue stays enabled from a length of six, but validateEmail still decides here. A
        // failure shows the error without a request, and a pass starts emailUserName, whose
        // outcome arrives through the observers above.
        binding.buttonContinue.setOnClickListener {
            hideKeyboard()
            //... get the entered email
            val emailValue = binding.emailEditText.text.toString()
            if (!mainViewModel.validateEmail(emailValue))
                showInvalidInputError()
            else
                mainViewModel.emailUserName(emailValue)
        }
    }

    private fun hideKeyboard() {
        // Clearing focus first stops the focus listener from collapsing the app bar again right
        // after it is expanded.
        binding.emailEditText.clearFocus()
        binding.appBarLayout.setExpanded(true, true)
        (activity as MainActivity).hideSoftKeyboard(binding.emailEditText)
    }

    private fun updateContinueButton() {
        // Any exception, such as the binding getter throwing when _binding is null, is swallowed
        // and leaves the button's enabled state as it was.
        try {
            binding.buttonContinue.isEnabled = isEmailInputValid()
        } catch (e: Exception) {
            // ignored
        }
    }

    fun isEmailInputValid(): Boolean {

        if (binding.emailEditText == null)
            return false
        else {
            if (binding.emailEditText.text.isNullOrEmpty() || binding.emailEditText.text!!.length < 6)
                return false
        }

        return true
    }

    /**
     * Each call builds a new watcher. onTextChanged clears the error on every edit, and
     * afterTextChanged then recomputes whether continue is enabled.
     */
    fun getTextWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateContinueButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearErrorState()
        }
    }

    fun clearErrorState() {
        binding.emailErrorText.visibility = View.GONE
        binding.emailAnimatedBorderEditText.showDefaultState()
    }

    /**
     * The error event logs the current text of emailErrorText before that text is made visible.
     */
    fun showInvalidInputError() {
        LoginEventTracker.getInstance().invalidInputErrorEvent(
            "${findNavController().currentDestination?.label}",
            binding.emailErrorText.text.toString()
        )
        binding.emailErrorText.visibility = View.VISIBLE
        binding.emailAnimatedBorderEditText.showErrorState()
    }
}
