/*
 * Holds one required numeric version, read from JSON by create through Moshi's generated adapter.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceVersion(val version: Double) {

    companion object {

        fun create(json: JSONObject): MhiDeviceVersion? {

            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(MhiDeviceVersion::class.java)
                return jsonAdapter.fromJson(json.toString())

            } catch (e: Exception) {
                // A missing or null version key makes the adapter throw, which ends here as a
                // printed trace and a null return.
                e.printStackTrace()

            }

            return null

        }
    }
}
