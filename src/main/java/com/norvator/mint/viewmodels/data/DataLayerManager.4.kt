package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.ActivatingRoamingPassResult
import com.norvator.mint.model.BillingHistoryResult
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CallsHistoryResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.model.DeviceProtection
import com.norvator.mint.model.FlexFamilyMemberResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.MfaVerifyResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.tracking.TrackingManager
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

class DataLayerManager {
    /**
     * Must be assigned before any API method runs; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiClient: MintApiClient

    var userId: String? = null
    var authenticationFailed: MutableLiveData<Boolean> = MutableLiveData()
    var error: MutableLiveData<String> = MutableLiveData()
    var liveEvent: MutableLiveData<Any> = MutableLiveData()

    val internetUser: MutableLiveData<Boolean> = MutableLiveData()
    val tabletUser: MutableLiveData<Boolean> = MutableLiveData()
    var liveStatus: MutableLiveData<Any> = MutableLiveData()
    var dataUsage: MutableLiveData<DataUsageResult> = MutableLiveData()
    var mintUsage: MutableLiveData<MintUsageResult> = MutableLiveData()
    var boltOnData: MutableLiveData<CallsHistoryResult?> = MutableLiveData()

    var billing: MutableLiveData<BillingResult?> = MutableLiveData()
    var currentPlan: MutableLiveData<PlanResult?> = MutableLiveData()
    val billingLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * These flags are cleared by the result handlers below. Callers read them to avoid starting
     * duplicate requests.
     */
    var billingHistoryInFlight: Boolean = false
    var dataUsageInFlight: Boolean = false
    var callHistoryInFlight: Boolean = false
    var currentPlanInFlight: Boolean = false

    /**
     * setValue throws IllegalStateException off the main thread, and the catch then drops the
     * message. authenticationFailed uses postValue, so it is still set from any thread, and it is
     * set before that throw can happen.
     */
    fun reportError(message: String?, unauthorized: Boolean) {
        try {
            if (unauthorized) {
                authenticationFailed.postValue(true)
            }
            // A null message is published as an empty string, so observers of error never receive
            // null from here.
            error.value = message ?: ""
        } catch (ex: IllegalStateException) {
            // Ignored.
        }
    }

    // MARK: - API Mint

