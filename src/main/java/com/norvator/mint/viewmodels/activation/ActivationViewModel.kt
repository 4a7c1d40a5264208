/*
 * Holds each step of a SIM activation as LiveData for the screens to observe, and drives the steps
 * through SimsDataLayerManager calls whose callbacks update that state. The usual path runs as
 * follows. checkActivationCode sets the flow flags from the SIM's product and delivery type.
 * processZipCode checks the ZIP. processActivation or startPortIn gives the line a number and
 * sends the personal details. setPassword stores the token and signs the user in, then
 * completeDataSet finishes. Key steps also write the keychain and advance activationStatus, so
 * startActivationProcess can rebuild the state after a restart. A port-in is followed by a Timer
 * that polls every PORT_POLL_MS until applyPortStatus sees a final status.
 * clearActivationsAfterSuccess wipes everything.
 */
package com.norvator.mint.viewmodels.activation

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.Carrier
import com.norvator.mint.model.CarrierInfo
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.TrialAttributesNewResult
import com.norvator.mint.model.activation.CheckActCodeResult
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.DeviceModel
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The state of one activation, shared by the screens of ActivationActivity (and by the order-SIM screens that
 * reuse them): the activation code and the kind of SIM it names, the ZIP, the personal details and password, the
 * port-in of an existing number, the kids plan, the device compatibility check and the trial (light) dashboard.
 * Progress is kept in the keychain so an activation can go on after the app restarts (startActivationProcess).
 * Some flags are read both as LiveData (isOrangeFlow.value) and through an accessor (isOrangeFlow().value).
 */
class ActivationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Getters, not stored fields: each use fetches the current singleton.
     */
    private val sims: SimsDataLayerManager get() = SimsDataLayerManager.getInstance()
    private val keychain: UltraKeychainManager get() = UltraKeychainManager.getInstance()

    // ── flow ──────────────────────────────────────────────────────────────────────
    val activationStatus = MutableLiveData(ActivationStatus.NOT_STARTED)
    /** The product type of the SIM (TRIAL, REFER, ECOMM, CAMPUS, PHYSICAL, ...). */
    val type = MutableLiveData<String?>()
    /**
     * Kotlin would give this getter the JVM name isOrangeFlow(), which clashes with the accessor
     * function of that name below. The same applies to the other renamed getters.
     */
    @get:JvmName("getIsOrangeFlow")
    val isOrangeFlow = MutableLiveData(false)
    @get:JvmName("getIsCampusFlow")
    val isCampusFlow = MutableLiveData(false)
    @get:JvmName("getIsPortInFlow")
    val isPortInFlow = MutableLiveData(false)
    @get:JvmName("getIsESIM")
    val isESIM = MutableLiveData(false)
    /** An orange port-in onto this one SIM: the ported number replaces the one the SIM got. */
    @get:JvmName("getIsOrangeSingleSIM")
    val isOrangeSingleSIM = MutableLiveData<Boolean?>()
    val isBBYFlow = MutableLiveData(false)
    val isEsimDevice = MutableLiveData<Boolean>()
    val isMintSimInstalled = MutableLiveData<Boolean?>()
    val isNetworkBlocked = MutableLiveData(false)
    val isOnlyPortAllowed = MutableLiveData(false)
    val isTabletPlan = MutableLiveData(false)
    val isPortUpdate = MutableLiveData(false)
    val isPortInProhibitedForNumber = MutableLiveData(false)
    val continuedActivation = MutableLiveData(false)
    val hasTrialExpired = MutableLiveData<Boolean?>()
    /**
     * Private and exposed through isConversionAllowed(). showTrialAccount sets it from the
     * account's canRecharge.
     */
    private val conversionAllowed = MutableLiveData<Boolean?>()
    /** The server said the activation was refused by its fraud protection. */
    val isActivationRejected = MutableLiveData(false)
    /**
     * The message the screens show. It is mostly copied from sims.error after a failed call.
     */
    val error = MutableLiveData<String?>()
    /**
     * Passed with the code check and with both activation calls. It stays null until set from
     * outside, and resetLexisNexisSessionId clears it.
     */
    val lnSessionId = MutableLiveData<String?>()

    // ── activation code ───────────────────────────────────────────────────────────
    val activationCode = MutableLiveData<String?>()
    /**
     * SUCCESS is set only once the kid check after a good code has answered.
     */
    val loadingInitStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    /**
     * The account id returned by the code check. getTrialAccount falls back to the keychain when
     * this is null.
     */
    val trialUserId = MutableLiveData<String?>()
    /**
     * The line's number. It stays null until the code check, an activation or a finished port
     * supplies one.
     */
    val msisdn = MutableLiveData<String?>()
    val iccid = MutableLiveData<String?>()
    val simAuthId = MutableLiveData<String?>()
    val plan = MutableLiveData<PlanResult?>()
    /**
     * Text in the form "<displayName> <months>-month plan", built by loadPlan.
     */
    val planDescription = MutableLiveData<String?>()
    val planJumpDescription = MutableLiveData<String?>()

    // ── location ──────────────────────────────────────────────────────────────────
    val activationZip = MutableLiveData<String?>()
    /**
     * Set from the ZIP on the kids or campus billing card.
     */
    val billingZip = MutableLiveData<String?>()
    /**
     * checkCompatibility uses this when no activation ZIP is set yet.
     */
    val detectedZip = MutableLiveData<String?>()
    val detectedCity = MutableLiveData<String?>()
    val isZipAutoDetection = MutableLiveData(false)
    val loadingZipStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    /** Why the last ZIP was refused: "invalid_zip" (no such ZIP) or "non_covered" (outside coverage). */
    val zipError = MutableLiveData<String?>()

    // ── personal details ──────────────────────────────────────────────────────────
    val firstName = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    /**
     * First and last name joined by storePersonalDetails.
     */
    val fullName = MutableLiveData<String?>()
    val firstNameValidated = MutableLiveData(false)
    val lastNameValidated = MutableLiveData(false)
    val emailValidated = MutableLiveData(false)
    val isTermsAccepted = MutableLiveData(false)
    val processingPersonalStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val updatingPersonalDetails = MutableLiveData(false)

    // ── password ──────────────────────────────────────────────────────────────────
    val fullPassword = MutableLiveData<String?>()
    val repeatPassword = MutableLiveData<String?>()
    val passwordValidated = MutableLiveData(false)
    val passwordLongEnough = MutableLiveData(false)
    val passwordContainsNumeric = MutableLiveData(false)
    val passwordContainsLowercase = MutableLiveData(false)
    val passwordContainsUppercase = MutableLiveData(false)
    val passwordContainsSpecial = MutableLiveData(false)
    /**
     * True when the password has a character that is neither a letter, a digit nor in
     * PASSWORD_SPECIALS. Any such character fails validatePassword.
     */
    val passwordContainsOutsideSpecial = MutableLiveData(false)
    val activationShowPassword = MutableLiveData(false)
    val processingPasswordStatus = MutableLiveData(LoadingStatus.NOT_STARTED)

    // ── activation, set data ──────────────────────────────────────────────────────
    val processingActivationStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    /**
     * Set only by completeDataSet.
     */
    val dataSet = MutableLiveData(false)
    /**
     * Filled from the trial account, and set to true after a successful postAutoRecharge.
     */
    val autoRecharge = MutableLiveData<Boolean?>()

    // ── trial (light) dashboard and its upgrade ───────────────────────────────────
    val loadingAccountStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val lightDashboardTitle = MutableLiveData<String?>()
    val lightDashboardMsisdn = MutableLiveData<String?>()
    val lightDashboardDay = MutableLiveData<String?>()
    val lightDashboardData = MutableLiveData<String?>()
    val lightDashboardMinutes = MutableLiveData<String?>()
    val lightDashboardMessages = MutableLiveData<String?>()
    val lightDashboardDataTotal = MutableLiveData<Double?>()
    val lightDashboardDataUsed = MutableLiveData<Double?>()
    val lightDashboardMinutesUnlimited = MutableLiveData<Boolean?>()
    val lightDashboardMessagesUnlimited = MutableLiveData<Boolean?>()
    val lightDashboardPrice = MutableLiveData<String?>()
    val lightDashboardPriceText = MutableLiveData<String?>()
    val lightDashboardOldPrice = MutableLiveData<String?>()
    val selectedTrialKit = MutableLiveData<TrialAttributesNewResult?>()
    val trialPlans = MutableLiveData<Array<PlanResult>?>()
    val selectedTrialPlan = MutableLiveData<PlanResult?>()
    val selectedTrialData = MutableLiveData<Double?>()
    /**
     * Tracks purchasePlan's conversion request.
     */
    val processPurchaseStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    /**
     * Cleared before each loadCheckoutPlan request and set from its answer.
     */
    val checkoutPlan = MutableLiveData<CheckoutResult?>()
    val walletData = MutableLiveData<String?>()
    val creditCardData = MutableLiveData<String?>()
    val creditCardLast4 = MutableLiveData<String?>()
    val creditCardExpires = MutableLiveData<String?>()
    val areTaxesExpanded = MutableLiveData(false)
    var updatingSelectedPlan = false

    // ── port-in ───────────────────────────────────────────────────────────────────
    val portInMsisdn = MutableLiveData<String?>()
    val portAccountNumber = MutableLiveData<String?>()
    val portAccountZip = MutableLiveData<String?>()
    val portAccountPin = MutableLiveData<String?>()
    /**
     * Set by the selectedCarrierDetails setter, or restored from the keychain.
     */
    val selectedCarrierID = MutableLiveData<Int?>()
    val selectedCarrier = MutableLiveData<CarrierInfo?>()
    /** The carriers a user picks from: those without a parent carrier. */
    val carrierDetails = MutableLiveData<Array<Carrier>?>()
    /** Every carrier, sub-carriers included. */
    val unfilteredCarrierDetails = MutableLiveData<Array<Carrier>?>()
    /**
     * Covers only the request that starts the port. processingPortInStatus follows the port until
     * it reaches a final status.
     */
    val startingPortInStatus = MutableLiveData(PortInStatus.NOT_STARTED)
    val processingPortInStatus = MutableLiveData(PortInStatus.NOT_STARTED)
    /**
     * Why the port failed or needs resolution, from the server or onPortInFailed.
     */
    val processingPortInErrorReason = MutableLiveData<String?>()
    val portActivationCode = MutableLiveData<String?>()
    val portIccid = MutableLiveData<String?>()
    val portSimAuthId = MutableLiveData<String?>()
    /** Set when the other carrier canceled the port; null while it is neither canceled nor done. */
    val portCanceled = MutableLiveData<Boolean?>()
    /**
     * Set once postPortIn has answered, whatever the result, and reset by
     * clearActivationsAfterSuccess.
     */
    var postPortInThisSession = false
    var doubleCheckPortInDetails = false
    /**
     * Non-null only while polling. applyPortStatus starts polling only when this is null, and
     * pollPortStatus ignores ticks once it is null.
     */
    var checkPortInTimer: Timer? = null
    /**
     * While true, applyPortStatus does not start polling for a status that is still pending.
     */
    var portPollingPaused = false
    /**
     * Records the isRecovering flag of the last checkPortIn.
     */
    var isPausedPortRecovering = false

    // ── kids plan ─────────────────────────────────────────────────────────────────
    val isKidFlow = MutableLiveData(false)
    val isKidAlreadyStarted = MutableLiveData<Boolean?>()
    val isUserKidLikely = MutableLiveData<Boolean?>()
    val doesParentConsent = MutableLiveData(false)
    val kidsPlanConsentLoadingStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    /**
     * Set by storeKidsPaymentDetails from the parent's card.
     */
    val kidsBillingInfo = MutableLiveData<BillingInfo?>()

    // ── campus ────────────────────────────────────────────────────────────────────
    val campusIsInUS = MutableLiveData<Boolean?>()
    /**
     * postCampusBilling sends this value and fails at once while it is null.
     */
    val campusBilling = MutableLiveData<BillingInfo?>()

    // ── device compatibility ──────────────────────────────────────────────────────
    val brandList = MutableLiveData<Array<BrandModel>?>()
    val brandNamesList = MutableLiveData<Array<String>?>()
    val deviceList = MutableLiveData<Array<DeviceModel>?>()
    val compatibilityBrand = MutableLiveData<String?>()
    val compatibilityModel = MutableLiveData<DeviceModel?>()
    /** The IMEI typed or read, or "unsure" when it can't be had. */
    val compatibilityImei = MutableLiveData<String?>()
    /**
     * The result of the last checkCompatibility request, or null when it failed.
     */
    val compatibility = MutableLiveData<CompatibilityResult?>()
    val compatibilityLoadingStatus = MutableLiveData(LoadingStatus.NOT_STARTED)

    // ── accessors that callers use beside the LiveData of the same name ───────────
    fun isOrangeFlow(): MutableLiveData<Boolean> = isOrangeFlow
    fun isCampusFlow(): MutableLiveData<Boolean> = isCampusFlow
    fun isPortInFlow(): MutableLiveData<Boolean> = isPortInFlow
    fun isESIM(): MutableLiveData<Boolean> = isESIM
    fun isOrangeSingleSIM(): MutableLiveData<Boolean?> = isOrangeSingleSIM
    /** Whether the trial may be upgraded (converted) to a paid plan. */
    fun isConversionAllowed(): MutableLiveData<Boolean?> = conversionAllowed

    // ── start ─────────────────────────────────────────────────────────────────────

    /** A 403 on the outage check means the network the phone is on is blocked. */
    fun checkOutage() {
        // The first two callback values are ignored. Any status other than 403 clears the blocked
        // flag.
        sims.checkOutage { _, _, status ->
            isNetworkBlocked.value = status == 403
        }
    }

    fun loadCarrierDetails() {
        // Both lists stay null when the carrier call gives nothing.
        sims.getPortInCarriers { carriers ->
            unfilteredCarrierDetails.value = carriers
            carrierDetails.value = carriers?.filter { it.parentPortInCarrierId == null }?.toTypedArray()
        }
    }

    fun loadDeviceModels() {
        // Brands without a name are dropped, so a position in brandNamesList need not match the
        // same position in brandList.
        sims.getDeviceList { brands ->
            brandList.value = brands
            brandNamesList.value = brands?.mapNotNull { it.name }?.toTypedArray()
        }
    }

    /** Picks up an activation left off earlier, from the keychain. */
    fun startActivationProcess() {
        // With no stored code, nothing is restored and every value keeps its default.
        val code = keychain.activationCode ?: return
        activationCode.value = code
        trialUserId.value = keychain.activationUserId
        type.value = keychain.activationAccountType
        // Restores the same orange and campus flags that the first code check derived.
        applyType(keychain.activationAccountType)
        activationZip.value = keychain.activationZip
        firstName.value = keychain.activationFirstName
        lastName.value = keychain.activationLastName
        email.value = keychain.activationEmail
        msisdn.value = keychain.activationMsisdn
        planDescription.value = keychain.activationPlanDescription
        planJumpDescription.value = keychain.activationPlanJumpDescription
        portInMsisdn.value = keychain.activationPortMsisdn
        portAccountNumber.value = keychain.activationPortAccount
        portAccountPin.value = keychain.activationPortPin
        portAccountZip.value = keychain.activationPortZip
        // Only a stored carrier overwrites selectedCarrierID.
        keychain.activationPortCarrier?.let { selectedCarrierID.value = it }
        // The port-in flow is inferred from a stored port number alone.
        isPortInFlow.value = keychain.activationPortMsisdn != null
        // The order decides. No stored number gives NOT_STARTED whatever the other flags say. The
        // password flag is checked before the data flag. For example, a stored number with
        // password false and data true gives DATA_SET.
        activationStatus.value = when {
            keychain.activationMsisdn == null -> ActivationStatus.NOT_STARTED
            keychain.activationSetPassword == true -> ActivationStatus.PASSWORD_SET
            keychain.activationSetData == true -> ActivationStatus.DATA_SET
            else -> ActivationStatus.NUMBER_ASSIGNED
        }
    }

    // ── activation code ───────────────────────────────────────────────────────────

    /** Checks activationCode with the server; on success the SIM's kind decides the flow. */
    fun checkActivationCode() {
        // Whitespace is removed, so "AB12 CD34" is sent as "AB12CD34".
        val code = activationCode.value?.filter { !it.isWhitespace() }
        // An empty code fails locally, without any server call.
        if (code.isNullOrEmpty()) {
            error.value = "Enter your activation code"
            loadingInitStatus.value = LoadingStatus.ERROR
            return
        }
        loadingInitStatus.value = LoadingStatus.LOADING
        sims.checkActivationCode(code, lnSessionId.value) { result ->
            if (result == null) {
                // A null result carries no message, so the data layer's last error is shown
                // instead.
                error.value = sims.error.value
                loadingInitStatus.value = LoadingStatus.ERROR
            } else {
                onActivationCodeChecked(code, result)
            }
        }
    }

    /** An eSIM bought through the order-SIM flow with a target plan. */
    fun checkECOMMActivation(code: String) = checkHandedOverCode(code, esim = true)

    /** An eSIM ordered through the order-SIM flow. */
    fun checkESIMActivation(code: String) = checkHandedOverCode(code, esim = true)

    /** A SIM bought online (EcommActivity hands it over). */
    fun checkAppEcommActivation(code: String) = checkHandedOverCode(code, esim = null)

    /**
     * Both eSIM entry points pass true, so they behave the same.
     */
    private fun checkHandedOverCode(code: String, esim: Boolean?) {
        activationCode.value = code
        checkActivationCode()
        // Whichever runs last decides isESIM: this assignment or the one in
        // onActivationCodeChecked, which is set from the delivery type. Passing esim null leaves
        // the value the check sets.
        if (esim != null) isESIM.value = esim
    }

    private fun onActivationCodeChecked(code: String, result: CheckActCodeResult) {
        // The keychain is written first, so startActivationProcess can resume from this code
        // later.
        keychain.setActivationCode(code)
        keychain.setActivationUserId(result.id)
        result.productType?.let { keychain.setActivationAccountType(it) }
        result.distributor?.let { keychain.setActivationDistributorId(it) }
        result.masterAgent?.let { keychain.setActivationMasterAgent(it) }
        // Only the exact delivery type "ESIM" counts as an eSIM.
        keychain.setIsESIM(result.deliveryType == "ESIM")
        // Points the data layer at the account the code belongs to.
        sims.userId = result.id
        trialUserId.value = result.id
        type.value = result.productType
        applyType(result.productType)
        isESIM.value = result.deliveryType == "ESIM"
        // A subType of "TABLET" marks a tablet plan, and a planType of "PORT_IN" means only a
        // port-in is allowed.
        isTabletPlan.value = result.subType == "TABLET"
        isOnlyPortAllowed.value = result.planType == "PORT_IN"
        msisdn.value = result.msisdn
        // A number counts as assigned only on an ACTIVE SIM. For example, status "INACTIVE" gives
        // NOT_STARTED even though msisdn was shown above.
        if (result.status == "ACTIVE" && result.msisdn != null) {
            keychain.setActivationMsisdn(result.msisdn)
            activationStatus.value = ActivationStatus.NUMBER_ASSIGNED
            // A port onto the live line, asked before this session: the SIM's status is the port's until it is done.
            sims.simPortStatus(isRecovering = true) { sim ->
                if (sim != null && sim.status != result.status) applyPortStatus(sim.status, sim.reason, sim.msisdn)
            }
        } else {
            activationStatus.value = ActivationStatus.NOT_STARTED
        }
        // Skipped inside loadPlan when the SIM names no initial product.
        loadPlan(result.initialProductId)
        // Kids: the server knows whether the SIM's account is likely a kid's and whether a parent consented.
        sims.checkAccountIsKid(result.id) { kid ->
            isUserKidLikely.value = kid?.kid?.isKid == true
            // A failed kid check (null) leaves both flags false.
            isKidAlreadyStarted.value = kid?.kid?.hasConsented == true
            keychain.setIsKidLikely(kid?.kid?.isKid == true)
            // Marks the code check done even when the kid check failed. The plan and the port
            // status may still be loading.
            loadingInitStatus.value = LoadingStatus.SUCCESS
        }
    }

    private fun applyType(productType: String?) {
        isCampusFlow.value = productType == "CAMPUS"
        // Both flags are set on every call. For example, "ECOMM" gives orange true and campus
        // false, and "CAMPUS" gives campus true and orange false. "TRIAL", "REFER" and null give
        // both false.
        isOrangeFlow.value = productType != null && productType !in listOf("TRIAL", "REFER", "CAMPUS")
    }

    private fun loadPlan(planId: String?) {
        // Without a plan id, the plan and its descriptions keep their earlier values.
        if (planId == null) return
        sims.getPlanForId(planId) { result ->
            plan.value = result
            result?.let {
                // months is used when present, else renewalPeriod. For example, displayName
                // "Unlimited" with months 3 gives "Unlimited 3-month plan".
                val description = "${it.displayName} ${it.months ?: it.renewalPeriod}-month plan"
                planDescription.value = description
                planJumpDescription.value = it.displayName
                // The keychain is written only for a plan that loaded.
                keychain.setActivationPlan(planId)
                keychain.setActivationPlanDescription(description)
                it.displayName?.let { name -> keychain.setActivationPlanJumpDescription(name) }
            }
        }
    }

    fun resetLexisNexisSessionId() {
        // Clears only this view model's copy of the session id.
        lnSessionId.value = null
    }

    // ── ZIP ───────────────────────────────────────────────────────────────────────

    /** Looks the ZIP up (city) and checks that it is in coverage. */
    fun processZipCode(zip: String) {
        // LOADING is set and the last error cleared before any check, so the screen never shows a
        // stale reason.
        loadingZipStatus.value = LoadingStatus.LOADING
        zipError.value = null
        // Exactly five digits. "12345-6789" or " 12345" is refused without a network call.
        if (!zip.matches(Regex("\\d{5}"))) {
            zipError.value = "invalid_zip"
            loadingZipStatus.value = LoadingStatus.ERROR
            return
        }
        // Shown as "City, ST" when the state is known, else the city alone. It is null when the
        // lookup found nothing.
        sims.reverseGeocodeZip(zip) { place ->
            detectedCity.value = place?.placeName?.let { city -> place.stateAbbreviation?.let { "$city, $it" } ?: city }
            // An unknown ZIP ends here, so coverage is never checked for it.
            if (place == null) {
                zipError.value = "invalid_zip"
                loadingZipStatus.value = LoadingStatus.ERROR
                return@reverseGeocodeZip
            }
            // Coverage is checked only for a ZIP that exists. activationZip changes only when it
            // is covered, so a refused ZIP leaves the earlier one in place.
            sims.checkZip(zip) { covered ->
                if (covered) {
                    activationZip.value = zip
                    loadingZipStatus.value = LoadingStatus.SUCCESS
                } else {
                    zipError.value = "non_covered"
                    loadingZipStatus.value = LoadingStatus.ERROR
                }
            }
        }
    }

    /**
     * activationZip is kept. Only the lookup's result, error and status are reset.
     */
    fun clearLocationValues() {
        detectedCity.value = null
        zipError.value = null
        loadingZipStatus.value = LoadingStatus.NOT_STARTED
    }

    fun storeActivationZip() {
        // A null ZIP is not written, so the keychain keeps whatever it held.
        activationZip.value?.let { keychain.setActivationZip(it) }
    }

    /** Keeps the number, carrier account, PIN and ZIP of the port-in. */
    fun storePortInDetails() {
        storeActivationZip()
        keychain.setActivationPortMsisdn(portInMsisdn.value)
        keychain.setActivationPortAccount(portAccountNumber.value)
        keychain.setActivationPortPin(portAccountPin.value)
        // The port account's ZIP falls back to the activation ZIP.
        keychain.setActivationPortZip(portAccountZip.value ?: activationZip.value)
        keychain.setActivationPortCarrier(selectedCarrierID.value)
    }

    fun clearPortInDataFromStorage() {
        // Drops the stored port-in keys and then the matching state in memory, so a restart no
        // longer infers a port-in flow.
        keychain.removePortInKeys()
        isPortInFlow.value = false
        isOrangeSingleSIM.value = null
        portInMsisdn.value = null
        portAccountNumber.value = null
        portAccountPin.value = null
        portAccountZip.value = null
        selectedCarrier.value = null
        selectedCarrierID.value = null
        processingPortInStatus.value = PortInStatus.NOT_STARTED
        processingPortInErrorReason.value = null
    }

    // ── personal details ──────────────────────────────────────────────────────────

    fun validateFirstName(name: String): Boolean {
        // The trimmed name is stored even when it fails validation.
        firstName.value = name.trim()
        return isValidName(name)
    }

    fun validateLastName(name: String): Boolean {
        lastName.value = name.trim()
        return isValidName(name)
    }

    /**
     * At least two characters, each a letter, space, apostrophe, hyphen or dot. "Jo" and "O'Neil"
     * pass, "J" and "R2" fail. isLetter also accepts non-ASCII letters.
     */
    private fun isValidName(name: String) = name.trim().length >= 2 && name.trim().all { it.isLetter() || it in " '-." }

    fun validateEmail(value: String): Boolean {
        email.value = value.trim()
        return Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(value.trim())
    }

    /** The details are kept until the line is activated; they go to the server with it. */
    fun confirmPersonalDetails() {
        // Nothing is sent, so the status goes straight from LOADING to SUCCESS.
        processingPersonalStatus.value = LoadingStatus.LOADING
        storePersonalDetails()
        processingPersonalStatus.value = LoadingStatus.SUCCESS
    }

    /** The line already has its number: the details go to its account now. */
    fun updatePersonalDetails() {
        processingPersonalStatus.value = LoadingStatus.LOADING
        storePersonalDetails()
        // Used when the line already has its number. On success, the password step becomes due,
        // both in memory and in the keychain.
        sims.putPersonalInfo(personal(), isPortIn = false) { ok ->
            if (ok) {
                activationStatus.value = ActivationStatus.PASSWORD_SET
                keychain.setActivationSetPassword(true)
            } else error.value = sims.error.value
            // The error is set before the status, so an observer of the status finds the message
            // ready.
            processingPersonalStatus.value = if (ok) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    private fun storePersonalDetails() {
        firstName.value?.let { keychain.setActivationFirstName(it) }
        lastName.value?.let { keychain.setActivationLastName(it) }
        email.value?.let { keychain.setActivationEmail(it) }
        // A missing part is left out. First name alone gives just that name, and neither gives "".
        fullName.value = listOfNotNull(firstName.value, lastName.value).joinToString(" ")
    }

    /**
     * Only the names, the email and the optional password are filled. Every other position is
     * null.
     */
    private fun personal(password: String? = null) = PersonalResult(
        firstName.value, lastName.value, email.value, password, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null
    )

    // ── activation ────────────────────────────────────────────────────────────────

    /**
     * Activates the SIM at the stored ZIP: the server gives the line its number. Then the personal details go to
     * the new account. A fraud-protection refusal sets isActivationRejected.
     */
    fun processActivation() {
        processingActivationStatus.value = LoadingStatus.LOADING
        // The rejection flag is reset on each attempt, so it reflects only this one.
        isActivationRejected.value = false
        // A null ZIP is passed on as it is.
        val zip = activationZip.value
        val onActivated: (String?) -> Unit = { number ->
            if (number == null) {
                error.value = sims.error.value
                processingActivationStatus.value = LoadingStatus.ERROR
            } else {
                onNumberAssigned(number)
                // The details are sent only after the line has a number. If they fail, the number
                // stays assigned but the status is ERROR.
                sims.putPersonalInfo(personal(), isPortIn = false) { ok ->
                    if (!ok) error.value = sims.error.value
                    processingActivationStatus.value = if (ok) LoadingStatus.SUCCESS else LoadingStatus.ERROR
                }
            }
        }
        if (isOrangeFlow.value == true) {
            // The orange activation reports a rejection as a Boolean. The other kind reports it as
            // an LnErrorStatus, and only REJECT counts.
            sims.activateOrange(zip, lnSessionId.value) { result, rejected ->
                isActivationRejected.value = rejected == true
                onActivated(result?.msisdn)
            }
        } else {
            sims.activatePurple(zip, lnSessionId.value) { result, status ->
                isActivationRejected.value = status == LnErrorStatus.REJECT
                onActivated(result?.msisdn)
            }
        }
    }

    private fun onNumberAssigned(number: String) {
        msisdn.value = number
        keychain.setActivationMsisdn(number)
        // The keychain flag makes a restart resume at PASSWORD_SET, while this session shows
        // NUMBER_ASSIGNED.
        keychain.setActivationSetPassword(true)
        activationStatus.value = ActivationStatus.NUMBER_ASSIGNED
    }

    // ── password ──────────────────────────────────────────────────────────────────

    /** Checks each rule of the password and that the repeat matches; true when all hold. */
    fun validatePassword(password: String, repeat: String?): Boolean {
        fullPassword.value = password
        repeatPassword.value = repeat
        // For example, "Abcdef1!" meets every rule. "Abcdef1~" fails twice: '~' is not in
        // PASSWORD_SPECIALS, so there is no special character, and it is an outside character. A
        // space also counts as an outside character.
        passwordLongEnough.value = password.length >= 8
        passwordContainsNumeric.value = password.any { it.isDigit() }
        passwordContainsLowercase.value = password.any { it.isLowerCase() }
        passwordContainsUppercase.value = password.any { it.isUpperCase() }
        passwordContainsSpecial.value = password.any { it in PASSWORD_SPECIALS }
        passwordContainsOutsideSpecial.value = password.any { !it.isLetterOrDigit() && it !in PASSWORD_SPECIALS }
        val valid = passwordLongEnough.value == true && passwordContainsNumeric.value == true &&
            passwordContainsLowercase.value == true && passwordContainsUppercase.value == true &&
            passwordContainsSpecial.value == true && passwordContainsOutsideSpecial.value != true &&
            (repeat == null || repeat == password)
        passwordValidated.value = valid
        return valid
    }

    /** Sets the new account's password; the answer signs the user in. */
    fun setPassword() {
        // Without a validated password stored, nothing happens and the status is left unchanged.
        val password = fullPassword.value ?: return
        processingPasswordStatus.value = LoadingStatus.LOADING
        sims.putPassword(personal(password), isPortIn = false) { login, message, _ ->
            if (login == null) {
                // A blank server message falls back to the data layer's last error.
                error.value = message.ifBlank { sims.error.value }
                processingPasswordStatus.value = LoadingStatus.ERROR
                return@putPassword
            }
            // Storing the token, the refresh token and the user id signs the user in on this
            // device.
            keychain.setToken(login.token)
            login.refreshToken?.let { keychain.setRefreshToken(it) }
            keychain.setStoredUserId(login.id)
            msisdn.value?.let { keychain.setMsisdn(it) }
            // The password flag is cleared before the data flag is set, so a restart resumes at
            // DATA_SET.
            keychain.setActivationSetPassword(false)
            keychain.setActivationSetData(true)
            activationStatus.value = ActivationStatus.DATA_SET
            processingPasswordStatus.value = LoadingStatus.SUCCESS
        }
    }

    // ── set data, end ─────────────────────────────────────────────────────────────

    fun completeDataSet() {
        dataSet.value = true
        // Clears the keychain flag only. activationStatus keeps its value.
        keychain.setActivationSetData(false)
    }

    /** True when the SIM in the phone is already one of ours (its operator name says so). */
    fun isInsertedSimMint(context: Context): Boolean {
        // A case-insensitive substring match on the operator name. Without a TelephonyManager, the
        // result is false.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val installed = tm?.simOperatorName?.contains("mint", ignoreCase = true) == true
        isMintSimInstalled.value = installed
        return installed
    }

    /** The activation is over: its stored keys and this state are dropped. */
    fun clearActivationsAfterSuccess() {
        // Polling stops first, so no later tick acts on state that is being cleared.
        checkPortInTimer?.cancel()
        checkPortInTimer = null
        keychain.removeActivationKeys()
        keychain.removePortInKeys()
        // Also drops the trial account the data layer holds.
        sims.clearTrialAccount()
        activationStatus.value = ActivationStatus.NOT_STARTED
        activationCode.value = null
        trialUserId.value = null
        msisdn.value = null
        isPortInFlow.value = false
        isKidFlow.value = false
        processingActivationStatus.value = LoadingStatus.NOT_STARTED
        processingPasswordStatus.value = LoadingStatus.NOT_STARTED
        processingPortInStatus.value = PortInStatus.NOT_STARTED
        postPortInThisSession = false
    }

    // ── port-in ───────────────────────────────────────────────────────────────────

    /** The carrier picked from the list; its details (drive-by, help texts) are loaded into selectedCarrier. */
    @set:JvmName("assignSelectedCarrierDetails")
    var selectedCarrierDetails: Carrier? = null
        set(value) {
            // The JVM setter is renamed assignSelectedCarrierDetails so it does not clash with
            // setSelectedCarrierDetails below. The field is stored even when null, but a carrier
            // without an id leaves selectedCarrierID and selectedCarrier unchanged.
            field = value
            val id = value?.portInCarrierId ?: return
            selectedCarrierID.value = id
            // selectedCarrier is filled only when the details call answers.
            sims.getPortInCarrierDetails(id) { info -> selectedCarrier.value = info }
        }

    /**
     * Goes through the property setter, so both routes load the carrier's details.
     */
    fun setSelectedCarrierDetails(carrier: Carrier) {
        selectedCarrierDetails = carrier
    }

    fun performCarrierSearch(text: String): List<Carrier>? {
        // Null until loadCarrierDetails has answered. Only top-level carriers are searched.
        val all = carrierDetails.value ?: return null
        // Blank text returns the whole list. Otherwise the match is a case-insensitive substring
        // of the name.
        if (text.isBlank()) return all.toList()
        return all.filter { it.name?.contains(text.trim(), ignoreCase = true) == true }
    }

    /**
     * Starts the port-in: the SIM is activated first when it has no number yet, then the number is asked from the
     * other carrier with the account number and PIN. The answer (or the polling that follows) sets
     * processingPortInStatus.
     */
    fun startPortIn() {
        // Both statuses go to LOADING, and the earlier reason and cancel flag are cleared.
        startingPortInStatus.value = PortInStatus.LOADING
        processingPortInStatus.value = PortInStatus.LOADING
        processingPortInErrorReason.value = null
        portCanceled.value = null
        // The single-SIM flag simply mirrors the orange flow at the time the port starts.
        isOrangeSingleSIM.value = isOrangeFlow.value == true
        // The details are written before any network call, so a restart keeps them even if the
        // request fails.
        storePortInDetails()
        // A line that already has a number goes straight to the port request.
        if (msisdn.value != null) {
            requestPortIn()
            return
        }
        // A line without a number is always activated through the orange call here, whatever the
        // flow flags say.
        sims.activateOrange(activationZip.value, lnSessionId.value) { result, rejected ->
            isActivationRejected.value = rejected == true
            val number = result?.msisdn
            if (number == null) {
                onPortInFailed(sims.error.value)
            } else {
                onNumberAssigned(number)
                // The personal details must be accepted before the port is requested. A failure at
                // any step ends in onPortInFailed.
                sims.putPersonalInfo(personal(), isPortIn = false) { ok ->
                    if (ok) requestPortIn() else onPortInFailed(sims.error.value)
                }
            }
        }
    }

    private fun requestPortIn() {
        val number = portInMsisdn.value
        val account = portAccountNumber.value
        val pin = portAccountPin.value
        // The port ZIP falls back to the activation ZIP, as in storePortInDetails.
        val zip = portAccountZip.value ?: activationZip.value
        // Any missing detail fails locally with a fixed reason, and no request is sent.
        if (number == null || account == null || pin == null || zip == null) {
            onPortInFailed("Missing port-in details")
            return
        }
        // With no plan loaded, an empty plan id is sent.
        sims.postPortIn(number, account, pin, zip, plan.value?.id ?: "", isOrange = true) { result, message, _ ->
            postPortInThisSession = true
            startingPortInStatus.value = if (result != null) PortInStatus.SUCCESS else PortInStatus.ERROR
            // A result is routed through applyPortStatus, which may start polling for a status
            // that is still pending.
            if (result == null) onPortInFailed(message) else applyPortStatus(result.status, result.reason)
        }
    }

    /**
     * Marks both the start and the processing of the port as failed.
     */
    private fun onPortInFailed(reason: String?) {
        startingPortInStatus.value = PortInStatus.ERROR
        processingPortInErrorReason.value = reason
        processingPortInStatus.value = PortInStatus.ERROR
    }

    private fun applyPortStatus(status: String?, reason: String?, number: String? = null) {
        // Matched after uppercasing with Locale.ROOT, so "completed" matches on any device locale.
        // A null status falls to the else branch.
        when (status?.uppercase(Locale.ROOT)) {
            "COMPLETED", "SUCCESS" -> {
                processingPortInStatus.value = PortInStatus.SUCCESS
                (portInMsisdn.value ?: number)?.let {
                    msisdn.value = it
                    keychain.setActivationMsisdn(it)
                }
                // A final status stops the polling timer. The failed, resolution and canceled
                // branches do the same.
                stopPortPolling()
            }
            "ERROR", "FAILED" -> {
                processingPortInErrorReason.value = reason
                processingPortInStatus.value = PortInStatus.ERROR
                stopPortPolling()
            }
            "RESOLUTION_REQUIRED" -> {
                processingPortInErrorReason.value = reason
                processingPortInStatus.value = PortInStatus.RESOLUTION
                stopPortPolling()
            }
            "CANCELED", "CANCELLED" -> {
                // A cancel keeps the status at LOADING and sets portCanceled, so screens tell it
                // apart by that flag.
                portCanceled.value = true
                processingPortInStatus.value = PortInStatus.LOADING
                stopPortPolling()
            }
            else -> {
                processingPortInStatus.value = PortInStatus.LOADING
                // Any other status, such as "PENDING" or null, keeps LOADING. Polling starts only
                // if it is not already running and not paused. It runs as recovery when the
                // keychain holds no simsPortInToken.
                if (checkPortInTimer == null && !portPollingPaused) checkPortIn(keychain.simsPortInToken == null)
            }
        }
    }

    /** Polls the port's status every PORT_POLL_MS until it is done, failed or canceled. */
    fun checkPortIn(isRecovering: Boolean) {
        isPausedPortRecovering = isRecovering
        // Any earlier timer is canceled first, so only one timer polls at a time.
        stopPortPolling()
        val timer = Timer()
        checkPortInTimer = timer
        // The first tick comes after PORT_POLL_MS and then one every PORT_POLL_MS. Each tick moves
        // to the main looper, because LiveData.value may only be set on the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                android.os.Handler(android.os.Looper.getMainLooper()).post { pollPortStatus(isRecovering) }
            }
        }, PORT_POLL_MS, PORT_POLL_MS)
    }

    private fun pollPortStatus(isRecovering: Boolean) {
        // A tick that was already posted when polling stopped finds the timer null and does
        // nothing.
        if (checkPortInTimer == null) return
        // A null answer is ignored, and polling goes on at the next tick.
        sims.simPortStatus(isRecovering) { result: SimStatusResult? ->
            if (result != null) applyPortStatus(result.status, result.reason, result.msisdn)
        }
    }

    private fun stopPortPolling() {
        checkPortInTimer?.cancel()
        checkPortInTimer = null
    }

    // ── kids plan ─────────────────────────────────────────────────────────────────

    fun patchKidsConsent() {
        kidsPlanConsentLoadingStatus.value = LoadingStatus.LOADING
        // Only true counts as success. False and null both end in ERROR.
        sims.patchKidsConsent { ok ->
            if (ok == true) {
                isKidAlreadyStarted.value = true
                kidsPlanConsentLoadingStatus.value = LoadingStatus.SUCCESS
            } else {
                error.value = sims.error.value
                kidsPlanConsentLoadingStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /** The parent's card that authorized the kids plan; its ZIP is the billing ZIP. */
    fun storeKidsPaymentDetails(billing: BillingInfo) {
        kidsBillingInfo.value = billing
        // The billing ZIP is replaced only when the card has one.
        billing.zip?.let { billingZip.value = it }
    }

    // ── campus (order-SIM screens) ────────────────────────────────────────────────

    fun storeCampusPaymentDetails(billing: BillingInfo) {
        campusBilling.value = billing
        billing.zip?.let { billingZip.value = it }
    }

    fun postCampusBilling(isPortIn: Boolean, completion: (Boolean) -> Unit) {
        // Without stored billing, completion(false) runs at once, with no request and no error
        // message.
        val billing = campusBilling.value ?: return completion(false)
        sims.postBilling(billing, isPortIn) { ok ->
            if (!ok) error.value = sims.error.value
            completion(ok)
        }
    }

    fun postAutoRecharge(completion: (Boolean) -> Unit) {
        // Always asks to turn auto-recharge on, and tells the data layer whether this is a
        // port-in.
        sims.postAutoRecharge(true, isPortInFlow.value == true) { ok ->
            if (ok) autoRecharge.value = true else error.value = sims.error.value
            completion(ok)
        }
    }

    // ── trial (light) dashboard ───────────────────────────────────────────────────

    /** Follows the data layer's new errors (not one reported before) while the account loads, for as long as owner lives. */
    fun attach(owner: LifecycleOwner) {
        // LiveData hands a new observer its current value at once. The earlier flag skips that
        // first delivery when an error was already present. Each call adds one more observer.
        var earlier = sims.error.value != null
        sims.error.observe(owner) { message ->
            if (earlier) {
                earlier = false
                return@observe
            }
            // Only non-blank errors that arrive while the trial account is loading are copied into
            // error.
            if (!message.isNullOrBlank() && loadingAccountStatus.value == LoadingStatus.LOADING) error.value = message
        }
    }

    fun getTrialAccount() {
        // The id falls back to the keychain. With neither, the activation is reset to NOT_STARTED
        // and nothing loads.
        val id = trialUserId.value ?: keychain.activationUserId
        if (id == null) {
            activationStatus.value = ActivationStatus.NOT_STARTED
            return
        }
        loadingAccountStatus.value = LoadingStatus.LOADING
        sims.getTrialAccountOneTime(id, ignoreLoading = true) { account ->
            if (account == null) {
                error.value = sims.error.value ?: "Account not found"
                loadingAccountStatus.value = LoadingStatus.ERROR
            } else {
                showTrialAccount(account)
                // Usage is fetched only for an account that loaded. SUCCESS is set after the usage
                // answer, even when that answer is null.
                sims.getDataUsage { usage ->
                    usage?.let {
                        lightDashboardDataUsed.value = it.dataUsed
                        lightDashboardDataTotal.value = it.dataTotal
                        // Missing values count as 0, and the unit defaults to "GB". For example, a
                        // total of 10.0 with 2.5 used gives "7.5 GB left".
                        lightDashboardData.value = String.format(Locale.US, "%.1f %s left",
                            (it.dataTotal ?: 0.0) - (it.dataUsed ?: 0.0), it.unit ?: "GB")
                    }
                    loadingAccountStatus.value = LoadingStatus.SUCCESS
                }
            }
        }
        // Plans are fetched once, whatever the account result. Only plans whose active equals 1
        // are kept.
        if (trialPlans.value == null) sims.getPlans { plans -> trialPlans.value = plans?.filter { it.active == 1 }?.toTypedArray() }
    }

    private fun showTrialAccount(account: AccountResult) {
        lightDashboardTitle.value = account.firstName?.let { "Welcome, $it" } ?: "Welcome"
        lightDashboardMsisdn.value = account.msisdn
        // A missing plan or daysLeft counts as 0, which shows "0 days left" and marks the trial
        // expired.
        val daysLeft = account.plan?.daysLeft ?: 0
        lightDashboardDay.value = "$daysLeft days left"
        hasTrialExpired.value = daysLeft <= 0
        conversionAllowed.value = account.canRecharge
        autoRecharge.value = account.autoRecharge
        lightDashboardMinutes.value = selectedTrialKit.value?.talkMinutes
        lightDashboardMessages.value = selectedTrialKit.value?.text
        // The comparison works on a nullable string, so a missing kit gives false rather than
        // throwing.
        lightDashboardMinutesUnlimited.value = selectedTrialKit.value?.talkMinutes.equals("Unlimited", ignoreCase = true)
        lightDashboardMessagesUnlimited.value = selectedTrialKit.value?.text.equals("Unlimited", ignoreCase = true)
        // The kit is fetched only when none is held. Minutes and messages are filled again when it
        // arrives.
        if (selectedTrialKit.value == null) {
            sims.getTrialAttributesNew { kit ->
                selectedTrialKit.value = kit
                lightDashboardMinutes.value = kit?.talkMinutes
                lightDashboardMessages.value = kit?.text
                lightDashboardMinutesUnlimited.value = kit?.talkMinutes.equals("Unlimited", ignoreCase = true)
                lightDashboardMessagesUnlimited.value = kit?.text.equals("Unlimited", ignoreCase = true)
            }
        }
    }

    fun clearLightDashboard() {
        // The trial kit, the plans and the minutes and messages fields are kept, so a later
        // getTrialAccount reuses the kit.
        sims.clearTrialAccount()
        lightDashboardTitle.value = null
        lightDashboardMsisdn.value = null
        lightDashboardDay.value = null
        lightDashboardData.value = null
        lightDashboardDataTotal.value = null
        lightDashboardDataUsed.value = null
        hasTrialExpired.value = null
        loadingAccountStatus.value = LoadingStatus.NOT_STARTED
    }

    /** The price of upgrading the trial to the selected plan. */
    fun loadCheckoutPlan() {
        // Does nothing without a selected plan. Otherwise the old price is cleared first, so it
        // never shows beside a new plan.
        val planId = selectedTrialPlan.value?.id ?: return
        checkoutPlan.value = null
        sims.checkoutTrial(planId) { result ->
            checkoutPlan.value = result
            if (result == null) error.value = sims.error.value
        }
    }

    /**
     * Upgrades the trial line to the selected plan (paid with the billing on file). Once it went through, the
     * account's password is the step that is due.
     */
    fun purchasePlan() {
        // Without a selected plan, nothing happens and the status is left unchanged.
        val planId = selectedTrialPlan.value?.id ?: return
        processPurchaseStatus.value = LoadingStatus.LOADING
        sims.convertPurple(planId, isESIM.value == true) { result ->
            if (result != null && result.status.equals("SUCCESS", ignoreCase = true)) {
                plan.value = selectedTrialPlan.value
                // The keychain flag makes a restart resume at the password step.
                keychain.setActivationSetPassword(true)
                activationStatus.value = ActivationStatus.PASSWORD_SET
                processPurchaseStatus.value = LoadingStatus.SUCCESS
            } else {
                error.value = result?.reason ?: sims.error.value
                processPurchaseStatus.value = LoadingStatus.ERROR
            }
        }
    }

    // ── device compatibility ──────────────────────────────────────────────────────

    fun setSelectedBrand(name: String) {
        compatibilityBrand.value = name
        compatibilityModel.value = null
        // An unknown brand name leaves deviceList null. Changing the brand always clears the
        // chosen model.
        deviceList.value = brandList.value?.firstOrNull { it.name == name }?.models
    }

    fun performBrandSearch(text: String): List<String>? {
        val all = brandNamesList.value ?: return null
        // Blank text matches every name, because every string contains "".
        return all.filter { it.contains(text.trim(), ignoreCase = true) }
    }

    fun performDeviceSearch(text: String): List<DeviceModel>? {
        val all = deviceList.value ?: return null
        // Names are matched as case-insensitive substrings, and devices without a name never
        // match.
        return all.filter { it.name?.contains(text.trim(), ignoreCase = true) == true }
    }

    /** Checks the chosen model (by its TAC) or the typed IMEI against the network. */
    fun checkCompatibility() {
        compatibilityLoadingStatus.value = LoadingStatus.LOADING
        // "unsure" counts as no IMEI. When both an IMEI and a model's TAC exist, both are sent.
        val imei = compatibilityImei.value?.takeIf { it != "unsure" }
        val tac = compatibilityModel.value?.tac
        // With neither an IMEI nor a TAC, the check fails locally and no request is made.
        if (imei == null && tac == null) {
            compatibilityLoadingStatus.value = LoadingStatus.ERROR
            return
        }
        // The ZIP falls back to the detected one and may still be null.
        sims.checkCompatibility(zip = activationZip.value ?: detectedZip.value, tac = tac, imei = imei) { result ->
            compatibility.value = result
            compatibilityLoadingStatus.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    override fun onCleared() {
        // The polling timer is canceled so it does not keep running after the view model is gone.
        stopPortPolling()
        super.onCleared()
    }

    companion object {
        /**
         * Used as both the first delay and the period of the port-status timer.
         */
        const val PORT_POLL_MS = 3000L
        /**
         * The backslash escapes the dollar sign in the string template, so '$' is one of the
         * specials. This is a plain string searched with in, so '-' and '.' are literal
         * characters.
         */
        private const val PASSWORD_SPECIALS = "!@#\$%^&*()_+-=?.,"
    }
}
