package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AutoRechargeResult
import com.norvator.mint.model.BillingHistoryResult
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CallsHistoryResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.model.DeviceProtection
import com.norvator.mint.model.FlexFamilyMemberResult
import com.norvator.mint.model.LabelDetailsResult
import com.norvator.mint.model.MfaGetResult
import com.norvator.mint.model.NumberLockResult
import com.norvator.mint.model.OfferPromoObject
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanDescription
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.RoamingConfig
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.tracking.TrackingManager
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Single shared holder of per-account state, kept as LiveData, plus calls to MintApiClient. Each
 * API callback goes to a handleX function that receives this manager.
 */
class DataLayerManager {
    companion object {
        private var instance: DataLayerManager? = null

        /**
         * The instance is created lazily on the first call, and every later call returns that same
         * object.
         */
        fun getInstance(): DataLayerManager {
            if (instance == null) {
                instance = DataLayerManager()
            }
            return instance!!
        }
    }

    // JSON source of the plan descriptions
    private var planDescriptions: String? = null
    private lateinit var apiClient: MintApiClient
    /**
     * Only getOfferPlans and getPlanDescriptions assign this, from the keychain's stored user id.
     * Most requests return early when it is null.
     */
    var mintUserId: String? = null
        private set

    var error: MutableLiveData<String?> = MutableLiveData()
        private set
    private var dataUsageLoadingError: MutableLiveData<String> = MutableLiveData()

    private val connectionStatus: MutableLiveData<String> = MutableLiveData()
    private var internetPlans2: MutableLiveData<Array<PlanResult>> = MutableLiveData()
    private var planDescriptionsLiveData: MutableLiveData<Array<PlanDescription>?> = MutableLiveData()
    private var dataUsage: MutableLiveData<DataUsageResult?> = MutableLiveData()
    var mintUsageResult: MutableLiveData<MintUsageResult?> = MutableLiveData()
        private set
    private var boltOnData: MutableLiveData<CallsHistoryResult?> = MutableLiveData()
    var billing: MutableLiveData<BillingResult?> = MutableLiveData()
        private set
    private var billing2: MutableLiveData<PlanResult?> = MutableLiveData()
    private var currentPlan: MutableLiveData<PlanResult?> = MutableLiveData()
    val billingLoading: MutableLiveData<Boolean> = MutableLiveData()
    var currentPlanId: MutableLiveData<String?> = MutableLiveData()
        private set
    var nextPlanId: MutableLiveData<String?> = MutableLiveData()
        private set
    val ipBlockingStatus: MutableLiveData<IPBlockingStatus> = MutableLiveData()
    private val kidLikely: MutableLiveData<Boolean?> = MutableLiveData()
    val mhiPlanDiscounts: MutableLiveData<Array<PlanDiscountResult>> = MutableLiveData()

    /**
     * Each loader skips a new request while its flag is true. The catch blocks below clear the
     * flag only when the API call throws synchronously.
     */
    private var dataUsageInFlight: Boolean = false
    private var callHistoryInFlight: Boolean = false
    private var billingHistoryInFlight: Boolean = false
    private var currentPlanInFlight: Boolean = false
    private var nextPlanInFlight: Boolean = false
    private var discountsLoading = false

    private val internetUser: MutableLiveData<Boolean> = MutableLiveData()
    var deviceFingerprint: String? = null
        private set

