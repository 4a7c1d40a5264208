/*
 * Turns each account operation into one MintApiRoute and sends it through a single Volley queue,
 * which is created on first use, then converts the answer into the shape each caller's completion
 * expects. performRequest is the one path every request takes: it logs the attempt, builds a
 * string request (sending PATCH as POST with an override header) and reports a success flag plus a
 * MintApiResponse. The private helpers fetch, fetchWithCode, send, sendOrNull and sendWithResponse
 * adapt that pair to result-or-null, a status code, a boolean, a nullable boolean or the raw
 * answer. Successful login, auto-login and refresh answers are written to UltraKeychainManager
 * inside the parser, before the caller's completion runs.
 */
package com.norvator.mint.api.mint

import com.norvator.mint.api.newApiRequestQueue
import com.norvator.mint.api.apiErrorMessage
import com.norvator.mint.api.failureResponse
import com.norvator.mint.api.parse
import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.norvator.mint.api.logger.MintApiLogger
import com.norvator.mint.baseFiles.volley.MintStringRequest
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.ActivatingRoamingPassResult
import com.norvator.mint.model.AutoRechargeResult
import com.norvator.mint.model.BillingHistoryResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CallsHistoryResult
import com.norvator.mint.model.CheckoutFlexResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.model.Device
import com.norvator.mint.model.DeviceProtection
import com.norvator.mint.model.FlexFamilyMemberResult
import com.norvator.mint.model.LabelDetailsResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.MfaCreateResult
import com.norvator.mint.model.MfaGetResult
import com.norvator.mint.model.MfaValidateTokenResult
import com.norvator.mint.model.MfaVerifyResult
import com.norvator.mint.model.MintOfferObject
import com.norvator.mint.model.NumberLockResult
import com.norvator.mint.model.OfferPromoObject
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PlanSummaryResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.model.ReferralCreditResult
import com.norvator.mint.model.ReferralUrlResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.RefreshTokenResult
import com.norvator.mint.model.ReplacementSimStatusResult
import com.norvator.mint.model.RoamingConfig
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.model.RoamingResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.ShippingResponse
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.ValidatePasswordResult
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.model.multiline.MultilineAuthorizeResult
import com.norvator.mint.model.multiline.MultilineInvitationResult
import com.norvator.mint.model.multiline.MultilinePrimaryResult
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.model.multiline.MultilineValidateResult
import com.norvator.mint.model.portin.PutOrangeDriveByResult
import com.norvator.mint.model.usage.MhiSimReplacementResult
import com.norvator.mint.model.usage.MintUsageResult
import com.squareup.moshi.Moshi

/**
 * Volley client of the Mint account API, built like MhiDeviceApiClient: each call turns one
 * MintApiRoute into a request, parses the answer with the checked-in Moshi adapters and reports
 * (result, message[, status]) to its completion. A 401 makes MintRetryPolicy raise
 * MintRetryException; the token is then refreshed once and the request replayed once.
 */
class MintApiClient(ctx: Context) {

    /**
     * Used for every route this client builds, for creating the request queue and for the retry
     * policy's context.
     */
    private val context: Context = ctx

