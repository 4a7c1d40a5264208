/*
 * Wraps an optional MhiResult read from a JSON object's result key. The create method converts a
 * JSONObject through Moshi, printing any failure and returning null instead.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceResult(val result: MhiResult?) {

    companion object {

        fun create(json: JSONObject): MhiDeviceResult? {

            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(MhiDeviceResult::class.java)
                return jsonAdapter.fromJson(json.toString())

            } catch (e: Exception) {
                e.printStackTrace()

            }
            return null
        }
    }
}
