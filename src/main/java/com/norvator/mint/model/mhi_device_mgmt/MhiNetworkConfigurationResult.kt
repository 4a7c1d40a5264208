/*
 * Turns a JSONObject into a network configuration result in two passes. A Moshi adapter fills the
 * fields first, then the code rereads the same JSON by hand: each "ssids" entry goes through
 * MhiNetworkConfigurationSSID.create and replaces the parsed array, and the "2.4ghz" and "5.0ghz"
 * objects fill the two band fields.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiNetworkConfigurationResult(
    var ssids: Array<MhiNetworkConfigurationSSID>? = null,
    val bandSteering: MhiNetworkConfigurationBandSteering? = null
) {
    /**
     * These are not constructor parameters, and create fills them from the "2.4ghz" and "5.0ghz"
     * keys.
     */
    var lowFreqSSID: MhiNetworkConfigurationSSIDDetail? = null
    var highFreqSSID: MhiNetworkConfigurationSSIDDetail? = null

    companion object {
        fun create(json: JSONObject): MhiNetworkConfigurationResult? {
            var result: MhiNetworkConfigurationResult? = null
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(MhiNetworkConfigurationResult::class.java)
                result = adapter.fromJson(json.toString())

                val ssids = json.getJSONArray("ssids")
                val ssidList = mutableListOf<MhiNetworkConfigurationSSID>()

                for (i in 0 until ssids.length()) {
                    val ssidJsonObject = ssids.getJSONObject(i)
                    val ssid = MhiNetworkConfigurationSSID.create(ssidJsonObject)
                    if (ssid != null) {
                        // An entry whose create returned null is dropped, so three entries with
                        // one failure give two SSIDs.
                        ssidList.add(ssid)
                    }
                }
                result?.ssids = ssidList.toTypedArray()

                val ssidDetailAdapter = moshi.adapter(MhiNetworkConfigurationSSIDDetail::class.java)
                // getJSONObject throws when a band key is missing, which skips every step after
                // it, so a payload without "5.0ghz" keeps lowFreqSSID but leaves highFreqSSID
                // null.
                val lowFreqSSID = ssidDetailAdapter.fromJson(json.getJSONObject("2.4ghz").toString())
                result?.lowFreqSSID = lowFreqSSID
                val highFreqSSID = ssidDetailAdapter.fromJson(json.getJSONObject("5.0ghz").toString())
                result?.highFreqSSID = highFreqSSID

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The result is null only if the first Moshi parse failed; a later failure still
            // returns a partly filled object.
            return result
        }
    }
}
