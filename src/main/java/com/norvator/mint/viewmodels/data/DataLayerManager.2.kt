package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiResponse
import com.norvator.mint.model.CheckoutFlexResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.Device
import com.norvator.mint.model.MfaCreateResult
import com.norvator.mint.model.MintOfferObject
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.model.ReferralCreditResult
import com.norvator.mint.model.ReferralUrlResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.RefreshTokenResult
import com.norvator.mint.model.ReplacementSimStatusResult
import com.norvator.mint.model.RoamingResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.model.multiline.MultilineAuthorizeResult
import com.norvator.mint.model.portin.PutOrangeDriveByResult
import com.norvator.mint.model.usage.MhiSimReplacementResult
import org.json.JSONObject

/**
 * Each handler takes the manager explicitly, so the companion functions work for any instance. A
 * null result, or a false flag where one is checked, is reported through reportError before the
 * callback runs.
 */
class DataLayerManager {

    var authenticationFailed = MutableLiveData<Boolean?>()

    /**
     * These lateinit fields must be assigned before any handler that reads them runs. Otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var credits: MutableLiveData<RoamingResult?>
    /**
     * A null value means the device type is unknown, and the device-type handlers then pass on the
     * whole result.
     */
    lateinit var internetUser: MutableLiveData<Boolean>
    lateinit var billing: MutableLiveData<Boolean?>
    var isPaymentPending = false

    // Callbacks for API results: a failed call is reported as an error and the outcome is passed on.
    companion object {

        fun handleRoamingResult(dataLayer: DataLayerManager, roamingResult: RoamingResult?, errorMessage: String) {
            // The pending flag is cleared whether or not the call succeeded.
            dataLayer.isPaymentPending = false
            if (roamingResult != null) {
                dataLayer.credits.postValue(roamingResult)
            } else {
                // On failure the last known credits are posted again, or a zero balance if there
                // were none, so observers still get an update and never receive null here.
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
            // Branches are tried in order. An internet user gets the internet part. Any other
            // known user gets the tablet part first and the phone part only when there is no
            // tablet part. If internetUser is null, or the chosen part is missing, the whole
            // result is passed on, which is null when the call failed.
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
            // The caller still gets the null result after the error has been reported.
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
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            // Same selection as for preferences: internet for internet users, then tablet before
            // phone, else the whole result.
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
            // The caller still gets the null result after the error has been reported.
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
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            // Same selection as for preferences: internet for internet users, then tablet before
            // phone, else the whole result.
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
            // Only a true flag clears billing; a false one is reported and billing is left as it
            // was.
            if (flag.not()) {
                dataLayer.reportError(errorMessage, false)
            } else {
                // The posted null is delivered later on the main thread, while the direct
                // assignment makes the value null at once for readers here. Setting the value
                // directly is only allowed on the main thread, so this branch must run there.
                dataLayer.billing.postValue(null)
                dataLayer.billing.value = null
            }
            callback(flag)
        }

        fun handlePlanCallback(
            callback: (PlanResult?) -> Unit,
            data: PlanResult?
        ) {
            // No error is reported for a missing plan. Null goes to the caller as is.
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
            if (data == null) {
                dataLayer.reportError(errorMessage, false)
            }
            // Unlike the other device-type handlers, an internet user gets the internet part even
            // when it is null, with no fallback to the whole result.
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
            // The lock is held on the manager instance while the callback runs, so token-sync
            // callbacks for one manager never overlap, and a callback that blocks keeps every
            // other sync waiting. Success means only that a token is present, and no error is
            // reported here.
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
            // The message is passed along with the result, so the caller has it even when the
            // result is null.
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
            // The message is passed along with the result, so the caller has it even when the
            // result is null.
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
            // Both false and null are reported. The flag is passed on unchanged, so the caller can
            // still tell null from false.
            if (flag != true) dataLayer.reportError(errorMessage, false)
            callback(flag)
        }

        fun handleFlagResult(
            dataLayer: DataLayerManager,
            callback: (Boolean) -> Unit,
            flag: Boolean,
            errorMessage: String
        ) {
            // The flag is non-null here, so only false is reported.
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
            // This never reports an error; the flag is passed on unchanged.
            callback(flag)
        }

        fun handleFlagNotify(
            callback: (Boolean) -> Unit,
            flag: Boolean,
            errorMessage: String
        ) {
            // This never reports an error; the flag is passed on unchanged.
            callback(flag)
        }

        fun handleNullableFlag(
            dataLayer: DataLayerManager,
            callback: (Boolean?) -> Unit,
            flag: Boolean?,
            errorMessage: String
        ) {
            // Only null is reported here. False is passed on without an error.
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
            // The match is exact. This case is not reported as an error, and the raw response JSON
            // is passed on, null if there is no response. In every other case the last two
            // arguments are null.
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
            // Exact match. This case goes to the caller with the response JSON instead of being
            // reported.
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
            // Exact match. This case goes to the caller with the response JSON instead of being
            // reported.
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
            // Exact match. This case goes to the caller with the response JSON instead of being
            // reported.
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
            // Exact match. This case goes to the caller with the response JSON instead of being
            // reported.
            if (message == "OTP_VERIFICATION_403") {
                callback(false, true, response?.json)
                return
            }
            if (!otpVerified) dataLayer.reportError(message, false)
            callback(otpVerified, null, null)
        }
    }
}
