/*
 * Shows a Wi-Fi connection prompt and moves to the next setup screen based on the activity-scoped
 * MhiDeviceViewModel's Wi-Fi connection status. On view creation it fills the shared setup layout
 * with fixed text, then resets the view model's connection state. It then observes
 * wifiConnectingStatus: SUCCESS goes to the successfully-connected destination and ERROR goes to
 * manual Wi-Fi configuration. Tapping Continue passes the view model's saved Wi-Fi credentials to
 * MainActivity.connectToWifi. An exception sets the status to ERROR, and the observer turns that
 * into navigation.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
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
import com.norvator.mint.databinding.FragmentMhiSetupViewBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel
import timber.log.Timber

class MhiWifiPermissionInitializationFragment : MintBaseFragment() {
    private var binding: FragmentMhiSetupViewBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding message if called before onCreateView has
     * assigned binding.
     */
    private fun requireBinding(): FragmentMhiSetupViewBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun reloadData() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pans the window instead of resizing it when the keyboard appears, and keeps the keyboard
        // hidden on entry.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // inflate the fragment layout
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Repeats the window setup from onViewCreated, so the hidden bottom navigation and status bar
     * colour are reapplied each time the fragment resumes, such as after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // setDecorFitsSystemWindows exists only from API 30 (R), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hide the bottom navigation and set the status bar color
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // access the activity-scoped view model
        val viewModel: MhiDeviceViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]

        // setup UI
        requireBinding().image.setImageResource(R.drawable.mhi_connect_to_wi_fi)
        requireBinding().collapsingToolbarLayout.title = "Connect to Wi-Fi to continue"
        requireBinding().descriptionLabel.text =
            "To set up your gateway, the app needs access to Wi-Fi. When prompted, join the T-Mobile Wi-Fi network."
        requireBinding().primaryButton.text = "Continue"
        requireBinding().secondaryButton.visibility = View.GONE
        requireBinding().tertiaryButton.visibility = View.GONE

        // clean up
        if (viewModel.loginStatus.value != LoadingStatus.LOADING) {
            viewModel.loginStatus.value = LoadingStatus.NOT_STARTED
        }

        // reset connection status and error
        viewModel.wifiConnectingStatus.value = LoadingStatus.NOT_STARTED
        viewModel.wifiConnectingError.value = null

        // navigate according to the Wi-Fi connection result
        viewModel.wifiConnectingStatus.observe(viewLifecycleOwner) {
            Timber.w("^^wifiConnectingStatus: $it")
            if (it == LoadingStatus.SUCCESS) {
                val action = MhiWifiPermissionInitializationFragmentDirections.actionSuccessfullyConnectedFragment()
                findNavController().navigateSafe(action)
            } else if (it == LoadingStatus.ERROR) {
                val action = MhiWifiPermissionInitializationFragmentDirections.actionManualWifiConfigurationFragment()
                findNavController().navigateSafe(action)
            }
        }

        // handle tap events
        requireBinding().primaryButton.setOnClickListener {
            try {
                // Surrounding spaces are trimmed off. If either credential is null, the tap does
                // nothing.
                val username = viewModel.savedWiFiUsername.value?.trim()
                val password = viewModel.savedWiFiPassword.value?.trim()

                if (username != null && password != null) {
                    val mainActivity = requireActivity() as MainActivity
                    // A false return only shows a toast; the status is left unchanged, so the user
                    // stays on this screen.
                    if (!mainActivity.connectToWifi(username, password)) {
                        Toast.makeText(requireContext(), "Please turn on your WiFi", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "connectToWifi failed")
                // Setting ERROR fires the observer above, which sends the user to manual Wi-Fi
                // configuration.
                viewModel.wifiConnectingStatus.value = LoadingStatus.ERROR
            }
        }

        requireBinding().backButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }
    }
}
