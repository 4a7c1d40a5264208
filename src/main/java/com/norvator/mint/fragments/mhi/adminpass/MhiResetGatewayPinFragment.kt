/*
 * Runs the screen where the user enters a six-character reset PIN before moving on to resetting
 * the gateway admin password. On creation it asks the activity-scoped MhiDeviceViewModel for a
 * PIN. It then keeps verifiedResetPinCode in line with the entry length, and when that flag turns
 * true the view model logs in with the PIN. The send-status observer drives the border, error text
 * and Save button. The resend button counts down through a loop: a non-null pinResendTimer value
 * refreshes the button, and each refresh schedules a one-shot Timer that refreshes it again a
 * second later.
 */
package com.norvator.mint.fragments.mhi.adminpass

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import com.norvator.mint.databinding.FragmentMhiResetGatewayPinBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.mhi.setup.PowerOnTimeout
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel
import java.util.Timer
import java.util.TimerTask

class MhiResetGatewayPinFragment : MintBaseFragment() {
    private var _binding: FragmentMhiResetGatewayPinBinding? = null
    /**
     * Reading this before onCreateView has inflated the layout throws IllegalStateException with
     * the errorBinding string.
     */
    val binding: FragmentMhiResetGatewayPinBinding
        get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    /**
     * Holds the pending one-second refresh of the resend countdown. It is replaced on every
     * reschedule and cancelled in onPause or when the timeout becomes null.
     */
    var promoTimer: Timer? = null
    /**
     * Kept in a field so onDestroyView can detach the same listener instance.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied before inflation. On versions below R, onViewCreated later swaps ADJUST_PAN for
        // ADJUST_RESIZE.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        _binding = FragmentMhiResetGatewayPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Because each refresh schedules the next one, cancelling the pending task ends the whole
     * countdown loop. On resume, the re-registered observer receives the current LiveData value
     * and restarts the loop if a timeout is still set.
     */
    override fun onPause() {
        super.onPause()
        promoTimer?.let {
            it.cancel()
            it.purge()
        }
        promoTimer = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // setDecorFitsSystemWindows exists only from API 30 (R) onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // The observer is tied to the view and replaced on each resume. A null timeout stops the
        // timer; any other value starts a refresh.
        ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java].pinResendTimer.removeObservers(viewLifecycleOwner)
        ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java].pinResendTimer.observe(
            viewLifecycleOwner
        ) { timeout: PowerOnTimeout? ->
            if (timeout == null) {
                promoTimer?.cancel()
                promoTimer?.purge()
                // A null timeout puts the button back to its enabled "send new PIN" state.
                updateResendButton(null, this)
            } else {
                refreshResendTimer()
            }
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured by the layout listener below so it can tell a keyboard that just closed from
        // one that was never open.
        var isKeyboardOpen = false
        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }

        setupAppBar()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }


        binding.collapsingToolbarLayout.title = "Reset gateway admin password to factory default"




        val vm = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)

        // Request PIN
        vm.getPin()

        // Reset status
        vm.sendingResetPinCodeStatus.value = LoadingStatus.NOT_STARTED
        // Clearing both values stops a result left over from an earlier visit from enabling Save
        // or firing a login as soon as the observers attach.
        vm.verifiedResetPinCode.value = null

        // Focusing the field throws away the previous result so the user starts from a neutral
        // state, and collapses the app bar to make room. Losing focus re-checks the entry.
        binding.securityPinEditText.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    vm.sendingResetPinCodeStatus.value = LoadingStatus.NOT_STARTED
                    vm.verifiedResetPinCode.value = null
                    binding.appBarLayout.setExpanded(false)
                } else {
                    updatePinVerification()
                }
            }
        binding.securityPinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit re-checks the length, so typing the sixth character sets
            // verifiedResetPinCode to true and the observer below starts the login.
            override fun afterTextChanged(s: Editable) {
                updatePinVerification()
            }
        })

        // Only SUCCESS enables Save. NOT_STARTED, LOADING and null all fall into the neutral
        // branch with Save disabled.
        vm.sendingResetPinCodeStatus.observe(viewLifecycleOwner) { status: LoadingStatus? ->
            when (status) {
                LoadingStatus.ERROR -> {
                    binding.securityPinAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
                    binding.securityPinEditButton.visibility = View.GONE
                    binding.securityPinErrorText.text = "This PIN code does not seems to be correct"
                    binding.securityPinErrorText.visibility = View.VISIBLE
                    binding.buttonSave.isEnabled = false
                }

                LoadingStatus.SUCCESS -> {
                    binding.securityPinAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)
                    binding.securityPinEditButton.visibility = View.VISIBLE
                    binding.securityPinErrorText.text = ""
                    binding.securityPinErrorText.visibility = View.GONE
                    binding.buttonSave.isEnabled = true
                }

                else -> {
                    binding.securityPinAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)
                    binding.securityPinEditButton.visibility = View.GONE
                    binding.securityPinErrorText.text = ""
                    binding.securityPinErrorText.visibility = View.GONE
                    binding.buttonSave.isEnabled = false
                }
            }
        }

        // setValue notifies observers even when the value has not changed, and
        // updatePinVerification sets true on every edit and focus loss. The status guard keeps a
        // login from being sent while one is LOADING or has already succeeded.
        vm.verifiedResetPinCode.observe(viewLifecycleOwner) { verified: Boolean? ->
            if (verified == true && vm.sendingResetPinCodeStatus.value != LoadingStatus.SUCCESS && vm.sendingResetPinCodeStatus.value != LoadingStatus.LOADING) {
                // The text is parsed as a number, so leading zeros are dropped: "012345" is sent
                // as 12345.
                vm.loginWithPin(binding.securityPinEditText.text.toString().toInt())
            }
        }
        binding.collapsingToolbarLayout.setUltraSafeOnClickListener { hideKeyboard() }
        binding.contentView.setOnClickListener { hideKeyboard() }
        binding.personalDetailsBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }
        binding.tertiaryButton.setOnClickListener { vm.getPin() }
        binding.buttonSave.setOnClickListener {
            val action = MhiResetGatewayPinFragmentDirections.actionResetGatewayPiasswordFragment()
            findNavController().navigateSafe(action)
        }
        // The keyboard counts as open when the hidden part of the window is more than 15% of the
        // root height. With a root of 2000 and a visible bottom of 1200, the difference of 800 is
        // above 300, so it is open. Once the bottom returns to 2000, the open-to-closed change
        // calls hideKeyboard.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            binding.scrollView.getWindowVisibleDisplayFrame(rect)
            val heightDiff = binding.scrollView.rootView.height - rect.bottom
            if (heightDiff > binding.scrollView.rootView.height * 0.15) {
                isKeyboardOpen = true
            } else {
                if (isKeyboardOpen) {
                    hideKeyboard()
                }
                isKeyboardOpen = false
            }
        }
        keyboardLayoutListener = layoutListener
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }
    private fun setupAppBar() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> })
    }
    /**
     * The entry is validated before focus is cleared. If the field had focus, clearing it fires
     * the focus listener, which validates a second time.
     */
    private fun hideKeyboard() {
        updatePinVerification()
        binding.securityPinEditText.clearFocus()
        (activity as MainActivity).hideSoftKeyboard(binding.securityPinEditText)
    }
    /**
     * The catch swallows failures such as requireActivity throwing IllegalStateException after the
     * fragment detaches. Returning early this way also ends the countdown loop.
     */
    private fun updateResendButton(timeout: PowerOnTimeout?, frag: MhiResetGatewayPinFragment) {
        try {
            if (timeout == null) {
                binding.tertiaryButton.isEnabled = true
                binding.tertiaryButton.text = getString(R.string.mhi_reset_pin_send_new_pin)
                binding.tertiaryButton.setTextColor(resources.getColor(R.color.enabled_green, null))
                return
            }
            timeout.calculateDates()
            // calculateDates is called before minutes and seconds are read. If either is still
            // null, the button is enabled as if no timeout were running.
            if (timeout.minutes == null || timeout.seconds == null) {
                binding.tertiaryButton.isEnabled = true
                binding.tertiaryButton.text = getString(R.string.mhi_reset_pin_send_new_pin)
                binding.tertiaryButton.setTextColor(resources.getColor(R.color.enabled_green, null))
                return
            }
            requireActivity().runOnUiThread {
                // Values below 10 are zero-padded, so 1 minute 7 seconds shows as "01:07", while
                // 12 stays 12.
                val minutes =
                    if (timeout.minutes!! > 9) timeout.minutes else "0" + timeout.minutes
                val seconds =
                    if (timeout.seconds!! > 9) timeout.seconds else "0" + timeout.seconds
                binding.tertiaryButton.isEnabled = false
                binding.tertiaryButton.text = "${getString(R.string.mhi_reset_pin_send_new_pin)} in $minutes:$seconds"
                binding.tertiaryButton.setTextColor(
                    resources.getColor(
                        R.color.disabled_button_background,
                        null
                    )
                )
            }
            // Scheduling happens only on the countdown path, so the loop keeps going until a null
            // timeout or null minutes or seconds takes an early return.
            frag.schedulePinResendCheck()
        } catch (ignored: Exception) {
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
    /**
     * Only an entry of exactly six characters counts as complete. Any other length also resets the
     * send status, which makes the status observer clear the error and disable Save.
     */
    private fun updatePinVerification() {
        val vm =
            ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
        try {
            if (binding.securityPinEditText.text != null && binding.securityPinEditText.text!!.length == 6) {
                vm.verifiedResetPinCode.value = true
            } else {
                vm.verifiedResetPinCode.value = false
                vm.sendingResetPinCodeStatus.value = LoadingStatus.NOT_STARTED
            }
        } catch (ignored: Exception) {
            vm.verifiedResetPinCode.value = false
            vm.sendingResetPinCodeStatus.value = LoadingStatus.NOT_STARTED
        }
    }


    /**
     * The current LiveData value is read again on each tick, so a timeout changed elsewhere is
     * picked up. This runs on the Timer's thread, so the button update is posted to the UI thread.
     */
    private fun refreshResendTimer() {
        try {
            val vm =
                ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
            val pinTimer = vm.pinResendTimer.value
            requireActivity().runOnUiThread { updateResendButton(pinTimer, this) }
        } catch (ignored: Exception) {
        }
    }
    /**
     * Cancelling first leaves at most one refresh pending, even if the observer and the loop both
     * call this.
     */
    fun schedulePinResendCheck() {
        promoTimer?.cancel()
        // A fresh Timer is created each time because a cancelled Timer cannot take new tasks. Each
        // Timer runs its own non-daemon thread for the one task, due 1000 ms later.
        promoTimer = Timer("Check promo timer", false)
        promoTimer!!.schedule(object : TimerTask() {
            override fun run() {
                refreshResendTimer()
            }
        }, 1000)
    }

}
