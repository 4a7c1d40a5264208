/*
 * Turns each activation, checkout, device-list and marketing call into a SimsApiRoute and sends it
 * through one Volley queue that this client creates on first use. Every public method ends in
 * performRequest, either directly or through fetch or fetchWithCode. performRequest logs the
 * attempt and attaches the shared SimsRetryPolicy singleton. It then calls the caller's completion
 * from either the success listener or the error listener. The only state a client holds is its
 * queue, so cancelAllRunningRequests reaches only requests made by this instance.
 * checkActivationCode is the one call whose parser also writes to the keychain.
 */
package com.norvator.mint.api.sims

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
import com.norvator.mint.model.ActivateEcommEsimResult
import com.norvator.mint.model.ActivatePurpleEsimResult
import com.norvator.mint.model.ActivatePurpleResult
import com.norvator.mint.model.AddressVerificationResult
import com.norvator.mint.model.BrazeExportObject
import com.norvator.mint.model.Carrier
import com.norvator.mint.model.CarrierInfo
import com.norvator.mint.model.CheckoutEsimCampusResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.CheckoutTargetResult
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.model.ConversionStatusResult
import com.norvator.mint.model.IncommPinResult
import com.norvator.mint.model.OrderResult
import com.norvator.mint.model.OutageResult
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.TrialAttributesResult
import com.norvator.mint.model.activation.ActivateResult
import com.norvator.mint.model.activation.CheckActCodeResult
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.LDRulesResult
import com.norvator.mint.model.portin.PortInResult
import com.squareup.moshi.Moshi

/**
 * Volley client of the activation (Sims) API, built like MhiDeviceApiClient: one SimsApiRoute per
 * call, answers parsed with the checked-in Moshi adapters, (result, message[, status]) to the
 * completion. A 401 makes SimsRetryPolicy raise SimsRetryException; the token is refreshed once
 * and the request replayed once.
 */
class SimsApiClient(ctx: Context) {

    /**
     * Kept for building every route, for creating the queue, and for handing to the retry policy
     * on each request.
     */
    private val context: Context = ctx

