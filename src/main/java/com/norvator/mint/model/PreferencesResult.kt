/*
 * Declares the preferences payload that Moshi's generated adapter reads. The internet, phone and
 * tablet fields nest further objects of this same shape. create parses the payload from an
 * org.json JSONObject.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PreferencesResult(
        var email: String?,

        var emailSubscriptionStatus: String?,

        var emailValidationStatus: String?,

        var marketingPreferences: MarketingPreferenceDict?,

        var internet: PreferencesResult?,

        var phone: PreferencesResult?,

        var tablet: PreferencesResult?
){

    companion object {

        /**
         * Turns the JSONObject into text and parses it with a newly built Moshi on each call. Any
         * exception is printed and null is returned.
         */
        fun create(json: JSONObject): PreferencesResult? {
            var result: PreferencesResult? = null
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(PreferencesResult::class.java)
                result = adapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }
    }
}
