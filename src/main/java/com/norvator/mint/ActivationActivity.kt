/*
 * Runs the activation screen and feeds device facts into ActivationViewModel, whose LiveData holds
 * the flow's shared state. onCreate starts the view model's loads, then copies activation codes
 * and a session id from the launch extras into it. It also checks eSIM support and the SIM
 * operator, and installs observers and a back handler. Location, IMEI and compatibility data come
 * from permission-gated methods; answers to permission requests return through
 * onRequestPermissionsResult and re-enter those methods. onPause and onResume stop and restart the
 * view model's port-in polling timer, and a separate timer hides the in-app message banner after a
 * delay.
 */
package com.norvator.mint

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.baseFiles.ui_utils.OnSwipeTouchListener
import com.norvator.mint.databinding.ActivityActivationBinding
import com.norvator.mint.fragments.login.BlockedNetworkErrorFragment
import com.norvator.mint.initial.InitialSelectionActivity
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.OptimizelyDataManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Extends MintBaseActivity, overriding getNavigation to return null and
 * showNotificationsPermissionDialog to route the notification ask through the in-app banner.
 */
class ActivationActivity : MintBaseActivity() {
    /**
     * Assigned in onCreate and fetched again in onPause and onResume; ViewModelProvider returns
     * the same instance for this activity, so the state survives the reassignment.
     */
    private lateinit var viewModel: ActivationViewModel

    /**
     * Set in onCreate; getLocation reaches it only through safe calls, so when it is null no
     * location request is made.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Created in onCreate with the device's default locale; getLocation must not run before
     * onCreate or this lateinit read throws.
     */
    private lateinit var geocoder: Geocoder
    /**
     * Assigned only on API levels above P, inside the eSIM check in onCreate; it stays null on
     * older devices.
     */
    var euiccManager: EuiccManager? = null
    /**
     * Holds at most one live auto-hide timer: showInAppMessage cancels the previous one before
     * creating a new one, and gestures and onDestroy cancel it.
     */
    private var uiTimer: Timer? = null
    /**
     * Set by onPause only when a port-in timer was actually running, so onResume restarts polling
     * only in that case.
     */
    private var portPollingWasPaused = false

    /**
     * Both codes are matched in onRequestPermissionsResult to decide which follow-up runs;
     * ensurePermissions always sends the location code, whatever permissions it is given.
     */
    private val locationPermissionRequestCode = 42
    private val phoneStatePermissionRequestCode = 11

    /**
     * These read the view binding, so they are usable only after onCreate has assigned it.
     */
    private fun getInAppMessage() = binding.inAppMessage
    private fun getNotificationTitle() = binding.notificationTitle
    private fun getNotificationBody() = binding.notificationBody

    private lateinit var binding: ActivityActivationBinding

    override fun getNavigation() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Runs after setContentView so the fragment in the R.id.section_activation container
        // exists; making it the primary navigation fragment is what the back handler below reads.
        showSection(R.id.section_activation)
        // The application context is passed so these singletons do not keep a reference to this
        // activity after it is destroyed.
        DataLayerManager.instance.setContext(applicationContext)
        SimsDataLayerManager.instance.setContext(applicationContext)

        viewModel = ViewModelProvider(this)[ActivationViewModel::class.java]
        // These calls run before the extras are read, so any activation code set below is written
        // after the view model's own process has started.
        viewModel.checkOutage()
        viewModel.loadCarrierDetails()
        viewModel.loadDeviceModels()
        viewModel.startActivationProcess()

