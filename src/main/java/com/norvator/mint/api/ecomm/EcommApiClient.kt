/*
 * Sends ecomm calls as Volley string requests and hands callers a parsed model or a message.
 * performRequest logs each call, queues it on a queue made on first use, and turns either outcome
 * into a MintApiResponse. The public methods pick the route, parse on success and pass failures
 * through message. No retry policy is set, so Volley's default policy applies and there is no
 * token refresh or replay.
 */
package com.norvator.mint.api.ecomm

import com.norvator.mint.api.newApiRequestQueue
import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.norvator.mint.api.logger.MintApiLogger
import com.norvator.mint.api.mint.MintApiResponse
import com.norvator.mint.baseFiles.volley.MintStringRequest
import com.norvator.mint.model.EcommCheckoutResult
import com.norvator.mint.model.EcommPurchaseResult
import com.norvator.mint.model.ecomm.EcommPlanResult
import org.json.JSONObject

/**
 * Volley client of the ecomm API (EcommApiRoute): the answers are parsed with the checked-in
 * models; failures give (null, message[, status]). The ecomm routes carry the app token, so there
 * is no token to refresh.
 */
class EcommApiClient(ctx: Context) {

    private val context: Context = ctx

    private var requestQueue: RequestQueue? = null

    /**
     * Builds the queue on the first request and reuses it after that.
     */
    private fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            requestQueue = newApiRequestQueue(context)
        }
        return requestQueue!!
    }

    /**
     * completion runs once per request, with the response's success flag or with false.
     */
    private fun performRequest(route: EcommApiRoute, completion: (Boolean, MintApiResponse) -> Unit) {
        MintApiLogger.getInstance().logRequest(route, false)
        val callback = Response.Listener<String> { s ->
            MintApiLogger.getInstance().logResponseSuccess(route, s)
            val res = MintApiResponse(s, 200)
            completion(res.success, res)
        }
        val failureCallback = Response.ErrorListener { e: VolleyError ->
            MintApiLogger.getInstance().logResponseError(route, e)
            // When a failure has a server body, that body and its status are kept, so message can
            // read the server's error. Otherwise the error's own text is used, with the status or
            // 0 when there is no response.
            val networkResponse = e.networkResponse
            completion(false, if (networkResponse?.data != null) {
                MintApiResponse(String(networkResponse.data, Charsets.UTF_8), networkResponse.statusCode)
            } else {
                MintApiResponse(e.toString(), networkResponse?.statusCode ?: 0)
            })
        }
        val request = object : MintStringRequest(route.httpMethod, route.url, callback, failureCallback) {
            override fun getBody(): ByteArray = route.getBody()

            override fun getBodyContentType(): String = "application/json"

            override fun getHeaders(): Map<String, String> = route.headers
        }
        // Caching is off, so each request reaches the server.
        request.setShouldCache(false)
        getRequestQueue().add(request)
    }

    /**
     * A 429 becomes the throttledRequestError key for the caller; any other status passes the
     * server message through.
     */
    private fun message(res: MintApiResponse): String =
        if (res.errorCode == 429) "throttledRequestError" else res.message

    /**
     * Passes null to GetPlans, where getPlans12 passes 12. The answer is read as a JSON array.
     */
    fun getPlans(completion: (Array<EcommPlanResult>?, String) -> Unit) =
        performRequest(EcommApiRoute.GetPlans(null, context)) { ok, res ->
            if (ok) completion(EcommPlanResult.createArray(res.jsonArray), "") else completion(null, message(res))
        }

    /** The twelve-month plans. */
    fun getPlans12(completion: (Array<EcommPlanResult>?, String) -> Unit) =
        performRequest(EcommApiRoute.GetPlans(12, context)) { ok, res ->
            if (ok) completion(EcommPlanResult.createArray(res.jsonArray), "") else completion(null, message(res))
        }

    /**
     * Sends the product SKU and zip, and parses the priced checkout from the answer's JSON object.
     */
    fun postPriceCalculation(productSKU: String, zip: String, completion: (EcommCheckoutResult?, String) -> Unit) =
        performRequest(EcommApiRoute.PostPriceCalculation(productSKU, zip, context)) { ok, res ->
            if (ok) completion(EcommCheckoutResult.create(res.json), "") else completion(null, message(res))
        }

    /** (order, message, deep link the order answer carries, status). */
    fun postPurchaseCheckout(
        firstName: String, lastName: String, email: String, msisdn: String?, billingAddress1: String, billingAddress2: String?,
        billingCity: String, billingState: String, billingZipCode: String, shippingAddress1: String, shippingAddress2: String?,
        shippingCity: String, shippingState: String, shippingZipCode: String, ccToken: String, paymentProvider: String,
        productId: String, sku: String, isEsim: Boolean, isRegularShipping: Boolean, orderId: String?, lnSessionId: String?,
        deviceData: String?, completion: (EcommPurchaseResult?, String, String?, Int) -> Unit
    ) {
        // Optional fields given as null are dropped from the JSON by org.json. isEsim picks
        // deliveryType ESIM or PHYSICAL, and isRegularShipping picks REGULAR or EXPRESS.
        val order = JSONObject()
            .put("firstName", firstName).put("lastName", lastName).put("email", email).put("msisdn", msisdn)
            .put("billingAddress1", billingAddress1).put("billingAddress2", billingAddress2).put("billingCity", billingCity)
            .put("billingState", billingState).put("billingZipCode", billingZipCode).put("shippingAddress1", shippingAddress1)
            .put("shippingAddress2", shippingAddress2).put("shippingCity", shippingCity).put("shippingState", shippingState)
            .put("shippingZipCode", shippingZipCode).put("ccToken", ccToken).put("paymentProvider", paymentProvider)
            .put("productId", productId).put("sku", sku).put("deliveryType", if (isEsim) "ESIM" else "PHYSICAL")
            .put("shipping", if (isRegularShipping) "REGULAR" else "EXPRESS").put("orderId", orderId)
            .put("lnSessionId", lnSessionId).put("deviceData", deviceData)
        // On success a missing or empty deeplinkUrl becomes null. Both branches pass res.errorCode
        // as the status.
        performRequest(EcommApiRoute.PostPurchaseCheckout(order, context)) { ok, res ->
            if (ok) completion(EcommPurchaseResult.create(res.json), "", res.json.optString("deeplinkUrl").ifEmpty { null }, res.errorCode)
            else completion(null, message(res), null, res.errorCode)
        }
    }
}
