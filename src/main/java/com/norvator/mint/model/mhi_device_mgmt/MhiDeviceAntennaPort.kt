/*
 * Holds one antenna port's status text and optional rssi and rsrp values, parsed from an org.json
 * object through Moshi and MhiDeviceAntennaPortJsonAdapter.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceAntennaPort(
    val status: String,
    val rssi: Int?,
    val rsrp: Int?,
) {
    companion object {
        fun create(json: JSONObject): MhiDeviceAntennaPort? {
            try {
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<MhiDeviceAntennaPort> =
                    moshi.adapter(MhiDeviceAntennaPort::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
