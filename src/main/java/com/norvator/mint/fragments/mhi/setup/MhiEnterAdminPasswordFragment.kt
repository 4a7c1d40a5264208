/*
 * Lets the user type a gateway admin password, checks it on the device and then moves on to the
 * power-on initialization screen. All state lives in the activity-scoped MhiDeviceViewModel.
 * validatePassword writes verifiedNewAdminPass, an observer of that value paints the border and
 * error text, and updateSaveButton enables Save only when the value is true. Focus changes drive
 * the flow: gaining focus resets the verification and login status, and losing focus (also forced
 * by hideKeyboard) runs validation. A loginStatus observer shows or dismisses a progress dialog
 * and navigates on success.
 */
package com.norvator.mint.fragments.mhi.setup

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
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

/**
 * Expects its host to be MainActivity: onResume and the Save click cast activity without a type
 * check and would throw a ClassCastException under any other host.
 */
class MhiEnterAdminPasswordFragment : MintBaseFragment() {

    /**
     * True only while this fragment has called show() on loading and not yet dismissed it;
     * showProgress and dismissProgress both read it to avoid a double show or dismiss.
     */
    var progressShown = false

    /**
     * Set in onCreateView and cleared in onDestroyView; reach it through getBinding, which throws
     * while it is null.
     */
    private var binding: FragmentMhiEnterAdminPasswordBinding? = null

