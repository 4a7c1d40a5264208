/*
 * Runs the sign-in screen against the activity-scoped MainActivityViewModel. submit checks the two
 * fields locally and calls viewModel.login; observers of isLoading and loginStatus then turn the
 * outcome into a spinner, an error text or the blocked-network dialog. One field takes either a
 * phone number or a username, and submit decides which from its characters. Local and server
 * errors share forgotPasswordErrorText, and any edit to either field clears a shown error. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.norvator.mint.databinding.FragmentLoginBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.InputType
import com.norvator.mint.viewmodels.LoginState
import com.norvator.mint.viewmodels.MainActivityViewModel

/**
 * Signs in with a phone number or a username and the password. An empty field, a wrong password
 * and a locked account are shown under the fields; a blocked network gets its dialog.
 */
class LoginFragment : MintBaseFragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Reading binding while _binding is null throws IllegalStateException with the errorBinding
     * message.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    private lateinit var viewModel: MainActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setMainStatusBarColor()
        // Activity scope lets this screen observe the login state that the view model keeps across
        // fragments.
        viewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        binding.collapsingToolbarLayout.title = getString(R.string.login_title)
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        // one field takes the phone number or the username; the select buttons and the number-only
        // field belong to other sign-in variants
        listOf(binding.buttonSelectMHI, binding.buttonSelectWireless, binding.msisdnAnimatedBorderEditText,
            binding.msisdnTitleText, binding.loginTypeTabContainer).forEach { it.visibility = View.GONE }
        binding.userIdentificationTitleText.text = getString(R.string.login_identification_title)
        binding.passwordTitleText.text = getString(R.string.login_password_title)
        binding.tvLoginHelp.text = getString(R.string.login_help_link)
        binding.initialScreenTermsAndConditionsButton.text = getString(R.string.login_terms_link)
        // This text is set once; only its visibility changes later. The credentials error text, by
        // contrast, is rewritten each time it is shown.
        binding.userIdentificationErrorText.text = getString(R.string.login_error_empty_identification)
        binding.userIdentificationErrorText.visibility = View.GONE
        binding.forgotPasswordErrorText.visibility = View.GONE
        // Each field gets its own watcher instance, and both clear any shown error as soon as the
        // user edits.
        binding.userIdentificationEditText.addTextChangedListener(clearErrorsOnChange())
        binding.passwordEditText.addTextChangedListener(clearErrorsOnChange())

        binding.buttonLoginToAccount.setUltraSafeOnClickListener { submit() }
        binding.tvLoginHelp.setUltraSafeOnClickListener {
            logElementTapped(binding.tvLoginHelp.text, it)
            findNavController().navigateSafe(LoginFragmentDirections.actionLoginHelpNeededFragment())
        }
        binding.initialScreenTermsAndConditionsButton.setUltraSafeOnClickListener {
            (activity as MainActivity).openPlansTermsAndConditions()
        }
        binding.loginBackButton.setUltraSafeOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.contentView.setUltraSafeOnClickListener { hideKeyboard() }
        // a locked account resets its password by phone number
        binding.forgotPasswordErrorText.setUltraSafeOnClickListener {
            // The link leads to the password reset only while the status is ERROR, the
            // locked-account case. For a wrong or empty password the text shows, but a tap does
            // nothing.
            if (viewModel.loginStatus.value == LoginState.ERROR) {
                findNavController().navigateSafe(LoginFragmentDirections.actionLoginUpdatePassword())
            }
        }

        // The loader replaces the login button during a request, so the button cannot be pressed
        // twice. A null value counts as not loading.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.loaderButton.visibility = if (loading == true) View.VISIBLE else View.GONE
            binding.buttonLoginToAccount.visibility = if (loading == true) View.GONE else View.VISIBLE
        }
        viewModel.loginStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                // INVALID and ERROR differ only in the message; both mark the password field.
                LoginState.INVALID -> showCredentialsError(getString(R.string.login_error_invalid))
                LoginState.ERROR -> showCredentialsError(getString(R.string.login_error_locked))
                LoginState.BLOCKED -> {
                    // BLOCKED is reset before the dialog opens. LiveData delivers the current
                    // value again to a new observer, for example after the view is recreated, so
                    // without the reset the dialog would open a second time.
                    viewModel.loginStatus.value = LoginState.NOT_STARTED
                    BlockedNetworkErrorFragment().show(childFragmentManager, "blocked")
                }
                else -> {}
            }
        }
    }

    /** Checks that both fields are filled, then signs in by number (ten digits) or username. */
    private fun submit() {
        hideKeyboard()
        // The identification is trimmed, but the password is taken as typed, so leading or
        // trailing spaces in it count.
        val identification = binding.userIdentificationEditText.text?.toString()?.trim().orEmpty()
        val password = binding.passwordEditText.text?.toString().orEmpty()
        // Old errors are cleared first, so only the result of this attempt is shown.
        clearErrors()
        if (identification.isEmpty()) {
            binding.userIdentificationErrorText.visibility = View.VISIBLE
            binding.userIdentificationAnimatedBorderEditText.showErrorState()
            logErrorViewed(binding.userIdentificationErrorText.text)
            return
        }
        if (password.isEmpty()) {
            showCredentialsError(getString(R.string.login_error_empty_password))
            return
        }
        val digits = identification.filter { it.isDigit() }
        // Example: "(555) 123-4567" has ten digits and only allowed characters, so it is sent as
        // "5551234567" with PHONE_NUMBER. "+1 555 123 4567" has eleven digits and goes as typed
        // with USERNAME, and so does "john5551234567", because of its letters.
        val isNumber = digits.length == 10 && identification.all { it.isDigit() || it in " ()-+" }
        if (isNumber) viewModel.login(digits, password, InputType.PHONE_NUMBER)
        else viewModel.login(identification, password, InputType.USERNAME)
    }

    private fun showCredentialsError(message: String) {
        // The empty-password check and the server errors share this text and the password field's
        // error border.
        binding.forgotPasswordErrorText.text = message
        binding.forgotPasswordErrorText.visibility = View.VISIBLE
        binding.passwordAnimatedBorderEditText.showErrorState()
        logErrorViewed(message)
    }

    private fun clearErrors() {
        binding.userIdentificationErrorText.visibility = View.GONE
        binding.forgotPasswordErrorText.visibility = View.GONE
        binding.userIdentificationAnimatedBorderEditText.showDefaultState()
        binding.passwordAnimatedBorderEditText.showDefaultState()
    }

    private fun clearErrorsOnChange() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The check means a keystroke does no work unless an error is on screen.
            if (binding.forgotPasswordErrorText.visibility == View.VISIBLE || binding.userIdentificationErrorText.visibility == View.VISIBLE) {
                clearErrors()
                // Only INVALID is reset to NOT_STARTED, so a stale wrong-password status is not
                // shown again when the observer next delivers it.
                if (viewModel.loginStatus.value == LoginState.INVALID) viewModel.loginStatus.value = LoginState.NOT_STARTED
            }
        }
    }

    private fun hideKeyboard() {
        // When neither field has focus, the password field is the one passed on.
        val focused = binding.userIdentificationEditText.takeIf { it.hasFocus() } ?: binding.passwordEditText
        focused.clearFocus()
        (activity as MainActivity).hideSoftKeyboard(focused)
    }

    /**
     * Left empty: the screen holds no loaded data to refresh.
     */
    override fun reloadData() {}
}
