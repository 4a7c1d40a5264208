package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PlanSummaryResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.model.ReferralCreditResult
import com.norvator.mint.model.ReferralUrlResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.RefreshTokenResult
import com.norvator.mint.model.RoamingResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.model.multiline.MultilineAuthorizeResult
import com.norvator.mint.model.usage.MhiSimReplacementResult
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.tracking.TrackingManager

/**
 * Shared holder of the signed-in user's account data as LiveData. getInstance creates it on first
 * use, and every caller after that shares its cached values and loading flags.
 */
class DataLayerManager {
    companion object {
        fun getInstance(): DataLayerManager {
            return instance ?: DataLayerManager().also {
                instance = it
            }
        }
    }

    private lateinit var apiClient: MintApiClient


    private var userId: String? = null
    val isInternetUser = MutableLiveData<Boolean>()
    val isTabletUser = MutableLiveData<Boolean>()
    val isInternetUserAssociated = MutableLiveData<Boolean>()
    val isWirelessUserAssociated = MutableLiveData<Boolean>()
    private var account = MutableLiveData<Any>()
    var isDashboardError = MutableLiveData<Boolean>()
        private set
    var isDataUsageLoadingError = MutableLiveData<Boolean>()
        private set

    private var checkoutStatusData = MutableLiveData<Array<PlanResult>>()
    private var internetPlans = MutableLiveData<Array<PlanResult>>()
    private var tabletPlans = MutableLiveData<Array<PlanResult>>()
    private var internetPlans2 = MutableLiveData<Array<PlanResult>>()
    var usageResult = MutableLiveData<DataUsageResult>()
        private set
    private var roamingUsage = MutableLiveData<RoamingResult>()


    /**
     * Each flag is true only while its request is pending. It prevents duplicate requests and is
     * exposed through the is*Loading methods.
     */
    private var accountLoading = false
    private var plansLoading = false
    private var roamingLoading = false

    fun getPlanSummary(completion: (PlanSummaryResult?) -> Unit) {
        // apiClient is lateinit. Using it before it is assigned would throw, so this path reports
        // an error and completes with null instead.
        if (userId != null && this::apiClient.isInitialized) {
            apiClient.getPlanSummary(userId!!) { resp1, _ ->
                completion(resp1)
            }
            return
        }
        reportError("Error in accessing your AutoRecharge services", false)
        completion(null)
    }

