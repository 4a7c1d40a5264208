/*
 * Runs the setup screen where a new admin password is entered, checked on the device and sent,
 * then routes onward by cellular signal strength. All state lives in the activity-scoped
 * MhiDeviceViewModel. When the field loses focus, validatePassword stores verifiedNewAdminPass,
 * whose observer paints the border and error text, and updateSaveButtonState enables Continue only
 * while that value is true. Continue calls adminResetWithoutAuth. A true isAdminPasswordUpdated or
 * skipClicked starts getNetworkTelemetry, and the networkTelemetry observer navigates once that
 * fetch has finished. A progress dialog follows these calls through showProgress and
 * dismissProgress.
 */
package com.norvator.mint.fragments.mhi.setup

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderView
import com.norvator.mint.databinding.FragmentMhiEnterAdminPasswordBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MHIChangeAdminPasswordFragment : MintBaseFragment() {

    /**
     * A single dialog instance reused for every show, so showProgress must check whether it is
     * already added before showing it again.
     */
    val loading = LoadingProgressFragment()
    private var progressShown: Boolean = false

    private var _binding: FragmentMhiEnterAdminPasswordBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding string whenever it is read while _binding
     * is null, that is, before onCreateView has run.
     */
    private val binding
        get() = _binding ?: error(getString(R.string.errorBinding))

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Starts with pan mode and the keyboard hidden. onViewCreated then switches to
        // setDecorFitsSystemWindows on API 30 and up, or to resize mode below it. The two flags
        // sit in different bits, so adding them gives the same value as or.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN + WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        _binding = FragmentMhiEnterAdminPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        // Reapplied on each resume as well as in onViewCreated, together with hiding the bottom
        // navigation and setting the status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured by the global layout listener at the end of this method. It remembers whether
        // the last layout pass saw the keyboard open, so a close is acted on only once.
        var isKeyboardVisible = false

        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }
        setupCollapsingToolbar()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE + WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        binding.collapsingToolbarLayout.title = resources.getText(R.string.change_admin_password_title)
        // Scoped to the activity, so these LiveData values outlive this view and are shared with
        // other screens of the activity. The resets below stop a value left from an earlier visit
        // from replaying into the new observers, for example a stale true verifiedNewAdminPass
        // enabling Continue.
        val viewModel =
            ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)

        // Resetting values
        viewModel.updatingAdminPassStatus.value = LoadingStatus.NOT_STARTED
        viewModel.verifiedNewAdminPass.value = null
        viewModel.skipClicked.value = null

        binding.subtitleText.text = resources.getText(R.string.change_admin_password_description)
        binding.passwordTitleText.text = "New admin password"
        binding.buttonSave.text = resources.getText(R.string.continue_button)
        binding.buttonInfo.text = "Skip"
        // Text input type with the password variation, so keyboards do not learn or suggest the
        // input. Masking is done by the transformation method set below, which the eye button toggles.
        binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.toolbarRightButton.visibility = View.GONE
        // Only opens the confirmation sheet. The skip itself proceeds when skipClicked turns true,
        // which the observer further down handles.
        binding.buttonInfo.setOnClickListener {
            val bottomSheet = MHISkipChangeAdminPasswordBottomSheetFragment()
            bottomSheet.show(childFragmentManager, "TAG")
        }

        val textWatcher = object : TextWatcher {
            // Re-evaluates the button from the last validation result only, since typing does not
            // revalidate. While the field is focused, verifiedNewAdminPass stays null and Continue
            // stays disabled until focus leaves.
            override fun afterTextChanged(s: Editable) {
                updateSaveButtonState()
            }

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
            }
        }

        binding.passwordEditText.addTextChangedListener(textWatcher)
        // Gaining focus clears the previous result to null, which disables Continue and restores
        // the default border, and collapses the app bar. Losing focus validates the text.
        // isUserAuthenticated uses postValue, so that change lands on a later main-thread pass,
        // unlike the setValue calls around it.
        binding.passwordAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //Try to login again
                viewModel.loginStatus.value = LoadingStatus.NOT_STARTED
                viewModel.isUserAuthenticated.postValue(false)
                viewModel.verifiedNewAdminPass.value = null
                binding.appBarLayout.setExpanded(false)
            } else {
                validatePassword()
            }
            updateSaveButtonState()
        }


        // Three states: true shows success, false shows the error only for non-empty text, and
        // null (after a reset or fresh focus) shows the plain border. For example, "abc" on focus
        // loss gives false and a visible error, while an empty field gives false but no error.
        viewModel.verifiedNewAdminPass.observe(viewLifecycleOwner) { verifiedAdminPass ->
            if (verifiedAdminPass == true) {
                binding.passwordAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)
                binding.passwordErrorText.visibility = View.GONE
            } else if (verifiedAdminPass == false) {
                // Show the error only when something was entered
                if (binding.passwordEditText.text.isNullOrEmpty()) {
                    binding.passwordErrorText.visibility = View.GONE
                    binding.passwordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)
                } else {
                    binding.passwordErrorText.text =
                        "There was a problem changing your password. Try again."
                    binding.passwordErrorText.visibility = View.VISIBLE
                    binding.passwordAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
                }
            } else {
                binding.passwordErrorText.visibility = View.GONE
                binding.passwordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)
            }
        }

        // Clearing networkTelemetry emits null to its observer, which does not navigate because
        // the status was just set to NOT_STARTED. Setting skipClicked back to false stops the
        // replayed value from starting another fetch when the view is recreated.
        viewModel.skipClicked.observe(viewLifecycleOwner) {
            if (it == true) {
                showProgress()
                viewModel.gettingNetworkTelemetryStatus.value = LoadingStatus.NOT_STARTED
                viewModel.networkTelemetry.value = null
                viewModel.getNetworkTelemetry()
                viewModel.skipClicked.value = false
            }
        }

        binding.buttonSave.setUltraSafeOnClickListener {
            // Sends the raw field text. The button can only be enabled after validatePassword has
            // accepted it.
            viewModel.adminResetWithoutAuth(binding.passwordEditText.text.toString())
            hideKeyboard()
        }

        // Any status other than LOADING dismisses the dialog, including the NOT_STARTED set at the
        // start of this method.
        viewModel.updatingAdminPassStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> showProgress()
                else -> dismissProgress()
            }
        }

        // Reset to false after use, so a new observer receiving the current value does not fetch
        // telemetry and navigate a second time.
        viewModel.isAdminPasswordUpdated.observe(viewLifecycleOwner) { successStatus ->
            if (successStatus == true) {
                showProgress()
                viewModel.gettingNetworkTelemetryStatus.value = LoadingStatus.NOT_STARTED
                viewModel.getNetworkTelemetry()
                viewModel.isAdminPasswordUpdated.value = false
            }
        }

        // Navigates only once the fetch has ended in SUCCESS or ERROR; a value seen while the
        // status is NOT_STARTED or LOADING just dismisses the dialog. 5G bars take precedence: 5G
        // bars of 2 lead to the signal strength screen, 5G bars of 3 lead to setup complete.
        // Without 5G bars, 4G bars decide the same way. Missing 4G bars as well, or null telemetry
        // after an ERROR, leads to the signal strength screen.
        viewModel.networkTelemetry.observe(viewLifecycleOwner) {
            dismissProgress()
            if (viewModel.gettingNetworkTelemetryStatus.value == LoadingStatus.SUCCESS || viewModel.gettingNetworkTelemetryStatus.value == LoadingStatus.ERROR) {
                if (it?.cell?.fiveG?.sector?.bars != null) {
                    if (it.cell?.fiveG?.sector?.bars!! < 3) {
                        navigateSafe(findNavController(),
                            MHIChangeAdminPasswordFragmentDirections.actionNetworkSignalStrengthFragment())
                    } else {
                        navigateSafe(findNavController(),
                            MHIChangeAdminPasswordFragmentDirections.actionSetupCompleteFragment())
                    }
                } else {
                    if (it?.cell?.fourG?.sector?.bars == null) {
                        navigateSafe(findNavController(),
                            MHIChangeAdminPasswordFragmentDirections.actionNetworkSignalStrengthFragment())
                    } else {
                        if (it.cell?.fourG?.sector?.bars!! < 3) {
                            navigateSafe(findNavController(),
                                MHIChangeAdminPasswordFragmentDirections.actionNetworkSignalStrengthFragment())
                        } else {
                            navigateSafe(findNavController(),
                                MHIChangeAdminPasswordFragmentDirections.actionSetupCompleteFragment())
                        }
                    }
                }
            }
        }

        binding.collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        binding.contentView.setOnClickListener {
            hideKeyboard()
        }

        binding.personalDetailsBackButton.setOnClickListener {
            popBackStackSafe(findNavController())
        }

        // Null is shown as unchecked, the same as false, matching the toggle below, which treats
        // null as false.
        viewModel.isSavePasswordClicked.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.termsButton.setImageResource(R.drawable.ic_checkbox_on_18px)
            } else {
                binding.termsButton.setImageResource(R.drawable.ic_checkbox_off_18px)
            }
        }

        binding.passwordEditButton.setOnClickListener {
            // A null transformation shows plain text, so each tap flips the field between masked
            // and visible.
            if (binding.passwordEditText.transformationMethod != null) {
                binding.passwordEditText.transformationMethod = null
            } else {
                binding.passwordEditText.transformationMethod = PasswordTransformationMethod()
            }
            // Puts the cursor at the end of the text after the display changes.
            binding.passwordEditText.setSelection(binding.passwordEditText.length())
        }

        binding.passwordEditText.transformationMethod = PasswordTransformationMethod()

        binding.termsButton.setOnClickListener {
            viewModel.isSavePasswordClicked.value = !(viewModel.isSavePasswordClicked.value ?: false)
        }

        binding.validationText.visibility = View.VISIBLE
        // These rules are enforced by the length checks and the regex in validatePassword.
        binding.validationText.text = "· Be 8 to 40 characters long \n" +
                "· Include letters \n" +
                "· Include at least one number or special character (or both)"

        binding.collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        binding.contentView.setOnClickListener {
            hideKeyboard()
        }

        // Runs on every layout pass. The keyboard counts as open when the visible frame ends more
        // than 15% of the root height above the bottom. With a root of 2000 px and r.bottom at
        // 1200, 800 > 300, so it is open. On the change from open to closed, hideKeyboard
        // refreshes the button and clears the field's focus.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.scrollView.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.scrollView.rootView.height

            // Check if the keyboard is visible
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                isKeyboardVisible = true
            } else {
                if (isKeyboardVisible) {
                    hideKeyboard()
                }
                isKeyboardVisible = false
            }
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Sets the font used by the collapsing title in both its expanded and collapsed states.
     */
    private fun setupCollapsingToolbar() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
        }
    }

    /**
     * Continue is enabled only by a stored true; null and false both disable it. The catch
     * swallows any exception, such as the binding getter's error when _binding is null or
     * requireActivity's when the fragment is detached, and leaves the button unchanged.
     */
    private fun updateSaveButtonState() {
        try {
            val viewModel =
                ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)
            binding.buttonSave.isEnabled = viewModel.verifiedNewAdminPass.value == true
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * Checks in order: empty, shorter than 8, longer than 40, then the pattern. Each failure
     * stores false and returns false, and only a match stores true. The stored value, not the
     * return value, drives the border and the Continue button.
     */
    private fun validatePassword(): Boolean {
        val viewModel = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)

        if (binding.passwordEditText == null) {
            return false
        }

        if (binding.passwordEditText.text.isNullOrEmpty()) {
            viewModel.verifiedNewAdminPass.value = false
            return false
        }

        if (binding.passwordEditText.text!!.length < 8) {
            viewModel.verifiedNewAdminPass.value = false
            return false
        }

        if (binding.passwordEditText.text!!.length > 40) {
            viewModel.verifiedNewAdminPass.value = false
            return false
        }

        // The first lookahead needs an ASCII letter. The second needs any printable ASCII
        // character outside the letter ranges, meaning a digit, space or symbol. The body allows
        // only printable ASCII, 8 to 40 characters. For example, "abcdefgh" fails with no
        // non-letter, "abcdefg1" and "abcdefg!" pass, and "12345678" fails with no letter.
        val passwordRegex =
            Regex("""^(?=.*[A-Za-z])(?=.*[\x20-\x40]|.*[\x5B-\x60]|.*[\x7B-\x7E])[\x20-\x7E]{8,40}$""")
        if (!passwordRegex.matches(binding.passwordEditText.text.toString())) {
            viewModel.verifiedNewAdminPass.value = false
            return false
        } else {
            viewModel.verifiedNewAdminPass.value = true
            return true
        }
    }

    private fun dismissProgress() {
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // cleared.
        if (progressShown) {
            loading.dismiss()
        }
        progressShown = false
    }

    /**
     * Three guards: progressShown covers the gap before the show() transaction commits, while
     * isAdded and the tag lookup catch a dialog already in the child manager. The dialog is not
     * cancelable, so only dismissProgress closes it.
     */
    private fun showProgress() {
        if ((!progressShown) && (!loading.isAdded) && (childFragmentManager.findFragmentByTag(
                "progress_dialog"
            ) == null)
        ) {
            progressShown = true
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    /**
     * Refreshes the button first, then clears the field's focus before asking MainActivity to hide
     * the keyboard.
     */
    private fun hideKeyboard() {
        updateSaveButtonState()
        binding.passwordEditText.clearFocus()
        if (activity is MainActivity) {
            (activity as MainActivity).hideSoftKeyboard(binding.passwordEditText)
        }
    }
}
