/*
 * Holds one shared store of subscriber state as LiveData fields, covering account, plans, usage,
 * billing, roaming and error flags, and wraps the account, checkout, multiline, MFA and settings
 * requests made through apiClient. A request method checks for a user id and calls the matching
 * apiClient method with a callback. That callback hands the answer to a private or companion
 * handler, which calls reportError on failure, may store the answer in a LiveData and then calls
 * the caller's completion. setContext must run before any request because it creates apiClient;
 * loaders such as getAccount and getPlans copy the user id and line-type flags from the keychain,
 * and clearOnLogout or pauseOnLogout cancel requests and reset the stored state. Two pairs of
 * line-type flags are kept: internetUser and tabletUser are filled from the keychain and read by
 * most result handlers, while isInternetUser and isTabletUser are filled by getPlans and the
 * update methods and read by subType.
 */
package com.norvator.mint.viewmodels.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.R
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.api.mint.MintApiResponse
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountPlan
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.ActivatingRoamingPassResult
import com.norvator.mint.model.AutoRechargeResult
import com.norvator.mint.model.BillingHistoryResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CallsHistoryResult
import com.norvator.mint.model.CheckoutFlexResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.Device
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.model.DeviceProtection
import com.norvator.mint.model.FlexFamilyMemberResult
import com.norvator.mint.model.LabelDetailsResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.MfaCreateResult
import com.norvator.mint.model.MfaGetResult
import com.norvator.mint.model.MfaValidateTokenResult
import com.norvator.mint.model.MfaVerifyResult
import com.norvator.mint.model.MintOfferObject
import com.norvator.mint.model.NumberLockResult
import com.norvator.mint.model.OfferPromoObject
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PlanSummaryAccount
import com.norvator.mint.model.PlanSummaryResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.model.ReferralCreditResult
import com.norvator.mint.model.ReferralUrlResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.RefreshTokenResult
import com.norvator.mint.model.ReplacementSimStatusResult
import com.norvator.mint.model.RoamingConfig
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.model.RoamingResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.ShippingResponse
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.ValidatePasswordResult
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.model.multiline.MultilineAuthorizeResult
import com.norvator.mint.model.multiline.MultilineInvitationResult
import com.norvator.mint.model.multiline.MultilinePrimaryResult
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.model.multiline.MultilineValidateResult
import com.norvator.mint.model.portin.PutOrangeDriveByResult
import com.norvator.mint.model.usage.MhiSimReplacementResult
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timber.log.Timber


/**
 * Callers reach the single instance through getInstance or instance. The init block writes with
 * setValue, which LiveData only allows on the main thread, so the first construction has to happen
 * there.
 */
class DataLayerManager {

    /**
     * MiNT API
     */
    lateinit var apiClient: MintApiClient

    /**
     * Id of the active line, sent with most requests. It is set from the keychain by getAccount,
     * getPlans, loadCurrentPlan and registerPushToken, by switchUserAccounts and
     * setUserIdForTestDriver, and cleared by clearOnLogout. Methods that read it with !! and no
     * check first need it set beforehand, or they throw.
     */
    var userId: String? = null

    /**
     * Written only through setDeviceFingerprint, which stores the request id it is given.
     */
    var deviceFingerprint: String? = null
        private set

    /**
     * Basic Info
     */
    var authenticationFailed = MutableLiveData<Boolean?>()

    /**
     * Last error message for the screens. reportError sets it and turns a null message into an
     * empty string; clearError posts null.
     */
    var error = MutableLiveData<String?>()

    /**
     * Set to true by markError when an account, plan or offers load fails; init, clearError and
     * pauseOnLogout set it back to false.
     */
    var dashboardError = MutableLiveData<Boolean?>()

    /**
     * startLoading sets it true when a usage request answers 429. getAccount sets it back to false
     * at the start of each account fetch, and clearError and pauseOnLogout clear it too.
     */
    var dataUsageLoadingError = MutableLiveData<Boolean?>()

    /**
     * Subscriber data
     */
    val internetUser = MutableLiveData<Boolean?>(false)

    /**
     * Keychain copy of the tablet flag, written by getAccount and loadCurrentPlan; onPlansLoaded
     * reads it to pick the tablet list for plansLiveData.
     */
    val tabletUser = MutableLiveData<Boolean?>(false)

    val connectionStatus = MutableLiveData<Boolean?>(false)

    val hasInternetAccount = MutableLiveData<Boolean?>(false)

    // Read as .account by the screens; getAccount() below loads it, so the JVM getter takes another name.
    @get:JvmName("accountLiveData")
    var account = MutableLiveData<AccountResult?>()

    /**
     * Compared with internetAccount by switchUserAccounts to tell which of the pair is active. It
     * is cleared by clearAccountDetails, pauseOnLogout, and by getAccount when the keychain holds
     * no user.
     */
    var ownAccount = MutableLiveData<AccountResult?>()

    /**
     * Set from result.internet by handleAccountResult; switchUserAccounts does nothing unless both
     * this and ownAccount hold an account.
     */
    var internetAccount = MutableLiveData<AccountResult?>()

    /**
     * Checkout Data
     */
    var checkoutData = MutableLiveData<Any?>()

    /**
     * The plan list for the current line type, copied from internetPlans, tabletPlans or
     * phonePlans by getPlans or onPlansLoaded. getPlans sends no request while it holds a value.
     */
    var plansLiveData = MutableLiveData<Array<PlanResult>?>()

    /**
     * Plans
     */
    var phonePlans = MutableLiveData<Array<PlanResult>?>()

    /**
     * Tablet plan list from the last all-plans answer; getPlans copies it into plansLiveData for
     * tablet lines that are not internet lines.
     */
    var tabletPlans = MutableLiveData<Array<PlanResult>?>()

    /**
     * Internet plan list from the last all-plans answer. getMhiDiscounts sends this list with its
     * request, so discounts cannot load until it is filled.
     */
    var internetPlans = MutableLiveData<Array<PlanResult>?>()

    var accountPlanLiveData = MutableLiveData<AccountPlan?>()

    /**
     * Raw JSON text read from the plan_descriptions raw resource by setContext and parsed later by
     * getPlanDescriptions; null until setContext has run.
     */
    var planDescriptions: String? = null

    /**
     * Usage, credits, payment
     */
    var dataUsage = MutableLiveData<DataUsageResult?>()

    /**
     * Raw usage answer for the current line, posted next to the summed dataUsage by onUsageResult
     * and onDataUsageLoaded.
     */
    var mintUsage = MutableLiveData<MintUsageResult?>()

    /**
     * Posted by handleRoamingResult. On failure it keeps its previous value, or takes a zero
     * RoamingResult when it had none, so observers always get a non-null value from that handler.
     */
    var credits = MutableLiveData<RoamingResult?>()

    var checkoutStatus = MutableLiveData<CheckoutStatusResult?>()

    /**
     * Cache for getLastCall; while it holds a value, getLastCall returns it and sends no request.
     */
    var lastCallLiveData = MutableLiveData<CallsHistoryResult?>()

    /**
     * Cache for getBilling. onBillingResult stores the part for the current line, the companion
     * handleTokenFlagCallback clears it after a successful deletion, and switchUserAccounts clears
     * it when the active account changes.
     */
    var billing = MutableLiveData<BillingResult?>()

    /**
     * Plan loaded for currentPlanId. getCurrentPlan empties it when the id changes, and
     * onPlanResult fills it, or sets null when no plan came back.
     */
    var currentPlanLiveData = MutableLiveData<PlanResult?>()

    /**
     * Plan loaded for nextPlanId, filled by onNextPlanLoaded and emptied by getNextPlan when the
     * id changes.
     */
    var nextPlanLiveData = MutableLiveData<PlanResult?>()

    /**
     * Keeps getAccount from starting a second request while one is pending. The getAccount
     * callback and catch, handleAccountResult, refreshToken and pauseOnLogout set it back to
     * false.
     */
    var accountLoading = false

    /**
     * True while getBilling has a request pending. A call without override in that window gets the
     * cached billing value at once instead of a second request.
     */
    val billingLoading = MutableLiveData<Boolean?>()

    var reloadAfterPurchase = MutableLiveData<Boolean?>()

    /**
     * Augmented Plan Info
     */

    var currentPlanId = MutableLiveData<String?>()

    /**
     * Id of the plan that getNextPlan loads; handleAccountResult sets it from the current
     * account's plan.nextPlan.
     */
    var nextPlanId = MutableLiveData<String?>()

    val ipBlockingStatus = MutableLiveData<Boolean?>()

    /**
     * Starts false; setKidLikely replaces it and getKidLikely passes it on.
     */
    val kidLikely = MutableLiveData<Boolean?>(false)

    /**
     * Cache for getMhiDiscounts. While it holds a list no further discount request is sent, until
     * clearAccountDetails or pauseOnLogout clears it.
     */
    val mhiPlanDiscounts = MutableLiveData<Array<PlanDiscountResult>?>()

    /**
     * Keeps getPlans from sending twice. Its callback and catch block clear it, as do
     * onOffersLoaded, onPlansLoaded and pauseOnLogout.
     */
    var plansLoading = false

    /**
     * Keeps getMhiDiscounts from sending twice; onPlanDiscountsLoaded or the catch block clears
     * it.
     */
    var discountsLoading = false

    /**
     * Shared by getDataUsage and getMultilineMemberUsage, so a pending request from either one
     * stops the other from sending. onUsageResult and onDataUsageLoaded clear it when the answer
     * arrives.
     */
    var dataUsageInFlight = false

    /**
     * Cleared by handleRoamingResult whatever the roaming answer was, and by pauseOnLogout.
     */
    var isPaymentPending = false

    var isNumberLockPending = false

    /**
     * Set while getBillingHistory has a request pending; onBillingHistoryResult or the catch block
     * clears it.
     */
    var billingHistoryInFlight = false

    /**
     * Shared by getCallHistory and getLastCall: while it is true, neither of them sends a request.
     * onCallsHistoryResult and onCallsHistoryPosted clear it.
     */
    var callHistoryInFlight = false

    /**
     * Keeps getCurrentPlan from loading twice; onPlanResult or the catch block in getCurrentPlan
     * clears it.
     */
    var currentPlanInFlight = false

    /**
     * Keeps getNextPlan from loading twice; onNextPlanLoaded or the catch block in getNextPlan
     * clears it.
     */
    var nextPlanInFlight = false

    /**
     * Kotlin runs this block after the property initializers above it and before those declared
     * below it, such as phoneAccountAvailable, mintUserId and isInternetUser. Any code added here
     * may only touch fields declared above.
     */
    init {
        billingLoading.setValue(false)
        reloadAfterPurchase.value = false
        currentPlanId = MutableLiveData<String?>()
        nextPlanId = MutableLiveData<String?>()
        internetUser.value = false
        tabletUser.value = false
        connectionStatus.value = false
        hasInternetAccount.value = false
        account.value = null
        ownAccount.value = null
        internetAccount.value = null
        checkoutData.value = null
        plansLiveData.value = null
        phonePlans.value = null
        tabletPlans.value = null
        internetPlans.value = null
        dataUsage.value = null
        mintUsage.value = null
        credits.value = null
        checkoutStatus.value = null
        lastCallLiveData.value = null
        billing.value = null
        currentPlanLiveData.value = null
        nextPlanLiveData.value = null
        dashboardError.value = false
        dataUsageLoadingError.value = false
        kidLikely.value = false
        mhiPlanDiscounts.value = null
    }

    /**
     * Written by handleAccountResult when the internet account is the current one: true when a
     * phone account separate from it came back.
     */
    val phoneAccountAvailable: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Written by handleAccountResult when the current account is not the internet one: true when
     * an internet account came back as well.
     */
    val internetAccountAvailable: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Account chosen as active by handleAccountResult: the internet account when its id matches
     * userId, otherwise the phone account, then the tablet account, then the whole result.
     */
    var currentAccount: MutableLiveData<AccountResult?> = MutableLiveData()

    /**
     * Phone part of the last account answer. handleAccountResult nulls it when it has the same
     * user id as the current internet account.
     */
    var phoneAccount: MutableLiveData<AccountResult?> = MutableLiveData()

    /**
     * Tablet part of the last account answer, nulled together with phoneAccount in the same case.
     */
    var tabletAccount: MutableLiveData<AccountResult?> = MutableLiveData()

    var stateData: MutableLiveData<Any?> = MutableLiveData()

    var liveEvent: MutableLiveData<Any> = MutableLiveData()

    var liveStatus: MutableLiveData<Any> = MutableLiveData()

    /**
     * Publishes a failure to observers. With unauthorized set, true is first posted to
     * authenticationFailed; then the message goes into error. error is written with setValue,
     * which throws IllegalStateException off the main thread, so the catch drops the message there
     * while the posted authenticationFailed value still arrives.
     */
    fun reportError(message: String?, unauthorized: Boolean) {
        try {
            if (unauthorized) {
                authenticationFailed.postValue(true)
            }
            error.value = message ?: ""
        } catch (ex: IllegalStateException) {
            // Ignored.
        }
    }

    // MARK: - API Mint

    fun loadCurrentPlan(planId: String, completion: (PlanResult?) -> Unit) {

        // Reads the stored id and line-type flags fresh from the keychain on every call, so
        // getSpecificPlan, getCurrentPlan and getNextPlan all refresh userId, tabletUser and
        // internetUser as a side effect.
        val userIdOrNull = UltraKeychainManager.getInstance().storedUserId
        val isInternet = UltraKeychainManager.getInstance().storedInternetUser
        val isTablet = UltraKeychainManager.getInstance().storedTabletUser

        if (userIdOrNull == null) {
            completion(null)
        }

        this.userId = userIdOrNull
        // tabletUser and internetUser are written with setValue, so every caller of
        // loadCurrentPlan must be on the main thread.
        this.tabletUser.value = isTablet
        this.internetUser.value = isInternet

        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
            completion(null)
        }