    fun getPlans(): MutableLiveData<Array<PlanResult>> {
        val user = UltraKeychainManager.getInstance().getStoredUserId()
        val internetUser = UltraKeychainManager.getInstance().getStoredInternetUser()
        val tabletUser = UltraKeychainManager.getInstance().getStoredTabletUser()
        // With no stored user, every cached plan list is cleared. Each list is set directly so the
        // checks below see null at once, and also posted. Setting it directly means this must run
        // on the main thread.
        if (user == null) {
            internetPlans.postValue(null)
            internetPlans.value = null
            tabletPlans.postValue(null)
            tabletPlans.value = null
            internetPlans2.postValue(null)
            internetPlans2.value = null
            checkoutStatusData.postValue(null)
            checkoutStatusData.value = null
            return checkoutStatusData
        }
        // This is the only place besides logoutUser that assigns userId. Until it runs, the
        // userId-based calls below report an error or return null.
        isTabletUser.value = tabletUser
        isInternetUser.value = internetUser
        userId = user
        // During maintenance, or before the account has loaded, whatever is already cached is
        // returned and no request is made.
        if (LaunchDarklyManager.getInstance().isMaintenance().value == true) return checkoutStatusData
        if (account.value == null) return checkoutStatusData
        // Fetches only when nothing is exposed yet and no request is pending. plansLoading stops
        // repeat calls from starting duplicate requests, and both the callback and the catch block
        // reset it.
        if (checkoutStatusData.value == null && !plansLoading) {
            try {
                plansLoading = true
                val userId = userId!!
                // resp1 is kept for internet users, resp3 for tablet users, and resp2 only for
                // users who are neither. Each branch replaces checkoutStatusData only when the
                // contents differ, so observers are not notified again with an equal array.
                apiClient.getAllPlans(userId) { resp1, resp2, resp3, _ ->
                    plansLoading = false

                    if (resp1 != null) {
                        internetPlans2.value = resp1
                        if (isInternetUser.value == true && internetPlans2.value != null && !internetPlans2.value!!
                                .contentEquals(checkoutStatusData.value)
                        ) {
                            checkoutStatusData.value = resp1
                        }

                    } else {
                        internetPlans2.postValue(null)
                    }
                    if (resp3 != null) {
                        tabletPlans.postValue(resp3)
                        tabletPlans.value = resp3
                        if (isTabletUser.value == true && tabletPlans.value != null && !tabletPlans.value!!
                                .contentEquals(checkoutStatusData.value)
                        ) {
                            checkoutStatusData.value = tabletPlans.value
                        }

                    } else {
                        tabletPlans.postValue(null)
                    }
                    if (resp2 != null) {
                        internetPlans.postValue(resp2)
                        internetPlans.value = resp2
                        if (isInternetUser.value != true && isTabletUser.value != true && internetPlans.value != null && !internetPlans.value!!
                                .contentEquals(checkoutStatusData.value)
                        ) {
                            checkoutStatusData.value = internetPlans.value
                        }

                    }

                }

            } catch (e: Exception) {
                plansLoading = false
                internetPlans.postValue(null)
                internetPlans.value = null
                internetPlans2.value = null
                internetPlans2.postValue(null)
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
        if (isInternetUser.value == true && internetPlans2.value != null && !internetPlans2.value!!.contentEquals(
                checkoutStatusData.value
            )
        ) {
            // These checks run on every call, not only after a fetch. A list cached earlier is
            // exposed again if the subscriber type has changed since. Internet takes priority over
            // tablet, and phone applies only when both flags are not true.
            checkoutStatusData.value = internetPlans2.value
        }
        if (isInternetUser.value != true && isTabletUser.value == true && tabletPlans.value != null && !tabletPlans.value!!.contentEquals(
                checkoutStatusData.value
            )
        ) {
            checkoutStatusData.value = tabletPlans.value
        }
        if (isInternetUser.value != true && isTabletUser.value != true && internetPlans.value != null && !internetPlans.value!!.contentEquals(
                checkoutStatusData.value
            )
        ) {
            checkoutStatusData.value = internetPlans.value
        }

        return checkoutStatusData

    }

    /**
     * These flags back the query methods below. isCurrentPlanLoaded and isNextPlanLoaded return
     * these pending flags as they stand.
     */
    private var dataUsageInFlight = false
    private var callHistoryInFlight = false
    private var currentPlanInFlight = false
    private var nextPlanInFlight = false


    var reloadAfterPurchase = MutableLiveData<Boolean>()

    val isKidLikely = MutableLiveData<Boolean>()

    fun getPreferences(completion: (PreferencesResult?) -> Unit) {
        if (userId == null) {
            completion(null)
            return
        }
        apiClient.getPreferences(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }


    fun getStandaloneDeviceToken(completion: (RefreshTokenResult?) -> Unit) {
        if (userId == null || !this::apiClient.isInitialized) {
            reportError("Error in accessing your AutoRecharge services", false)
            completion(null)
            return
        }
        apiClient.getStandaloneDeviceToken(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }


    fun getReferralUrl(completion: (ReferralUrlResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.generateReferralURL(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }

    fun getReferrals(completion: (ReferralsResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.getReferrals(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }

    fun getReferralCredits(completion: (Array<ReferralCreditResult>?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.getReferralCredits(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }



    fun getReplacementGateway(completion: (MhiSimReplacementResult?, error: String?) -> Unit) {
        apiClient.getReplacementGateway(userId!!) { resp1, msg ->
            completion(resp1, msg)
        }
    }

    fun getRoamingUsage(): MutableLiveData<RoamingResult> {
        if (userId == null) {
            roamingUsage.postValue(null)
            return roamingUsage
        }
        if (LaunchDarklyManager.getInstance().isMaintenance().value == true) return roamingUsage
        // Roaming usage is fetched only once while a value is cached, with roamingLoading blocking
        // overlapping requests.
        if (roamingUsage.value == null && !roamingLoading) {
            try {
                roamingLoading = true
                apiClient.getRoaming(userId!!) { resp1, _ ->
                    roamingLoading = false
                    // postValue can be called from any thread, so the callback does not need to
                    // run on the main thread.
                    roamingUsage.postValue(resp1)
                }
            } catch (e: Exception) {
                roamingLoading = false
                // On failure, the previous value is kept. If there was none, a zero result is
                // posted so observers still receive a value.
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
        apiClient.getShippingAddress(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }

    fun getSimReplacementRecharge(completion: (CheckoutResult?) -> Unit) {
        if (userId == null) {
            reportError("", false)
            completion(null)
            return
        }
        apiClient.getSimReplacementRecharge(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }

    fun getSpecificPlan(planId: String, completion: (PlanResult?) -> Unit) {
        loadCurrentPlan(planId) { result ->
            completion(result)
        }
    }

    /**
     * If both flags are true, internet wins, matching the priority used when exposing plans.
     */
    fun getSubType(): String {
        if (isInternetUser.value == true) {
            return "INTERNET"
        }
        if (isTabletUser.value == true) {
            return "TABLET"
        }
        return "PHONE"
    }

    /**
     * Updates both the in-memory flag and the stored value, so the next getPlans call reads the
     * same type from the keychain.
     */
    fun updateInternetUser(isInternet: Boolean) {
        isInternetUser.value = isInternet
        UltraKeychainManager.getInstance().setStoredInternetUser(isInternet)
    }

    fun updateTabletUser(isTablet: Boolean) {
        isTabletUser.value = isTablet
        UltraKeychainManager.getInstance().setStoredTabletUser(isTablet)
    }

    fun isAccountLoading(): Boolean = accountLoading

    fun isCallHistoryLoading(): Boolean = callHistoryInFlight

    fun isCurrentPlanLoaded(): Boolean = currentPlanInFlight

    fun isDataUsageLoading(): Boolean = dataUsageInFlight

    fun isNextPlanLoaded(): Boolean = nextPlanInFlight

    fun isPlansLoading(): Boolean = plansLoading

    fun isRoamingLoading(): Boolean = roamingLoading

    // Sums plan data with any data add-on, tethering data and Canada roaming data into one result
    fun buildDataUsageResult(mintUsage: MintUsageResult): DataUsageResult {
        // Worked example: plan 10.0 total with 4.0 used, plus an add-on of 2.0 total with 1.0
        // used, gives 12.0 total and 5.0 used, so 7.0 remaining.
        try {
            var total: Double
            var used: Double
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
                // Canada remaining is clamped at zero. For example, 5.0 total with 6.0 used gives
                // 0.0, not -1.0.
                canadaRemaining = canadaTotal - canadaUsed
                if (canadaRemaining < 0.0) {
                    canadaRemaining = 0.0
                }
            } else {
                canadaRemaining = 0.0
            }
            // Arguments are positional. Remaining, used, tether used, tether remaining, Canada
            // total, Canada remaining and Canada usability go in the slots shown, and the other
            // slots are always 0.0.
            return DataUsageResult(
                total - used, 0.0, used, 0.0, 0.0, 0.0, tetherUsed, tetherTotal - tetherUsed, 0.0,
                canadaTotal, canadaRemaining, mintUsage.canadaRoaming?.isUsable
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while summing yields an all-zero result with Canada usability false,
            // never a partial result.
            return DataUsageResult(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false)
        }
    }



    fun logoutUser(completion: (Boolean?) -> Unit) {
        val user = UltraKeychainManager.getInstance().getStoredUserId()
        if (user == null) {
            completion(false)
        }
        userId = user
        // With no stored user, no server logout request is made and the completion receives true.
        if (userId == null) {
            completion(true)
            return
        }

        apiClient.logoutUser(userId!!) { resp, _ ->
            completion(resp)
        }
    }

    fun multilineAuthorize(completion: (MultilineAuthorizeResult?) -> Unit) {
        apiClient.getMultilineAuthorize(userId!!) { resp, _ ->
            completion(resp)
        }
    }

    fun getWifiCalling(completion: (WifiCallingResult?) -> Unit) {
        if (userId == null || !this::apiClient.isInitialized) {
            reportError("Error in accessing your Wi-Fi text & call settings", false)
            completion(null)
            return
        }
        apiClient.getWifiCalling(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }

    fun getPurchasedRoamingPasses(completion: (Array<PurchasedRoamingPass>?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)
            completion(null)
            return
        }
        apiClient.getPurchasedRoamingPasses(userId!!) { resp1, _ ->
            completion(resp1)
        }
    }


}
