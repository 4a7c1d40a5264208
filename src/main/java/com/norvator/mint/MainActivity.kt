package com.norvator.mint

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.ActivityMainBinding
import com.norvator.mint.fragments.customize.TopUpPaymentProcessFragment
import com.norvator.mint.fragments.manage_plan.PaymentProcessFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.multiline.process.ProcessMultilineInvitationFragment
import com.norvator.mint.fragments.multiline.process.ProcessMultilinePlanImmediateFragment
import com.norvator.mint.fragments.settings.EditPaymentFragmentDirections
import com.norvator.mint.fragments.settings.twofactor.OtpVerification
import com.norvator.mint.initial.InitialSelectionActivity
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.AuthenticationState
import com.norvator.mint.viewmodels.LoginState
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.MhiDeviceDataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel
import com.norvator.mint.viewmodels.mhi_device_mgmt.WifiConnectionError
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose
import timber.log.Timber

/**
 * The signed-in app: the sign-in (section_login, with its two-factor step in section_2fa) and, once
 * signed in, the bottom navigation's tabs: dashboard, my plan, settings and support, each a nav host
 * of its own graph. Activation and the order flows start it with "account_created" (and "is_ecomm")
 * after a new account is made; signing out returns to the launcher.
 */
class MainActivity : MintBaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var dashboardViewModel: DashboardViewModel

    /** The nav host of the tab or section shown now. */
    @IdRes
    private var currentSection: Int = 0
    private var wasAuthenticated = false

    override fun getNavigation(): BottomNavigationView = binding.navigation

    /** The bottom navigation, as the screens read it (`navigation`). */
    val navigation: BottomNavigationView
        @JvmName("bottomNavigation") get() = binding.navigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DataLayerManager.instance.setContext(applicationContext)
        SimsDataLayerManager.instance.setContext(applicationContext)
        MhiDeviceDataLayerManager.instance.setContext(applicationContext)

        viewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        // the line's family loads with the account, for each screen that asks the line's role in it
        ViewModelProvider(this)[FamilyViewModel::class.java]

        binding.navigation.inflateMenu(R.menu.main_navigation)
        binding.navigation.setOnItemSelectedListener { item ->
            showSection(TABS[item.itemId] ?: return@setOnItemSelectedListener false)
            true
        }
        binding.celebrationAnimation.visibility = View.GONE
        binding.inAppMessage.visibility = View.GONE

        if (intent.getBooleanExtra(EXTRA_ACCOUNT_CREATED, false)) {
            // a new account: its first sign-in, with the onboarding checklist
            UserPropertyTrackingManager.setFirstTimeLogin()
            dashboardViewModel.showOnboarding.value = true
        }
        if (intent.getBooleanExtra(EXTRA_IS_ECOMM, false)) dashboardViewModel.isEcommAccount.value = true
        MainApplication.isCelebration.observe(this) { celebrate ->
            binding.celebrationAnimation.visibility = if (celebrate == true) View.VISIBLE else View.GONE
        }

        viewModel.authenticationState.observe(this) { state ->
            if (state == AuthenticationState.AUTHENTICATED) {
                wasAuthenticated = true
                showSignedIn()
            } else if (wasAuthenticated) {
                returnToLauncher()
            } else {
                showSection(R.id.section_login)
            }
        }
        viewModel.loginStatus.observe(this) { status ->
            if (status == LoginState.MFA_REQUIRED) showSection(R.id.section_2fa)
        }
        viewModel.smsVerificationCodeReceived.observe(this) { code ->
            if (code != null) {
                viewModel.smsVerificationCodeReceived.value = null
                showSection(R.id.section_login)
                viewModel.loginWithVerificationCode(code)
            }
        }
        // The server refused the session (also after a failed token refresh): sign out.
        DataLayerManager.instance.authenticationFailed.observe(this) { failed ->
            if (failed == true && viewModel.authenticationState.value == AuthenticationState.AUTHENTICATED) {
                DataLayerManager.instance.authenticationFailed.value = false
                viewModel.clearUser()
            }
        }

        // each screen shown is a screen view, for the analytics and the engagement SDK's targeting
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is MintBaseFragment) AccountManagementTrackingManager.screenView(this@MainActivity.javaClass.simpleName, f.getFragmentName())
            }
        }, true)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val host = supportFragmentManager.findFragmentById(currentSection) as? NavHostFragment
                if (host != null && host.navController.popBackStack()) return
                when {
                    currentSection == R.id.section_2fa -> showSection(R.id.section_login)
                    currentSection == R.id.section_portin -> switchToDashboard()
                    currentSection in TABS.values && currentSection != R.id.section_dashboard -> switchToDashboard()
                    else -> returnToLauncher()
                }
            }
        })
    }

    /** Signed in: the tabs, starting with the dashboard. */
    private fun showSignedIn() {
        binding.navigation.visibility = View.VISIBLE
        if (currentSection !in TABS.values) switchToDashboard()
    }

    /**
     * Shows one section and hides the others; a tab's nav host is created the first time it shows,
     * with its graph's start screen.
     */
    private fun showSection(@IdRes sectionId: Int) {
        val tab = sectionId in TABS.values
        binding.sectionDashboardWrapper.visibility = if (sectionId == R.id.section_dashboard) View.VISIBLE else View.GONE
        binding.sectionManageWrapper.visibility = if (sectionId == R.id.section_manage) View.VISIBLE else View.GONE
        binding.sectionSettingsWrapper.visibility = if (sectionId == R.id.section_settings) View.VISIBLE else View.GONE
        binding.sectionSupport.visibility = if (sectionId == R.id.section_support) View.VISIBLE else View.GONE
        binding.sectionCustomizeWrapper.visibility = View.GONE
        binding.holder.visibility = if (tab) View.VISIBLE else View.GONE
        binding.loginContainer.visibility = if (sectionId == R.id.section_login) View.VISIBLE else View.GONE
        binding.portinContainer.visibility = if (sectionId == R.id.section_portin) View.VISIBLE else View.GONE
        binding.twoFactorContainer.visibility = if (sectionId == R.id.section_2fa) View.VISIBLE else View.GONE
        binding.navigation.visibility = if (tab) View.VISIBLE else View.GONE

        var host = supportFragmentManager.findFragmentById(sectionId) as? NavHostFragment
        val transaction = supportFragmentManager.beginTransaction()
        if (host == null || sectionId == R.id.section_2fa) {
            // the two-factor step starts afresh for each code, as a sign-in's code screen
            // (TwoFactorSMSConfirmationFragmentArgs' "caller")
            val startArgs = if (sectionId == R.id.section_2fa) Bundle().apply {
                putParcelable("caller", OtpVerification(SmsVerificationPurpose.Login, null, OtpVerificationState.PENDING))
            } else null
            host = NavHostFragment.create(GRAPHS.getValue(sectionId), startArgs)
            transaction.replace(sectionId, host)
        }
        transaction.setPrimaryNavigationFragment(host)
        transaction.commitNow()
        currentSection = sectionId
    }

    private fun selectTab(@IdRes itemId: Int) {
        if (binding.navigation.selectedItemId == itemId && currentSection == TABS[itemId]) return
        binding.navigation.selectedItemId = itemId
        // selecting the item already selected calls no listener
        TABS[itemId]?.let { if (currentSection != it) showSection(it) }
    }

    fun switchToDashboard() = selectTab(R.id.navigation_dashboard)

    fun switchToSupport() = selectTab(R.id.navigation_support)

    fun switchToPlans() = selectTab(R.id.navigation_manage)

    fun switchToSettings() = selectTab(R.id.navigation_settings)

    /** Opens the roaming passes under My Plan. */
    fun switchToRoamingPasses() = openAddOns(R.id.minternationalRoamingPassesFragment)

    /** Opens an add-on screen of My Plan ([destination] of nav_manage, with its arguments). */
    fun openAddOns(@IdRes destination: Int, args: Bundle? = null) {
        switchToPlans()
        val host = supportFragmentManager.findFragmentById(R.id.section_manage) as? NavHostFragment ?: return
        host.navController.navigate(destination, args)
    }

    /** Signs out and returns to the launcher. */
    fun logout() = viewModel.logout()

    private fun returnToLauncher() {
        val intent = Intent(this, InitialSelectionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    // ── modals ────────────────────────────────────────────────────────────────────

    /** The progress of an add-on purchase. */
    fun showTopUpPurchasingModal() = TopUpPaymentProcessFragment().show(supportFragmentManager, "")

    /** The progress of a plan purchase or renewal. */
    fun showPurchasingModal() = PaymentProcessFragment().show(supportFragmentManager, "")

    /** The progress of a family line's immediate plan change. */
    fun showPlanImmediateModal() = ProcessMultilinePlanImmediateFragment().show(supportFragmentManager, "")

    /** The progress of a family invitation. */
    fun showInviteMultilineMemberModal() = ProcessMultilineInvitationFragment().show(supportFragmentManager, "")

    /** Asks whether to delete a family line's request; deleting cancels it. */
    fun showMultilineCancelRequest() {
        AlertDialog.Builder(this)
            .setMessage("Delete this request?")
            .setPositiveButton("Delete") { _, _ -> ViewModelProvider(this)[FamilyViewModel::class.java].cancelRequest() }
            .setNegativeButton("Keep", null)
            .show()
    }

    /** Asks whether to replace the saved payment method; yes opens adding a new one. */
    fun showUpdatePaymentDialog() {
        AlertDialog.Builder(this)
            .setMessage("Replace your payment method?")
            .setPositiveButton("Replace") { _, _ ->
                val host = supportFragmentManager.findFragmentById(currentSection) as? NavHostFragment
                host?.navController?.navigateSafe(EditPaymentFragmentDirections.actionAddPaymentFragment3())
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun showSimpleAlertDialog(title: String, message: String, button: String) {
        AlertDialog.Builder(this)
            .setTitle(title.ifEmpty { null })
            .setMessage(message)
            .setPositiveButton(button) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // ── links ─────────────────────────────────────────────────────────────────────

    fun openMultilineTerms() = openURL("$WEBSITE/mint-family-terms-and-conditions")

    /** The device update page of the 3G shutdown prompt; nothing when it has no link. */
    fun openDeviceUpdateAction(url: String?) {
        if (!url.isNullOrBlank()) openURL(url)
    }

    fun openReturnPolicy() = openURL("$WEBSITE/return-policy")

    fun openRecoveryFee() = openURL("$WEBSITE/taxes-and-fees-explained")

    fun openTaxesAndSurcharges() = openURL("$WEBSITE/taxes-and-fees-explained")

    fun openCanadaRoamingLegal() = openURL("$WEBSITE/canada-roaming-terms")

    fun openCanadaRoamingHelpCenter() = openURL("$WEBSITE/help/canada-roaming")

    fun openCanadaRoamingEducation() = openURL("$WEBSITE/canada-roaming")

    // ── family: the primary line ──────────────────────────────────────────────────

    private fun multilinePrimaryNumber(): String? =
        ViewModelProvider(this)[FamilyViewModel::class.java].secondaryResult.value?.primaryPhoneNumber

    /** Dials the family's primary line (from a member's line). */
    fun callMultilinePrimary() {
        multilinePrimaryNumber()?.let { makePhoneCall(it) }
    }

    /** Opens a text message to the family's primary line. */
    fun textMultilinePrimary() {
        val number = multilinePrimaryNumber() ?: return
        try {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app for texts")
        }
    }

    // ── home internet gateway Wi-Fi ───────────────────────────────────────────────

    private var wifiManager: WifiManager? = null

    /** The request for the gateway's network, held until the next join or the activity's end. */
    private var wifiCallback: ConnectivityManager.NetworkCallback? = null

    private fun releaseWifiRequest() {
        val callback = wifiCallback ?: return
        wifiCallback = null
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        runCatching { connectivity.unregisterNetworkCallback(callback) }
    }

    override fun onDestroy() {
        releaseWifiRequest()
        super.onDestroy()
    }

    /** Gets the Wi-Fi service ready for joining the gateway's network. */
    fun instantiateWiFi() {
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Asks the system to join the gateway's network [ssid] with [password]; false while Wi-Fi is
     * off.
     */
    fun connectToWifi(ssid: String, password: String): Boolean {
        val manager = wifiManager ?: (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).also { wifiManager = it }
        if (!manager.isWifiEnabled) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase(password).build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()
            // the set-up screens follow the outcome through the home internet view model
            val mhi = ViewModelProvider(this)[MhiDeviceViewModel::class.java]
            val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            releaseWifiRequest()
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    runOnUiThread { mhi.updateNetworkConnectionStatus(success = true) }
                }

                override fun onUnavailable() {
                    runOnUiThread { mhi.updateNetworkConnectionStatus(error = WifiConnectionError.CONNECTION_FAILED) }
                }
            }
            wifiCallback = callback
            connectivity.requestNetwork(request, callback, WIFI_TIMEOUT_MS)
            mhi.updateNetworkConnectionStatus()
        }
        return true
    }

    companion object {
        const val EXTRA_ACCOUNT_CREATED = "account_created"
        const val EXTRA_IS_ECOMM = "is_ecomm"
        private const val WIFI_TIMEOUT_MS = 60_000

        /** Bottom navigation item -> the nav host it shows. */
        private val TABS = mapOf(
            R.id.navigation_dashboard to R.id.section_dashboard,
            R.id.navigation_manage to R.id.section_manage,
            R.id.navigation_settings to R.id.section_settings,
            R.id.navigation_support to R.id.section_support,
        )

        /** Nav host -> its graph. */
        private val GRAPHS = mapOf(
            R.id.section_dashboard to R.xml.nav_dashboard,
            R.id.section_manage to R.xml.nav_manage,
            R.id.section_settings to R.xml.nav_settings,
            R.id.section_support to R.xml.nav_support,
            R.id.section_login to R.xml.nav_login,
            R.id.section_portin to R.xml.nav_portin,
            R.id.section_2fa to R.xml.nav_2fa,
        )
    }
}
