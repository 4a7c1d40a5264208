/*
 * Holds data usage figures and builds them from an org.json JSONObject by converting it to a
 * string and reading that string with a new Moshi instance.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class DataUsageResult(
    var remaining4G: Double,
    val remaining3G: Double,
    var usage4G: Double,
    val usage3G: Double,
    val sharedRemaining4G: Double,
    val sharedUsage4G: Double,
    var usageTether4G: Double?,
    var remainingTether4G: Double?,
    var amount: Double?,
    var canadaRoaming4g: Double?,
    var canadaRoamingRemaining4g: Double?,
    var isCanadaUsable: Boolean?
) {
    companion object {
        /**
         * Returns null on any failure: exceptions are printed and then swallowed, and any other
         * Throwable is caught by the outer block. A missing or null non-nullable field such as
         * remaining4G also ends in null.
         */
        fun create(json: JSONObject): DataUsageResult? {
            try {
                return try {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(DataUsageResult::class.java)
                    jsonAdapter.fromJson(json.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } catch (throwable: Throwable) {
                return null
            }
        }
    }
}
