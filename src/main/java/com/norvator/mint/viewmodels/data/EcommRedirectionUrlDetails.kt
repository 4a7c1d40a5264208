/*
 * Wraps one optional redirection URL read from a JSON object. Because of the generateAdapter
 * annotation, Moshi reads it through EcommRedirectionUrlDetailsJsonAdapter, which it finds by
 * class name.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class EcommRedirectionUrlDetails(val redirectionUrl: String?) {
    companion object {
        /**
         * Builds a fresh Moshi per call and parses the object's text. Any exception is printed and
         * becomes null.
         */
        fun create(json: JSONObject) : EcommRedirectionUrlDetails? {
            return try {
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<EcommRedirectionUrlDetails> =
                    moshi.adapter(EcommRedirectionUrlDetails::class.java)
                val jsonString = json.toString()
                jsonAdapter.fromJson(jsonString)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }
    }
}
