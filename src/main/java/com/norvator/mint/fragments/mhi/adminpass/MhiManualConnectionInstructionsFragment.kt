/*
 * Guides the user through joining a Wi-Fi network by hand. It fills a generic instructions layout
 * with three steps and a single button. The second step gains the saved network name once the
 * shared device view model provides it. The primary button opens the system Wi-Fi settings and
 * pops this screen, while the back button only pops it. The binding is held from onCreateView and
 * read through getBinding, which throws if the binding is missing.
 */
package com.norvator.mint.fragments.mhi.adminpass

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiManualWifiConnectionInstructionsBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MhiManualConnectionInstructionsFragment : MintBaseFragment() {

    private var binding: FragmentMhiManualWifiConnectionInstructionsBinding? = null
    private val getBinding get() = binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the keyboard hidden and pans the window instead of resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = FragmentMhiManualWifiConnectionInstructionsBinding.inflate(inflater, container, false)
        return getBinding.root
    }


    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        // setDecorFitsSystemWindows exists only from API 30 (R), so older versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so the saved Wi-Fi name and the connection
        // state come from whatever other screens stored there.
        val viewModel = ViewModelProvider(requireActivity()).get(
            MhiDeviceViewModel::class.java
        )

        getBinding.collapsingToolbarLayout.title = "Let’s get you connected"
        getBinding.toolbarRightButton.visibility = View.GONE



        getBinding.descriptionLabel.text = "Here’s how to connect to your Wi-Fi network:"
        getBinding.wifiStepsTitle1.text = "GO TO WI-FI SETTINGS ON YOUR PHONE"
        getBinding.wifiStepsTitle2.text = "CONNECT TO THE NETWORK AND ENTER YOUR PASSWORD"
        getBinding.wifiStepsTitle3.text = "RETURN TO THE APP TO CONTINUE"
        // The third step has no body text, so only its title shows.
        getBinding.wifiStepsText3.visibility = View.GONE
        getBinding.primaryButton.text = "Open Phone Settings"
        // Only the primary button is used on this screen.
        getBinding.secondaryButton.visibility = View.GONE

        viewModel.isUserConnectedToWifi.observe(
            viewLifecycleOwner,
            MhiManualConnectionObserver {
                onUserConnectedToWifi(it)
            }
        )
        // Each new saved name replaces the generic title of the second step, and a value that is
        // already stored is applied as soon as the view is observed.
        viewModel.savedWiFiUsername.observe(
            viewLifecycleOwner,
            MhiManualConnectionObserver {
                updateWifiNetworkTitle(it)
            }
        )

        getBinding.primaryButton.setOnClickListener { openWifiSettings() }
        getBinding.backButton.setOnClickListener { navigateBack() }
    }

    // Observer actions
    private fun onUserConnectedToWifi(connected: Boolean?) {
    }

    private fun updateWifiNetworkTitle(savedWiFiUsername: String?) {
        // A null name keeps the generic title. For example, the name Home gives "CONNECT TO THE
        // Home NETWORK AND ENTER YOUR PASSWORD".
        savedWiFiUsername?.let {
            getBinding.wifiStepsTitle2.text = "CONNECT TO THE $it NETWORK AND ENTER YOUR PASSWORD"
        }
    }

    // On Click actions
    private fun openWifiSettings() {
        // Settings opens first and this screen is popped right after. When the user returns, they
        // land on the previous destination, not on these instructions.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        popBackStackSafe(findNavController())
    }

    private fun navigateBack() {
        popBackStackSafe(findNavController())
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

}
