/*
 * Lets the user change an admin password with three masked fields (current, new, repeat), each
 * checked locally when it loses focus. Each check's result is stored as a nullable Boolean in the
 * activity-scoped MhiDeviceViewModel. Observers on those three values set each field's border and
 * error text. The save button is enabled only when all three are true. Save passes the current and
 * new text to the view model, whose update status shows or hides a modal loading dialog and goes
 * back on success. A global layout listener watches the keyboard height and clears field focus
 * when the keyboard closes, which triggers validation of the field that had focus.
 */
package com.norvator.mint.fragments.mhi.adminpass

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
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderView
import com.norvator.mint.databinding.FragmentMhiUpdateAdminPasswordBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel
import kotlin.text.Regex

class MhiUpdateAdminPassFragment : MintBaseFragment() {
    // Backing property for the current binding
    private var binding: FragmentMhiUpdateAdminPasswordBinding? = null
    /**
     * One dialog instance is reused for every LOADING status, so showLoadingDialog checks isAdded
     * on this same object before showing it.
     */
    val loading: LoadingProgressFragment = LoadingProgressFragment()

    /**
     * True only between a show() issued by showLoadingDialog and the next hideLoadingDialog; it
     * decides whether to dismiss this instance directly or look the dialog up by tag.
     */
    private var adminPassUpdateInProgress = false

