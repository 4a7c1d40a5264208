package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.model.portin.PutOrangeDriveByResult
import org.json.JSONObject

class DataLayerManager {

    companion object {
        private var instance: DataLayerManager? = null

        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): DataLayerManager {
            if (instance == null) {
                instance = DataLayerManager()
            }
            return instance as DataLayerManager
        }
    }

    /**
     * Must be assigned before any request method runs. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiClient: MintApiClient

    /**
     * Methods that use userId!! throw NullPointerException while this is null. The others complete
     * early with false or null and send no request.
     */
    private var userId: String? = null

    val authenticationFailed: MutableLiveData<Any> = MutableLiveData<Any>()

    private var accountLoading = false
    private var accountPlanLiveData: MutableLiveData<Any>? = null
    private var billing2: MutableLiveData<Any>? = null

    /**
     * Reads the refresh token and user id from the keychain, not from the userId field, so it
     * works before a user is set here. The completion gets (true, null) on success, (false, HTTP
     * code) on a failed request and (false, 0) when either stored value is missing.
     */
    fun refreshToken(completion: (success: Boolean?, code: Int?) -> Unit) {
        val refreshToken = UltraKeychainManager.getInstance().getRefreshToken()
        val userId = UltraKeychainManager.getInstance().getStoredUserId()

        // Clears the loading flag before any request is sent, including when the keychain has no
        // stored credentials.
        accountLoading = false
        if (refreshToken != null && userId != null) {
            apiClient.refreshToken(userId, refreshToken) { refRes, error, responseCode ->
                if (refRes != null) {

                    completion(true, null)
                } else {

                    // Only a 401 response is reported with the second flag set; every other
                    // failure passes false.
                    reportError(error ?: "", responseCode == 401)
                    completion(false, responseCode)
                }
            }
        } else {
            // Code 0 stands for missing stored credentials, as no request was made.
            completion(false, 0)
        }
    }
    fun postMultilinePlan(
        secondaryId: String,
        planId: String,
        completion: (res: Boolean?) -> Unit
    ) {
        // The multiline calls all complete with true on any non-null result and with null after
        // reporting on failure. They never complete with false.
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
        // A missing user completes with null without reporting an error, unlike a failed request.
        val uid = userId
        if (uid == null) {
            completion(null)
            return
        }
        val subType = getSubType()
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
        // The error from the client is ignored. Failure always reports the fixed MSISDN message
        // and completes with false.
        apiClient.postNumberLockStatus { success, error, _ ->
            if (success) {
                // The result slots are fixed: status and validate are true, while dryRun and
                // metadata stay null.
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
        val subType = getSubType()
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

    /**
     * A missing user completes with false, while a failed request completes with null after
     * reporting, so callers can tell the two apart.
     */
    fun postPersonalInfo(personal: PersonalResult, completion: (success: Boolean?) -> Unit) {
        val uid = userId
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

    /**
     * As in postPersonalInfo, false means no user was set and null means the request failed.
     */
    fun postPreferences(preferences: PreferencesResult, completion: (success: Boolean?) -> Unit) {
        val uid = userId
        if (uid == null) {
            completion(false)
            return
        }
        val subType = getSubType()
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
        val subType = getSubType()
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
        // userId!! throws NullPointerException before any request when no user is set.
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
        val subType = getSubType()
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
        val addOns = buildAddOnIds(creditAddOnId, globeAddOnId)
        val subType = getSubType()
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
        val subType = getSubType()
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
        val subType = getSubType()
        val uid = userId
        if (uid == null) {
            completion(false, null, null)
            return
        }
        // The checked uid is not passed to this request. The check only stops the call when no
        // user is set.
        apiClient.putAccountLinking(subscriptionMsisdn, verificationCode, subType) { success, error, _ ->
            if (success) {
                completion(true, true, null)
            } else {
                reportError("MSISDN validation failure.", false)
                completion(false, null, null)
            }
        }
    }

    fun putMultilineMemberNickname(
        secondaryId: String,
        nickname: String,
        completion: (success: Boolean?) -> Unit
    ) {
        apiClient.putMultilineMemberNickname(userId!!, secondaryId, nickname) { success, error ->
            if (success != null) {
                // The completion receives the client's own non-null value, not a fixed true as in
                // the other multiline calls.
                completion(success)
            } else {
                reportError(error ?: "", false)
                completion(null)
            }
        }
    }


    fun putMultilinePromotionAccept(isTermsAccepted: Boolean, completion: (success: Boolean?) -> Unit) {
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
        // If any input is null, a generic error is reported and no request is sent. For example, a
        // null zip alone is enough to stop the port-in.
        if (uid == null || msisdn == null || account == null || password == null || zip == null || portInCarrierId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        // The carrier id is sent as its decimal string, so 42 becomes "42".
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
        val subType = getSubType()
        // Only the SMS payment flag is sent. The other settings slots are null, the reverse of
        // putUserSettings.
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
        val subType = getSubType()
        // No user id is checked or sent. The request carries only the new name and the
        // subscription type.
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
        // The subscription type is read before the user check, so it is computed even when the
        // method returns early.
        val subType = getSubType()
        val uid = userId
        if (uid == null) {
            completion(false, null, null)
            return
        }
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

    /**
     * Every field defaults to null, so callers name only the ones they change. The SMS payment
     * slot is always null here, and putSmsPayment is the one that fills it.
     */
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
        val subType = getSubType()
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

}
