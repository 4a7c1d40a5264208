/*
 * Holds the onboarding result, whose onboard state is required. create renders a JSONObject as
 * text and parses it with a newly built Moshi. It prints the stack trace and returns null on any
 * exception, such as a missing onboard key.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(
    generateAdapter = true
)
class MhiSetupResult(
    val onboard: MhiSetupState
) {
    companion object {
        fun create(json: JSONObject): MhiSetupResult? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(MhiSetupResult::class.java)
                return jsonAdapter.fromJson(json.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
