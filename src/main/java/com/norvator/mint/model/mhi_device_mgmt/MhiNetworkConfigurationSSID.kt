/*
 * Parses one SSID entry with Moshi and then reads the two band flags by hand from the "2.4ghzSsid"
 * and "5.0ghzSsid" keys.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiNetworkConfigurationSSID(
    var ssidName: String?,
    var wpaKey: String?,
    val guest: Boolean?,
    val isBroadcastEnabled: Boolean?,
    val encryptionVersion: String?,
    val encryptionMode: String?
) {
    var lowFreqSSID: Boolean? = null
    var highFreqSSID: Boolean? = null

    companion object {
        fun create(json: JSONObject): MhiNetworkConfigurationSSID? {
            var ssid: MhiNetworkConfigurationSSID? = null
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(MhiNetworkConfigurationSSID::class.java)
                ssid = adapter.fromJson(json.toString())

                // getBoolean throws when a key is missing or not a boolean. The catch then returns
                // the parsed SSID with this flag, or only the second flag, left null.
                ssid?.lowFreqSSID = json.getBoolean("2.4ghzSsid")
                ssid?.highFreqSSID = json.getBoolean("5.0ghzSsid")

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ssid
        }
    }
}