    /**
     * Kept so onDestroyView can remove the listener it holds; null whenever no view exists.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pan mode is set before inflation; onViewCreated replaces it with resize on versions
        // below R, so on R and later pan stays in effect.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN or SOFT_INPUT_STATE_HIDDEN)

        binding = FragmentMhiUpdateAdminPasswordBinding.inflate(inflater, container, false)

        // Not null here, since it was assigned on the line above.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).navigation.visibility = View.GONE

        (activity as MainActivity).setMainStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured by the layout listener below and kept across layout passes, so the listener can
        // tell a keyboard that just closed from one that was never open; it starts false on each
        // new view.
        var wasKeyboardVisible = false

        super.onViewCreated(view, savedInstanceState)

        //make sure we are on main activity
        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }

        //setup expanded title style
        setupCollapsingToolbar()

        //set window fitting and soft input mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_HIDDEN)
        }

        // Set the correct title
        requireBinding().collapsingToolbarLayout.title = resources.getText(R.string.update_admin_password_title)

        //setup viewmodel and reset the verification state
        val vm: MhiDeviceViewModel by requireActivity().viewModels()
        // The view model belongs to the activity and outlives this fragment, so results from an
        // earlier visit are cleared; null means not yet judged, and the observers show the default
        // border for it.
        vm.updatingAdminPassStatus.value = LoadingStatus.NOT_STARTED
        vm.verifiedCurrentAdminPass.value = null
        vm.verifiedNewAdminPass.value = null
        vm.verifiedRepeatAdminPass.value = null

        // Text input type with the password variation, so keyboards do not learn or suggest the
        // input. The transformation methods set further down control masking.
        requireBinding().currentPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Each field gets the same input type as the current password field above.
        requireBinding().newPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        requireBinding().repeatPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        requireBinding().toolbarRightButton.visibility = View.VISIBLE

        requireBinding().toolbarRightButton.setOnClickListener {
            // Create and show the BottomSheetFragment
            val bottomSheetFragment = MhiAdminPassDetailsBottomSheetFragment()
            // Shown through childFragmentManager, so the sheet belongs to this fragment rather
            // than to the activity.
            bottomSheetFragment.show(childFragmentManager, "TAG")
        }
        // On focus the field's result goes back to null, so its error clears while the user edits
        // and save stays disabled. On blur the field is validated. updateSaveButtonState runs last
        // because validation sets the LiveData value synchronously and the new value can be read
        // at once.
        requireBinding().currentPasswordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vm.verifiedCurrentAdminPass.value = null
                requireBinding().appBarLayout.setExpanded(false)
            } else {
                this.validateCurrentPassword()
            }
            updateSaveButtonState()
        }

        requireBinding().newPasswordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vm.verifiedNewAdminPass.value = null
                requireBinding().appBarLayout.setExpanded(false)
            } else {
                this.validateNewPassword()
                // The repeat field is checked again only if it was judged before. An untouched
                // repeat field then shows no error, while a changed new password can turn an
                // earlier match into a mismatch.
                if (vm.verifiedRepeatAdminPass.value != null) this.validateRepeatPassword()
            }
            updateSaveButtonState()
        }

        requireBinding().repeatPasswordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vm.verifiedRepeatAdminPass.value = null
                requireBinding().appBarLayout.setExpanded(false)
            } else {
                // Compares the repeat text with the new password text; see validateRepeatPassword.
                this.validateRepeatPassword()
            }
            updateSaveButtonState()
        }

        // Runs on every edit, but the field being edited has focus and so a null result, which
        // keeps save disabled until that field loses focus and passes.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        }

        requireBinding().currentPasswordEditText.addTextChangedListener(textWatcher)
        requireBinding().newPasswordEditText.addTextChangedListener(textWatcher)
        requireBinding().repeatPasswordEditText.addTextChangedListener(textWatcher)

        // The save button label is taken from a string resource when the view is created.
        requireBinding().buttonSave.text = resources.getText(R.string.change_password_save_button_text_internet)

        requireBinding().buttonSave.setUltraSafeOnClickListener {
            // Sends the raw text of the current and new fields; the result arrives through
            // updatingAdminPassStatus and not through a return value.
            vm.adminResetWithAuth(
                requireBinding().currentPasswordEditText.text.toString(),
                requireBinding().newPasswordEditText.text.toString()
            )
            //hide keyboard
            val mainActivity = activity as MainActivity
            mainActivity.hideSoftKeyboard(requireBinding().newPasswordEditText)
            mainActivity.hideSoftKeyboard(requireBinding().currentPasswordEditText)
            mainActivity.hideSoftKeyboard(requireBinding().repeatPasswordEditText)
        }

        // LOADING opens the modal dialog. SUCCESS closes it and leaves the screen. Any other
        // status, including NOT_STARTED set above, only closes the dialog.
        vm.updatingAdminPassStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> showLoadingDialog()
                LoadingStatus.SUCCESS -> {
                    hideLoadingDialog()
                    findNavController().popBackStackSafe()
                }
                else -> hideLoadingDialog()
            }
        }

        // Three-state display: true shows the success border, false shows the error text and
        // border, and null returns to the default border with no error.
        vm.verifiedCurrentAdminPass.observe(viewLifecycleOwner) { passed ->
            when (passed) {
                true -> {
                    requireBinding().currentPasswordAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)
                    requireBinding().currentPasswordErrorText.visibility = View.GONE
                }
                false -> {
                    // This false comes from the local format check in validateCurrentPassword,
                    // which runs when the field loses focus.
                    requireBinding().currentPasswordErrorText.text = "Incorrect password. Please try again."
                    requireBinding().currentPasswordErrorText.visibility = View.VISIBLE
                    requireBinding().currentPasswordAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
                }
                null -> {
                    requireBinding().currentPasswordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)
                    requireBinding().currentPasswordErrorText.visibility = View.GONE
                }
            }
        }

        vm.verifiedNewAdminPass.observe(viewLifecycleOwner) { passed ->
            when (passed) {
                true -> {
                    requireBinding().newPasswordAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)
                    requireBinding().newPasswordErrorText.visibility = View.GONE
                }
                false -> {
                    requireBinding().newPasswordErrorText.text = "There was a problem changing your password. Try again."
                    requireBinding().newPasswordErrorText.visibility = View.VISIBLE
                    requireBinding().newPasswordAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
                }
                null -> {
                    requireBinding().newPasswordErrorText.visibility = View.GONE
                    requireBinding().newPasswordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)
                }
            }
        }

        // Follows the same three-state pattern as the current and new password observers above.
        vm.verifiedRepeatAdminPass.observe(viewLifecycleOwner) { passed ->
            when (passed) {
                true -> {
                    requireBinding().repeatPasswordErrorText.visibility = View.GONE
                    requireBinding().repeatPasswordAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)
                }
                false -> {
                    requireBinding().repeatPasswordErrorText.text = "Passwords do not match. Try again."
                    requireBinding().repeatPasswordErrorText.visibility = View.VISIBLE
                    requireBinding().repeatPasswordAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
                }
                null -> {
                    requireBinding().repeatPasswordErrorText.visibility = View.GONE
                    requireBinding().repeatPasswordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)
                }
            }
        }

        // Tapping the toolbar, the content or the scroll view outside a field hides the keyboard.
        // Because focus is cleared, this also validates the field that had focus.
        requireBinding().collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        requireBinding().contentView.setOnClickListener {
            hideKeyboard()
        }

        requireBinding().scrollView.setOnClickListener {
            hideKeyboard()
        }

        requireBinding().personalDetailsBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        requireBinding().currentPasswordEditButton.setOnClickListener {
            // A null transformation method means the text is shown in plain form, so each tap
            // switches between masked and plain.
            if (requireBinding().currentPasswordEditText.transformationMethod != null) {
                // If hidden, show as plain text
                requireBinding().currentPasswordEditText.transformationMethod = null // Remove transformation to show text
            } else {
                // If showing as plain text, set it to hide
                requireBinding().currentPasswordEditText.transformationMethod = PasswordTransformationMethod() // Apply transformation to hide text
            }
            // Move the cursor to the end
            requireBinding().currentPasswordEditText.setSelection(requireBinding().currentPasswordEditText.length())
        }

        // Set after the toggle listener is attached, so the first tap finds a method and reveals
        // the text.
        requireBinding().currentPasswordEditText.transformationMethod = PasswordTransformationMethod() // Initially hide the text

        requireBinding().newPasswordEditButton.setOnClickListener {
            if (requireBinding().newPasswordEditText.transformationMethod != null) {
                // If hidden, show as plain text
                requireBinding().newPasswordEditText.transformationMethod = null // Remove transformation to show text
            } else {
                // If showing as plain text, set it to hide
                requireBinding().newPasswordEditText.transformationMethod = PasswordTransformationMethod() // Apply transformation to hide text
            }
            // Move the cursor to the end
            requireBinding().newPasswordEditText.setSelection(requireBinding().newPasswordEditText.length())
        }

        requireBinding().newPasswordEditText.transformationMethod = PasswordTransformationMethod() // Initially hide the text

        requireBinding().repeatPasswordEditButton.setOnClickListener {
            if (requireBinding().repeatPasswordEditText.transformationMethod != null) {
                // If hidden, show as plain text
                requireBinding().repeatPasswordEditText.transformationMethod = null // Remove transformation to show text
            } else {
                // If showing as plain text, set it to hide
                requireBinding().repeatPasswordEditText.transformationMethod = PasswordTransformationMethod() // Apply transformation to hide text
            }
            // Move the cursor to the end
            requireBinding().repeatPasswordEditText.setSelection(requireBinding().repeatPasswordEditText.length())
        }

        requireBinding().repeatPasswordEditText.transformationMethod = PasswordTransformationMethod() // Initially hide the text

        // Create a global layout listener to detect keyboard visibility
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            // Gets the part of the window that is not covered by system UI or the soft keyboard.
            requireBinding().scrollView.getWindowVisibleDisplayFrame(r)

            // Compute the height of the root view
            val screenHeight = requireBinding().scrollView.rootView.height

            // Keyboard size is the difference between the screen height and the visible height
            val keypadHeight = screenHeight - r.bottom

            // A gap over 15% of the root height counts as an open keyboard. Example: root height
            // 2000 and visible bottom 1200 give 800, which is over 300, so the keyboard is open.
            // When the bottom returns to 2000 the gap is 0, so it is closed.
            if (keypadHeight > screenHeight * 0.15) {
                // Keyboard is visible
                wasKeyboardVisible = true
            } else {
                // Keyboard is not visible
                if (wasKeyboardVisible) {
                    // Runs only on a change from open to closed, for example when the user
                    // dismisses the keyboard. Clearing focus then fires the fields' blur
                    // validation.
                    hideKeyboard()
                }
                wasKeyboardVisible = false
            }
        }
        keyboardLayoutListener = layoutListener
        // The listener is attached to the scroll view's tree observer and fires on every layout
        // pass while the view exists.
        requireBinding().scrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        // Clears the stored listener before super.onDestroyView, while the activity is still
        // reachable.
        keyboardLayoutListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun hideKeyboard() {
        // Runs before focus is cleared; each cleared field's focus listener validates it and calls
        // this again, so the final button state reflects the new results.
        updateSaveButtonState()
        requireBinding().currentPasswordEditText.clearFocus()
        requireBinding().newPasswordEditText.clearFocus()
        requireBinding().repeatPasswordEditText.clearFocus()
        //attempt to dismiss soft keyboard
        try {
            // requireActivity and requireBinding throw when the fragment has no activity or view,
            // and the catch below ignores that, so the keyboard is simply left as it is.
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).hideSoftKeyboard(requireBinding().currentPasswordEditText)
                (requireActivity() as MainActivity).hideSoftKeyboard(requireBinding().newPasswordEditText)
                (requireActivity() as MainActivity).hideSoftKeyboard(requireBinding().repeatPasswordEditText)
            }
        } catch (ignore: Exception) {}
    }

    private fun setupCollapsingToolbar() {
        // Set the expanded title typeface
        requireBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        requireBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        requireBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        // Offset changes need no handling
        requireBinding().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
    }

    private fun showLoadingDialog() {
        // Three guards prevent a second show() of the same dialog. The flag covers a show() whose
        // transaction has not run yet, isAdded covers the attached instance, and the tag lookup
        // covers a dialog already in the child fragment manager.
        if (!adminPassUpdateInProgress && !loading.isAdded && childFragmentManager.findFragmentByTag(
                "progress_dialog"
            ) == null
        ) {
            adminPassUpdateInProgress = true
            // The user cannot dismiss the dialog; only a later status other than LOADING closes
            // it.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    private fun hideLoadingDialog() {
        if (adminPassUpdateInProgress) {
            // Dismisses the instance this fragment showed. The else branch handles a dialog found
            // only by its tag, such as one left in the fragment manager when the flag is false.
            loading.dismiss()
        } else {
            (childFragmentManager.findFragmentByTag("progress_dialog") as? LoadingProgressFragment)?.dismiss()
        }

        // dismiss() also removes a dialog whose show() transaction has not run yet. Cleared, so a
        // later LOADING can show the dialog again.
        adminPassUpdateInProgress = false
    }

    fun validateCurrentPassword() : Boolean {
        // Gets the same activity-scoped view model instance used in onViewCreated.
        val vm: MhiDeviceViewModel by requireActivity().viewModels()
        val currPass = requireBinding().currentPasswordEditText
        if (currPass == null) {
            vm.verifiedCurrentAdminPass.value = false
            return false
        }
        // Checks run in a fixed order (empty, under 8 characters, over 40, pattern). Each failure
        // stores false and returns false, so only the first failure counts.
        if (currPass?.text.isNullOrEmpty()) {
            vm.verifiedCurrentAdminPass.value = false
            return false
        } else if (requireBinding().currentPasswordEditText.text!!.length < 8) {
            vm.verifiedCurrentAdminPass.value = false
            return false
        } else if (requireBinding().currentPasswordEditText.text!!.length > 40) {
            vm.verifiedCurrentAdminPass.value = false
            return false
        } else if (!Regex("^(?=.*[A-Za-z])(?=.*[\\x20-\\x40]|.*[\\x5B-\\x60]|.*[\\x7B-\\x7E])[\\x20-\\x7E]{8,40}\$")
                .matches(requireBinding().currentPasswordEditText.text.toString())
        ) {
            // Reached when the text is 8 to 40 characters long but fails the pattern. The pattern
            // requires only printable ASCII from space to tilde, at least one ASCII letter and at
            // least one character that is not a letter. Example: "abcdefgh" fails because it has
            // no non-letter, "12345678" fails because it has no letter, and "abcdefg1" passes.
            vm.verifiedCurrentAdminPass.value = false
            return false
        } else
            vm.verifiedCurrentAdminPass.value = true
            // Reached only after every check has passed, so true is both stored and returned.
            return true
    }

    /**
     * Uses the same length and pattern rules as validateCurrentPassword, but stores the result in
     * verifiedNewAdminPass, which drives the new field's border and error.
     */
    private fun validateNewPassword() : Boolean {
        val vm: MhiDeviceViewModel by requireActivity().viewModels()
        val currPass = requireBinding().newPasswordEditText
        if (currPass == null) {
            vm.verifiedNewAdminPass.value = false
            return false
        }
        if (currPass?.text.isNullOrEmpty()) {
            vm.verifiedNewAdminPass.value = false
            return false
        } else if (requireBinding().newPasswordEditText.text!!.length < 8) {
            vm.verifiedNewAdminPass.value = false
            return false
        } else if (requireBinding().newPasswordEditText.text!!.length > 40) {
            vm.verifiedNewAdminPass.value = false
            return false
        } else if (!Regex("^(?=.*[A-Za-z])(?=.*[\\x20-\\x40]|.*[\\x5B-\\x60]|.*[\\x7B-\\x7E])[\\x20-\\x7E]{8,40}\$")
                .matches(requireBinding().newPasswordEditText.text.toString())
        ) {
            vm.verifiedNewAdminPass.value = false
            return false
        } else
            vm.verifiedNewAdminPass.value = true
        // Reached only after every check has passed, so true is both stored and returned.
        return true
    }