    fun loadCurrentPlan(planId: String, completion: (PlanResult?) -> Unit) {

        // The keychain is the source for these values; the fields below copy them on every call.
        val userIdOrNull = UltraKeychainManager.getInstance().storedUserId
        val isInternet = UltraKeychainManager.getInstance().storedInternetUser
        val isTablet = UltraKeychainManager.getInstance().storedTabletUser

        if (userIdOrNull == null) {
            completion(null)
        }

        this.userId = userIdOrNull
        // setValue is used here, so loadCurrentPlan must be called on the main thread.
        this.tabletUser.value = isTablet
        this.internetUser.value = isInternet

        if (LaunchDarklyManager.getInstance().isMaintenance().value == true) {
            completion(null)
        }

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
     * Both ids null gives null, not an empty array. Otherwise the non-null ids come in fixed
     * order: (null, "g") gives ["g"], and ("c", "g") gives ["c", "g"].
     */
    fun buildAddOnIds(creditAddOnId: String?, globeAddOnId: String?): Array<String>? {
        if (creditAddOnId == null && globeAddOnId == null) {
            return null
        }
        return (listOfNotNull(creditAddOnId) + listOfNotNull(globeAddOnId)).toTypedArray()
    }

    /**
     * Makes one read of at most available() bytes and decodes them as UTF-8. An IOException yields
     * null instead of propagating.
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

    fun acceptMultilineRequest(
        secondaryId: String,
        requestId: String,
        deviceData: String?,
        completion: (Boolean?) -> Unit
    ) {
        // userId must already be set; the !! throws if it is null.
        apiClient.postMultilineRequestAccept(
            userId!!,
            secondaryId,
            requestId,
            deviceData
        ) { data, errorMessage ->
            onBooleanDone(this, completion, data, errorMessage)
        }
    }

    // region interfaces for API

    fun acceptOffer(offerCode: String, completion: (Boolean?) -> Unit) {
        // Without a stored user id the request is not sent. The caller gets null and a generic
        // error is published.
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.acceptOffer(
            userId!!,
            offerCode
        ) { data, errorMessage ->
            onFlagResult(this, completion, data, errorMessage)
        }
    }

    fun activateReplacementGateway(accountID: String, completion: (Boolean?) -> Unit) {
        apiClient.activateReplacementGateway(accountID) { data, errorMessage ->
            onBooleanChecked(this, completion, data, errorMessage)
        }
    }

    fun activateReplacementSim(
        iccid: String,
        verificationCode: String?,
        completion: (Boolean?, String?, Boolean?, JSONObject?) -> Unit
    ) {
        // A missing user id is reported with an empty message. The caller receives false, "",
        // false and no JSON.
        if (userId == null) {
            reportError("", false)
            completion(false, "", false, null)
            return
        }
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
        apiClient.activateRoamingPass(
            userId!!,
            code
        ) { data, errorMessage ->
            onRoamingPassResult(this, completion, data, errorMessage)
        }
    }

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
        ) { data, getServerMessage, getServerErrorCode ->
            onLoginResult(completion, this, data, getServerMessage, getServerErrorCode)
        }
    }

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
        ) { data, getServerMessage, getServerErrorCode ->
            onLoginAttempt(completion, this, data, getServerMessage, getServerErrorCode)
        }
    }
    // endregion

    companion object {

        /**
         * Created on first call and reused afterwards, so every caller shares the same LiveData
         * and in-flight flags.
         */
        fun getInstance(): DataLayerManager {
            if (instance == null) {
                instance = DataLayerManager()
            }
            return instance as DataLayerManager
        }

        /**
         * false counts as failure; errorMessage is published and the caller still receives false.
         */
        private fun onBooleanResult(manager: DataLayerManager, completion: (Boolean) -> Unit, result: Boolean, errorMessage: String) {
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        /**
         * The message goes to the caller in every case, not only on failure.
         */
        private fun onBooleanMessageResult(manager: DataLayerManager, completion: (Boolean, String) -> Unit, result: Boolean, errorMessage: String) {
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result, errorMessage)
        }

        /**
         * Only null counts as failure here; a false result is passed through without an error.
         */
        private fun onNullableBooleanResult(
            manager: DataLayerManager,
            completion: (Boolean?) -> Unit,
            result: Boolean?,
            errorMessage: String
        ) {
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onCheckoutResult(manager: DataLayerManager, completion: (CheckoutResult?) -> Unit, result: CheckoutResult?, errorMessage: String?) {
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
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
                return
            }
            // A response that arrives with status "denied" counts as a failure. The server's
            // reason is shown when present, otherwise a fixed text.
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
            errorMessage: String
        ) {
            // The in-flight flag is cleared before any branch, so success and failure both allow a
            // new request.
            manager.billingHistoryInFlight = false
            if (result == null) {
                manager.reportError(errorMessage, false)
                completion(null)
                return
            }
            when {
                // Unlike the usage handler, a null internetUser counts as not internet here, so
                // the tablet and phone lines are still tried.
                manager.internetUser.value == true && result.internet != null -> completion(result.internet)
                manager.internetUser.value != true && result.tablet != null -> completion(result.tablet)
                manager.internetUser.value != true && result.phone != null -> completion(result.phone)
                else -> completion(result)
            }
        }

        private fun onUsageResult(manager: DataLayerManager, result: MintUsageResult?, errorMessage: String, errorCode: Int?) {
            manager.dataUsageInFlight = false
            if (result == null) {

                // A 429 response calls startLoading() before the failure is published.
                if (errorCode == 429) {
                    manager.startLoading()
                }

                // On failure, observers still get a value: the last usage, or an all-zero
                // placeholder when nothing has loaded yet.
                var safeDataUsageResult = manager.dataUsage.value
                if (safeDataUsageResult == null) {
                    safeDataUsageResult = DataUsageResult(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false)
                }
                // Only error code 462 is reported as an authentication failure. Every other code,
                // including 429, is reported as a plain error.
                if (errorCode != 462) {
                    manager.reportError(errorMessage, false)
                } else {
                    manager.reportError(errorMessage, true)
                }
                manager.dataUsage.postValue(safeDataUsageResult)
                return
            }

            // Preference order: the internet line for internet users, then tablet, then phone,
            // then the top-level result. A null internetUser matches neither false branch and
            // falls through to the top-level result.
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
         * Runs on the main thread because currentPlan is set with setValue. A missing plan clears
         * currentPlan instead of keeping the previous one.
         */
        private fun onPlanResult(manager: DataLayerManager, result: PlanResult?) {

            manager.currentPlanInFlight = false
            if (result == null) {
                manager.reportError("Plan not found", false)
                manager.markError()
                // A missing plan is also sent as a dashboard debug event, in addition to the
                // visible error.
                TrackingManager.getInstance().trackDashboardDebugEvent("current plan", "plan not found", null, 0)
                manager.currentPlan.value = null
                return
            }

            manager.currentPlan.value = result
        }

        /**
         * A null result is reported and still forwarded to the caller as null.
         */
        private fun onCallsHistoryResult(manager: DataLayerManager, completion: (CallsHistoryResult?) -> Unit, result: CallsHistoryResult?, errorMessage: String) {
            manager.callHistoryInFlight = false
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        /**
         * Failure posts null to boltOnData, so observers see the data cleared rather than left
         * stale.
         */
        private fun onCallsHistoryPosted(
            manager: DataLayerManager,
            result: CallsHistoryResult?,
            errorMessage: String
        ) {
            manager.callHistoryInFlight = false
            if (result != null) {
                manager.boltOnData.postValue(result)
                return
            }
            manager.reportError(errorMessage, false)
            manager.boltOnData.postValue(null)
        }

        private fun onBillingResult(manager: DataLayerManager, completion: (BillingResult?) -> Unit, result: BillingResult?, errorMessage: String) {
            // value is set directly here, so this handler must run on the main thread.
            manager.billingLoading.value = false

            if (result == null) {
                manager.reportError(errorMessage, false)
                completion.invoke(null)
                return
            }

            when {
                (manager.internetUser.value == true && result.internet?.paymentProvider != null) -> {
                    // Setting value makes the chosen line readable right away; postValue then
                    // queues a second delivery of the same object.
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
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onDeviceProtectionResult(
            manager: DataLayerManager,
            completion: (DeviceProtection?) -> Unit,
            result: DeviceProtection?,
            errorMessage: String
        ) {
            if (result != null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        /**
         * Failures here publish no error; the caller only receives null.
         */
        private fun onFlexFamilyMemberResult(completion: (FlexFamilyMemberResult?) -> Unit, result: FlexFamilyMemberResult?, errorMessage: String) {
            if (result != null) {
                completion(result)
            } else {
                completion(null)
            }
        }

        private fun onDeviceMakesResult(manager: DataLayerManager, completion: (Array<DeviceMakesDict>?) -> Unit, result: Array<DeviceMakesDict>?, errorMessage: String) {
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
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onBooleanFlagResult(manager: DataLayerManager, completion: (Boolean) -> Unit, result: Boolean, errorMessage: String) {
            if (result.not()) {
                manager.reportError(errorMessage, false)
            }
            completion(result)
        }

        private fun onOtpCheckoutStatus(manager: DataLayerManager, completion: (CheckoutStatusResult?, String?) -> Unit, result: CheckoutStatusResult?, errorMessage: String?) {
            if (result == null) {
                manager.reportError(errorMessage, false)
            }
            // For "OTP_VERIFICATION_403" the raw message is passed on, so the caller can tell that
            // a code is required. In every other case the caller gets the result's reason, which
            // is null when there is no result.
            if (errorMessage == "OTP_VERIFICATION_403") {
                completion(result, errorMessage)
            } else {
                completion(result, result?.reason)
            }
        }
    }
}
