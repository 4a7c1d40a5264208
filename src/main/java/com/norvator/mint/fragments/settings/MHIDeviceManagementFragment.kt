/*
 * Shows a settings screen for a device's login state, network interfaces, telemetry and
 * configuration, all held in an activity-scoped MhiDeviceViewModel. onCreateView inflates the
 * binding, and onViewCreated hides the bottom navigation, styles the collapsing toolbar, then
 * registers LiveData observers that write formatted text into the views. When authentication is
 * observed as true, the observer asks the view model for interface, telemetry and configuration
 * data, and their later emissions fill the remaining fields. Button clicks call login, logout,
 * admin reset or a Wi-Fi configuration post; the last two act only while authenticated.
 */
package com.norvator.mint.fragments.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiDeviceManagementBinding
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MHIDeviceManagementFragment : MintBaseFragment() {
    /**
     * Nullable backing field for the view binding, set in onCreateView and cleared in
     * onDestroyView so the fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentMhiDeviceManagementBinding? = null
    /**
     * Created once per fragment instance and exposed read-only through loading.
     */
    private val loadingFragment = LoadingProgressFragment()
    val loading: LoadingProgressFragment
        get() = loadingFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Initial soft input mode; onViewCreated replaces it below API R, and on R and above the
        // window is set to fit system windows instead.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentMhiDeviceManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.also { mainActivity ->
            mainActivity.setMainStatusBarColor()
            // The status bar and navigation changes run only when the host is MainActivity; the
            // safe cast skips them otherwise.
            mainActivity.navigation.visibility =
                View.GONE
        }
        setupToolbar()
        // setDecorFitsSystemWindows exists only from API R, so older versions fall back to the
        // resize soft input mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        binding.collapsingToolbarLayout.title = "MHI Device Management"

        // Load the ViewModel
        val model = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
        // The view model is scoped to the activity, so its values outlive this view; observers
        // tied to viewLifecycleOwner are removed when the view is destroyed, and a null value
        // counts as unauthenticated.
        model.isUserAuthenticated.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.authStatusValue.text = "Authenticated"
                binding.authButton.text = "Logout"
                // These fetches run on every true emission, including the value redelivered when
                // the view is recreated.
                model.getNetworkInterface()
                model.getNetworkTelemetry()
                model.getNetworkConfiguration()
            } else {
                binding.authStatusValue.text = "Unauthenticated"
                binding.authButton.text = "Login"
            }
        }
        model.remainingRefresh.observe(viewLifecycleOwner) {
            binding.refreshCountValue.text = "($it)"
        }
        model.expirationString.observe(viewLifecycleOwner) {
            binding.expirationValue.text = it
        }
        model.networkInterface.observe(viewLifecycleOwner) {
            // A null value is ignored, so the previously shown text stays.
            if (it == null) return@observe
            // Missing fields print as the text null through string templates, for example "2.4ghz:
            // null (null)".
            binding.lowFreqClientsValue.text = "2.4ghz: ${it.lowFrequency?.ipv4} (${it.lowFrequency?.clients})"
            binding.highFreqClientsValue.text = "5.0ghz: ${it.highFrequency?.ipv4} (${it.highFrequency?.clients})"
            binding.bridgeClientsValue.text = "bridge: ${it.bridge?.ipv4} (${it.bridge?.clients})"
            binding.cellClientsValue.text = "cell: ${it.cell?.ipv4} (${it.cell?.clients})"
            binding.ethernetClientsValue.text = "ethernet: ${it.ethernet?.ipv4} (${it.ethernet?.clients})"
        }
        model.networkTelemetry.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Each client adds one line "name (signal) - connected"; with no clients only the
            // heading remains.
            var lowFreqClientString = ""
            lowFreqClientString += "2.4ghz clients: "
            it.clients?.lowFrequency?.forEach {
                lowFreqClientString += "${it.name} (${it.signal}) - ${it.connected}\n"
            }

            var highFreqClientString = ""
            highFreqClientString += "5.0ghz clients: "
            it.clients?.highFrequency?.forEach {
                highFreqClientString += "${it.name} (${it.signal}) - ${it.connected}\n"
            }

            binding.lowBarsValue.text = "4g: bars ${it.cell?.fourG?.sector?.bars} - ${it.cell?.fourG?.sector?.antennaUsed} - status: ${it.cell?.fourG?.status}"
            binding.highBarsValue.text = "5g: bars ${it.cell?.fiveG?.sector?.bars} - ${it.cell?.fiveG?.sector?.antennaUsed} - status: ${it.cell?.fiveG?.status}"
            binding.apnValue.text = "${it.cell?.generic?.apn} ${it.cell?.generic?.registration}"
            binding.locationValue.text = "lon: ${it.cell?.gps?.longitude} - lat: ${it.cell?.gps?.latitude}"
            binding.lowFreqClientValue.text = lowFreqClientString
            binding.highFreqClientValue.text = highFreqClientString
        }
        model.networkConfiguration.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // One SSID name per line follows the heading; a null list leaves just the heading.
            var networkString = "Network Names: \n"
            it.ssids?.forEach {
                networkString += it.ssidName + "\n"
            }

            binding.configurationNetworkValue.text = networkString
            binding.lowFreqNetworkValue.text = "2.4ghz: ${it.lowFreqSSID?.channelBandwidth} (${it.lowFreqSSID?.channel})"
            binding.highFreqNetworkValue.text = "5.0ghz: ${it.highFreqSSID?.channelBandwidth} (${it.highFreqSSID?.channel})"
        }

        binding.authButton.setOnClickListener {
            // Toggles: logs out when authenticated, otherwise logs in and reports the outcome to
            // onLoginResult.
            if (model.isUserAuthenticated.value == true) {
                model.logout()
            } else {
                model.login("admin", "ADMIN_PASSWORD_PLACEHOLDER", ::onLoginResult)
            }
        }

        binding.resetPassButton.setOnClickListener {
            // Clicks while unauthenticated do nothing.
            if (model.isUserAuthenticated.value == true) {
                model.adminReset("ADMIN_PASSWORD_PLACEHOLDER", ::onAdminResetResult)
            }
        }

        binding.resetWifiButton.setOnClickListener {
            if (model.isUserAuthenticated.value == true) {
                // Sets the edited Wi-Fi name and password in the view model, then posts the
                // configuration.
                model.editedWiFiUsername.value = "TMOBILE-Example"
                model.editedWiFiPassword.value = "WIFI_PASSWORD_PLACEHOLDER"
                model.postNetworkConfiguration()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until the next onCreateView.
        _binding = null
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Callback handed to login; it receives a nullable success flag and HTTP code and does nothing
     * with them.
     */
    fun onLoginResult(success: Boolean?, httpCode: Int?) {}

    fun onAdminResetResult(success: Boolean?, httpCode: Int?) {}

    private fun setupToolbar() {
        // Expanded and collapsed titles use the same font.
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        binding.collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        val mAppBarOffsetCallback =
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            }
        binding.appBarLayout.addOnOffsetChangedListener(mAppBarOffsetCallback)
    }

    /**
     * Throws IllegalStateException with the errorBinding text when read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
}
