/*
 * Shows instructions for connecting to Wi-Fi by hand during setup, with four buttons. One button
 * opens the system Wi-Fi settings, two go to different setup-over screens, and the back button
 * pops the back stack. The activity chrome is reset on every resume, so it is restored after the
 * user returns from the settings screen.
 */
package com.norvator.mint.fragments.mhi.setup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiManualWifiConnectionInstructionsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

class MHIWiFiManualConnectionInstructionsFragment : MintBaseFragment() {

    private var binding: FragmentMhiManualWifiConnectionInstructionsBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding text if read before onCreateView has set
     * binding.
     */
    private val requireBinding get() = binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied to the whole activity window, not just this view, so the pan-and-hide keyboard
        // mode stays in effect after this fragment is left.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = FragmentMhiManualWifiConnectionInstructionsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        // setDecorFitsSystemWindows exists only from API 30, so older devices keep their current
        // inset handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button meanings: primaryButton goes to Wi-Fi settings, secondaryButton to setup over,
        // toolbarRightButton to setup over completely, and backButton goes back.
        requireBinding.primaryButton.setOnClickListener {
            openWifiSettings()
        }
        requireBinding.secondaryButton.setOnClickListener {
            navigateToSetupOver()
        }
        requireBinding.toolbarRightButton.setOnClickListener {
            navigateToSetupOverCompletely()
        }
        requireBinding.backButton.setOnClickListener {
            goBack()
        }

    }

    override fun reloadData() {
    }

    private fun openWifiSettings() {
        // Launches a separate activity, so this fragment pauses and onResume runs again when the
        // user comes back.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun navigateToSetupOver() {
        val action = MHIWiFiManualConnectionInstructionsFragmentDirections.actionStartSetupOverFragment()
        findNavController().navigateSafe(action)
    }

    private fun navigateToSetupOverCompletely() {
        val action = MHIWiFiManualConnectionInstructionsFragmentDirections.actionStartSetupOverCompletelyFragment()
        findNavController().navigateSafe(action)
    }

    private fun goBack() {
        findNavController().popBackStackSafe()
    }

}