    /**
     * A single dialog instance reused for every LOADING phase of this fragment.
     */
    val loading = LoadingProgressFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans rather than resizes while the view is built; onViewCreated later switches devices
        // below API 30 to ADJUST_RESIZE.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = FragmentMhiEnterAdminPasswordBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // Reapplied on every resume, not only on view creation, so the hidden navigation and decor
        // fitting hold each time the screen returns to the front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local to this view instance and used only by the global layout listener, to remember
        // whether the last layout had the keyboard open.
        var keyboardShown = false
        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }

        setupToolbar()
        // On API 30 and up, decor fitting is turned on; below that, the soft input mode set in
        // onCreateView is replaced with ADJUST_RESIZE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        getBinding().collapsingToolbarLayout.title = "Enter admin password"
        getBinding().subtitleText.text = "The default admin password is located on the label of your gateway."

        val sharedViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
        // Cleared on entry so that a result left in the shared view model by an earlier visit does
        // not enable Save or show a success border.
        sharedViewModel.verifiedNewAdminPass.value = null

        val textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Typing never validates; while the field has focus verifiedNewAdminPass is null,
                // so this call keeps Save disabled until focus leaves the field.
                updateSaveButton()
            }
        }

        // Gaining focus resets the login status and verification to their neutral states and
        // collapses the app bar; losing focus runs validatePassword, whose result the
        // verifiedNewAdminPass observer then shows.
        getBinding().passwordAnimatedBorderEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                sharedViewModel.loginStatus.value = LoadingStatus.NOT_STARTED
                sharedViewModel.isUserAuthenticated.postValue(false)
                sharedViewModel.verifiedNewAdminPass.value = null
                getBinding().appBarLayout.setExpanded(false)
            } else {
                validatePassword()
            }
            updateSaveButton()
        }

        getBinding().passwordEditText.addTextChangedListener(textWatcher)

        // Three states: true gives a success border, false gives an error border with text, and
        // null (cleared on entry and on focus) returns to the default look.
        sharedViewModel.verifiedNewAdminPass.observe(viewLifecycleOwner) { verified ->
            when (verified) {
                true -> {
                    getBinding().passwordAnimatedBorder.showState(
                        AnimatedBorderView.State.SUCCESS
                    )
                    getBinding().passwordErrorText.visibility = View.GONE
                }
                false -> {
                    getBinding().passwordErrorText.text =
                        "There was a problem changing your password. Try again."
                    getBinding().passwordErrorText.visibility = View.VISIBLE
                    getBinding().passwordAnimatedBorder.showState(
                        AnimatedBorderView.State.ERROR
                    )
                }
                else -> {
                    getBinding().passwordErrorText.visibility = View.GONE
                    getBinding().passwordAnimatedBorder.showState(
                        AnimatedBorderView.State.DEFAULT
                    )
                }
            }
        }

        // A stored password is put into the field and validated at once, so Save can be enabled
        // without the user touching the field.
        sharedViewModel.savedAdminPassword.observe(viewLifecycleOwner) { password ->
            if (password != null) {
                getBinding().passwordEditText.setText(password)
                validatePassword()
                updateSaveButton()
            } else {
                getBinding().passwordEditText.setText("")
            }
        }

        sharedViewModel.isSavePasswordClicked.observe(viewLifecycleOwner) { isSavePasswordClicked ->
            if (isSavePasswordClicked == true) {
                getBinding().termsButton.setImageResource(R.drawable.ic_checkbox_on_18px)
            } else {
                getBinding().termsButton.setImageResource(R.drawable.ic_checkbox_off_18px)
            }
        }

        getBinding().personalDetailsBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        // A null transformation means the text is visible, so each tap flips between plain and
        // masked text and then moves the cursor to the end.
        getBinding().passwordEditButton.setOnClickListener {
            val editText = getBinding().passwordEditText

            if (editText.transformationMethod != null) {
                getBinding().passwordEditText.transformationMethod = null
            } else {
                getBinding().passwordEditText.transformationMethod = PasswordTransformationMethod()
            }

            editText.setSelection(editText.length())
        }

        // LOADING opens the non-cancelable progress dialog; every other status closes it first,
        // then SUCCESS navigates on, ERROR shows the incorrect-password message and any other
        // status resets the border.
        sharedViewModel.loginStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadingStatus.LOADING -> {
                    showProgress()
                }

                LoadingStatus.SUCCESS -> {
                    dismissProgress()

                    getBinding().passwordAnimatedBorderEditText.showCorrectState()
                    findNavController().navigateSafe(
                        MhiEnterAdminPasswordFragmentDirections.actionPowerOnInitialization()
                    )
                }

                LoadingStatus.ERROR -> {
                    dismissProgress()

                    getBinding().passwordErrorText.visibility = View.VISIBLE
                    getBinding().passwordErrorText.text = "Incorrect password. Please try again."
                    getBinding().passwordAnimatedBorderEditText.showErrorState()
                }

                else -> {
                    dismissProgress()
                    getBinding().passwordAnimatedBorderEditText.showDefaultState()
                }
            }
        }


        // Reachable only once updateSaveButton has enabled the button, which needs a true
        // verifiedNewAdminPass.
        getBinding().buttonSave.setUltraSafeOnClickListener {
            (activity as MainActivity).hideSoftKeyboard(getBinding().passwordEditText)

            if (sharedViewModel.isSavePasswordClicked.value == true) {
                // The password is stored only when the checkbox is on. Both branches
                // then go to the same next screen.
                sharedViewModel.saveAdminPassword(getBinding().passwordEditText.text.toString())

                findNavController().navigateSafe(
                    MhiEnterAdminPasswordFragmentDirections.actionPowerOnInitialization()
                )
            } else {
                findNavController().navigateSafe(
                    MhiEnterAdminPasswordFragmentDirections.actionPowerOnInitialization()
                )
            }
        }

        getBinding().buttonInfo.visibility = View.GONE
        getBinding().validationText.visibility = View.VISIBLE
        // Matches the rules enforced by validatePassword: a length of 8 to 40, at least one letter
        // and one character that is not a letter.
        getBinding().validationText.text =
            "\u00b7 Be 8 to 40 characters long \n\u00b7 Include letters \n\u00b7 Include at least one number or special character (or both)"

        getBinding().termsButton.setOnClickListener {
            // A null value counts as off, so the first tap turns saving on; the
            // isSavePasswordClicked observer swaps the checkbox icon.
            val current = sharedViewModel.isSavePasswordClicked.value == true
            sharedViewModel.isSavePasswordClicked.value = !current
        }

        getBinding().personalDetailsBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        getBinding().collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        getBinding().contentView.setOnClickListener {
            hideKeyboard()
        }

        // Hides the keyboard state once the visible frame grows back after the keyboard was open
        getBinding().scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener can fire after onDestroyView has cleared binding, and getBinding would
            // then throw.
            if (binding == null) return@addOnGlobalLayoutListener
            val rect = Rect()
            getBinding().scrollView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = getBinding().scrollView.rootView.height
            val keyboardHeight = screenHeight - rect.bottom

            // Example: with a root height of 2000 and a visible bottom of 1200, the gap of 800 is
            // above the 300 limit, so the keyboard counts as open; when the bottom returns to 2000
            // the gap is 0, and hideKeyboard clears focus, which triggers validation.
            if (keyboardHeight > screenHeight * 0.15) {
                keyboardShown = true
            } else {
                if (keyboardShown) {
                    hideKeyboard()
                }
                keyboardShown = false
            }
        }
    }

    private fun dismissProgress() {
        // Dismisses only a dialog this fragment showed, so a status other than LOADING arriving
        // first does nothing.
        if (progressShown) {
            loading.dismiss()
        }
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // reset, so a later LOADING can show it again.
        progressShown = false
    }

    private fun showProgress() {
        // The flag, isAdded and the tag lookup together keep a second LOADING from adding the same
        // dialog twice.
        if (!progressShown && !loading.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null
        ) {
            progressShown = true
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    private fun hideKeyboard() {
        updateSaveButton()
        getBinding().passwordEditText.clearFocus()
        // Exceptions are swallowed, so a detached fragment skips hiding the keyboard instead of
        // crashing.
        try {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).hideSoftKeyboard(getBinding().passwordEditText)
            }
        } catch (e: Exception) {
        }
    }

    private fun updateSaveButton() {
        // requireActivity and getBinding throw when the fragment is detached or its view is gone;
        // the catch then leaves the button as it was.
        try {
            val sharedViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
            getBinding().buttonSave.isEnabled = sharedViewModel.verifiedNewAdminPass.value == true
        } catch (e: Exception) {
        }
    }

    /**
     * Every failing check sets verifiedNewAdminPass to false before it returns, so the observer
     * always shows an error for a rejected entry and the Save button stays disabled.
     */
    private fun validatePassword(): Boolean {
        val sharedViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]

        if (getBinding().passwordEditText == null) return false
        if (getBinding().passwordEditText.text.isNullOrEmpty()) {
            sharedViewModel.verifiedNewAdminPass.value = false
            return false
        }
        if (getBinding().passwordEditText.text!!.length < 8) {
            sharedViewModel.verifiedNewAdminPass.value = false
            return false
        }
        if (getBinding().passwordEditText.text!!.length > 40) {
            sharedViewModel.verifiedNewAdminPass.value = false
            return false
        }
        // Requires every character to be printable ASCII, with at least one letter and at least
        // one non-letter such as a digit, space or symbol. For example, "abcdefgh" fails for lack
        // of a non-letter, while "abcdefg1" passes.
        if (!getBinding().passwordEditText.text.toString()
                .matches("^(?=.*[A-Za-z])(?=.*[\\x20-\\x40]|.*[\\x5B-\\x60]|.*[\\x7B-\\x7E])[\\x20-\\x7E]{8,40}$".toRegex())
        ) {
            sharedViewModel.verifiedNewAdminPass.value = false
            return false
        }

        sharedViewModel.verifiedNewAdminPass.value = true

        return true
    }

    private fun getBinding(): FragmentMhiEnterAdminPasswordBinding {
        // Throws rather than returning null, so callers outside the view lifecycle must check
        // binding themselves, as the layout listener does.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    private fun setupToolbar() {
        // The same extra-bold font is used for both the expanded and the collapsed title.
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        getBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        getBinding().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->

        })
    }
}
