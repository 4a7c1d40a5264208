/*
 * Holds two nullable key strings, mint and ultra, built from an org.json object by turning it back
 * into text and parsing that with Moshi through ApiKeyDetailsJsonAdapter.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * This class represents the Api key details
 */
@JsonClass(generateAdapter = true)
class ApiKeyDetails(val mint: String?, val ultra: String?) {
    companion object {
        /**
         * A new Moshi is built on every call, and any parse failure is printed and returned as
         * null.
         */
        fun create(json: JSONObject): ApiKeyDetails? {
            return try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(ApiKeyDetails::class.java)
                jsonAdapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
