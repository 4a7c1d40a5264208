/*
 * Shows the Wi-Fi password step of gateway setup, reusing a password-entry layout and relabelling
 * it at runtime. Next is enabled only while the text is 8 to 63 characters long; tapping it stores
 * the text in the shared activity-scoped MhiDeviceViewModel and navigates on. Observers fill the
 * field from a previously saved password and store the first SSID name from the network
 * configuration. A global layout listener infers from the visible window frame whether the soft
 * keyboard is open, and clears the field's focus when the keyboard closes.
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
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentMhiEnterAdminPasswordBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

/**
 * Every view access goes through safeBinding, so it must only run between onCreateView and the end
 * of the view's life.
 */
class MhiEnterWifiPasswordFragment : MintBaseFragment() {
    private val loadingFragment: LoadingProgressFragment = LoadingProgressFragment()
    fun getLoading(): LoadingProgressFragment = loadingFragment
    /**
     * Set in onCreateView; while it is null, safeBinding throws an IllegalStateException with the
     * errorBinding text.
     */
    private var binding: FragmentMhiEnterAdminPasswordBinding? = null
    /**
     * Kept in a field so onDestroyView can reach the listener created in onViewCreated.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Clears focus before asking MainActivity to hide the keyboard. requireActivity throws when
     * the fragment is detached, and the empty catch swallows that.
     */
    private fun hideKeyboard() {
        safeBinding.passwordEditText.clearFocus()
        try {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity)
                    .hideSoftKeyboard((safeBinding.passwordEditText))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called after each text change and when a saved password arrives, so the button state always
     * follows isPasswordValid.
     */
    private fun updateSaveButton() {
        try {
            safeBinding.buttonSave.isEnabled = isPasswordValid()
        }catch (e:Exception){

        }
    }
    /**
     * The length bounds are inclusive: 7 characters gives false, 8 and 63 give true, and 64 gives
     * false. Empty text is rejected before the length check.
     */
    private fun isPasswordValid() : Boolean {
        if (safeBinding.passwordEditText == null) return false
        val password = safeBinding.passwordEditText.text
        if (password.isNullOrEmpty()) return false
        return password.length in 8..63
    }

    private val safeBinding get() = binding ?: error(getString(R.string.errorBinding))

    /**
     * The expanded and collapsed titles get the same font; the offset listener attached here has
     * an empty body.
     */
    private fun setupToolbar() = with(safeBinding.collapsingToolbarLayout) {
        setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

        setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        safeBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied before inflation so the screen opens with the keyboard hidden and the window
        // panning. onViewCreated may replace this mode on older API levels.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = FragmentMhiEnterAdminPasswordBinding.inflate(
            inflater,
            container,
            false
        )
        return safeBinding.root
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * The reference is dropped before super so that a later pass does not hand the stale listener
     * back.
     */
    override fun onDestroyView() {
        globalLayoutListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Runs on every return to this screen, hiding the bottom navigation again in case another
     * screen showed it.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11
            requireActivity().window.setDecorFitsSystemWindows(true) // Default behavior
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }

        setupToolbar()

        // On API 30 and later the decor fits the system windows. Older versions instead resize for
        // the keyboard, replacing the pan mode set in onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11
            requireActivity().window.setDecorFitsSystemWindows(true) // Default behavior
        } else {
            requireActivity().window.setSoftInputMode(
                (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            )
        }

        safeBinding.collapsingToolbarLayout.title = "Enter your Wi-Fi password"

        val model =
            ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)

        // INVISIBLE hides the terms block but keeps its space in the layout, unlike GONE.
        safeBinding.subtitleText.setText("Your password can be found on the label on your gateway.")
        safeBinding.passwordTitleText.setText("Wi-Fi password")
        safeBinding.termsLayout.visibility = View.INVISIBLE
        safeBinding.buttonSave.setText("Next")
        safeBinding.buttonInfo.setText("Where’s My Information?")

