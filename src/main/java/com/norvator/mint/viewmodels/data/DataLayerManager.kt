package com.norvator.mint.viewmodels.data

import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.api.mint.MintApiResponse
import com.norvator.mint.model.ActivatingRoamingPassResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.MfaGetResult
import com.norvator.mint.model.NumberLockResult
import com.norvator.mint.model.OfferPromoObject
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PlanSummaryAccount
import com.norvator.mint.model.PlanSummaryResult
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.tracking.TrackingManager
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Holds the subscriber, plan, usage and billing state as LiveData for screens to observe. The
 * companion handlers take an API result, report any failure through reportError, update state
 * where needed and then pass the result on to the caller's callback.
 */
class DataLayerManager {

    /**
     * MiNT API
     */
    var apiClient: MintApiClient? = null
    var userId: String? = null
    var deviceFingerprint: String? = null
    /**
     * Basic Info
     */
    var authenticationFailed = MutableLiveData<Boolean?>()
    /**
     * error and authenticationFailed are given no value in init, so their observers are not called
     * until something sets them. dashboardError and dataUsageLoadingError start at false.
     */
    var error = MutableLiveData<Boolean?>()
    var dashboardError = MutableLiveData<Boolean?>()
    var dataUsageLoadingError = MutableLiveData<Boolean?>()


    /**
     * Subscriber data
     */
    val internetUser = MutableLiveData<Boolean?>(false)
    val tabletUser = MutableLiveData<Boolean?>(false)
    val connectionStatus = MutableLiveData<Boolean?>(false)
    val hasInternetAccount = MutableLiveData<Boolean?>(false)
    var account = MutableLiveData<PlanSummaryAccount?>()
    var ownAccount = MutableLiveData<PlanSummaryAccount?>()
    var internetAccount = MutableLiveData<PlanSummaryInternetAccount?>()


    /**
     * Checkout Data
     */
    var checkoutData = MutableLiveData<Array<PlanResult?>?>()
    var checkoutStatusData = MutableLiveData<Array<PlanResult?>?>()


    /**
     * Plans
     */
    var internetPlans = MutableLiveData<Array<PlanResult?>?>()
    var tabletPlans = MutableLiveData<Array<PlanResult?>?>()
    var internetPlans2 = MutableLiveData<Array<PlanResult?>?>()
    var accountPlanLiveData = MutableLiveData<AccountPlanResult?>()

    var planDescriptions: String? = null


    /**
     * Usage, credits, payment
     */
    var dataUsage = MutableLiveData<DataUsageResult?>()
    var mintUsage = MutableLiveData<MintUsageResult?>()
    var credits = MutableLiveData<CreditResult?>()
    var checkoutStatus = MutableLiveData<CheckoutStatusResult?>()
    var boltOnData = MutableLiveData<String?>()
    var billing = MutableLiveData<Array<BillingResult?>?>()
    var billing2 = MutableLiveData<Array<BillingResult?>?>()
    var currentPlan = MutableLiveData<PlanResult?>()
    var accountLoading = false
    val billingLoading = MutableLiveData<Boolean?>()
    var reloadAfterPurchase = MutableLiveData<Boolean?>()


    /**
     * Augmented Plan Info
     */

    var currentPlanId = MutableLiveData<String?>()
    var nextPlanId = MutableLiveData<String?>()


    val ipBlockingStatus = MutableLiveData<Boolean?>()
    val kidLikely = MutableLiveData<Boolean?>(false)
    val mhiPlanDiscounts = MutableLiveData<Array<PlanDiscountResult?>?>()
    var plansLoading = false
    var discountsLoading = false
    var dataUsageInFlight = false
    var isPaymentPending = false
    var isNumberLockPending = false
    var billingHistoryInFlight = false
    var callHistoryInFlight = false
    var currentPlanInFlight = false
    var nextPlanInFlight = false

    /**
     * setValue only works on the main thread, so a manager must be built there. getInstance
     * therefore has to be called first from the main thread.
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
        checkoutStatusData.value = null
        internetPlans.value = null
        tabletPlans.value = null
        internetPlans2.value = null
        dataUsage.value = null
        mintUsage.value = null
        credits.value = null
        checkoutStatus.value = null
        boltOnData.value = null
        billing.value = null
        billing2.value = null
        currentPlan.value = null
        dashboardError.value = false
        dataUsageLoadingError.value = false
        kidLikely.value = false
        mhiPlanDiscounts.value = null
    }

    companion object {
        @JvmField
        var instance: DataLayerManager? = null

        /**
         * The instance is built on the first call and the same one is returned afterwards.
         * instance is a public field, so setting it to null makes the next call build a new
         * manager with every field back at its init value.
         */
        fun getInstance(): DataLayerManager {
            if (instance == null) {
                instance = DataLayerManager()
            }
            return instance as DataLayerManager
        }