    /**
     * Stays null until the first request, so calling cancelAllRunningRequests before any call does
     * nothing.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Creates the queue on the first call and returns the same instance for every later request of
     * this client.
     */
    private fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            requestQueue = newApiRequestQueue(context)
        }
        // The assertion holds because the branch above assigns the field whenever it was null, and
        // nothing here sets it back to null.
        return requestQueue!!
    }

    /**
     * Builds the message string for every failed call in fetch, fetchWithCode and checkZip from
     * the response's errorCode and message.
     */
    private fun errorCodeToMessage(response: SimsApiResponse): String =
        apiErrorMessage(response.errorCode, response.message)

    /**
     * Wraps a Volley error into a SimsApiResponse by passing the constructor reference to
     * failureResponse; it is used whenever no replay follows.
     */
    private fun failure(e: VolleyError): SimsApiResponse = failureResponse(e, ::SimsApiResponse)

    /**
     * isRetry is nullable, and only true counts as a replay, so null behaves like false. Worked
     * case: the first call runs with false and gets a 401, the refresh succeeds, and the route is
     * sent again with true; a second 401 then goes straight to completion(false, …).
     */
    private fun performRequest(route: SimsApiRoute, isRetry: Boolean? = false, completion: (Boolean, SimsApiResponse) -> Unit) {
        // Logs the attempt together with the retry flag, so a replay shows as a second entry for
        // the same route.
        MintApiLogger.getInstance().logRequest(route, isRetry)
        // Runs before the request is queued, so the shared policy already has a context by the
        // time it handles this request.
        SimsRetryPolicy.getInstance().setContext(context)

        val callback = Response.Listener<String> { s ->
            MintApiLogger.getInstance().logResponseSuccess(route, s)
            // A delivered body is always wrapped with status 200. The Boolean passed on is
            // whatever SimsApiResponse.success reports for that body, not a fixed true.
            val res = SimsApiResponse(s, 200)
            completion(res.success, res)
        }
        // Volley calls this once it gives up on the request, including when the retry policy
        // throws instead of retrying.
        val failureCallback = Response.ErrorListener { e: VolleyError ->
            MintApiLogger.getInstance().logResponseError(route, e)
            // Only a VolleyError whose cause is a SimsRetryException starts a refresh, and only on
            // the first attempt; a replay that fails the same way ends the call.
            if (e.cause is SimsRetryException && isRetry != true) {
                // The refresh status is ignored. On success the same route is replayed with
                // isRetry set to true; otherwise the caller gets the failure built from the
                // original error e.
                SimsRetryPolicy.getInstance().invokeRefreshToken { ok, _ ->
                    if (ok) performRequest(route, true, completion) else completion(false, failure(e))
                }
                // Returns early so completion is not also called now; it runs once, later, from
                // the refresh callback.
                return@ErrorListener
            }
            // Any other error, or a failed replay, goes to the caller at once.
            completion(false, failure(e))
        }

        // An anonymous subclass lets the route supply the body, headers and params, so no per-call
        // request class is needed.
        val request = object : MintStringRequest(route.httpMethod, route.url, callback, failureCallback) {
            // The body comes from the route for every method, so each SimsApiRoute decides what it
            // sends.
            override fun getBody(): ByteArray = route.getBody()

            // The content type is declared as JSON for every route, whatever its HTTP method.
            override fun getBodyContentType(): String = "application/json"

            override fun getHeaders(): Map<String, String> = route.headers

            override fun getParams(): Map<String, String> = route.params
        }
        // Every request shares the one policy instance, and that policy is what turns a 401 into
        // the SimsRetryException checked above.
        request.retryPolicy = SimsRetryPolicy.getInstance()
        // Caching is off, so a repeated call, such as a replay after a refresh, always goes to the
        // network.
        request.setShouldCache(false)
        getRequestQueue().add(request)
    }

    /**
     * On success the caller gets the parser's result, which can be null if the body does not
     * parse, with an empty message. On failure it gets null and the mapped error message; the
     * parser is never called.
     */
    private fun <T> fetch(route: SimsApiRoute, parser: (SimsApiResponse) -> T?, completion: (T?, String) -> Unit) =
        performRequest(route) { ok, res -> if (ok) completion(parser(res), "") else completion(null, errorCodeToMessage(res)) }

    /**
     * Like fetch, but it also passes a status: a literal 200 on success and res.errorCode on
     * failure, so callers can branch on the code.
     */
    private fun <T> fetchWithCode(route: SimsApiRoute, parser: (SimsApiResponse) -> T?, completion: (T?, String, Int) -> Unit) =
        performRequest(route) { ok, res ->
            if (ok) completion(parser(res), "", 200) else completion(null, errorCodeToMessage(res), res.errorCode)
        }

    // ── Activation code, ZIP, outage ───────────────────────────────────────────
    /**
     * Checks an activation code; an additional card is checked as a port-in code. The token that
     * comes back authorizes the later activation calls, so it is kept in the keychain.
     */
    fun checkActivationCode(actCode: String, lexisNexisSessionId: String?, isAdditionalCard: Boolean, completion: (CheckActCodeResult?, String) -> Unit) {
        // An additional card is checked against the port-in route; any other card uses the plain
        // activation route.
        val route = if (isAdditionalCard) SimsApiRoute.CheckPortInActivationCode(actCode, lexisNexisSessionId, context)
        else SimsApiRoute.CheckActivationCode(actCode, lexisNexisSessionId, context)
        // The parser runs only on success. A null result or a missing token leaves the keychain
        // unchanged, and the result is still passed to the caller.
        fetch(route, { res ->
            CheckActCodeResult.create(res.json)?.also { result ->
                result.token?.let {
                    // The token goes to the port-in slot or the plain slot, matching the route
                    // chosen above.
                    if (isAdditionalCard) UltraKeychainManager.getInstance().setSimsPortInToken(it)
                    else UltraKeychainManager.getInstance().setSimsToken(it)
                }
            }
        }, completion)
    }

    /**
     * The answer is decoded with the generic Moshi parse helper into an IncommPinResult.
     */
    fun checkIncommPin(pin: String, completion: (IncommPinResult?, String) -> Unit) =
        fetch(SimsApiRoute.CheckIncommPin(pin, context), { parse<IncommPinResult>(it.json) }, completion)

    /**
     * No body is parsed; the caller only learns whether the ZIP was accepted and, if not, why.
     */
    fun checkZip(zip: String, completion: (Boolean, String) -> Unit) =
        performRequest(SimsApiRoute.CheckZip(zip, context)) { ok, res -> completion(ok, if (ok) "" else errorCodeToMessage(res)) }

    /**
     * The completion types are nullable, but fetchWithCode always passes a non-null message and
     * status.
     */
    fun checkOutage(completion: (OutageResult?, String?, Int?) -> Unit) =
        fetchWithCode(SimsApiRoute.CheckOutage(context), { parse<OutageResult>(it.json) }, completion)

    /**
     * Every address and device field is nullable and goes to the route unchanged, so the route
     * decides what is left out.
     */
    fun checkCompatibility(zip: String?, street: String?, city: String?, state: String?, tac: String?, imei: String?, completion: (CompatibilityResult?, String) -> Unit) =
        fetch(SimsApiRoute.CheckCompatibility(zip, street, city, state, tac, imei, context), { parse<CompatibilityResult>(it.json) }, completion)

    /**
     * isRecovering is only forwarded to the route.
     */
    fun getSimStatus(isRecovering: Boolean, completion: (SimStatusResult?, String) -> Unit) =
        fetch(SimsApiRoute.GetSimStatus(isRecovering, context), { parse<SimStatusResult>(it.json) }, completion)

    // ── Device lists, carriers, rules ──────────────────────────────────────────
    fun getDeviceList(completion: (Array<BrandModel>?, String) -> Unit) =
        fetch(SimsApiRoute.GetDeviceList(context), { BrandModel.createArray(it.json) }, completion)

    /**
     * Uses the same BrandModel parser as getDeviceList and differs only in the route.
     */
    fun getESIMDeviceList(completion: (Array<BrandModel>?, String) -> Unit) =
        fetch(SimsApiRoute.GetESIMDeviceList(context), { BrandModel.createArray(it.json) }, completion)

    fun getPortInCarriers(completion: (Array<Carrier>?, String) -> Unit) =
        fetch(SimsApiRoute.GetPortInCarriers(context), { Carrier.createArray(it.json) }, completion)

    /**
     * carrierId normally comes from an entry returned by getPortInCarriers.
     */
    fun getPortInCarrierDetails(carrierId: Int, completion: (CarrierInfo?, String) -> Unit) =
        fetch(SimsApiRoute.GetPortInCarrierDetails(carrierId, context), { CarrierInfo.create(it.json) }, completion)

    fun getLDIdentificationRules(completion: (LDRulesResult?, String) -> Unit) =
        fetch(SimsApiRoute.GetLDIdentificationRules(context), { parse<LDRulesResult>(it.json) }, completion)

    /**
     * Reads jsonArray instead of json because this answer is parsed as a top-level array of
     * candidate addresses.
     */
    fun verifyAddress(
        shippingAddress1: String, shippingAddress2: String?, shippingCity: String, shippingState: String, shippingZipCode: String,
        completion: (Array<AddressVerificationResult>?, String) -> Unit
    ) = fetch(SimsApiRoute.GetAddressValidated(shippingAddress1, shippingAddress2, shippingCity, shippingState, shippingZipCode, context),
        { AddressVerificationResult.createArray(it.jsonArray) }, completion)

    // ── Activation ─────────────────────────────────────────────────────────────
    fun activate(actCode: String, username: String, password: String, plan: String, zip: String, completion: (ActivateResult?, String) -> Unit) =
        fetch(SimsApiRoute.PostActivate(actCode, zip, plan, username, password, context), { parse<ActivateResult>(it.json) }, completion)

    /**
     * Unlike postActivatePurple, failures here give no status code to the caller.
     */
    fun activateOrange(zip: String, lexisNexisSessionId: String?, completion: (ActivatePurpleResult?, String) -> Unit) =
        fetch(SimsApiRoute.PostActivateOrange(zip, lexisNexisSessionId, context), { parse<ActivatePurpleResult>(it.json) }, completion)

    /**
     * Uses fetchWithCode, so callers get the HTTP status along with the message.
     */
    fun postActivatePurple(zip: String, lnSessionId: String?, completion: (ActivatePurpleResult?, String, Int) -> Unit) =
        fetchWithCode(SimsApiRoute.PostActivatePurple(zip, lnSessionId, context), { parse<ActivatePurpleResult>(it.json) }, completion)

    fun postActivateCampus(zip: String, planId: String, deviceData: String?, lnSessionId: String?, completion: (ActivatePurpleResult?, String, Int) -> Unit) =
        fetchWithCode(SimsApiRoute.PostCampusActivatePurple(zip, planId, deviceData, lnSessionId, context), { parse<ActivatePurpleResult>(it.json) }, completion)

    fun postConvertPurple(planId: String, deviceData: String?, completion: (ConversionStatusResult?, String) -> Unit) =
        fetch(SimsApiRoute.PostConvertPurple(planId, deviceData, context), { parse<ConversionStatusResult>(it.json) }, completion)

    fun postConvertEsimPurple(planId: String, deviceData: String?, completion: (ConversionStatusResult?, String) -> Unit) =
        fetch(SimsApiRoute.PostConvertESIMPurple(planId, deviceData, context), { parse<ConversionStatusResult>(it.json) }, completion)

    fun postConvertCampus(completion: (ConversionStatusResult?, String) -> Unit) =
        fetch(SimsApiRoute.PostCampusConvertPurple(context), { parse<ConversionStatusResult>(it.json) }, completion)

    /**
     * isPortIn is forwarded so the route can choose the checkout variant.
     */
    fun postCheckoutPlan(actCode: String, isPortIn: Boolean, completion: (CheckoutStatusResult?, String) -> Unit) =
        fetch(SimsApiRoute.PostCheckoutPlan(actCode, isPortIn, context), { parse<CheckoutStatusResult>(it.json) }, completion)

    /**
     * Returns a status so a failed port-in can be told apart by its code.
     */
    fun postOrangePortIn(msisdn: String, account: String, password: String, zip: String, planId: String, completion: (PortInResult?, String, Int) -> Unit) =
        fetchWithCode(SimsApiRoute.PostPortInOrange(msisdn, account, password, zip, planId, context), { parse<PortInResult>(it.json) }, completion)

    // ── Trials and eSIM orders ─────────────────────────────────────────────────
    fun getTrialAttributes(completion: (TrialAttributesResult?, String) -> Unit) =
        fetch(SimsApiRoute.GetTrialAttributes(context), { parse<TrialAttributesResult>(it.json) }, completion)

    fun getESIMTrialAttributes(completion: (TrialAttributesResult?, String) -> Unit) =
        fetch(SimsApiRoute.GetESIMTrialAttributes(context), { parse<TrialAttributesResult>(it.json) }, completion)

    /**
     * Arguments reach the route in the same order as declared here; only queueToken, phone,
     * paymentProvider and the second address lines may be null.
     */
    fun postTrialOrder(
        firstName: String, lastName: String, phone: String?, email: String, ccToken: String, ccExpDate: String, paymentProvider: String?,
        billingAddress1: String, billingAddress2: String?, billingCity: String, billingState: String, billingZipCode: String,
        shippingAddress1: String, shippingAddress2: String?, shippingCity: String, shippingState: String, shippingZipCode: String,
        queueToken: String?, completion: (OrderResult?, String) -> Unit
    ) = fetch(SimsApiRoute.PostTrialOrder(firstName, lastName, phone, email, ccToken, ccExpDate, paymentProvider, billingAddress1, billingAddress2,
        billingCity, billingState, billingZipCode, shippingAddress1, shippingAddress2, shippingCity, shippingState, shippingZipCode, queueToken, context),
        { parse<OrderResult>(it.json) }, completion)

    /**
     * isSingles is the only argument this call forwards that the deferred variant below has no
     * parameter for.
     */
    fun postActivateEsimPurple(
        firstName: String, lastName: String, email: String, zip: String, ccToken: String, paymentProvider: String?, billingZip: String,
        ccExpMonth: String, ccExpYear: String, bin: String?, lastFour: String?, queueToken: String?, isSingles: Boolean?,
        completion: (ActivatePurpleEsimResult?, String) -> Unit
    ) = fetch(SimsApiRoute.PostActivateESIMPurple(firstName, lastName, email, zip, ccToken, paymentProvider, billingZip, ccExpMonth, ccExpYear,
        bin, lastFour, queueToken, isSingles, context), { parse<ActivatePurpleEsimResult>(it.json) }, completion)

    /**
     * Same fields and parser as postActivateEsimPurple, minus isSingles, sent to the deferred
     * route.
     */
    fun postActivateEsimPurpleDeferred(
        firstName: String, lastName: String, email: String, zip: String, ccToken: String, paymentProvider: String?, billingZip: String,
        ccExpMonth: String, ccExpYear: String, bin: String?, lastFour: String?, queueToken: String?,
        completion: (ActivatePurpleEsimResult?, String) -> Unit
    ) = fetch(SimsApiRoute.PostActivateESIMPurpleDeferred(firstName, lastName, email, zip, ccToken, paymentProvider, billingZip, ccExpMonth,
        ccExpYear, bin, lastFour, queueToken, context), { parse<ActivatePurpleEsimResult>(it.json) }, completion)

    // ── Ecomm and campus checkout ──────────────────────────────────────────────
    fun getEcommCheckout(planId: String, billingZipCode: String, completion: (CheckoutTargetResult?, String) -> Unit) =
        fetch(SimsApiRoute.GetEcommCheckout(planId, billingZipCode, context), { CheckoutTargetResult.create(it.json) }, completion)

    /**
     * targetExtras is forwarded as-is and may be null.
     */
    fun postEcommCheckout(
        planId: String, firstName: String, lastName: String, email: String, ccToken: String, paymentProvider: String, ccExpMonth: String,
        ccExpYear: String, bin: String, lastFour: String, cvv: String, billingZipCode: String, billingAddress1: String?, billingCity: String?,
        billingState: String?, storeId: String?, deviceData: String?, targetExtras: HashMap<String, String>?,
        completion: (ActivateEcommEsimResult?, String) -> Unit
    ) = fetch(SimsApiRoute.PostEcommCheckout(planId, firstName, lastName, email, ccToken, paymentProvider, ccExpMonth, ccExpYear, bin, lastFour,
        cvv, billingZipCode, billingAddress1, billingCity, billingState, storeId, deviceData, targetExtras, context),
        { parse<ActivateEcommEsimResult>(it.json) }, completion)

    /**
     * The answer is built with CheckoutEsimCampusResult.create rather than the generic parse
     * helper.
     */
    fun getEsimCampusCheckout(planId: String, billingZipCode: String, completion: (CheckoutEsimCampusResult?, String) -> Unit) =
        fetch(SimsApiRoute.GetEsimCampusCheckout(planId, billingZipCode, context), { CheckoutEsimCampusResult.create(it.json) }, completion)

    /**
     * Here ccExpYear comes before ccExpMonth, the reverse of the eCommerce calls, and the route
     * receives them in that same order.
     */
    fun postEsimCampusCheckout(
        planId: String, dealerId: String, firstName: String, lastName: String, email: String, ccToken: String?, paymentProvider: String?,
        activationZipCode: String, ccExpYear: String?, ccExpMonth: String?, deviceData: String?, lnSessionId: String?,
        completion: (ActivateEcommEsimResult?, String, Int) -> Unit
    ) = fetchWithCode(SimsApiRoute.PostEsimCampusCheckout(planId, dealerId, firstName, lastName, email, ccToken, paymentProvider,
        activationZipCode, ccExpYear, ccExpMonth, deviceData, lnSessionId, context), { parse<ActivateEcommEsimResult>(it.json) }, completion)

    // ── Marketing ──────────────────────────────────────────────────────────────
    fun exportBrazeUser(email: String, completion: (Array<BrazeExportObject>?) -> Unit) =
        performRequest(SimsApiRoute.ExportBrazeUser(email, context)) { ok, res ->
            completion(if (ok) BrazeExportObject.createArray(res.json) else null)
        }

    /**
     * Only the request's success flag reaches the caller; the response body is ignored.
     */
    fun sendKlaviyoIdentifyEvent(data: String, completion: (Boolean) -> Unit) =
        performRequest(SimsApiRoute.KlaviyoIdentifyAPI(data, context)) { ok, _ -> completion(ok) }

    /**
     * Same shape as the identify call: the caller only learns whether the request succeeded.
     */
    fun sendKlaviyoTrackEvent(data: String, completion: (Boolean) -> Unit) =
        performRequest(SimsApiRoute.KlaviyoTrackAPI(data, context)) { ok, _ -> completion(ok) }

    /**
     * Cancels every request still in this client's queue. A token refresh already under way still
     * calls performRequest when it finishes, which queues a new request.
     */
    fun cancelAllRunningRequests() {
        // Exceptions are swallowed, so a call to cancel never throws to the caller.
        try {
            // The filter accepts every request, so nothing in the queue is kept.
            requestQueue?.cancelAll(RequestQueue.RequestFilter { _: Request<*> -> true })
        } catch (e: Exception) {
        }
    }
}