    fun getAutoRecharge(completion: (autoRechargeResult: AutoRechargeResult?) -> Unit) {
        // The isInitialized check makes an unconfigured manager report an error instead of
        // throwing on the lateinit apiClient.
        if (mintUserId != null && ::apiClient.isInitialized) {
            apiClient.getAutoRecharge(
                mintUserId!!,
                { result: AutoRechargeResult?, message: String? ->
                    handleAutoRecharge(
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
            // The completion is still called with null, so the caller always gets an answer on
            // this path.
            completion(null)
        }
    }

    fun getAvailableRoamingPasses(completion: (Array<RoamingPass>?, RoamingConfig?) -> Unit) {
        if (mintUserId == null) {
            reportError("Temporary account issue", false)
            completion(null, null)
            return
        }
        apiClient.getAvailableRoamingPasses(
            mintUserId!!,
            { results: Array<RoamingPass>?,
              config: RoamingConfig?,
              message: String? ->
                handleRoamingPasses(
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
        apiClient.getBBLDetailsForPlan(
            planID,
            { result: LabelDetailsResult?, message: String? ->
                handleBBLDetails(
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
        if (mintUserId == null) {
            completion(null)
            return
        }
        if (!callHistoryInFlight) {
            try {
                billingHistoryInFlight = true
                apiClient.getBillingHistory(
                    mintUserId!!,
                    limit,
                    start,
                    end,
                    { result: BillingHistoryResult?,
                      message: String? ->
                        handleBillingHistory(
                            this,
                            completion,
                            result,
                            message
                        )
                    }
                )
            } catch (e: Exception) {
                // When the request throws synchronously, the flag is cleared, an error is reported
                // and the caller gets null.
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
        if (!callHistoryInFlight) {
            try {
                callHistoryInFlight = true
                apiClient.getCallHistory(
                    mintUserId!!,
                    limit,
                    start,
                    end,
                    { result: CallsHistoryResult?,
                      message: String? ->
                        handleCallHistory(
                            this,
                            completion,
                            result,
                            message
                        )
                    }
                )
            } catch (e: Exception) {
                // When the request throws synchronously, the flag is cleared, an error is reported
                // and the caller gets null.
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
     * Uses setValue, so this must run on the main thread. During maintenance the cached billing2
     * is returned with no request.
     */
    fun getCurrentPlan(planId: String?): MutableLiveData<PlanResult?> {
        if (LaunchDarklyManager.getInstance().isMaintenance().getValue() == true) {
            return billing2
        } else if (planId != null) {
            // Switching to a different plan id clears the cached plan, so observers never see the
            // previous plan's data. The null then satisfies the load condition below.
            if (planId != currentPlanId.getValue()) {
                billing2.setValue(null)
            }
            // A null planId keeps the previously stored id, so a call with null reuses the last
            // requested plan.
            currentPlanId.setValue(planId)
        }
        // A load starts only when an id is known, nothing is cached and no request for it is in
        // flight.
        if (currentPlanId.getValue() != null &&
            billing2.getValue() == null &&
            !currentPlanInFlight
        ) {
            try {
                currentPlanInFlight = true
                loadCurrentPlan(
                    currentPlanId.getValue()!!,
                    { result: PlanResult? ->
                        handleCurrentPlan(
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
                // The value is reset to null so a later call can retry the load.
                billing2.setValue(null)
                e.printStackTrace()
            }
        }
        return billing2
    }

    /**
     * With no user id, both usage LiveData get null. During maintenance the method returns without
     * touching either.
     */
    fun getDataUsage() {
        if (mintUserId == null) {
            dataUsage.postValue(null)
            mintUsageResult.postValue(null)
            return
        } else if (LaunchDarklyManager.getInstance().isMaintenance().getValue() == true) {
            return
        }
        var viewMoDataUsage: DataUsageResult?
        if (!dataUsageInFlight) {
            try {
                dataUsageInFlight = true
                apiClient.getDataUsage(
                    mintUserId!!,
                    { result: MintUsageResult?,
                      message: String?, statusCode: Int? ->
                        handleDataUsage(
                            this,
                            result,
                            message,
                            statusCode
                        )
                    }
                )
            } catch (e: Exception) {
                dataUsageInFlight = false
                // On failure the last known usage is kept. If there is none, an all-zero result is
                // posted so observers still receive a value.
                viewMoDataUsage = dataUsage.getValue()
                if (viewMoDataUsage == null) {
                    viewMoDataUsage =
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
                dataUsage.postValue(viewMoDataUsage)
                e.printStackTrace()
                reportError(
                    "Error getting data",
                    false
                )
            }
        }
    }

    fun getDeviceMakes(completion: (deviceList: Array<DeviceMakesDict>?) -> Unit) {
        val userId = mintUserId
        if (userId != null) {
            apiClient.getDeviceMakes(
                userId,
                { result: Array<DeviceMakesDict>?,
                  message: String? ->
                    handleDeviceMakes(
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
        val userId = mintUserId
        if (userId != null) {
            apiClient.getDeviceProtection(
                userId,
                { result: DeviceProtection?,
                  message: String? ->
                    handleDeviceProtection(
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
        if (mintUserId == null) {
            reportError("", false)
            completion(null)
            return
        }
        apiClient.getESimReplacementRecharge(
            mintUserId!!,
            { result: CheckoutResult?, message: String? ->
                handleESimReplacementRecharge(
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
        apiClient.getFlexFamilyMember(
            mintUserId!!,
            memberId,
            { result: FlexFamilyMemberResult?,
              errorMessage: String? ->
                handleFamilyMember(
                    completion,
                    result,
                    errorMessage
                )
            }
        )
    }

    /**
     * When kidLikely is unknown, display is false and disable is null. Otherwise display is true
     * and disable carries the stored value.
     */
    fun getKidLikely(completion: (display: Boolean?, disable: Boolean?) -> Unit) {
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
     * also blocks this one. A cached boltOnData suppresses refetching.
     */
    fun getLastCall(): MutableLiveData<CallsHistoryResult?> {
        if (mintUserId != null) {
            if (LaunchDarklyManager.getInstance().isMaintenance().getValue() == true) {
                return boltOnData
            }
            if ((boltOnData.getValue() == null) && !callHistoryInFlight) {
                try {
                    callHistoryInFlight = true
                    apiClient.getLastCallHistory(
                        mintUserId!!,
                        { result: CallsHistoryResult?, message: String? ->
                            handleLastCall(
                                this,
                                result,
                                message
                            )
                        }
                    )
                } catch (e: Exception) {
                    callHistoryInFlight = false
                    boltOnData.postValue(null)
                    e.printStackTrace()
                    reportError(
                        "Error getting data",
                        false
                    )
                }
            }
        } else {
            // With no user id, observers are given null rather than stale data.
            boltOnData.postValue(null)
        }
        return boltOnData
    }

    fun getMfaUser(completion: (mfa: MfaGetResult?) -> Unit) {
        if (mintUserId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.getMFAUser(
            mintUserId!!,
            { result: MfaGetResult?, statusCode: Boolean, message: String? ->
                handleMfaUser(
                    this,
                    completion,
                    result,
                    statusCode,
                    message
                )
            }
        )
    }

    /**
     * The request is sent only for an internet user with plans loaded, no cached discounts and no
     * load in progress.
     */
    fun getMhiDiscounts(): MutableLiveData<Array<PlanDiscountResult>> {
        if (internetUser.getValue() == true &&
            mhiPlanDiscounts.getValue() == null &&
            (!discountsLoading) &&
            (internetPlans2.getValue() != null)
        ) {
            // The flag is set before the call so that a synchronous throw in the try block can
            // clear it.
            discountsLoading = true
            try {
                apiClient.getMHIPlanDiscounts(
                    internetPlans2.getValue()!!,
                    { results: Array<PlanDiscountResult>?, statusCode: Boolean ->
                        handleMhiDiscounts(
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
        if (mintUserId == null) {
            reportError("", false)
            completion(null)
            return
        }
        // This holder is passed to handleMemberUsage. When the request below is made it is always
        // still null, because a match returns earlier.
        val secondary = Ref.ObjectRef<MintUsageResult?>()
        if (mintUsageResult.getValue()?.secondaries != null) {
            // Cached secondaries are matched by userId. A hit answers immediately without a
            // network call.
            val match = mintUsageResult.getValue()?.secondaries?.firstOrNull { d -> d.userId == secondaryId }
            secondary.element = match
            if (match != null) {
                completion(convertToDataUsage(match))
                return
            }
        }
        // If an account usage load is already in flight, this returns without calling the
        // completion.
        if (!dataUsageInFlight) {
            try {
                dataUsageInFlight = true
                apiClient.getDataUsage(
                    mintUserId!!,
                    { result1: MintUsageResult?,
                      message1: String?, statusCode: Int? ->
                        handleMemberUsage(
                            this,
                            secondary,
                            completion,
                            secondaryId,
                            result1,
                            message1,
                            statusCode
                        )
                    }
                )
            } catch (e: Exception) {
                dataUsageInFlight = false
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
                // On a synchronous failure the completion receives the account-level usage, or all
                // zeros, not a member-specific value.
                completion(value)
            }
        }
    }

    /**
     * Same flow as getCurrentPlan, but keyed by nextPlanId and cached in the currentPlan LiveData.
     * Uses setValue, so this must run on the main thread.
     */
    fun getNextPlan(planId: String?): MutableLiveData<PlanResult?> {
        if (LaunchDarklyManager.getInstance().isMaintenance().getValue() == true) {
            return currentPlan
        } else if (planId != null) {
            // Switching to a different plan id clears the cached result so it is reloaded.
            if (planId != nextPlanId.getValue()) {
                currentPlan.setValue(null)
            }
            nextPlanId.setValue(planId)
        }
        if (nextPlanId.getValue() != null &&
            currentPlan.getValue() == null &&
            !nextPlanInFlight
        ) {
            try {
                nextPlanInFlight = true
                loadCurrentPlan(
                    nextPlanId.getValue()!!,
                    { result: PlanResult? ->
                        handleNextPlan(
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
                // The value is reset to null so a later call can retry the load.
                currentPlan.setValue(null)
                e.printStackTrace()
            }
        }
        return currentPlan
    }

    fun getNumberLockStatus(completion: (numberLockResult: NumberLockResult?) -> Unit) {
        apiClient.getNumberLockStatus(
            { result: NumberLockResult?, message: String? ->
                handleNumberLockStatus(
                    this,
                    completion,
                    result,
                    message
                )
            }
        )
    }

    fun getOffer(completion: (status: Array<OfferPromoObject>?) -> Unit) {
        if (mintUserId == null) {
            completion(null)
            return
        }
        apiClient.getOffer(
            mintUserId!!,
            { result: Array<OfferPromoObject>?,
              error: String? ->
                handleOffer(
                    completion,
                    this,
                    result,
                    error
                )
            }
        )
    }

    fun getOfferPlans(completion: (offerPlans: Array<PlanResult>?) -> Unit) {
        // The user id is read fresh from the keychain and copied into mintUserId before the
        // request. A missing id completes with null and leaves mintUserId unchanged.
        val _userId = UltraKeychainManager.getInstance().getStoredUserId()
        if (_userId == null) {
            completion(null)
            return
        }
        mintUserId = _userId
        // handleOfferPlans receives the offer plans along with the two other plan arrays returned
        // by the call.
        apiClient.getAllPlans(
            mintUserId!!,
            { offerPlans: Array<PlanResult>?,
              prevPlans1: Array<PlanResult>?,
              prevPlans2: Array<PlanResult>?,
              message: String? ->
                handleOfferPlans(
                    this,
                    completion,
                    offerPlans,
                    prevPlans1,
                    prevPlans2,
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
        apiClient.getUserSettings(
            mintUserId!!,
            { result: PersonalResult?, message: String? ->
                handlePersonalInfo(
                    this,
                    completion,
                    result,
                    message
                )
            }
        )
    }

    fun getPlanDescriptions(): MutableLiveData<Array<PlanDescription>?> {
        val _userId = UltraKeychainManager.getInstance().getStoredUserId()
        if (_userId == null) {
            // With no stored user id, observers get null and mintUserId keeps its previous value.
            planDescriptionsLiveData.postValue(null)
            return planDescriptionsLiveData
        }
        mintUserId = _userId
        // The parse runs only while the LiveData holds no value. After a successful post, later
        // calls return the cached array.
        if (planDescriptionsLiveData.getValue() == null) {
            try {
                // A parse failure lands in the catch and reports a generic error. The LiveData
                // stays null, so the next call parses again.
                val planDescriptionsJSON = JSONObject(planDescriptions)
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
}
