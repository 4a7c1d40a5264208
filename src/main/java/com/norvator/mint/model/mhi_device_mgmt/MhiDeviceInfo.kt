/*
 * Describes one device: maker, OUI, versions, model, serial, MAC id, update state, role, mesh
 * support, plus optional type, names, enabled flag and index, parsed from an org.json object via
 * Moshi.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceInfo(
    val type: String?,
    val manufacturer: String,
    val manufacturerOUI: String,
    val name: String?,
    val friendlyName: String?,
    val isEnabled: Boolean?,
    val index: Int?,
    val isMeshSupported: Boolean,
    val hardwareVersion: String,
    val softwareVersion: String,
    val model: String,
    val serial: String,
    val macId: String,
    val updateState: String,
    val role: String
){
    companion object {
        fun create(json: JSONObject): MhiDeviceInfo? {
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(MhiDeviceInfo::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: Exception) {
                // A missing or null value for a non-nullable property such as serial throws during
                // parsing and ends here, so create returns null.
                e.printStackTrace()
            }
            return null
        }
    }
}
