/*
 * Counts down two minutes while the gateway powers on, and chooses the next setup screen from the
 * power-on and login results held in the shared activity-scoped MhiDeviceViewModel. onViewCreated
 * sets a deadline if none exists, calls pokeDevice and observes powerOnStatus and loginStatus.
 * onResume observes powerOnTimer, and that observer calls updateCountdown. updateCountdown
 * schedules itself once a second on a java.util.Timer thread until the deadline passes, then posts
 * ERROR. Every branch that navigates away sets powerOnTimer to null, which cancels the tick chain.
 * onPause also cancels the timers, and the next onResume restarts them from the remaining time.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiTimerViewBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel
import java.util.Timer
import java.util.TimerTask

class MhiPowerOnTimerFragment : MintBaseFragment() {

    /**
     * Holds the single pending one-shot tick. scheduleNextUpdate replaces it every second and
     * onPause clears it.
     */
    var countdownTimer: Timer? = null
    var refreshTimer: Timer? = null

    private var binding: FragmentMhiTimerViewBinding? = null
    private val mBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = FragmentMhiTimerViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Stops the tick chain while the screen is not visible. The deadline stays in the view model,
     * so the countdown resumes from the time that is left.
     */
    override fun onPause() {
        super.onPause()

        countdownTimer?.cancel()
        countdownTimer?.purge()
        countdownTimer = null

        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setDarkStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // The view must be focusable and focused so its key listener receives the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event -> isBackKeyReleased(v, keyCode, event) }

        val model = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)
        // onResume runs every time the screen comes back, so the old observer is removed first.
        // Otherwise observers would pile up and each would start its own tick chain. A new
        // observer receives the current value, and that restarts the countdown.
        model.powerOnTimer.removeObservers(viewLifecycleOwner)
        model.powerOnTimer.observe(viewLifecycleOwner, { onTimeoutChanged(this, it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setDarkStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        (requireActivity() as MainActivity).instantiateWiFi()

        val model = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)

        model.powerOnStatus.value = LoadingStatus.NOT_STARTED

        // The existing deadline is kept when the view is recreated, and a new one is made only
        // after the value has been cleared. 2 * 60 * 1000 = 120000 ms.
        if (model.powerOnTimer.value == null) {
            val twoMinutesFromNow = System.currentTimeMillis() + (2 * 60 * 1000)
            model.powerOnTimer.value = PowerOnTimeout(twoMinutesFromNow)
        }

        model.pokeDevice()

        model.powerOnStatus.observe(viewLifecycleOwner, {
            onPowerOnStatusChanged(this, model, it)
        })

        model.loginStatus.observe(viewLifecycleOwner, {
            onLoginStatusChanged(model, this, it)
        })

        mBinding.tertiaryButton.setOnClickListener { showPowerOnHelp(this, it) }
        mBinding.backButton.setOnClickListener { navigateBack(this, it) }
    }

    /**
     * Runs on the main thread when called from the observer and on the Timer thread when called
     * from a tick. This is why the status is set with postValue and the label with runOnUiThread.
     * If the fragment is detached, requireActivity throws, the exception is caught, and the chain
     * stops because no next tick is scheduled.
     */
    private fun updateCountdown() {
        try {
            val model = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)
            val value = model.powerOnTimer.value

            if (value == null) {
                val timerExpired = "Timer expired. Repeat?"
                mBinding.timerLabel.text = timerExpired
                model.powerOnStatus.postValue(LoadingStatus.ERROR)
                return
            }

            value.calculateDates()

            // Null minutes or seconds are treated as an expired deadline. Posting ERROR then moves
            // the user to the connection-failed screen.
            if (value.minutes != null && value.seconds != null) {
                requireActivity().runOnUiThread { showRemainingTime(value, this@MhiPowerOnTimerFragment) }
                scheduleNextUpdate()
            } else {
                val timerExpired = "Timer expired. Repeat?"
                requireActivity().runOnUiThread { mBinding.timerLabel.text = timerExpired }
                model.powerOnStatus.postValue(LoadingStatus.ERROR)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scheduleNextUpdate() {
        // Cancels any earlier tick so only one is ever pending. Each task runs once after 1000 ms,
        // and updateCountdown schedules the next one.
        countdownTimer?.cancel()
        val timer = Timer("Check promo timer", false)
        countdownTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                updateCountdown()
            }
        }, 1000L)
    }

    companion object {
        private fun showRemainingTime(timer: PowerOnTimeout, fragment: MhiPowerOnTimerFragment) {
            try {
                // Pads each part to two digits. For example, 1 minute and 5 seconds becomes "01:05
                // remaining", and 12 stays "12".
                val timerLabel = "${
                    if (timer.minutes!! > 9) timer.minutes.toString() else "0${timer.minutes}"
                }:${
                    if (timer.seconds!! > 9) timer.seconds.toString() else "0${timer.seconds}"
                } remaining"

                fragment.mBinding.timerLabel.text = timerLabel
            } catch (ignore: Exception) {}
        }

        // Consumes the back key so the countdown screen can't be left with it
        private fun isBackKeyReleased(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // ACTION_DOWN returns false, so only the release is reported as handled.
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * A null timeout means a navigation branch has cleared the deadline, so the pending tick
         * is cancelled.
         */
        private fun onTimeoutChanged(fragment: MhiPowerOnTimerFragment, timeout: PowerOnTimeout?) {
            try {
                if (timeout != null) {
                    fragment.updateCountdown()
                } else {
                    fragment.countdownTimer?.cancel()
                    fragment.countdownTimer?.purge()
                }
            } catch (ignore: Exception) {}
        }

        private fun onPowerOnStatusChanged(fragment: MhiPowerOnTimerFragment, model: MhiDeviceViewModel, status: LoadingStatus?) {
            when (status) {
                // Clearing powerOnTimer after navigating also fires onTimeoutChanged with null,
                // which cancels the countdown.
                LoadingStatus.ERROR -> {
                    val destination = MhiPowerOnTimerFragmentDirections.actionConnectionFailedFragment()
                    fragment.findNavController().navigateSafe(destination)
                    model.powerOnTimer.value = null
                }
                LoadingStatus.SUCCESS -> {
                    // With a saved password, the flow waits for the result on loginStatus and the
                    // countdown keeps running. Without one, a Wi-Fi flag that is null or false
                    // leads to the connection-failed screen.
                    if (model.savedAdminPassword.value != null) {
                        model.authenticateAndGetConfiguration(model.savedAdminPassword.value!!)
                    } else {
                        val destination = if (model.isUserConnectedToWifi.value != true) {
                            MhiPowerOnTimerFragmentDirections.actionConnectionFailedFragment()
                        } else {
                            MhiPowerOnTimerFragmentDirections.actionEnterAdminDetailsManuallyFragment()
                        }
                        fragment.findNavController().navigateSafe(destination)
                        model.powerOnTimer.value = null
                    }
                }
                else -> {}
            }
        }

        /**
         * On ERROR, the route depends on the Wi-Fi flag, the same way as in the power-on SUCCESS
         * case, and a toast is shown as well.
         */
        private fun onLoginStatusChanged(model: MhiDeviceViewModel, fragment: MhiPowerOnTimerFragment, status: LoadingStatus?) {
            when (status) {
                LoadingStatus.ERROR -> {
                    val destination = if (model.isUserConnectedToWifi.value != true) {
                        MhiPowerOnTimerFragmentDirections.actionConnectionFailedFragment()
                    } else {
                        MhiPowerOnTimerFragmentDirections.actionEnterAdminDetailsManuallyFragment()
                    }
                    fragment.findNavController().navigateSafe(destination)
                    model.powerOnTimer.value = null
                    Toast.makeText(fragment.requireContext(), "Authentication Failed", Toast.LENGTH_SHORT).show()
                }
                LoadingStatus.SUCCESS -> {
                    // The checks run in order: updated Wi-Fi credentials come first, then a
                    // missing QR code leads to the manual-success screen, and any other case leads
                    // to the scanned-success screen.
                    val destination = when {
                        model.didUpdateWifiCredentials.value == true -> MhiPowerOnTimerFragmentDirections.actionSkipToChangePasswordFragment()
                        model.deviceQRCodeInfo.value == null -> MhiPowerOnTimerFragmentDirections.actionConnectionManualSuccessfulFragment()
                        else -> MhiPowerOnTimerFragmentDirections.actionConnectionScannedSuccessfulFragment()
                    }
                    fragment.findNavController().navigateSafe(destination)
                    model.powerOnTimer.value = null
                }
                else -> {}
            }
        }

        private fun showPowerOnHelp(fragment: MhiPowerOnTimerFragment, view: View) {
            val bottomSheetDialogFragment = MhiPowerOnBottomSheetFragment()
            // Shows the help sheet over this screen using the child fragment manager with an empty
            // tag.
            bottomSheetDialogFragment.show(fragment.childFragmentManager, "")
        }

        private fun navigateBack(fragment: MhiPowerOnTimerFragment, view: View) {
            // The on-screen back button pops the back stack, while the hardware back key is
            // consumed by the key listener.
            fragment.findNavController().popBackStackSafe()
        }
    }

}