        // A throw from getPlan itself lands in the catch, which reports a generic message and
        // answers null. An error that comes back later goes through onPlanLoaded, which reports
        // the API message and also answers null.
        try {
            apiClient.getPlan(planId) { data, errorMessage ->
                onPlanLoaded(completion, this, data, errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportError("Error getting data", false)
            completion(null)
        }
    }

    /**
     * Returns null when neither id is given, otherwise the non-null ids with the credit one first.
     * Example: ("c1", null) gives ["c1"], and ("c1", "g1") gives ["c1", "g1"].
     */
    fun buildAddOnIds(creditAddOnId: String?, globeAddOnId: String?): Array<String>? {
        if (creditAddOnId == null && globeAddOnId == null) {
            return null
        }
        return (listOfNotNull(creditAddOnId) + listOfNotNull(globeAddOnId)).toTypedArray()
    }

    /**
     * Sizes the buffer from available() and decodes the bytes with the platform default charset.
     * An IOException gives null, which makes getPlanDescriptions report an error when it tries to
     * parse the text.
     */
    fun readStreamAsString(inputStream: InputStream): String? {
        return try {
            val available = inputStream.available()
            val buffer = ByteArray(available)
            inputStream.read(buffer, 0, available)
            String(buffer)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Sends as the active user, so userId must be set. onActionResult reports anything but true
     * and passes the raw flag on.
     */
    fun acceptMultilineRequest(
        secondaryId: String,
        requestId: String,
        deviceData: String?,
        completion: (Boolean?) -> Unit
    ) {
        apiClient.postMultilineRequestAccept(
            userId!!,
            secondaryId,
            requestId,
            deviceData
        ) { data, errorMessage ->
            onActionResult(this, completion, data, errorMessage)
        }
    }

    // region interfaces for API

    fun acceptOffer(offerCode: String, completion: (Boolean?) -> Unit) {
        // With no user id nothing is sent; a generic message is reported and the caller gets null.
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // onFlagResult turns a null or false answer into false for the caller, after reporting it.
        apiClient.acceptOffer(
            userId!!,
            offerCode
        ) { data, errorMessage ->
            onFlagResult(this, completion, data, errorMessage)
        }
    }

    /**
     * Takes the account id from the caller rather than from userId. onNullableBooleanResult
     * reports only a null answer; false reaches the caller without a report.
     */
    fun activateReplacementGateway(accountID: String, completion: (Boolean?) -> Unit) {
        apiClient.activateReplacementGateway(accountID) { data, errorMessage ->
            onNullableBooleanResult(this, completion, data, errorMessage)
        }
    }

    fun activateReplacementSim(
        iccid: String,
        verificationCode: String?,
        completion: (Boolean?, String?, Boolean?, JSONObject?) -> Unit
    ) {
        // With no user id an empty error message is reported and the caller gets (false, "",
        // false, null).
        if (userId == null) {
            reportError("", false)
            completion(false, "", false, null)
            return
        }
        // onOtpResponseAlt passes an OTP_VERIFICATION_403 answer on with its JSON and the OTP flag
        // true, without reporting it; any other failure is reported before the caller gets the
        // result.
        apiClient.activateReplacementSim(
            userId!!,
            iccid,
            verificationCode
        ) { data, errorMessage, response ->
            onOtpResponseAlt(completion, this, data, errorMessage, response)
        }
    }

    fun activateRoamingPass(code: String, completion: (ActivatingRoamingPassResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // onRoamingPassActivated reports a null result but still passes it to the caller.
        apiClient.activateRoamingPass(
            userId!!,
            code
        ) { data, errorMessage ->
            onRoamingPassActivated(this, completion, data, errorMessage)
        }
    }

    /**
     * Sends no user id. onLoginResult reports a null result as unauthorized, which raises
     * authenticationFailed, and sets the third value to true only for an OTP_VERIFICATION_403
     * answer.
     */
    fun authenticateUser(
        msisdn: String,
        password: String,
        mfaToken: String?,
        verificationCode: String?,
        completion: (LoginResult?, Int?, Boolean?) -> Unit
    ) {
        apiClient.loginUser(
            msisdn,
            password,
            mfaToken,
            verificationCode
        ) { data, message, errorCode ->
            onLoginResult(completion, this, data, message, errorCode)
        }
    }

    /**
     * Same flow as authenticateUser but logs in by username; onSessionLoginResult handles the
     * answer in the same steps as onLoginResult.
     */
    fun authenticateUserWithUsername(
        username: String,
        password: String,
        mfaToken: String?,
        verificationCode: String?,
        completion: (LoginResult?, Int?, Boolean?) -> Unit
    ) {
        apiClient.loginWithUsername(
            username,
            password,
            mfaToken,
            verificationCode
        ) { data, message, errorCode ->
            onSessionLoginResult(completion, this, data, message, errorCode)
        }
    }

    /**
     * Fetch User Details
     */
    fun getAccount(): MutableLiveData<AccountResult?> {
        // Returns account at once; the answer fills it later. The checks run in this order: no
        // stored user (clear and return), maintenance flag (return the cache), already loaded or
        // loading (return the cache), and only then the request. Several writes here use setValue,
        // so the call must come from the main thread.
        val keychain = UltraKeychainManager.getInstance()
        val storedUserId = keychain.storedUserId
        val internetUser = keychain.storedInternetUser
        val tabletUser = keychain.storedTabletUser

        // Clear any previous error state when we begin a fresh account fetch.
        dataUsageLoadingError.value = false

        // With no stored user the account fields are emptied with postValue, so the nulls land on
        // a later main-loop pass, not at once.
        if (storedUserId == null) {
            ownAccount.postValue(null)
            internetAccount.postValue(null)
            checkoutData.postValue(null)
            account.postValue(null)
            return account
        }

        // Sets both userId and mintUserId. The loaders keyed on mintUserId, such as getDataUsage
        // and getLastCall, can only send once this or another writer of mintUserId has run.
        userId = storedUserId
        mintUserId = storedUserId

        this.tabletUser.value = tabletUser
        this.internetUser.value = internetUser

        // While the maintenance flag is true the cached account is returned and nothing is sent.
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
            return account
        }

        // A loaded account stays until something nulls it (clearAccountDetails, pauseOnLogout or a
        // failed load), so calling getAccount again does not fetch it again.
        if (account.value != null || accountLoading) {
            return account
        }

        try {
            // Set before the call so the catch can undo it if the call throws before any callback
            // is registered.
            accountLoading = true
            apiClient.getAccount(userId!!) { result, error, statusCode ->

                accountLoading = false

                when {
                    // A 200 with no account falls through to the else branch and counts as a
                    // failure.
                    statusCode == 200 && result != null -> {
                        account.postValue(result)
                    }
                    // A 401 only raises authenticationFailed; account keeps its previous value and
                    // no message goes into error.
                    statusCode == 401 -> {
                        authenticationFailed.postValue(true)
                    }
                    // A 500 posts null and a fixed timeout message but leaves dashboardError as it
                    // is, unlike the branch below.
                    statusCode == 500 -> {
                        account.postValue(null)
                        TrackingManager.getInstance().trackDashboardDebugEvent("account", error, null, 0)
                        reportError("Getting data exceeded time limit", false)
                    }
                    else -> {
                        markError()
                        account.postValue(null)
                        TrackingManager.getInstance().trackDashboardDebugEvent("account", error, null, 0)
                        // The failure counts as unauthorized when the message contains "MHI-"; a
                        // null message counts as not unauthorized.
                        reportError(error, error?.contains("MHI-") == true)
                    }
                }
            }
        } catch (e: Exception) {
            // Covers a throw from apiClient.getAccount itself. The loading flag is reset here
            // because no callback will come to reset it.
            accountLoading = false
            account.postValue(null)
            e.printStackTrace()
            markError()
            TrackingManager.getInstance().trackDashboardDebugEvent("account", e.message, e, 0)
            reportError("Error getting data", false)
        }

        return account
    }

    /**
     * Sets the flag with setValue so it is visible at once and posts it again, so it is delivered
     * once more on the next main-loop pass. The usage handlers call it when the API answers 429.
     */
    fun startLoading() {
        dataUsageLoadingError.value = true
        dataUsageLoadingError.postValue(true)
    }

    /**
     * Skips the write when dashboardError is already true, so observers hear of the first failure
     * in a run and not of every later one.
     */
    private fun markError() {
        if (dashboardError.value == true) return
        dashboardError.value = true
    }

    /**
     * Uses postValue only, so it can be called from any thread; the values change on the next
     * main-loop pass.
     */
    fun clearError() {
        error.postValue(null)
        dashboardError.postValue(false)
        dataUsageLoadingError.postValue(false)
    }

    fun clearAccountDetails() {
        // The account is cleared with setValue so getAccount, called at the end, already sees null
        // and sends a new request; with postValue it would still see the old account and return it
        // unchanged. A request already pending still blocks the new one through accountLoading.
        account.value = null
        ownAccount.value = null
        internetAccount.value = null
        checkoutData.value = null
        currentPlanLiveData.value = null

        nextPlanLiveData.value = null
        currentPlanId.value = null
        nextPlanId.value = null
        credits.postValue(null)
        checkoutStatus.postValue(null)
        lastCallLiveData.postValue(null)
        mhiPlanDiscounts.value = null

        getAccount()
    }

    /**
     * Raises only authenticationFailed and puts no message into error;
     * reportUnauthorizedFailureAlt is the caller.
     */
    private fun reportUnauthorized() {
        authenticationFailed.postValue(true)
    }

    /**
     * Clears userId before pauseOnLogout runs; mintUserId and the keychain are not touched here.
     */
    fun clearOnLogout() {
        userId = null
        pauseOnLogout()
    }

    /**
     * onLoginResponse reports a failure unless both id and token came back, and passes the result
     * on either way.
     */
    fun autoLoginUser(
        autoLoginToken: String,
        completion: (LoginResult?) -> Unit
    ) {
        apiClient.autoLoginUser(autoLoginToken) { result, error ->
            onLoginResponse(completion, result, error)
        }
    }

    fun cancelDeviceProtectionCoverage(completion: (Boolean?) -> Unit) {
        // Copies userId into a local so the null check and the request use the same value.
        val userId = this.userId
        if (userId == null) {
            reportError("userId cannot be null", false)
            completion(false)
            return
        }

        // onFlagSaved reports false with the API message and passes the flag on.
        apiClient.deleteDeviceProtection(userId) { isSuccessful, error ->
            onFlagSaved(completion, isSuccessful, error)
        }
    }

    fun cancelMultilineRequest(
        requestId: String,
        completion: (Boolean?) -> Unit
    ) {
        // The active user id fills both of the first two parameters. handleBooleanResponse reports
        // anything but true, null included.
        apiClient.putMultilineRequestCancel(
            userId!!,
            userId!!,
            requestId
        ) { success, error -> handleBooleanResponse(completion, success, error) }
    }

    fun checkCompatibility(completion: (Device?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        // handleDeviceCallback reports when the device or its compatibility field is null, and
        // passes the device on either way.
        apiClient.checkCompatibility(userId!!) { device, error ->
            handleDeviceCallback(completion, device, error)
        }
    }

    fun checkOfferValidity(
        offerCode: String,
        completion: (MintOfferObject?) -> Unit
    ) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        // handleOfferCallback reports a null offer and passes it on.
        apiClient.checkOfferValidity(userId!!, offerCode) { mintOfferObject, error ->
            handleOfferCallback(completion, mintOfferObject, error)
        }
    }

    fun checkSimReplacementStatus(completion: (ReplacementSimStatusResult?, String?) -> Unit) {
        // Needs userId set. The caller gets both the result and the error text; a null result is
        // also reported through error.
        apiClient.checkESimReplacementStatus(
            userId!!
        ) { result, error ->
            handleSimReplacementStatus(completion, result, error)
        }
    }

    fun checkoutBoltOn(
        productId: String,
        completion: (CheckoutResult?) -> Unit
    ) {
        // Checks that setContext has created apiClient as well as the user id, since reading an
        // unset lateinit property throws.
        if (userId == null || !::apiClient.isInitialized) {
            reportError("Error in accessing your checkout details", false)
            completion(null)
            return
        }

        // A non-null checkout is posted to checkoutData before completion runs; the post lands
        // later, so checkoutData may still hold the old value inside completion.
        apiClient.getCheckoutBoltOn(userId!!, productId) { result, error ->
            handleCheckoutCallback(completion, result, error)
        }
    }

    fun checkoutPlan(
        planId: String,
        creditAddOnId: String?,
        globeAddOnId: String?,
        completion: (CheckoutResult?) -> Unit
    ) {
        if (userId == null || !::apiClient.isInitialized) {
            reportError("Error in accessing your checkout details", false)
            completion(null)
            return
        }

        // Null when neither add-on is chosen; see buildAddOnIds for the order of the ids.
        val addOnIds = buildAddOnIds(creditAddOnId, globeAddOnId)
        // The three-argument call resolves to the private handleCheckoutByDevice, which posts the
        // checkout to checkoutData and passes the whole result on. The companion function of the
        // same name, which narrows by line type, takes four arguments and is not the one called.
        apiClient.getCheckoutPlan(
            userId!!,
            planId,
            addOnIds
        ) { result, error ->
            handleCheckoutByDevice(completion, result, error)
        }
    }

    fun checkoutPlanCredits(
        amount: Int,
        completion: (CheckoutFlexResult?) -> Unit
    ) {
        // Needs userId set, and unlike the other checkout methods it checks neither the user id
        // nor apiClient first. The amount goes as its decimal string, so 15 becomes "15".
        apiClient.getCheckoutFlex(
            userId!!,
            amount.toString()
        ) { result, error ->
            handleCheckoutFlexCallback(completion, result, error)
        }
    }

    fun checkoutRecharge(
        completion: (result: CheckoutResult?) -> Unit
    ) {
        if (userId == null || !::apiClient.isInitialized) {
            reportError("Error in accessing your checkout details", false)
            completion(null)
            return
        }

        // Resolves to the private handleCheckoutRouted, which posts the whole result to
        // checkoutData; the companion version that narrows by line type is not called here.
        apiClient.getRecharge(
            userId!!,
        ) { result, error ->
            handleCheckoutRouted(completion, result, error)
        }
    }

    fun checkoutWallet(
        amount: Int,
        completion: (CheckoutResult?) -> Unit
    ) {
        if (userId == null || !::apiClient.isInitialized) {
            reportError("Error in accessing your checkout details", false)
            completion(null)
            return
        }

        // The amount goes as its decimal string; the private handleCheckoutReply posts a non-null
        // result to checkoutData.
        apiClient.getCheckoutWallet(userId!!, amount.toString()) { result, error ->
            handleCheckoutReply(completion, result, error)
        }
    }

    fun createMfaUser(
        name: String?,
        userVerificationCode: String?,
        completion: (MfaCreateResult?) -> Unit
    ) {
        // Any of the three being null stops the request; a generic message is reported and the
        // caller gets null.
        if (userId == null || name == null || userVerificationCode == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        // The private handleMfaCreateCallback treats a result without a status as a failure as
        // well, and still passes it on.
        apiClient.createMFAUser(userId!!, name, userVerificationCode) { result, error ->
            handleMfaCreateCallback(completion, result, error)
        }
    }

    fun createMultilineRequest(
        productId: String,
        completion: (Boolean?) -> Unit
    ) {
        // The active user id fills both user parameters. handleToggleResponse reports false and
        // null alike and passes the raw value on.
        apiClient.postMultilineRequestCreate(
            userId!!,
            userId!!,
            productId
        ) { success, error -> handleToggleResponse(completion, success, error) }
    }

    fun deleteBilling(
        completion: (Boolean?) -> Unit
    ) {
        // subType is computed from isInternetUser and isTabletUser at call time; with
        // isInternetUser false and isTabletUser true it sends "TABLET".
        val currentSubType = subType
        // Resolves to the private handleTokenFlagCallback, which only reports a failure. The
        // companion function of the same name, which also clears billing on success, is not the
        // one called here.
        apiClient.deleteBilling(
            userId!!,
            currentSubType
        ) { success, error -> handleTokenFlagCallback(completion, success, error) }
    }

    fun deleteFamilyMember(
        memberId: String,
        completion: (Boolean?) -> Unit
    ) {
        // Three arguments resolve to the private handleFlagResult, which reports false and passes
        // the flag on.
        apiClient.deleteFlexFamilyMember(userId!!, memberId) { success, error ->
            handleFlagResult(
                completion,
                success,
                error
            )
        }
    }

    fun deleteMfaUser(
        completion: (Boolean?) -> Unit
    ) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        // Resolves to the private handleNullableFlag, which reports false or null once and calls
        // completion once with the raw value.
        apiClient.deleteMFAUser(userId!!) { success, error ->
            handleNullableFlag(completion, success, error)
        }
    }

    fun deleteMultilineFamily(
        completion: (Boolean?) -> Unit
    ) {
        // The private handleConfirmation reports anything but true and passes the raw value on.
        apiClient.deleteMultilineFamily(userId!!) { success, error ->
            handleConfirmation(
                completion,
                success,
                error
            )
        }
    }

    fun deleteMultilineMember(
        secondaryId: String,
        completion: (Boolean?) -> Unit
    ) {
        // The private handleSuccessResponse reports anything but true and passes the raw value on.
        apiClient.deleteMultilineMember(userId!!, secondaryId) { success, error ->
            handleSuccessResponse(
                completion,
                success,
                error
            )
        }
    }

    fun deleteNumberLockStatus(
        verificationOption: String?,
        verificationCode: String?,
        completion: (status: Boolean?, needsOTP: Boolean?, otpExpired: Boolean?, errorResponse: JSONObject?) -> Unit
    ) {
        // The verification arguments are forwarded as given and the third callback value is
        // ignored. The caller only ever gets the success flag here, with needsOTP, otpExpired and
        // errorResponse all null.
        apiClient.deleteNumberLockStatus(verificationOption, verificationCode) { success, error, _ ->
            if (!success) {
                reportError(error, false)
            }

            completion(success, null, null, null)
        }
    }

    fun deletePortInDriveBy(completion: (Boolean?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        // notifyFlagOrFailWithFalse reports anything but true and passes the value on unchanged,
        // null included.
        apiClient.deleteDriveByPortIn(userId!!) { success, error ->
            notifyFlagOrFailWithFalse(
                completion,
                success,
                error
            )
        }
    }

    fun forgotPassword(msisdn: String, completion: (Boolean?) -> Unit) {
        // reportUnauthorizedFailure reports the message with unauthorized false, so
        // authenticationFailed is not raised.
        apiClient.forgotPassword(msisdn) { isSuccessful, errorMessage ->
            reportUnauthorizedFailure(
                completion,
                isSuccessful,
                errorMessage
            )
        }
    }

    fun forgotPasswordByUsername(
        username: String,
        completion: (Boolean?) -> Unit
    ) {
        // reportUnauthorizedFailureAlt raises authenticationFailed on failure and puts no message
        // into error.
        apiClient.forgotPasswordByUsername(username) { isSuccessful, errorMessage ->
            reportUnauthorizedFailureAlt(
                completion,
                isSuccessful,
                errorMessage
            )
        }
    }

    /**
     * handleMultipleUsersResult gives (false, true) for MULTIPLE_USERS_300 without reporting it,
     * (false, false) after reporting any other failure, and (true, false) on success.
     */
    fun forgotUsername(email: String, completion: (Boolean?, Boolean?) -> Unit) {
        // the answer MULTIPLE_USERS_300 asks the caller to pick the account (second flag)
        apiClient.forgotUsername(email) { isSuccessful, errorMessage ->
            handleMultipleUsersResult(completion, this, isSuccessful, errorMessage)
        }
    }

    fun forgotUsernameByMsisdn(msisdn: String, email: String, completion: (Boolean?) -> Unit) {
        // notifyFalseOnFailure reports anything but true and passes the value on unchanged.
        apiClient.forgotUsernameByMsisdn(msisdn, email) { success, error ->
            notifyFalseOnFailure(
                completion,
                success,
                error
            )
        }
    }

    fun getAcceptedOffers(completion: (Array<MintOfferObject>?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        // handleMintOffersOrFail reports a null list and passes it on.
        apiClient.getAcceptedOffers(
            userId!!
        ) { acceptedOffers, error -> handleMintOffersOrFail(completion, acceptedOffers, error) }
    }

    /**
     * Login counts as successful only when both the user id and the token are present; completion
     * still gets the result either way.
     */
    private fun onLoginResponse(
        completion: (LoginResult?) -> Unit,
        result: LoginResult?,
        error: String?
    ) {
        if (result?.id != null && result.token != null) {
            // do nothing
        } else {
            reportError(error ?: "Login Failed", false)
        }

        completion(result)
    }

    /**
     * Reports false with the API message and passes the flag on.
     */
    private fun onFlagSaved(
        completion: (Boolean?) -> Unit,
        isSuccessful: Boolean,
        error: String?
    ) {
        if (!isSuccessful) {
            reportError(error, false)
        }

        completion(isSuccessful)
    }

    /**
     * Anything other than true, null included, is reported; the caller still gets the raw value.
     */
    private fun handleBooleanResponse(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success != true) {
            reportError(error, false)
        }

        completion(success)
    }

    private fun handleDeviceCallback(
        completion: (Device?) -> Unit,
        device: Device?,
        error: String?
    ) {
        // Only a device with a compatibility verdict counts; a null device reports the error, and
        // the device is still passed on.
        if (device?.compatibility != null) {
            // do nothing
        } else {
            reportError(error, false)
        }

        completion(device)
    }

    /**
     * Reports a null offer; the caller gets the offer either way.
     */
    private fun handleOfferCallback(
        completion: (MintOfferObject?) -> Unit,
        mintOfferObject: MintOfferObject?,
        error: String?
    ) {
        if (mintOfferObject != null) {
            // do nothing
        } else {
            reportError(error, false)
        }

        completion(mintOfferObject)
    }

    /**
     * Forwards the error text even when a result came back, so the caller sees whatever message
     * the API gave next to the result.
     */
    private fun handleSimReplacementStatus(
        completion: (ReplacementSimStatusResult?, String?) -> Unit,
        result: ReplacementSimStatusResult?,
        error: String?
    ) {
        if (result == null) {
            reportError(error, false)
        }

        completion(result, error)
    }

    /**
     * Posts a non-null checkout to checkoutData for observers, then completes. The post lands on a
     * later main-loop pass, so checkoutData may still show the previous value while completion
     * runs.
     */
    private fun handleCheckoutCallback(
        completion: (CheckoutResult?) -> Unit,
        result: CheckoutResult?,
        error: String?
    ) {
        if (result != null) {
            checkoutData.postValue(result)
        } else {
            reportError(error, false)
        }

        completion(result)
    }

    /**
     * Same steps as handleCheckoutCallback; checkoutPlan uses it.
     */
    private fun handleCheckoutByDevice(
        completion: (CheckoutResult?) -> Unit,
        result: CheckoutResult?,
        error: String?
    ) {
        if (result != null) {
            checkoutData.postValue(result)
        } else {
            reportError(error, false)
        }

        completion(result)
    }

    /**
     * Same steps as handleCheckoutCallback for a flex checkout; checkoutPlanCredits uses it.
     */
    private fun handleCheckoutFlexCallback(
        completion: (CheckoutFlexResult?) -> Unit,
        result: CheckoutFlexResult?,
        error: String?
    ) {
        if (result != null) {
            checkoutData.postValue(result)
        } else {
            reportError(error, false)
        }

        completion(result)
    }

    /**
     * Same steps as handleCheckoutCallback; checkoutRecharge uses it.
     */
    private fun handleCheckoutRouted(
        completion: (CheckoutResult?) -> Unit,
        result: CheckoutResult?,
        error: String?
    ) {
        if (result != null) {
            checkoutData.postValue(result)
        } else {
            reportError(error, false)
        }

        completion(result)
    }

    /**
     * Same steps as handleCheckoutCallback; checkoutWallet uses it.
     */
    private fun handleCheckoutReply(
        completion: (CheckoutResult?) -> Unit,
        result: CheckoutResult?,
        error: String?
    ) {
        if (result != null) {
            checkoutData.postValue(result)
        } else {
            reportError(error, false)
        }

        completion(result)
    }

    private fun handleMfaCreateCallback(
        completion: (MfaCreateResult?) -> Unit,
        result: MfaCreateResult?,
        error: String?
    ) {
        // Only a result with a status is treated as success; a null result reports the error too.
        if (result?.status != null) {
            // do nothing
        } else {
            reportError(error, false)
        }

        completion(result)
    }

    /**
     * false and null are both reported; the caller gets the raw value.
     */
    private fun handleToggleResponse(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success == false || success == null) {
            reportError(error, false)
        }

        completion(success)
    }

    /**
     * Unlike the companion function of the same name, it leaves billing as it is on success.
     */
    private fun handleTokenFlagCallback(
        completion: (Boolean?) -> Unit,
        success: Boolean,
        error: String?
    ) {
        if (!success) {
            reportError(error, false)
        }

        completion(success)
    }

    /**
     * The flag cannot be null here, so only false is reported.
     */
    private fun handleFlagResult(
        completion: (Boolean?) -> Unit,
        success: Boolean,
        error: String?
    ) {
        if (!success) {
            reportError(error, false)
        }

        completion(success)
    }

    /**
     * false and null are both reported once, and completion runs once with the raw value.
     */
    private fun handleNullableFlag(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success == false || success == null) {
            reportError(error, false)
        }

        completion(success)
    }

    private fun handleConfirmation(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success == false || success == null) {
            reportError(error, false)
        }

        completion(success)
    }

    private fun handleSuccessResponse(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success == false || success == null) {
            reportError(error, false)
        }

        completion(success)
    }

