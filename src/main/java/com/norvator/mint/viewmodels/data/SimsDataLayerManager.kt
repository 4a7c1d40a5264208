/*
 * Wraps the SIMs and accounts API clients behind one shared instance that screens call with
 * completion callbacks, turning failed requests into LiveData errors. Most methods hand their
 * arguments to a single client request. When that request returns a null result or a false flag,
 * the method routes the message through reportError, then passes the outcome on to the caller.
 * setContext must run before any request method, because both clients are lateinit and are created
 * only there. Account-scoped calls read userId, and many of them fall back to the keychain's
 * activation user id when it is unset. The trial account and its plan id live in LiveData fields
 * that getTrialAccount fills and clearTrialAccount resets.
 */
package com.norvator.mint.viewmodels.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.norvator.mint.api.accounts.AccountsApiClient
import com.norvator.mint.api.sims.SimsApiClient
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.ActivateEcommEsimResult
import com.norvator.mint.model.ActivatePurpleEsimResult
import com.norvator.mint.model.ActivatePurpleResult
import com.norvator.mint.model.AddressVerificationResult
import com.norvator.mint.model.AutoRechargeResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.BillingNonAccResult
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.BrazeExportObject
import com.norvator.mint.model.Carrier
import com.norvator.mint.model.CarrierInfo
import com.norvator.mint.model.CheckoutEsimCampusResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.CheckoutTargetResult
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.model.ConversionStatusResult
import com.norvator.mint.model.IncommPinResult
import com.norvator.mint.model.IsKidResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.OrderResult
import com.norvator.mint.model.OutageResult
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.TrialAttributesNewResult
import com.norvator.mint.model.TrialAttributesResult
import com.norvator.mint.model.ZipGeocodeResult
import com.norvator.mint.model.activation.ActivateResult
import com.norvator.mint.model.activation.CheckActCodeResult
import com.norvator.mint.model.activation.FeatureFlagsResult
import com.norvator.mint.model.activation.UsageResult
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.LDRulesResult
import com.norvator.mint.model.portin.PortDriveByResult
import com.norvator.mint.model.portin.PortInResult
import com.norvator.mint.model.portin.PortOrangeDriveByResult
import com.norvator.mint.model.portin.PutOrangeDriveByResult
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LnErrorStatus

import timber.log.Timber

/**
 * Keeps one process-wide instance plus per-session state. The constructor is public, so
 * getInstance is the only path that reuses the shared object and the state held on it.
 */
class SimsDataLayerManager {
    companion object {

    /**
     * Stays null until the first getInstance call, which creates the instance and keeps it for
     * every later call.
     */
    private var shared: SimsDataLayerManager? = null

    /** The shared manager, as callers read it (SimsDataLayerManager.instance.error). */
    val instance: SimsDataLayerManager
        /**
         * Returns the same object as getInstance. The JvmName gives the getter the JVM name
         * sharedInstance, which keeps it from clashing with the explicit getInstance method for
         * Java callers.
         */
        @JvmName("sharedInstance") get() = getInstance()

        //so users cant override instance...
    fun getInstance(): SimsDataLayerManager {
      // On the first call this creates the manager. Every later call finds shared set and returns
      // that same object.
      if (shared == null)
            shared = SimsDataLayerManager()

        // The cast cannot fail, because shared was assigned just above when it was null.
        return shared as SimsDataLayerManager
    }
    }

    /**
     * Both clients are built in setContext. Touching either before that throws
     * UninitializedPropertyAccessException, so setContext must run first.
     */
    lateinit var apiClient: SimsApiClient
    lateinit var accountApiClient: AccountsApiClient

    /**
     * Set by authorizeTrial, getTrialAccount, setUserIdForTestDriver and the keychain fallbacks,
     * and cleared by clearTrialAccount. getBilling, getBillingNonAcc, postBilling,
     * postBillingNonAcc, postKidsCheckout, registerPushToken and the postDriveBy and putDriveBy
     * port-in methods read it without the keychain fallback. Those methods therefore depend on an
     * earlier call having filled it.
     */
    var userId: String? = null
    /**
     * Stops getTrialAccount from starting a second account fetch while one is in flight.
     * getTrialAccountOneTime raises it unless ignoreLoading is true, and its callback lowers it
     * again.
     */
    var isLoadingTrialAccount = false


    /**
     * Receives true only when reportError is called with authFailed, for example on a 401 from
     * getAccount. No error message is posted in that case.
     */
    var authenticationFailed = MutableLiveData<Boolean>()
    /**
     * Carries the text of the latest failure for observers to show. reportError is the only writer
     * in this class.
     */
    var error = MutableLiveData<String>()

    //start accounts
    private var trialAccount = MutableLiveData<AccountResult>()
    /**
     * This class only clears this field, in clearTrialAccount. The attribute fetch methods below
     * hand their results to their callbacks and do not store them here.
     */
    var trialAttributes = MutableLiveData<TrialAttributesResult>()
    var reloadAfterPurchase = MutableLiveData<Boolean>()
    /**
     * Filled with the account's plan id whenever getTrialAccountOneTime gets an account that has a
     * plan.
     */
    var currentPlanId = MutableLiveData<String>()


