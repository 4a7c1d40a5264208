package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiResponse
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.AutoRechargeResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.LabelDetailsResult
import com.norvator.mint.model.MfaValidateTokenResult
import com.norvator.mint.model.MintOfferObject
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.RoamingConfig
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.model.ShippingResponse
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.ValidatePasswordResult
import com.norvator.mint.model.multiline.MultilineInvitationResult
import com.norvator.mint.model.multiline.MultilinePrimaryResult
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.model.multiline.MultilineValidateResult
import com.norvator.mint.tracking.TrackingManager
import java.util.Locale
import org.json.JSONObject

class DataLayerManager {
    /**
     * Compared as a Long against account user ids in handleAccountResult, so it must be numeric
     * when set.
     */
    var userId: String? = null
    var authenticationFailed: MutableLiveData<Any?> = MutableLiveData()
    val internetUser: MutableLiveData<Boolean?> = MutableLiveData()
    val phoneAccountAvailable: MutableLiveData<Boolean?> = MutableLiveData()
    val internetAccountAvailable: MutableLiveData<Boolean?> = MutableLiveData()
    var currentAccount: MutableLiveData<AccountResult?> = MutableLiveData()
    var phoneAccount: MutableLiveData<AccountResult?> = MutableLiveData()
    var internetAccount: MutableLiveData<AccountResult?> = MutableLiveData()
    var tabletAccount: MutableLiveData<AccountResult?> = MutableLiveData()
    var stateData: MutableLiveData<Any?> = MutableLiveData()
    var currentPlanId: MutableLiveData<Any?> = MutableLiveData()
    var nextPlanId: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Reset to false by handleAccountResult on every outcome.
     */
    var accountLoading: Boolean = false