        // Only afterTextChanged does anything, so every edit re-evaluates the Next button.
        val textWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                updateSaveButton()
            }
        }


        // Focusing the field resets any earlier attempt. Clearing the text fires the watcher,
        // which disables Next. The authenticated flag is posted asynchronously, and the app bar
        // collapses to make room.
        safeBinding.passwordAnimatedBorderEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasfocus ->
            if (hasfocus) {
                model.loginStatus.value = LoadingStatus.NOT_STARTED
                safeBinding.passwordEditText.setText("")
                model.isUserAuthenticated.postValue(false)
                safeBinding.appBarLayout.setExpanded(false)
            }
        }

        // Bind password edit button click listener
        safeBinding.passwordEditButton.setOnClickListener {
            val passwordEditText = safeBinding.passwordEditText
            // A null transformation method shows plain text, so its presence tells whether the
            // password is currently masked.
            if (passwordEditText.transformationMethod != null) {
                // If password is currently hidden, show it
                passwordEditText.transformationMethod = null
            } else {
                // If password is currently visible, hide it
                passwordEditText.transformationMethod = PasswordTransformationMethod()
            }
            // Keep cursor at end of the text
            passwordEditText.setSelection(passwordEditText.length())
        }

        safeBinding.passwordEditText.addTextChangedListener(textWatcher)

        // The network's name comes from the gateway's configuration, read once the admin password was in.
        model.networkConfiguration.observe(viewLifecycleOwner) { configuration ->
            model.saveWifiUsername(configuration?.ssids?.firstOrNull()?.ssidName)
        }


        // A saved password prefills the field and refreshes Next. A null value empties the field,
        // which also disables Next through the watcher.
        model.savedWiFiPassword.observe(viewLifecycleOwner) { password ->
            if (password != null) {
                safeBinding.passwordEditText.setText(password)
                isPasswordValid()
                updateSaveButton()
            } else {
                safeBinding.passwordEditText.setText("")
            }
        }




        // The password is saved before navigating, so the next destination can read it from the
        // shared view model.
        safeBinding.buttonSave.setUltraSafeOnClickListener {
            model.saveWifiPassword(safeBinding.passwordEditText.text.toString())

            (activity as MainActivity).hideSoftKeyboard((safeBinding.passwordEditText))
            findNavController().navigateSafe(
                MhiEnterWifiPasswordFragmentDirections.actionWifiPermissionsFragment()
            )
        }
        // This hint states the same 8 to 63 range that isPasswordValid enforces.
        safeBinding.validationText.visibility = View.VISIBLE
        safeBinding.validationText.setText("· Be 8 to 63 characters long")

        safeBinding.buttonInfo.setOnClickListener {
            MhiNetworkInfoBottomSheetFragment().show(childFragmentManager, "")
        }

        // Captured by the layout listener below and starts as true, so the first layout pass with
        // a closed keyboard does not call hideKeyboard.
        var isKeyboardHidden = true


        safeBinding.collapsingToolbarLayout.setUltraSafeOnClickListener {
            hideKeyboard()
        }
        safeBinding.contentView.setOnClickListener {
            hideKeyboard()
        }
        // With a root height of 2000 and r.bottom at 1200, the keypad height is 800, above the
        // threshold of 300, so the keyboard counts as open. When r.bottom returns to 1950, the
        // height is 50 and the keyboard counts as closed.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                safeBinding.scrollView.getWindowVisibleDisplayFrame(r)

                val screenHeight = safeBinding.scrollView.rootView.height

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight = screenHeight - r.bottom
                // IMPORTANT: If more than 15% of the screen, so keyboard is shown
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    isKeyboardHidden = false
                } else {
                    // Acts only on the change from open to closed, so focus is cleared once rather
                    // than on every layout pass.
                    if (!isKeyboardHidden) {
                        hideKeyboard()
                    }

                    isKeyboardHidden = true
                }
            }
        globalLayoutListener = layoutListener
        safeBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
        safeBinding.personalDetailsBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }
    }
}
