/*
 * Parses a JSON object into a holder for an optional array of disabled payment method names. It
 * returns null instead of throwing when the text can't be mapped.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class DisabledPaymentMethods (
    val disablePaymentMethods: Array<String>?
){
    companion object {
        /**
         * Serializes the JSONObject back to text and reads it with the Moshi adapter for this
         * class. Any parse or type error is printed and turns into null.
         */
        fun create(json: JSONObject) : DisabledPaymentMethods? {
            return try {
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<DisabledPaymentMethods> =
                    moshi.adapter(DisabledPaymentMethods::class.java)
                val jsonString = json.toString()
                jsonAdapter.fromJson(jsonString)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }
    }
}
