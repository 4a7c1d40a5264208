/*
 * Runs the e-commerce purchase flow and finds the user's location for the address step. onCreate
 * gives the data-layer singletons the application context and records eSIM eligibility in the
 * EcommViewModel. It then starts the flow, makes the ecomm section the primary navigation
 * fragment, and wires up back handling, the telesales call and deep links. The location path runs
 * getLocation, ensureLocationPermissions (and, on a later grant, onRequestPermissionsResult), the
 * fused last location, handleLocation and reverseGeocode. That path ends by filling the detected
 * address fields and loadingZipStatus, or by calling showZipError. The view model's LiveData is
 * the shared state that fragments observe, and the flow exits to ActivationActivity or
 * InitialSelectionActivity.
 */
package com.norvator.mint

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.telephony.euicc.EuiccManager
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.volley.VolleyLog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.review.ReviewManagerFactory
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ActivityEcommBinding
import com.norvator.mint.fragments.login.BlockedNetworkErrorFragment
import com.norvator.mint.initial.InitialSelectionActivity
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.EcommDataLayerManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EcommActivity() : MintBaseActivity() {
    /**
     * Activity-scoped view model that every method below reads or writes; it is assigned in
     * onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EcommViewModel
    /**
     * Set in onCreate; while null, the safe calls in getLocation register no listeners and nothing
     * is reported.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    var mLocationRequest: LocationRequest? = null
    var mLocationCallback: LocationCallback? = null

    /**
     * Built in onCreate with the default locale; reverseGeocode is its only reader.
     */
    private lateinit var geocoder: Geocoder

    /**
     * Assigned only on API levels above P, and only if the system service lookup succeeds;
     * otherwise it stays null.
     */
    var euiccManager: EuiccManager? = null

    override fun getNavigation() = null

    private lateinit var binding: ActivityEcommBinding

    /**
     * Passed to every location permission request and matched in onRequestPermissionsResult;
     * results under any other code are ignored by this activity.
     */
    private val locationPermissionRequestCode: Int = 42

    private val secondaryCode: Int = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEcommBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.w("***** created EcommActivity *****")

        val action: String? = intent?.action
        val data: Uri? = intent?.data

        println("****** action = $action")
        println("******   data = $data")

        VolleyLog.setTag("Volley")

        Log.isLoggable("Volley", Log.VERBOSE)

        // The application context is handed over rather than the activity, so these long-lived
        // singletons do not keep this activity alive after it finishes.
        DataLayerManager.instance.setContext(applicationContext)
        SimsDataLayerManager.instance.setContext(applicationContext)
        EcommDataLayerManager.getInstance().setContext(applicationContext)

        viewModel = ViewModelProvider(this).get(EcommViewModel::class.java)

        // eSIM eligibility is only evaluated here on API 29 and up; on older devices isEsimDevice
        // keeps whatever value the view model starts with.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                euiccManager = getSystemService(Context.EUICC_SERVICE) as EuiccManager

                // A null manager or a disabled eUICC counts as not eSIM. Example: enabled eUICC
                // with isEsimPurchaseDisabled false gives true; a flag of true or a flag not yet
                // loaded (null) gives false.
                if (euiccManager?.isEnabled != true) {
                    viewModel.isEsimDevice.postValue(false)
                } else {
                    if (LaunchDarklyManager.instance.isEsimPurchaseDisabled.value == false) {
                        viewModel.isEsimDevice.postValue(true)
                    } else {
                        viewModel.isEsimDevice.postValue(false)
                    }
                }
            } catch (e: RuntimeException) {
                viewModel.isEsimDevice.postValue(false)
            } catch (e: Exception) {
                viewModel.isEsimDevice.postValue(false)
            }
        }

        // postValue delivers on a later main-thread pass, so observers may see the eSIM value only
        // after startEcommFlow has returned.
        viewModel.startEcommFlow()

        geocoder = Geocoder(this, Locale.getDefault())
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        UserPropertyTrackingManager.setDisplaySettings(MintHelper.isDarkMode())

        // Needs the content view set above, because it looks up the ecomm wrapper view by id.
        this.enterECOMMFlow()

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Works on the child fragment manager of the primary navigation fragment set in
                // enterECOMMFlow. If that stack is empty, it returns to the initial selection
                // screen; otherwise it pops one entry. With no primary fragment the count is null,
                // which is not 0, so the else branch runs and its safe call does nothing.
                override fun handleOnBackPressed() {
                    val primaryNavigationFragment = supportFragmentManager.primaryNavigationFragment
                    val containerNavigationFragment = primaryNavigationFragment?.childFragmentManager
                    val backStackEntryCount = containerNavigationFragment?.backStackEntryCount

                    if (backStackEntryCount == 0) {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing InitialSelectionActivity in
                        // the task and drops what sits above it, instead of stacking a new copy.
                        val i = Intent(this@EcommActivity, InitialSelectionActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        }
                        this@EcommActivity.startActivity(i)

                        this@EcommActivity.finish()
                    } else {
                        containerNavigationFragment?.popBackStack()
                    }
                }
            },
        )

        MainApplication.shouldCallTelesales.observe(this) {
            // The flag is reset before dialing, so each true value causes one call even when the
            // observer is handed the latest value again, for example after recreation.
            if (true == it) {
                MainApplication.shouldCallTelesales.value = false
                makePhoneCall("8005550199")
            }
        }

        askForBrazeInAppMessages()

        // handle any deep link at app launch time
        handleDeepLink(intent?.dataString)
    }

    /**
     * commitAllowingStateLoss keeps this from throwing when state has already been saved. If no
     * fragment has the given id, null is set, which clears the primary navigation fragment.
     */
    private fun setPrimaryNavigationFragmentById(selectedId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setPrimaryNavigationFragment(
            supportFragmentManager.findFragmentById(selectedId),
        )
        transaction.commitAllowingStateLoss()
    }

    /**
     * Makes the ecomm section primary so back handling works on its child stack, then shows its
     * wrapper. The flow is registered with the feature-flag manager only when the tracking device
     * id is available.
     */
    fun enterECOMMFlow() {
        this.setPrimaryNavigationFragmentById(
            R.id.section_ecomm,
        )

        val ecommSection = findViewById<FrameLayout>(R.id.section_ecomm_wrapper)
        ecommSection.visibility =
            View.VISIBLE

        val deviceId = TrackingManager.amplitude?.getDeviceId()
        if (deviceId != null) {
            LaunchDarklyManager.instance.registerOnFlow(deviceId, false)
        }
    }

    /**
     * Clears the ecomm keys and hands over to ActivationActivity with the eSIM activation code and
     * session id from the view model; either extra may be null if the view model never set it.
     */
    fun closeEsimActivation() {
        UltraKeychainManager.instance.removeEcommKeys()
        val intent = Intent(this, ActivationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("ecommActCode", viewModel.ecommEsimActCode.value)
        intent.putExtra("lnSessionId", viewModel.lnSessionId.value)
        startActivity(intent)
        finish()
    }

    /**
     * Same hand-off as closeEsimActivation but without any extras.
     */
    fun closePsimActivation() {
        UltraKeychainManager.instance.removeEcommKeys()
        val intent = Intent(this, ActivationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
    }

    /**
     * Returns true only when every permission is already granted; an empty list also gives true.
     * Otherwise it starts a request and returns false, and the outcome arrives later in
     * onRequestPermissionsResult. If the user denied before, an explanation dialog comes first:
     * Allow requests the permission, and No posts locationRejected.
     */
    private fun ensureLocationPermissions(vararg permissions: String): Boolean {
        val allGranted = permissions.toList().all {
            ContextCompat.checkSelfPermission(this@EcommActivity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!allGranted) {
            val showRationale = permissions.toList().any { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permission,
                )
            }
            if (showRationale) {
                viewModel.locationInitiallyRejected.postValue(true)
                AlertDialog.Builder(this@EcommActivity, R.style.AlertDialogWhite)
                    .setTitle("Location access")
                    .setMessage("We will use your location to check your coverage automatically, and see if Brightwave is right for you")
                    .setPositiveButton("Allow") { _, _ ->
                        ActivityCompat.requestPermissions(
                            this@EcommActivity,
                            permissions,
                            locationPermissionRequestCode,
                        )
                    }
                    .setNegativeButton("No") { _, _ ->
                        viewModel.locationRejected.postValue(true)
                    }
                    .create()
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    this@EcommActivity,
                    permissions,
                    locationPermissionRequestCode,
                )
            }

            return false
        }

        return true
    }

    fun checkLocationPermissions() {
        updateLocationRejectionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Only updates locationInitiallyRejected and never requests anything. It is true only when
     * some permission is missing and a rationale should be shown. Granted permissions, a
     * never-asked state or a permanently denied state all give false.
     */
    fun updateLocationRejectionState(vararg permissions: String) {
        val enterAddressViewModel = this.viewModel
        val allGranted = permissions.toList().all {
            ContextCompat.checkSelfPermission(this@EcommActivity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!allGranted) {
            val showRationale = permissions.toList().any {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    it,
                )
            }
            if (showRationale) {
                enterAddressViewModel.locationInitiallyRejected.postValue(true)
                return
            }
            enterAddressViewModel.locationInitiallyRejected.postValue(false)
            return
        }

        enterAddressViewModel.locationInitiallyRejected.postValue(false)
    }

    /**
     * Offers automatic location only when coarse location is granted or a rationale should be
     * shown. Any exception hides the option.
     */
    fun shouldShowAutomaticLocationOption(): Boolean {
        try {
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    this@EcommActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
            val shouldShowRequestPermissionRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )

            return hasPermission || shouldShowRequestPermissionRationale
        } catch (e: Exception) {
            return false
        }
    }

    fun getLocation() {
        val isLocationPermissionGranted =
            ensureLocationPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        // While a request is pending this returns early; the grant path in
        // onRequestPermissionsResult calls back in.
        if (!isLocationPermissionGranted) return

        // setValue requires the main thread; this runs from UI and permission callbacks.
        viewModel.loadingZipStatus.value = LoadingStatus.LOADING
        fusedLocationClient?.lastLocation?.addOnSuccessListener(this) { location ->
            if (location == null) {
                showZipError()
            } else {
                handleLocation(location)
            }
        }

        // Failure and cancellation also end in a zip error, so LOADING does not stay on screen.
        fusedLocationClient?.lastLocation?.addOnFailureListener {
            showZipError()
        }

        fusedLocationClient?.lastLocation?.addOnCanceledListener {
            showZipError()
        }
    }

    /**
     * Clears city, street and state but leaves detectedZip as it was. Every call in this file uses
     * the default, so zipError is set to the invalid-zip key.
     */
    fun showZipError(isOutOfUSA: Boolean = false) {
        val pageViewModel = this.viewModel
        pageViewModel.detectedCity.value = ""
        pageViewModel.detectedStreet.value = ""
        pageViewModel.detectedState.value = ""
        pageViewModel.loadingZipStatus.value = LoadingStatus.ERROR

        if (isOutOfUSA) {
            pageViewModel.zipError.value = "non_usa_zip"
        } else {
            pageViewModel.zipError.value = "invalid_zip"
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing first keeps repeated resumes from stacking observers, each of which would show
        // another blocked-network dialog.
        viewModel.isNetworkBlocked.removeObservers(this)
        viewModel.isNetworkBlocked.observe(this) { blocked ->
            if (blocked == true && LaunchDarklyManager.instance.isMaintenance.value != true) {
                BlockedNetworkErrorFragment().show(supportFragmentManager, "TAG")
            }
        }
    }

    fun initEcommActivationFraudDetection() {
        viewModel.resetLexisNexisSessionId()
    }

    /**
     * Runs on the main thread in the lifecycle scope and is cancelled when the activity is
     * destroyed; it returns the Job. state is copied into detectedState unchanged, so
     * handleLocation, which passes none, clears it.
     */
    fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        state: String? = null,
    ) = lifecycleScope.launch {
        var addresses: List<Address>? = null

        val pageViewModel = this@EcommActivity.viewModel
        try {
            // At most one result is requested, and only the first address is ever read below. The
            // lookup blocks, so it runs off the main thread.
            addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(latitude, longitude, 1) }
        } catch (e: IOException) {
            Timber.e("service not available")
            // After any failure addresses stays null, so showZipError below also runs, clearing
            // the fields and setting the error key.
            pageViewModel.loadingZipStatus.value = LoadingStatus.ERROR
        } catch (e: IllegalArgumentException) {
            Timber.e("invalid lat long used. Latitude = $latitude , Longitude =  $longitude")
            pageViewModel.loadingZipStatus.value = LoadingStatus.ERROR
        } catch (e: NetworkOnMainThreadException) {
            Timber.e("service not available")
            pageViewModel.loadingZipStatus.value = LoadingStatus.ERROR
        } catch (e: Exception) {
            Timber.e("service not available")
            pageViewModel.loadingZipStatus.value = LoadingStatus.ERROR
        }

        if (addresses === null) {
            showZipError()
            return@launch
        }

        // An empty result list means no address was found near the coordinates, which is treated
        // as a zip error.
        if (addresses.isNotEmpty()) {
            val address: Address = addresses[0]

            Timber.d("CompleteReadableAddress: $address")
            Timber.d("Admin area ${address.adminArea}")

            val postalCode = address.postalCode

            // A result without a postal code is a zip error, even if it has a city or street.
            if (null != postalCode) {
                pageViewModel.detectedZip.value = MintHelper.clearAllButNumbers(postalCode)
                pageViewModel.detectedCity.value = address.locality
                pageViewModel.detectedState.value = state

                // Example: a feature name of "120" and a thoroughfare of "Main St" give "120 Main
                // St". When both are "Main St", the thoroughfare is skipped, giving "Main St".
                val sb = StringBuffer()
                if (null != address.featureName) {
                    sb.append(address.featureName)
                    sb.append(" ")
                }
                if (null != address.thoroughfare && address.thoroughfare != address.featureName) {
                    sb.append(address.thoroughfare)
                    sb.append(" ")
                }

                val existingStreet = pageViewModel.detectedStreet.value
                // The regex matches any digit run, so a street that already has a number is kept
                // when the new one has none. Example: existing "120 Main St" against new "Main St"
                // keeps "120 Main St".
                if (existingStreet != null && existingStreet.contains("-?\\d+(\\.\\d+)?".toRegex()) &&
                    !sb.contains("-?\\d+(\\.\\d+)?".toRegex())
                ) {
                    // do not override
                } else {
                    pageViewModel.detectedStreet.value = sb.toString().trim()
                }

                // Set last, so an observer reacting to SUCCESS reads fields that are already
                // filled.
                pageViewModel.loadingZipStatus.value = LoadingStatus.SUCCESS
            } else {
                showZipError()
            }
        } else {
            showZipError()
        }
    }

    fun handleLocation(location: Location) {
        Timber.e(location.toString())

        reverseGeocode(location.latitude, location.longitude)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            // Only the first result is checked, which matches the single coarse permission
            // getLocation requests. An empty array, as when the request is interrupted, counts as
            // a rejection.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                viewModel.locationRejected.postValue(true)
                return
            }

            // Re-entering getLocation rechecks the permission, now granted, and starts the lookup.
            this.getLocation()
        }
    }

    fun openTaxesAndSurcharges() {
        openURL("https://www.carrier.example/taxes-and-fees-explained")
    }

    /**
     * Opens the same page as openTaxesAndSurcharges.
     */
    fun openRecoveryFee() {
        openURL("https://www.carrier.example/taxes-and-fees-explained")
    }

    fun openTermsAndConditions() {
        openURL("https://www.carrier.example/plan-terms-and-conditions/")
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // Called for each view inflated with this activity as the factory. On API 35 and up, where
        // edge-to-edge is enforced, decor fitting is switched back on so content stays out from
        // under the system bars.
        val ref = super.onCreateView(name, context, attrs)

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    window.setDecorFitsSystemWindows(true)
                }
            }
        }

        return ref
    }

    /**
     * Runs when an existing instance receives a new launch. setIntent is not called, so later
     * reads of intent still return the original one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        System.out.println("********************** new intent ***********************")
        val action: String? = intent.action
        val data: Uri? = intent.data

        println("****** action = $action")
        println("******   data = $data")

        handleDeepLink(intent.dataString)
    }

    /**
     * Matching is by substring. "appreview" is tested first and wins over any skip marker in the
     * same URL. "skipreview_slide" is tested before "skipreview", which it contains. A null URL
     * does nothing.
     */
    fun handleDeepLink(url: String?) {
        if (null != url && url.contains("appreview")) {
            // sending Request for Review to Google
            sendAppReviewRequest()

            // Completion is recorded as soon as the review request starts, not when the review
            // flow ends.
            TrackingManager.instance.markReviewActionCompleted()
        } else if (null != url && url.contains("skipreview_slide")) {
            // marking from a reminder slide
            TrackingManager.instance.markReviewActionSkipped()

        } else if (null != url && url.contains("skipreview")) {
            // marking as any other skip link
            TrackingManager.instance.markReviewActionSkipped()
        }
    }

    /**
     * Two async steps: requestReviewFlow and then launchReviewFlow. A failed request or a thrown
     * exception falls back to opening the store page, while a failure in the launched flow is only
     * logged.
     */
    fun sendAppReviewRequest() {
        // sending Request for Review to Google
        val reviewManager = ReviewManagerFactory.create(this)
        try {
            val reviewFlowRequest = reviewManager.requestReviewFlow()

            reviewFlowRequest.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = request.result
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo);
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                        Timber.w("^^ review complete")
                    }
                    flow.addOnFailureListener { e ->
                        // no need to handle errors here
                        Timber.w("^^ review error ${e.localizedMessage}")
                    }
                    flow.addOnSuccessListener {
                        Timber.w("^^ review success")
                    }
                } else {
                    openPlayStore()
                }
            }
        } catch (e: Exception) {
            openPlayStore()
        }
    }

    fun openPlayStore() {
        // The store URL comes from a string resource and is opened through the inherited openURL.
        val urlPlayStore = applicationContext.getString(R.string.play_store_url)
        openURL(urlPlayStore)
    }

}
