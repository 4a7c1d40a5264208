package com.norvator.mint.viewmodels

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.ActivateEcommEsimResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.CheckoutEsimCampusResult
import com.norvator.mint.model.CheckoutTargetResult
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.DeviceModel
import com.norvator.mint.model.compatibility.LocationCompatibilityPrediction
import com.norvator.mint.viewmodels.activation.LnErrorStatus
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import java.util.Timer

/**
 * A top-level constant, so any file in this package can use it.
 */
const val ERROR_PAYMENT = "paymentError"

/**
 * Activity-scoped state of OrderSimActivity: the four ordering flows (starter kit, eSIM trial,
 * Target eSIM, campus eSIM) share the location, device, plan, personal, payment and order values
 * kept here. Data amounts are in MB, with 0.0 standing for unlimited.
 */
class OrderSimViewModel(application: Application) : EnterAddressViewModel(application) {

    // Queue-it waiting room
    val isQueued = MutableLiveData<Boolean>()
    val isReQueued = MutableLiveData<Boolean>()
    val queueToken = MutableLiveData<String>()

    // Which flow runs, and the values the launcher or a deep link handed over
    val isTargetFlow = MutableLiveData<Boolean>()
    val targetShop: LiveData<String> = MutableLiveData()
    val targetExtras = MutableLiveData<HashMap<String, String>>()
    val is30DayPromo = MutableLiveData<Boolean>()
    val isEsimCampusFlow = MutableLiveData<Boolean>()
    val skipTutorial = MutableLiveData<Boolean>()
    val isSkippingToPhysical = MutableLiveData<Boolean>()
    val isNetworkBlocked = MutableLiveData<Boolean>()
    /** The SIM type named in the funnel events: "PSIM" or "ESIM". */
    val type = MutableLiveData<String>()
    val campusEsimLetsGetStartedScreenView = MutableLiveData<Boolean>()

    // Device
    val isEsimDevice = MutableLiveData<Boolean>()
    val eSimCompatibleDevices = MutableLiveData<Array<BrandModel>?>()
    val brandList = MutableLiveData<Array<BrandModel>>()
    val compatibilityBrand = MutableLiveData<String>()
    val compatibilityModel = MutableLiveData<DeviceModel>()
    val compatibilityImei = MutableLiveData<String>()

    // Coverage
    val activationZip = MutableLiveData<String>()
    val compatibilityLoadingStatus = MutableLiveData<LoadingStatus>()
    val compatibility = MutableLiveData<CompatibilityResult>()
    val compatibilityPredictionArray = MutableLiveData<ArrayList<LocationCompatibilityPrediction>?>()
    /** True while the user changes the address from the coverage result. */
    var editCompatibilityAddress = false

    // Plans
    val campusPlans = MutableLiveData<Array<PlanResult>?>()
    val targetPlans = MutableLiveData<Array<PlanResult>?>()
    val trialDataValues = MutableLiveData<Array<Double>>()
    val selectedTrialData = MutableLiveData<Double>()
    val clearedTrialPlans = MutableLiveData<Array<PlanResult?>>()
    val selectedTrialPlan = MutableLiveData<PlanResult>()
    /** The plan stored for activation by storeActivationPlan. */
    val plan = MutableLiveData<PlanResult>()
    var updatingSelectedPlan = false
    val updatingPersonalDetails = MutableLiveData<Boolean>()
    val isTermsAccepted = MutableLiveData<Boolean>()
    val areTaxesExpanded = MutableLiveData<Boolean>()

    // Payment and checkout
    val billingInfo = MutableLiveData<BillingInfo>()
    val campusCheckout = MutableLiveData<CheckoutEsimCampusResult>()
    val campusCheckoutStatus = MutableLiveData<LoadingStatus>()
    val ecommCheckout = MutableLiveData<CheckoutTargetResult>()
    val ecommCheckoutStatus = MutableLiveData<LoadingStatus>()