    /**
     * Reports anything but true and passes the value on unchanged, null included.
     */
    private fun notifyFlagOrFailWithFalse(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success != true) {
            reportError(error, false)
        }

        completion(success)
    }

    /**
     * Reports with unauthorized false, so the failure shows only as a message in error.
     */
    private fun reportUnauthorizedFailure(
        completion: (Boolean?) -> Unit,
        isSuccessful: Boolean,
        errorMessage: String?
    ) {
        if (!isSuccessful) {
            reportError(errorMessage, false)
        }

        completion(isSuccessful)
    }

    /**
     * A failure raises authenticationFailed only; the message is not used.
     */
    private fun reportUnauthorizedFailureAlt(
        completion: (Boolean?) -> Unit,
        isSuccessful: Boolean,
        errorMessage: String?
    ) {
        if (!isSuccessful) {
            reportUnauthorized()
        }

        completion(isSuccessful)
    }

    private fun handleMultipleUsersResponse(
        completion: (Boolean?, Boolean?) -> Unit,
        isSuccessful: Boolean?,
        errorMessage: String?
    ) {
        if (isSuccessful == true) {
            // do nothing
        } else {
            reportError(errorMessage, false)
        }

        completion(isSuccessful, null)
    }

    /**
     * Reports anything but true and passes the value on unchanged.
     */
    private fun notifyFalseOnFailure(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        if (success != true) {
            reportError(error, false)
        }

        completion(success)
    }

    /**
     * Reports a null list and passes it on.
     */
    private fun handleMintOffersOrFail(
        completion: (Array<MintOfferObject>?) -> Unit,
        acceptedOffers: Array<MintOfferObject>?,
        error: String?
    ) {
        if (acceptedOffers != null) {
            // do nothing
        } else {
            reportError(error, false)
        }

        completion(acceptedOffers)
    }

    /**
     * Cancels pending requests first, so apiClient must already exist. Then the caches and
     * in-flight flags are reset with setValue; off the main thread the first setValue throws, the
     * catch returns, and every field keeps its value.
     */
    fun pauseOnLogout() {
        apiClient.cancelAllRunningRequests()
        try {
            connectionStatus.value = false
            internetUser.value = false
            tabletUser.value = false
            hasInternetAccount.value = false
            account.value = null
            ownAccount.value = null
            internetAccount.value = null
            checkoutData.value = null
            plansLiveData.value = null
            dataUsage.value = null
            mintUsage.value = null
            credits.value = null
            checkoutStatus.value = null
            lastCallLiveData.value = null
            billing.value = null
            currentPlanId.value = null
            nextPlanId.value = null
            currentPlanLiveData.value = null
            nextPlanLiveData.value = null
            accountLoading = false
            plansLoading = false
            dataUsageInFlight = false
            isPaymentPending = false
            isNumberLockPending = false
            callHistoryInFlight = false
            currentPlanInFlight = false
            nextPlanInFlight = false
            billingLoading.value = false
            mhiPlanDiscounts.value = null
            dashboardError.value = false
            dataUsageLoadingError.value = false
        } catch (e: IllegalStateException) {
            // setValue throws when called off the main thread; the reset is skipped then
            return
        }
    }

    /**
     * Second copy of the user id, read by the usage, call history, billing history, roaming pass,
     * device, MFA and offer loaders. Only getAccount, getOfferPlans and getPlanDescriptions write
     * it, so those loaders answer null or report an error until one of them has run.
     */
    var mintUserId: String? = null
        private set

    /**
     * Parsed plan descriptions, filled by getPlanDescriptions; once it holds a value, later calls
     * return it without parsing again.
     */
    private var planDescriptionsLiveData: MutableLiveData<Array<PlanDescription>?> = MutableLiveData()

    /**
     * getMultilineMemberUsage looks for cached secondary lines here before sending a request.
     */
    var mintUsageResult: MutableLiveData<MintUsageResult?> = MutableLiveData()
        private set

    fun getAutoRecharge(completion: (autoRechargeResult: AutoRechargeResult?) -> Unit) {
        if (mintUserId != null && ::apiClient.isInitialized) {
            // handleAutoRechargeResult passes on the part for the current line when present:
            // internet for internet users, tablet then phone when internetUser is false, and the
            // whole result otherwise.
            apiClient.getAutoRecharge(
                mintUserId!!,
                { result: AutoRechargeResult?, message: String? ->
                    handleAutoRechargeResult(
                        this,
                        completion,
                        result,
                        message
                    )
                }
            )
        } else {
            reportError(
                "Error in accessing your AutoRecharge services",
                false
            )
            completion(null)
        }
    }

    fun getAvailableRoamingPasses(completion: (Array<RoamingPass>?, RoamingConfig?) -> Unit) {
        if (mintUserId == null) {
            reportError("Temporary account issue", false)
            completion(null, null)
            return
        }
        // handleRoamingPassesResult reports a null pass list but still passes the config, which
        // can be non-null on its own.
        apiClient.getAvailableRoamingPasses(
            mintUserId!!,
            { results: Array<RoamingPass>?,
              config: RoamingConfig?,
              message: String? ->
                handleRoamingPassesResult(
                    this,
                    completion,
                    results,
                    config,
                    message
                )
            }
        )
    }

    fun getBBLDetailsForPlan(
        planID: String,
        completion: (bblDetailsResult: LabelDetailsResult?) -> Unit
    ) {
        // Keyed only by the plan id, with no user check; a null result is reported and passed on.
        apiClient.getBBLDetailsForPlan(
            planID,
            { result: LabelDetailsResult?, message: String? ->
                handleLabelDetailsResult(
                    this,
                    completion,
                    result,
                    message
                )
            }
        )
    }

    fun getBillingHistory(
        limit: Long?,
        start: Long?,
        end: Long?,
        completion: (billingHistory: BillingHistoryResult?) -> Unit
    ) {
        // Without mintUserId the caller gets null and nothing is reported.
        if (mintUserId == null) {
            completion(null)
            return
        }
        if (!callHistoryInFlight) {
            try {
                // Set before the call so the catch can undo it if the call throws at once.
                billingHistoryInFlight = true
                // onBillingHistoryResult clears the flag and passes on the part for the current
                // line type.
                apiClient.getBillingHistory(
                    mintUserId!!,
                    limit,
                    start,
                    end,
                    { result: BillingHistoryResult?,
                      message: String? ->
                        onBillingHistoryResult(
                            this,
                            completion,
                            result,
                            message
                        )
                    }
                )
            } catch (e: Exception) {
                billingHistoryInFlight = false
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
                completion(null)
            }
        }
    }

    fun getCallHistory(
        limit: Long?,
        start: Long?,
        end: Long?,
        completion: (callHistory: CallsHistoryResult?) -> Unit
    ) {
        if (mintUserId == null) {
            completion(null)
            return
        }
        // While another call-history request is pending this call sends nothing and does not call
        // completion.
        if (!callHistoryInFlight) {
            try {
                callHistoryInFlight = true
                // onCallsHistoryResult clears callHistoryInFlight, reports a null result and
                // passes it on.
                apiClient.getCallHistory(
                    mintUserId!!,
                    limit,
                    start,
                    end,
                    { result: CallsHistoryResult?,
                      message: String? ->
                        onCallsHistoryResult(
                            this,
                            completion,
                            result,
                            message
                        )
                    }
                )
            } catch (e: Exception) {
                callHistoryInFlight = false
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
                completion(null)
            }
        }
    }

    /**
     * Uses setValue, so this must run on the main thread. During maintenance the cached currentPlanLiveData
     * is returned with no request.
     */
    fun getCurrentPlan(planId: String?): MutableLiveData<PlanResult?> {
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
            return currentPlanLiveData
        } else if (planId != null) {
            // A different id drops the cached plan so the request below runs; the same id keeps
            // it, so repeated calls with one id send nothing. Example: cached id A with its plan,
            // then a call with B: the plan becomes null, the id becomes B, and a request for B
            // starts.
            if (planId != currentPlanId.getValue()) {
                currentPlanLiveData.setValue(null)
            }
            currentPlanId.setValue(planId)
        }
        // A null planId keeps the last id, so such a call retries the load for that id when its
        // plan is still null and nothing is pending.
        if (currentPlanId.getValue() != null &&
            currentPlanLiveData.getValue() == null &&
            !currentPlanInFlight
        ) {
            try {
                currentPlanInFlight = true
                // loadCurrentPlan sends the request; onPlanResult then clears currentPlanInFlight
                // and stores the plan or null.
                loadCurrentPlan(
                    currentPlanId.getValue()!!,
                    { result: PlanResult? ->
                        onPlanResult(
                            this,
                            result
                        )
                    }
                )
            } catch (e: Exception) {
                currentPlanInFlight = false
                reportError(
                    "Plan not found",
                    false
                )
                markError()
                TrackingManager.getInstance().trackDashboardDebugEvent(
                    "current plan",
                    e.message,
                    e,
                    0
                )
                currentPlanLiveData.setValue(null)
                e.printStackTrace()
            }
        }
        return currentPlanLiveData
    }

    /**
     * Sends the request without a completion; the answer arrives in dataUsage and mintUsage
     * through onUsageResult.
     */
    fun getDataUsage() {
        if (mintUserId == null) {
            // Without mintUserId both caches are emptied with postValue and nothing is sent.
            dataUsage.postValue(null)
            mintUsageResult.postValue(null)
            return
        } else if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
            return
        }
        var lastDataUsage: DataUsageResult?
        if (!dataUsageInFlight) {
            try {
                // Shared with getMultilineMemberUsage; it is set before the call so the catch can
                // undo it.
                dataUsageInFlight = true
                apiClient.getDataUsage(
                    mintUserId!!,
                    { result: MintUsageResult?,
                      message: String?, statusCode: Int? ->
                        onUsageResult(
                            this,
                            result,
                            message,
                            statusCode
                        )
                    }
                )
            } catch (e: Exception) {
                dataUsageInFlight = false
                // On a throw the last usage is posted again, or an all-zero result with the Canada
                // flag false when there was none, so observers still get a value.
                lastDataUsage = dataUsage.getValue()
                if (lastDataUsage == null) {
                    lastDataUsage =
                        DataUsageResult(
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            false
                        )
                }
                dataUsage.postValue(lastDataUsage)
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
            }
        }
    }

    fun getDeviceMakes(completion: (deviceList: Array<DeviceMakesDict>?) -> Unit) {
        // Copies mintUserId into a local so the check and the request use the same value.
        val userId = mintUserId
        if (userId != null) {
            apiClient.getDeviceMakes(
                userId,
                { result: Array<DeviceMakesDict>?,
                  message: String? ->
                    onDeviceMakesResult(
                        this,
                        completion,
                        result,
                        message
                    )
                }
            )
        } else {
            reportError("userId cannot be null", false)
            completion(null)
        }
    }

    fun getDeviceProtection(completion: (deviceProtection: DeviceProtection?) -> Unit) {
        // Same guard as getDeviceMakes; the answer goes through onDeviceProtectionResult.
        val userId = mintUserId
        if (userId != null) {
            apiClient.getDeviceProtection(
                userId,
                { result: DeviceProtection?,
                  message: String? ->
                    onDeviceProtectionResult(
                        this,
                        completion,
                        result,
                        message
                    )
                }
            )
        } else {
            reportError("userId cannot be null", false)
            completion(null)
        }
    }

    fun getESimReplacementRecharge(completion: (checkoutResult: CheckoutResult?) -> Unit) {
        // Without mintUserId an empty message is reported and the caller gets null.
        if (mintUserId == null) {
            reportError("", false)
            completion(null)
            return
        }
        apiClient.getESimReplacementRecharge(
            mintUserId!!,
            { result: CheckoutResult?, message: String? ->
                onCheckoutResult(
                    this,
                    completion,
                    result,
                    message
                )
            }
        )
    }

    fun getFamilyMember(
        memberId: String,
        completion: (familyMemberResult: FlexFamilyMemberResult?) -> Unit
    ) {
        // Needs mintUserId set. onFlexFamilyMemberResult passes the result on and reports nothing,
        // even on failure.
        apiClient.getFlexFamilyMember(
            mintUserId!!,
            memberId,
            { result: FlexFamilyMemberResult?,
              errorMessage: String? ->
                onFlexFamilyMemberResult(
                    completion,
                    result,
                    errorMessage
                )
            }
        )
    }

    fun getKidLikely(completion: (display: Boolean?, disable: Boolean?) -> Unit) {
        // Answers at once from the cache and sends nothing: display is false when kidLikely is
        // null, otherwise display is true and the stored value goes as the second argument.
        if (kidLikely.getValue() == null) {
            completion(
                false,
                null
            )
            return
        }
        completion(
            true,
            kidLikely.getValue()
        )
    }

    /**
     * This shares callHistoryInFlight with getCallHistory, so a call-history request in flight
     * also blocks this one. A cached lastCallLiveData suppresses refetching.
     */
    fun getLastCall(): MutableLiveData<CallsHistoryResult?> {
        // Without mintUserId the cache is cleared with postValue and returned.
        if (mintUserId != null) {
            if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
                return lastCallLiveData
            }
            if ((lastCallLiveData.getValue() == null) && !callHistoryInFlight) {
                try {
                    callHistoryInFlight = true
                    // onCallsHistoryPosted clears the flag and posts the result, or null on
                    // failure.
                    apiClient.getLastCallHistory(
                        mintUserId!!,
                        { result: CallsHistoryResult?, message: String? ->
                            onCallsHistoryPosted(
                                this,
                                result,
                                message
                            )
                        }
                    )
                } catch (e: Exception) {
                    callHistoryInFlight = false
                    lastCallLiveData.postValue(null)
                    e.printStackTrace()
                    reportError(
                        "Error getting data",
                        false
                    )
                }
            }
        } else {
            lastCallLiveData.postValue(null)
        }
        return lastCallLiveData
    }

    fun getMfaUser(completion: (mfa: MfaGetResult?) -> Unit) {
        if (mintUserId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // onMfaGetResult takes a success flag apart from the result: false reports the message and
        // gives the caller null even when a result came back.
        apiClient.getMFAUser(
            mintUserId!!,
            { result: MfaGetResult?, statusCode: Boolean, message: String? ->
                onMfaGetResult(
                    this,
                    completion,
                    result,
                    statusCode,
                    message
                )
            }
        )
    }

    fun getMhiDiscounts(): MutableLiveData<Array<PlanDiscountResult>?> {
        // Sends only when all four hold: internet line, no cached discounts, no request pending
        // and internet plans already loaded; otherwise it just returns the cache. getPlans
        // therefore has to have filled internetPlans first.
        if (internetUser.getValue() == true &&
            mhiPlanDiscounts.getValue() == null &&
            (!discountsLoading) &&
            (internetPlans.getValue() != null)
        ) {
            discountsLoading = true
            try {
                // onPlanDiscountsLoaded does not read the success flag and stores whatever list
                // came back, null included; a stored null lets a later call send again.
                apiClient.getMHIPlanDiscounts(
                    internetPlans.getValue()!!,
                    { results: Array<PlanDiscountResult>?, statusCode: Boolean ->
                        onPlanDiscountsLoaded(
                            this,
                            results,
                            statusCode
                        )
                    }
                )
            } catch (e: Exception) {
                discountsLoading = false
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
            }
        }
        return mhiPlanDiscounts
    }

    // Answers from the cached secondary lines when possible, otherwise reloads the account usage.
    fun getMultilineMemberUsage(
        secondaryId: String,
        completion: (dataUsage: DataUsageResult?) -> Unit
    ) {
        // Without mintUserId an empty message is reported and the caller gets null.
        if (mintUserId == null) {
            reportError("", false)
            completion(null)
            return
        }
        // The holder is handed to onDataUsageLoaded, which stores the matching secondary in it
        // once the answer arrives.
        val secondary = Ref.ObjectRef<MintUsageResult?>()
        if (mintUsageResult.getValue()?.secondaries != null) {
            // Matched by the secondary's userId string; the first entry with that id wins.
            val match = mintUsageResult.getValue()?.secondaries?.firstOrNull { d -> d.userId == secondaryId }
            secondary.element = match
            if (match != null) {
                completion(buildDataUsageResult(match))
                return
            }
        }
        // While a usage request is pending, from getDataUsage or an earlier call, nothing is sent
        // and completion is not called.
        if (!dataUsageInFlight) {
            try {
                dataUsageInFlight = true
                // onDataUsageLoaded also refreshes dataUsage and mintUsage for the whole account.
                // completion runs when the requested secondary is in the answer, or when the
                // request fails.
                apiClient.getDataUsage(
                    mintUserId!!,
                    { result: MintUsageResult?,
                      message: String?, statusCode: Int? ->
                        onDataUsageLoaded(
                            this,
                            secondary,
                            completion,
                            secondaryId,
                            result,
                            message,
                            statusCode
                        )
                    }
                )
            } catch (e: Exception) {
                dataUsageInFlight = false
                // On a throw the caller gets the last dataUsage, or an all-zero result, and the
                // same value is posted.
                var value: DataUsageResult? = dataUsage.getValue()
                if (value == null) {
                    value = DataUsageResult(
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        false
                    )
                }
                dataUsage.postValue(value)
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
                completion(value)
            }
        }
    }

    /**
     * Same flow as getCurrentPlan, but keyed by nextPlanId and cached in nextPlanLiveData.
     * Uses setValue, so this must run on the main thread.
     */
    fun getNextPlan(planId: String?): MutableLiveData<PlanResult?> {
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
            return nextPlanLiveData
        } else if (planId != null) {
            // A different id drops the cached next plan so a new request is sent; the same id
            // keeps it.
            if (planId != nextPlanId.getValue()) {
                nextPlanLiveData.setValue(null)
            }
            nextPlanId.setValue(planId)
        }
        if (nextPlanId.getValue() != null &&
            nextPlanLiveData.getValue() == null &&
            !nextPlanInFlight
        ) {
            try {
                nextPlanInFlight = true
                // The request goes through loadCurrentPlan as for the current plan; only the
                // handler differs, onNextPlanLoaded storing into nextPlanLiveData.
                loadCurrentPlan(
                    nextPlanId.getValue()!!,
                    { result: PlanResult? ->
                        onNextPlanLoaded(
                            this,
                            result
                        )
                    }
                )
            } catch (e: Exception) {
                nextPlanInFlight = false
                reportError(
                    "Plan not found",
                    false
                )
                markError()
                TrackingManager.getInstance().trackDashboardDebugEvent(
                    "next plan",
                    e.message,
                    e,
                    0
                )
                nextPlanLiveData.setValue(null)
                e.printStackTrace()
            }
        }
        return nextPlanLiveData
    }

    fun getNumberLockStatus(completion: (numberLockResult: NumberLockResult?) -> Unit) {
        // Sends no user id; onNumberLockLoaded reports a null result and passes it on.
        apiClient.getNumberLockStatus(
            { result: NumberLockResult?, message: String? ->
                onNumberLockLoaded(
                    this,
                    completion,
                    result,
                    message
                )
            }
        )
    }

    fun getOffer(completion: (status: Array<OfferPromoObject>?) -> Unit) {
        // Without mintUserId the caller gets null and nothing is reported.
        if (mintUserId == null) {
            completion(null)
            return
        }
        // onOfferPromosLoaded reports a null list and passes null on.
        apiClient.getOffer(
            mintUserId!!,
            { result: Array<OfferPromoObject>?,
              error: String? ->
                onOfferPromosLoaded(
                    completion,
                    this,
                    result,
                    error
                )
            }
        )
    }

    fun getOfferPlans(completion: (offerPlans: Array<PlanResult>?) -> Unit) {
        val storedUserId = UltraKeychainManager.getInstance().storedUserId
        if (storedUserId == null) {
            completion(null)
            return
        }
        // Refreshes mintUserId from the keychain before asking for all plans.
        mintUserId = storedUserId
        // Only the phone list reaches the caller: onOffersLoaded passes offers on and leaves out
        // the internet and tablet lists.
        apiClient.getAllPlans(
            mintUserId!!,
            { offerPlans: Array<PlanResult>?,
              internetOfferPlans: Array<PlanResult>?,
              tabletOfferPlans: Array<PlanResult>?,
              message: String? ->
                onOffersLoaded(
                    this,
                    completion,
                    offerPlans,
                    internetOfferPlans,
                    tabletOfferPlans,
                    message
                )
            }
        )
    }

    fun getPersonalInfo(completion: (personalInfo: PersonalResult?) -> Unit) {
        if (mintUserId == null) {
            completion(null)
            return
        }
        // onPersonalResult narrows to the internet part for internet lines, and to the tablet,
        // then phone, part only when internetUser is exactly false; a null flag gets the whole
        // result.
        apiClient.getUserSettings(
            mintUserId!!,
            { result: PersonalResult?, message: String? ->
                onPersonalResult(
                    this,
                    completion,
                    result,
                    message
                )
            }
        )
    }

    fun getPlanDescriptions(): MutableLiveData<Array<PlanDescription>?> {
        // The text is parsed once and cached. The parsed array is posted, so until the post lands
        // a second call finds the cache still empty and parses again.
        val storedUserId = UltraKeychainManager.getInstance().storedUserId
        if (storedUserId == null) {
            planDescriptionsLiveData.postValue(null)
            return planDescriptionsLiveData
        }
        mintUserId = storedUserId
        if (planDescriptionsLiveData.getValue() == null) {
            try {
                val planDescriptionsJSON = JSONObject(planDescriptions)
                // createArray returning null is reported with its own message; a parse failure
                // ends in the catch with a generic message.
                val array = PlanDescription.createArray(planDescriptionsJSON)
                if (array != null) {
                    planDescriptionsLiveData.postValue(array)
                } else {
                    reportError("Error in getting plan descriptions", false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
            }
        }
        return planDescriptionsLiveData
    }

    /**
     * Line-type flag read by subType and getPlans. getPlans fills it from the keychain and
     * updateInternetUser sets it and the keychain copy; the result handlers read internetUser
     * instead.
     */
    val isInternetUser = MutableLiveData<Boolean>()

    /**
     * Tablet counterpart of isInternetUser, filled by getPlans and updateTabletUser and read by
     * subType and getPlans.
     */
    val isTabletUser = MutableLiveData<Boolean>()

    val isInternetUserAssociated = MutableLiveData<Boolean>()

    val isWirelessUserAssociated = MutableLiveData<Boolean>()

    var isDashboardError = MutableLiveData<Boolean>()
        private set

    var isDataUsageLoadingError = MutableLiveData<Boolean>()
        private set

    var usageResult = MutableLiveData<DataUsageResult>()
        private set

    /**
     * Cache for getRoamingUsage; once it holds a value no new request is sent.
     */
    private var roamingUsage = MutableLiveData<RoamingResult>()

    /**
     * Keeps getRoamingUsage from sending twice; the request callback or the catch clears it.
     */
    private var roamingLoading = false

    fun getPlanSummary(completion: (PlanSummaryResult?) -> Unit) {
        if (userId != null && this::apiClient.isInitialized) {
            // The error text is dropped and the summary goes to the caller as received, without
            // the line-type narrowing that onPlanSummaryResult does.
            apiClient.getPlanSummary(userId!!) { result, _ ->
                completion(result)
            }
            return
        }
        reportError("Error in accessing your AutoRecharge services", false)
        completion(null)
    }

    fun getPlans(): MutableLiveData<Array<PlanResult>?> {
        val user = UltraKeychainManager.getInstance().storedUserId
        val internetUser = UltraKeychainManager.getInstance().storedInternetUser
        val tabletUser = UltraKeychainManager.getInstance().storedTabletUser
        // With no stored user each list is cleared twice: setValue takes effect at once and the
        // post sets the same null again later. The setValue calls mean getPlans must run on the
        // main thread.
        if (user == null) {
            phonePlans.postValue(null)
            phonePlans.value = null
            tabletPlans.postValue(null)
            tabletPlans.value = null
            internetPlans.postValue(null)
            internetPlans.value = null
            plansLiveData.postValue(null)
            plansLiveData.value = null
            return plansLiveData
        }
        // Copies the keychain flags into isTabletUser and isInternetUser, which the choice at the
        // end of this method reads.
        isTabletUser.value = tabletUser
        isInternetUser.value = internetUser
        userId = user
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) return plansLiveData
        // Plans are requested only after an account has loaded; until then the cached list,
        // possibly null, is returned.
        if (account.value == null) return plansLiveData
        // The cached list and the loading flag both stop a new request, so a second call during
        // loading just returns the cache.
        if (plansLiveData.value == null && !plansLoading) {
            try {
                plansLoading = true
                val userId = userId!!
                // internetPlanList is kept for internet users, tabletPlanList for tablet users, and
                // phonePlanList only for users who are neither. Each branch replaces plansLiveData
                // only when the contents differ, so observers are not notified again with an equal
                // array.
                apiClient.getAllPlans(userId) { phonePlanList, internetPlanList, tabletPlanList, _ ->
                    plansLoading = false

                    if (internetPlanList != null) {
                        internetPlans.value = internetPlanList
                        if (isInternetUser.value == true && internetPlans.value != null && !internetPlans.value!!
                                .contentEquals(plansLiveData.value)
                        ) {
                            plansLiveData.value = internetPlanList
                        }

                    } else {
                        internetPlans.postValue(null)
                    }
                    if (tabletPlanList != null) {
                        tabletPlans.postValue(tabletPlanList)
                        tabletPlans.value = tabletPlanList
                        if (isTabletUser.value == true && tabletPlans.value != null && !tabletPlans.value!!
                                .contentEquals(plansLiveData.value)
                        ) {
                            plansLiveData.value = tabletPlans.value
                        }

                    } else {
                        tabletPlans.postValue(null)
                    }
                    if (phonePlanList != null) {
                        phonePlans.postValue(phonePlanList)
                        phonePlans.value = phonePlanList
                        if (isInternetUser.value != true && isTabletUser.value != true && phonePlans.value != null && !phonePlans.value!!
                                .contentEquals(plansLiveData.value)
                        ) {
                            plansLiveData.value = phonePlans.value
                        }

                    }

                }

            } catch (e: Exception) {
                plansLoading = false
                phonePlans.postValue(null)
                phonePlans.value = null
                internetPlans.value = null
                internetPlans.postValue(null)
                tabletPlans.postValue(null)
                tabletPlans.value = null
                e.printStackTrace()
                reportError("Error getting data", false)
                markError()
                TrackingManager.getInstance()
                    .trackDashboardDebugEvent("plans", e.message, e, 0)
            }
        }
        // Expose the plan list that matches the subscriber type: internet, tablet or phone
        if (isInternetUser.value == true && internetPlans.value != null && !internetPlans.value!!.contentEquals(
                plansLiveData.value
            )
        ) {
            plansLiveData.value = internetPlans.value
        }
        // Internet wins over tablet: the tablet list is taken only when isInternetUser is not
        // true. Example: both flags true gives the internet list.
        if (isInternetUser.value != true && isTabletUser.value == true && tabletPlans.value != null && !tabletPlans.value!!.contentEquals(
                plansLiveData.value
            )
        ) {
            plansLiveData.value = tabletPlans.value
        }
        // contentEquals compares element by element, so an equal array causes no write; with
        // plansLiveData null, contentEquals(null) is false, so the first list found is always
        // written.
        if (isInternetUser.value != true && isTabletUser.value != true && phonePlans.value != null && !phonePlans.value!!.contentEquals(
                plansLiveData.value
            )
        ) {
            plansLiveData.value = phonePlans.value
        }

        return plansLiveData

    }

    val isKidLikely = MutableLiveData<Boolean>()

    fun getPreferences(completion: (PreferencesResult?) -> Unit) {
        // Without a user id the caller gets null and nothing is reported.
        if (userId == null) {
            completion(null)
            return
        }
        // The error text is dropped; the whole result goes on without line-type narrowing.
        apiClient.getPreferences(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getStandaloneDeviceToken(completion: (RefreshTokenResult?) -> Unit) {
        // Both a user id and an initialized apiClient are needed; otherwise a fixed message is
        // reported and the caller gets null.
        if (userId == null || !this::apiClient.isInitialized) {
            reportError("Error in accessing your AutoRecharge services", false)
            completion(null)
            return
        }
        apiClient.getStandaloneDeviceToken(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getReferralUrl(completion: (ReferralUrlResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // Only the result reaches the caller; a null answer is not reported.
        apiClient.generateReferralURL(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getReferrals(completion: (ReferralsResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // Only the result reaches the caller; a null answer is not reported.
        apiClient.getReferrals(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getReferralCredits(completion: (Array<ReferralCreditResult>?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // Only the result reaches the caller; a null answer is not reported.
        apiClient.getReferralCredits(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getReplacementGateway(completion: (MhiSimReplacementResult?, error: String?) -> Unit) {
        // Needs userId set; the result and message go to the caller untouched.
        apiClient.getReplacementGateway(userId!!) { result, msg ->
            completion(result, msg)
        }
    }

    fun getRoamingUsage(): MutableLiveData<RoamingResult> {
        // Returns the cache at once and the request result is posted into it later; with no user,
        // null is posted into the cache.
        if (userId == null) {
            roamingUsage.postValue(null)
            return roamingUsage
        }
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) return roamingUsage
        if (roamingUsage.value == null && !roamingLoading) {
            try {
                roamingLoading = true
                apiClient.getRoaming(userId!!) { result, _ ->
                    roamingLoading = false
                    // The answer is posted as it came, null included, so a failed answer empties
                    // the cache and the next call sends again.
                    roamingUsage.postValue(result)
                }
            } catch (e: Exception) {
                roamingLoading = false
                // A throw keeps the previous usage, or posts a zero RoamingResult when there was
                // none.
                roamingUsage.postValue(roamingUsage.value ?: RoamingResult(0.0))
                e.printStackTrace()
                reportError("Error getting data", false)
            }
        }
        return roamingUsage
    }

    fun getShippingAddress(completion: (ShippingAddress?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        // Without a user id the caller gets null; the API answer goes on as received.
        apiClient.getShippingAddress(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getSimReplacementRecharge(completion: (CheckoutResult?) -> Unit) {
        if (userId == null) {
            reportError("", false)
            completion(null)
            return
        }
        // The answer goes on as received; a null result is not reported.
        apiClient.getSimReplacementRecharge(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getSpecificPlan(planId: String, completion: (PlanResult?) -> Unit) {
        // Wraps loadCurrentPlan and leaves currentPlanLiveData and the in-flight flags alone,
        // though it still refreshes userId and the line-type flags from the keychain.
        loadCurrentPlan(planId) { result ->
            completion(result)
        }
    }

    /**
     * INTERNET wins over TABLET, which wins over PHONE, and a null flag counts as false. Example:
     * isInternetUser null and isTabletUser true gives "TABLET".
     */
    val subType: String get() {
        if (isInternetUser.value == true) {
            return "INTERNET"
        }
        if (isTabletUser.value == true) {
            return "TABLET"
        }
        return "PHONE"
    }

    /**
     * Writes the in-memory flag with setValue, so this runs on the main thread, and stores the
     * same value in the keychain.
     */
    fun updateInternetUser(isInternet: Boolean) {
        isInternetUser.value = isInternet
        UltraKeychainManager.getInstance().setStoredInternetUser(isInternet)
    }

    /**
     * Same as updateInternetUser for the tablet flag.
     */
    fun updateTabletUser(isTablet: Boolean) {
        isTabletUser.value = isTablet
        UltraKeychainManager.getInstance().setStoredTabletUser(isTablet)
    }

    fun isAccountLoading(): Boolean = accountLoading

    fun isCallHistoryLoading(): Boolean = callHistoryInFlight

    /**
     * True means a current-plan request is pending, as it returns currentPlanInFlight.
     */
    fun isCurrentPlanLoaded(): Boolean = currentPlanInFlight

    fun isDataUsageLoading(): Boolean = dataUsageInFlight

    /**
     * True means a next-plan request is pending, as it returns nextPlanInFlight.
     */
    fun isNextPlanLoaded(): Boolean = nextPlanInFlight

    fun isPlansLoading(): Boolean = plansLoading

    fun isRoamingLoading(): Boolean = roamingLoading

    // Sums plan data with any data add-on, tethering data and Canada roaming data into one result
    fun buildDataUsageResult(mintUsage: MintUsageResult): DataUsageResult {
        try {
            var total: Double
            var used: Double
            // Plan and add-on amounts are added together. Example: plan total 10 and used 4, plus
            // add-on total 2 and used 1, gives total 12 and used 5, so the first field is 7.
            if (mintUsage.main?.planData != null) {
                total = mintUsage.main.planData!!.total
                used = mintUsage.main.planData!!.used
                if (mintUsage.main.addDataBolton != null) {
                    total += mintUsage.main.addDataBolton.total
                    used += mintUsage.main.addDataBolton.used
                }
            } else {
                total = 0.0
                used = 0.0
            }
            val tetherTotal: Double
            val tetherUsed: Double
            // Tether amounts are kept apart and not added to the plan totals.
            if (mintUsage.main?.tetherData != null) {
                tetherTotal = mintUsage.main.tetherData.total + 0.0
                tetherUsed = mintUsage.main.tetherData.used + 0.0
            } else {
                tetherTotal = 0.0
                tetherUsed = 0.0
            }
            var canadaTotal = 0.0
            var canadaRemaining: Double
            if (mintUsage.canadaRoaming?.planData != null) {
                canadaTotal = mintUsage.canadaRoaming!!.planData!!.total
                var canadaUsed = mintUsage.canadaRoaming!!.planData!!.used
                if (mintUsage.canadaRoaming?.addDataBolton != null) {
                    canadaTotal += mintUsage.canadaRoaming!!.addDataBolton!!.total
                    canadaUsed += mintUsage.canadaRoaming!!.addDataBolton!!.used
                }
                // Canada remaining data is held at zero or more: total 3 with 4 used gives 0, not
                // -1.
                canadaRemaining = canadaTotal - canadaUsed
                if (canadaRemaining < 0.0) {
                    canadaRemaining = 0.0
                }
            } else {
                canadaRemaining = 0.0
            }
            // Order of the fields: remaining plan data first, used plan data third, tether used
            // seventh and tether remaining eighth, Canada total tenth and Canada remaining
            // eleventh, then the Canada usable flag; the other slots are zero.
            return DataUsageResult(
                total - used, 0.0, used, 0.0, 0.0, 0.0, tetherUsed, tetherTotal - tetherUsed, 0.0,
                canadaTotal, canadaRemaining, mintUsage.canadaRoaming?.isUsable
            )
        } catch (e: Exception) {
            // Any exception inside gives an all-zero result instead of reaching the caller.
            e.printStackTrace()
            return DataUsageResult(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false)
        }
    }

    fun logoutUser(completion: (Boolean?) -> Unit) {
        val user = UltraKeychainManager.getInstance().storedUserId
        if (user == null) {
            completion(false)
        }
        userId = user
        if (userId == null) {
            completion(true)
            return
        }

        // The error text is dropped; the caller gets the flag the API returned.
        apiClient.logoutUser(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun multilineAuthorize(completion: (MultilineAuthorizeResult?) -> Unit) {
        // Needs userId set; the result goes on without any report.
        apiClient.getMultilineAuthorize(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getWifiCalling(completion: (WifiCallingResult?) -> Unit) {
        // A user id and an initialized apiClient are both needed; otherwise a fixed message is
        // reported and the caller gets null.
        if (userId == null || !this::apiClient.isInitialized) {
            reportError("Error in accessing your Wi-Fi text & call settings", false)
            completion(null)
            return
        }
        apiClient.getWifiCalling(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun getPurchasedRoamingPasses(completion: (Array<PurchasedRoamingPass>?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // The result goes on as received; a null answer is not reported.
        apiClient.getPurchasedRoamingPasses(userId!!) { result, _ ->
            completion(result)
        }
    }

    fun multilineCheckoutBolton(secondaryId: String, boltOnId: String, completion: (CheckoutResult?) -> Unit) {
        // handleCheckoutAck reports a null checkout and passes it on.
        apiClient.getMultilineCheckoutBolton(userId!!, secondaryId, boltOnId) { result, error -> handleCheckoutAck(this, completion, result, error) }
    }

    fun multilineCheckoutPlanImmediate(secondaryId: String, planId: String, completion: (CheckoutResult?) -> Unit) {
        // handleCheckoutEcho reports a null checkout and passes it on.
        apiClient.getMultilineCheckoutPlanImmediate(userId!!, secondaryId, planId) { result, error -> handleCheckoutEcho(this, completion, result, error) }
    }

    fun multilineCheckoutRecharge(secondaryId: String, completion: (CheckoutResult?) -> Unit) {
        // handleCheckoutResult reports a null checkout and passes it on.
        apiClient.getMultilineCheckoutRecharge(userId!!, secondaryId) { result, error -> handleCheckoutResult(this, completion, result, error) }
    }

    fun multilineInvite(msisdn: String, nickname: String, isTermsAccepted: Boolean, completion: (MultilineInvitationResult?) -> Unit) {
        // handleMultilineInvitationResult reports a null result and passes it on.
        apiClient.postMultilineInvitation(userId!!, msisdn, nickname, isTermsAccepted) { result, error -> handleMultilineInvitationResult(this, completion, result, error) }
    }

    fun multilineInviteAccept(invitationCode: String, completion: (Boolean?) -> Unit) {
        // The active user id fills both user parameters; notifyFlagOrFailWithFalse reports
        // anything but true.
        apiClient.putMultilineInvitationAccept(userId!!, userId!!, invitationCode) { b, s -> notifyFlagOrFailWithFalse(completion, b, s) }
    }

    fun multilineInviteCancel(secondaryId: String, multiLineInviteId: Long, completion: (Boolean?) -> Unit) {
        // handleUpdateResult reports anything but true and passes the raw value on.
        apiClient.putMultilineInvitationCancel(userId!!, secondaryId, multiLineInviteId) { b, s -> handleUpdateResult(this, completion, b, s) }
    }

    fun multilineInviteReject(completion: (Boolean?) -> Unit) {
        // The active user id fills both user parameters; handleRemovalResult reports anything but
        // true.
        apiClient.putMultilineInvitationReject(userId!!, userId!!) { b, s -> handleRemovalResult(this, completion, b, s) }
    }

    fun multilineInviteRemind(secondaryId: String, completion: (Boolean?) -> Unit) {
        // handleConfirmResult turns null or false into false after reporting it.
        apiClient.postMultilineInvitationRemind(userId!!, secondaryId) { b, s -> handleConfirmResult(this, completion, b, s) }
    }

    fun multilinePlansForSecondary(secondaryId: String, completion: (Array<PlanResult>?) -> Unit) {
        // Unlike most multiline calls this one checks userId, and answers null without reporting
        // when it is missing.
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilineSecondaryPlans(userId!!, secondaryId) { results, error -> handlePlansResult(this, completion, results, error) }
    }

    fun multilinePrimary(completion: (MultilinePrimaryResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilinePrimary(userId!!) { result, error -> handleMultilinePrimaryResult(this, completion, result, error) }
    }

    fun multilineRequestPrice(secondaryId: String, requestId: String, completion: (CheckoutResult?) -> Unit) {
        apiClient.getMultilineRequestPrice(userId!!, secondaryId, requestId) { result, error -> handleCheckoutResponse(this, completion, result, error) }
    }

    fun multilineRequestPriceAsSecondary(requestId: String, completion: (CheckoutResult?) -> Unit) {
        // Same request as multilineRequestPrice with the active user id in place of a secondary
        // id.
        apiClient.getMultilineRequestPrice(userId!!, userId!!, requestId) { result, error -> handleCheckoutCompletion(this, completion, result, error) }
    }

    fun multilineSecondary(completion: (MultilineSecondaryResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        // The active user id fills both user parameters.
        apiClient.getMultilineSecondary(userId!!, userId!!) { result, error -> handleMultilineSecondaryResult(this, completion, result, error) }
    }

    fun multilineValidate(msisdn: String, completion: (MultilineValidateResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilineValidate(userId!!, msisdn) { result, error -> handleMultilineValidateResult(this, completion, result, error) }
    }

    fun payForNewSim(
        payment: String,
        deviceData: String?,
        verificationCode: String?,
        completion: (CheckoutStatusResult?, String?, Boolean?, JSONObject?) -> Unit
    ) {
        // subType is read before sending. handleNewSimPaymentResult hands an OTP_VERIFICATION_403
        // answer on with the response JSON and the OTP flag; otherwise it reports a null result
        // and passes the result's reason as the message.
        val subType: String = this.subType
        apiClient.payForNewSim(this.userId!!, payment, deviceData, verificationCode, subType) { checkoutStatusResult, orderId, mintApiResponse ->
            handleNewSimPaymentResult(completion, this, checkoutStatusResult, orderId, mintApiResponse)
        }
    }

    fun pollRoamingPassActivation(
        code: String,
        completion: (ActivatingRoamingPassResult?) -> Unit
    ) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // Same guard as activateRoamingPass; onRoamingPassResult2 reports a null answer and passes
        // it on.
        apiClient.pollRoamingPassActivation(this.userId!!, code) { result, error ->
            onRoamingPassResult2(this, completion, result, error)
        }
    }

    fun postAutoRecharge(autoRecharge: Boolean, completion: (Boolean) -> Unit) {
        if (userId == null || !this::apiClient.isInitialized) {
            reportError("Error in accessing your AutoRecharge services", false)
            completion(false)
            return
        }
        val subType: String = this.subType
        // onBooleanResult reports false and passes the flag on.
        apiClient.postAutoRecharge(userId!!, autoRecharge, subType) { success, error -> onBooleanResult(this, completion, success, error)
        }
    }

    fun postBilling(billingInfo: BillingInfo, completion: (Boolean, String) -> Unit) {
        if (userId == null) {
            // Without a user id the caller gets (false, "") and nothing is reported.
            completion(false, "")
            return
        }
        val subType: String = this.subType
        // onBooleanMessageResult passes the API message to the caller even on success.
        apiClient.postBilling(userId!!, billingInfo, subType) { success, error ->
            onBooleanMessageResult(this, completion, success, error)
        }
    }

    fun postESimReplacementRecharge(
        payment: String,
        verificationCode: String?,
        deviceData: String?,
        completion: (CheckoutStatusResult?, String?) -> Unit
    ) {
        if (userId == null) {
            reportError("", false)
            completion(null, "")
            return
        }
        val subType: String = this.subType
        // onOtpCheckoutStatus passes the raw message for OTP_VERIFICATION_403 and the result's
        // reason otherwise.
        apiClient.postESimReplacementRecharge(userId!!, payment, verificationCode, deviceData, subType) { checkoutStatusResult, error ->
            onOtpCheckoutStatus(this, completion, checkoutStatusResult, error)
        }
    }

    fun postEmailVerificationResend(completion: (Boolean?) -> Unit) {
        // Sends no user id; only a null answer is reported, false reaches the caller silently.
        apiClient.postEmailVerificationResend { success, error -> onNullableBooleanResult(this, completion, success, error) }
    }

    fun postFamilyMemberUpgrade(memberId: String, completion: (Boolean) -> Unit) {
        // onBooleanFlagResult reports false and passes the flag on.
        apiClient.postFlexFamilyMemberUpgrade(userId!!, memberId) { success, error -> onBooleanFlagResult(this, completion, success, error) }
    }

    fun postFamilyPayment(payment: Boolean, completion: (Boolean) -> Unit) {
        // onBooleanStatusResult reports false and passes the flag on.
        apiClient.postFlexFamilyPay(userId!!, payment) { success, error -> onBooleanStatusResult(this, completion, success, error) }
    }

    fun postMultilineCheckoutBolton(secondaryId: String, boltOnId: String, deviceData: String?, completion: (CheckoutStatusResult?) -> Unit) {
        // A "denied" status is reported with its reason, or a fixed payment message when there is
        // none, and the caller then gets null.
        apiClient.postMultilineCheckoutBolton(userId!!, secondaryId, boltOnId, deviceData) { checkoutStatusResult, error ->
            onCheckoutStatusResult2(this, completion, checkoutStatusResult, error)
        }
    }

    fun postMultilineCheckoutPlanImmediate(secondaryId: String, planId: String, deviceData: String?, completion: (CheckoutStatusResult?) -> Unit) {
        // onPaymentStatusResult treats a null result and a "denied" status alike: both are
        // reported and the caller gets null.
        apiClient.postMultilinePlanImmediate(userId!!, secondaryId, planId, deviceData) { checkoutStatusResult, error ->
            onPaymentStatusResult(this, completion, checkoutStatusResult, error)
        }
    }

    fun postMultilineCheckoutRecharge(secondaryId: String, deviceData: String?, completion: (CheckoutStatusResult?) -> Unit) {
        apiClient.postMultilineCheckoutRecharge(userId!!, secondaryId, deviceData) { checkoutStatusResult, error -> onPaymentStatusResult(this, completion, checkoutStatusResult, error) }
    }

    fun postMultilineFamilyLeave(completion: (Boolean?) -> Unit) {
        // onUpdateResult reports anything but true and passes the raw value on.
        apiClient.postMultilineFamilyLeave(userId!!) { success, error -> onUpdateResult(this, completion, success, error) }
    }

    fun refreshToken(completion: (success: Boolean?, code: Int?) -> Unit) {
        val refreshToken = UltraKeychainManager.getInstance().refreshToken
        val userId = UltraKeychainManager.getInstance().storedUserId

        // Cleared before anything else, so a later getAccount is not held back by the flag
        // whatever the refresh outcome is.
        accountLoading = false
        if (refreshToken != null && userId != null) {
            // Only whether a result came back counts; its contents are not stored here.
            apiClient.refreshToken(userId, refreshToken) { refRes, error, responseCode ->
                if (refRes != null) {

                    completion(true, null)
                } else {

                    // A 401 answer is reported as unauthorized, raising authenticationFailed; the
                    // response code goes to the caller in both cases.
                    reportError(error ?: "", responseCode == 401)
                    completion(false, responseCode)
                }
            }
        } else {
            // Without a stored refresh token or user the caller gets (false, 0), with no request
            // and no error.
            completion(false, 0)
        }
    }

    fun postMultilinePlan(
        secondaryId: String,
        planId: String,
        completion: (res: Boolean?) -> Unit
    ) {
        // Any non-null result becomes true; on failure the caller gets null rather than false.
        apiClient.postMultilinePlan(userId!!, secondaryId, planId) { result, error ->
            if (result != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postMultilinePromotionCreate(
        secondaryId: String,
        isTermsAccepted: Boolean,
        completion: (res: Boolean?) -> Unit
    ) {
        // Same handling as postMultilinePlan: non-null gives true, failure gives null after a
        // report.
        apiClient.postMultilinePromotionCreate(
            userId!!,
            secondaryId,
            isTermsAccepted
        ) { result, error ->
            if (result != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postMultilinePromotionRemind(
        secondaryId: String,
        requestId: String,
        isTermsAccepted: Boolean,
        completion: (res: Boolean?) -> Unit
    ) {
        // Same handling as postMultilinePlan.
        apiClient.postMultilinePromotionRemind(
            userId!!,
            secondaryId,
            requestId,
            isTermsAccepted
        ) { result, error ->
            if (result != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postMultilinePromotionRetry(
        secondaryId: String,
        requestId: String,
        isTermsAccepted: Boolean,
        completion: (res: Boolean?) -> Unit
    ) {
        // Same handling as postMultilinePlan.
        apiClient.postMultilinePromotionRetry(
            userId!!,
            secondaryId,
            requestId,
            isTermsAccepted
        ) { result, error ->
            if (result != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postNextPlan(
        planId: String,
        creditAddOnId: String?,
        globeAddOnId: String?,
        completion: (chargeId: String?) -> Unit
    ) {
        val uid = userId
        // Without a user id the caller gets null and nothing is reported; on success the caller
        // gets the charge id.
        if (uid == null) {
            completion(null)
            return
        }
        val subType = this.subType
        val addOns = buildAddOnIds(creditAddOnId, globeAddOnId)
        apiClient.postNextPlan(uid, planId, addOns, subType) { chargeId, error ->
            if (chargeId != null) {
                completion(chargeId)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postNumberLockStatus(completion: (status: Boolean?, dryRun: Boolean?, validate: Boolean?, metadata: JSONObject?) -> Unit) {
        // Success gives (true, null, true, null). Any failure is reported with a fixed message
        // instead of the API text.
        apiClient.postNumberLockStatus { success, error, _ ->
            if (success) {
                completion(true, null, true, null)
            } else {
                reportError("MSISDN validation failure.", false)
                completion(false, null, null, null)
            }
        }
    }

    fun postPayPalBilling(
        firstName: String?,
        lastName: String?,
        token: String?,
        email: String?,
        address1: String?,
        address2: String?,
        city: String?,
        state: String?,
        zip: String?,
        completion: (success: Boolean?) -> Unit
    ) {
        val subType = this.subType
        // Needs userId set; subType goes with the billing details.
        apiClient.postPayPalBilling(
            userId!!,
            firstName,
            lastName,
            token,
            email,
            address1,
            address2,
            city,
            state,
            zip,
            subType
        ) { success, error ->
            if (success != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postPersonalInfo(personal: PersonalResult, completion: (success: Boolean?) -> Unit) {
        val uid = userId
        // No user gives false, while an API failure gives null after a report, so callers can tell
        // the two apart.
        if (uid == null) {
            completion(false)
            return
        }
        apiClient.postPersonalInfo(uid, personal) { success, error ->
            if (success) {
                completion(success)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postPreferences(preferences: PreferencesResult, completion: (success: Boolean?) -> Unit) {
        val uid = userId
        // Same split as postPersonalInfo: false for no user, null for an API failure.
        if (uid == null) {
            completion(false)
            return
        }
        val subType = this.subType
        apiClient.postPreferences(uid, preferences, subType) { success, error ->
            if (success) {
                completion(success)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postRecharge(
        payment: String,
        deviceData: String?,
        isSplitPayment: Boolean,
        completion: (chargeId: CheckoutStatusResult?) -> Unit
    ) {
        val subType = this.subType
        // Needs userId set; a null status is reported and passed on as null.
        apiClient.postRecharge(userId!!, payment, deviceData, isSplitPayment, subType) { chargeId, error ->
            if (chargeId != null) {
                completion(chargeId)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun postWifiCalling(wifiCalling: WifiCallingResult, completion: (success: Boolean?) -> Unit) {
        val uid = userId
        // Needs userId set; an API failure gives null after a report.
        apiClient.postWifiCalling(uid!!, wifiCalling) { success, error ->
            if (success) {
                completion(success)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun purchaseAddOn(
        planId: String,
        payment: String,
        deviceData: String?,
        isSplitPayment: Boolean,
        completion: (checkout: CheckoutStatusResult?) -> Unit
    ) {
        val subType = this.subType
        // Needs userId set; a null status is reported and passed on as null.
        apiClient.postCheckoutBoltOn(userId!!, planId, payment, deviceData, isSplitPayment, subType) { status, error ->
            if (status != null) {
                completion(status)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun purchasePlan(
        planId: String,
        creditAddOnId: String?,
        globeAddOnId: String?,
        payment: String,
        deviceData: String?,
        isSplitPayment: Boolean,
        completion: (chargeId: CheckoutStatusResult?) -> Unit
    ) {
        // Null when neither add-on is chosen, as buildAddOnIds returns.
        val addOns = buildAddOnIds(creditAddOnId, globeAddOnId)
        val subType = this.subType
        apiClient.postCheckoutPlan(userId!!, planId, addOns, payment, deviceData, isSplitPayment, subType) { checkout, error ->
            if (checkout != null) {
                completion(checkout)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun purchaseWallet(
        amount: String,
        payment: String,
        deviceData: String?,
        completion: (checkout: CheckoutStatusResult?) -> Unit
    ) {
        val subType = this.subType
        // Needs userId set; the amount is sent as the string given.
        apiClient.postCheckoutWallet(userId!!, amount, payment, deviceData, subType) { result, error ->
            if (result != null) {
                completion(result)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun putAccountLinking(
        subscriptionMsisdn: String,
        verificationCode: String?,
        completion: (verifyStatus: Boolean?, dryRun: Boolean?, metadata: JSONObject?) -> Unit
    ) {
        val subType = this.subType
        val uid = userId
        // The user id is checked but not sent; the request takes only the number, the code and
        // subType.
        if (uid == null) {
            completion(false, null, null)
            return
        }
        apiClient.putAccountLinking(subscriptionMsisdn, verificationCode, subType) { success, error, _ ->
            if (success) {
                // Success gives (true, true, null).
                completion(true, true, null)
            } else {
                // a verdict on the code (sent to the line: OTP_VERIFICATION_403; wrong, expired) is passed on: the
                // caller asks for the code again
                reportError(if (OtpVerificationState.fromMessage(error) != null) error else "MSISDN validation failure.", false)
                completion(false, null, null)
            }
        }
    }

    fun putMultilineMemberNickname(
        secondaryId: String,
        nickname: String,
        completion: (success: Boolean?) -> Unit
    ) {
        // Needs userId set; any non-null answer goes to the caller as it is.
        apiClient.putMultilineMemberNickname(userId!!, secondaryId, nickname) { success, error ->
            if (success != null) {
                completion(success)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun putMultilinePromotionAccept(isTermsAccepted: Boolean, completion: (success: Boolean?) -> Unit) {
        // The active user id fills both user parameters.
        val uid = userId!!
        apiClient.putMultilinePromotionAccept(uid,userId!!, isTermsAccepted) { success, error ->
            if (success != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun putMultilinePromotionCancel(
        secondaryId: String,
        requestId: String,
        completion: (success: Boolean?) -> Unit
    ) {
        // Needs userId set; a non-null answer becomes true.
        apiClient.putMultilinePromotionCancel(userId!!, secondaryId, requestId) { success, error ->
            if (success != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun putMultilinePromotionReject(completion: (success: Boolean?) -> Unit) {
        // The active user id fills both user parameters.
        val uid = userId!!
        apiClient.putMultilinePromotionReject(uid,userId!!) { success, error ->
            if (success != null) {
                completion(true)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun putOrangePortInDriveBy(
        msisdn: String?,
        account: String?,
        password: String?,
        zip: String?,
        portInCarrierId: Int?,
        completion: (portResult: PutOrangeDriveByResult?) -> Unit
    ) {
        val uid = userId
        // Every input must be non-null, otherwise nothing is sent and the caller gets null.
        if (uid == null || msisdn == null || account == null || password == null || zip == null || portInCarrierId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // The carrier id is sent as its decimal string, so 12 becomes "12".
        apiClient.putDriveByPortInOrange(uid, msisdn, account, password, zip, portInCarrierId.toString()) { launchResult, error ->
            if (launchResult != null) {
                completion(launchResult)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }

    fun putSmsPayment(isEnabled: Boolean?, completion: (verifyStatus: Boolean?, dryRun: Boolean?, metadata: JSONObject?) -> Unit) {
        val uid = userId
        if (uid == null) {
            completion(false, null, null)
            return
        }
        val subType = this.subType
        // Sends a settings update with every field null except the SMS payment flag, which goes in
        // the eighth position.
        apiClient.putUserSettings(
            uid,
            null,
            null,
            null,
            null,
            null,
            null,
            isEnabled,
            subType
        ) { success, error, _ ->
            if (success) {
                completion(true, true, null)
            } else {
                reportError(error ?: "", false)
                completion(false, null, null)
            }
        }
    }

    fun putUserName(userName: String, completion: (verifyStatus: Boolean?, dryRun: Boolean?, metadata: JSONObject?) -> Unit) {
        val subType = this.subType
        // Sends no user id; success gives (true, true, null) and failure (false, null, null).
        apiClient.putUserName(userName, subType) { success, error, _ ->
            if (success) {
                completion(true, true, null)
            } else {
                reportError(error ?: "", false)
                completion(false, null, null)
            }
        }
    }

    fun putUserPassword(
        password: String?,
        enableMfa: Boolean?,
        verificationCode: String?,
        completion: (verifyStatus: Boolean?, dryRun: Boolean?, metadata: JSONObject?) -> Unit
    ) {
        val subType = this.subType
        val uid = userId
        if (uid == null) {
            completion(false, null, null)
            return
        }
        // A user id is needed; success gives (true, true, null).
        apiClient.putUserPassword(
            uid,
            subType,
            password,
            enableMfa,
            verificationCode
        ) { success, error, _ ->
            if (success) {
                completion(true, true, null)
            } else {
                reportError(error ?: "", false)
                completion(false, null, null)
            }
        }
    }

    fun putUserSettings(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        password: String? = null,
        enableMfa: Boolean? = null,
        verificationCode: String? = null,
        completion: (verifyStatus: Boolean?, dryRun: Boolean?, metadata: JSONObject?) -> Unit
    ) {
        val uid = userId
        if (uid == null) {
            completion(false, null, null)
            return
        }
        val subType = this.subType
        // The SMS payment slot is always null here, so this method never changes that setting.
        apiClient.putUserSettings(
            uid,
            firstName,
            lastName,
            email,
            password,
            enableMfa,
            verificationCode,
            null,
            subType
        ) { success, error, _ ->
            if (success) {
                completion(true, true, null)
            } else {
                reportError(error ?: "", false)
                completion(false, null, null)
            }
        }
    }

    fun registerPushToken(pushToken: String, completion: (Boolean) -> Unit) {
      val storedUserId = UltraKeychainManager.getInstance().storedUserId
      if (storedUserId == null) {
        completion(false)
        return
      }
      // Refreshes userId from the keychain first; handleFlagNotify passes the flag on and reports
      // nothing.
      userId = storedUserId
      apiClient.registerPushToken(userId!!, pushToken) { success, message ->
        handleFlagNotify(completion, success, message)
      }
    }

    fun rejectMultilineRequest(
        secondaryId: String,
        requestId: String,
        completion: (Boolean) -> Unit,
    ) {
      // Four arguments resolve to the companion handleFlagResult, which reports false.
      apiClient.putMultilineRequestReject(userId!!, secondaryId, requestId) { success, message ->
        handleFlagResult(this, completion, success, message)
      }
    }

    fun remindMultilineRequest(requestId: String, completion: (Boolean) -> Unit) {
      // handleAuthorizedResult reports a failure as unauthorized, and only when the message is not
      // empty.
      apiClient.postMultilineRequestRemind(userId!!, userId!!, requestId) { success, message ->
        handleAuthorizedResult(this, completion, success, message)
      }
    }

    fun retryMultilineRequest(requestId: String, completion: (Boolean) -> Unit) {
      // handleAuthorizedChangeResult reports a failure as unauthorized, and only when the message
      // is not empty.
      apiClient.putMultilineRequestRetry(userId!!, userId!!, requestId) { success, message ->
        handleAuthorizedChangeResult(this, completion, success, message)
      }
    }

    /**
     * Must be called before any request: it creates apiClient, which is lateinit, and reads the
     * plan description text. Calling it again replaces the client.
     */
    fun setContext(context: Context) {
      apiClient = MintApiClient(context)
      planDescriptions =
          readStreamAsString(context.resources.openRawResource(R.raw.plan_descriptions))
    }

    fun setDeviceFingerprint(requestID: String?) {
      deviceFingerprint = requestID
    }

    fun setKidLikely(isKidL: Boolean) {
      // setValue, so this runs on the main thread.
      kidLikely.value = isKidL
    }

    /**
     * Reads whatever account, currentPlanLiveData and nextPlanLiveData hold right now; anything not loaded yet is
     * reported as null.
     */
    fun setMintUserProperties() {
      val accountResult = account.value
      val plan = accountResult?.plan
      val currentPlan = currentPlanLiveData.value
      val nextPlan = nextPlanLiveData.value
      // autoRecharge null or false both give disabled.
      val autoRechargeState =
          if (accountResult?.autoRecharge == true) EventPropertyValue.enabled.value
          else EventPropertyValue.disabled.value
      val accountState =
          accountResult?.status?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
          }
      val planId = currentPlan?.id
      val planName = currentPlan?.displayName
      val daysRemaining =
          plan?.let {
            // Days left in the cycle, with endOfCycle in epoch seconds like now; toDays truncates,
            // so 36 hours left gives 1 and a cycle end in the past gives a negative count.
            val now = Calendar.getInstance().timeInMillis / 1000
            TimeUnit.SECONDS.toDays(it.endOfCycle - now)
          }
      val completedBillingCycles = plan?.currentMonth
      val planMonthsRenewal = plan?.months
      // exp is turned into a Long before formatting, while endOfCycle and grossAddDt are passed as
      // they are.
      val planExpirationDate = plan?.exp?.let { MintHelper.formatDate(it.toLong()) }
      val cycleEndDate = plan?.endOfCycle?.let { MintHelper.formatDate(it) }
      val customerSince = accountResult?.grossAddDt?.let { MintHelper.formatDate(it) }
      val nextPlanId = nextPlan?.id
      val nextPlanName = nextPlan?.displayName
      val deliveryType = accountResult?.deliveryType
      val promoStatus = plan?.promoStatus

      UserPropertyTrackingManager.setMintUserProperties(
          accountResult?.msisdn,
          autoRechargeState,
          accountState,
          planId,
          planName,
          daysRemaining,
          completedBillingCycles,
          planMonthsRenewal,
          planExpirationDate,
          cycleEndDate,
          customerSince,
          nextPlanId,
          nextPlanName,
          deliveryType,
          promoStatus,
      )
    }

    fun setUserIdForTestDriver(uid: String) {
      // Sets only userId; mintUserId and the keychain keep their values.
      userId = uid
    }

    fun simPortStatus(isRecovering: Boolean, completion: (SimStatusResult?) -> Unit) {
      // handleSimStatusResult reports a null result with a blank message as "Activation failed".
      apiClient.getSimStatus(isRecovering) { result, message ->
        handleSimStatusResult(this, completion, result, message)
      }
    }

    // Switches the active account to the other one of the own / internet account pair
    // and returns the new active user id, or null when no switch happened.
    fun switchUserAccounts(): String? {
      // Both accounts must be known; otherwise nothing changes and null is returned.
      if (internetAccount.value == null || ownAccount.value == null) return null

      val storedUserId = UltraKeychainManager.getInstance().storedUserId ?: return null

      var toAccount: AccountResult? = null

      ownAccount.value?.let {
        // Account ids are numbers, so the stored string id is converted before comparing.
        if (it.userId == storedUserId.toLong()) {
          updateInternetUser(true)
          updateTabletUser(false)
          toAccount = internetAccount.value
        }
      }

      // This check runs after the first one, so if both accounts carry the stored id, this
      // assignment wins and the target is the own account.
      internetAccount.value?.let {
        if (it.userId == storedUserId.toLong()) {
          updateInternetUser(false)
          toAccount = ownAccount.value
          // Tablet mode follows the own account's plan subType, compared without regard to case.
          toAccount?.plan?.subType.takeIf { it.equals("tablet", ignoreCase = true) }?.let {
            updateTabletUser(true)
          } ?: updateTabletUser(false)
        }
      }

      // On a switch the keychain id, userId and account are replaced and billing is cleared, so
      // the next getBilling fetches for the new line.
      toAccount?.userId?.let {
        billing.value = null
        UltraKeychainManager.getInstance().setStoredUserId(it.toString())
        this@DataLayerManager.userId = it.toString()
        account.value = toAccount
        return this@DataLayerManager.userId
      }
      return null
    }

    fun tokenizeBraintreeCreditCard(completion: (String?) -> Unit) {
      // handleClientTokenResult hands back only the clientToken string; a missing token or client
      // token is reported and gives null.
      apiClient.tokenizeBraintreeCreditCard { token, message ->
        handleClientTokenResult(this, completion, token, message)
      }
    }

    fun tokenizePayPal(completion: (PayPalToken?) -> Unit) {
      // handlePayPalTokenResult reports a null token and passes it on.
      apiClient.tokenizePayPal { token, message ->
        handlePayPalTokenResult(this, completion, token, message)
      }
    }

    fun updateShippingAddress(
        address: ShippingAddress,
        completion: (ShippingResponse?, Boolean, String?) -> Unit,
    ) {
      // Without a user id the caller gets (null, false, null) and nothing is reported.
      userId?.let {
        apiClient.updateShippingAddress(it, address, subType) { response, success, message ->
          handleShippingResult(this@DataLayerManager, completion, response, success, message)
        }
      }
          ?: run { completion(null, false, null) }
    }

    fun validateMfaUserToken(token: String?, completion: (MfaValidateTokenResult?) -> Unit) {
      // A null user id and a null token both reach the run block, because the let chain then
      // yields null.
      userId?.let { uid ->
        token?.let {
          apiClient.validateMFAUser(uid, token) { result, message ->
            handleMfaValidateTokenResult(this@DataLayerManager, completion, result, message)
          }
        }
      }
          ?: run {
            reportError("Temporary account issue", false)
            completion(null)
          }
    }

    fun validatePasswordToken(
        msisdn: String,
        code: String,
        mfaCode: String?,
        completion: (ValidatePasswordResult?) -> Unit,
    ) {
      // handleValidatePasswordResult reports a null result, using "Login failed" when the message
      // is blank.
      apiClient.validatePasswordToken(msisdn, code, mfaCode) { result, message ->
        handleValidatePasswordResult(this, completion, result, message)
      }
    }

    fun validatePasswordTokenByUsername(
        username: String,
        code: String,
        mfaCode: String?,
        completion: (ValidatePasswordResult?) -> Unit,
    ) {
      // The companion handleLoginResult taking a ValidatePasswordResult is used here; it reports a
      // null result, using "Login failed" for a blank message.
      apiClient.validatePasswordTokenByUsername(username, code, mfaCode) { result, message ->
        handleLoginResult(this, completion, result, message)
      }
    }

    fun verifyMfaUser(token: String?, completion: (MfaVerifyResult?) -> Unit) {
      // As in validateMfaUserToken, a null user id or token ends in the run block.
      userId?.let { uid ->
        token?.let {
          apiClient.verifyMFAUser(uid, token) { result, message ->
            onMfaVerifyResult(this@DataLayerManager, completion, result, message)
          }
        }
      }
          ?: run {
            reportError("Temporary account issue", false)
            completion(null)
          }
    }

    // Returns the cached billing unless it is missing and not already loading, or override is set.
    fun getBilling(override: Boolean, completion: (BillingResult?) -> Unit) {
      // Without a user id the caller gets null and nothing is reported.
      userId?.let { uid ->
        if ((billing.value != null || billingLoading.value == true) && !override) {
          completion(billing.value)
          return
        }
        // setValue, so getBilling runs on the main thread; onBillingResult sets it back to false.
        billingLoading.value = true
        apiClient.getBilling(uid) { result, message ->
          onBillingResult(this@DataLayerManager, completion, result, message)
        }
      }
          ?: run { completion(null) }
    }

    companion object {
        /**
         * The single instance, built on the first getInstance call.
         */
        private var shared: DataLayerManager? = null

        /**
         * The shared manager, as callers read it (DataLayerManager.instance.account).
         */
        val instance: DataLayerManager
            /**
             * Renamed on the JVM because the default getter name would clash with getInstance().
             */
            @JvmName("sharedInstance") get() = getInstance()

        /**
         * The instance is built on the first call and the same one is returned afterwards.
         */
        fun getInstance(): DataLayerManager {
            // The first call constructs the manager, whose init uses setValue, so that call must
            // come from the main thread.
            if (shared == null) {
                shared = DataLayerManager()
            }
            return shared as DataLayerManager
        }

        @JvmStatic
        fun onMfaGetResult(
            manager: DataLayerManager,
            callback: (MfaGetResult?) -> Unit,
            result: MfaGetResult?,
            success: Boolean,
            message: String?
        ) {
            // A false flag reports the message and gives the caller null even when a result came
            // back.
            if (!success) {
                manager.reportError(message, false)
                callback(null)
            } else {
                callback(result)
            }
        }

        @JvmStatic
        fun onActionResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onPlanDiscountsLoaded(manager: DataLayerManager, discounts: Array<PlanDiscountResult>?, success: Boolean) {
            manager.discountsLoading = false
            manager.mhiPlanDiscounts.value = discounts
            manager.mhiPlanDiscounts.postValue(discounts)
        }

        @JvmStatic
        fun onUpdateResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onDataUsageLoaded(
            manager: DataLayerManager,
            secondaryUsage: Ref.ObjectRef<MintUsageResult?>,
            callback: (DataUsageResult) -> Unit,
            secondaryUserId: String?,
            result: MintUsageResult?,
            message: String?,
            errorCode: Int?
        ) {
            // Cleared first so a new usage request can start whatever the outcome.
            manager.dataUsageInFlight = false
            if (result != null) {
                // Usage for the whole account is refreshed as a side effect of looking up the
                // secondary.
                manager.dataUsage.postValue(manager.buildDataUsageResult(result))
                manager.mintUsage.postValue(result)
                val secondaries = result.secondaries
                if (secondaries != null) {
                    // Usage entry of the requested secondary line, if present
                    val secondary = secondaries.firstOrNull { it.userId == secondaryUserId }
                    secondaryUsage.element = secondary
                    if (secondary != null) {
                        callback(manager.buildDataUsageResult(secondary))
                    }
                }
            } else {
                val value = manager.dataUsage.value
                    ?: DataUsageResult(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false)
                // For 462, authenticationFailed is raised and the message set; the next branch
                // then sets the same message again as an ordinary error.
                if (errorCode == 462) {
                    manager.reportError(message, true)
                }
                if (errorCode != 429) {
                    manager.reportError(message, false)
                } else {
                    // A 429 also calls startLoading, which marks dataUsageLoadingError.
                    manager.startLoading()
                    manager.reportError(message, false)
                }
                // The previous usage, or an all-zero one, is posted and handed to the caller so
                // the screen keeps a value.
                manager.dataUsage.postValue(value)
                callback(value)
            }
        }

        @JvmStatic
        fun onSaveResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        /**
         * The loaded plan is stored in nextPlanLiveData. A null plan clears nextPlanLiveData, marks a
         * dashboard error and sends a debug event. setValue means this must run on the main
         * thread.
         */
        @JvmStatic
        fun onNextPlanLoaded(manager: DataLayerManager, plan: PlanResult?) {
            manager.nextPlanInFlight = false
            if (plan != null) {
                manager.nextPlanLiveData.value = plan
            } else {
                manager.reportError("Plan not found", false)
                manager.markError()
                TrackingManager.getInstance().trackDashboardDebugEvent("next plan", "plan not found", null, 0)
                manager.nextPlanLiveData.value = null
            }
        }

        @JvmStatic
        fun onSubmitResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onRequestResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onNumberLockLoaded(
            manager: DataLayerManager,
            callback: (NumberLockResult?) -> Unit,
            result: NumberLockResult?,
            message: String?
        ) {
            // A null result is reported and still passed on.
            if (result == null) {
                manager.reportError(message, false)
            }
            callback(result)
        }

        @JvmStatic
        fun onChangeResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        // Passes the result on without reporting an error
        @JvmStatic
        fun onSilentResult(manager: DataLayerManager, callback: (Boolean) -> Unit, success: Boolean, message: String) {
            callback(success)
        }

        @JvmStatic
        fun onOfferPromosLoaded(
            callback: (Array<OfferPromoObject>?) -> Unit,
            manager: DataLayerManager,
            promos: Array<OfferPromoObject>?,
            error: String?
        ) {
            // A null list is reported and the caller gets null.
            if (promos != null) {
                callback(promos)
            } else {
                manager.reportError(error, false)
                callback(null)
            }
        }

        @JvmStatic
        fun onTextResult(manager: DataLayerManager, callback: (String?) -> Unit, value: String?, message: String) {
            if (value == null) {
                manager.reportError(message, false)
            }
            callback(value)
        }

        @JvmStatic
        fun onFlagResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
                callback(false)
            } else {
                callback(success)
            }
        }

        @JvmStatic
        fun onOffersLoaded(
            manager: DataLayerManager,
            callback: (Array<PlanResult>?) -> Unit,
            offers: Array<PlanResult>?,
            internetOffers: Array<PlanResult>?,
            tabletOffers: Array<PlanResult>?,
            message: String?
        ) {
            // Clears plansLoading; on failure it also marks the dashboard error and sends an
            // offers debug event. Only the phone list is passed on.
            manager.plansLoading = false
            if (offers == null) {
                manager.reportError(message, false)
                manager.markError()
                TrackingManager.getInstance().trackDashboardDebugEvent("offers", message, null, 0)
            }
            callback(offers)
        }

        @JvmStatic
        fun onOtpVerificationResult(
            callback: (Boolean, Boolean?, Boolean?, Any?) -> Unit,
            manager: DataLayerManager,
            success: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            // OTP_VERIFICATION_300 gives (false, true, null, json) and OTP_VERIFICATION_403 gives
            // (false, null, true, json), neither reported; other messages give (success, null,
            // null, null) after a failure is reported.
            if (message == "OTP_VERIFICATION_300") {
                callback(false, true, null, response?.json)
            } else if (message == "OTP_VERIFICATION_403") {
                callback(false, null, true, response?.json)
            } else {
                if (!success) {
                    manager.reportError(message, false)
                }
                callback(success, null, null, null)
            }
        }

        /**
         * Like onOtpCheckResult, for callers that take (success, message, OTP flag, JSON): an
         * OTP_VERIFICATION_403 answer goes on with its JSON and is not reported as an error.
         */
        @JvmStatic
        fun onOtpResponseAlt(
            callback: (Boolean?, String?, Boolean?, JSONObject?) -> Unit,
            manager: DataLayerManager,
            success: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            if (message == "OTP_VERIFICATION_403") {
                callback(success, message, true, response?.json)
                return
            }
            if (!success) {
                manager.reportError(message, false)
            }
            callback(success, message, false, null)
        }

        @JvmStatic
        fun onOtpCheckResult(
            callback: (Boolean, String?, Boolean, Any?) -> Unit,
            manager: DataLayerManager,
            success: Boolean,
            status: String?,
            response: MintApiResponse
        ) {
            // The response is non-null here; an OTP_VERIFICATION_403 status returns its JSON with
            // the OTP flag true and no report.
            if (status == "OTP_VERIFICATION_403") {
                callback(success, status, true, response.json)
                return
            }
            if (!success) {
                manager.reportError(status, false)
            }
            callback(success, status, false, null)
        }

        @JvmStatic
        fun onPersonalResult(
            manager: DataLayerManager,
            callback: (PersonalResult?) -> Unit,
            result: PersonalResult?,
            message: String?
        ) {
            // Narrowing needs internetUser to be exactly true or false; a null flag passes the
            // whole result.
            if (result == null) {
                manager.reportError(message, false)
            }
            if (manager.internetUser.value == true && result?.internet != null) {
                callback(result.internet)
            } else if (manager.internetUser.value == false && result?.tablet != null) {
                callback(result.tablet)
            } else if (manager.internetUser.value == false && result?.phone != null) {
                callback(result.phone)
            } else {
                callback(result)
            }
        }

        @JvmStatic
        fun onToggleResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onRoamingPassActivated(
            manager: DataLayerManager,
            callback: (ActivatingRoamingPassResult?) -> Unit,
            result: ActivatingRoamingPassResult?,
            message: String
        ) {
            // A null result is reported and still passed on.
            if (result == null) {
                manager.reportError(message, false)
            }
            callback(result)
        }

        @JvmStatic
        fun onSendResult(manager: DataLayerManager, callback: (Boolean) -> Unit, success: Boolean, message: String) {
            if (!success) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onLoginResult(
            callback: (LoginResult?, Int?, Boolean?) -> Unit,
            manager: DataLayerManager,
            result: LoginResult?,
            message: String,
            errorCode: Int?
        ) {
            // Logs the message and code at warning level before any branching.
            Timber.w("message: $message - error: $errorCode")
            if (message == "OTP_VERIFICATION_403") {
                callback(result, errorCode, true)
                return
            }
            // Every failure other than OTP_VERIFICATION_403 is reported as unauthorized, raising
            // authenticationFailed; a blank message becomes "Login failed".
            if (result == null) {
                if (message.isBlank()) {
                    manager.reportError("Login failed", true)
                } else {
                    manager.reportError(message, true)
                }
            }
            callback(result, errorCode, null)
        }

        @JvmStatic
        fun onPlanLoaded(callback: (PlanResult?) -> Unit, manager: DataLayerManager, result: PlanResult?, message: String) {
            // On failure the API message is reported and the caller gets null.
            if (result != null) {
                callback(result)
            } else {
                manager.reportError(message, false)
                callback(null)
            }
        }

        @JvmStatic
        fun onConfirmResult(manager: DataLayerManager, callback: (Boolean) -> Unit, success: Boolean, message: String) {
            if (!success) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onSessionLoginResult(
            callback: (LoginResult?, Int?, Boolean?) -> Unit,
            manager: DataLayerManager,
            result: LoginResult?,
            message: String,
            errorCode: Int?
        ) {
            // Same steps as onLoginResult, including the unauthorized report.
            Timber.w("message: $message - error: $errorCode")
            if (message == "OTP_VERIFICATION_403") {
                callback(result, errorCode, true)
                return
            }
            if (result == null) {
                if (message.isBlank()) {
                    manager.reportError("Login failed", true)
                } else {
                    manager.reportError(message, true)
                }
            }
            callback(result, errorCode, null)
        }

        @JvmStatic
        fun onPlanSummaryResult(
            manager: DataLayerManager,
            callback: (PlanSummaryResult?) -> Unit,
            result: PlanSummaryResult?,
            message: String
        ) {
            // The summary's account is replaced in place, so the caller receives the same object
            // with its account already narrowed.
            if (result == null) {
                manager.reportError(message, false)
            }
            // Narrow the summary to the account matching the current line type
            if (manager.internetUser.value == true && result?.account?.internet != null) {
                result.account = result.account?.internet
                callback(result)
                return
            }
            // Tablet is tried before phone when internetUser is false; a null flag skips both and
            // passes the summary unnarrowed.
            if (manager.internetUser.value == false && result?.account?.tablet != null) {
                result.account = result.account?.tablet
                callback(result)
                return
            }
            if (manager.internetUser.value == false && result?.account?.phone != null) {
                result.account = result.account?.phone
            }
            callback(result)
        }

        @JvmStatic
        fun onCheckoutStatus(
            manager: DataLayerManager,
            callback: (CheckoutStatusResult?) -> Unit,
            result: CheckoutStatusResult?,
            message: String
        ) {
            // A status of exactly "denied" counts as failure although a result came back; its
            // reason, or a fixed payment message, becomes the error.
            if (result == null) {
                manager.reportError(message, false)
                callback(null)
            } else if (result.status == "denied") {
                manager.reportError(result.reason ?: "Error in payment", false)
                callback(null)
            } else {
                callback(result)
            }
        }

        @JvmStatic
        fun onLoginCompleted(manager: DataLayerManager, callback: (LoginResult?) -> Unit, result: LoginResult?, message: String) {
            // Unlike onLoginResult, failures here are not reported as unauthorized.
            if (result == null) {
                if (message.isBlank()) {
                    manager.reportError("Login failed", false)
                } else {
                    manager.reportError(message, false)
                }
            }
            callback(result)
        }

        @JvmStatic
        fun onPlansLoaded(
            manager: DataLayerManager,
            plans: Array<PlanResult>?,
            internetPlanList: Array<PlanResult>?,
            tabletPlanList: Array<PlanResult>?,
            message: String
        ) {
            // Cleared first so a new load can start even when this one failed.
            manager.plansLoading = false
            // setValue is used next to postValue so the values can be read straight away by the
            // plansLiveData choice below. postValue alone would leave the old values in place
            // until a later dispatch.
            if (plans != null) {
                manager.phonePlans.postValue(plans)
                manager.phonePlans.value = plans
                manager.internetPlans.value = internetPlanList
                manager.internetPlans.postValue(internetPlanList)
                // tabletPlans is cleared on every successful load, so the tablet branch below
                // copies null into plansLiveData.
                manager.tabletPlans.value = null
                manager.tabletPlans.postValue(null)
                // Reads internetUser and tabletUser, not the is- flags that getPlans uses:
                // internet lines get the internet list, tablet lines the tablet list, others the
                // phone list.
                if (manager.internetUser.value == true) {
                    manager.plansLiveData.value = manager.internetPlans.value
                } else if (manager.tabletUser.value == true) {
                    manager.plansLiveData.value = manager.tabletPlans.value
                } else {
                    manager.plansLiveData.value = manager.phonePlans.value
                }
            } else {
                // On failure the dashboard error is marked, a plans debug event is sent and all
                // three lists are cleared both at once and by a later post.
                manager.reportError(message, false)
                manager.markError()
                TrackingManager.getInstance().trackDashboardDebugEvent("plans", message, null, 0)
                manager.phonePlans.postValue(null)
                manager.phonePlans.value = null
                manager.tabletPlans.postValue(null)
                manager.tabletPlans.value = null
                manager.internetPlans.value = null
                manager.internetPlans.postValue(null)
            }
        }

        @JvmStatic
        fun onApplyResult(manager: DataLayerManager, callback: (Boolean) -> Unit, success: Boolean, message: String) {
            if (!success) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        @JvmStatic
        fun onCheckResult(manager: DataLayerManager, callback: (Boolean) -> Unit, success: Boolean, message: String) {
            if (!success) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        fun handleRoamingResult(dataLayer: DataLayerManager, roamingResult: RoamingResult?, errorMessage: String) {
            // Clears isPaymentPending whatever the outcome.
            dataLayer.isPaymentPending = false
            if (roamingResult != null) {
                dataLayer.credits.postValue(roamingResult)
            } else {
                dataLayer.credits.postValue(dataLayer.credits.value ?: RoamingResult(0.0))
                dataLayer.reportError(errorMessage, false)
            }
        }

        // Passes on the part of the result that fits the device type: internet, tablet or phone.
        fun handlePreferencesCallback(
            dataLayer: DataLayerManager,
            callback: (PreferencesResult?) -> Unit,
            data: PreferencesResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            val newData = when {
                dataLayer.internetUser.value == true && data?.internet != null -> data.internet
                dataLayer.internetUser.value == false && data?.tablet != null -> data.tablet
                dataLayer.internetUser.value == false && data?.phone != null -> data.phone
                else -> data
            }
            callback(newData)
        }

        fun handleCheckoutCallback(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            checkoutResult: CheckoutResult?,
            errorMessage: String
        ) {
            // Reports a null result and passes it on, without touching checkoutData.
            if (checkoutResult == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(checkoutResult)
        }

        fun handleMfaCreateCallback(
            dataLayer: DataLayerManager,
            callback: (MfaCreateResult?) -> Unit,
            mfaCreateResult: MfaCreateResult?,
            errorMessage: String
        ) {
            if (mfaCreateResult == null) {
                dataLayer.reportError(errorMessage, false)
                callback(null)
            }
            callback(mfaCreateResult)
        }

        fun handleCheckoutRouted(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            data: CheckoutResult?,
            errorMessage: String
        ) {
            // Narrows to the internet, tablet or phone part the same way as
            // handlePreferencesCallback.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            val newData = when {
                dataLayer.internetUser.value == true && data?.internet != null -> data.internet
                dataLayer.internetUser.value == false && data?.tablet != null -> data.tablet
                dataLayer.internetUser.value == false && data?.phone != null -> data.phone
                else -> data
            }
            callback(newData)
        }

        fun handleCheckoutFlexCallback(
            dataLayer: DataLayerManager,
            callback: (CheckoutFlexResult?) -> Unit,
            data: CheckoutFlexResult?,
            errorMessage: String
        ) {
            // Reports a null result and passes it on.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleCheckoutByDevice(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            data: CheckoutResult?,
            errorMessage: String
        ) {
            // Narrows to the internet, tablet or phone part the same way as
            // handlePreferencesCallback.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            val newData = when {
                dataLayer.internetUser.value == true && data?.internet != null -> data.internet
                dataLayer.internetUser.value == false && data?.tablet != null -> data.tablet
                dataLayer.internetUser.value == false && data?.phone != null -> data.phone
                else -> data
            }
            callback(newData)
        }

        fun handleDeviceCallback(
            dataLayer: DataLayerManager,
            callback: (Device?) -> Unit,
            data: Device?,
            errorMessage: String
        ) {
            // Reports a null device and passes it on.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleTokenFlagCallback(
            dataLayer: DataLayerManager,
            callback: (Boolean) -> Unit,
            flag: Boolean,
            errorMessage: String
        ) {
            // On success billing is cleared both at once and by a later post, so the next
            // getBilling sends a request.
            if (flag.not()) {
                dataLayer.reportError(errorMessage, false)
            } else {
                dataLayer.billing.postValue(null)
                dataLayer.billing.value = null
            }
            callback(flag)
        }

        fun handlePlanCallback(
            callback: (PlanResult?) -> Unit,
            data: PlanResult?
        ) {
            if (data == null) {
                callback(null)
            } else {
                callback(data)
            }
        }

        fun handleAddressByDevice(
            dataLayer: DataLayerManager,
            callback: (ShippingAddress?) -> Unit,
            data: ShippingAddress?,
            errorMessage: String
        ) {
            // For internet lines the internet part is passed even when it is null; tablet and
            // phone are only chosen when present.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            val newData = when {
                dataLayer.internetUser.value == true -> data?.internet
                dataLayer.internetUser.value == false && data?.tablet != null -> data.tablet
                dataLayer.internetUser.value == false && data?.phone != null -> data.phone
                else -> data
            }
            callback(newData)
        }

        fun handleRefreshTokenCallback(
            dataLayer: DataLayerManager,
            callback: (RefreshTokenResult?) -> Unit,
            data: RefreshTokenResult?,
            errorMessage: String
        ) {
            // Reports a null result and passes it on.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleTokenSync(
            dataLayer: DataLayerManager,
            callback: (Boolean, Int?) -> Unit,
            data: RefreshTokenResult?,
            errorMessage: String,
            responseCode: Int?
        ) {
            // Runs the callback while holding the manager's lock, so callbacks from concurrent
            // syncs run one at a time; success means a token came back.
            synchronized(dataLayer) {
                val refreshTokenResult = data?.token != null
                callback(refreshTokenResult, responseCode)
            }
        }

        fun handleMultilineAuthorize(
            dataLayer: DataLayerManager,
            callback: (MultilineAuthorizeResult?) -> Unit,
            data: MultilineAuthorizeResult?,
            errorMessage: String
        ) {
            // Reports a null result and passes it on.
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handlePurchasedPassesCallback(
            dataLayer: DataLayerManager,
            callback: (Array<PurchasedRoamingPass>?) -> Unit,
            data: Array<PurchasedRoamingPass>?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleReferralUrlCallback(
            dataLayer: DataLayerManager,
            callback: (ReferralUrlResult?) -> Unit,
            data: ReferralUrlResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleReferralsCallback(
            dataLayer: DataLayerManager,
            callback: (ReferralsResult?) -> Unit,
            data: ReferralsResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleReferralCreditsCallback(
            dataLayer: DataLayerManager,
            callback: (Array<ReferralCreditResult>?) -> Unit,
            data: Array<ReferralCreditResult>?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleSimReplacementStatus(
            dataLayer: DataLayerManager,
            callback: (ReplacementSimStatusResult?, String) -> Unit,
            data: ReplacementSimStatusResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data, errorMessage)
        }

        fun handleMhiSimReplacement(
            dataLayer: DataLayerManager,
            callback: (MhiSimReplacementResult?, String) -> Unit,
            data: MhiSimReplacementResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data, errorMessage)
        }

        fun handleWifiCallingCallback(
            dataLayer: DataLayerManager,
            callback: (WifiCallingResult?) -> Unit,
            data: WifiCallingResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleCheckoutStatusCallback(
            dataLayer: DataLayerManager,
            callback: (CheckoutStatusResult?) -> Unit,
            cres: CheckoutStatusResult?,
            errorMessage: String
        ) {
            // A null result and a "denied" status are both reported and give the caller null.
            if (cres == null) {
                dataLayer.reportError(errorMessage, false)
                callback(null)
            } else if (cres.status == "denied") {
                dataLayer.reportError(cres.reason ?: "Error in payment", false)
                callback(null)
            } else {
                callback(cres)
            }
        }

        fun handleFlagCallback(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            // Reports anything but true and passes the raw value on; the handlers below with this
            // shape behave the same.
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleFlagResult(
            dataLayer: DataLayerManager,
            callback: (Boolean) -> Unit,
            flag: Boolean,
            errorMessage: String
        ) {
            // Reports false and passes the flag on.
            if (flag.not()) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(flag)
        }

        fun handleConfirmation(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleToggleResponse(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleAckResponse(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleStatusFlag(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleSuccessResponse(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleBooleanResponse(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleFlagOnly(
            callback: (Boolean) -> Unit,
            flag: Boolean,
            errorMessage: String
        ) {
            // The message is not used, so a failure is not reported.
            callback(flag)
        }

        fun handleFlagNotify(
            callback: (Boolean) -> Unit,
            flag: Boolean,
            errorMessage: String
        ) {
            // The message is not used, so a failure is not reported.
            callback(flag)
        }

        fun handleNullableFlag(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag == null) {
                dataLayer.reportError(errorMessage, false)
                callback(false)
            }
            callback(flag)
        }

        fun handleFlagResponse(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleBooleanCallback(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleOfferCallback(
            dataLayer: DataLayerManager,
            callback: (MintOfferObject?) -> Unit,
            data: MintOfferObject?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleCheckoutEcho(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            data: CheckoutResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleCheckoutSimple(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            data: CheckoutResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleCheckoutAck(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            data: CheckoutResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handleCheckoutReply(
            dataLayer: DataLayerManager,
            callback: (CheckoutResult?) -> Unit,
            data: CheckoutResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            callback(data)
        }

        fun handlePaymentStatusCallback(
            dataLayer: DataLayerManager,
            callback: (CheckoutStatusResult?) -> Unit,
            cres: CheckoutStatusResult?,
            errorMessage: String
        ) {
            // A null result and a "denied" status are both reported and give the caller null.
            if (cres == null) {
                dataLayer.reportError(errorMessage, false)
                callback(null)
            } else if (cres.status == "denied") {
                dataLayer.reportError(cres.reason ?: "Error in payment", false)
                callback(null)
            } else {
                callback(cres)
            }
        }

        fun handlePurchaseStatusCallback(
            dataLayer: DataLayerManager,
            callback: (CheckoutStatusResult?) -> Unit,
            cres: CheckoutStatusResult?,
            errorMessage: String
        ) {
            // A null result and a "denied" status are both reported and give the caller null.
            if (cres == null) {
                dataLayer.reportError(errorMessage, false)
                callback(null)
            } else if (cres.status == "denied") {
                dataLayer.reportError(cres.reason ?: "Error in payment", false)
                callback(null)
            } else {
                callback(cres)
            }
        }

        fun handlePortInResult(
            dataLayer: DataLayerManager,
            callback: (PutOrangeDriveByResult?) -> Unit,
            data: PutOrangeDriveByResult?,
            errorMessage: String
        ) {
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
                callback(null)
            }
            callback(data)
        }

        // An OTP_VERIFICATION_403 message is passed on with the response JSON instead of being reported.
        fun handleOtpDetails(
            callback: (Boolean, Boolean?, JSONObject?) -> Unit,
            dataLayer: DataLayerManager,
            otpVerified: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            if (message == "OTP_VERIFICATION_403") {
                callback(false, true, response?.json)
                return
            }
            if (!otpVerified) dataLayer.reportError(message, false)
            callback(otpVerified, null, null)
        }

        fun handleOtpResponse(
            callback: (Boolean, Boolean?, JSONObject?) -> Unit,
            dataLayer: DataLayerManager,
            otpVerified: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            // Same steps as handleOtpDetails.
            if (message == "OTP_VERIFICATION_403") {
                callback(false, true, response?.json)
                return
            }
            if (!otpVerified) dataLayer.reportError(message, false)
            callback(otpVerified, null, null)
        }

        fun handleOtpOutcome(
            callback: (Boolean, Boolean?, JSONObject?) -> Unit,
            dataLayer: DataLayerManager,
            otpVerified: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            // Same steps as handleOtpDetails.
            if (message == "OTP_VERIFICATION_403") {
                callback(false, true, response?.json)
                return
            }
            if (!otpVerified) dataLayer.reportError(message, false)
            callback(otpVerified, null, null)
        }

        fun handleOtpClose(
            callback: (Boolean, Boolean?, JSONObject?) -> Unit,
            dataLayer: DataLayerManager,
            otpVerified: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            // Same steps as handleOtpDetails.
            if (message == "OTP_VERIFICATION_403") {
                callback(false, true, response?.json)
                return
            }
            if (!otpVerified) dataLayer.reportError(message, false)
            callback(otpVerified, null, null)
        }

        fun handleOtpAttempt(
            callback: (Boolean, Boolean?, JSONObject?) -> Unit,
            dataLayer: DataLayerManager,
            otpVerified: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            // Same steps as handleOtpDetails.
            if (message == "OTP_VERIFICATION_403") {
                callback(false, true, response?.json)
                return
            }
            if (!otpVerified) dataLayer.reportError(message, false)
            callback(otpVerified, null, null)
        }

        @JvmStatic
        fun handleCheckoutResult(
            dataLayerManager: DataLayerManager,
            onComplete: (CheckoutResult?) -> Unit,
            result: CheckoutResult?,
            message: String
        ) {
            // Reports a null result and passes it on.
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleUpdateResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            // Reports anything but true and passes the raw value on.
            if (success != true) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleNumberLockDeletionResult(
            onComplete: (Boolean?, Boolean?, Boolean?, JSONObject?) -> Unit,
            dataLayerManager: DataLayerManager,
            success: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
            // Same branches as onOtpVerificationResult, but the response JSON is passed on in the
            // plain case too.
            if (message == "OTP_VERIFICATION_300") {
                onComplete(false, true, null, response?.json)
            } else if (message == "OTP_VERIFICATION_403") {
                onComplete(false, null, true, response?.json)
            } else {
                if (!success) {
                    dataLayerManager.reportError(message, false)
                }
                onComplete(success, null, null, response?.json)
            }
        }

        @JvmStatic
        fun handleMultilineInvitationResult(
            dataLayerManager: DataLayerManager,
            onComplete: (MultilineInvitationResult?) -> Unit,
            result: MultilineInvitationResult?,
            message: String
        ) {
            // Reports a null result and passes it on.
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleRemovalResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleConfirmResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                // null and false both reach the caller as false, after a report.
                dataLayerManager.reportError(message, false)
                onComplete(false)
            } else {
                onComplete(success)
            }
        }

        @JvmStatic
        fun handleChangeResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleAuthorizedResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean) -> Unit,
            success: Boolean,
            message: String
        ) {
            // An empty message skips the report entirely, so such a failure raises nothing.
            if (message.length > 0 && !success) {
                dataLayerManager.reportError(message, true)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleSettingResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleAuthorizedChangeResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean) -> Unit,
            success: Boolean,
            message: String
        ) {
            // An empty message skips the report entirely, so such a failure raises nothing.
            if (message.length > 0 && !success) {
                dataLayerManager.reportError(message, true)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleRequestResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleMultipleUsersResult(
            onComplete: (Boolean?, Boolean?) -> Unit,
            dataLayerManager: DataLayerManager,
            success: Boolean?,
            message: String
        ) {
            // The MULTIPLE_USERS_300 check comes first, so that answer is never reported as an
            // error whatever the success value is.
            if (message == "MULTIPLE_USERS_300") {
                onComplete(false, true)
            } else if (success != true) {
                dataLayerManager.reportError(message, false)
                onComplete(false, false)
            } else {
                onComplete(success, false)
            }
        }

        @JvmStatic
        fun handleActionResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(success)
        }

        @JvmStatic
        fun handleSubmitResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Boolean?) -> Unit,
            success: Boolean?,
            message: String
        ) {
            if (success != true) {
                // null and false both reach the caller as false, after a report.
                dataLayerManager.reportError(message, false)
                onComplete(false)
            } else {
                onComplete(success)
            }
        }

        @JvmStatic
        fun handlePlansResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Array<PlanResult>?) -> Unit,
            plans: Array<PlanResult>?,
            message: String
        ) {
            if (plans == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(plans)
        }

        @JvmStatic
        fun handleSimStatusResult(
            dataLayerManager: DataLayerManager,
            onComplete: (SimStatusResult?) -> Unit,
            result: SimStatusResult?,
            message: String
        ) {
            // A null result with a blank message is reported as "Activation failed".
            if (result == null) {
                if (message.isBlank()) {
                    dataLayerManager.reportError("Activation failed", false)
                } else {
                    dataLayerManager.reportError(message, false)
                }
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleMultilinePrimaryResult(
            dataLayerManager: DataLayerManager,
            onComplete: (MultilinePrimaryResult?) -> Unit,
            result: MultilinePrimaryResult?,
            message: String
        ) {
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleClientTokenResult(
            dataLayerManager: DataLayerManager,
            onComplete: (String?) -> Unit,
            token: PayPalToken?,
            message: String
        ) {
            // Only the clientToken string goes on; a missing token object or client token gives
            // null after a report.
            if (token?.clientToken == null) {
                dataLayerManager.reportError(message, false)
                onComplete(null)
            } else {
                onComplete(token.clientToken)
            }
        }

        @JvmStatic
        fun handleOffersResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Array<MintOfferObject>?) -> Unit,
            offers: Array<MintOfferObject>?,
            message: String
        ) {
            if (offers == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(offers)
        }

        @JvmStatic
        fun handleCheckoutResponse(
            dataLayerManager: DataLayerManager,
            onComplete: (CheckoutResult?) -> Unit,
            result: CheckoutResult?,
            message: String
        ) {
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handlePayPalTokenResult(
            dataLayerManager: DataLayerManager,
            onComplete: (PayPalToken?) -> Unit,
            token: PayPalToken?,
            message: String
        ) {
            // Reports a null token and passes it on.
            if (token == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(token)
        }

        /**
         * Stores the phone, internet and tablet accounts, picks the current one and
         * publishes its plan ids; reports the error when no account came back.
         */
        @JvmStatic
        fun handleAccountResult(
            dataLayerManager: DataLayerManager,
            result: AccountResult?,
            errorMessage: String,
            statusCode: Int
        ) {
            // Cleared first so getAccount can send again.
            dataLayerManager.accountLoading = false
            if (result != null) {
                dataLayerManager.phoneAccount.value = result.phone
                dataLayerManager.internetAccount.value = result.internet
                dataLayerManager.tabletAccount.value = result.tablet
                // The internet account is current when its numeric id equals userId: userId "42"
                // with an internet userId of 42 makes this an internet line.
                if (dataLayerManager.internetAccount.value?.userId != null &&
                    dataLayerManager.internetAccount.value?.userId == dataLayerManager.userId?.toLong()
                ) {
                    dataLayerManager.updateInternetUser(true)
                    dataLayerManager.updateTabletUser(false)
                    dataLayerManager.currentAccount.value = dataLayerManager.internetAccount.value
                    // When the phone slot holds the same account as the internet one, phone and
                    // tablet are dropped, so phoneAccountAvailable reads false.
                    if (dataLayerManager.internetAccount.value?.userId == dataLayerManager.phoneAccount.value?.userId) {
                        dataLayerManager.phoneAccount.value = null
                        dataLayerManager.tabletAccount.value = null
                    }
                    dataLayerManager.phoneAccountAvailable.value = dataLayerManager.phoneAccount.value != null
                } else {
                    dataLayerManager.updateInternetUser(false)
                    if (dataLayerManager.phoneAccount.value?.userId != null) {
                        dataLayerManager.currentAccount.value = dataLayerManager.phoneAccount.value
                    } else if (dataLayerManager.tabletAccount.value?.userId != null) {
                        dataLayerManager.currentAccount.value = dataLayerManager.tabletAccount.value
                    } else {
                        // With no phone or tablet id the whole result becomes the current account.
                        dataLayerManager.currentAccount.value = result
                    }
                    dataLayerManager.internetAccountAvailable.value = dataLayerManager.internetAccount.value != null
                    // Tablet mode follows the top-level plan's subType, compared without regard to
                    // case; a null subType gives false.
                    if (result.plan?.subType.equals("tablet", ignoreCase = true)) {
                        dataLayerManager.updateTabletUser(true)
                    } else {
                        dataLayerManager.updateTabletUser(false)
                    }
                }
                // A subType outside regular, trial, promo, flex, internet and tablet leaves the
                // plan ids unchanged, while a null subType still lets them be set; "Flex"
                // lowercases to flex and passes. The current account must carry a plan.
                if (dataLayerManager.currentAccount.value?.plan!!.subType != null) {
                    val subType = dataLayerManager.currentAccount.value?.plan!!.subType!!
                    val type = subType.lowercase(Locale.ROOT)
                    if (type != "regular" && type != "trial" && type != "promo" &&
                        type != "flex" && type != "internet" && type != "tablet"
                    ) {
                        return
                    }
                }
                dataLayerManager.currentPlanId.value = dataLayerManager.currentAccount.value?.plan!!.id
                dataLayerManager.nextPlanId.value = dataLayerManager.currentAccount.value?.plan!!.nextPlan
            } else {
                // A 401 raises authenticationFailed and skips markError and the debug event.
                if (statusCode == 401) {
                    dataLayerManager.reportError(errorMessage, true)
                } else {
                    dataLayerManager.reportError(errorMessage, false)
                    dataLayerManager.markError()
                    TrackingManager.getInstance().trackDashboardDebugEvent("account", errorMessage, null, statusCode)
                }
                dataLayerManager.currentAccount.postValue(null)
            }
        }

        @JvmStatic
        fun handleCheckoutCompletion(
            dataLayerManager: DataLayerManager,
            onComplete: (CheckoutResult?) -> Unit,
            result: CheckoutResult?,
            message: String
        ) {
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleShippingResult(
            dataLayerManager: DataLayerManager,
            onComplete: (ShippingResponse?, Boolean, String?) -> Unit,
            response: ShippingResponse?,
            success: Boolean,
            message: String?
        ) {
            // The message goes to the caller even on success.
            if (!success) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(response, success, message)
        }

        @JvmStatic
        fun handleAutoRechargeResult(
            dataLayerManager: DataLayerManager,
            onComplete: (AutoRechargeResult?) -> Unit,
            result: AutoRechargeResult?,
            message: String?
        ) {
            // A null result is reported and the caller gets null without any narrowing.
            if (result == null) {
                dataLayerManager.reportError(message, false)
                onComplete(null)
                return
            }
            if (dataLayerManager.internetUser.value == true && result.internet != null) {
                onComplete(result.internet)
            } else if (dataLayerManager.internetUser.value == false && result.tablet != null) {
                onComplete(result.tablet)
            } else if (dataLayerManager.internetUser.value == false && result.phone != null) {
                onComplete(result.phone)
            } else {
                onComplete(result)
            }
        }

        @JvmStatic
        fun handleMultilineSecondaryResult(
            dataLayerManager: DataLayerManager,
            onComplete: (MultilineSecondaryResult?) -> Unit,
            result: MultilineSecondaryResult?,
            message: String
        ) {
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleMfaValidateTokenResult(
            dataLayerManager: DataLayerManager,
            onComplete: (MfaValidateTokenResult?) -> Unit,
            result: MfaValidateTokenResult?,
            message: String
        ) {
            // A null result is reported and the caller gets null.
            if (result == null) {
                dataLayerManager.reportError(message, false)
                onComplete(null)
            } else {
                onComplete(result)
            }
        }

        @JvmStatic
        fun handleRoamingPassesResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Array<RoamingPass>?, RoamingConfig?) -> Unit,
            passes: Array<RoamingPass>?,
            config: RoamingConfig?,
            message: String?
        ) {
            // A null pass list is reported; the config still goes on.
            if (passes == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(passes, config)
        }

        @JvmStatic
        fun handleMultilineValidateResult(
            dataLayerManager: DataLayerManager,
            onComplete: (MultilineValidateResult?) -> Unit,
            result: MultilineValidateResult?,
            message: String
        ) {
            if (result == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleValidatePasswordResult(
            dataLayerManager: DataLayerManager,
            onComplete: (ValidatePasswordResult?) -> Unit,
            result: ValidatePasswordResult?,
            message: String
        ) {
            // A blank message is reported as "Login failed".
            if (result == null) {
                if (message.isBlank()) {
                    dataLayerManager.reportError("Login failed", false)
                } else {
                    dataLayerManager.reportError(message, false)
                }
            }
            onComplete(result)
        }

        @JvmStatic
        fun handleLabelDetailsResult(
            dataLayerManager: DataLayerManager,
            onComplete: (LabelDetailsResult?) -> Unit,
            labelDetails: LabelDetailsResult?,
            message: String?
        ) {
            if (labelDetails == null) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(labelDetails)
        }

        @JvmStatic
        fun handleNewSimPaymentResult(
            onComplete: (CheckoutStatusResult?, String?, Boolean?, JSONObject?) -> Unit,
            dataLayerManager: DataLayerManager,
            result: CheckoutStatusResult?,
            message: String?,
            response: MintApiResponse
        ) {
            // An OTP_VERIFICATION_403 answer is passed on with its JSON and is not reported;
            // otherwise the caller gets the result's reason as the message.
            if (message == "OTP_VERIFICATION_403") {
                onComplete(result, message, true, response.json)
            } else {
                if (result == null) {
                    dataLayerManager.reportError(message, false)
                }
                onComplete(result, result?.reason, null, null)
            }
        }

        @JvmStatic
        fun handleLoginResult(
            dataLayerManager: DataLayerManager,
            onComplete: (ValidatePasswordResult?) -> Unit,
            result: ValidatePasswordResult?,
            message: String
        ) {
            // A blank message is reported as "Login failed".
            if (result == null) {
                if (message.isBlank()) {
                    dataLayerManager.reportError("Login failed", false)
                } else {
                    dataLayerManager.reportError(message, false)
                }
            }
            onComplete(result)
        }

        private fun onBooleanResult(manager: DataLayerManager, completion: (Boolean) -> Unit, result: Boolean, errorMessage: String) {
            // Reports false and passes the flag on.
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onBooleanMessageResult(manager: DataLayerManager, completion: (Boolean, String) -> Unit, result: Boolean, errorMessage: String) {
            // Reports false and passes the flag on together with the message.
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result, errorMessage)
        }

        private fun onNullableBooleanResult(
            manager: DataLayerManager,
            completion: (Boolean?) -> Unit,
            result: Boolean?,
            errorMessage: String
        ) {
            // Only null is reported; false reaches the caller without a report.
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onCheckoutResult(manager: DataLayerManager, completion: (CheckoutResult?) -> Unit, result: CheckoutResult?, errorMessage: String?) {
            // Reports a null result and passes it on.
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onCheckoutStatusResult(
            manager: DataLayerManager,
            completion: (CheckoutStatusResult?) -> Unit,
            result: CheckoutStatusResult?,
            errorMessage: String
        ) {
            // A null result and a "denied" status are both reported and give the caller null.
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
                return
            }
            if (result.status == "denied") {
                manager.reportError(result.reason ?: "Error in payment", false)
                completion(null)
                return
            }
            completion(result)
        }

        private fun onBillingHistoryResult(
            manager: DataLayerManager,
            completion: (BillingHistoryResult?) -> Unit,
            result: BillingHistoryResult?,
            errorMessage: String?
        ) {
            // Cleared before anything else so a new history request is not held back.
            manager.billingHistoryInFlight = false
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
                return
            }
            when {
                // Unlike onPersonalResult, tablet and phone are chosen whenever internetUser is
                // not true, null included.
                manager.internetUser.value == true && result.internet != null -> completion(result.internet)
                manager.internetUser.value != true && result.tablet != null -> completion(result.tablet)
                manager.internetUser.value != true && result.phone != null -> completion(result.phone)
                else -> completion(result)
            }
        }

        private fun onUsageResult(manager: DataLayerManager, result: MintUsageResult?, errorMessage: String?, errorCode: Int?) {
            // Cleared first so a new usage request can start whatever the outcome.
            manager.dataUsageInFlight = false
            if (result == null) {

                // A 429 also sets dataUsageLoadingError through startLoading.
                if (errorCode == 429) {
                    manager.startLoading()
                }

                var safeDataUsageResult = manager.dataUsage.value
                if (safeDataUsageResult == null) {
                    safeDataUsageResult = DataUsageResult(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false)
                }
                // A 462 is reported as unauthorized, any other code as an ordinary error.
                if (errorCode != 462) {
                    manager.reportError(errorMessage, false)
                } else {
                    manager.reportError(errorMessage, true)
                }
                // The last usage, or an all-zero one, is posted back so observers keep a value.
                manager.dataUsage.postValue(safeDataUsageResult)
                return
            }

            // Narrowing follows onPersonalResult: the internet part for internet lines, tablet
            // then phone when internetUser is false, the whole result otherwise.
            if (manager.internetUser.value == true && result.internet != null) {
                manager.dataUsage.postValue(manager.buildDataUsageResult(result.internet))
                manager.mintUsage.postValue(result.internet)
            } else if (manager.internetUser.value == false && result.tablet != null) {
                manager.dataUsage.postValue(manager.buildDataUsageResult(result.tablet))
                manager.mintUsage.postValue(result.tablet)
            } else if (manager.internetUser.value == false && result.phone != null) {
                manager.dataUsage.postValue(manager.buildDataUsageResult(result.phone))
                manager.mintUsage.postValue(result.phone)
            } else {
                manager.dataUsage.postValue(manager.buildDataUsageResult(result))
                manager.mintUsage.postValue(result)
            }
        }

        /**
         * Runs on the main thread because currentPlanLiveData is set with setValue. A missing plan clears
         * currentPlanLiveData (what getCurrentPlan returns) instead of keeping the previous one.
         */
        private fun onPlanResult(manager: DataLayerManager, result: PlanResult?) {

            manager.currentPlanInFlight = false
            if (result == null) {
                manager.reportError("Plan not found", false)
                manager.markError()
                TrackingManager.getInstance().trackDashboardDebugEvent("current plan", "plan not found", null, 0)
                manager.currentPlanLiveData.value = null
                return
            }

            manager.currentPlanLiveData.value = result
        }

        private fun onCallsHistoryResult(manager: DataLayerManager, completion: (CallsHistoryResult?) -> Unit, result: CallsHistoryResult?, errorMessage: String?) {
            // Cleared first so a new call-history request can start.
            manager.callHistoryInFlight = false
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        /**
         * Failure posts null to lastCallLiveData, so observers see the data cleared rather than left
         * stale.
         */
        private fun onCallsHistoryPosted(
            manager: DataLayerManager,
            result: CallsHistoryResult?,
            errorMessage: String?
        ) {
            // Cleared first so getCallHistory and getLastCall can send again.
            manager.callHistoryInFlight = false
            if (result != null) {
                manager.lastCallLiveData.postValue(result)
                return
            }
            manager.reportError(errorMessage, false)
            manager.lastCallLiveData.postValue(null)
        }

        private fun onBillingResult(manager: DataLayerManager, completion: (BillingResult?) -> Unit, result: BillingResult?, errorMessage: String) {
            // Cleared with setValue, so this callback must arrive on the main thread.
            manager.billingLoading.value = false

            if (result == null) {
                manager.reportError(errorMessage, false)
                completion.invoke(null)
                return
            }

            when {
                (manager.internetUser.value == true && result.internet?.paymentProvider != null) -> {
                    manager.billing.value = result.internet
                    manager.billing.postValue(result.internet)
                    completion.invoke(result.internet)
                }
                (manager.internetUser.value == false && result.tablet?.paymentProvider != null) -> {
                    manager.billing.value = result.tablet
                    manager.billing.postValue(result.tablet)
                    completion.invoke(result.tablet)
                }
                (manager.internetUser.value == false && result.phone?.paymentProvider != null) -> {
                    manager.billing.value = result.phone
                    manager.billing.postValue(result.phone)
                    completion.invoke(result.phone)
                }
                else -> {
                    manager.reportError(errorMessage, false)
                    completion.invoke(null)
                    return
                }
            }
        }

        private fun onBooleanStatusResult(manager: DataLayerManager, completion: (Boolean) -> Unit, result: Boolean, errorMessage: String) {
            // Reports false and passes the flag on.
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onDeviceProtectionResult(
            manager: DataLayerManager,
            completion: (DeviceProtection?) -> Unit,
            result: DeviceProtection?,
            errorMessage: String?
        ) {
            if (result != null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onFlexFamilyMemberResult(completion: (FlexFamilyMemberResult?) -> Unit, result: FlexFamilyMemberResult?, errorMessage: String?) {
            // The message is not used; a null result reaches the caller without a report.
            if (result != null) {
                completion(result)
            } else {
                completion(null)
            }
        }

        private fun onDeviceMakesResult(manager: DataLayerManager, completion: (Array<DeviceMakesDict>?) -> Unit, result: Array<DeviceMakesDict>?, errorMessage: String?) {
            // Reports a null list and passes it on.
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onMfaVerifyResult(
            manager: DataLayerManager,
            completion: (MfaVerifyResult?) -> Unit,
            result: MfaVerifyResult?,
            errorMessage: String
        ) {
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
            }
            completion(result)
        }

        private fun onPaymentStatusResult(
            manager: DataLayerManager,
            completion: (CheckoutStatusResult?) -> Unit,
            result: CheckoutStatusResult?,
            errorMessage: String
        ) {
            // A null result and a "denied" status are both reported and give the caller null.
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
                return
            }
            if (result.status == "denied") {
                manager.reportError(result.reason ?: "Error in payment", false)
                completion(null)
                return
            }
            completion(result)
        }

        private fun onCheckoutStatusResult2(
            manager: DataLayerManager,
            completion: (CheckoutStatusResult?) -> Unit,
            result: CheckoutStatusResult?,
            errorMessage: String
        ) {
            // Same steps as onPaymentStatusResult.
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
                return
            }
            if (result.status == "denied") {
                manager.reportError(result.reason ?: "Error in payment", false)
                completion(null)
                return
            }
            completion(result)
        }

        private fun onRoamingPassResult2(
            manager: DataLayerManager,
            completion: (ActivatingRoamingPassResult?) -> Unit,
            result: ActivatingRoamingPassResult?,
            errorMessage: String
        ) {
            // Reports a null result and passes it on.
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onBooleanFlagResult(manager: DataLayerManager, completion: (Boolean) -> Unit, result: Boolean, errorMessage: String) {
            // Reports false and passes the flag on.
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onOtpCheckoutStatus(manager: DataLayerManager, completion: (CheckoutStatusResult?, String?) -> Unit, result: CheckoutStatusResult?, errorMessage: String?) {
            // A null result is reported even for OTP_VERIFICATION_403, and the raw message still
            // goes to the caller in that case.
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            if (errorMessage == "OTP_VERIFICATION_403") {
                completion(result, errorMessage)
            } else {
                completion(result, result?.reason)
            }
        }
    }
}