    /**
     * Every failure path in the manager goes through here. An auth failure raises
     * authenticationFailed and returns before any message is posted, so the message argument is
     * ignored in that case.
     */
    fun reportError(message: String, authFailed: Boolean) {

        if (authFailed) {
            authenticationFailed.postValue(true)
            return
        }

        // setValue is allowed only on the main thread. There, observers get the message at once
        // and then again when the post lands. The catch absorbs the IllegalStateException that
        // setValue throws on other threads.
        try {
            error.value = message
            error.postValue(message)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Activates a SIM with the credentials, plan and zip given. A null result with a blank message
     * is reported as "Activation failed"; otherwise the server message is shown. completion
     * receives the result either way, including null.
     */
    fun activate(
        actCode: String,
        username: String,
        password: String,
        plan: String,
        zip: String,
        completion: (ActivateResult?) -> Unit
    ) {
        // The client returns a result and a message. Only a null result counts as failure here, so
        // a non-null result is passed on even if a message came back with it.
        apiClient.activate(actCode, username, password, plan, zip) { result, message ->
            if (result == null) {
                if (message.isBlank()) {
                    reportError("Activation failed", false)
                } else reportError(message, false)
            }

            completion(result)
        }
    }

    /**
     * Activation on the campus path. The second callback value tells a fraud-screen rejection
     * apart from other failures.
     */
    fun activateCampus(
        zip: String?,
        planId: String,
        deviceData: String? = null,
        lnSessionId: String?,
        completion: (ActivatePurpleResult?, LnErrorStatus) -> Unit
    ) {
        // Without a zip, no request is sent. The caller gets null with NO_ERROR, so a null result
        // does not by itself mean the request was rejected.
        if (zip == null) {
            reportError("Activation failed", false)

            completion(null, LnErrorStatus.NO_ERROR)

            return
        }

        apiClient.postActivateCampus(
            zip!!,
            planId,
            deviceData,
            lnSessionId
        ) { result, message, status ->
            var errorStatus = LnErrorStatus.NO_ERROR
            // Example: a null result with status 403 gives REJECT, while a null result with status
            // 500 keeps NO_ERROR. Only the 403 case is marked as a rejection.
            if (result == null) {
                if (message.isBlank()) {
                    reportError("Activation failed", false)
                } else reportError(message, false)
                if (status == 403) errorStatus = LnErrorStatus.REJECT
            }

            completion(result, errorStatus)
        }
    }

    /**
     * Activation through activateOrange, where the second callback value is a rejection flag
     * rather than an LnErrorStatus.
     */
    fun activateOrange(
        zip: String?,
        lexisNexisId: String?,
        completion: (ActivatePurpleResult?, Boolean?) -> Unit
    ) {
        // A missing zip reports "Login failed", not "Activation failed", and passes null for both
        // values, so the flag is neither true nor false.
        if (zip == null) {
            reportError("Login failed", false)

            completion(null, null)

            return
        }

        apiClient.activateOrange(zip!!, lexisNexisId) { result, message ->
            if (result == null) {
                if (message.isBlank()) {
                    reportError("Activation failed", false)
                } else reportError(message, false)
            }

            // The flag is true only when the message equals exactly fraud_protection_rejection. It
            // is checked whatever the result, so a non-null result with that message would still
            // set it.
            completion(result, message == "fraud_protection_rejection")
        }
    }

    /**
     * Same flow as activateCampus, without device data. A missing zip gives null with NO_ERROR,
     * and a 403 on a null result gives REJECT.
     */
    fun activatePurple(
        zip: String?,
        lnSessionId: String?,
        completion: (ActivatePurpleResult?, LnErrorStatus) -> Unit
    ) {
        if (zip == null) {
            reportError("Activation failed", false)

            completion(null, LnErrorStatus.NO_ERROR)

            return
        }

        apiClient.postActivatePurple(
            zip, lnSessionId
        ) { result, message, status ->
            var errorStatus = LnErrorStatus.NO_ERROR
            if (result == null) {
                if (message.isBlank()) {
                    reportError("Activation failed", false)
                } else reportError(message, false)
                if (status == 403) errorStatus = LnErrorStatus.REJECT
            }

            completion(result, errorStatus)
        }
    }

    /**
     * Exchanges an activation code for a login. A successful result also sets userId, which the
     * account-scoped methods below rely on.
     */
    fun authorizeTrial(
        actCode: String?,
        completion: (LoginResult?) -> Unit
    ) {
        // A null code reports an error and calls completion with null, without contacting the
        // server.
        if (actCode == null) {
            reportError("Login failed", false)

            completion(null)

            return
        }

        // userId is set from result.id only when the result is non-null. A failure leaves any
        // earlier userId in place.
        accountApiClient.authorizeTrial(actCode) { result, message ->
            if (result == null) {
                if (message.isBlank()) {
                    reportError("Login failed", false)
                } else reportError(message, false)
            } else
                userId = result.id


            completion(result)
        }
    }

    /**
     * The null-userId path and the catch path both report "Error getting data" and complete with
     * null. The client's message and status are dropped, and a null result from the server is
     * passed on without reportError.
     */
    fun checkAccountIsKid(
        userId: String?, ignoreLoading: Boolean = false,
        completion: (IsKidResult?) -> Unit
    ) {
        // The try covers only exceptions thrown while the request is being started. Anything
        // thrown later inside the callback is not caught here.
        try {
            if (userId == null) {
                reportError("Error getting data", false)

                completion(null)

                return
            }


            accountApiClient.checkAccountIsKid(userId!!) { result, message, _ ->

                completion(result)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportError("Error getting data", false)

            completion(null)

            return
        }
    }

    /**
     * Validates an activation code, optionally for an additional card. A blank message on failure
     * becomes "Login failed".
     */
    fun checkActivationCode(
        actCode: String,
        lexisNexisSessionId: String?,
        isAdditionalCard: Boolean = false,
        completion: (CheckActCodeResult?) -> Unit
    ) {
        if (apiClient == null) {
            reportError("Error while checking your activation code", false)

            completion(null)
        }

        // The else binds to the inner if, so a non-blank message is reported as it is, and only
        // when the result is null.
        apiClient.checkActivationCode(actCode, lexisNexisSessionId, isAdditionalCard) { result, message ->
            if (result == null)
                if (message.isBlank()) reportError("Login failed", false)
                else
                    reportError(message, false)

            completion(result)
        }
    }

    /**
     * Every lookup value is optional and forwarded unchanged to the client. On a null result the
     * message is reported as sent, even when it is blank.
     */
    fun checkCompatibility(
        zip: String? = null,
        street: String? = null,
        city: String? = null,
        state: String? = null,
        tac: String? = null,
        imei: String? = null,
        completion: (CompatibilityResult?) -> Unit
    ) {
        apiClient.checkCompatibility(zip, street, city, state, tac, imei) { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result)
        }
    }

    /**
     * The result is passed on unchanged. The two branches differ only in that the null case first
     * reports the message.
     */
    fun checkIncommPin(pin: String, completion: (IncommPinResult?) -> Unit) {
        apiClient.checkIncommPin(pin) { result, message ->
            if (result == null) {
                reportError(message, false)

                completion(null)
            } else
                completion(result)
        }
    }

    /**
     * Forwards all three values to the caller without calling reportError. The caller decides what
     * a null result, a message or a status means.
     */
    fun checkOutage(completion: (OutageResult?, String?, Int?) -> Unit) {
        apiClient.checkOutage { outageResult, message, status ->
            completion(outageResult, message, status)
        }
    }

    /**
     * The client's message is dropped; any unsupported zip shows the fixed text "ZIP unsupported".
     */
    fun checkZip(zip: String, completion: (Boolean) -> Unit) {
        apiClient.checkZip(zip) { success, message ->
            if (!success) reportError("ZIP unsupported", false)

            completion(success)
        }
    }

    /**
     * Campus checkout. userId is only checked here, since the request itself is built from planId
     * and zip alone.
     */
    fun checkoutCampus(
        planId: String, zip: String, completion: (CheckoutResult?) -> Unit
    ) {
        // Lazy fallback used across the manager: an unset userId is filled from the keychain's
        // activation user id, and only if both are null is the call treated as having no account.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Error in accessing your checkout details", false)

            completion(null)
        }

        accountApiClient.getCheckoutCampus(planId, zip) { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result)
        }
    }

