/*
 * Holds an antenna's enable flag, auto-select fields, status and per-port readings. create turns
 * an org.json object into text and hands it to Moshi, which uses MhiDeviceAntennaJsonAdapter
 * because of the @JsonClass annotation.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceAntenna(
    val enable: Boolean,
    val autoSelect: String,
    val autoSelectResult: String,
    val status: String,
    val ports: Array<MhiDeviceAntennaPort>
) {
    companion object {
        fun create(json: JSONObject): MhiDeviceAntenna? {
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(MhiDeviceAntenna::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