        @JvmStatic
        fun onMfaGetResult(
            manager: DataLayerManager,
            callback: (MfaGetResult?) -> Unit,
            result: MfaGetResult?,
            success: Boolean,
            message: String
        ) {
            if (!success) {
                manager.reportError(message, false)
                callback(null)
            } else {
                callback(result)
            }
        }

        /**
         * A null success counts as a failure and is reported. The callback still receives the
         * original value, null included. The on…Result handlers below that take a Boolean? follow
         * the same rule.
         */
        @JvmStatic
        fun onActionResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
            }
            callback(success)
        }

        /**
         * The success flag has no effect here. setValue makes the discounts readable at once, and
         * postValue delivers the same array again on a later main-thread pass, so observers may be
         * notified twice. Because of setValue, this must run on the main thread.
         */
        @JvmStatic
        fun onPlanDiscountsLoaded(manager: DataLayerManager, discounts: Array<PlanDiscountResult?>?, success: Boolean) {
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

        /**
         * On success, the callback runs only when result.secondaries contains an entry whose
         * userId equals secondaryUserId. secondaryUsage is set to that entry, or to null when
         * there is no match. On failure, the callback always runs with the fallback value.
         */
        @JvmStatic
        fun onDataUsageLoaded(
            manager: DataLayerManager,
            secondaryUsage: Ref.ObjectRef<MintUsageResult?>,
            callback: (DataUsageResult) -> Unit,
            secondaryUserId: String?,
            result: MintUsageResult?,
            message: String,
            errorCode: Int?
        ) {
            // The flag is cleared before the result is checked, so a new request can start
            // whatever the outcome.
            manager.dataUsageInFlight = false
            if (result != null) {
                manager.dataUsage.postValue(manager.toDataUsageResult(result))
                manager.mintUsage.postValue(result)
                val secondaries = result.secondaries
                if (secondaries != null) {
                    // Usage entry of the requested secondary line, if present
                    val secondary = secondaries.firstOrNull { it.userId == secondaryUserId }
                    secondaryUsage.element = secondary
                    if (secondary != null) {
                        callback(manager.toDataUsageResult(secondary))
                    }
                }
            } else {
                // The last known usage is kept. Only when none exists is a zeroed result used:
                // eleven 0.0 amounts and false.
                val value = manager.dataUsage.value
                    ?: DataUsageResult(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false)
                if (errorCode == 462) {
                    manager.reportError(message, true)
                }
                // Every failure, 429 included, is reported with false. Code 462 is therefore
                // reported twice, first with true and then with false. 429 also calls
                // handleTooManyRequests before its report.
                if (errorCode != 429) {
                    manager.reportError(message, false)
                } else {
                    manager.handleTooManyRequests()
                    manager.reportError(message, false)
                }
                // The kept or zeroed value is posted again, so observers are refreshed even though
                // nothing was loaded.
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
         * The loaded plan is stored in currentPlan. A null plan clears currentPlan, marks a
         * dashboard error and sends a debug event. setValue means this must run on the main
         * thread.
         */
        @JvmStatic
        fun onNextPlanLoaded(manager: DataLayerManager, plan: PlanResult?) {
            manager.nextPlanInFlight = false
            if (plan != null) {
                manager.currentPlan.value = plan
            } else {
                manager.reportError("Plan not found", false)
                manager.handleDashboardError()
                TrackingManager.getInstance().trackDashboardDebugEvent("next plan", "plan not found", null, 0)
                manager.currentPlan.value = null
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
            message: String
        ) {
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
            callback: (Array<OfferPromoObject?>?) -> Unit,
            manager: DataLayerManager,
            promos: Array<OfferPromoObject?>?,
            error: String
        ) {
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

        /**
         * Unlike the other Boolean handlers, a null or false success always reaches the callback
         * as false.
         */
        @JvmStatic
        fun onFlagResult(manager: DataLayerManager, callback: (Boolean?) -> Unit, success: Boolean?, message: String) {
            if (success != true) {
                manager.reportError(message, false)
                callback(false)
            } else {
                callback(success)
            }
        }

        /**
         * The callback receives offers even when it is null. A null offers also marks a dashboard
         * error and sends a debug event.
         */
        @JvmStatic
        fun onOffersLoaded(
            manager: DataLayerManager,
            callback: (Array<PlanResult?>?) -> Unit,
            offers: Array<PlanResult?>?,
            internetOffers: Array<PlanResult?>?,
            tabletOffers: Array<PlanResult?>?,
            message: String
        ) {
            manager.plansLoading = false
            if (offers == null) {
                manager.reportError(message, false)
                manager.handleDashboardError()
                TrackingManager.getInstance().trackDashboardDebugEvent("offers", message, null, 0)
            }
            callback(offers)
        }

        /**
         * The callback takes (success, the flag set by OTP_VERIFICATION_300, the flag set by
         * OTP_VERIFICATION_403, raw JSON). Both OTP codes report no error and send success as
         * false along with the response JSON. Any other message sends nulls in the last three
         * slots.
         */
        @JvmStatic
        fun onOtpVerificationResult(
            callback: (Boolean, Boolean?, Boolean?, Any?) -> Unit,
            manager: DataLayerManager,
            success: Boolean,
            message: String,
            response: MintApiResponse?
        ) {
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

        @JvmStatic
        fun onOtpCheckResult(
            callback: (Boolean, String?, Boolean, Any?) -> Unit,
            manager: DataLayerManager,
            success: Boolean,
            status: String?,
            response: MintApiResponse
        ) {
            // OTP_VERIFICATION_403 is passed on with the response JSON and is not reported as an
            // error, even when success is false.
            if (status == "OTP_VERIFICATION_403") {
                callback(success, status, true, response.json)
                return
            }
            if (!success) {
                manager.reportError(status, false)
            }
            callback(success, status, false, null)
        }

        /**
         * When the result is null, the error is reported and the callback still runs, receiving
         * null through the last branch.
         */
        @JvmStatic
        fun onPersonalResult(
            manager: DataLayerManager,
            callback: (PersonalResult?) -> Unit,
            result: PersonalResult?,
            message: String
        ) {
            if (result == null) {
                manager.reportError(message, false)
            }
            // A sub-result is picked by line type: internet for internet users, otherwise tablet
            // before phone. If internetUser has no value, it matches neither true nor false, so
            // the whole result is passed on.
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

        /**
         * OTP_VERIFICATION_403 returns early with the third callback argument set to true and no
         * error report. Otherwise that argument is null and errorCode is always passed on.
         */
        @JvmStatic
        fun onLoginResult(
            callback: (LoginResult?, Int?, Boolean?) -> Unit,
            manager: DataLayerManager,
            result: LoginResult?,
            message: String,
            errorCode: Int?
        ) {
            Timber.w("message: $message - error: $errorCode")
            if (message == "OTP_VERIFICATION_403") {
                callback(result, errorCode, true)
                return
            }
            // A missing result is reported with true, unlike onLoginCompleted, which uses false. A
            // blank message is replaced by "Login failed".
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

        /**
         * This changes the passed-in result: account is replaced in place by its internet, tablet
         * or phone sub-account, checked in that order. When internetUser has no value, account is
         * left as it is.
         */
        @JvmStatic
        fun onPlanSummaryResult(
            manager: DataLayerManager,
            callback: (PlanSummaryResult?) -> Unit,
            result: PlanSummaryResult?,
            message: String
        ) {
            if (result == null) {
                manager.reportError(message, false)
            }
            // Narrow the summary to the account matching the current line type
            if (manager.internetUser.value == true && result?.account?.internet != null) {
                result.account = result.account?.internet
                callback(result)
                return
            }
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
            if (result == null) {
                if (message.isBlank()) {
                    manager.reportError("Login failed", false)
                } else {
                    manager.reportError(message, false)
                }
            }
            callback(result)
        }

        /**
         * This clears plansLoading whatever the outcome. Because it uses setValue, it must run on
         * the main thread.
         */
        @JvmStatic
        fun onPlansLoaded(
            manager: DataLayerManager,
            plans: Array<PlanResult?>?,
            internetPlanList: Array<PlanResult?>?,
            tabletPlanList: Array<PlanResult?>?,
            message: String
        ) {
            manager.plansLoading = false
            // setValue is used next to postValue so the values can be read straight away by the
            // checkoutStatusData choice below. postValue alone would leave the old values in place
            // until a later dispatch.
            if (plans != null) {
                manager.internetPlans.postValue(plans)
                manager.internetPlans.value = plans
                manager.internetPlans2.value = internetPlanList
                manager.internetPlans2.postValue(internetPlanList)
                // tabletPlans is cleared on every successful load, so the tablet branch below
                // copies null into checkoutStatusData.
                manager.tabletPlans.value = null
                manager.tabletPlans.postValue(null)
                if (manager.internetUser.value == true) {
                    manager.checkoutStatusData.value = manager.internetPlans2.value
                } else if (manager.tabletUser.value == true) {
                    manager.checkoutStatusData.value = manager.tabletPlans.value
                } else {
                    manager.checkoutStatusData.value = manager.internetPlans.value
                }
            } else {
                // Each plan list is emptied on failure, so observers stop showing plans from an
                // earlier load.
                manager.reportError(message, false)
                manager.handleDashboardError()
                TrackingManager.getInstance().trackDashboardDebugEvent("plans", message, null, 0)
                manager.internetPlans.postValue(null)
                manager.internetPlans.value = null
                manager.tabletPlans.postValue(null)
                manager.tabletPlans.value = null
                manager.internetPlans2.value = null
                manager.internetPlans2.postValue(null)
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
    }
}
