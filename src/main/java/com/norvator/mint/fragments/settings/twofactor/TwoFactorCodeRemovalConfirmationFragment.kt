/*
 * Drives the screen where the user types a six-digit two-factor code to confirm its removal. Each
 * digit has its own single-character field; text watchers and key listeners chain the six fields
 * so that focus moves forward on input and backward on backspace. The screen watches the removal
 * status in the activity-scoped SettingsViewModel and switches the digit look, the continue button
 * or loader, and the error text to match. The view binding exists only between onCreateView and
 * onDestroyView, so every view access must happen inside that window.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentTwoFactorCodeBinding
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import java.util.Timer

class TwoFactorCodeRemovalConfirmationFragment : MintBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; read through requiredBinding so that a
     * late access fails with a clear message instead of a bare null error.
     */
    private var binding: FragmentTwoFactorCodeBinding? = null

    /**
     * Created in onCreateView and cancelled in onDestroy; a cancelled java.util.Timer cannot be
     * scheduled again, so a fresh one is made whenever the view is recreated.
     */
    private lateinit var uiTimer: Timer

    // Throws with a readable message when the view binding is accessed outside the view lifecycle
    private val requiredBinding: FragmentTwoFactorCodeBinding
        get() = checkNotNull(binding) { getString(R.string.errorBinding) }

    private val scrollView get() = requiredBinding.scrollView

    /**
     * The digitN views are the containers that carry the default and error looks, while the
     * digitNEditText views hold the typed characters.
     */
    private val digit1 get() = requiredBinding.digit1
    private val digit1EditText get() = requiredBinding.digit1EditText
    private val digit2 get() = requiredBinding.digit2
    private val digit2EditText get() = requiredBinding.digit2EditText
    private val digit3 get() = requiredBinding.digit3
    private val digit3EditText get() = requiredBinding.digit3EditText
    private val digit4 get() = requiredBinding.digit4
    private val digit4EditText get() = requiredBinding.digit4EditText
    private val digit5 get() = requiredBinding.digit5
    private val digit5EditText get() = requiredBinding.digit5EditText
    private val digit6 get() = requiredBinding.digit6
    private val digit6EditText get() = requiredBinding.digit6EditText

    private val twoFactorBackButton get() = requiredBinding.twoFactorBackButton
    private val twoFactorCodeContinueButton get() = requiredBinding.twoFactorCodeContinueButton
    private val twoFactorCodeError get() = requiredBinding.twoFactorCodeError
    private val loaderButton get() = requiredBinding.loaderButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cancels the timer from an earlier view of this same fragment instance before replacing
        // it, so its thread does not keep running.
        if (this::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        uiTimer = Timer()
        binding = FragmentTwoFactorCodeBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the status LiveData is shared with other screens that fetch
        // the model the same way.
        val model = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        // Set Status Bar Color
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.GONE

        // Start with no validation
        model.loading2FRemovalStatus.value = LoadingStatus.NOT_STARTED

        // SUCCESS, NOT_STARTED and null all give the plain look with the continue button shown.
        // ERROR marks the digits and shows the message. LOADING swaps the button for the loader.
        // The error text uses INVISIBLE rather than GONE, so it keeps its space and the layout
        // does not shift.
        fun onRemovalStatusChanged(status: LoadingStatus?) {
            when (status) {
                LoadingStatus.SUCCESS -> {
                    setupDefaultState()

                    twoFactorCodeContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    twoFactorCodeError.visibility = View.INVISIBLE

                    // Only creates a timer if none was ever assigned; an existing timer is kept
                    // even if it has been cancelled.
                    if (!this::uiTimer.isInitialized) {
                        uiTimer = Timer()
                    }
                }
                LoadingStatus.ERROR -> {
                    setupErrorState()

                    twoFactorCodeContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    twoFactorCodeError.visibility = View.VISIBLE
                }
                LoadingStatus.LOADING -> {
                    setupDefaultState()

                    twoFactorCodeContinueButton.visibility = View.GONE
                    loaderButton.visibility = View.VISIBLE
                    twoFactorCodeError.visibility = View.INVISIBLE
                }
                else -> {
                    setupDefaultState()

                    twoFactorCodeContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    twoFactorCodeError.visibility = View.INVISIBLE
                }
            }
        }

        // Each field gets its left and right neighbour; the first field has no left one and the
        // last has no right one, which ends the chain at both sides.
        initTextChangeListener(digit1EditText, null, digit2EditText)
        initTextChangeListener(digit2EditText, digit1EditText, digit3EditText)
        initTextChangeListener(digit3EditText, digit2EditText, digit4EditText)
        initTextChangeListener(digit4EditText, digit3EditText, digit5EditText)
        initTextChangeListener(digit5EditText, digit4EditText, digit6EditText)
        initTextChangeListener(digit6EditText, digit5EditText, null)

        // Bound to the view lifecycle, so callbacks stop once the binding is cleared; the
        // NOT_STARTED value set above is delivered as soon as the view starts.
        model.loading2FRemovalStatus.observe(viewLifecycleOwner, ::onRemovalStatusChanged)

        twoFactorBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        twoFactorCodeContinueButton.setOnClickListener {
            try {
                // Joins the six fields in order, e.g. "4","0","7","1","9","2" gives "407192".
                val code =
                    digit1EditText.text.toString() +
                    digit2EditText.text.toString() +
                    digit3EditText.text.toString() +
                    digit4EditText.text.toString() +
                    digit5EditText.text.toString() +
                    digit6EditText.text.toString()
            } catch (e: java.lang.Exception) {
                model.loading2FRemovalStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /**
     * fling(0) halts any scroll already in motion before the smooth scroll back to the top.
     */
    private fun resetScroll() {
        scrollView.fling(0)
        scrollView.smoothScrollTo(0, 0)
        scrollView.smoothScrollTo(0, 0)
    }

    private fun scrollToView(view: View) {
        scrollView.fling(0)
        // Targets the field's position within its parent, moved 300 px lower on the y axis.
        scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt() + 300)
        scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt() + 300)
    }

    private fun isCodeComplete(): Boolean {
        // True only when every field holds exactly one character; an empty field makes it false.
        return (digit1EditText.length() == 1
                && digit2EditText.length() == 1
                && digit3EditText.length() == 1
                && digit4EditText.length() == 1
                && digit5EditText.length() == 1
                && digit6EditText.length() == 1)
    }

    private fun onBackspaceKey(
        leftView: AppCompatEditText?,
        currentView: AppCompatEditText,
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Acts only on the key-down of delete in an empty field that has a left neighbour. Moving
        // focus left fires onDigitFocusChange, which empties that neighbour, so backspace on an
        // empty fourth digit clears the third. Both branches return false, so the key event still
        // reaches the field.
        return if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && leftView != null && currentView.text?.isEmpty() == true) {
            currentView.clearFocus()
            leftView.requestFocus()
            leftView.isCursorVisible = false
            false
        } else {
            false
        }
    }

    private fun onDigitFocusChange(editText: AppCompatEditText, v: View, hasFocus: Boolean) {
        // Gaining focus empties the field and resets both statuses to NOT_STARTED, so the observer
        // removes any error look as soon as the user starts to retype.
        if (editText.hasFocus()) {
            scrollToView(editText)
            editText.isCursorVisible = false
            editText.setText("")
            val model = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
            model.loading2FAuthenticationStatus.value = LoadingStatus.NOT_STARTED
            model.loading2FRemovalStatus.value = LoadingStatus.NOT_STARTED
        }
    }

    /**
     * Installs the text, key and focus handlers for one field, using the given neighbours to move
     * focus.
     */
    fun initTextChangeListener(
        view: AppCompatEditText,
        leftView: AppCompatEditText?,
        rightView: AppCompatEditText?
    ) {
        view.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Disabled on every edit and then re-checked in afterTextChanged, so the button is
                // enabled only after a change that leaves all six fields filled.
                twoFactorCodeContinueButton.isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                twoFactorCodeContinueButton.isEnabled = isCodeComplete()
                // A single character moves focus right and empties the next field first. In the
                // last field it instead hides the keyboard and scrolls to the top. Clearing a
                // field through setText("") gives length 0 here, so it does not trigger another
                // jump.
                if (s.length == 1) {
                    if (rightView != null) {
                        view.clearFocus()
                        rightView.setText("")
                        rightView.requestFocus()
                        rightView.isCursorVisible = false
                    } else {
                        view.clearFocus()
                        view.isCursorVisible = false
                        (activity as MainActivity).hideSoftKeyboard(view)
                        resetScroll()
                    }
                }
            }
        })

        view.setOnKeyListener { keyView: View, keyCode: Int, keyEvent: KeyEvent ->
            onBackspaceKey(leftView, view, keyView, keyCode, keyEvent)
        }

        view.setOnFocusChangeListener { focusView: View, hasFocus: Boolean ->
            onDigitFocusChange(view, focusView, hasFocus)
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Puts all six digit containers back into their normal look; used for every status except
     * ERROR.
     */
    fun setupDefaultState() {
        digit1.showDefaultState()
        digit2.showDefaultState()
        digit3.showDefaultState()
        digit4.showDefaultState()
        digit5.showDefaultState()
        digit6.showDefaultState()
    }

    /**
     * Marks all six digit containers at once, because the error applies to the whole code and not
     * to any single digit.
     */
    fun setupErrorState() {
        digit1.showErrorState()
        digit2.showErrorState()
        digit3.showErrorState()
        digit4.showErrorState()
        digit5.showErrorState()
        digit6.showErrorState()
    }
}
