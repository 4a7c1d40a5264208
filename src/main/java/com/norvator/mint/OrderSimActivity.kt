/*
 * Hosts the SIM ordering screen. It picks one of four flow sections (physical SIM, eSIM, target,
 * campus) from the intent extras and the device's eSIM support, and keeps shared state in an
 * OrderSimViewModel. onCreate copies extras into the view model, starts its loads and detects eSIM
 * support through EuiccManager. It then waits for eSimCompatibleDevices to arrive before choosing
 * a section. Each enter*Flow method makes that section's fragment the primary navigation fragment
 * and leaves only its wrapper visible. The public lookup methods run permission prompts, Play
 * services location, Places and Geocoder calls, and write zip, city, street, state, IMEI and
 * predictions back into view model LiveData; permission answers come back through
 * onRequestPermissionsResult, which retries the lookup on grant.
 */
package com.norvator.mint

import android.Manifest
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
import android.os.NetworkOnMainThreadException
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueITException
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ActivitySimBinding
import com.norvator.mint.fragments.login.BlockedNetworkErrorFragment
import com.norvator.mint.initial.InitialSelectionActivity
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.compatibility.LocationCompatibilityPrediction
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import timber.log.Timber

/**
 * Extends MintBaseActivity and keeps the view model, binding, location, Places and eSIM service
 * handles as fields. They are set up once in onCreate and used by the lookup methods afterwards.
 */
class OrderSimActivity : MintBaseActivity() {

    /**
     * Queue callback listener that holds the activity it updates. reQueue decides whether a passed
     * queue also marks the view model as re-queued.
     */
    private class QueueUserEngineListener(private val activity: OrderSimActivity, private val reQueue: Boolean) :
        QueueListener() {
        override fun onSessionRestart(queueITEngine: QueueITEngine) {
            Timber.w("** onSessionRestart")
            try {
                // Restarts the queue session with the same activity. A QueueITException here is
                // only logged, so no state changes.
                queueITEngine.run(activity)
            } catch (e: QueueITException) {
                Timber.w("** onQueueITException")
            }
        }

        override fun onQueueViewWillOpen() {
            Timber.w("** onQueueViewWillOpen")
        }

        override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
            Timber.w("** onQueuePassed ${queuePassedInfo.queueItToken}")

            // postValue lets the callback publish whatever thread the SDK calls it on. isQueued,
            // the token and, for a re-queue, isReQueued are all posted.
            activity.viewModel.isQueued.postValue(true)
            activity.viewModel.queueToken.postValue(queuePassedInfo.queueItToken)
            if (reQueue) activity.viewModel.isReQueued.postValue(true)
        }

        override fun onQueueItUnavailable() {
            Timber.w("** onQueueItUnavailable")
        }

        override fun onError(error: com.queue_it.androidsdk.Error?, errorMessage: String?) {
            Timber.w("** onError ${error?.name} $errorMessage")
        }

        override fun onWebViewClosed() {
            Timber.w("** onWebViewClosed")
        }