    /**
     * Checks only that both fields are non-empty and match exactly; length and pattern are left to
     * validateNewPassword. Example: new "abcdefg1" with repeat "abcdefg1" stores true, and repeat
     * "abcdefg2" stores false.
     */
    private fun validateRepeatPassword() : Boolean {
        val vm: MhiDeviceViewModel by requireActivity().viewModels()
        val currPass = requireBinding().newPasswordEditText
        val newPass = requireBinding().repeatPasswordEditText
        if (currPass == null || newPass == null) {
            vm.verifiedRepeatAdminPass.value = false
            return false
        }
        if (currPass?.text.isNullOrEmpty() || newPass?.text.isNullOrEmpty()) {
            vm.verifiedRepeatAdminPass.value = false
            return false
        } else if (requireBinding().repeatPasswordEditText.text.toString() != requireBinding().newPasswordEditText.text.toString()  ) {
            vm.verifiedRepeatAdminPass.value = false
            return false
        } else
            vm.verifiedRepeatAdminPass.value = true
            return true
    }

    private fun updateSaveButtonState() {
        try {
            val vm: MhiDeviceViewModel by requireActivity().viewModels()
            // The comparison with true treats null (not yet judged or being edited) as not passed,
            // so one untouched field keeps save disabled.
            val enabled = vm.verifiedCurrentAdminPass.value == true &&
                    vm.verifiedNewAdminPass.value == true &&
                    vm.verifiedRepeatAdminPass.value == true
            // Any exception from requireActivity or requireBinding is caught below, so a call
            // without an activity or view leaves the button as it was.
            requireBinding().buttonSave.isEnabled = enabled

        } catch (ignore: Exception) {}
    }

    /**
     * Return the binding, or throw if it is not available
     */
    private fun requireBinding(): FragmentMhiUpdateAdminPasswordBinding {
        // Throws whenever binding is null, so every caller needs a view created by onCreateView.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

}
