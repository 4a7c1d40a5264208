/*
 * Holds the seven values of a JSON object whose short keys, such as ID, KY and 23S, are mapped to
 * properties by @Json. The create method turns a JSONObject into this type through Moshi's
 * generated adapter.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceQRCodeResult(
    @Json(name = "ID") val ssid: String,
    @Json(name = "KY") val wifiKey: String,
    @Json(name = "U") val userName: String,
    @Json(name = "P") val password: String,
    @Json(name = "BT") val bluetoothHardwareAddress: String?,
    @Json(name = "PN") val partNumber: String?,
    @Json(name = "23S") val macAddress: String?
) {
    companion object {

        fun create(json: JSONObject): MhiDeviceQRCodeResult? {

            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(MhiDeviceQRCodeResult::class.java)
                return jsonAdapter.fromJson(json.toString())


            } catch (e: Exception) {
                // A missing or null ID, KY, U or P key makes the adapter throw; the trace is
                // printed here and create returns null.
                e.printStackTrace()

            }

            return null

        }
    }
}
