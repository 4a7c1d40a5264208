package com.norvator.mint.api.sims

import java.nio.charset.Charset
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

sealed class SimsApiRoute {

    /**
     * Builds the JSON request body for each route that carries one. Any route not listed gets a
     * zero-length body.
     */
    fun getBody(): ByteArray {
        return when (this) {
                is PostActivate -> JSONObject(hashMapOf(
                    "zip" to zip,
                    "username" to username,
                    "password" to password,
                    "plan" to plan,
                    "language" to "EN"
                )).toString().toByteArray()

                is PostActivateOrange -> JSONObject(hashMapOf(
                    "zip" to zip
                )).toString().toByteArray()

                is PostPortIn -> JSONObject(hashMapOf(
                    "msisdn" to msisdn,
                    "account" to account,
                    "zip" to zip,
                    "language" to language,
                    "password" to password,
                    "plan" to plan
                )).toString().toByteArray()

                is PostTrialPortIn -> JSONObject(hashMapOf(
                    "msisdn" to msisdn,
                    "account" to account,
                    "zip" to zip,
                    "language" to language,
                    "password" to password,
                    "plan" to plan
                )).toString().toByteArray()

                is PostTrialOrder -> {
                    // Optional fields are added only when non-null, so they are absent from the
                    // body instead of present with a null value.
                    val map = HashMap<String, Any?>()
                    map["source"] = "MINT APP"
                    map["firstName"] = firstName
                    map["lastName"] = lastName
                    if (phone != null) map["phone"] = phone
                    map["email"] = email
                    map["ccToken"] = ccToken
                    map["ccExpDate"] = ccExpDate
                    if (paymentProvider != null) map["paymentProvider"] = paymentProvider
                    map["billingAddress1"] = billingAddress1
                    if (billingAddress2 != null) map["billingAddress2"] = billingAddress2
                    map["billingCity"] = billingCity
                    map["billingState"] = billingState
                    map["billingZipCode"] = billingZipCode
                    map["shippingAddress1"] = shippingAddress1
                    if (shippingAddress2 != null) map["shippingAddress2"] = shippingAddress2
                    map["shippingCity"] = shippingCity
                    map["shippingState"] = shippingState
                    map["shippingZipCode"] = shippingZipCode
                    // The wire key is "queueittoken", all lower case, not the property name.
                    if (queueToken != null) map["queueittoken"] = queueToken
                    JSONObject(map).toString().toByteArray()
                }

                is PostActivatePurple -> JSONObject(
                    hashMapOf("zip" to zip)
                ).toString().toByteArray()
                is PostActivateESIMPurple -> {
                    // expDate is serialised to a string first, so the body carries it as an
                    // escaped JSON string such as "{\"month\":...,\"year\":...}" rather than a
                    // nested object. PostEcommCheckout sends exp as a real object instead.
                    val expDate = JSONObject(
                        hashMapOf(
                            "month" to ccExpMonth,
                            "year" to ccExpYear
                        )
                    ).toString()

                    // Same optional-field rule as PostTrialOrder: paymentProvider, lastFour, bin
                    // and queueToken are added only when set.
                    val buildDate = HashMap<String, Any?>()
                    buildDate.put("firstName", firstName)
                    buildDate.put("lastName", lastName)
                    buildDate.put("email", email)
                    buildDate.put("token", ccToken)
                    if (paymentProvider != null) {
                        buildDate.put("paymentProvider", paymentProvider!!)
                    }
                    if (lastFour != null) {
                        buildDate.put("lastFour", lastFour!!)
                    }
                    if (bin != null) {
                        buildDate.put("bin", bin!!)
                    }
                    buildDate.put("billingZipCode", billingZip)
                    buildDate.put("expDate", expDate)
                    if (queueToken != null) {
                        buildDate.put("queueittoken", queueToken!!)
                    }

                    val json = JSONObject(buildDate)

                    // Add the isMintSinglesDay flag only when it is set
                    if (isSingles != null) {
                        // Putting it after the map is built keeps a null flag out of the body
                        // entirely.
                        json.put("isMintSinglesDay", isSingles)
                    }

                    json.toString().toByteArray()
                }
                is PostActivateESIMPurpleDeferred -> {
                    // As in PostActivateESIMPurple, expDate goes out as a JSON-encoded string, not
                    // a nested object.
                    val expDate = JSONObject(
                        hashMapOf(
                            "month" to ccExpMonth,
                            "year" to ccExpYear
                        )
                    ).toString()

                    JSONObject(HashMap<String, Any?>().apply {
                        put("firstName", firstName)
                        put("lastName", lastName)
                        put("email", email)
                        put("token", ccToken)
                        if (paymentProvider != null) put("paymentProvider", paymentProvider!!)
                        if (lastFour != null) put("lastFour", lastFour!!)
                        if (bin != null) put("bin", bin!!)
                        put("billingZipCode", billingZip)
                        put("expDate", expDate)
                        if (queueToken != null) put("queueittoken", queueToken!!)
                    }).toString().toByteArray()
                }
                is PostConvertPurple -> {
                    // deviceData is optional; without it the body is just {"planId": ...}.
                    val map = HashMap<String, Any?>()
                    map["planId"] = planId
                    if (deviceData != null) map["deviceData"] = deviceData
                    JSONObject(map).toString().toByteArray()
                }
                is PostConvertESIMPurple -> {
                    val map = HashMap<String, Any?>()
                    map["planId"] = planId
                    if (deviceData != null) map["deviceData"] = deviceData
                    JSONObject(map).toString().toByteArray()
                }
                is PostCampusActivatePurple -> {
                    val map = HashMap<String, Any?>()
                    map["zip"] = zip
                    map["planId"] = planId
                    if (deviceData != null) map["deviceData"] = deviceData
                    JSONObject(map).toString().toByteArray()
                }
                is PostCampusConvertPurple -> JSONObject(HashMap<String, Any?>()).toString().toByteArray()
                is PostPortInOrange -> JSONObject(hashMapOf(
                    "zip" to zip,
                    "MSISDN" to msisdn,
                    "account" to account,
                    "pin" to password
                )).toString().toByteArray()

                is PostCheckoutPlan -> JSONObject(HashMap<String, String>()).toString().toByteArray()

                is GetEcommCheckout -> {
                    // A one-item array: the chosen plan with quantity 1.
                    val products = JSONArray(arrayOf(
                        HashMap<String, String>().apply {
                            // The label is needed because inside apply, this is the HashMap, not
                            // the route.
                            this["productId"] = this@GetEcommCheckout.planId
                            // Quantity is the string "1", since the map holds only strings.
                            this["quantity"] = "1"
                        }
                    ))

                    // "items" holds the JSONArray itself, so it is serialised as a nested array.
                    JSONObject().apply {
                        put("taxCalculationZip", billingZipCode)
                        put("items", products)
                    }.toString().toByteArray()
                }

                is PostEcommCheckout -> {
                    val exp = JSONObject().also {
                        it.put("month", ccExpMonth)
                        it.put("year", ccExpYear)
                    }

                    val customerInfo = JSONObject().also {
                        it.put("firstName", firstName)
                        it.put("lastName", lastName)
                        it.put("email", email)
                    }

                    val billingInfo = JSONObject().also {
                        // JSONObject.put with a null value removes the key, so null
                        // paymentProvider, bin, lastFour or cvv are left out of billingInfo rather
                        // than sent as null.
                        it.put("paymentProvider", paymentProvider)
                        it.put("paymentToken", ccToken)
                        it.put("bin", bin)
                        it.put("lastFour", lastFour)
                        it.put("cvv", cvv)
                        if (billingAddress1 != null) it.put("address1", billingAddress1)
                        if (billingCity != null) it.put("city", billingCity)
                        if (billingState != null) it.put("state", billingState)
                        it.put("zip", billingZipCode)
                        it.put("exp", exp)
                    }

                    val products = JSONArray(arrayOf(
                        HashMap<String, String>().apply {
                            this["productId"] = this@PostEcommCheckout.planId
                            this["quantity"] = "1"
                        }
                    ))
                    val orderMetaData = JSONObject()
                    // A null or empty storeId is left out, and orderMetaData is then sent as {}
                    // unless extras add keys.
                    if (!this@PostEcommCheckout.storeId.isNullOrEmpty()) {
                        orderMetaData.put("storeId", this@PostEcommCheckout.storeId)
                    }
                    // Copy any extra metadata entries; failures here are ignored
                    try {
                        // Entries are copied after storeId, so a "storeId" key here overwrites it.
                        // If one put throws, entries already copied stay and the rest are skipped.
                        this@PostEcommCheckout.targetExtras?.takeIf { it.isNotEmpty() }?.forEach { key, value ->
                            orderMetaData.put(key, value)
                        }
                    } catch (_: Exception) {
                    }

                    JSONObject().also {
                        it.put("customerInfo", customerInfo)
                        it.put("billingInfo", billingInfo)
                        it.put("orderMetaData", orderMetaData)
                        // Every ecommerce checkout built here is for eSIM delivery.
                        it.put("deliveryType", "ESIM")
                        it.put("items", products)
                    }.toString().toByteArray()
                }
                is PostEsimCampusCheckout -> {
                    val customerInfo = JSONObject().also {
                        it.put("firstName", firstName)
                        it.put("lastName", lastName)
                        it.put("email", email)
                    }

                    val billingInfo = JSONObject().also {
                        it.put("exp", JSONObject().also { exp ->
                            exp.put("month", ccExpMonth)
                            exp.put("year", ccExpYear)
                        })
                        it.put("paymentProvider", paymentProvider)
                        it.put("paymentToken", ccToken)
                    }

                    JSONObject().also {
                        it.put("activationZip", activationZipCode)
                        // planId and dealerId are sent as JSON numbers here, unlike the other
                        // routes that send planId unchanged.
                        it.put("planId", planId.toInt())
                        it.put("dealerId", dealerId.toInt())
                        it.put("customerInfo", customerInfo)
                        it.put("billingInfo", billingInfo)
                        it.put("deliveryType", "ESIM")
                    }.toString().toByteArray()
                }
                is CheckCompatibility -> {
                    // Only the non-null address parts are sent, as "street1", "city", "state" and
                    // "zip".
                    val address = HashMap<String, String>()
                    if (zip != null) address["zip"] = zip!!
                    if (street != null) address["street1"] = street!!
                    if (city != null) address["city"] = city!!
                    if (state != null) address["state"] = state!!
                    val data = HashMap<String, Any>()
                    // The address object is omitted when no part is set; with neither address nor
                    // device data the body is "{}".
                    if (address.isNotEmpty()) data["address"] = address
                    // The device object is added only if at least one of tac or imei is present.
                    if (tac != null || imei != null) {
                        val device = HashMap<String, String>()
                        if (tac != null) device["tac"] = tac!!
                        if (imei != null) device["imei"] = imei!!
                        data["device"] = device
                    }
                    JSONObject(data).toString().toByteArray()
                }
                is ExportBrazeUser -> JSONObject(hashMapOf(
                    "email" to email
                )).toString().toByteArray()
                else -> "".toByteArray(Charset.defaultCharset())
            }
    }

}
