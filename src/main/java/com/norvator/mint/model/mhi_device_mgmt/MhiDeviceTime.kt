/*
 * Carries four optional values, the last a nested MhiDeviceDaylightSavings, read from JSON through
 * Moshi by create.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceTime(
    val upTime: Int?,
    val localTime: Int?,
    val localTimeZone: String?,
    val daylightSavings: MhiDeviceDaylightSavings?
) {

    companion object {

        fun create(json: JSONObject): MhiDeviceTime? {

            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(MhiDeviceTime::class.java)
                return jsonAdapter.fromJson(json.toString())

            } catch (e: Exception) {
                // Anything the adapter throws is printed rather than rethrown, so callers see only
                // a null result and must handle it.
                e.printStackTrace()

            }

            return null

        }
    }
}
