/*
 * Sends each accounts call as a Volley string request and turns the answer into a typed result, an
 * error message and, for some calls, an HTTP status. Every public method builds an
 * AccountsApiRoute and passes it, with a parser where one is needed, to fetch, fetchWithCode, send
 * or sendOrNull. All of those go through performRequest, which logs the call, attaches the shared
 * AccountsRetryPolicy and queues the request on a queue made on first use. When the policy turns a
 * 401 into an error caused by AccountsRetryException, performRequest refreshes the token and
 * replays the same route once. A second failure, or a failed refresh, reaches the caller as an
 * ordinary failure.
 */
package com.norvator.mint.api.accounts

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
import com.norvator.mint.api.mint.MintApiResponse
import com.norvator.mint.baseFiles.volley.MintStringRequest
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.AutoRechargeResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.BillingNonAccResult
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.IsKidResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.TrialAttributesNewResult
import com.norvator.mint.model.ZipGeocodeResult
import com.norvator.mint.model.activation.FeatureFlagsResult
import com.norvator.mint.model.activation.UsageResult
import com.norvator.mint.model.portin.PortDriveByResult
import com.norvator.mint.model.portin.PortOrangeDriveByResult
import com.norvator.mint.model.portin.PutOrangeDriveByResult
import com.squareup.moshi.Moshi

/**
 * Volley client of the activation accounts API (AccountsApiRoute), built like
 * MhiDeviceApiClient: answers parsed with the checked-in Moshi adapters and model parsers,
 * (result, message[, status]) to the completion, and one token refresh and replay on a 401
 * (AccountsRetryPolicy raises AccountsRetryException).
 */
class AccountsApiClient(ctx: Context) {

    /**
     * Kept for the request queue, for the routes (which read resources through it) and for the
     * retry policy's token refresh.
     */
    private val context: Context = ctx