    // Orders
    val processOrderStatus = MutableLiveData<LoadingStatus>()
    val esimActivationStatus = MutableLiveData<LoadingStatus>()
    val esimActivationCode = MutableLiveData<String>()
    val esimActivationMsisdn = MutableLiveData<String>()
    val orderId = MutableLiveData<String>()
    val freeOrderLimitHit = MutableLiveData<Boolean>()
    val activationRejected = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val isSaving = MutableLiveData<Boolean>()
    val isSaved = MutableLiveData<Boolean>()

    // Password of the new account (campus eSIM)
    val password = MutableLiveData<String>()
    val passwordValidated = MutableLiveData<Boolean>()
    val passwordLongEnough = MutableLiveData<Boolean>()
    val passwordContainsNumeric = MutableLiveData<Boolean>()
    val passwordContainsUppercase = MutableLiveData<Boolean>()
    val passwordContainsLowercase = MutableLiveData<Boolean>()
    val passwordContainsSpecial = MutableLiveData<Boolean>()
    val passwordContainsOutsideSpecial = MutableLiveData<Boolean>()
    val processingPasswordStatus = MutableLiveData<LoadingStatus>()

    /** Polls the eSIM status while an ordered eSIM waits for its activation code. */
    private var eSimStatusTimer: Timer? = null

    /** The data amount chosen on the plan screens; choosing one narrows clearedTrialPlans to it. */
    var selectedDataAmount: Double?
        get() = selectedTrialData.value
        set(value) {
            selectedTrialData.value = value
            if (value != null) clearedTrialPlans.value = plansWithData(currentPlans(), value)
        }

    var selectedPlan: PlanResult?
        get() = selectedTrialPlan.value
        set(value) {
            selectedTrialPlan.value = value
        }

    @JvmName("changeSelectedPlan")
    fun setSelectedPlan(plan: PlanResult?) {
        selectedPlan = plan
    }

    @JvmName("changeSelectedDataAmount")
    fun setSelectedDataAmount(amount: Double?) {
        selectedDataAmount = amount
    }

    @JvmName("changeEditCompatibilityAddress")
    fun setEditCompatibilityAddress(edit: Boolean) {
        editCompatibilityAddress = edit
    }

    @JvmName("isSavingStatus")
    fun isSaving(): LiveData<Boolean> = isSaving

    @JvmName("isSavedStatus")
    fun isSaved(): LiveData<Boolean> = isSaved

    fun isActivationRejected(): LiveData<Boolean> = activationRejected

    override fun setupEmptyModel() {
        super.setupEmptyModel()
        isQueued.value = false
        isReQueued.value = false
        isTargetFlow.value = false
        is30DayPromo.value = false
        isEsimCampusFlow.value = false
        isSkippingToPhysical.value = false
        isNetworkBlocked.value = false
        campusEsimLetsGetStartedScreenView.value = true
        compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
        processOrderStatus.value = LoadingStatus.NOT_STARTED
        esimActivationStatus.value = LoadingStatus.NOT_STARTED
        campusCheckoutStatus.value = LoadingStatus.NOT_STARTED
        ecommCheckoutStatus.value = LoadingStatus.NOT_STARTED
        processingPasswordStatus.value = LoadingStatus.NOT_STARTED
        freeOrderLimitHit.value = false
        activationRejected.value = false
        isSaving.value = false
        isSaved.value = false
        isTermsAccepted.value = false
        areTaxesExpanded.value = false
        type.value = "PSIM"
    }

    /**
     * Starts a fresh order: empties the model and loads the eSIM-capable device list, whose
     * arrival (or failure, as null) lets the activity pick the flow.
     */
    fun startOrderSimProcess() {
        setupEmptyModel()
        SimsDataLayerManager.getInstance().getESIMDeviceList { devices ->
            eSimCompatibleDevices.value = devices
        }
    }

    fun loadDeviceModels() {
        SimsDataLayerManager.getInstance().getDeviceList { brands ->
            if (brands != null) brandList.value = brands
        }
    }