        geocoder = Geocoder(this, Locale.getDefault())
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)

        if (intent.extras != null) {
            var actCode: String? = intent.extras?.getString("actCode")
            val ecommActCode: String? = intent.extras?.getString("ecommActCode")
            val eSIMActCode: String? = intent.extras?.getString("eSIMActCode")
            val targetPlan: String? = intent.extras?.getString("targetPlan")
            val bbyCode = intent.extras?.getString("bby")

            // Prefer the view model's lnSessionId; otherwise use the one from the extras if not empty.
            var lnOrigin: String? = intent.extras?.getString("lnSessionId")
            // Worked cases: view model already holds "xyz", so "xyz" is kept; view model empty and
            // extras hold "abc", so "abc" is used; both empty or missing, so null is stored.
            val token = viewModel.lnSessionId.value
            if (!token.isNullOrEmpty())
                lnOrigin = viewModel.lnSessionId.value.toString()
            else if(lnOrigin.isNullOrEmpty())
                lnOrigin = null
            viewModel.lnSessionId.value = lnOrigin
            viewModel.lnSessionId.postValue(lnOrigin)

            // When a targetPlan extra is present, even an empty one, the code goes to the
            // e-commerce check; otherwise it goes to the eSIM check.
            if (!eSIMActCode.isNullOrEmpty()) {
                viewModel.activationCode.value = eSIMActCode
                if (targetPlan != null) {
                    viewModel.checkECOMMActivation(eSIMActCode)
                } else {
                    viewModel.checkESIMActivation(eSIMActCode)
                }
            }

            // The three codes write activationCode in turn, so the last non-empty one wins: with
            // eSIMActCode "E1" and actCode "A1" both present, activationCode ends as "A1", though
            // only the eSIM check was started.
            if (!ecommActCode.isNullOrEmpty()) {
                viewModel.activationCode.value = ecommActCode
                viewModel.checkAppEcommActivation(ecommActCode)
            }

            if (!actCode.isNullOrEmpty()) {
                viewModel.activationCode.value = actCode
            }

            // Only the exact string "true" turns the flag on; any other value leaves isBBYFlow
            // unchanged.
            if (bbyCode == "true") {
                viewModel.isBBYFlow.value = true
            }
        }

        // Only an explicit true acts; false and null emissions are ignored.
        val onAuthenticationFailed = Observer { requiresLogin: Boolean? ->
            if (requiresLogin == true) {
                // Authentication failed, reset the activation data.
                viewModel.activationStatus.value = ActivationStatus.NOT_STARTED
                viewModel.clearLightDashboard()
                // Clearing the activation keys from the keychain
                UltraKeychainManager.getInstance().removeActivationKeys()
            }
        }

        // Observing with this activity as lifecycle owner delivers emissions only while it is
        // started and removes the observer on destroy.
        SimsDataLayerManager
            .instance
            .authenticationFailed
            .observe(this, onAuthenticationFailed)

        // Each true emission shows a new dialog unless isMaintenance is already true.
        viewModel.isNetworkBlocked.observe(this) { m: Boolean? ->
            if (m == true && LaunchDarklyManager.instance.isMaintenance.value != true) {
                val dialog = BlockedNetworkErrorFragment()
                dialog.show(supportFragmentManager, "TAG")
            }
        }

        // Only API levels above P are checked; on older devices isEsimDevice is left as the view
        // model set it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                euiccManager =
                    getSystemService(Context.EUICC_SERVICE) as EuiccManager

                // A null manager or one reporting isEnabled false both count as a device without
                // eSIM.
                if (euiccManager?.isEnabled != true) {
                    viewModel.isEsimDevice.postValue(false)
                    viewModel.isEsimDevice.value = false
                } else {
                    viewModel.isEsimDevice.postValue(true)
                    viewModel.isEsimDevice.value = true
                }
            } catch (e: RuntimeException) {
                viewModel.isEsimDevice.postValue(false)
                viewModel.isEsimDevice.value = false
            } catch (e: Exception) {
                viewModel.isEsimDevice.postValue(false)
                viewModel.isEsimDevice.value = false
            }
        }

        getSimSubscriptions()

        UserPropertyTrackingManager.setDisplaySettings(MintHelper.isDarkMode())

        OptimizelyDataManager.checkActivationAR = true

        // Registered with this activity as owner, so the callback is active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fn = supportFragmentManager.primaryNavigationFragment
                    // When the primary fragment's child back stack is empty, back leaves the flow
                    // for InitialSelectionActivity. If there is no primary fragment, the
                    // comparison is false and the else branch's safe call does nothing.
                    if (fn?.childFragmentManager?.backStackEntryCount == 0) {
                        val myIntent = Intent(
                            this@ActivationActivity,
                            InitialSelectionActivity::class.java
                        )
                        // CLEAR_TOP with SINGLE_TOP reuses an existing InitialSelectionActivity in
                        // the task and removes activities above it, instead of stacking a new
                        // copy.
                        myIntent.addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        // Passes the current session id back so the selection screen can hand it
                        // on when a flow is started again.
                        myIntent.putExtra(
                            "lnSessionId",
                            viewModel.lnSessionId.value
                        )
                        this@ActivationActivity.startActivity(myIntent)
                        this@ActivationActivity.finish()
                    } else {
                        fn?.childFragmentManager?.popBackStack()
                    }
                }
            }
        )

        askForBrazeInAppMessages()
    }

    /**
     * Called for each view the layout inflater creates, so the window flag is set repeatedly to
     * the same value.
     */
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val superView = super.onCreateView(name, context, attrs)
        // Opt out of edge-to-edge display on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setDecorFitsSystemWindows(true)
        }
        return superView
    }

    /**
     * Cancelling stops a pending hide task from running against a destroyed activity; purge drops
     * the cancelled task from the timer's queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
        uiTimer?.purge()
    }

    override fun onPause() {
        super.onPause()
        viewModel = ViewModelProvider(this)[ActivationViewModel::class.java]
        // Only a running poll is stopped; the timer is nulled so the view model sees polling as
        // off while both pause flags record that it must resume.
        if (viewModel.checkPortInTimer != null) {
            viewModel.checkPortInTimer?.cancel()
            viewModel.checkPortInTimer?.purge()
            viewModel.checkPortInTimer = null
            portPollingWasPaused = true
            viewModel.portPollingPaused = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored here beyond the base class call.
        when (requestCode) {
            locationPermissionRequestCode -> {
                // The system may deliver empty results when the request is interrupted; nothing is
                // done in that case.
                if (grantResults.isEmpty()) {
                    return
                }
                // Only the first result is checked; getLocation requests a single permission, so
                // it is the coarse location answer.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                }
            }

            phoneStatePermissionRequestCode -> {
                // Denial or an interrupted request records the IMEI as "unsure" so compatibility
                // checking can go on without it.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    viewModel.compatibilityImei.value = "unsure"
                    return
                }
                // After the grant, the IMEI is read and the SIM operator is checked again.
                getImei()
                getSimSubscriptions()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel = ViewModelProvider(this)[ActivationViewModel::class.java]
        if (portPollingWasPaused) {
            portPollingWasPaused = false
            viewModel.portPollingPaused = false
            // Polling restarts in the same recovery mode that was recorded before the pause.
            viewModel.checkPortIn(viewModel.isPausedPortRecovering)
        }
    }

    private fun showSection(selectedId: Int) {
        val ft = supportFragmentManager.beginTransaction()
        val target = supportFragmentManager.findFragmentById(selectedId)
        ft.setPrimaryNavigationFragment(target)
        // Allowing state loss keeps the commit from throwing if the activity's state has already
        // been saved.
        ft.commitAllowingStateLoss()
    }

    /**
     * promotionDetails is used when it is set; only when it is null does campusPromotionDetails
     * supply the link. If that link is null or empty, the bundled string resource is opened
     * instead.
     */
    fun openB3G3PromoTerms() {
        val termsLink = if (LaunchDarklyManager.instance.promotionDetails.value == null)
            LaunchDarklyManager.instance.campusPromotionDetails.value?.termsLink
        else LaunchDarklyManager.instance.promotionDetails.value?.termsLink
        if (termsLink.isNullOrEmpty()) {
            val url = applicationContext.getString(R.string.promo_b3g3_terms_url)
            openURL(url)
            return
        }
        openURL(termsLink!!)
    }

    fun openESimCompatibility() {
        val eSimCompatibility = applicationContext.getString(R.string.esim_compatibility_url)
        openURL(eSimCompatibility)
    }

    fun openPlayStore() {
        val url = applicationContext.getString(R.string.play_store_url)
        openURL(url)
    }

    fun openPromoTerms() {
        val url = applicationContext.getString(R.string.promo_terms_url)
        openURL(url)
    }

    fun openRecoveryFee() {
        val recoveryFeeUrl = "https://www.acmewireless.example/taxes-and-fees-explained"
        openURL(recoveryFeeUrl)
    }

    fun openTaxesAndSurcharges() {
        val taxesAndSurchargesUrl = "https://www.acmewireless.example/taxes-and-fees-explained"
        openURL(taxesAndSurchargesUrl)
    }

    /**
     * Returns true only when every permission is already granted. Otherwise it starts a request,
     * either after a rationale dialog or directly, and returns false; the caller gets the outcome
     * later through onRequestPermissionsResult.
     */
    private fun ensurePermissions(vararg perm: String): Boolean {
        for (s in perm.toList()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    s
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If any permission needs a rationale, the dialog is shown and the direct request
                // below is skipped; choosing No sends no request at all.
                if (perm.toList().isNotEmpty()) {
                    // Should we show an explanation?
                    for (ss in perm.toList()) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                ss
                            )
                        ) {
                            // Show an explanation to the user *asynchronously* -- don't block
                            // this thread waiting for the user's response! After the user
                            // sees the explanation, try again to request the permission.
                            val activity = this
                            AlertDialog.Builder(
                                this,
                                R.style.AlertDialogWhite
                            )
                                .setTitle("Locations")
                                .setMessage("In order to detect your zip, we would need to access your location. Do you allow us?")
                                .setPositiveButton(
                                    "Allow"
                                ) { _: DialogInterface?, _: Int ->
                                    ActivityCompat.requestPermissions(
                                        activity,
                                        perm,
                                        locationPermissionRequestCode
                                    )
                                }
                                .setNegativeButton(
                                    "No"
                                ) { _: DialogInterface?, _: Int -> }
                                .create()
                                .show()

                            return false
                        }
                    }
                }

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    this,
                    perm,
                    locationPermissionRequestCode
                )

                // The first missing permission ends the loop, because the request above already
                // covers every permission passed in.
                return false
            }
        }

        return true
    }

    @SuppressLint("MissingPermission")
    fun getImei() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val telephonyBrand = Build.BRAND
            val model = Build.MODEL
            // Both names are lowercased with Locale.ROOT: a brand reported as "Google" matches a
            // list entry "google". If brandList has not loaded yet, both results are null.
            val brandWithMatchingName = viewModel.brandList.value?.firstOrNull {
                it.name?.lowercase(Locale.ROOT) ==
                        telephonyBrand.lowercase(Locale.ROOT)
            }
            val deviceModel = brandWithMatchingName?.models?.firstOrNull {
                it.name?.lowercase(Locale.ROOT) == model.lowercase(
                    Locale.ROOT
                )
            }
            viewModel.compatibilityBrand.value = brandWithMatchingName?.name
            viewModel.compatibilityModel.value = deviceModel
            viewModel.compatibilityImei.value = "unsure"
            return
        }

        // Without READ_PHONE_STATE, a dialog asks first; Allow sends the request with the
        // phone-state code, and No records "unsure".
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val perm = arrayOf(Manifest.permission.READ_PHONE_STATE)
            val activity = this
            AlertDialog.Builder(this, R.style.AlertDialogWhite)
                .setTitle("Phone model access")
                .setMessage("We'll automatically check your phone's IMEI to see if it's compatible with Acme")
                .setPositiveButton(
                    "Allow"
                ) { _: DialogInterface?, _: Int ->
                    ActivityCompat.requestPermissions(
                        activity,
                        perm,
                        phoneStatePermissionRequestCode
                    )
                }
                .setNegativeButton(
                    "No"
                ) { _: DialogInterface?, _: Int ->
                    viewModel.compatibilityImei.value =
                        "unsure"
                }
                .create()
                .show()
            return
        }

        // Reading the ID throws SecurityException when the permission is missing, and the call may
        // fail in other ways; any exception records "unsure".
        try {
            val tm = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            // A null ID from either telephony call is stored as "unsure", so compatibilityImei
            // never receives null from this block.
            viewModel.compatibilityImei.value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.imei ?: "unsure"
                } else {
                    tm.deviceId ?: "unsure"
                }
        } catch (e: Exception) {
            viewModel.compatibilityImei.value = "unsure"
        }
    }

    /**
     * When permission is missing, this returns and is called again from onRequestPermissionsResult
     * once coarse location is granted.
     */
    fun getLocation() {
        if (!ensurePermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            return
        }

        // Declared suspend so the geocoder lookup can switch to the IO dispatcher and resume on
        // the main thread before writing LiveData.
        val onLocationGot: suspend (Location?) -> Unit = { location: Location? ->
            // The last known location may be null.
            if (location == null) {
                viewModel.loadingZipStatus.value = LoadingStatus.ERROR
            } else {
                Timber.e(location.toString())
                var addresses: List<Address>? = null
                try {
                    // Only one address is asked for. On either exception, addresses stays null, so
                    // the empty branch below also clears zip and city. The lookup blocks, so it runs
                    // off the main thread.
                    addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(location.latitude, location.longitude, 1) }
                } catch (e: IOException) {
                    Timber.e("service not available")
                    viewModel.loadingZipStatus.value = LoadingStatus.ERROR
                } catch (e: IllegalArgumentException) {
                    Timber.e("invalid lat long used. Latitude = $location" + ".latitude , Longitude =  " + location + ".longitude")
                    viewModel.loadingZipStatus.value = LoadingStatus.ERROR
                }

                if (addresses.isNullOrEmpty()) {
                    viewModel.detectedZip.value = ""
                    viewModel.detectedCity.value = ""
                    viewModel.loadingZipStatus.value = LoadingStatus.ERROR
                } else {
                    val address = addresses[0]
                    Timber.d("CompleteReadableAddress: $address")
                    Timber.d("Admin area " + address.adminArea)
                    // Only the postal code is stored, passed through
                    // MintHelper.clearAllButNumbers. A missing postal code clears both zip and
                    // city and reports an error.
                    if (address.postalCode != null) {
                        viewModel.detectedZip.value =
                            MintHelper.clearAllButNumbers(
                                address.postalCode
                            )
                    } else {
                        viewModel.detectedZip.value = ""
                        viewModel.detectedCity.value = ""
                        viewModel.loadingZipStatus.value = LoadingStatus.ERROR
                    }
                }
            }
        }

        // Set before the asynchronous request, so observers see LOADING until the success or
        // failure listener runs.
        viewModel.loadingZipStatus.value = LoadingStatus.LOADING
        // The last known location comes back on the main thread and is handled in a lifecycleScope
        // coroutine, which is cancelled if the activity is destroyed mid-lookup. Registering the
        // listeners with this activity removes them when it stops.
        fusedLocationClient?.lastLocation?.addOnSuccessListener(
            this,
            { location -> lifecycleScope.launch { onLocationGot(location) } }
        )?.addOnFailureListener(this) {
            viewModel.loadingZipStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Reads only the SIM operator name and sets isMintSimInstalled from it; it runs at startup and
     * again after the phone-state permission is granted.
     */
    fun getSimSubscriptions() {
        val telephonyManager =
            getSystemService(TELEPHONY_SERVICE) as TelephonyManager

        // Getting operator of the loaded sim on the phone.
        val simOperatorName = telephonyManager.simOperatorName

        Timber.w(
            "  sim operator name: $simOperatorName"
        )

        // The match ignores case and finds the text anywhere in the name: "MINT" gives true, and
        // an empty name gives false.
        viewModel.isMintSimInstalled.value =
            simOperatorName?.contains("mint", ignoreCase = true)
    }

    /**
     * A permission ask records that notifications were asked and gets no auto-hide timer, so it
     * stays until the user dismisses it. Any other message replaces the running timer with a fresh
     * one.
     */
    fun showInAppMessage(
        title: String?,
        body: String?,
        isPermissionAsk: Boolean
    ) {
        val animationShowInAppNotification =
            AnimationUtils.loadAnimation(
                this,
                R.anim.show_in_app_message
            )
        val animationHideInAppNotification =
            AnimationUtils.loadAnimation(
                this,
                R.anim.hide_in_app_message
            )
        val exitToLeft = AnimationUtils.loadAnimation(
            this,
            R.anim.exit_to_left
        )
        val exitToRight = AnimationUtils.loadAnimation(
            this,
            R.anim.exit_to_right
        )

        if (isPermissionAsk) {
            UltraKeychainManager.getInstance().setNotificationsAsked(true)
        } else {
            uiTimer?.cancel()
            uiTimer = Timer()

            uiTimer?.let {
                // Hide the message automatically after 10 seconds.
                val hideFn = object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the view work is posted to
                        // the UI thread.
                        runOnUiThread {
                            animateHideInAppNotification(
                                animationHideInAppNotification
                            )
                        }
                    }
                }

                // The delay is in milliseconds, so an ordinary message hides itself after 10
                // seconds unless a gesture cancels the timer first.
                it.schedule(hideFn, 10000)
            }
        }

        // Posting to the UI thread lets this method be called from a background thread without
        // touching views off the main thread.
        runOnUiThread {
            showInAppNotification(
                title,
                body,
                animationShowInAppNotification,
                animationHideInAppNotification,
                isPermissionAsk,
                exitToLeft,
                exitToRight
            )
        }

    }

    override fun showNotificationsPermissionDialog() {
        showInAppMessage(
            "\"Acme Wireless\" would like to send you notifications",
            "Notifications may include alerts, sounds, icon badges. These can be configured in settings.",
            true
        )
    }

    /**
     * Fills and shows the banner, then attaches the handlers that dismiss it; the hide animation
     * objects are shared with the auto-hide timer path.
     */
    private fun showInAppNotification(
        title: String?,
        body: String?,
        animationShowInAppNotification: Animation?,
        animationHideInAppNotification: Animation?,
        isPermissionAsk: Boolean,
        exitToLeft: Animation?,
        exitToRight: Animation?
    ) {
        getNotificationTitle().text = title
        getNotificationBody().text = body

        getInAppMessage().visibility = View.VISIBLE
        getInAppMessage().startAnimation(animationShowInAppNotification)
        getInAppMessage().setOnClickListener {
            dismissInAppNotification(
                animationHideInAppNotification, isPermissionAsk, it
            )
        }

        // Click, double click and long click hide the banner and, for a permission ask, go on to
        // the system request. Swipe left and right hide it with a directional exit, and swipe up
        // hides it. Each of these cancels the auto-hide timer.
        getInAppMessage().setOnTouchListener(
            object : OnSwipeTouchListener(this@ActivationActivity) {
                override fun onClick() {
                    super.onClick()
                    getInAppMessage().startAnimation(animationHideInAppNotification)
                    getInAppMessage().visibility = View.GONE
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                    if (isPermissionAsk)
                        askForNotificationsPermissions()
                }

                override fun onSwipeLeft() {
                    super.onSwipeLeft()
                    getInAppMessage().startAnimation(exitToLeft)
                    getInAppMessage().visibility = View.GONE
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                }

                override fun onSwipeUp() {
                    super.onSwipeUp()
                    getInAppMessage().startAnimation(animationHideInAppNotification)
                    getInAppMessage().visibility = View.GONE
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                }

                override fun onDoubleClick() {
                    super.onDoubleClick()
                    getInAppMessage().startAnimation(animationHideInAppNotification)
                    getInAppMessage().visibility = View.GONE
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                    if (isPermissionAsk)
                        askForNotificationsPermissions()
                }

                override fun onLongClick() {
                    super.onLongClick()
                    getInAppMessage().startAnimation(animationHideInAppNotification)
                    getInAppMessage().visibility = View.GONE
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                    if (isPermissionAsk)
                        askForNotificationsPermissions()
                }

                override fun onSwipeRight() {
                    super.onSwipeRight()
                    getInAppMessage().startAnimation(exitToRight)
                    getInAppMessage().visibility = View.GONE
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                }

                // A downward swipe only stops the auto-hide timer, so the banner stays visible
                // until another gesture dismisses it.
                override fun onSwipeDown() {
                    super.onSwipeDown()
                    uiTimer?.let {
                        it.cancel()
                        it.purge()
                    }
                }
            }
        )
    }

    /**
     * Used by the click listener; unlike the gesture handlers it leaves the auto-hide timer
     * running, so the later hide animation runs on an already hidden view.
     */
    private fun dismissInAppNotification(
        animationHideInAppNotification: Animation?,
        isPermissionAsk: Boolean,
        it: View?
    ) {
        getInAppMessage().startAnimation(animationHideInAppNotification)
        getInAppMessage().visibility = View.GONE

        if (isPermissionAsk)
            askForNotificationsPermissions()
    }

    /**
     * Called from the auto-hide timer task on the UI thread; it plays the hide animation and
     * removes the banner.
     */
    private fun animateHideInAppNotification(
        animationHideInAppNotification: Animation?
    ) {
        getInAppMessage().startAnimation(animationHideInAppNotification)
        getInAppMessage().visibility = View.GONE
    }

    /**
     * Always false on API levels above P, where getImei does not read the IMEI. Otherwise the
     * option is offered when the phone-state permission is granted or a rationale can still be
     * shown, and any exception hides it.
     */
    fun shouldShowAutomaticDeviceOption(): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return false
        }

        return try {
            val permissionAlreadyAllowed = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED

            val canAskToEnable = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
            permissionAlreadyAllowed || canAskToEnable
        } catch (e: Exception) {
            false
        }
    }
}