    /**
     * Trial checkout, with the same userId fallback and check as checkoutCampus. Only planId is
     * sent.
     */
    fun checkoutTrial(
        planId: String, completion: (CheckoutResult?) -> Unit
    ) {
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Error in accessing your checkout details", false)

            completion(null)
        }

        accountApiClient.getCheckoutTrial(planId) { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result)
        }
    }

    /**
     * Resets the cached trial session so the next getTrialAccount fetches again. It uses setValue,
     * which LiveData allows only on the main thread.
     */
    fun clearTrialAccount(){
        userId = null
        trialAccount.value = null
        trialAttributes.value = null
        currentPlanId.value = null
    }

    /**
     * The request takes no arguments. A null result with a blank message becomes "Activation
     * failed".
     */
    fun convertCampus(completion: (ConversionStatusResult?) -> Unit) {
        apiClient.postConvertCampus { result, message ->
            if (result == null) {
                if (message.isBlank())
                    reportError("Activation failed", false)
                else
                    reportError(message, false)
            }

            completion(result)
        }
    }

    /**
     * isESIM chooses between the eSIM and physical-SIM conversion endpoints. Both receive planId
     * and deviceData and use the same error mapping.
     */
    fun convertPurple(
        planId: String, isESIM: Boolean, deviceData: String? = null, completion: (ConversionStatusResult?) -> Unit
    ) {
        if (isESIM) {

            apiClient.postConvertEsimPurple(planId, deviceData) { result, message ->
                if (result == null) {
                    if (message.isBlank())
                        reportError("Activation failed", false)
                    else
                        reportError(message, false)
                }

                completion(result)
            }
        } else {
            apiClient.postConvertPurple(planId, deviceData) { result, message ->
                if (result == null) {
                    if (message.isBlank())
                        reportError("Activation failed", false)
                    else
                        reportError(message, false)
                }

                completion(result)
            }
        }
    }

    /**
     * Activation - Prepaid Drive By Port In - Delete
     *
     */
    fun deletePortInDriveBy(completion: (Boolean?) -> Unit) {
        // The keychain fallback runs first. A missing id is reported as "Temporary account issue"
        // and completes with null.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        accountApiClient.deleteDriveByPortIn(
            userId!!
        ) { deleted,
            message ->
            if (deleted != true) {
                // deleted != true treats both false and null as failure, and the server message is
                // reported.
                reportError(message, false)

                completion(false)
            }

            completion(deleted)
        }
    }

    /**
     * The client callback gives only the result array. A null array is reported with the fixed
     * text "failed track event".
     */
    fun exportBrazeUser(
        email: String,
        completion: (Array<BrazeExportObject>?) -> Unit
    ) {
        apiClient.exportBrazeUser(email) {
            if (it == null)
                reportError("failed track event", false)

            completion(it)
        }
    }

    /**
     * Reads the account's auto-recharge setting. isPortIn is forwarded to choose the port-in
     * variant of the request.
     */
    fun getAutoRecharge(isPortIn: Boolean, completion: (AutoRechargeResult?) -> Unit) {
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        accountApiClient.getAutoRecharge(userId!!, isPortIn) { result, message ->
            if (result == null) {
                reportError(message, false)
            }
            completion(result)
        }
    }

    /**
     * Unlike getAutoRecharge, this has no keychain fallback. userId must already be set, or the
     * call completes with null.
     */
    fun getBilling(completion: (BillingResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        // The server message is ignored, and any null result shows the fixed text "Error in
        // getting billing options".
        accountApiClient.getBilling(userId!!) { result, message ->
            if (result != null) {
                completion(result)
            } else {
                reportError("Error in getting billing options", false)
                completion(null)
            }
        }
    }

    /**
     * Same flow as getBilling, for the endpoint named NonAcc.
     */
    fun getBillingNonAcc(completion: (BillingNonAccResult?) -> Unit) {
        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        accountApiClient.getBillingNonAcc(userId!!) { result, message ->
            if (result != null) {
                completion(result)
            } else {
                reportError("Error in getting billing options", false)
                completion(null)
            }
        }
    }

    /**
     * isTrial is forwarded to the client. A null plan array with a blank message becomes "Getting
     * plans - failed".
     */
    fun getCampusPlans(
        isTrial: Boolean = false,
        completion: (Array<PlanResult>?) -> Unit
    ) {
        accountApiClient.getCampusPlans(isTrial) { plans, message ->
            if (plans == null) {
                if (message.isBlank())
                    reportError("Getting plans - failed", false)
                else
                    reportError(message, false)
            }
            completion(plans)
        }
    }

    /**
     * Uses the keychain fallback, then fetches usage for that user. A null result reports the
     * server message and is still passed to completion.
     */
    fun getDataUsage(completion: (UsageResult?) -> Unit) {
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        accountApiClient.getUsage(userId!!) { result, message ->
            if (result == null) {
                reportError(message, false)
            }
            completion(result)
        }
    }

    /**
     * Lists device brands and models. A null array reports the message and is still handed to
     * completion.
     */
    fun getDeviceList(completion: (Array<BrandModel>?) -> Unit) {
        apiClient.getDeviceList { result, message ->
            if (result == null) {
                reportError(message, false)
            }
            completion(result)
        }
    }

    /**
     * Same flow as getDeviceList, using the eSIM device list endpoint.
     */
    fun getESIMDeviceList(completion: (Array<BrandModel>?) -> Unit) {
        apiClient.getESIMDeviceList { result, message ->
            if (result == null) {
                reportError(message, false)
            }
            completion(result)
        }
    }

    /**
     * The result goes only to completion; the trialAttributes field is not updated.
     */
    fun getESIMTrialAttributes(completion: (TrialAttributesResult?) -> Unit) {
        apiClient.getESIMTrialAttributes { result, message ->
            if (result == null)
                reportError(message, false)
            completion(result)
        }
    }

    /**
     * Same as getESIMTrialAttributes, but goes through the accounts client and returns the
     * TrialAttributesNewResult shape.
     */
    fun getESIMTrialAttributesNew(completion: (TrialAttributesNewResult?) -> Unit) {
        accountApiClient.getESIMTrialAttributesNew { result, message ->
            if (result == null)
                reportError(message, false)
            completion(result)
        }
    }

    /**
     * Prices a checkout for a plan and billing zip. A null result reports the message and passes
     * null to completion.
     */
    fun getEcommCheckout(planId: String, billingZipCode: String, completion: (CheckoutTargetResult?) -> Unit) {
        apiClient.getEcommCheckout(planId, billingZipCode) { result, message ->
            if (result == null) {
                reportError(message, false)

                completion(null)
            } else
                completion(result)
        }
    }

    /**
     * Same flow as getEcommCheckout, for the campus eSIM checkout endpoint.
     */
    fun getEsimCampusCheckout(planId: String, billingZipCode: String, completion: (CheckoutEsimCampusResult?) -> Unit) {
        apiClient.getEsimCampusCheckout(planId, billingZipCode) { result, message ->
            if (result == null) {
                reportError(message, false)

                completion(null)
            } else
                completion(result)
        }
    }

    /**
     * Fetches feature flags through the accounts client. A null result reports the raw message and
     * is still passed to completion.
     */
    fun getFeatureFlags(completion: (FeatureFlagsResult?) -> Unit) {
        accountApiClient.getFeatureFlags { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result)
        }
    }

    /**
     * Same pattern as getFeatureFlags, through the SIMs client.
     */
    fun getLDIdentificationRules(completion: (LDRulesResult?) -> Unit) {
        apiClient.getLDIdentificationRules { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result)
        }
    }

    /**
     * No user id is passed; the accounts client builds the request on its own.
     */
    fun getPersonalInfo(completion: (PersonalResult?) -> Unit) {
        accountApiClient.getPersonalInfo { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result)
        }
    }

    /**
     * With a null planId nothing runs and completion is never called. Callers waiting on the
     * callback must handle that case themselves.
     */
    fun getPlanForId(planId: String?, completion: (PlanResult?) -> Unit) {
        planId?.let {
            try {

                accountApiClient.getPlan(it) { result, message ->
                    if (result == null)
                        reportError(message, false)

                    completion(result)
                }
            } catch (e: Exception) {
                // Reached only if starting the request throws synchronously. The error is then
                // shown as "Plan not found".
                reportError("Plan not found", false)
                e.printStackTrace()
                completion(null)
            }
        }
    }

    /**
     * Same blank-message mapping as getCampusPlans, for the general plan list.
     */
    fun getPlans(completion: (Array<PlanResult>?) -> Unit) {
        accountApiClient.getPlans { plans, message ->
            if (plans == null) {
                if (message.isBlank())
                    reportError("Getting plans - failed", false)
                else
                    reportError(message, false)
            }
            completion(plans)
        }
    }

    fun getPortInCarrierDetails(carrierId: Int, completion: (CarrierInfo?) -> Unit) {
        if (apiClient == null) {
            reportError("Error while getting port-in carrier details", false)

            completion(null)
        }

        // Looks up one port-in carrier by its numeric id. A null result reports the message and is
        // still passed to completion.
        apiClient.getPortInCarrierDetails(carrierId) { result, message ->
            if (result == null) {
                reportError(message, false)
            }

            completion(result)
        }
    }

    fun getPortInCarriers(completion: (Array<Carrier>?) -> Unit) {
        if (apiClient == null) {
            reportError("Error while getting port-in carriers", false)

            completion(null)
        }

        // Fetches the list of carriers a number can be ported from. A null array reports the
        // message and is passed on.
        apiClient.getPortInCarriers { result, message ->
            if (result == null) {
                reportError(message, false)
            }

            completion(result)
        }
    }

    /**
     * Builds a referral link for the current user, with the usual keychain fallback before the
     * request.
     */
    fun getReferralUrl(completion: (ReferralsResult?) -> Unit) {
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        accountApiClient.generateReferralURL(userId!!) { result, message ->
            if (result == null) {
                reportError(message, false)
            }
            completion(result)
        }
    }

    /**
     * Same blank-message mapping as getCampusPlans and getPlans. isTrial is forwarded to the
     * client.
     */
    fun getTargetPlans(
        isTrial: Boolean = false,
        completion: (Array<PlanResult>?) -> Unit
    ) {
        accountApiClient.getTargetPlans(isTrial) { plans, message ->
            if (plans == null) {
                if (message.isBlank())
                    reportError("Getting plans - failed", false)
                else
                    reportError(message, false)
            }
            completion(plans)
        }
    }

    /**
     * Always returns the same LiveData, so observers get later posts. The keychain id is the
     * source of truth here and overwrites userId whenever it is present.
     */
    fun getTrialAccount(): MutableLiveData<AccountResult> {
        val storedUid = UltraKeychainManager.getInstance().activationUserId

        if (storedUid == null) {
            // With no stored id, observers get null. userId is left unchanged in that case.
            trialAccount.postValue(null)
            return trialAccount
        }

        userId = storedUid

        //don't fetch if we're under maintenance...
        if (LaunchDarklyManager.getInstance().isMaintenance.value == true)
            return trialAccount


        // Fetches only when nothing is cached and no load is running. Example: two calls in a row
        // both see value null, but the first sets isLoadingTrialAccount, so the second skips the
        // fetch. value does not show a post that is still pending.
        if (trialAccount.value == null && !isLoadingTrialAccount) {
            // userId was just set from a non-null storedUid, so this block always runs when
            // reached.
            userId?.let {uid ->
                getTrialAccountOneTime(uid) {
                    trialAccount.postValue(it)
                }
            }
        }

        return trialAccount
    }

    /**
     * Fetches an account without touching the trialAccount cache. The caller decides where the
     * result goes, as getTrialAccount does by posting it.
     */
    fun getTrialAccountOneTime(userId: String?, ignoreLoading: Boolean = false, completion: (AccountResult?) -> Unit) {
        try {
            if (userId == null) {
                isLoadingTrialAccount = false

                reportError("Error getting data", false)

                completion(null)

                return
            }


            // ignoreLoading = true leaves the flag false, so getTrialAccount can still start its
            // own fetch while this one is running.
            isLoadingTrialAccount = !ignoreLoading

            accountApiClient.getAccount(userId!!) { result, message, status ->
                isLoadingTrialAccount = false

                // Success here means the account has a plan, and its id then goes to currentPlanId
                // through setValue, which works only on the main thread. An account without a plan
                // takes the error path, yet the result is still passed to completion.
                if (result?.plan != null) {
                    currentPlanId.value = result.plan!!.id
                } else {
                    // A 401 is treated as lost authentication: reportError raises
                    // authenticationFailed and no message is shown. Any other status reports the
                    // server message.
                    if (status==401) {
                        reportError("Account not found", true)
                    } else
                        reportError(message, false)
                }

                completion(result)
            }
        } catch (e: Exception) {
            // The flag is cleared here too, so a failed start does not block later getTrialAccount
            // fetches.
            isLoadingTrialAccount = false

            e.printStackTrace()
            reportError("Error getting data", false)

            completion(null)

            return
        }
    }

    /**
     * Uses the SIMs client. The result is not stored in the trialAttributes field.
     */
    fun getTrialAttributes(completion: (TrialAttributesResult?) -> Unit) {
        apiClient.getTrialAttributes { result, message ->
            if (result == null)
                reportError(message, false)
            completion(result)
        }
    }

    /**
     * Accounts-client variant of getTrialAttributes, with the same null-result reporting.
     */
    fun getTrialAttributesNew(completion: (TrialAttributesNewResult?) -> Unit) {
        accountApiClient.getTrialAttributesNew { result, message ->
            if (result == null)
                reportError(message, false)
            completion(result)
        }
    }

    /**
     * Sends the kids-consent update. Both false and null count as failure and report the message.
     * completion receives the raw value, which may be null.
     */
    fun patchKidsConsent(completion: (Boolean?) -> Unit) {
        accountApiClient.patchKidConsent {
                patched,
                message ->

            if (patched != true) {
                reportError(message, false)
            }

            completion(patched)
        }
    }

    fun postActivateEsimTrial(
        firstName: String,
        lastName: String,
        email: String,
        zip: String, ccToken: String, paymentMethod: String?,
        billingZip: String, ccExpMonth: String, ccExpYear: String,
        bin: String?, lastFour: String?,
        queueToken: String?,
        isSingles: Boolean?,
        completion: (ActivatePurpleEsimResult?, String) -> Unit
    ) {
        // Every argument goes straight to the eSIM activation request. completion receives the
        // message on success as well as failure, so the caller can read the server's text either
        // way.
        apiClient.postActivateEsimPurple(
            firstName,
            lastName,
            email,
            zip,
            ccToken,
            paymentMethod,
            billingZip,
            ccExpMonth,
            ccExpYear,
            bin,
            lastFour,
            queueToken,
            isSingles
        ) { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result, message)
        }
    }

    /**
     * Same as postActivateEsimTrial, but calls the deferred endpoint and sends no isSingles value.
     */
    fun postActivateEsimTrialDeferred(
        firstName: String,
        lastName: String,
        email: String,
        zip: String, ccToken: String, paymentMethod: String?,
        billingZip: String, ccExpMonth: String, ccExpYear: String,
        bin: String?, lastFour: String?,
        queueToken: String?,
        completion: (ActivatePurpleEsimResult?, String) -> Unit
    ) {
        apiClient.postActivateEsimPurpleDeferred(
            firstName,
            lastName,
            email,
            zip,
            ccToken,
            paymentMethod,
            billingZip,
            ccExpMonth,
            ccExpYear,
            bin,
            lastFour,
            queueToken
        ) { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result, message)
        }
    }

    /**
     * The completion here takes a non-null Boolean, so a missing account is reported as false
     * rather than null.
     */
    fun postAutoRecharge(
        autoRecharge: Boolean, isPortIn: Boolean = false,
        completion: (Boolean) -> Unit
    ) {
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(false)

            return
        }

        // Failure is signalled only by the success flag. The message is reported when it is false.
        accountApiClient.postAutoRecharge(userId!!, autoRecharge, isPortIn) { success, message ->
            if (!success) {
                reportError(message, false)
            }
            completion(success)
        }
    }

    /**
     * Has no keychain fallback. With no userId, completion(false) runs without reportError, so no
     * error text is posted.
     */
    fun postBilling(
        billingInfo: BillingInfo, isPortIn: Boolean = false, completion: (Boolean) -> Unit
    ) {
        if (userId != null) {
            accountApiClient.postBilling(
                userId!!, billingInfo, isPortIn
            ) { success, message ->
                if (!success)
                    reportError(message, false)

                completion(success)
            }
        }
        else
            completion(false)
    }

    /**
     * Same as postBilling, sent to the NonAcc billing endpoint.
     */
    fun postBillingNonAcc(
        billingInfo: BillingInfo, isPortIn: Boolean = false, completion: (Boolean) -> Unit
    ) {
        if (userId != null) {
            accountApiClient.postBillingNonAcc(
                userId!!, billingInfo, isPortIn
            ) { success, message ->
                if (!success)
                    reportError(message, false)

                completion(success)
            }
        }
        else
            completion(false)
    }

    /**
     * Passes the card data, including cvv, straight to the client; this class keeps none of it.
     * targetExtras and deviceData are optional and forwarded as given.
     */
    fun postEcommCheckout(
        planId: String,
        firstName: String,
        lastName: String,
        email: String,
        ccToken: String,
        paymentMethod: String,
        ccExpMonth: String,
        ccExpYear: String,
        bin: String,
        lastFour: String,
        cvv: String,
        billingZipCode: String,
        billingAddress1: String?,
        billingCity: String?,
        billingState: String?,
        storeId: String?,
        deviceData: String? = null,
        targetExtras: HashMap<String, String>? = null,
        completion: (ActivateEcommEsimResult?) -> Unit
    ) {
        apiClient.postEcommCheckout(
            planId,
            firstName,
            lastName,
            email,
            ccToken,
            paymentMethod,
            ccExpMonth,
            ccExpYear,
            bin,
            lastFour,
            cvv,
            billingZipCode,
            billingAddress1,
            billingCity,
            billingState,
            storeId,
            deviceData,
            targetExtras
        ) { result, message ->
            if (result == null) {
                reportError(message, false)

                completion(null)
            } else
                completion(result)
        }
    }

    fun postEsimCampusCheckout(
        planId: String,
        dealerId: String,
        firstName: String,
        lastName: String,
        email: String,
        ccToken: String?,
        paymentMethod: String?,
        billingZipCode: String,
        expYear: Int?,
        expMonth: Int?,
        deviceData: String? = null,
        lnSessionId: String?,
        completion: (ActivateEcommEsimResult?, LnErrorStatus) -> Unit
    ) {
        // The expiry Ints are sent as strings. A null month or year becomes the text "null"
        // through toString.
        apiClient.postEsimCampusCheckout(
            planId, dealerId, firstName, lastName, email, ccToken, paymentMethod,
            billingZipCode, expYear.toString(), expMonth.toString(), deviceData, lnSessionId
        ) { result, message, status ->
            var errorStatus = LnErrorStatus.NO_ERROR
            // A 403 on a null result marks the checkout as REJECT. Any other failure keeps
            // NO_ERROR, and a success always carries NO_ERROR.
            if (result == null) {
                reportError(message, false)
                if (status == 403) errorStatus = LnErrorStatus.REJECT
                completion(null, errorStatus)
            } else
                completion(result, errorStatus)
        }
    }

    fun postKidsCheckout(billingInfo: BillingInfo, isPortIn: Boolean = false, completion: (Boolean) -> Unit) {
        // Runs the kids checkout only when userId is set, without the keychain fallback. The elvis
        // branch completes with false when userId is null.
        userId?.let {
            accountApiClient.postKidCheckout(
                it, billingInfo, isPortIn
            ) { success, message ->
                if (!success)
                    reportError(message, false)

                completion(success)
            }
        }?: completion(false)
    }

    fun postNextPlan(
        planId: String, isPortIn: Boolean = false, completion: (String?) -> Unit
    ) {
        // Same keychain fallback as the other account calls.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        // A null charge id counts as failure; on success completion gets the charge id returned by
        // the server.
        accountApiClient.postNextPlan(userId!!, planId, isPortIn) { chargeId, message ->
            if (chargeId == null) {
                reportError(message, false)
            }
            completion(chargeId)
        }
    }

    /**
     * Activation - Prepaid Orange Drive By Port In - Post
     *
     */
    fun postOrangePortInDriveBy(msisdn: String?, account: String?, password: String?,
                                zip: String?, portInCarrierId: String,
                                completion: (PortOrangeDriveByResult?, Int?) -> Unit)
    {
        // All five values must be present. If any is null, the call reports "Temporary account
        // issue" and completes with two nulls, without a request.
        if (userId == null || msisdn == null || account == null || password == null || zip == null )
        {
            reportError("Temporary account issue", false)

            completion(null, null)

            return
        }

        // The server's error code is passed through on failure, so the caller can branch on it.
        accountApiClient.postDriveByPortInOrange(userId!!, msisdn, account, password,
            zip, portInCarrierId) { result, message, errorCode ->
            if (result == null) {
                reportError(message, false)
                completion(null, errorCode)
            }

            completion(result, errorCode)
        }
    }

    fun postPayPalBilling(
        firstName: String?, lastName: String?, token: String?, email: String?,
        address1: String?, address2: String?, city: String?, state: String?, zip: String?,
        unauth: Boolean = false,
        completion: (Boolean?) -> Unit
    ) {
        // Uses the keychain fallback. A missing account completes with false, not null.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(false)

            return
        }

        // unauth chooses the no-account PayPal endpoint. Both endpoints receive the same userId
        // and address fields, and both treat false or null as failure.
        if (unauth) {
            accountApiClient.postPayPalBillingNoAcc(
                userId!!, firstName, lastName, token, email, address1, address2,
                city, state, zip
            ) { success, message ->
                if (success != true) {
                    reportError(message, false)
                }

                completion(success)
            }
        } else {
            accountApiClient.postPayPalBilling(
                userId!!, firstName, lastName, token, email, address1, address2,
                city, state, zip
            ) { success, message ->
                if (success != true) {
                    reportError(message, false)
                }

                completion(success)
            }
        }
    }

    fun postPortIn(
        msisdn: String, account: String, password: String,
        zip: String, plan: String, isOrange: Boolean = true,
        completion: (PortInResult?, String?, Int?) -> Unit
    ) {
        // Only the isOrange path sends a request. When isOrange is false, nothing is sent and
        // completion is not called.
        if (isOrange)
            apiClient.postOrangePortIn(
                msisdn,
                account,
                password,
                zip,
                plan
            ) { result, message, status ->

                if (result == null) {
                    // On failure the message and status go to the caller along with the null
                    // result.
                    reportError(message, false)
                    completion(null, message, status)
                }

                completion(result, null, null)
            }
    }

    fun postPortInDriveBy(msisdn: String?, account: String?, password: String?,
                          zip: String?, completion: (PortDriveByResult?, Int?) -> Unit)
    {
        // Same guard as postOrangePortInDriveBy. userId is read directly, with no keychain
        // fallback.
        if (userId == null || msisdn == null || account == null || password == null || zip == null )
        {
            reportError("Temporary account issue", false)

            completion(null, null)

            return
        }

            // On failure the server error code goes to the caller. The success call passes null as
            // the code.
            accountApiClient.postDriveByPortIn(
                userId!!,
                msisdn,
                account,
                password,
                zip
            ) { result, message, errorCode ->
                if (result == null) {
                    reportError(message, false)
                    completion(null, errorCode)
                }

                completion(result, null)
            }
    }

    /**
     * Builds fresh clients from the context. Calling it again replaces the earlier clients for
     * every later request.
     */
    fun setContext(context: Context) {
        apiClient = SimsApiClient(context)

        accountApiClient = AccountsApiClient(context)
    }

    /**
     * Sets the account id directly, skipping the keychain lookup the other methods fall back to.
     */
    fun setUserIdForTestDriver(uid: String) {
        userId = uid
    }

    /**
     * Checkout - Prepaid Recharge - Post
     *
     */
    fun postRecharge(
        payment: String,
        isPortIn: Boolean = false,
        deviceData: String? = null,
        completion: (CheckoutStatusResult?) -> Unit
    ) {
        // Same keychain fallback as the other account calls. Without an account, the recharge is
        // not sent.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null)

            return
        }

        accountApiClient.postRecharge(
            userId!!,
            payment,
            isPortIn,
            deviceData
        ) { result, message ->
            if (result == null) {
                reportError(message, false)
                completion(null)
            } else if (result.status == "denied") {
                reportError(result.reason ?: "Error in payment", false)
                completion(null)
            } else
                completion(result)
        }
    }

    fun postTrialOrder(
        firstName: String, lastName: String, phone: String?,
        email: String,
        ccToken: String, ccExpDate: String, paymentMethod: String?,
        billingAddress1: String, billingAddress2: String?, billingCity: String,
        billingState: String, billingZipCode: String,
        shippingAddress1: String, shippingAddress2: String?, shippingCity: String,
        shippingState: String, shippingZipCode: String,
        queueToken: String?,
        completion: (OrderResult?, String) -> Unit
    ) {
        // Sends the trial order with separate billing and shipping addresses. completion receives
        // the server message in both outcomes.
        apiClient.postTrialOrder(
            firstName,
            lastName,
            phone,
            email,
            ccToken,
            ccExpDate,
            paymentMethod,
            billingAddress1,
            billingAddress2,
            billingCity,
            billingState,
            billingZipCode,
            shippingAddress1,
            shippingAddress2,
            shippingCity,
            shippingState,
            shippingZipCode,
            queueToken
        ) { result, message ->
            if (result == null)
                reportError(message, false)

            completion(result, message)
        }
    }

    /**
     * Checks out the plan for a porting-in subscriber;
     * a "denied" status is reported as an error
     * @param trialUserId String
     * @param isPortIn Boolean
     * @param completion Function1<CheckoutStatusResult?, Unit>
     */
    fun purchasePortInPlan(
        trialUserId: String,
        isPortIn: Boolean = false,
        completion: (CheckoutStatusResult?) -> Unit
    ) {

        // Sends trialUserId from the parameter instead of the userId field, so it works without
        // any stored session.
        apiClient.postCheckoutPlan(
            trialUserId, isPortIn
        ) { result, message ->
            if (result == null){
                reportError(message, false)
                completion(null)
            } else if (result.status == "denied") {
                reportError(result.reason ?: "Error in payment", false)
                completion(null)
            } else
                completion(result)
        }
    }

    fun putOrangePortInDriveBy(msisdn: String?, account: String?, password: String?, zip: String?,
                               portInCarrierId: String,
                               completion: (PutOrangeDriveByResult?, Int?) -> Unit) {
        // Same all-present guard as the other drive-by methods. userId is read without the
        // keychain fallback.
        if (userId == null || msisdn == null || account == null || password == null || zip == null)
        {
            reportError("Temporary account issue", false)

            completion(null, null)

            return
        }

        accountApiClient.putDriveByPortInOrange(userId!!, msisdn, account, password, zip,
                portInCarrierId)
        { result, message, errorCode ->
            if (result == null) {
                reportError(message, false)
                completion(null, errorCode)
            }

            // A successful update is handed to the caller with the code 200 instead of the
            // server's errorCode.
            completion(result, 200)
        }
    }

    fun putPassword(personal: PersonalResult, isPortIn: Boolean = false,
                    completion: (LoginResult?, String, Int?) -> Unit)
    {
        // userId is only checked here; the password request is built from personal and isPortIn
        // alone.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            // Missing-account failures are also sent to tracking as a debug event with code 0. The
            // caller then gets the same text and 0 as the code.
            TrackingManager.getInstance().trackPersonalDebugEvent(true, "Temporary account issue - no stored UID", 0)

            completion(null, "Temporary account issue", 0)

            return
        }

        // Every response, success or not, is logged at warning level with its message and error
        // code.
        accountApiClient.putPassword(personal, isPortIn) { result, message,errCode ->
            Timber.w("message: ${message} - error: ${errCode}")
            // A blank message becomes "Login failed". The failure is also tracked with the
            // server's message and code.
            if (result == null) {
                if (message.isBlank()) {
                    reportError("Login failed", false)
                } else
                    reportError(message, false)

                TrackingManager.getInstance().trackPersonalDebugEvent(true, message, errCode)
            }

            completion(result, message, errCode)
        }
    }

    fun putPersonalInfo(personal: PersonalResult, isPortIn: Boolean = false,
                        completion: (Boolean) -> Unit)
    {
        // On failure the tracking event is sent before the error is reported, with a null code
        // because this endpoint returns none.
        accountApiClient.putPersonalInfo(personal, isPortIn) { success, message ->
            if (!success) {
                TrackingManager.getInstance().trackPersonalDebugEvent(false, message, null)
                reportError(message, false)
            }

            completion(success)
        }
    }

    fun registerPushToken(pushToken: String, completion: (Boolean) -> Unit) {
        // With no userId, the token is not sent and completion is never called. Failures are
        // passed to completion without reportError.
        if (userId != null) {
            accountApiClient.registerPushToken(userId!!, pushToken) { success, message ->
                completion(success)
            }
        }
    }

    fun reverseGeocodeZip(zip: String, completion: (ZipGeocodeResult?) -> Unit) {
        // Looks up location data for a zip. A null result reports the message and is still passed
        // to completion.
        accountApiClient.reverseGeocodeZip(zip) { result, message ->
            if (result == null) {
                reportError(message, false)
            }

            completion(result)
        }
    }

    fun sendKlaviyoIdentifyEvent(
        encodedIdentifyData: String,
        completion: (Boolean) -> Unit
    ) {
        // The already encoded payload goes through unchanged. A false result is reported with the
        // fixed text "failed track event".
        apiClient.sendKlaviyoIdentifyEvent(encodedIdentifyData) {
            if (!it)
                reportError("failed track event", false)

            completion(it)
        }
    }

    fun sendKlaviyoTrackEvent(
        encodedEventData: String,
        completion: (Boolean) -> Unit
    ) {
        // Same as sendKlaviyoIdentifyEvent, for track events.
        apiClient.sendKlaviyoTrackEvent(encodedEventData) {
            if (!it)
                reportError("failed track event", false)

            completion(it)
        }
    }

    /**
     * Activation - Prepaid Sim Status - Get
     *
     */
    fun simPortStatus(isRecovering: Boolean = false, completion: (SimStatusResult?) -> Unit) {
        // isRecovering is forwarded as the status request flag. A blank failure message becomes
        // "Activation failed".
        apiClient.getSimStatus(isRecovering) { result, message ->
            if (result == null) {
                if (message.isBlank())
                    reportError("Activation failed", false)
                else
                    reportError(message, false)
            }

            completion(result)
        }
    }

    fun simStatus(completion: (SimStatusResult?) -> Unit) {
        // Same as simPortStatus called with isRecovering = true.
        apiClient.getSimStatus(true) { result, message ->
            if (result == null) {
                if (message.isBlank())
                    reportError("Activation failed", false)
                else
                    reportError(message, false)
            }

            completion(result)
        }
    }

    fun tokenizeBraintreeCreditCard(completion: (String?) -> Unit) {
        // Only the clientToken string is returned. Example: a token object whose clientToken is
        // null counts as failure and completes with null.
        accountApiClient.tokenizeBraintreeCreditCard { token, message ->
            if (token?.clientToken == null) {
                reportError(message, false)
                completion(null)
            } else
                completion(token.clientToken)
        }
    }

    fun tokenizePayPal(completion: (PayPalToken?) -> Unit) {
        // Uses the same client request as tokenizeBraintreeCreditCard, but passes the whole
        // PayPalToken to completion instead of only its clientToken.
        accountApiClient.tokenizeBraintreeCreditCard { result, message ->
            if (result == null) {
                reportError(message, false)
            }

            completion(result)
        }
    }

    fun updatePortInDriveBy(msisdn: String, account: String, password: String, zip: String,
                            completion: (PortDriveByResult?, Int?) -> Unit) {
        // Unlike postPortInDriveBy, this takes non-null arguments and falls back to the keychain
        // id.
        if (userId == null) {
            userId = UltraKeychainManager.getInstance().activationUserId
        }

        if (userId == null) {
            reportError("Temporary account issue", false)

            completion(null, null)

            return
        }

        accountApiClient.updateDriveByPortIn(userId!!,
            msisdn, account, password, zip)
        { result, message, errorCode ->
            if (result == null) {
                // On failure the server's error code goes to the caller. The success call passes
                // null as the code.
                reportError(message, false)
                completion(null, errorCode)
            }

            completion(result, null)
        }
    }

    /**
     * Verifies the shipping address and passes back
     * the verification results, if any
     * @param shippingAddress1 String
     * @param shippingAddress2 String?
     * @param shippingCity String
     * @param shippingState String
     * @param shippingZipCode String
     * @param completion Function2<Array<AddressVerificationResult>?, String, Unit>
     */
    fun verifyAddress(
        shippingAddress1: String, shippingAddress2: String?,
        shippingCity: String, shippingState: String, shippingZipCode: String,
        completion: (Array<AddressVerificationResult>?, String) -> Unit
    ) {
        // The server's message goes to completion with the result. A null result is also reported
        // as an error.
        apiClient.verifyAddress(
            shippingAddress1, shippingAddress2,
            shippingCity, shippingState, shippingZipCode
        ) { result, message ->
            if (result == null) {
                reportError(message, false)
            }

            completion(result, message)
        }
    }
}
