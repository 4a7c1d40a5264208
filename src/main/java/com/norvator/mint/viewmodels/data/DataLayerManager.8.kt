package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.model.ActivatingRoamingPassResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.multiline.MultilineInvitationResult
import com.norvator.mint.model.multiline.MultilinePrimaryResult
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.model.multiline.MultilineValidateResult
import org.json.JSONObject

/**
 * Holds per-session LiveData and in-flight flags. Each request method passes userId to apiClient
 * and hands the reply to a handler function with this manager as its first argument.
 */
class DataLayerManager {
    var userId: String? = null
    var authenticationFailed = MutableLiveData<Boolean>()
    var dashboardError = MutableLiveData<Boolean>()
    var dataUsageLoadingError = MutableLiveData<Boolean>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Only
     * postAutoRecharge checks isInitialized first.
     */
    lateinit var apiClient: MintApiClient
    /**
     * These four start as false rather than null, and pauseOnLogout sets them back to false.
     */
    val connectionStatus = MutableLiveData(false)
    val internetUser = MutableLiveData(false)
    val tabletUser = MutableLiveData(false)
    val hasInternetAccount = MutableLiveData(false)
    var account = MutableLiveData<Any?>()
    var ownAccount = MutableLiveData<Any?>()
    var internetAccount = MutableLiveData<Any?>()
    var checkoutData = MutableLiveData<Any?>()
    var checkoutStatusData = MutableLiveData<Any?>()
    var dataUsage = MutableLiveData<Any?>()
    var mintUsage = MutableLiveData<Any?>()
    var credits = MutableLiveData<Any?>()
    var checkoutStatus = MutableLiveData<Any?>()
    var boltOnData = MutableLiveData<Any?>()
    var billing = MutableLiveData<Any?>()
    var billing2 = MutableLiveData<Any?>()
    var currentPlan = MutableLiveData<Any?>()
    val billingLoading = MutableLiveData(false)
    var currentPlanId = MutableLiveData<Any?>()
    var nextPlanId = MutableLiveData<Any?>()
    val mhiPlanDiscounts = MutableLiveData<Any?>()
    /**
     * These are plain fields, not LiveData, so changing them notifies no observer.
     */
    var accountLoading = false
    var plansLoading = false
    var dataUsageInFlight = false
    var isPaymentPending = false
    var isNumberLockPending = false
    var callHistoryInFlight = false
    var currentPlanInFlight = false
    var nextPlanInFlight = false

    fun multilineCheckoutBolton(secondaryId: String, boltOnId: String, completion: (CheckoutResult?) -> Unit) {
        // With no userId guard, a null userId throws NullPointerException here before any request
        // is made. The same holds for every method below that uses userId!! without a null check.
        apiClient.getMultilineCheckoutBolton(userId!!, secondaryId, boltOnId) { result, error -> handleCheckoutAck(this, completion, result, error) }
    }

    fun multilineCheckoutPlanImmediate(secondaryId: String, planId: String, completion: (CheckoutResult?) -> Unit) {
        apiClient.getMultilineCheckoutPlanImmediate(userId!!, secondaryId, planId) { result, error -> handleCheckoutEcho(this, completion, result, error) }
    }

    fun multilineCheckoutRecharge(secondaryId: String, completion: (CheckoutResult?) -> Unit) {
        apiClient.getMultilineCheckoutRecharge(userId!!, secondaryId) { result, error -> handleCheckoutOrFail(this, completion, result, error) }
    }

    fun multilineInvite(msisdn: String, nickname: String, isTermsAccepted: Boolean, completion: (MultilineInvitationResult?) -> Unit) {
        apiClient.postMultilineInvitation(userId!!, msisdn, nickname, isTermsAccepted) { result, error -> handleMultilineInvitationResult(this, completion, result, error) }
    }

    fun multilineInviteAccept(invitationCode: String, completion: (Boolean?) -> Unit) {
        // The current user's id fills both id arguments.
        apiClient.putMultilineInvitationAccept(userId!!, userId!!, invitationCode) { b, s -> notifyFlagOrFailWithFalse(this, completion, b, s) }
    }