        override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) {
            Timber.w("** onQueueDisabled ${queueDisabledInfo.queueItToken}")
        }
    }

    private lateinit var viewModel: OrderSimViewModel
    private lateinit var binding: ActivitySimBinding
    var fusedLocationClient: FusedLocationProviderClient? = null
    var mLocationRequest: LocationRequest? = null
    var mLocationCallback: LocationCallback? = null
    /**
     * Request codes that tell location results from IMEI permission results in
     * onRequestPermissionsResult.
     */
    private val locationRequestCode = 42
    private val imeiRequestCode = 11
    private lateinit var geocoder: Geocoder
    private lateinit var placesClient: PlacesClient
    private lateinit var placesClientToken: AutocompleteSessionToken
    /**
     * Set in onCreate only on API 29 and above; it stays null on older devices.
     */
    var euiccManager: EuiccManager? = null
    /**
     * Supplies no navigation view for MintBaseActivity's getNavigation hook.
     */
    override fun getNavigation(): View? {
        return null
    }

    /**
     * Initialize the view and set up class variables.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // extras can be null, making both values null. With extras present but no "target" key,
        // getBoolean returns false, so isTargetFlow is set to false rather than left alone.
        val shop = this.intent?.extras?.getString("shop")
        val isTarget = this.intent?.extras?.getBoolean("target")

        // As in the other flow activities: the data layer works with the application context.
        DataLayerManager.instance.setContext(applicationContext)
        SimsDataLayerManager.instance.setContext(applicationContext)
        // The three load calls start right after the view model is obtained, before any
        // intent-derived values are written into it.
        viewModel = ViewModelProvider(this).get(OrderSimViewModel::class.java)
        viewModel.startOrderSimProcess()
        viewModel.loadDeviceModels()
        viewModel.checkOutage()
        if (isTarget != null) viewModel.isTargetFlow.value = isTarget
        // targetShop is exposed as LiveData and is cast to MutableLiveData so it can be set here.
        // Empty or missing shop strings leave it unset.
        if(!shop.isNullOrEmpty()) (viewModel.targetShop as MutableLiveData).value = shop

        try{
            // The promo is on only when the "promo" extra is true and the current promo details
            // report isActiveUI true. Any exception falls back to false.
            if(this.intent?.extras?.getBoolean("promo") == true)  viewModel.is30DayPromo.value = LaunchDarklyManager.instance.sbPromoDetails.value?.isActiveUI == true
            else viewModel.is30DayPromo.value = false
        }catch (e: Exception) {
            viewModel.is30DayPromo.value = false
        }

        try{
            // The campus QR-code link (the manifest's mint://campus) carries no extras, only its data.
            viewModel.isEsimCampusFlow.value = this.intent?.extras?.getBoolean("campus-esim") == true || this.intent?.data != null
            // dealerId and detectedZip come straight from extras, so either may be null. The zip
            // seeded here can be overwritten later by reverseGeocode.
            viewModel.dealerId.value = this.intent?.extras?.getString("dealerId")
            viewModel.detectedZip.value = this.intent?.extras?.getString("zip")
            viewModel.loadStoredCampusEsimStates()
        }catch (e: Exception) {
            viewModel.isEsimCampusFlow.value = false
        }

        try{
            // Copies every extra except target, shop, deviceId and email as strings.
            // Bundle.getString with a default returns that default for non-String values, so a
            // Boolean extra such as "promo" is stored as an empty string.
            val targetExtras = HashMap<String, String>()
            if(this.intent?.extras?.isEmpty == false) {
                this.intent?.extras?.keySet()?.forEach { key ->
                    if (key != "target" && key != "shop" && key != "deviceId" && key != "email") {
                        if (this.intent?.extras?.getString(key, "") != null)
                            targetExtras[key] = this.intent?.extras?.getString(key, "")!!
                    }
                }
            }
            // Written even when extras are empty, so targetExtras always holds a map after
            // onCreate unless an exception skips this line.
            viewModel.targetExtras.value = targetExtras
        }catch (e: Exception) { }

        TrackingManager.instance.resetBrazeUser()

        // Becomes true only on API 29+, with eSIM enabled and isEsimTrialDisabled exactly false; a
        // null flag keeps it false. It is captured by the observer below, so its value is fixed
        // once onCreate ends.
        var showESim = false
        /* ------------------------------------------------------------------------------------- *\
            Load stored eSIM values and check their status
        \* ------------------------------------------------------------------------------------- */
        if(viewModel.loadStoredEsimValues()) viewModel.checkESimStatus()

        /* ------------------------------------------------------------------------------------- *\
            Detect whether the device supports eSIM
        \* ------------------------------------------------------------------------------------- */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                // Build.VERSION_CODES.P is API 28, so this block runs on API 29 and above. Older
                // devices never write isEsimDevice here.
                euiccManager = getSystemService(Context.EUICC_SERVICE) as EuiccManager
                val isEsimEnabled = euiccManager?.isEnabled == true
                if(!isEsimEnabled){
                    // The direct set makes the value readable right away in this pass. The
                    // following postValue queues the same value again.
                    try { viewModel.isEsimDevice.value = false } catch (e: Exception) { }
                    viewModel.isEsimDevice.postValue(false)
                } else {
                    try { viewModel.isEsimDevice.value = true } catch (e: Exception) { }
                    viewModel.isEsimDevice.postValue(true)
                    if(LaunchDarklyManager.instance.isEsimTrialDisabled.value == false) showESim = true
                }
            } catch (e: RuntimeException) {
                viewModel.isEsimDevice.postValue(false)
            } catch (e: Exception) {
                viewModel.isEsimDevice.postValue(false)
            }
        }

        /* ------------------------------------------------------------------------------------- *\
            Observe
        \* ------------------------------------------------------------------------------------- */
        viewModel.eSimCompatibleDevices.observe(this) { it ->
            if (it != null) {
                /* ----------------------------------------------------------------------------- *\
                    * If eSIM is available, enter eSIM flow
                \* ----------------------------------------------------------------------------- */
                if (viewModel.targetShop.value != null || viewModel.isTargetFlow.value == true) enterTargetFlow()
                else if(viewModel.isEsimCampusFlow.value == true)  enterCampusSIMsFlow()
                else {
                    if (showESim) {
                        // This branch is reached only after the campus check above has failed, so
                        // with showESim true it leads to enterESIMFlow.
                        if(viewModel.isEsimCampusFlow.value == true) enterPhysicalSIMFlow(false)
                        else enterESIMFlow()
                    }else enterPhysicalSIMFlow(false)
                }
            } else enterPhysicalSIMFlow(false)
        }

        /* ------------------------------------------------------------------------------------- *\
            Location
        \* ------------------------------------------------------------------------------------- */
        geocoder = Geocoder(this, Locale.getDefault())
        // The client is created here, but it is only queried when getLocation finds the permission
        // granted.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        /* ------------------------------------------------------------------------------------- *\
            Places
        \* ------------------------------------------------------------------------------------- */
        if (!Places.isInitialized()) {
            // Places is initialised once per process with the mint key from apiKeys when present.
            // Later instances skip this and only create a client.
            val mintKey = LaunchDarklyManager.instance.apiKeys.value?.mint ?: "DEFAULT_API_KEY"
            Places.initialize(applicationContext, mintKey)
        }
        placesClient = Places.createClient(this)
        // One session token is created per activity and reused for every autocomplete query in
        // callPlacesSearch.
        placesClientToken = AutocompleteSessionToken.newInstance()

        UserPropertyTrackingManager.setDisplaySettings(MintHelper.isDarkMode())

        // Back navigation works inside the primary navigation fragment set by showFlowSection.
        // With no back-stack entries left, back returns to InitialSelectionActivity and finishes
        // this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navigationFragment =
                    supportFragmentManager.primaryNavigationFragment
                // With no primary fragment the comparison is null == 0, which is false. The else
                // branch then calls popBackStack on null and does nothing.
                if (navigationFragment?.childFragmentManager?.backStackEntryCount == 0) {
                    val intent = Intent(this@OrderSimActivity, InitialSelectionActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP brings back an existing InitialSelectionActivity
                    // and clears the activities above it, instead of adding a new one.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    startActivity(intent)
                    finish()
                } else {
                    navigationFragment?.childFragmentManager?.popBackStack()
                }
            }

        })

        askForBrazeInAppMessages()
    }

    /**
     * Runs for every view the inflater creates. On API 35 and above it makes the window decor fit
     * the system windows again.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val view = super.onCreateView(name, context, attrs)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                window.setDecorFitsSystemWindows(true)
            }
        }
        return view
    }

    /**
     * Tracks the start-kit flow only when the tutorial is shown. skipTutorial is stored so the
     * section can read it.
     */
    fun enterPhysicalSIMFlow(skipTutorial: Boolean) {
        if(!skipTutorial) TrackingManager.instance.initiateOrderStartKitFlow()
        viewModel.skipTutorial.value = skipTutorial
        // Every enter*Flow method makes one wrapper VISIBLE and the other three INVISIBLE.
        // INVISIBLE keeps their layout space, and the hidden fragments stay attached.
        showFlowSection(R.id.section_order_sim)
        findViewById<FrameLayout>(R.id.section_target_esim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_order_esim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_order_sim_wrapper).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.section_campussims_esim_wrapper).visibility = View.INVISIBLE
    }

    fun enterCampusSIMsFlow() {
        TrackingManager.instance.initiateOrderCampusSimsFlow()
        showFlowSection(R.id.section_campussims_esim)
        findViewById<FrameLayout>(R.id.section_target_esim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_order_esim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_order_sim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_campussims_esim_wrapper).visibility = View.VISIBLE
    }

    fun enterESIMFlow() {
        // Tracking labels this eSIM path "CAMPUS" with method "ESIM", both here and in the campus
        // sign-up event.
        TrackingManager.instance.beginActivateSimFlow(null, "CAMPUS", null, null, null, "ESIM")
        AccountManagementTrackingManager.beginCampusSIMSignUp(EventPropertyValue.methodESIM)
        showFlowSection(R.id.section_order_esim)
        findViewById<FrameLayout>(R.id.section_order_esim_wrapper).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.section_target_esim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_order_sim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_campussims_esim_wrapper).visibility = View.INVISIBLE
    }

    fun enterTargetFlow() {
        // Passes the current isEsimDevice value, which may be null on devices below API 29.
        TrackingManager.instance.initiateOrderTargetFlow(viewModel.isEsimDevice.value)
        showFlowSection(R.id.section_target_esim)
        findViewById<FrameLayout>(R.id.section_order_esim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_order_sim_wrapper).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.section_target_esim_wrapper).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.section_campussims_esim_wrapper).visibility = View.INVISIBLE
    }

    /**
     * Clears the stored eSIM and order-SIM keys before handing off. ActivationActivity receives
     * the activation code and the selected trial plan id; either may be null.
     */
    fun closeEsimActivation() {
        UltraKeychainManager.instance.removeEsimKeys()
        UltraKeychainManager.instance.removeOrderSimKeys()
        val intent = Intent(this, ActivationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("eSIMActCode", viewModel.esimActivationCode.value)
        intent.putExtra("targetPlan", viewModel.selectedTrialPlan.value?.id)
        startActivity(intent)
        finish()
    }
    fun openRecoveryFee() { openURL("https://www.skyline.example/taxes-and-fees-explained") }
    fun openTaxesAndSurcharges() { openURL("https://www.skyline.example/taxes-and-fees-explained") }

    fun openTermsAndConditions() { openURL("https://www.skyline.example/plan-terms-and-conditions/") }
    fun openPlayStore() {
        // The store link comes from a string resource instead of a literal.
        val playStoreUrl = applicationContext.getString(R.string.play_store_url)
        openURL(playStoreUrl)
    }
    /**
     * The search term is the current compatibilityZip; a null zip is written into the link as the
     * text "null".
     */
    fun openCoverageMap() { openURL("https://maps.network-partner.example/pcc.html?map=mvno-noroam-34l&search=${viewModel.compatibilityZip.value}") }
    /**
     * Making the container's fragment primary is what the back handler relies on.
     * commitAllowingStateLoss lets the switch go through even if it fires after state has been
     * saved.
     */
    private fun showFlowSection(id: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setPrimaryNavigationFragment(supportFragmentManager.findFragmentById(id))
        transaction.commitAllowingStateLoss()
    }

    fun checkLocationPermissions() {
        // Only refreshes locationInitiallyRejected; it never prompts.
        updateLocationRejectedState(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Proceeds only when coarse location is already granted. Otherwise requestLocationPermission
     * starts the prompt, and a grant re-enters this method through onRequestPermissionsResult.
     */
    fun getLocation() {
        if(!requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) return
        viewModel.loadingZipStatus.value = LoadingStatus.LOADING
        // A null last known location counts as a failure. A found location goes to reverseGeocode
        // with no state, so a success leaves detectedState null.
        fusedLocationClient?.lastLocation?.addOnSuccessListener(this) { location ->
            if(location == null) applyZipFailure()
            else onLocationReceived(location)
        }
        fusedLocationClient?.lastLocation?.addOnFailureListener { applyZipFailure() }
        fusedLocationClient?.lastLocation?.addOnCanceledListener { applyZipFailure() }
    }

    fun shouldShowAutomaticDeviceOption(): Boolean {
        // On API 29 and above this always returns false, matching getImei's model-matching path
        // there.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return false
        // Otherwise offers the option when READ_PHONE_STATE is granted or the system would show a
        // rationale. Any exception yields false.
        return try{ ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) }catch (e: Exception) { false }
    }

    fun getImei() {
        // On API 29 and above no permission is asked. Build.BRAND and Build.MODEL are matched
        // case-insensitively against brandList, and the IMEI is set to "unsure".
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val brand = Build.BRAND
            val model = Build.MODEL
            // Example: brand "Google" matches a list entry named "google". A model that is absent
            // from that brand leaves compatibilityModel null.
            val foundBrand = viewModel.brandList.value?.find { it.name?.lowercase() == brand.lowercase() }
            val foundModel = foundBrand?.models?.find { it.name?.lowercase() == model.lowercase() }
            viewModel.compatibilityBrand.value = foundBrand?.name
            viewModel.compatibilityModel.value = foundModel
            viewModel.compatibilityImei.value = "unsure"
        } else {
            // Without READ_PHONE_STATE, a rationale dialog comes first. Allow requests the
            // permission with imeiRequestCode, and No sets "unsure".
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ) {
                val permission = arrayOf(Manifest.permission.READ_PHONE_STATE)
                AlertDialog.Builder(this, R.style.AlertDialogWhite)
                    .setTitle("Phone model access")
                    .setMessage("We'll automatically check your phone's IMEI to see if it's compatible with Skyline")
                    .setPositiveButton("Allow") { _, _ -> onImeiRationaleAllowed(permission) }
                    .setNegativeButton("No") { _, _ -> onImeiRationaleDenied() }
                    .create()
                    .show()
            } else {
                try{
                    val tm: TelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Uses imei on API 26 and above and deviceId before that. A null result or any
                    // exception stores "unsure".
                    viewModel.compatibilityImei.value = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { tm.imei } else { tm.deviceId }) ?: "unsure"
                } catch (e : Exception) { viewModel.compatibilityImei.value = "unsure" }
            }
        }
    }
    fun onImeiRationaleAllowed(permission: Array<String>) { ActivityCompat.requestPermissions(this, permission, imeiRequestCode) }
    private fun onImeiRationaleDenied() { viewModel.compatibilityImei.value = "unsure" }

    fun shouldShowAutomaticLocationOption(): Boolean {
        // Same rule as the device option but for coarse location, and without the API-level
        // cutoff.
        return try{ ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) }catch (e: Exception) { false }
    }

    private fun onLocationReceived(it: Location) {
        Timber.e("$it")
        reverseGeocode(it.latitude, it.longitude)
    }

    fun callPlacesSearch(query: String) {
        val token = placesClientToken
        val builder = FindAutocompletePredictionsRequest.builder()
            .setCountry("US")
            .setTypeFilter(TypeFilter.ADDRESS)

        val request = builder.setSessionToken(token).setQuery(query).build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { onAutocompleteResponse(it) }
            .addOnFailureListener { exception: Exception ->
                onPlaceSearchFailed(exception)
            }
    }

    /**
     * Maps each prediction to a LocationCompatibilityPrediction of place id, primary text and
     * secondary text. A null style gives plain text.
     */
    fun onAutocompleteResponse(response: FindAutocompletePredictionsResponse) {
        val arr = ArrayList<LocationCompatibilityPrediction>()
        for (prediction in response.autocompletePredictions) {
            val id = prediction.placeId
            val primary = prediction.getPrimaryText(null).toString()
            val secondary = prediction.getSecondaryText(null).toString()
            arr.add(LocationCompatibilityPrediction(id, primary, secondary))
        }
        // postValue publishes the whole list at once; an empty response posts an empty list.
        viewModel.compatibilityPredictionArray.postValue(arr)
    }

    fun onPlaceSearchFailed(it: Exception) {
        // Shows the exception's message, which may print as "null".
        Toast.makeText(this, "Place not found: " + it.message, Toast.LENGTH_SHORT).show()
    }

    fun getGeocodeFromLocationId(locationId: String) {
        // Fields to return for the place.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)

        // Only these four fields are requested, so fetched places carry just id, name, coordinates
        // and address components.
        val request = FetchPlaceRequest.newInstance(locationId, placeFields)

        placesClient.fetchPlace(request)
            .addOnSuccessListener(this::onPlaceFetched)
            .addOnFailureListener { it ->
                onPlaceFetchFailed(it)
            }
    }

    fun onPlaceFetched(response: FetchPlaceResponse) {
        val place = response.place
        var state: String? = null
        if (place.addressComponents != null) {
            // The first component of type administrative_area_level_1 supplies the state's short
            // name. If none is found, state stays null.
            val foundState = place.addressComponents!!.asList().firstOrNull { it.types.contains("administrative_area_level_1") }
            if(foundState != null) state = foundState.shortName
        }
        // Without coordinates nothing further happens, and loadingZipStatus is left as it was.
        if (place.latLng != null && place.latLng?.latitude != null) onLatLngResolved(place.latLng!!, state)
    }

    fun onLatLngResolved(latLng: LatLng, state: String?) {
        Timber.e("$latLng")
        /* Reverse geocode the location */
        reverseGeocode(latLng.latitude, latLng.longitude, state)
    }

    private fun onPlaceFetchFailed(it: Exception) {
        Timber.e(it)
        applyZipFailure()
    }

    /**
     * Only sets the view model flags directly; it does not start a queue engine.
     */
    fun queueUser(isReQueue : Boolean = false){
        viewModel.isQueued.value = true
        if(isReQueue) viewModel.isReQueued.value = true
    }


    /**
     * Convert latitude and longitude provided by Google location client to details of address with state.
     */
    private fun reverseGeocode(lat: Double, lng: Double, state: String? = null) {
        // Every exception branch sets ERROR and leaves addresses null. The null check below then
        // also runs applyZipFailure, which sets ERROR again and fills zipError.
        var addresses: List<Address>? = null
        try {
            // Asks for at most one result, so only addresses[0] is used.
            addresses = geocoder.getFromLocation(lat, lng, 1)
        } catch (e: IOException) {
            Timber.e("service not available")
            viewModel.loadingZipStatus.value = LoadingStatus.ERROR
        } catch (e: IllegalArgumentException) { // Catch invalid latitude or longitude values.
            Timber.e(
                "invalid lat long used. Latitude = $lat , Longitude =  $lng"
            )
            viewModel.loadingZipStatus.value = LoadingStatus.ERROR
        } catch (e: NetworkOnMainThreadException) {
            Timber.e("service not available")
            viewModel.loadingZipStatus.value = LoadingStatus.ERROR
        } catch (e: Exception) {
            Timber.e("service not available")
            viewModel.loadingZipStatus.value = LoadingStatus.ERROR
        }

        // Handle case where no address was found.
        if (addresses.isNullOrEmpty()) {
            applyZipFailure()
        } else {
            val address = addresses[0]
            Timber.d("CompleteReadableAddress: $address")
            Timber.d("Admin area ${address.adminArea}")
            // A country code that is neither "US" nor "RS" counts as outside the USA. A null
            // country code is not rejected here.
            if(address.countryCode != null && address.countryCode != "US" && address.countryCode != "RS") applyZipFailure(true)
            else {
                // A missing postal code is treated as a failed lookup. City, zip and state are
                // written only when one is present.
                if(address.postalCode != null){
                    viewModel.detectedZip.value = MintHelper.clearAllButNumbers(address.postalCode)
                    viewModel.detectedCity.value = address.locality
                    viewModel.detectedState.value = state
                    // Builds the street from featureName and thoroughfare. Example: "12" and "Main
                    // St" give "12 Main St"; if both are "Main St", it is written once.
                    val sb = StringBuffer()
                    if(address.featureName != null) {
                        sb.append(address.featureName)
                        sb.append(" ")
                    }
                    if(address.thoroughfare != null && address.thoroughfare !=  address.featureName) {
                        sb.append(address.thoroughfare)
                        sb.append(" ")
                    }
                    // Keeps an existing street that contains a number unless the new one also has
                    // a number. Example: stored "12 Main St" and new "Main St" keeps "12 Main St",
                    // while stored "Main St" becomes "12 Main St".
                    if(viewModel.detectedStreet.value == null || !"-?\\d+(\\.\\d+)?".toRegex().containsMatchIn(viewModel.detectedStreet.value!!) || "-?\\d+(\\.\\d+)?".toRegex().containsMatchIn(sb)) viewModel.detectedStreet.value = sb.trim().toString()
                    viewModel.loadingZipStatus.value = LoadingStatus.SUCCESS
                } else applyZipFailure()
            }
        }
    }

    /**
     * Clears city, street and state to empty strings, which is not the same as null. detectedZip
     * is left untouched. zipError is "non_usa_zip" only for a rejected country and "invalid_zip"
     * otherwise.
     */
    private fun applyZipFailure(isOutOfUSA: Boolean = false) {
        viewModel.detectedCity.value = ""
        viewModel.detectedStreet.value = ""
        viewModel.detectedState.value = ""
        viewModel.loadingZipStatus.value = LoadingStatus.ERROR
        if(isOutOfUSA) viewModel.zipError.value = "non_usa_zip"
        else viewModel.zipError.value = "invalid_zip"
    }

    /**
     * The answer returns through onRequestPermissionsResult with locationRequestCode.
     */
    fun onLocationRationaleAllowed(perm: Array<out String>, dialog: DialogInterface, which: Int) {
        ActivityCompat.requestPermissions(
            this@OrderSimActivity,
            perm,
            locationRequestCode
        )
    }

    fun onLocationRationaleDenied(dialog: DialogInterface, which: Int) {
        // Posts the rejection without asking the system again.
        viewModel.locationRejected.postValue(true)
    }

    /**
     * Posts true only when some permission is missing and a rationale should be shown for any of
     * them. It posts false when all are granted or when none needs a rationale.
     */
    private fun updateLocationRejectedState(vararg perm: String) {
        for (p in perm) {
            if( ContextCompat.checkSelfPermission(
                    this@OrderSimActivity,
                    p
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                for (p2 in perm) {
                    if(ActivityCompat.shouldShowRequestPermissionRationale(this@OrderSimActivity, p2)) {
                        viewModel.locationInitiallyRejected.postValue(true)
                        return
                    }
                }
                viewModel.locationInitiallyRejected.postValue(false)
                return
            }
        }

        viewModel.locationInitiallyRejected.postValue(false)
    }

    /**
     * Returns true only when every permission is already granted. Otherwise it starts a rationale
     * dialog or a system request and returns false, leaving the caller to wait for the result
     * callback.
     */
    private fun requestLocationPermission(vararg perm: String): Boolean {
        for (p in perm) {
            if( ContextCompat.checkSelfPermission(
                    this@OrderSimActivity,
                    p
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if(perm.isEmpty()) {
                    ActivityCompat.requestPermissions(
                        this@OrderSimActivity,
                        perm,
                        locationRequestCode
                    )
                } else {
                    for (p2 in perm) {
                        if(ActivityCompat.shouldShowRequestPermissionRationale(
                                this@OrderSimActivity,
                                p2
                            )) {
                            // Marks the earlier refusal before the custom dialog is shown.
                            viewModel.locationInitiallyRejected.postValue(true)
                            AlertDialog.Builder(this, R.style.AlertDialogWhite)
                                .setTitle("Location access")
                                .setMessage("We will use your location to check your coverage automatically, and see if Skyline is right for you")
                                .setPositiveButton("Allow") { it, which -> onLocationRationaleAllowed(perm, it, which) }
                                .setNegativeButton("No") { it, which -> onLocationRationaleDenied(it, which)}
                                .create()
                                .show()
                            return false
                        }
                    }
                    // No rationale is due, so the system prompt is requested directly.
                    ActivityCompat.requestPermissions(
                        this@OrderSimActivity,
                        perm,
                        locationRequestCode
                    )
                }
                return false
            }
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; location calls here pass a single permission.
        if (requestCode == locationRequestCode) { // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  // permission was granted
                // A grant retries getLocation, which now passes the permission check and starts
                // the zip lookup.
                getLocation()
            } else { // permission denied
                viewModel.locationRejected.postValue(true)
            }
        } else if (requestCode == imeiRequestCode) { // If request is cancelled, the result arrays are empty.
            // A grant re-runs getImei, which now reaches the TelephonyManager read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) getImei()
            else viewModel.compatibilityImei.value = "unsure"
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the observers first stops each resume from adding another one. Stacked
        // observers would show several blocked-network dialogs for a single change.
        viewModel.isNetworkBlocked.removeObservers(this)
        viewModel.isNetworkBlocked.observe(this) {
            // The blocked-network dialog is skipped while maintenance is flagged true.
            if (it == true && LaunchDarklyManager.instance.isMaintenance.value != true) {
                val newFragment = BlockedNetworkErrorFragment()
                newFragment.show(supportFragmentManager, "TAG")
            }
        }
    }
}
