package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.CheckoutFlexResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.Device
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.MfaCreateResult
import com.norvator.mint.model.MintOfferObject
import com.norvator.mint.model.ReplacementSimStatusResult
import com.norvator.mint.tracking.TrackingManager
import org.json.JSONObject

class DataLayerManager {
    var userId: String? = null
    var authenticationFailed: MutableLiveData<Boolean> = MutableLiveData()
    var error: MutableLiveData<String?> = MutableLiveData()
    var dashboardError: MutableLiveData<Boolean> = MutableLiveData()
    var dataUsageLoadingError: MutableLiveData<Boolean> = MutableLiveData()
    val internetUser = MutableLiveData<Boolean?>()
    val tabletUser = MutableLiveData<Boolean?>()
    val connectionStatus = MutableLiveData<Boolean?>()

    var account: MutableLiveData<AccountResult?> = MutableLiveData()
    var ownAccount: MutableLiveData<AccountResult?> = MutableLiveData()
    var internetAccount: MutableLiveData<AccountResult?> = MutableLiveData()

    var checkoutData: MutableLiveData<Any?> = MutableLiveData()
    var accountPlanLiveData: MutableLiveData<Any?> = MutableLiveData()
    var credits: MutableLiveData<Any?> = MutableLiveData()
    var checkoutStatus: MutableLiveData<Any?> = MutableLiveData()
    var boltOnData: MutableLiveData<Any?> = MutableLiveData()
    var billing2: MutableLiveData<Any?> = MutableLiveData()

    var currentPlan: MutableLiveData<String?> = MutableLiveData()
    var currentPlanId: MutableLiveData<String?> = MutableLiveData()
    var nextPlanId: MutableLiveData<String?> = MutableLiveData()
    val mhiPlanDiscounts: MutableLiveData<Any?>

    init {
        mhiPlanDiscounts = MutableLiveData<Any?>()
    }

    var accountLoading: Boolean = false
        private set

    private lateinit var apiClient: MintApiClient

    /**
     * Fetch User Details
     */
    fun getAccount(): MutableLiveData<AccountResult?> {
        // Flags are read from the keychain on every call, so the LiveData mirrors below follow
        // what is stored, not the last fetch.
        val keychain = UltraKeychainManager.getInstance()
        val usr = keychain.storedUserId
        val internetUser = keychain.storedInternetUser
        val tabletUser = keychain.storedTabletUser

        // Clear any previous error state when we begin a fresh account fetch.
        dataUsageLoadingError.value = false

        // With no stored user, every account holder is cleared and no request is made, so
        // observers see an empty state instead of a stale one.
        if (usr == null) {
            ownAccount.postValue(null)
            internetAccount.postValue(null)
            checkoutData.postValue(null)
            account.postValue(null)
            return account
        }

        userId = usr

        // Set directly, so observers see these flags before the account result arrives.
        this.tabletUser.value = tabletUser
        this.internetUser.value = internetUser

        // In maintenance mode no fetch is made, and account keeps whatever it already held.
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true) {
            return account
        }

        // Fetches only when nothing is cached and none is in flight; callers wanting fresh data
        // must null account.value first, as clearAccountDetails does.
        if (account.value != null || accountLoading) {
            return account
        }