    fun multilineInviteCancel(secondaryId: String, multiLineInviteId: Long, completion: (Boolean?) -> Unit) {
        apiClient.putMultilineInvitationCancel(userId!!, secondaryId, multiLineInviteId) { b, s -> notifyToggleOrFail(this, completion, b, s) }
    }

    fun multilineInviteReject(completion: (Boolean?) -> Unit) {
        apiClient.putMultilineInvitationReject(userId!!, userId!!) { b, s -> notifyEnabledOrFail(this, completion, b, s) }
    }

    fun multilineInviteRemind(secondaryId: String, completion: (Boolean?) -> Unit) {
        apiClient.postMultilineInvitationRemind(userId!!, secondaryId) { b, s -> notifySuccessOrFail(this, completion, b, s) }
    }

    fun multilinePlansForSecondary(secondaryId: String, completion: (Array<PlanResult>?) -> Unit) {
        // A missing userId calls completion(null) right away instead of throwing. Callers must
        // therefore accept a completion that runs on this call's own stack as well as one that
        // comes later from apiClient.
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilineSecondaryPlans(userId!!, secondaryId) { results, error -> handlePlanResultsOrFail(this, completion, results, error) }
    }

    fun multilinePrimary(completion: (MultilinePrimaryResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilinePrimary(userId!!) { result, error -> handleMultilinePrimaryOrFail(this, completion, result, error) }
    }

    fun multilineRequestPrice(secondaryId: String, requestId: String, completion: (CheckoutResult?) -> Unit) {
        apiClient.getMultilineRequestPrice(userId!!, secondaryId, requestId) { result, error -> handleCheckoutResultOrFail(this, completion, result, error) }
    }

    fun multilineRequestPriceAsSecondary(requestId: String, completion: (CheckoutResult?) -> Unit) {
        // Same endpoint as multilineRequestPrice, with the current user's id as the secondaryId.
        apiClient.getMultilineRequestPrice(userId!!, userId!!, requestId) { result, error -> notifyCheckoutOrFail(this, completion, result, error) }
    }

    fun multilineSecondary(completion: (MultilineSecondaryResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilineSecondary(userId!!, userId!!) { result, error -> handleMultilineSecondaryOrFail(this, completion, result, error) }
    }

    fun multilineValidate(msisdn: String, completion: (MultilineValidateResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getMultilineValidate(userId!!, msisdn) { result, error -> handleMultilineValidateOrFail(this, completion, result, error) }
    }

    fun pauseOnLogout() {
        // Requests are cancelled before any field is cleared. userId, authenticationFailed and
        // apiClient are not reset here.
        apiClient.cancelAllRunningRequests()
        try {
            // Fields are reset in this order. If a setter throws, every field already set keeps
            // its new value and every later one, including the plain flags, keeps its old value.
            connectionStatus.value = false
            internetUser.value = false
            tabletUser.value = false
            hasInternetAccount.value = false
            account.value = null
            ownAccount.value = null
            internetAccount.value = null
            checkoutData.value = null
            checkoutStatusData.value = null
            dataUsage.value = null
            mintUsage.value = null
            credits.value = null
            checkoutStatus.value = null
            boltOnData.value = null
            billing.value = null
            currentPlanId.value = null
            nextPlanId.value = null
            billing2.value = null
            currentPlan.value = null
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

    fun payForNewSim(
        payment: String,
        deviceData: String?,
        verificationCode: String?,
        completion: (CheckoutStatusResult?, String?, Boolean?, JSONObject?) -> Unit
    ) {
        // The sub type is read before the request starts and is sent with it.
        val subType: String = this.getSubType()
        apiClient.payForNewSim(this.userId!!, payment, deviceData, verificationCode, subType) { checkoutStatusResult, orderId, mintApiResponse ->
            handleCheckoutStatusResponse(completion, this, checkoutStatusResult, orderId, mintApiResponse)
        }
    }

    fun pollRoamingPassActivation(
        code: String,
        completion: (ActivatingRoamingPassResult?) -> Unit
    ) {
        if (userId == null) {
            // A missing userId both reports an error and completes with null.
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.pollRoamingPassActivation(this.userId!!, code) { result, error ->
            onRoamingPassResult2(this, completion, result, error)
        }
    }

    fun postAutoRecharge(autoRecharge: Boolean, completion: (Boolean) -> Unit) {
        // This is the only method that also checks that apiClient is initialized. Either missing
        // value completes with false and no request is sent.
        if (userId == null || !this::apiClient.isInitialized) {
            reportError("Error in accessing your AutoRecharge services", false)
            completion(false)
            return
        }
        val subType: String = this.getSubType()
        apiClient.postAutoRecharge(userId!!, autoRecharge, subType) { success, error -> onBooleanResult(this, completion, success, error)
        }
    }

    fun postBilling(billingInfo: BillingInfo, completion: (Boolean, String) -> Unit) {
        if (userId == null) {
            // A missing userId completes with an empty message and reports nothing.
            completion(false, "")
            return
        }
        val subType: String = this.getSubType()
        apiClient.postBilling(userId!!, billingInfo, subType) { success, error ->
            onBooleanWithMessageResult(this, completion, success, error)
        }
    }

    fun postESimReplacementRecharge(
        payment: String,
        verificationCode: String?,
        deviceData: String?,
        completion: (CheckoutStatusResult?, String?) -> Unit
    ) {
        if (userId == null) {
            // A missing userId reports an empty message and completes with null and an empty
            // string.
            reportError("", false)
            completion(null, "")
            return
        }
        val subType: String = this.getSubType()
        apiClient.postESimReplacementRecharge(userId!!, payment, verificationCode, deviceData, subType) { checkoutStatusResult, error ->
            onOtpCheckoutStatus(this, completion, checkoutStatusResult, error)
        }
    }

    fun postEmailVerificationResend(completion: (Boolean?) -> Unit) {
        // No userId is passed, so this call does not depend on one being set.
        apiClient.postEmailVerificationResend { success, error -> onNullableBooleanResult(this, completion, success, error) }
    }

    fun postFamilyMemberUpgrade(memberId: String, completion: (Boolean) -> Unit) {
        apiClient.postFlexFamilyMemberUpgrade(userId!!, memberId) { success, error -> onBooleanFlagResult(this, completion, success, error) }
    }

    fun postFamilyPayment(payment: Boolean, completion: (Boolean) -> Unit) {
        apiClient.postFlexFamilyPay(userId!!, payment) { success, error -> onBooleanStatusResult(this, completion, success, error) }
    }

    fun postMultilineCheckoutBolton(secondaryId: String, boltOnId: String, deviceData: String?, completion: (CheckoutStatusResult?) -> Unit) {
        apiClient.postMultilineCheckoutBolton(userId!!, secondaryId, boltOnId, deviceData) { checkoutStatusResult, error ->
            onCheckoutStatusResult2(this, completion, checkoutStatusResult, error)
        }
    }

    fun postMultilineCheckoutPlanImmediate(secondaryId: String, planId: String, deviceData: String?, completion: (CheckoutStatusResult?) -> Unit) {
        apiClient.postMultilinePlanImmediate(userId!!, secondaryId, planId, deviceData) { checkoutStatusResult, error ->
            onPaymentStatusResult(this, completion, checkoutStatusResult, error)
        }
    }

    fun postMultilineCheckoutRecharge(secondaryId: String, deviceData: String?, completion: (CheckoutStatusResult?) -> Unit) {
        apiClient.postMultilineCheckoutRecharge(userId!!, secondaryId, deviceData) { checkoutStatusResult, error -> onPaymentStatusCallback(this, completion, checkoutStatusResult, error) }
    }

    fun postMultilineFamilyLeave(completion: (Boolean?) -> Unit) {
        apiClient.postMultilineFamilyLeave(userId!!) { success, error -> onBooleanUpdate(this, completion, success, error) }
    }
}