    /** An outage marks the network as blocked; a failed check leaves it open. */
    fun checkOutage() {
        SimsDataLayerManager.getInstance().checkOutage { result, _, _ ->
            isNetworkBlocked.value = result?.outage == true
        }
    }

    /**
     * Reads a campus QR-code link: its dealerId and the school's zip prefill the campus flow.
     */
    fun processCampusDeepLink(uri: Uri?) {
        if (uri == null || !uri.isHierarchical) return
        uri.getQueryParameter("dealerId")?.let { dealerId.value = it }
        val zip = uri.getQueryParameter("zip")
        if (!zip.isNullOrEmpty()) {
            activationZip.value = zip
            detectedZip.value = zip
        }
    }

    /**
     * Restores a campus eSIM order that was placed before the app was closed, so the flow
     * continues with the stored code and number.
     */
    fun loadStoredCampusEsimStates() {
        val keychain = UltraKeychainManager.getInstance()
        if (keychain.isCampusESimFlow == true) {
            isEsimCampusFlow.value = true
            esimActivationCode.value = keychain.activationEsimCode
            esimActivationMsisdn.value = keychain.activationEsimMsisdn
            if (keychain.activationEsimCode != null) esimActivationStatus.value = LoadingStatus.SUCCESS
            if (keychain.isCampusESimInstalled == true) campusEsimLetsGetStartedScreenView.value = false
        }
    }

    /**
     * Loads a stored eSIM trial order (not a campus one). Returns true when one exists, and then
     * its status should be checked.
     */
    fun loadStoredEsimValues(): Boolean {
        val keychain = UltraKeychainManager.getInstance()
        val code = keychain.activationEsimCode
        if (code.isNullOrEmpty() || keychain.isCampusESimFlow == true) return false
        esimActivationCode.value = code
        esimActivationMsisdn.value = keychain.activationEsimMsisdn
        keychain.activationEsimUserId?.let { SimsDataLayerManager.getInstance().userId = it }
        return true
    }

    /**
     * Asks the backend whether the stored eSIM is ready. Runs from CheckESimStatusTask on its
     * timer thread too, so results are posted.
     */
    fun checkESimStatus() {
        SimsDataLayerManager.getInstance().simStatus { result ->
            if (result != null) {
                eSimStatusTimer?.cancel()
                eSimStatusTimer = null
                esimActivationStatus.postValue(LoadingStatus.SUCCESS)
            } else if (eSimStatusTimer == null) {
                eSimStatusTimer = Timer().also { it.schedule(CheckESimStatusTask(this), 5000L, 5000L) }
            }
        }
    }