        // The catch covers a throw while starting the request, such as an apiClient not yet
        // assigned; then the loading flag is reset so a later call can retry.
        try {
            accountLoading = true
            // The callback may run off the main thread, so it only posts values and never sets
            // them.
            apiClient.getAccount(userId!!) { result, error, statusCode ->

                accountLoading = false

                when {
                    // A 200 with no account inside falls through to the else branch and counts as
                    // a failure.
                    statusCode == 200 && result?.account != null -> {
                        // The keychain flags are copied onto the result so observers of account
                        // get them in the same value.
                        result.account!!.tabletUser = tabletUser
                        result.account!!.internetUser = internetUser
                        account.postValue(result)
                    }
                    // On 401, account is left as it was and no error message is posted; only
                    // authenticationFailed fires.
                    statusCode == 401 -> {
                        authenticationFailed.postValue(true)
                    }
                    // This message holds no "temporary", so reportError leaves dashboardError
                    // unchanged here, unlike the else branch.
                    statusCode == 500 -> {
                        account.postValue(null)
                        TrackingManager.getInstance().trackDashboardDebugEvent("account", error, null, 0)
                        reportError("Getting data exceeded time limit", false)
                    }
                    else -> {
                        markError()
                        account.postValue(null)
                        TrackingManager.getInstance().trackDashboardDebugEvent("account", error, null, 0)
                        reportError(error, error?.contains("MHI-") == true)
                    }
                }
            }
        } catch (e: Exception) {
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
     * The direct set gives observers the new value at once and needs the main thread; the post
     * repeats the same value.
     */
    fun startLoading() {
        dataUsageLoadingError.value = true
        dataUsageLoadingError.postValue(true)
    }

    /**
     * Sets only on a change, so observers are not notified again while the error already shows; a
     * direct set, so main thread only.
     */
    private fun markError() {
        if (dashboardError.value == true) return
        dashboardError.value = true
    }

    fun clearError() {
        error.postValue(null)
        dashboardError.postValue(false)
        dataUsageLoadingError.postValue(false)
    }

    /**
     * These are set directly so account.value is already null when getAccount runs below, which
     * lets its cache check start a new fetch.
     */
    fun clearAccountDetails() {
        account.value = null
        ownAccount.value = null
        internetAccount.value = null
        checkoutData.value = null
        billing2.value = null

        currentPlan.value = null
        currentPlanId.value = null
        nextPlanId.value = null
        // Posted rather than set, so these three clear after this method returns.
        credits.postValue(null)
        checkoutStatus.postValue(null)
        boltOnData.postValue(null)
        mhiPlanDiscounts.value = null

        // Refetch runs after clearing; it is skipped while an earlier request is still loading.
        getAccount()
    }

    /**
     * Only messages containing "temporary", in any case, also raise dashboardError; every call
     * posts the message, null included.
     */
    private fun reportError(message: String?, unauthorized: Boolean) {
        if (message?.contains("temporary", ignoreCase = true) == true) {
            markError()
        }

        error.postValue(message)
    }

    private fun reportUnauthorized() {
        authenticationFailed.postValue(true)
    }

    /**
     * userId is cleared first, so calls that use userId!! throw after logout until getAccount sets
     * it again.
     */
    fun clearOnLogout() {
        userId = null
        // Also resets accountLoading so an in-flight request does not block the next user's fetch.
        pauseOnLogout()
    }

    companion object {
        private var instance: DataLayerManager? = null

        /**
         * Created on first call and shared after that; all screens see the same LiveData holders.
         */
        @JvmStatic
        fun getInstance(): DataLayerManager {
            if (instance == null) {
                instance = DataLayerManager()
            }
            return instance as DataLayerManager
        }
    }


    fun autoLoginUser(
        autoLoginToken: String,
        completion: (LoginResult?) -> Unit
    ) {
        apiClient.autoLoginUser(autoLoginToken) { result, error ->
            onLoginResponse(completion, result, error)
        }
    }

    /**
     * A local copy lets the null check smart-cast; with no user the caller gets false, not null.
     */
    fun cancelDeviceProtectionCoverage(completion: (Boolean?) -> Unit) {
        val userId = this.userId
        if (userId == null) {
            reportError("userId cannot be null", false)
            completion(false)
            return
        }

        apiClient.deleteDeviceProtection(userId) { isSuccessful, error ->
            onFlagSaved(completion, isSuccessful, error)
        }
    }

    /**
     * Requires userId to be set; userId!! throws otherwise. The same id is passed for both of the
     * first two arguments.
     */
    fun cancelMultilineRequest(
        requestId: String,
        completion: (Boolean?) -> Unit
    ) {
        apiClient.putMultilineRequestCancel(
            userId!!,
            userId!!,
            requestId
        ) { success, error -> handleBooleanResponse(completion, success, error) }
    }

    /**
     * With no user, completion gets null after an error whose text contains "temporary", so
     * dashboardError is raised too.
     */
    fun checkCompatibility(completion: (Device?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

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

        apiClient.checkOfferValidity(userId!!, offerCode) { mintOfferObject, error ->
            handleOfferCallback(completion, mintOfferObject, error)
        }
    }

    /**
     * No userId guard here; with no user, userId!! throws before any request.
     */
    fun checkSimReplacementStatus(completion: (ReplacementSimStatusResult?, String?) -> Unit) {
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
        // Checkout calls also guard against an apiClient not yet assigned, since touching it then
        // throws.
        if (userId == null || !::apiClient.isInitialized) {
            reportError("Error in accessing your checkout details", false)
            completion(null)
            return
        }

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

        // At most one add-on id is sent; see buildAddOnIds.
        val addOnIds = buildAddOnIds(creditAddOnId, globeAddOnId)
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
        // Unguarded, unlike the other checkout calls; the amount is sent as its decimal string,
        // e.g. 25 becomes "25".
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

        apiClient.getCheckoutWallet(userId!!, amount.toString()) { result, error ->
            handleCheckoutReply(completion, result, error)
        }
    }

    fun createMfaUser(
        name: String?,
        userVerificationCode: String?,
        completion: (MfaCreateResult?) -> Unit
    ) {
        // Any of the three being null ends the call with null before a request is made.
        if (userId == null || name == null || userVerificationCode == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }

        apiClient.createMFAUser(userId!!, name, userVerificationCode) { result, error ->
            handleMfaCreateCallback(completion, result, error)
        }
    }

    fun createMultilineRequest(
        productId: String,
        completion: (Boolean?) -> Unit
    ) {
        apiClient.postMultilineRequestCreate(
            userId!!,
            userId!!,
            productId
        ) { success, error -> handleToggleResponse(completion, success, error) }
    }

    fun deleteBilling(
        completion: (Boolean?) -> Unit
    ) {
        // subType is read once, so the value sent is the one current when the call starts.
        val currentSubType = subType
        apiClient.deleteBilling(
            userId!!,
            currentSubType
        ) { success, error -> handleTokenFlagCallback(completion, success, error) }
    }

    fun deleteFamilyMember(
        memberId: String,
        completion: (Boolean?) -> Unit
    ) {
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

        apiClient.deleteMFAUser(userId!!) { success, error ->
            handleNullableFlag(completion, success, error)
        }
    }

    fun deleteMultilineFamily(
        completion: (Boolean?) -> Unit
    ) {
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
        // The third callback value is ignored, and completion always gets null for needsOTP,
        // otpExpired and errorResponse.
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

        apiClient.deleteDriveByPortIn(userId!!) { success, error ->
            notifyFlagOrFailWithFalse(
                completion,
                success,
                error
            )
        }
    }

    fun forgotPassword(msisdn: String, completion: (Boolean?) -> Unit) {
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
        apiClient.forgotPasswordByUsername(username) { isSuccessful, errorMessage ->
            reportUnauthorizedFailureAlt(
                completion,
                isSuccessful,
                errorMessage
            )
        }
    }

    fun forgotUsername(email: String, completion: (Boolean?, Boolean?) -> Unit) {
        apiClient.forgotUsername(email) { isSuccessful, errorMessage ->
            handleMultipleUsersResponse(
                completion,
                isSuccessful,
                errorMessage
            )
        }
    }

    fun forgotUsernameByMsisdn(msisdn: String, completion: (Boolean?) -> Unit) {
        apiClient.forgotUsernameByMsisdn(msisdn) { success, error ->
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

        apiClient.getAcceptedOffers(
            userId!!
        ) { acceptedOffers, error -> handleMintOffersOrFail(completion, acceptedOffers, error) }
    }

    /**
     * Login counts as successful only when both ldap and auth_token are present; completion still
     * gets the result either way.
     */
    private fun onLoginResponse(
        completion: (LoginResult?) -> Unit,
        result: LoginResult?,
        error: String?
    ) {
        if (result?.ldap != null && result.auth_token != null) {
            // do nothing
        } else {
            reportError(error ?: "Login Failed", false)
        }

        completion(result)
    }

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
        // Only a value of exactly 1 counts as compatible; a null device or any other value reports
        // the error, and the device is still passed on.
        if (device?.devise_compatible == 1) {
            // do nothing
        } else {
            reportError(error, false)
        }

        completion(device)
    }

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
    private fun handleCheckoutCallback(
        completion: (CheckoutResult?) -> Unit,
        result: CheckoutResult?,
        error: String?
    ) {
        // Every checkout handler stores a non-null result in checkoutData, which is why that
        // holder is typed Any?.
        if (result != null) {
            checkoutData.postValue(result)
        } else {
            reportError(error, false)
        }

        completion(result)
    }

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
        // Only status 200 is treated as success; a null result reports the error too.
        if (result?.status == 200) {
            // do nothing
        } else {
            reportError(error, false)
        }

        completion(result)
    }
    private fun handleToggleResponse(
        completion: (Boolean?) -> Unit,
        success: Boolean?,
        error: String?
    ) {
        // A null success is treated as a failure, yet it reaches completion unchanged as null.
        if (success == false || success == null) {
            reportError(error, false)
        }

        completion(success)
    }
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
     * On failure this posts authenticationFailed rather than the error message, so errorMessage is
     * never shown.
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

        // The second value is always null here.
        completion(isSuccessful, null)
    }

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
     * The credit add-on wins over the globe one, and empty strings count as absent: ("c1", "g1")
     * gives ["c1"], (null, "g1") gives ["g1"], ("", null) gives [].
     */
    private fun buildAddOnIds(
        creditsId: String?,
        globeCreditsId: String?
    ): Array<String> {
        return when {
            !creditsId.isNullOrEmpty() -> arrayOf(creditsId)
            !globeCreditsId.isNullOrEmpty() -> arrayOf(globeCreditsId)
            else -> arrayOf()
        }
    }

    fun pauseOnLogout() {
        // A null message clears error and, holding no "temporary", leaves dashboardError to the
        // explicit post below.
        reportError(null, false)
        dashboardError.postValue(false)
        dataUsageLoadingError.postValue(false)
        // Posted true so observers take the signed-out path.
        authenticationFailed.postValue(true)
        accountLoading = false
    }
}