    /**
     * Null until the first request is sent, so cancelAllRunningRequests has nothing to cancel
     * before then.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Builds the queue on the first call and returns the same one afterwards. The !! holds because
     * the branch above has just filled the field.
     */
    private fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            requestQueue = newApiRequestQueue(context)
        }
        return requestQueue!!
    }

    /**
     * Turns a failure's status and server message into the text handed to callers. Every failing
     * fetch, fetchWithCode, send and sendOrNull reports through it.
     */
    private fun errorCodeToMessage(response: MintApiResponse): String =
        apiErrorMessage(response.errorCode, response.message)

    /**
     * Builds the failure response from the Volley error through failureResponse, which is given
     * MintApiResponse's constructor to make it.
     */
    private fun failure(e: VolleyError): MintApiResponse = failureResponse(e, ::MintApiResponse)

    /**
     * isRetry marks a replay after a token refresh. Null counts like false, because only true
     * stops another refresh. completion runs once per call: after the first try succeeds, after
     * the replay answers, or when the refresh fails.
     */
    private fun performRequest(route: AccountsApiRoute, isRetry: Boolean? = false, completion: (Boolean, MintApiResponse) -> Unit) {
        // Logged before anything else, so a replay shows up as its own entry with isRetry set.
        MintApiLogger.getInstance().logRequest(route, isRetry)
        // The policy is a shared singleton, so the context is handed to it on every request before
        // it may need to refresh the token.
        AccountsRetryPolicy.getInstance().setContext(context)

        // Runs on a 2xx answer. The body becomes a MintApiResponse with status 200, and completion
        // receives that response's own success flag rather than a fixed true.
        val callback = Response.Listener<String> { s ->
            MintApiLogger.getInstance().logResponseSuccess(route, s)
            val res = MintApiResponse(s, 200)
            completion(res.success, res)
        }
        val failureCallback = Response.ErrorListener { e: VolleyError ->
            MintApiLogger.getInstance().logResponseError(route, e)
            // A 401 seen while fewer than three refreshes have failed arrives here as a
            // VolleyError caused by AccountsRetryException. Only a first attempt refreshes: if the
            // replay also gets a 401, isRetry is true, the error falls through to
            // completion(false, ...), and one call never loops.
            if (e.cause is AccountsRetryException && isRetry != true) {
                // After a successful refresh the same route is sent again with isRetry true. The
                // new request builds its headers afresh and so reads the keychain token again. A
                // failed refresh gives the caller the original 401 error.
                AccountsRetryPolicy.getInstance().invokeRefreshToken { ok, _ ->
                    if (ok) performRequest(route, true, completion) else completion(false, failure(e))
                }
                // Returning here keeps completion from also firing for the first 401, so the
                // caller hears only the replay's outcome or the refresh failure.
                return@ErrorListener
            }
            completion(false, failure(e))
        }

        // An anonymous MintStringRequest whose body, content type, headers and params all come
        // from the route each time Volley asks for them.
        val request = object : MintStringRequest(route.httpMethod, route.url, callback, failureCallback) {
            override fun getBody(): ByteArray = route.getBody()

            override fun getBodyContentType(): String = "application/json"

            override fun getHeaders(): Map<String, String> = route.headers

            override fun getParams(): Map<String, String> = route.params
        }
        // Without this policy a 401 would reach the error listener with no AccountsRetryException
        // cause, and no refresh would happen.
        request.retryPolicy = AccountsRetryPolicy.getInstance()
        // Caching is off, so every call goes to the server.
        request.setShouldCache(false)
        getRequestQueue().add(request)
    }

    /**
     * On success the parser's result goes out with an empty message. A parser that yields null
     * gives (null, ""), which callers can tell from a failure by the empty message.
     */
    private fun <T> fetch(route: AccountsApiRoute, parser: (MintApiResponse) -> T?, completion: (T?, String) -> Unit) =
        performRequest(route) { ok, res -> if (ok) completion(parser(res), "") else completion(null, errorCodeToMessage(res)) }

    /**
     * Works like fetch but adds a status. It is always 200 on success; on failure it is the
     * response's errorCode, so callers can branch on the code.
     */
    private fun <T> fetchWithCode(route: AccountsApiRoute, parser: (MintApiResponse) -> T?, completion: (T?, String, Int) -> Unit) =
        performRequest(route) { ok, res ->
            if (ok) completion(parser(res), "", 200) else completion(null, errorCodeToMessage(res), res.errorCode)
        }

    /**
     * For calls whose answer body is not read. It gives (true, "") or (false, message).
     */
    private fun send(route: AccountsApiRoute, completion: (Boolean, String) -> Unit) =
        performRequest(route) { ok, res -> completion(ok, if (ok) "" else errorCodeToMessage(res)) }

    /**
     * Reports success as true and failure as null, never false, with the error message in the
     * second slot.
     */
    private fun sendOrNull(route: AccountsApiRoute, completion: (Boolean?, String) -> Unit) =
        performRequest(route) { ok, res -> completion(if (ok) true else null, if (ok) "" else errorCodeToMessage(res)) }

    // ── Account ────────────────────────────────────────────────────────────────
    fun authorizeTrial(actCode: String, completion: (LoginResult?, String) -> Unit) =
        fetch(AccountsApiRoute.AuthorizeTrial(actCode, context), { parse<LoginResult>(it.json) }, completion)

    /**
     * Parsed with the model's own create(json) rather than the generic parse.
     */
    fun getAccount(accountID: String, completion: (AccountResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.GetAccount(accountID, context), { AccountResult.create(it.json) }, completion)

    fun checkAccountIsKid(accountID: String, completion: (IsKidResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.CheckAccountIsKid(accountID, context), { IsKidResult.create(it.json) }, completion)

    /**
     * Sent as a POST that carries a PATCH override header (see AccountsApiRoute.httpMethod and
     * headers).
     */
    fun patchKidConsent(completion: (Boolean?, String) -> Unit) =
        sendOrNull(AccountsApiRoute.PatchKidConsent(context), completion)

    fun getUsage(accountID: String, completion: (UsageResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetUsage(accountID, context), { parse<UsageResult>(it.json) }, completion)

    fun getFeatureFlags(completion: (FeatureFlagsResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetFeatureFlags(context), { parse<FeatureFlagsResult>(it.json) }, completion)

    fun getPersonalInfo(completion: (PersonalResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetPersonalInfo(context), { PersonalResult.create(it.json) }, completion)

    /**
     * isPortIn decides whether the port-in token or the activation token signs the request.
     */
    fun putPersonalInfo(personal: PersonalResult, isPortIn: Boolean, completion: (Boolean, String) -> Unit) =
        send(AccountsApiRoute.PutPersonalInfo(personal, isPortIn, context), completion)

    fun putPassword(personal: PersonalResult, isPortIn: Boolean, completion: (LoginResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.PutPassword(personal, isPortIn, context), { parse<LoginResult>(it.json) }, completion)

    fun registerPushToken(accountID: String, pushToken: String, completion: (Boolean, String) -> Unit) =
        send(AccountsApiRoute.RegisterPushToken(accountID, pushToken, context), completion)

    fun generateReferralURL(accountID: String, completion: (ReferralsResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GenerateReferralURL(accountID, context), { ReferralsResult.create(it.json) }, completion)

    fun reverseGeocodeZip(zip: String, completion: (ZipGeocodeResult?, String) -> Unit) =
        fetch(AccountsApiRoute.ReverseGeocodeZip(zip, context), { parse<ZipGeocodeResult>(it.json) }, completion)

    // ── Plans and attributes ───────────────────────────────────────────────────
    fun getPlan(planId: String, completion: (PlanResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetPlan(planId, context), { PlanResult.create(it.json) }, completion)

    /**
     * The route asks for detailed phone plans, and PlanResult.createArray parses the array.
     */
    fun getPlans(completion: (Array<PlanResult>?, String) -> Unit) =
        fetch(AccountsApiRoute.GetPlans(context), { PlanResult.createArray(it.json) }, completion)

    fun getCampusPlans(isTrial: Boolean, completion: (Array<PlanResult>?, String) -> Unit) =
        fetch(AccountsApiRoute.GetCampusPlans(isTrial, context), { PlanResult.createArray(it.json) }, completion)

    fun getTargetPlans(isTrial: Boolean, completion: (Array<PlanResult>?, String) -> Unit) =
        fetch(AccountsApiRoute.GetTargetPlans(isTrial, context), { PlanResult.createArray(it.json) }, completion)

    /**
     * false selects the physical route, /trials/physical/attributes.
     */
    fun getTrialAttributesNew(completion: (TrialAttributesNewResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetTrialAttributesNew(false, context), { parse<TrialAttributesNewResult>(it.json) }, completion)

    /**
     * true selects /trials/e-sim/attributes.
     */
    fun getESIMTrialAttributesNew(completion: (TrialAttributesNewResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetTrialAttributesNew(true, context), { parse<TrialAttributesNewResult>(it.json) }, completion)

    // ── Checkout, billing, recharge ────────────────────────────────────────────
    fun getCheckoutCampus(planId: String, zip: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetCheckoutCampus(planId, zip, context), { parse<CheckoutResult>(it.json) }, completion)

    fun getCheckoutTrial(planId: String, completion: (CheckoutResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetCheckoutTrial(planId, context), { parse<CheckoutResult>(it.json) }, completion)

    fun getAutoRecharge(accountID: String, isPortIn: Boolean, completion: (AutoRechargeResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetAutoRecharge(accountID, isPortIn, context), { parse<AutoRechargeResult>(it.json) }, completion)

    fun postAutoRecharge(accountID: String, autoRecharge: Boolean, isPortIn: Boolean, completion: (Boolean, String) -> Unit) =
        send(AccountsApiRoute.PostAutoRecharge(accountID, autoRecharge, isPortIn, context), completion)

    fun getBilling(accountID: String, completion: (BillingResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetBilling(accountID, context), { BillingResult.create(it.json) }, completion)

    fun getBillingNonAcc(accountID: String, completion: (BillingNonAccResult?, String) -> Unit) =
        fetch(AccountsApiRoute.GetBillingNonAcc(accountID, context), { BillingNonAccResult.create(it.json) }, completion)

    /**
     * Same route as postBillingNonAcc, but with nonAccount false it posts to .../billing.
     */
    fun postBilling(accountID: String, billing: BillingInfo, isPortIn: Boolean, completion: (Boolean, String) -> Unit) =
        send(AccountsApiRoute.PostBilling(accountID, billing, false, isPortIn, context), completion)

    /**
     * nonAccount true adds /non-account to the path, e.g. .../account/42/billing/non-account.
     */
    fun postBillingNonAcc(accountID: String, billing: BillingInfo, isPortIn: Boolean, completion: (Boolean, String) -> Unit) =
        send(AccountsApiRoute.PostBilling(accountID, billing, true, isPortIn, context), completion)

    fun postKidCheckout(accountID: String, billing: BillingInfo, isPortIn: Boolean, completion: (Boolean, String) -> Unit) =
        send(AccountsApiRoute.PostKidCheckout(accountID, billing, isPortIn, context), completion)

    /**
     * Posts the PayPal fields with processorId set to paypal. org.json leaves any null field out
     * of the body.
     */
    fun postPayPalBilling(
        accountID: String, firstName: String?, lastName: String?, token: String?, email: String?, address1: String?, address2: String?,
        city: String?, state: String?, zip: String?, completion: (Boolean?, String) -> Unit
    ) = sendOrNull(AccountsApiRoute.PostPayPalBilling(accountID, false, firstName, lastName, token, email, address1, address2, city, state, zip, context), completion)

    /**
     * Same body as postPayPalBilling, sent to the /non-account billing path.
     */
    fun postPayPalBillingNoAcc(
        accountID: String, firstName: String?, lastName: String?, token: String?, email: String?, address1: String?, address2: String?,
        city: String?, state: String?, zip: String?, completion: (Boolean?, String) -> Unit
    ) = sendOrNull(AccountsApiRoute.PostPayPalBilling(accountID, true, firstName, lastName, token, email, address1, address2, city, state, zip, context), completion)

    /**
     * deviceData may be null, in which case the body holds only payment.
     */
    fun postRecharge(accountID: String, payment: String, isPortIn: Boolean, deviceData: String?, completion: (CheckoutStatusResult?, String) -> Unit) =
        fetch(AccountsApiRoute.PostRecharge(accountID, payment, isPortIn, deviceData, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /** The charge id of the scheduled plan. */
    fun postNextPlan(accountID: String, planId: String, isPortIn: Boolean, completion: (String?, String) -> Unit) =
        fetch(AccountsApiRoute.PostNextPlan(accountID, planId, isPortIn, context), { it.json.optString("chargeId").ifEmpty { null } }, completion)

    /**
     * Fetches the Braintree client token from /braintree/client-token and parses it as
     * PayPalToken.
     */
    fun tokenizeBraintreeCreditCard(completion: (PayPalToken?, String) -> Unit) =
        fetch(AccountsApiRoute.BraintreeClientToken(context), { parse<PayPalToken>(it.json) }, completion)

    // ── Drive-by port-in ───────────────────────────────────────────────────────
    fun postDriveByPortInOrange(accountID: String, msisdn: String?, account: String?, password: String?, zip: String?, portInCarrierId: String, completion: (PortOrangeDriveByResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.DriveByPortIn(accountID, Request.Method.POST, true, msisdn, account, password, zip, portInCarrierId, context), { parse<PortOrangeDriveByResult>(it.json) }, completion)

    /**
     * PUT form of the carrier-specific port-in. It goes to .../drive-by-port-in with
     * portInCarrierId in the body.
     */
    fun putDriveByPortInOrange(accountID: String, msisdn: String?, account: String?, password: String?, zip: String?, portInCarrierId: String, completion: (PutOrangeDriveByResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.DriveByPortIn(accountID, Request.Method.PUT, true, msisdn, account, password, zip, portInCarrierId, context), { parse<PutOrangeDriveByResult>(it.json) }, completion)

    /**
     * The general port-in posts to .../port-in/drive-by with no carrier id, so that key is absent
     * from the body.
     */
    fun postDriveByPortIn(accountID: String, msisdn: String?, account: String?, password: String?, zip: String?, completion: (PortDriveByResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.DriveByPortIn(accountID, Request.Method.POST, false, msisdn, account, password, zip, null, context), { parse<PortDriveByResult>(it.json) }, completion)

    /**
     * Same path as postDriveByPortIn, sent as PUT.
     */
    fun updateDriveByPortIn(accountID: String, msisdn: String?, account: String?, password: String?, zip: String?, completion: (PortDriveByResult?, String, Int) -> Unit) =
        fetchWithCode(AccountsApiRoute.DriveByPortIn(accountID, Request.Method.PUT, false, msisdn, account, password, zip, null, context), { parse<PortDriveByResult>(it.json) }, completion)

    /**
     * DELETE with every field null. org.json drops null values, so the body sent is {}.
     */
    fun deleteDriveByPortIn(accountID: String, completion: (Boolean?, String) -> Unit) =
        sendOrNull(AccountsApiRoute.DriveByPortIn(accountID, Request.Method.DELETE, false, null, null, null, null, null, context), completion)

    /**
     * Cancels every request in this client's queue, whatever its tag. Before the first request the
     * queue is null and nothing happens. Any exception from cancelAll is ignored.
     */
    fun cancelAllRunningRequests() {
        try {
            requestQueue?.cancelAll(RequestQueue.RequestFilter { _: Request<*> -> true })
        } catch (e: Exception) {
        }
    }
}