    // Response callbacks: failures are reported through reportError, then the result is passed on.
    companion object {
        @JvmStatic
        fun handleCheckoutResult(
            dataLayerManager: DataLayerManager,
            onComplete: (CheckoutResult?) -> Unit,
            result: CheckoutResult?,
            message: String
        ) {
            // A null result is the only failure signal. The callback still runs with null, so
            // callers handle the empty case themselves.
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
            // A null success is reported as a failure but passed on as null. handleConfirmResult
            // and handleSubmitResult turn it into false.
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
            // OTP codes are checked before success and are not reported as errors. 300 sets the
            // second flag, 403 the third, and the raw JSON is passed for the verification step.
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
            // Null success is normalised to false before the callback.
            if (success != true) {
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
            // An empty message suppresses the report. The true flag matches the 401 path of
            // handleAccountResult.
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
            // Same rule as handleAuthorizedResult. A failure with an empty message is passed on
            // silently.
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
            // MULTIPLE_USERS_300 is not an error. The second flag tells the caller to choose a
            // user, and the first is false.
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
            // Null success is normalised to false before the callback.
            if (success != true) {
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
            // A null array is reported, but an empty array is passed on without an error.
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
            if (result == null) {
                // A blank message is replaced with a fixed text, so the report is never empty.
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
            // A token without a clientToken also counts as failure. Only the unwrapped clientToken
            // string is passed on.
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
            // A null array is reported, but an empty array is passed on without an error.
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
            // Cleared first, so loading ends on success, on failure and on the early return below.
            dataLayerManager.accountLoading = false
            if (result != null) {
                dataLayerManager.phoneAccount.value = result.phone
                dataLayerManager.internetAccount.value = result.internet
                dataLayerManager.tabletAccount.value = result.tablet
                // The internet account becomes current only when its userId equals userId parsed
                // as a Long. A null userId never matches, and a non-numeric userId throws
                // NumberFormatException here.
                if (dataLayerManager.internetAccount.value?.userId != null &&
                    dataLayerManager.internetAccount.value?.userId == dataLayerManager.userId?.toLong()
                ) {
                    dataLayerManager.setInternetUser(true)
                    dataLayerManager.setTabletUser(false)
                    dataLayerManager.currentAccount.value = dataLayerManager.internetAccount.value
                    // When one user owns both the phone and internet accounts, the phone and
                    // tablet entries are dropped. phoneAccountAvailable is then false.
                    if (dataLayerManager.internetAccount.value?.userId == dataLayerManager.phoneAccount.value?.userId) {
                        dataLayerManager.phoneAccount.value = null
                        dataLayerManager.tabletAccount.value = null
                    }
                    // phoneAccountAvailable is set only in this branch and
                    // internetAccountAvailable only in the other, so each keeps its earlier value
                    // when the other branch runs.
                    dataLayerManager.phoneAccountAvailable.value = dataLayerManager.phoneAccount.value != null
                } else {
                    dataLayerManager.setInternetUser(false)
                    if (dataLayerManager.phoneAccount.value?.userId != null) {
                        // Priority for the current account is phone, then tablet, then the whole
                        // result. Each is chosen only if it carries a userId.
                        dataLayerManager.currentAccount.value = dataLayerManager.phoneAccount.value
                    } else if (dataLayerManager.tabletAccount.value?.userId != null) {
                        dataLayerManager.currentAccount.value = dataLayerManager.tabletAccount.value
                    } else {
                        dataLayerManager.currentAccount.value = result
                    }
                    dataLayerManager.internetAccountAvailable.value = dataLayerManager.internetAccount.value != null
                    // The tablet flag comes from the top-level result's plan, not from the account
                    // chosen above.
                    if (result.plan?.subType.equals("tablet", ignoreCase = true)) {
                        dataLayerManager.setTabletUser(true)
                    } else {
                        dataLayerManager.setTabletUser(false)
                    }
                }
                // The current account must have a plan, or the !! throws. A null subType skips the
                // check and still publishes the plan ids.
                if (dataLayerManager.currentAccount.value?.plan!!.subType != null) {
                    val subType = dataLayerManager.currentAccount.value?.plan!!.subType!!
                    val type = subType.lowercase(Locale.ROOT)
                    // An unrecognised plan subType returns early, so currentPlanId and nextPlanId
                    // keep their earlier values. The check is case-insensitive, so "Promo" passes.
                    if (type != "regular" && type != "trial" && type != "promo" &&
                        type != "flex" && type != "internet" && type != "tablet"
                    ) {
                        return
                    }
                }
                dataLayerManager.currentPlanId.value = dataLayerManager.currentAccount.value?.plan!!.id
                dataLayerManager.nextPlanId.value = dataLayerManager.currentAccount.value?.plan!!.nextPlan
            } else {
                // A 401 is reported with the flag set to true and skips markError and tracking.
                // Every other failure is marked and tracked with its status code.
                if (statusCode == 401) {
                    dataLayerManager.reportError(errorMessage, true)
                } else {
                    dataLayerManager.reportError(errorMessage, false)
                    dataLayerManager.markError()
                    TrackingManager.getInstance().trackDashboardDebugEvent("account", errorMessage, null, statusCode)
                }
                // Cleared with postValue, which reaches observers on the main thread later. The
                // success path writes its values synchronously.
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
            // message is passed to the callback on success as well as on failure.
            if (!success) {
                dataLayerManager.reportError(message, false)
            }
            onComplete(response, success, message)
        }

        @JvmStatic
        fun handleAutoRechargeResult(
            dataLayerManager: DataLayerManager,
            onComplete: (Any?) -> Unit,
            result: AutoRechargeResult?,
            message: String
        ) {
            if (result == null) {
                dataLayerManager.reportError(message, false)
                onComplete(null)
                return
            }
            // A null internetUser matches neither branch and falls through to the whole result.
            // For non-internet users, tablet is checked before phone. A null result is reported
            // and passed on as null.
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
            message: String
        ) {
            // Only a null passes array counts as an error. config is passed on either way, even
            // when passes is null.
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
            if (result == null) {
                // A blank message falls back to "Login failed". handleLoginResult applies the same
                // rule.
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
            message: String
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
            // Only the 403 OTP code passes the raw JSON on. Otherwise the message handed on is
            // replaced by result.reason, and the JSON is null.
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
            if (result == null) {
                if (message.isBlank()) {
                    dataLayerManager.reportError("Login failed", false)
                } else {
                    dataLayerManager.reportError(message, false)
                }
            }
            onComplete(result)
        }
    }
}