    /**
     * Stays null until the first request, so cancelAllRunningRequests has nothing to cancel before
     * then.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Creates the queue with newApiRequestQueue on first use and reuses it afterwards, so all
     * requests of one client share one queue. Another MintApiClient instance gets its own queue.
     */
    private fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            requestQueue = newApiRequestQueue(context)
        }
        return requestQueue!!
    }

    /**
     * Builds the error text handed to completions from the failure response's code and message.
     * Every failure branch below goes through it, so changing it changes the message of all calls.
     */
    private fun errorCodeToMessage(response: MintApiResponse): String =
        apiErrorMessage(response.errorCode, response.message)

    /**
     * Turns a Volley error into a MintApiResponse through failureResponse, using the
     * MintApiResponse constructor as the factory. The success flag is always false here.
     */
    private fun deliverFailure(error: VolleyError, completion: (Boolean, MintApiResponse) -> Unit) {
        completion(false, failureResponse(error, ::MintApiResponse))
    }

    /**
     * Sends one route and reports its outcome. The completion is called from the success listener,
     * from the error listener, or after a token refresh decides between a replay and the original
     * failure. isRetry marks the replay; null and false are treated alike, so only true stops a
     * second refresh.
     */
    private fun performRequest(
        route: MintApiRoute,
        isRetry: Boolean? = false,
        completion: (Boolean, MintApiResponse) -> Unit
    ) {
        // Runs on every attempt, so a replayed request is logged twice, the second time with the
        // retry marker.
        MintApiLogger.getInstance().logRequest(route, isRetry)
        // The retry policy gets this client's context before the request is built and queued.
        MintRetryPolicy.getInstance().setContext(context)

        // The flag handed on is whatever res.success reports for this answer, not a fixed true.
        val callback = Response.Listener<String> { s ->
            MintApiLogger.getInstance().logResponseSuccess(route, s)
            // A success carries status 200, so callers that test the status see it.
            val res = MintApiResponse(s, 200)
            completion(res.success, res)
        }

        // Runs for any Volley failure of this attempt: a network error, a timeout or an HTTP error
        // status.
        val failureCallback = Response.ErrorListener { e: VolleyError ->
            MintApiLogger.getInstance().logResponseError(route, e)
            // Login and refresh failures are final; any other 401 refreshes the token once and
            // replays the request once.
            if (e.cause is MintRetryException && isRetry != true &&
                route !is MintApiRoute.Login && route !is MintApiRoute.LoginUsername && route !is MintApiRoute.RefreshToken) {
                // Example: a GetAccount request whose first attempt fails with a
                // MintRetryException cause triggers one refresh. If the refresh succeeds, the same
                // route and completion are sent again with isRetry true, and a second such failure
                // then goes to deliverFailure.
                MintRetryPolicy.getInstance().invokeRefreshToken { isSuccessRefresh, _ ->
                    if (isSuccessRefresh) {
                        // The replay reuses the original completion, so the caller sees only the
                        // replay's outcome and never the first failure.
                        performRequest(route, true, completion)
                    } else {
                        // A failed refresh reports the first request's error e, not the refresh's
                        // own error.
                        deliverFailure(e, completion)
                    }
                }
                // Leaves the listener so the error is not also delivered while the refresh is
                // pending. Without this, the caller would get a failure before the replay's
                // answer.
                return@ErrorListener
            }
            // Any other error, including one on a replay or on the Login, LoginUsername and
            // RefreshToken routes, is reported as it is.
            deliverFailure(e, completion)
        }

        // HttpURLConnection (Volley's HurlStack) has no PATCH: it goes as POST with the method override header
        val patch = route.httpMethod == Request.Method.PATCH
        // The method handed to Volley is POST whenever the route asks for PATCH; every other
        // method passes through unchanged.
        val request = object : MintStringRequest(if (patch) Request.Method.POST else route.httpMethod, route.url, callback, failureCallback) {
            // Each route supplies its own payload bytes, so the request class holds no knowledge
            // of any body format.
            override fun getBody(): ByteArray = route.getBody()

            // Declared as JSON for every route, whatever its method.
            override fun getBodyContentType(): String = "application/json"

            // For PATCH, a new map is built from the route's headers plus X-HTTP-Method-Override:
            // PATCH. For example, a PATCH route goes out as a POST that carries that header. Other
            // routes send their headers as they are.
            override fun getHeaders(): Map<String, String> =
                if (patch) route.headers + ("X-HTTP-Method-Override" to "PATCH") else route.headers

            override fun getParams(): Map<String, String> = route.params
        }
        // Volley consults this policy for timeouts and retries of this request. The
        // refresh-and-replay branch above depends on the failure's cause being a
        // MintRetryException.
        request.retryPolicy = MintRetryPolicy.getInstance()
        // Volley neither reads nor stores a cached answer for this request, so a replay after a
        // refresh always reaches the server.
        request.setShouldCache(false)
        // Queuing starts the request asynchronously; performRequest returns before any completion
        // runs.
        getRequestQueue().add(request)
    }

    /** A result parsed from the answer, or null and the error message. */
    private fun <T> fetch(route: MintApiRoute, parser: (MintApiResponse) -> T?, completion: (T?, String) -> Unit) =
        performRequest(route) { ok, res ->
            if (ok) completion(parser(res), "") else completion(null, errorCodeToMessage(res))
        }

    /** A result with the status code of the answer. */
    private fun <T> fetchWithCode(route: MintApiRoute, parser: (MintApiResponse) -> T?, completion: (T?, String, Int) -> Unit) =
        performRequest(route) { ok, res ->
            if (ok) completion(parser(res), "", 200) else completion(null, errorCodeToMessage(res), res.errorCode)
        }

    /** Success as true or false. */
    private fun send(route: MintApiRoute, completion: (Boolean, String) -> Unit) =
        performRequest(route) { ok, res -> completion(ok, if (ok) "" else errorCodeToMessage(res)) }

    /** Success as true, failure as null. */
    private fun sendOrNull(route: MintApiRoute, completion: (Boolean?, String) -> Unit) =
        performRequest(route) { ok, res -> completion(if (ok) true else null, if (ok) "" else errorCodeToMessage(res)) }

    /** Success flag with the raw answer, for the calls that read OTP details from it. */
    private fun sendWithResponse(route: MintApiRoute, completion: (Boolean, String, MintApiResponse?) -> Unit) =
        performRequest(route) { ok, res -> completion(ok, if (ok) "" else errorCodeToMessage(res), res) }


    /**
     * Called only from the login parsers, and only when parse produced a result; a null result
     * writes nothing to the keychain.
     */
    private fun storeLogin(result: LoginResult?) {
        if (result != null) {
            // The access token is written first, before the refresh token and the user id.
            UltraKeychainManager.getInstance().setToken(result.token)
            // The refresh token is written only when the answer has one, so an earlier stored
            // refresh token survives a login answer without it.
            result.refreshToken?.let { UltraKeychainManager.getInstance().setRefreshToken(it) }
            // The stored user id is replaced on every successful login parse.
            UltraKeychainManager.getInstance().setStoredUserId(result.id)
        }
    }

    // ── Authentication ─────────────────────────────────────────────────────────
    fun loginUser(msisdn: String, password: String, mfaToken: String?, verificationCode: String?, completion: (LoginResult?, String, Int?) -> Unit) =
        fetchWithCode(MintApiRoute.Login(msisdn, password, mfaToken, verificationCode, context), { parse<LoginResult>(it.json)?.also { r -> storeLogin(r) } }, completion)

    /**
     * Same flow as loginUser, keyed by username. The status code reaches the caller on failure,
     * and because LoginUsername is excluded from refresh-and-replay, its error is always delivered
     * directly.
     */
    fun loginWithUsername(username: String, password: String, mfaToken: String?, verificationCode: String?, completion: (LoginResult?, String, Int?) -> Unit) =
        fetchWithCode(MintApiRoute.LoginUsername(username, password, mfaToken, verificationCode, context), { parse<LoginResult>(it.json)?.also { r -> storeLogin(r) } }, completion)

    /**
     * Exchanges an auto-login token for a full login that storeLogin saves like a password login.
     * The completion gets no status code, and the AutoLoginToken route is not among those excluded
     * from refresh-and-replay.
     */
    fun autoLoginUser(autoLoginToken: String, completion: (LoginResult?, String) -> Unit) =
        fetch(MintApiRoute.AutoLoginToken(autoLoginToken, context), { parse<LoginResult>(it.json)?.also { r -> storeLogin(r) } }, completion)

    /**
     * Each token field in the answer is optional and is written to the keychain only when present.
     * Because RefreshToken is excluded from replay, a failure here goes straight back with its
     * error code.
     */
    fun refreshToken(userId: String, refreshToken: String, completion: (RefreshTokenResult?, String, Int) -> Unit) =
        fetchWithCode(MintApiRoute.RefreshToken(userId, refreshToken, context), { res ->
            parse<RefreshTokenResult>(res.json)?.also { r ->
                r.token?.let { UltraKeychainManager.getInstance().setToken(it) }
                r.refreshToken?.let { UltraKeychainManager.getInstance().setRefreshToken(it) }
            }
        }, completion)

    /**
     * Reports true on success, and null rather than false on failure, with the error text as the
     * second value. Nothing stored in the keychain is cleared by this method.
     */
    fun logoutUser(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.Logout(accountID, context), completion)

    /**
     * Starts password recovery for a phone number and reports plain true or false, with an empty
     * message on success.
     */
    fun forgotPassword(msisdn: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.LoginForgotPassword(msisdn, context), completion)

    /**
     * Username version of forgotPassword, with the same true-or-false reporting.
     */
    fun forgotPasswordByUsername(username: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.LoginForgotPasswordByUsername(username, context), completion)

    /**
     * Failure comes back as null rather than false, unlike forgotUsernameByMsisdn just below.
     */
    fun forgotUsername(email: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.LoginForgotUsername(email, context), completion)

    /**
     * Needs both the number and the email, and reports false with the error text on failure.
     */
    fun forgotUsernameByMsisdn(msisdn: String, email: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.LoginForgotUsernameByMsisdn(msisdn, email, context), completion)

    /**
     * Passes the optional mfaToken along with the code. If parse returns null for a successful
     * answer, the caller gets null with an empty message, and only the empty message tells it
     * apart from a failure.
     */
    fun validatePasswordToken(msisdn: String, code: String, mfaToken: String?, completion: (ValidatePasswordResult?, String) -> Unit) =
        fetch(MintApiRoute.ValidatePasswordToken(msisdn, code, mfaToken, context), { parse<ValidatePasswordResult>(it.json) }, completion)

    /**
     * Same as validatePasswordToken but keyed by username, with the same null-result rule.
     */
    fun validatePasswordTokenByUsername(username: String, code: String, mfaToken: String?, completion: (ValidatePasswordResult?, String) -> Unit) =
        fetch(MintApiRoute.ValidatePasswordTokenByUsername(username, code, mfaToken, context), { parse<ValidatePasswordResult>(it.json) }, completion)

    /**
     * Only the success flag matters; no answer body is read.
     */
    fun registerPushToken(accountID: String, pushToken: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.RegisterPushToken(accountID, pushToken, context), completion)

    // ── MFA ────────────────────────────────────────────────────────────────────
    fun createMFAUser(accountID: String, name: String, userVerificationCode: String, completion: (MfaCreateResult?, String) -> Unit) =
        fetch(MintApiRoute.MFAUserCreate(accountID, name, userVerificationCode, context), { parse<MfaCreateResult>(it.json) }, completion)

    /**
     * Built directly on performRequest so the success flag reaches the caller as its own value:
     * (result or null, ok, message). The answer is parsed only when ok is true, and the message is
     * empty on success.
     */
    fun getMFAUser(accountID: String, completion: (MfaGetResult?, Boolean, String?) -> Unit) =
        performRequest(MintApiRoute.MFAUserGet(accountID, context)) { ok, res ->
            completion(if (ok) parse<MfaGetResult>(res.json) else null, ok, if (ok) "" else errorCodeToMessage(res))
        }

    /**
     * True on success and null on failure, like the other sendOrNull calls.
     */
    fun deleteMFAUser(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.MFAUserDelete(accountID, context), completion)

    /**
     * The answer is parsed as MfaVerifyResult; on failure the result is null and the error text is
     * given.
     */
    fun verifyMFAUser(accountID: String, token: String, completion: (MfaVerifyResult?, String) -> Unit) =
        fetch(MintApiRoute.MFAUserVerify(accountID, token, context), { parse<MfaVerifyResult>(it.json) }, completion)

    /**
     * Uses the MFAUserValidateToken route, which is separate from verifyMFAUser's route, and its
     * own result type.
     */
    fun validateMFAUser(accountID: String, token: String, completion: (MfaValidateTokenResult?, String) -> Unit) =
        fetch(MintApiRoute.MFAUserValidateToken(accountID, token, context), { parse<MfaValidateTokenResult>(it.json) }, completion)

    // ── Account ────────────────────────────────────────────────────────────────
    fun getAccount(accountID: String, completion: (AccountResult?, String, Int) -> Unit) =
        fetchWithCode(MintApiRoute.GetAccount(accountID, context), { AccountResult.create(it.json) }, completion)

    /**
     * Read with the generic parse, while getAccount above uses AccountResult.create on the same
     * kind of JSON object.
     */
    fun getPlanSummary(accountID: String, completion: (PlanSummaryResult?, String) -> Unit) =
        fetch(MintApiRoute.GetPlanSummary(accountID, context), { parse<PlanSummaryResult>(it.json) }, completion)

    /**
     * The completion's message type is String? here, although fetch always passes a non-null
     * string.
     */
    fun getUserSettings(accountID: String, completion: (PersonalResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetUserSettings(accountID, context), { PersonalResult.create(it.json) }, completion)

    /**
     * Every profile field is optional and all of them go into one PutUserSettings route. The raw
     * MintApiResponse is passed along on success and on failure alike.
     */
    fun putUserSettings(
        accountID: String, firstName: String?, lastName: String?, email: String?, password: String?,
        enableMfa: Boolean?, verificationCode: String?, isSmsPaymentEnabled: Boolean?, subscriberType: String?,
        completion: (Boolean, String, MintApiResponse?) -> Unit
    ) = sendWithResponse(MintApiRoute.PutUserSettings(accountID, firstName, lastName, email, password, enableMfa, verificationCode, isSmsPaymentEnabled, subscriberType, context), completion)

    /**
     * Arguments are reordered for the route: subscriberType, second here, goes to PutUserPassword
     * after verificationCode.
     */
    fun putUserPassword(accountID: String, subscriberType: String, password: String?, enableMfa: Boolean?, verificationCode: String?, completion: (Boolean, String, MintApiResponse?) -> Unit) =
        sendWithResponse(MintApiRoute.PutUserPassword(accountID, password, enableMfa, verificationCode, subscriberType, context), completion)

    /**
     * Takes no account id; only the name and the optional subscriber type reach PutUserName.
     */
    fun putUserName(userName: String, subscriberType: String?, completion: (Boolean, String, MintApiResponse?) -> Unit) =
        sendWithResponse(MintApiRoute.PutUserName(userName, subscriberType, context), completion)

    /**
     * Links the given subscription number and, like the other sendWithResponse calls, hands back
     * the raw answer with the flag.
     */
    fun putAccountLinking(subscriptionMsisdn: String, verificationCode: String?, subscriberType: String?, completion: (Boolean, String, MintApiResponse?) -> Unit) =
        sendWithResponse(MintApiRoute.PutAccountLinking(subscriptionMsisdn, verificationCode, subscriberType, context), completion)

    /**
     * Sends the whole PersonalResult and reports success only as true or false.
     */
    fun postPersonalInfo(accountID: String, personal: PersonalResult, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostPersonalInfo(accountID, personal, context), completion)

    /**
     * Read with PreferencesResult.create; the answer to postPreferences below is not parsed.
     */
    fun getPreferences(accountID: String, completion: (PreferencesResult?, String) -> Unit) =
        fetch(MintApiRoute.GetPreferences(accountID, context), { PreferencesResult.create(it.json) }, completion)

    /**
     * The optional subscriberType travels with the preferences; on failure the caller gets false
     * with the error text.
     */
    fun postPreferences(accountID: String, preferences: PreferencesResult, subscriberType: String?, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostPreferences(accountID, preferences, subscriberType, context), completion)

    // ── Usage ──────────────────────────────────────────────────────────────────
    fun getDataUsage(accountID: String, completion: (MintUsageResult?, String?, Int?) -> Unit) =
        fetchWithCode(MintApiRoute.GetDataUsage(accountID, context), { MintUsageResult.create(it.json) }, completion)

    /**
     * Read with the generic parse; the result is null on failure or when parse yields nothing.
     */
    fun getRoaming(accountID: String, completion: (RoamingResult?, String) -> Unit) =
        fetch(MintApiRoute.GetRoaming(accountID, context), { parse<RoamingResult>(it.json) }, completion)

    /**
     * A null limit is sent as 0, and start and end are passed on as given, including null.
     */
    fun getCallHistory(accountID: String, limit: Long?, start: Long?, end: Long?, completion: (CallsHistoryResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetCallsHistory(accountID, limit ?: 0, start, end, context), { CallsHistoryResult.create(it.json) }, completion)

    /**
     * Asks for a single entry (limit 1) with no time range, through the same route and reader as
     * getCallHistory.
     */
    fun getLastCallHistory(accountID: String, completion: (CallsHistoryResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetCallsHistory(accountID, 1, null, null, context), { CallsHistoryResult.create(it.json) }, completion)

    /**
     * Same limit rule as getCallHistory: a null limit becomes 0 before the route is built.
     */
    fun getBillingHistory(accountID: String, limit: Long?, start: Long?, end: Long?, completion: (BillingHistoryResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetBillingHistory(accountID, limit ?: 0, start, end, context), { BillingHistoryResult.create(it.json) }, completion)

    // ── Plans and offers ───────────────────────────────────────────────────────
    fun getPlan(planID: String, completion: (PlanResult?, String) -> Unit) =
        fetch(MintApiRoute.GetPlan(planID, context), { PlanResult.create(it.json) }, completion)

    /**
     * (phone plans, internet plans, tablet plans, message), each list read by PlanResult.createArray from the
     * answer's "availablePlans" and its "internet"/"tablet" parts.
     */
    fun getAllPlans(accountID: String, completion: (Array<PlanResult>?, Array<PlanResult>?, Array<PlanResult>?, String?) -> Unit) =
        performRequest(MintApiRoute.GetPlans(accountID, context)) { ok, res ->
            if (ok) {
                // All three lists are read from the same answer object; the flags passed to
                // createArray select the part each call reads, and the empty message marks
                // success.
                completion(PlanResult.createArray(res.json), PlanResult.createArray(res.json, true), PlanResult.createArray(res.json, false, true), "")
            } else {
                // On failure all three lists are null and only the error text is given.
                completion(null, null, null, errorCodeToMessage(res))
            }
        }

    /**
     * Plans with a null id are dropped before the request; for example, three plans with one
     * missing id send two ids. The completion gets no error text, only the ok flag.
     */
    fun getMHIPlanDiscounts(plans: Array<PlanResult>, completion: (Array<PlanDiscountResult>?, Boolean) -> Unit) =
        performRequest(MintApiRoute.GetMHIPlansDiscounts(plans.mapNotNull { it.id }.toTypedArray(), context)) { ok, res ->
            completion(if (ok) PlanDiscountResult.createArray(res.json) else null, ok)
        }

    /**
     * Sent through the PostBBLDetailsForPlan route although the method name says get; the answer
     * is read by LabelDetailsResult.create.
     */
    fun getBBLDetailsForPlan(planID: String, completion: (LabelDetailsResult?, String?) -> Unit) =
        fetch(MintApiRoute.PostBBLDetailsForPlan(planID, context), { LabelDetailsResult.create(it.json) }, completion)

    /**
     * The offer array is built by OfferPromoObject.createArray from the answer's object form
     * (json), not from jsonArray.
     */
    fun getOffer(accountID: String, completion: (Array<OfferPromoObject>?, String?) -> Unit) =
        fetch(MintApiRoute.GetOffer(accountID, context), { OfferPromoObject.createArray(it.json) }, completion)

    /**
     * Checks one offer code for the account and reads the answer with MintOfferObject.create.
     */
    fun checkOfferValidity(accountID: String, offerCode: String, completion: (MintOfferObject?, String) -> Unit) =
        fetch(MintApiRoute.CheckOfferValidity(accountID, offerCode, context), { MintOfferObject.create(it.json) }, completion)

    /**
     * Null on failure and true on success; no offer data is read from the answer.
     */
    fun acceptOffer(accountID: String, offerCode: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.AcceptOffer(accountID, offerCode, context), completion)

    /**
     * Reuses MintOfferObject, this time as an array through createArray.
     */
    fun getAcceptedOffers(accountID: String, completion: (Array<MintOfferObject>?, String) -> Unit) =
        fetch(MintApiRoute.GetAcceptedOffers(accountID, context), { MintOfferObject.createArray(it.json) }, completion)

    // ── Billing and checkout ───────────────────────────────────────────────────
    fun getBilling(accountID: String, completion: (BillingResult?, String) -> Unit) =
        fetch(MintApiRoute.GetBilling(accountID, context), { BillingResult.create(it.json) }, completion)

    /**
     * Sends the BillingInfo with the optional subscriberType and reports only true or false.
     */
    fun postBilling(accountID: String, billing: BillingInfo, subscriberType: String?, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostBilling(accountID, billing, subscriberType, context), completion)

    /**
     * Removes the billing method; reports false with the error text on failure.
     */
    fun deleteBilling(accountID: String, subscriberType: String?, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.DeleteBilling(accountID, subscriberType, context), completion)

    /**
     * Every PayPal field is nullable and is passed to the route as given. Failure comes back as
     * null with a nullable message.
     */
    fun postPayPalBilling(
        accountID: String, firstName: String?, lastName: String?, token: String?, email: String?, address1: String?,
        address2: String?, city: String?, state: String?, zip: String?, subscriberType: String?, completion: (Boolean?, String?) -> Unit
    ) = sendOrNull(MintApiRoute.PostPayPalBilling(accountID, firstName, lastName, token, email, address1, address2, city, state, zip, subscriberType, context), completion)

    /**
     * Takes only the context, and the answer is parsed as PayPalToken.
     */
    fun tokenizeBraintreeCreditCard(completion: (PayPalToken?, String) -> Unit) =
        fetch(MintApiRoute.BraintreeCreditCardTokenization(context), { parse<PayPalToken>(it.json) }, completion)

    /**
     * Uses a route separate from the card tokenization but the same PayPalToken result type.
     */
    fun tokenizePayPal(completion: (PayPalToken?, String) -> Unit) =
        fetch(MintApiRoute.PayPalTokenization(context), { parse<PayPalToken>(it.json) }, completion)

    /**
     * Checkout previews (this and the next four) return a CheckoutResult; the matching post calls
     * further below return a CheckoutStatusResult.
     */
    fun getCheckoutPlan(accountID: String, productID: String, boltOns: Array<String>?, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetCheckoutPlan(accountID, productID, boltOns, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Preview for a single bolt-on product; no bolt-on list is sent.
     */
    fun getCheckoutBoltOn(accountID: String, productID: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetCheckoutBoltOn(accountID, productID, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * The wallet amount is sent as the caller's string, unchanged.
     */
    fun getCheckoutWallet(accountID: String, amount: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetCheckoutWallet(accountID, amount, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Takes only the account id; the amount is not chosen by the caller.
     */
    fun getRecharge(accountID: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetRecharge(accountID, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Goes through the PostCheckoutFlex route and its own CheckoutFlexResult type, unlike the
     * other previews.
     */
    fun getCheckoutFlex(accountID: String, amount: String, completion: (CheckoutFlexResult?, String) -> Unit) =
        fetch(MintApiRoute.PostCheckoutFlex(accountID, amount, context), { parse<CheckoutFlexResult>(it.json) }, completion)

    /**
     * Completes a plan purchase. The payment and deviceData strings go with the split-payment flag
     * and optional bolt-ons, and the answer is a CheckoutStatusResult, or null with a message.
     */
    fun postCheckoutPlan(
        accountID: String, productID: String, boltOns: Array<String>?, payment: String, deviceData: String?,
        isSplitPayment: Boolean, subscriberType: String?, completion: (CheckoutStatusResult?, String?) -> Unit
    ) = fetch(MintApiRoute.PostCheckoutPlan(accountID, productID, boltOns, payment, deviceData, isSplitPayment, subscriberType, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Same shape as postCheckoutPlan for one bolt-on, without a bolt-on list.
     */
    fun postCheckoutBoltOn(
        accountID: String, productID: String, payment: String, deviceData: String?, isSplitPayment: Boolean,
        subscriberType: String?, completion: (CheckoutStatusResult?, String?) -> Unit
    ) = fetch(MintApiRoute.PostCheckoutBoltOn(accountID, productID, payment, deviceData, isSplitPayment, subscriberType, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Wallet top-up with a caller-given amount string; there is no split-payment flag here.
     */
    fun postCheckoutWallet(accountID: String, amount: String, payment: String, deviceData: String?, subscriberType: String?, completion: (CheckoutStatusResult?, String?) -> Unit) =
        fetch(MintApiRoute.PostCheckoutWallet(accountID, amount, payment, deviceData, subscriberType, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Goes through the PostCheckoutRecharge route; the method name itself has no checkout in it.
     */
    fun postRecharge(accountID: String, payment: String, deviceData: String?, isSplitPayment: Boolean, subscriberType: String?, completion: (CheckoutStatusResult?, String?) -> Unit) =
        fetch(MintApiRoute.PostCheckoutRecharge(accountID, payment, deviceData, isSplitPayment, subscriberType, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /** The charge id of the scheduled next plan. */
    fun postNextPlan(accountID: String, productID: String, boltOns: Array<String>?, subscriberType: String?, completion: (String?, String?) -> Unit) =
        fetch(MintApiRoute.PostNextPlan(accountID, productID, boltOns, subscriberType, context), { it.json.optString("chargeId").ifEmpty { null } }, completion)

    /**
     * Read with the generic parse into AutoRechargeResult.
     */
    fun getAutoRecharge(accountID: String, completion: (AutoRechargeResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetAutoRecharge(accountID, context), { parse<AutoRechargeResult>(it.json) }, completion)

    /**
     * Sends the new auto-recharge setting; reports only true or false.
     */
    fun postAutoRecharge(accountID: String, autoRecharge: Boolean, subscriberType: String?, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostAutoRecharge(accountID, autoRecharge, subscriberType, context), completion)

    // ── Wi-Fi calling, shipping, lock ──────────────────────────────────────────
    fun getWifiCalling(accountID: String, completion: (WifiCallingResult?, String) -> Unit) =
        fetch(MintApiRoute.GetWifiCalling(accountID, context), { parse<WifiCallingResult>(it.json) }, completion)

    /**
     * Sends the whole WifiCallingResult back; the answer body is not read.
     */
    fun postWifiCalling(accountID: String, wifiCalling: WifiCallingResult, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostWifiCalling(accountID, wifiCalling, context), completion)

    /**
     * Read with ShippingAddress.create rather than the generic parse.
     */
    fun getShippingAddress(accountID: String, completion: (ShippingAddress?, String) -> Unit) =
        fetch(MintApiRoute.GetShippingAddress(accountID, context), { ShippingAddress.create(it.json) }, completion)

    /**
     * Reports (response or null, ok, message) like getMFAUser, so callers get the flag separately
     * from the parsed ShippingResponse.
     */
    fun updateShippingAddress(accountID: String, address: ShippingAddress, subscriberType: String?, completion: (ShippingResponse?, Boolean, String?) -> Unit) =
        performRequest(MintApiRoute.PostShippingAddress(accountID, address, subscriberType, context)) { ok, res ->
            completion(if (ok) ShippingResponse.create(res.json) else null, ok, if (ok) "" else errorCodeToMessage(res))
        }

    /**
     * Takes no account id; only the context goes into the route.
     */
    fun getNumberLockStatus(completion: (NumberLockResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetNumberLockStatus(context), { parse<NumberLockResult>(it.json) }, completion)

    /**
     * Hands the raw answer back, as the other sendWithResponse calls do.
     */
    fun postNumberLockStatus(completion: (Boolean, String, MintApiResponse?) -> Unit) =
        sendWithResponse(MintApiRoute.PostNumberLockStatus(context), completion)

    /**
     * The route receives verificationCode first and verificationOption second, the reverse of this
     * method's parameter order.
     */
    fun deleteNumberLockStatus(verificationOption: String?, verificationCode: String?, completion: (Boolean, String, MintApiResponse?) -> Unit) =
        sendWithResponse(MintApiRoute.DeleteNumberLockStatus(verificationCode, verificationOption, context), completion)

    // ── Device protection, compatibility ───────────────────────────────────────
    fun getDeviceProtection(accountID: String, completion: (DeviceProtection?, String?) -> Unit) =
        fetch(MintApiRoute.GetDeviceProtection(accountID, context), { parse<DeviceProtection>(it.json) }, completion)

    /**
     * The answer is read as a top-level JSON array (jsonArray), not as an object.
     */
    fun getDeviceMakes(accountID: String, completion: (Array<DeviceMakesDict>?, String?) -> Unit) =
        fetch(MintApiRoute.GetDeviceMakes(accountID, context), { DeviceMakesDict.createArray(it.jsonArray) }, completion)

    /**
     * Reports only true or false; no body is read from the answer.
     */
    fun deleteDeviceProtection(accountID: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.DeleteDeviceProtection(accountID, context), completion)

    /**
     * Parses the answer as a Device with the generic parse.
     */
    fun checkCompatibility(accountID: String, completion: (Device?, String) -> Unit) =
        fetch(MintApiRoute.CheckCompatibility(accountID, context), { parse<Device>(it.json) }, completion)

    // ── SIM and gateway replacement ────────────────────────────────────────────
    fun getSimReplacementRecharge(accountID: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetSimReplacement(accountID, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Same CheckoutResult preview as getSimReplacementRecharge, through the eSIM route and with a
     * nullable message.
     */
    fun getESimReplacementRecharge(accountID: String, completion: (CheckoutResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetESimReplacement(accountID, context), { parse<CheckoutResult>(it.json) }, completion)

    /** (status, order id, raw answer) of a paid physical SIM replacement. */
    fun payForNewSim(accountID: String, payment: String, deviceData: String?, verificationCode: String?, subscriberType: String?, completion: (CheckoutStatusResult?, String?, MintApiResponse) -> Unit) =
        performRequest(MintApiRoute.PostSimReplacement(accountID, payment, deviceData, verificationCode, subscriberType, context)) { ok, res ->
            if (ok) completion(parse<CheckoutStatusResult>(res.json), res.json.optString("orderId").ifEmpty { null }, res)
            else completion(null, errorCodeToMessage(res), res)
        }

    /**
     * Arguments pass to the route in this order: payment, verificationCode, deviceData,
     * subscriberType.
     */
    fun postESimReplacementRecharge(accountID: String, payment: String, verificationCode: String?, deviceData: String?, subscriberType: String?, completion: (CheckoutStatusResult?, String?) -> Unit) =
        fetch(MintApiRoute.PostESimReplacement(accountID, payment, verificationCode, deviceData, subscriberType, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Sends the iccid with an optional verification code and returns the raw answer with the flag.
     */
    fun activateReplacementSim(accountID: String, iccid: String, verificationCode: String?, completion: (Boolean, String, MintApiResponse?) -> Unit) =
        sendWithResponse(MintApiRoute.PostSimReplacementActivation(accountID, iccid, verificationCode, context), completion)

    /**
     * Goes through the CheckSimReplacementStatus route and parses the answer as
     * ReplacementSimStatusResult.
     */
    fun checkESimReplacementStatus(accountID: String, completion: (ReplacementSimStatusResult?, String) -> Unit) =
        fetch(MintApiRoute.CheckSimReplacementStatus(accountID, context), { parse<ReplacementSimStatusResult>(it.json) }, completion)

    /**
     * Read with MhiSimReplacementResult.create rather than the generic parse.
     */
    fun getReplacementGateway(accountID: String, completion: (MhiSimReplacementResult?, String) -> Unit) =
        fetch(MintApiRoute.GetReplacementGateway(accountID, context), { MhiSimReplacementResult.create(it.json) }, completion)

    /**
     * Null on failure and true on success.
     */
    fun activateReplacementGateway(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.ActivateReplacementGateway(accountID, context), completion)

    /**
     * Takes no account id; only the isRecovering flag and the context go into the route.
     */
    fun getSimStatus(isRecovering: Boolean, completion: (SimStatusResult?, String) -> Unit) =
        fetch(MintApiRoute.GetSimStatus(isRecovering, context), { parse<SimStatusResult>(it.json) }, completion)

    // ── Drive-by port-in ───────────────────────────────────────────────────────
    fun putDriveByPortInOrange(accountID: String, msisdn: String, account: String, password: String, zip: String, portInCarrierId: String, completion: (PutOrangeDriveByResult?, String?) -> Unit) =
        fetch(MintApiRoute.PutOrangePortDriveBy(accountID, msisdn, account, password, zip, portInCarrierId, context), { parse<PutOrangeDriveByResult>(it.json) }, completion)

    /**
     * Null on failure and true on success, like the other delete calls that use sendOrNull.
     */
    fun deleteDriveByPortIn(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.DeletePortDriveBy(accountID, context), completion)

    // ── Referrals, roaming passes, standalone devices ──────────────────────────
    fun getReferrals(accountID: String, completion: (ReferralsResult?, String) -> Unit) =
        fetch(MintApiRoute.GetReferrals(accountID, context), { ReferralsResult.create(it.json) }, completion)

    /**
     * Parses the generated link answer as ReferralUrlResult.
     */
    fun generateReferralURL(accountID: String, completion: (ReferralUrlResult?, String) -> Unit) =
        fetch(MintApiRoute.GenerateReferralURL(accountID, context), { parse<ReferralUrlResult>(it.json) }, completion)

    /**
     * The credits are a top-level array read from jsonArray.
     */
    fun getReferralCredits(accountID: String, completion: (Array<ReferralCreditResult>?, String) -> Unit) =
        fetch(MintApiRoute.GetReferralCredits(accountID, context), { parse<Array<ReferralCreditResult>>(it.jsonArray) }, completion)

    /**
     * If the answer has no "passes" array or no "config" object, parse is given the text "[]" or
     * "{}" in its place instead of skipping that part.
     */
    fun getAvailableRoamingPasses(accountID: String, completion: (Array<RoamingPass>?, RoamingConfig?, String?) -> Unit) =
        performRequest(MintApiRoute.GetAvailableRoamingPasses(accountID, context)) { ok, res ->
            if (ok) completion(parse<Array<RoamingPass>>(res.json.optJSONArray("passes") ?: "[]"), parse<RoamingConfig>(res.json.optJSONObject("config") ?: "{}"), "")
            else completion(null, null, errorCodeToMessage(res))
        }

    /**
     * Purchased passes come from a top-level array (jsonArray), unlike the available passes, which
     * are nested in an object.
     */
    fun getPurchasedRoamingPasses(accountID: String, completion: (Array<PurchasedRoamingPass>?, String) -> Unit) =
        fetch(MintApiRoute.GetMyRoamingPasses(accountID, context), { parse<Array<PurchasedRoamingPass>>(it.jsonArray) }, completion)

    /**
     * Activation and the polling call below share ActivatingRoamingPassResult; the code may be
     * null.
     */
    fun activateRoamingPass(accountID: String, code: String?, completion: (ActivatingRoamingPassResult?, String) -> Unit) =
        fetch(MintApiRoute.PostActivateRoamingPasses(accountID, code, context), { parse<ActivatingRoamingPassResult>(it.json) }, completion)

    /**
     * Goes through its own PollActivateRoamingPasses route but reads the same result type as
     * activateRoamingPass.
     */
    fun pollRoamingPassActivation(accountID: String, code: String?, completion: (ActivatingRoamingPassResult?, String) -> Unit) =
        fetch(MintApiRoute.PollActivateRoamingPasses(accountID, code, context), { parse<ActivatingRoamingPassResult>(it.json) }, completion)

    /**
     * Parsed as RefreshTokenResult but, unlike refreshToken, nothing is written to the keychain.
     */
    fun getStandaloneDeviceToken(accountID: String, completion: (RefreshTokenResult?, String) -> Unit) =
        fetch(MintApiRoute.GetStandaloneDevicesToken(accountID, context), { parse<RefreshTokenResult>(it.json) }, completion)

    /**
     * Takes no account id and reports only true or false.
     */
    fun postEmailVerificationResend(completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostEmailVerificationResend(context), completion)

    // ── Family (flex) ──────────────────────────────────────────────────────────
    fun getFlexFamilyMember(accountID: String, memberId: String, completion: (FlexFamilyMemberResult?, String?) -> Unit) =
        fetch(MintApiRoute.GetFlexFamilyMember(accountID, memberId, context), { parse<FlexFamilyMemberResult>(it.json) }, completion)

    /**
     * Sends the pay flag for the flex family; reports true or false.
     */
    fun postFlexFamilyPay(accountID: String, pay: Boolean, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostFlexFamilyPay(accountID, pay, context), completion)

    /**
     * Reports false with the error text on failure; the answer body is not read.
     */
    fun postFlexFamilyMemberUpgrade(accountID: String, memberId: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostFlexFamilyMemberUpgrade(accountID, memberId, context), completion)

    /**
     * Uses send, so failure is false rather than null, unlike the multi-line deletes below.
     */
    fun deleteFlexFamilyMember(accountID: String, memberId: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.DeleteFlexFamilyMember(accountID, memberId, context), completion)

    // ── Multi-line ─────────────────────────────────────────────────────────────
    fun getMultilineAuthorize(accountID: String, completion: (MultilineAuthorizeResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineAuthorize(accountID, context), { parse<MultilineAuthorizeResult>(it.json) }, completion)

    /**
     * Read with MultilinePrimaryResult.create rather than the generic parse.
     */
    fun getMultilinePrimary(accountID: String, completion: (MultilinePrimaryResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilinePrimary(accountID, context), { MultilinePrimaryResult.create(it.json) }, completion)

    /**
     * Takes the secondary line's number and reads the answer with MultilineSecondaryResult.create.
     */
    fun getMultilineSecondary(accountID: String, msisdn: String, completion: (MultilineSecondaryResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineSecondary(accountID, msisdn, context), { MultilineSecondaryResult.create(it.json) }, completion)

    /**
     * Parsed with the generic parse into MultilineValidateResult.
     */
    fun getMultilineValidate(accountID: String, msisdn: String, completion: (MultilineValidateResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineValidate(accountID, msisdn, context), { parse<MultilineValidateResult>(it.json) }, completion)

    /**
     * Sends the nickname and the terms flag; the invitation answer is parsed into
     * MultilineInvitationResult.
     */
    fun postMultilineInvitation(accountID: String, msisdn: String, nickname: String, isTermsAccepted: Boolean, completion: (MultilineInvitationResult?, String) -> Unit) =
        fetch(MintApiRoute.PostInvitation(accountID, msisdn, nickname, isTermsAccepted, context), { parse<MultilineInvitationResult>(it.json) }, completion)

    /**
     * Null on failure, true on success; the invitation code is passed to the route unchanged.
     */
    fun putMultilineInvitationAccept(accountID: String, msisdn: String, invitationCode: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PutInvitationAccept(accountID, msisdn, invitationCode, context), completion)

    /**
     * The invitation id is a Long here, while the other ids in this client are strings.
     */
    fun putMultilineInvitationCancel(accountID: String, msisdn: String, multiLineInviteId: Long, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PutInvitationCancel(accountID, msisdn, multiLineInviteId, context), completion)

    /**
     * Null on failure, true on success.
     */
    fun putMultilineInvitationReject(accountID: String, msisdn: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PutInvitationReject(accountID, msisdn, context), completion)

    /**
     * Null on failure, true on success.
     */
    fun postMultilineInvitationRemind(accountID: String, msisdn: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PostInvitationRemind(accountID, msisdn, context), completion)

    /**
     * Uses PlanResult.createArray with its default flags, reading the same part that getAllPlans
     * reads for its first list.
     */
    fun getMultilineSecondaryPlans(accountID: String, secondaryId: String, completion: (Array<PlanResult>?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineSecondaryPlans(accountID, secondaryId, context), { PlanResult.createArray(it.json) }, completion)

    /**
     * Price preview for an existing request id, returned as a CheckoutResult.
     */
    fun getMultilineRequestPrice(accountID: String, msisdn: String, requestID: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineRequestPrice(accountID, msisdn, requestID, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Multi-line bolt-on preview keyed by the request id.
     */
    fun getMultilineCheckoutBolton(accountID: String, msisdn: String, requestID: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineCheckoutBolton(accountID, msisdn, requestID, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Takes no request id; only the account and the number go into the route.
     */
    fun getMultilineCheckoutRecharge(accountID: String, msisdn: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilineCheckoutRecharge(accountID, msisdn, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Keyed by secondaryId and planID rather than by the number.
     */
    fun getMultilineCheckoutPlanImmediate(accountID: String, secondaryId: String, planID: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(MintApiRoute.GetMultilinePlanImmediate(accountID, secondaryId, planID, context), { parse<CheckoutResult>(it.json) }, completion)

    /**
     * Posts the bolt-on checkout; the result is a CheckoutStatusResult or null.
     */
    fun postMultilineCheckoutBolton(accountID: String, msisdn: String, requestID: String, deviceData: String?, completion: (CheckoutStatusResult?, String) -> Unit) =
        fetch(MintApiRoute.PostMultilineCheckoutBolton(accountID, msisdn, requestID, deviceData, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Posts the recharge checkout for the given number; only deviceData is optional.
     */
    fun postMultilineCheckoutRecharge(accountID: String, msisdn: String, deviceData: String?, completion: (CheckoutStatusResult?, String) -> Unit) =
        fetch(MintApiRoute.PostMultilineCheckoutRecharge(accountID, msisdn, deviceData, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Completes the immediate plan change prepared by getMultilineCheckoutPlanImmediate.
     */
    fun postMultilinePlanImmediate(accountID: String, secondaryId: String, planID: String, deviceData: String?, completion: (CheckoutStatusResult?, String) -> Unit) =
        fetch(MintApiRoute.PostMultilinePlanImmediate(accountID, secondaryId, planID, deviceData, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Null on failure; the message type is nullable here, although sendOrNull always passes a
     * string.
     */
    fun postMultilinePlan(accountID: String, msisdn: String, planID: String, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilinePlan(accountID, msisdn, planID, context), completion)

    /**
     * Creates a request for productID; null on failure.
     */
    fun postMultilineRequestCreate(accountID: String, msisdn: String, productID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilineRequestCreate(accountID, msisdn, productID, context), completion)

    /**
     * deviceData is optional; null on failure.
     */
    fun postMultilineRequestAccept(accountID: String, msisdn: String, requestID: String, deviceData: String?, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilineRequestAccept(accountID, msisdn, requestID, deviceData, context), completion)

    /**
     * Null on failure, unlike the reject, remind and retry calls below, which report false.
     */
    fun putMultilineRequestCancel(accountID: String, msisdn: String, requestID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PutMultilineRequestCancel(accountID, msisdn, requestID, context), completion)

    /**
     * Uses send, so failure comes back as false rather than null.
     */
    fun putMultilineRequestReject(accountID: String, msisdn: String, requestID: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PutMultilineRequestReject(accountID, msisdn, requestID, context), completion)

    /**
     * Reports true or false with the error text on failure.
     */
    fun postMultilineRequestRemind(accountID: String, msisdn: String, requestID: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostMultilineRequestRemind(accountID, msisdn, requestID, context), completion)

    /**
     * The HTTP method comes from the PostMultilineRequestRetry route, not from the put in this
     * method's name.
     */
    fun putMultilineRequestRetry(accountID: String, msisdn: String, requestID: String, completion: (Boolean, String) -> Unit) =
        send(MintApiRoute.PostMultilineRequestRetry(accountID, msisdn, requestID, context), completion)

    /**
     * Sends the terms flag with the promotion; null on failure.
     */
    fun postMultilinePromotionCreate(accountID: String, secondaryId: String, isTermsAccepted: Boolean, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilinePromotionCreate(accountID, secondaryId, isTermsAccepted, context), completion)

    /**
     * Needs the requestId of the existing promotion as well as the terms flag.
     */
    fun postMultilinePromotionRemind(accountID: String, secondaryId: String, requestId: String, isTermsAccepted: Boolean, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilinePromotionRemind(accountID, secondaryId, requestId, isTermsAccepted, context), completion)

    /**
     * Same arguments as the remind call, through the retry route.
     */
    fun postMultilinePromotionRetry(accountID: String, secondaryId: String, requestId: String, isTermsAccepted: Boolean, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilinePromotionRetry(accountID, secondaryId, requestId, isTermsAccepted, context), completion)

    /**
     * Accepts by secondaryId; no requestId is sent.
     */
    fun putMultilinePromotionAccept(accountID: String, secondaryId: String, isTermsAccepted: Boolean, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PutMultilinePromotionAccept(accountID, secondaryId, isTermsAccepted, context), completion)

    /**
     * Cancels by secondaryId and requestId; null on failure.
     */
    fun putMultilinePromotionCancel(accountID: String, secondaryId: String, requestId: String, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PutMultilinePromotionCancel(accountID, secondaryId, requestId, context), completion)

    /**
     * Rejects by secondaryId only; null on failure.
     */
    fun putMultilinePromotionReject(accountID: String, secondaryId: String, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PutMultilinePromotionReject(accountID, secondaryId, context), completion)

    /**
     * Sends the new nickname for the member; null on failure.
     */
    fun putMultilineMemberNickname(accountID: String, secondaryId: String, nickname: String, completion: (Boolean?, String?) -> Unit) =
        sendOrNull(MintApiRoute.PutMultilineMemberNickname(accountID, secondaryId, nickname, context), completion)

    /**
     * Takes only the account id; null on failure.
     */
    fun postMultilineFamilyLeave(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.PostMultilineFamilyLeave(accountID, context), completion)

    /**
     * Null on failure, true on success.
     */
    fun deleteMultilineFamily(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.DeleteMultilineFamily(accountID, context), completion)

    /**
     * Removes one member by secondaryId; null on failure.
     */
    fun deleteMultilineMember(accountID: String, secondaryId: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(MintApiRoute.DeleteMultilineMember(accountID, secondaryId, context), completion)

    /**
     * Cancels every request still held by this client's queue; Volley then delivers no response to
     * their listeners, so their completions do not run.
     */
    fun cancelAllRunningRequests() {
        try {
            // When no request has been sent yet, requestQueue is null and nothing happens. Any
            // exception from cancelAll is caught, so this method does not throw from it.
            requestQueue?.cancelAll(RequestQueue.RequestFilter { matchAnyRequest(it) })
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Matches any request, which makes the cancel filter above select every request in the
         * queue.
         */
        fun matchAnyRequest(request: Request<*>): Boolean {
            return true
        }
    }
}
