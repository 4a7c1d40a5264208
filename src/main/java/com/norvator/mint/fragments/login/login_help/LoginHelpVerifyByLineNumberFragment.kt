/*
 * Screen in the login-help flow where the user enters an internet line number, which is passed to
 * the shared MainActivityViewModel's emailUserWithMultipleAccounts. The activity-scoped view model
 * drives the screen: isLoading swaps the continue button for a loader, and isEmailUsernameComplete
 * either navigates to the completion screen or shows an error on the input. A text watcher enables
 * the continue button only while the entry is long enough. Focus and tap handlers collapse or
 * expand the app bar around the soft keyboard.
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
import com.norvator.mint.databinding.FragmentLoginHelpVerifyByLineNumberBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.LoginEventTracker
import com.norvator.mint.viewmodels.MainActivityViewModel

class LoginHelpVerifyByLineNumberFragment : MintBaseFragment() {
    private var binding: FragmentLoginHelpVerifyByLineNumberBinding? = null
    fun getBinding(): FragmentLoginHelpVerifyByLineNumberBinding {
        // Throws if called before onCreateView assigns the binding.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun reloadData() = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginHelpVerifyByLineNumberBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setMainStatusBarColor()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Captured once, before any navigation, so tracking events can report this screen as the
        // origin while currentDestination, read later, gives the screen shown after the back or
        // forward navigation.
        val screenName = findNavController().currentDestination?.label.toString()

        // Clears any result left in the activity-scoped view model from an earlier screen before
        // this one starts observing.
        mainActivityViewModel.doesEmailHaveMultipleAccounts.value = null

        // From API 30 the window draws behind the system bars; older versions instead start with
        // the keyboard hidden and resize the layout when it opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION") requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        (activity as MainActivity).setMainStatusBarColor()

        getBinding().verifyByLineNumBackButton.setUltraSafeOnClickListener {
            // The back stack is popped before the event is logged, so the label read inside the
            // event call belongs to the screen now shown.
            findNavController().popBackStackSafe()
            val eventTracker = LoginEventTracker.instance
            eventTracker.arrowTappedEvent(
                resources.getResourceName(it.id),
                findNavController().currentDestination?.label.toString(),
                screenName
            )

        }

        // Both null and false show the continue button, so only an explicit true shows the loader.
        mainActivityViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                getBinding().loaderButton.visibility = View.VISIBLE
                getBinding().buttonContinue.visibility = View.GONE
            } else {
                getBinding().loaderButton.visibility = View.GONE
                getBinding().buttonContinue.visibility = View.VISIBLE
            }
        }

        getBinding().internetLineNumberEditText.addTextChangedListener(
            createTextWatcher()
        )
        // Focusing the field collapses the app bar with animation; hideKeyboard expands it again.
        getBinding().internetLineNumberAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getBinding().appBarLayout.setExpanded(false, true)
            }
        }
        getBinding().collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }
        getBinding().contentContainer.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        getBinding().buttonContinue.setOnClickListener {
            hideKeyboard()
            // The text is sent as entered; the length check only controls whether the button is
            // enabled.
            mainActivityViewModel.emailUserWithMultipleAccounts(getBinding().internetLineNumberEditText.text.toString())
        }

        mainActivityViewModel.isEmailUsernameComplete.observe(viewLifecycleOwner) { isComplete ->
            if (isComplete == true) {
                // As with the back button, navigation runs before the tracking call, so the event
                // reports the destination screen alongside screenName.
                val action =
                    LoginHelpVerifyByLineNumberFragmentDirections.actionLoginUsernameEmailCompleteFragment()
                findNavController().navigateSafe(action)
                val eventTracker = LoginEventTracker.instance
                eventTracker.elementTappedEvent(
                    getBinding().buttonContinue.text.toString(),
                    resources.getResourceName(getBinding().buttonContinue.id),
                    findNavController().currentDestination?.label.toString(),
                    screenName
                )
            } else if (isComplete == false) {
                // Resetting to null before showing the error stops LiveData from redelivering
                // false, and repeating the error, when the observer is attached again.
                mainActivityViewModel.isEmailUsernameComplete.value = null
                getBinding().internetLineNumberAnimatedBorderEditText.setErrorMessage(getString(R.string.login_help_invalid_entry_error))
                getBinding().internetLineNumberAnimatedBorderEditText.showErrorState()
            }
        }
    }

    // A line number is accepted once at least 10 characters are entered
    private fun hasValidLineNumber(): Boolean {
        // The null-or-empty check runs first, so text!! is only reached with non-empty text. For
        // example, 9 characters returns false and 10 returns true.
        return getBinding().internetLineNumberEditText != null && !getBinding().internetLineNumberEditText.text.isNullOrEmpty() && getBinding().internetLineNumberEditText.text!!.length >= 10
    }

    /**
     * Reverses the focus handling by clearing focus, expanding the app bar and closing the soft
     * keyboard.
     */
    private fun hideKeyboard() {
        getBinding().internetLineNumberEditText.clearFocus()
        getBinding().appBarLayout.setExpanded(true, true)
        (activity as MainActivity).hideSoftKeyboard(getBinding().internetLineNumberEditText)
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Re-evaluated after every edit, so deleting below the minimum length disables the
                // button again.
                getBinding().buttonContinue.isEnabled = this@LoginHelpVerifyByLineNumberFragment.hasValidLineNumber()
            }

        }

    }

}
