/*
 * Shows a six-box code entry screen and passes the joined code to the activity-scoped
 * SettingsViewModel for checking. The listeners on each box move focus right when a character is
 * entered and left when delete is pressed on an empty box. When a box gains focus, its listener
 * clears that box and resets the shared loading statuses. The fragment observes
 * loading2FAuthenticationStatus to swap the continue button and the loader, paint every border as
 * default or error, and navigate to the success animation. View accessors only work between
 * onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentTwoFactorCodeBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import java.util.Timer

open class TwoFactorCodeConfirmationFragment : MintBaseFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView. Every view accessor below goes through
     * requireBinding, which throws IllegalStateException with the errorBinding text when read
     * outside that span.
     */
    private var binding: FragmentTwoFactorCodeBinding? = null
    private val requireBinding
        get() = binding ?: error(getString(R.string.errorBinding))
    /**
     * Replaced on each onCreateView and cancelled in onDestroy, so it outlives view recreation but
     * not the fragment itself.
     */
    var uiTimer: Timer? = null

    val loading = LoadingProgressFragment()
    private val digit1Border get() = requireBinding.digit1
    private val digit1EditText get() = requireBinding.digit1EditText
    private val digit2Border get() = requireBinding.digit2
    private val digit2EditText get() = requireBinding.digit2EditText
    private val digit3Border get() = requireBinding.digit3
    private val digit3EditText get() = requireBinding.digit3EditText
    private val digit4Border get() = requireBinding.digit4
    private val digit4EditText get() = requireBinding.digit4EditText
    private val digit5Border get() = requireBinding.digit5
    private val digit5EditText get() = requireBinding.digit5EditText
    private val digit6Border get() = requireBinding.digit6
    private val digit6EditText get() = requireBinding.digit6EditText
    private val scrollView get() = requireBinding.scrollView
    private val faqText get() = requireBinding.faqText
    private val loaderButton get() = requireBinding.loaderButton
    /**
     * True only when all six boxes hold exactly one character each. With five filled and one empty
     * it is false, which keeps the continue button disabled.
     */
    private val isCodeComplete get() =
        digit1EditText.length() == 1 &&
            digit2EditText.length() == 1 &&
            digit3EditText.length() == 1 &&
            digit4EditText.length() == 1 &&
            digit5EditText.length() == 1 &&
            digit6EditText.length() == 1
    private val twoFactorBackButton get() = requireBinding.twoFactorBackButton
    private val continueButton get() = requireBinding.twoFactorCodeContinueButton
    private val errorText get() = requireBinding.twoFactorCodeError

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // ADJUST_NOTHING stops the window resizing when the keyboard opens, which leaves scrolling
        // to scrollToView. STATE_HIDDEN keeps the keyboard closed when the screen appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
        )

        // Cancelling first keeps a Timer from an earlier onCreateView from being left running once
        // the field is replaced.
        uiTimer?.cancel()
        uiTimer = Timer()

        binding = FragmentTwoFactorCodeBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the status LiveData is shared with other fragments that use
        // the same SettingsViewModel.
        val viewModel: SettingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.GONE

        // Reset before observing, because LiveData hands the observer its current value at once. A
        // SUCCESS left from an earlier check would otherwise navigate away immediately, and an
        // ERROR would paint error borders.
        viewModel.loading2FAuthenticationStatus.value = LoadingStatus.NOT_STARTED

        // Links each box to its neighbours. The first has no left box, so delete stops there, and
        // the last has no right box, so entry ends by hiding the keyboard.
        initTextChangeListener(digit1EditText, null, digit2EditText)
        initTextChangeListener(digit2EditText, digit1EditText, digit3EditText)
        initTextChangeListener(digit3EditText, digit2EditText, digit4EditText)
        initTextChangeListener(digit4EditText, digit3EditText, digit5EditText)
        initTextChangeListener(digit5EditText, digit4EditText, digit6EditText)
        initTextChangeListener(digit6EditText, digit5EditText, null)

        // Tracking Event
        TrackingManager.getInstance().mfaViewAuthenticationCodeEntry()
        // Bound to viewLifecycleOwner, so updates stop once onDestroyView clears the binding that
        // these branches touch.
        viewModel.loading2FAuthenticationStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadingStatus.ERROR -> {
                    setupErrorState()
                    continueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    TrackingManager.getInstance().mfaAuthVerificationStatus(
                        false,
                    )
                }
                LoadingStatus.LOADING -> {
                    setupDefaultState()

                    continueButton.visibility = View.GONE
                    loaderButton.visibility = View.VISIBLE
                    errorText.visibility = View.INVISIBLE
                }
                LoadingStatus.SUCCESS -> {
                    setupDefaultState()
                    continueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    errorText.visibility = View.INVISIBLE
                    TrackingManager.getInstance().mfaAuthVerificationStatus(
                        true,
                    )
                    findNavController().navigate(
                        TwoFactorCodeConfirmationFragmentDirections.actionTwoFactorSuccessAnimation(),
                    )
                }
                else -> {
                    // Covers NOT_STARTED and any other status; the borders keep whatever state
                    // they last had.
                    continueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    errorText.visibility = View.INVISIBLE
                }
            }
        }

        twoFactorBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        continueButton.setOnClickListener {
            try {
                // Joins the six boxes in order. The button is enabled only while isCodeComplete
                // holds, so this is normally six characters.
                val code = "${digit1EditText.text}${digit2EditText.text}${digit3EditText.text}${digit4EditText.text}${digit5EditText.text}${digit6EditText.text}"
                viewModel.checkAuthenticationCode(code)
            } catch (e: Exception) {
                // Any exception from building or checking the code is shown as ERROR, which the
                // observer turns into error borders and visible error text.
                viewModel.loading2FAuthenticationStatus.value = LoadingStatus.ERROR
            }
        }

        faqText.setOnClickListener {
            val infoFragment = InfoModalFragment()
            infoFragment.modalType = InfoModalType.TWO_FACTOR_INTRO
            infoFragment.show(childFragmentManager, "")

            // Tracking Event
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.mfaAuthHelpCTA,
                EventPropertyValue.mfaAuthHelpDestination,
                EventPropertyValue.mfaAuthHelpOrigin,
            )
        }
    }

    // Moves focus back to the previous digit when delete is pressed on an empty field.
    private fun onDigitKeyListener(currentEditText: AppCompatEditText, leftView: AppCompatEditText?) = { view: View, keyCode: Int, event: KeyEvent ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && leftView != null) {
            // Only an empty box hands focus to the left; in a filled box the delete is left to the
            // field itself. The lambda returns false, so the key event is never consumed.
            if (currentEditText.text?.isEmpty() == true) {
                currentEditText.clearFocus()
                leftView.requestFocus()
                leftView.isCursorVisible = false
            }
        }
        false
    }

    /**
     * Gaining focus clears the box, so tapping a filled box means retyping that digit. It also
     * resets both statuses, so an error shown earlier goes away.
     */
    private fun onDigitFocusChangeListener(currentEditText: AppCompatEditText) = { view: View, hasFocus: Boolean ->
        if (currentEditText.hasFocus()) {
            scrollToView(currentEditText)
            currentEditText.isCursorVisible = false
            // Clearing fires the text watcher, which disables the continue button until every box
            // is filled again.
            currentEditText.setText("")

            val viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

            viewModel.loading2FAuthenticationStatus.value = LoadingStatus.NOT_STARTED
            viewModel.loading2FRemovalStatus.value = LoadingStatus.NOT_STARTED
        }
    }

    fun initTextChangeListener(
        view: AppCompatEditText,
        leftView: AppCompatEditText?,
        rightView: AppCompatEditText?,
    ) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Disabled on every change; afterTextChanged then re-enables it only when the
                // whole code is complete.
                continueButton.isEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                continueButton.isEnabled = isCodeComplete
                // Exactly one character moves focus right, clearing the next box first. In the
                // last box it instead hides the keyboard and scrolls back to the top.
                if (s.length == 1) {
                    if (rightView != null) {
                        view.clearFocus()
                        rightView.setText("")
                        rightView.requestFocus()
                        rightView.isCursorVisible = false
                    } else {
                        view.clearFocus()
                        view.isCursorVisible = false
                        (activity as MainActivity).hideSoftKeyboard(
                            view,
                        )
                        scrollToTop()
                    }
                }
            }
        })

        view.setOnKeyListener(onDigitKeyListener(view, leftView))
        view.setOnFocusChangeListener(onDigitFocusChangeListener(view))
    }

    private fun scrollToTop() {
        // fling(0) halts any scroll already in motion before the smooth scroll starts.
        scrollView.fling(0)
        scrollView.smoothScrollTo(0, 0)
        scrollView.smoothScrollTo(0, 0)
    }
    private fun scrollToView(view: View) {
        try {
            scrollView.fling(0)
            // Targets the box's x and its y plus 300 pixels, both measured within the box's
            // parent.
            scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt() + 300)
            scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt() + 300)
        } catch (exception: Exception) {
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Resets all six borders; the observer calls this for LOADING and SUCCESS.
     */
    fun setupDefaultState() {
        digit1Border.showDefaultState()
        digit2Border.showDefaultState()
        digit3Border.showDefaultState()
        digit4Border.showDefaultState()
        digit5Border.showDefaultState()
        digit6Border.showDefaultState()
    }

    /**
     * Marks all six borders as errored; only the ERROR branch of the observer calls this.
     */
    fun setupErrorState() {
        digit1Border.showErrorState()
        digit2Border.showErrorState()
        digit3Border.showErrorState()
        digit4Border.showErrorState()
        digit5Border.showErrorState()
        digit6Border.showErrorState()
    }
}
