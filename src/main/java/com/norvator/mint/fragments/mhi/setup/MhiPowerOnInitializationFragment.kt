/*
 * Shows the first screen of the gateway power-on flow, which tells the user to plug in and power
 * up the gateway and then moves on to the power-on countdown screen. The view model comes from the
 * activity, so this screen and MhiPowerOnTimerFragment share the same MhiDeviceViewModel. This
 * screen resets powerOnStatus and powerOnTimer in that shared model, so the countdown screen
 * always starts with a new deadline. The Next button moves forward through a navigation action and
 * the back button pops the back stack.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiSetupViewBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MhiPowerOnInitializationFragment : MintBaseFragment() {

    private var binding: FragmentMhiSetupViewBinding? = null
    /**
     * Throws IllegalStateException if read while binding is null, which is before onCreateView has
     * run.
     */
    private val mBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the soft keyboard hidden and pans the window instead of resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // setDecorFitsSystemWindows exists only on API 30 (R) and later. It is set both here and
        // in onViewCreated, so it is applied again when the screen comes back to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        val model = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)

        mBinding.primaryButton.setOnClickListener { navigateToPowerOnTimer(this, it) }
        mBinding.backButton.setOnClickListener { navigateBack(this, it) }

        // The timer screen creates a deadline only when powerOnTimer is null, so clearing it here
        // gives each pass through the flow the full two minutes.
        model.powerOnStatus.value = LoadingStatus.NOT_STARTED
        model.powerOnTimer.value = null

        mBinding.image.setImageResource(R.drawable.mhi_connect_to_power)
        mBinding.collapsingToolbarLayout.title = "Connect to power"
        mBinding.descriptionLabel.text = "Plug your gateway into the nearest power outlet and press the power button. If you see the T-Mobile logo on your gateway’s LCD screen, your gateway has not finished powering up."

        mBinding.primaryButton.setText("Next")

        mBinding.secondaryButton.visibility = View.GONE
        mBinding.tertiaryButton.visibility = View.GONE
    }

    companion object {
        private fun navigateToPowerOnTimer(fragment: MhiPowerOnInitializationFragment, view: View) {
            ViewModelProvider(fragment.requireActivity()).get(MhiDeviceViewModel::class.java)

            val destination = MhiPowerOnInitializationFragmentDirections.actionPowerOnTimer()
            // Moves to the power-on timer screen through the generated navigation action.
            fragment.findNavController().navigateSafe(destination)
        }

        private fun navigateBack(fragment: MhiPowerOnInitializationFragment, view: View) {
            // Returns to the previous destination on the back stack.
            fragment.findNavController().popBackStackSafe()
        }
    }

}
