/*
 * Describes each ecomm API call as a value that holds everything needed to build a Volley request.
 * That covers the URL (the ecomm_api_url resource plus a route path), GET for the plan list and
 * POST for the others, the tracing and bearer headers, and a JSON body encoded to bytes.
 */
package com.norvator.mint.api.ecomm

import android.content.Context
import com.android.volley.Request
import com.norvator.mint.R
import com.norvator.mint.api.mint.MintTracer
import org.json.JSONObject

/**
 * The routes of the ecomm (web shop) API under ecomm_api_url that EcommDataLayerManager calls:
 * the plans on sale, a price calculation for a product and ZIP, and the purchase checkout.
 */
sealed class EcommApiRoute {
    abstract val ctx: Context

    data class GetPlans(val duration: Int?, override val ctx: Context) : EcommApiRoute()
    data class PostPriceCalculation(val productSKU: String, val zip: String, override val ctx: Context) : EcommApiRoute()
    data class PostPurchaseCheckout(val order: JSONObject, override val ctx: Context) : EcommApiRoute()

    /**
     * For example, GetPlans(3) gives the base URL plus "/v1/plans?duration=3", and GetPlans(null)
     * leaves the query out.
     */
    val url: String
        get() = ctx.getString(R.string.ecomm_api_url) + when (this) {
            is GetPlans -> "/v1/plans" + (duration?.let { "?duration=$it" } ?: "")
            is PostPriceCalculation -> "/v1/order/calculate"
            is PostPurchaseCheckout -> "/v1/order/checkout"
        }

    val httpMethod: Int
        get() = if (this is GetPlans) Request.Method.GET else Request.Method.POST

    /**
     * Built fresh on every read. The tracer map is copied into a new HashMap, and Accept and
     * Authorization are put last, so they replace any tracer entries with the same names.
     */
    val headers: HashMap<String, String>
        get() = HashMap(MintTracer.getInstance().getTracer()).apply {
            put("Accept", "application/json")
            put("Authorization", "Bearer " + ctx.getString(R.string.originalToken))
        }

    /**
     * GetPlans sends an empty body. For example, PostPriceCalculation("A1", "10001") sends
     * {"sku":"A1","zip":"10001"}.
     */
    fun getBody(): ByteArray = when (this) {
        is GetPlans -> ByteArray(0)
        is PostPriceCalculation -> JSONObject().put("sku", productSKU).put("zip", zip).toString().toByteArray()
        is PostPurchaseCheckout -> order.toString().toByteArray()
    }
}