    /** Runs the coverage check for the ZIP (and street) found so far. */
    fun checkCompatibility() {
        compatibilityLoadingStatus.value = LoadingStatus.LOADING
        val zip = detectedZip.value ?: activationZip.value ?: compatibilityZip.value
        SimsDataLayerManager.getInstance().checkCompatibility(
            zip, detectedStreet.value, detectedCity.value, detectedState.value,
            compatibilityModel.value?.tac, compatibilityImei.value?.takeIf { it != "unsure" }
        ) { result ->
            // An answer for a ZIP that is no longer the detected one (asked before the ZIP changed) is dropped.
            if (zip != (detectedZip.value ?: zip)) return@checkCompatibility
            if (result != null) {
                if (zip != null) activationZip.value = zip
                compatibility.value = result
                compatibilityLoadingStatus.value = LoadingStatus.SUCCESS
            } else {
                compatibilityLoadingStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /**
     * The starter-kit ZIP screen's check: coverage for the ZIP that processZipCode accepted. A new
     * ZIP drops the street of the address checked before, which lies elsewhere.
     */
    fun checkLocationCompatibility() {
        val zip = compatibilityZip.value
        if (zip != null && zip != detectedZip.value) {
            detectedZip.value = zip
            detectedStreet.value = null
        }
        checkCompatibility()
    }

    /**
     * A prediction that is only a ZIP code (five digits) is taken as the ZIP at once; anything
     * else has to be geocoded by the caller. Returns true for a ZIP-only prediction.
     */
    fun checkIsZipOnlySelection(prediction: LocationCompatibilityPrediction): Boolean {
        val zip = prediction.zip ?: prediction.primaryString.trim().takeIf { it.matches(Regex("\\d{5}")) }
        if (zip == null) return false
        detectedZip.value = zip
        detectedStreet.value = null
        detectedCity.value = prediction.secondaryString
        loadingZipStatus.value = LoadingStatus.SUCCESS
        return true
    }

    /** Loads the campus plans once, when a plan screen of the campus flow attaches. */
    fun attach(fragment: Fragment) {
        if (isEsimCampusFlow.value == true && campusPlans.value == null) {
            SimsDataLayerManager.getInstance().getCampusPlans(false) { plans ->
                campusPlans.value = plans
                if (plans != null) showPlans(plans)
            }
        }
    }

    fun getTargetPlans() {
        SimsDataLayerManager.getInstance().getTargetPlans(false) { plans ->
            targetPlans.value = plans
            if (plans != null) {
                // One card per data amount: the shortest term of each.
                val sorted = plans.sortedWith(TargetPlanComparator())
                val firstOfEachData = sorted.distinctBy { dataAmountOf(it) }
                trialDataValues.value = firstOfEachData.map { dataAmountOf(it) }.toTypedArray()
                clearedTrialPlans.value = firstOfEachData.toTypedArray()
            }
        }
    }

    private fun showPlans(plans: Array<PlanResult>) {
        val amounts = plans.map { dataAmountOf(it) }.distinct().sorted()
        trialDataValues.value = amounts.toTypedArray()
        val stored = UltraKeychainManager.getInstance().activationPlan
        val storedPlan = plans.firstOrNull { it.id == stored }
        selectedDataAmount = storedPlan?.let { dataAmountOf(it) } ?: amounts.firstOrNull()
        if (storedPlan != null) selectedPlan = storedPlan
    }

    private fun currentPlans(): List<PlanResult> =
        (if (isEsimCampusFlow.value == true) campusPlans.value else targetPlans.value)?.toList() ?: emptyList()

    private fun plansWithData(plans: List<PlanResult>, amount: Double): Array<PlanResult?> =
        plans.filter { dataAmountOf(it) == amount }.sortedWith(PlanDataComparator()).toTypedArray()

    private fun dataAmountOf(plan: PlanResult): Double =
        if (plan.data?.unlimitedLTE == true) 0.0 else plan.data?.capLTE ?: 0.0

    /** Keeps the chosen plan for the order and for a later activation. */
    fun storeActivationPlan() {
        val chosen = selectedTrialPlan.value ?: return
        plan.value = chosen
        chosen.id?.let { UltraKeychainManager.getInstance().setActivationPlan(it) }
        activationZip.value?.let { UltraKeychainManager.getInstance().setActivationZip(it) }
    }

    fun detectCreditCardType(bin: String): CreditCardType = MintHelper.checkCardType(bin)

    /** The card entered on the payment screen; its ZIP is the billing ZIP. */
    fun storePaymentDetails(info: BillingInfo) {
        billingInfo.value = info
        info.zip?.let { billingZip.value = it }
    }

    fun checkoutEsimCampus() {
        val planId = selectedTrialPlan.value?.id ?: return
        campusCheckoutStatus.value = LoadingStatus.LOADING
        SimsDataLayerManager.getInstance().getEsimCampusCheckout(planId, activationZip.value ?: billingZip.value ?: "") { result ->
            campusCheckout.value = result
            campusCheckoutStatus.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /**
     * Buys the campus eSIM plan with the stored card, or with PayPal when a PayPal token is
     * given. The activation code and account are kept so the install steps survive a restart.
     */
    fun orderEsimCampus(deviceData: String?, payPalToken: String?, lnSessionId: String?) {
        val planId = selectedTrialPlan.value?.id
        val card = billingInfo.value
        esimActivationStatus.value = LoadingStatus.LOADING
        activationRejected.value = false
        if (planId == null || (payPalToken == null && card == null)) {
            error.value = ERROR_PAYMENT
            esimActivationStatus.value = LoadingStatus.ERROR
            return
        }
        SimsDataLayerManager.getInstance().postEsimCampusCheckout(
            planId, dealerId.value ?: "", firstName.value ?: "", lastName.value ?: "", email.value ?: "",
            payPalToken ?: card?.paypageRegistrationId, if (payPalToken != null) "PAYPAL" else card?.method,
            activationZip.value ?: card?.zip ?: "", card?.exp?.year, card?.exp?.month, deviceData, lnSessionId
        ) { result, status -> onEsimOrdered(result, status) }
    }

    private fun onEsimOrdered(result: ActivateEcommEsimResult?, status: LnErrorStatus) {
        if (result?.actCode != null) {
            val keychain = UltraKeychainManager.getInstance()
            keychain.setActivationEsimCode(result.actCode!!)
            result.userId?.let {
                keychain.setActivationEsimUserId(it)
                keychain.setActivationUserId(it)
                SimsDataLayerManager.getInstance().userId = it
            }
            keychain.setIsCampusESimFlow(true)
            esimActivationCode.value = result.actCode
            esimActivationStatus.value = LoadingStatus.SUCCESS
        } else {
            activationRejected.value = status == LnErrorStatus.REJECT
            freeOrderLimitHit.value = isOrderLimit(SimsDataLayerManager.getInstance().error.value)
            esimActivationStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Activates the ordered campus plan once the user is in the U.S. The eSIM's activation code is
     * checked first: its answer is the SIM's token, which authorizes the activation and, after it,
     * the account's password.
     */
    fun activateCampusPlan() {
        val planId = selectedTrialPlan.value?.id ?: UltraKeychainManager.getInstance().activationPlan
        isSaved.value = false
        error.value = null
        isSaving.value = true
        val actCode = esimActivationCode.value ?: UltraKeychainManager.getInstance().activationEsimCode
        if (actCode == null) {
            activationFailed("Activation failed")
            return
        }
        SimsDataLayerManager.getInstance().checkActivationCode(actCode, null) { checked ->
            if (checked == null) activationFailed(SimsDataLayerManager.getInstance().error.value ?: "Activation failed")
            else activateCampus(planId)
        }
    }

    private fun activateCampus(planId: String?) {
        SimsDataLayerManager.getInstance().activateCampus(
            activationZip.value ?: UltraKeychainManager.getInstance().activationZip, planId ?: "", null, null
        ) { result, status ->
            if (result != null) {
                result.msisdn?.let {
                    esimActivationMsisdn.value = it
                    UltraKeychainManager.getInstance().setActivationEsimMsisdn(it)
                }
                isSaved.value = true
            } else {
                activationRejected.value = status == LnErrorStatus.REJECT
                activationFailed(SimsDataLayerManager.getInstance().error.value ?: "Activation failed")
            }
        }
    }

    /** The activation's progress screen shows an error once saving has stopped. */
    private fun activationFailed(message: String) {
        error.value = message
        isSaving.value = false
    }

    fun checkoutEsimTarget() {
        val planId = selectedTrialPlan.value?.id ?: return
        ecommCheckoutStatus.value = LoadingStatus.LOADING
        SimsDataLayerManager.getInstance().getEcommCheckout(planId, billingInfo.value?.zip ?: billingZip.value ?: activationZip.value ?: "") { result ->
            ecommCheckout.value = result
            ecommCheckoutStatus.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /** Buys the Target eSIM plan with the stored card; the order gives the eSIM's activation code. */
    fun orderEsimTarget(deviceData: String?) {
        val planId = selectedTrialPlan.value?.id
        val card = billingInfo.value
        processOrderStatus.value = LoadingStatus.LOADING
        if (planId == null || card == null) {
            error.value = ERROR_PAYMENT
            processOrderStatus.value = LoadingStatus.ERROR
            return
        }
        SimsDataLayerManager.getInstance().postEcommCheckout(
            planId, firstName.value ?: card.firstName ?: "", lastName.value ?: card.lastName ?: "",
            email.value ?: card.email ?: "", card.paypageRegistrationId ?: "", card.method ?: "CREDIT_CARD",
            card.exp?.month?.toString() ?: "", card.exp?.year?.toString() ?: "", card.bin ?: "", card.lastFour ?: "",
            card.cvv ?: "", card.zip ?: billingZip.value ?: "", billingAddress1.value, billingCity.value,
            billingState.value, targetShop.value, deviceData, targetExtras.value
        ) { result ->
            if (result?.actCode != null) {
                val keychain = UltraKeychainManager.getInstance()
                keychain.setActivationEsimCode(result.actCode!!)
                keychain.setIsTargetESIM(true)
                esimActivationCode.value = result.actCode
                processOrderStatus.value = LoadingStatus.SUCCESS
            } else {
                freeOrderLimitHit.value = isOrderLimit(SimsDataLayerManager.getInstance().error.value)
                processOrderStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /**
     * Orders the free eSIM trial for the personal details and card entered; a deferred order is
     * placed when the trial plan is marked deferred.
     */
    fun orderEsimTrial() {
        val card = billingInfo.value
        processOrderStatus.value = LoadingStatus.LOADING
        esimActivationStatus.value = LoadingStatus.LOADING
        if (card == null) {
            error.value = ERROR_PAYMENT
            processOrderStatus.value = LoadingStatus.ERROR
            esimActivationStatus.value = LoadingStatus.ERROR
            return
        }
        val zip = activationZip.value ?: compatibilityZip.value ?: ""
        val onResult = { result: com.norvator.mint.model.ActivatePurpleEsimResult?, message: String ->
            if (result?.actCode != null) {
                val keychain = UltraKeychainManager.getInstance()
                keychain.setActivationEsimCode(result.actCode!!)
                result.id?.let { keychain.setActivationEsimUserId(it) }
                result.msisdn?.let { keychain.setActivationEsimMsisdn(it) }
                keychain.setIsESIM(true)
                esimActivationCode.value = result.actCode
                esimActivationMsisdn.value = result.msisdn
                processOrderStatus.value = LoadingStatus.SUCCESS
                esimActivationStatus.value = LoadingStatus.SUCCESS
            } else {
                freeOrderLimitHit.value = isOrderLimit(message)
                processOrderStatus.value = LoadingStatus.ERROR
                esimActivationStatus.value = LoadingStatus.ERROR
            }
        }
        val manager = SimsDataLayerManager.getInstance()
        if (selectedTrialPlan.value?.deferred == true) {
            manager.postActivateEsimTrialDeferred(
                firstName.value ?: "", lastName.value ?: "", email.value ?: "", zip, card.paypageRegistrationId ?: "",
                card.method, card.zip ?: zip, card.exp?.month?.toString() ?: "", card.exp?.year?.toString() ?: "",
                card.bin, card.lastFour, queueToken.value, onResult
            )
        } else {
            manager.postActivateEsimTrial(
                firstName.value ?: "", lastName.value ?: "", email.value ?: "", zip, card.paypageRegistrationId ?: "",
                card.method, card.zip ?: zip, card.exp?.month?.toString() ?: "", card.exp?.year?.toString() ?: "",
                card.bin, card.lastFour, queueToken.value, is30DayPromo.value, onResult
            )
        }
    }

    /**
     * Orders the starter kit (physical trial SIM) to the shipping address; billing uses the same
     * address unless a different one was entered.
     */
    fun orderStarterKit() {
        val card = billingInfo.value
        processOrderStatus.value = LoadingStatus.LOADING
        if (card == null) {
            error.value = ERROR_PAYMENT
            processOrderStatus.value = LoadingStatus.ERROR
            return
        }
        val sameBilling = isBillingAddressDifferent.value != true
        val expiration = "${card.exp?.month ?: ""}/${card.exp?.year ?: ""}"
        SimsDataLayerManager.getInstance().postTrialOrder(
            firstName.value ?: "", lastName.value ?: "", msisdn.value, email.value ?: "",
            card.paypageRegistrationId ?: "", expiration, card.method,
            (if (sameBilling) shippingAddress1.value else billingAddress1.value) ?: "",
            if (sameBilling) shippingAddress2.value else billingAddress2.value,
            (if (sameBilling) shippingCity.value else billingCity.value) ?: "",
            (if (sameBilling) shippingState.value else billingState.value) ?: "",
            (if (sameBilling) shippingZip.value else billingZip.value) ?: card.zip ?: "",
            shippingAddress1.value ?: "", shippingAddress2.value, shippingCity.value ?: "",
            shippingState.value ?: "", shippingZip.value ?: "", queueToken.value
        ) { result, message ->
            if (result != null) {
                orderId.value = result.orderId
                UltraKeychainManager.getInstance().setOrderId(result.orderId)
                processOrderStatus.value = LoadingStatus.SUCCESS
            } else {
                freeOrderLimitHit.value = isOrderLimit(message)
                error.value = message
                processOrderStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /** The backend refuses a second free order with a message naming the order limit. */
    private fun isOrderLimit(message: String?): Boolean = message?.contains("limit", ignoreCase = true) == true

    /**
     * Checks the rules of a new password: 8+ characters with a number, an upper- and a lowercase
     * letter and one of the allowed special characters, and no other character.
     */
    fun validatePassword(password: String) {
        val allowedSpecial = "!@#$%^&*()_+=[]{};:~"
        this.password.value = password
        passwordLongEnough.value = password.length >= 8
        passwordContainsNumeric.value = password.any { it.isDigit() }
        passwordContainsUppercase.value = password.any { it.isUpperCase() }
        passwordContainsLowercase.value = password.any { it.isLowerCase() }
        passwordContainsSpecial.value = password.any { it in allowedSpecial }
        passwordContainsOutsideSpecial.value = password.any { !it.isLetterOrDigit() && it !in allowedSpecial }
        passwordValidated.value = passwordLongEnough.value == true && passwordContainsNumeric.value == true &&
            passwordContainsUppercase.value == true && passwordContainsLowercase.value == true &&
            passwordContainsSpecial.value == true && passwordContainsOutsideSpecial.value != true
    }

    /** Sets the account's password (and names); on success the account's tokens are stored. */
    fun postPassword(completion: (Boolean) -> Unit) {
        processingPasswordStatus.value = LoadingStatus.LOADING
        isSaving.value = true
        val personal = PersonalResult(
            firstName.value, lastName.value, email.value, password.value, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null
        )
        SimsDataLayerManager.getInstance().putPassword(personal, false) { result, message, _ ->
            isSaving.value = false
            if (result != null) {
                val keychain = UltraKeychainManager.getInstance()
                keychain.setToken(result.token)
                result.refreshToken?.let { keychain.setRefreshToken(it) }
                keychain.setStoredUserId(result.id)
                email.value?.let { keychain.setUsername(it) }
                isSaved.value = true
                processingPasswordStatus.value = LoadingStatus.SUCCESS
                completion(true)
            } else {
                error.value = message
                processingPasswordStatus.value = LoadingStatus.ERROR
                completion(false)
            }
        }
    }

    /** Forgets the finished order: the stored order keys and the model's values. */
    fun clearOrderSimAfterSuccess() {
        eSimStatusTimer?.cancel()
        eSimStatusTimer = null
        UltraKeychainManager.getInstance().removeOrderSimKeys()
        UltraKeychainManager.getInstance().removeEsimKeys()
        selectedTrialPlan.value = null
        plan.value = null
        billingInfo.value = null
        password.value = null
        setupEmptyModel()
    }

    override fun onCleared() {
        eSimStatusTimer?.cancel()
        super.onCleared()
    }
}
