/*
 * Wraps a single flag telling whether daylight saving is in use, parsed from an org.json object by
 * Moshi's adapter for this class.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceDaylightSavings(val isUsed: Boolean) {
    companion object {
        fun create(json: JSONObject): MhiDeviceDaylightSavings? {
            try {
                // A new Moshi instance and adapter are built on every call; failures are printed
                // and give null.
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<MhiDeviceDaylightSavings> =
                    moshi.adapter<MhiDeviceDaylightSavings>(MhiDeviceDaylightSavings::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

}
