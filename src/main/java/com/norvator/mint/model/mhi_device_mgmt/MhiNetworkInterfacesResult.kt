/*
 * Holds a device's cell, ethernet and bridge interfaces, plus two frequency interfaces that are
 * filled in separately. create parses the whole JSON with Moshi, then reads the "2.4ghz" and
 * "5.0ghz" sub-objects with a NetworkInterface adapter. If an exception occurs, create prints it
 * and returns what it reached: null if the main parse failed, else the object built so far.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiNetworkInterfacesResult(
    val cell: NetworkInterface,
    val ethernet: NetworkInterface?,
    val bridge: NetworkInterface?
) {
    /**
     * create overwrites both of these from "2.4ghz" and "5.0ghz", setting null when a key is
     * missing, even if the first parse filled them.
     */
    var lowFrequency: NetworkInterface? = null
    var highFrequency: NetworkInterface? = null

    companion object {
        fun create(json: JSONObject): MhiNetworkInterfacesResult? {
            var result: MhiNetworkInterfacesResult? = null
            try {
                val moshi: Moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(MhiNetworkInterfacesResult::class.java)
                // A missing or null "cell" key makes this throw, so create returns null.
                result = adapter.fromJson(json.toString())

                // optJSONObject returns null when the key is missing, and that frequency is left
                // null while the other one is still parsed.
                val lowFreqObj = json.optJSONObject("2.4ghz")
                val networkInterfaceAdapter = moshi.adapter(NetworkInterface::class.java)
                val lowFrequency = lowFreqObj?.let { networkInterfaceAdapter.fromJson(it.toString()) }
                result?.lowFrequency = lowFrequency

                val highFreqObj = json.optJSONObject("5.0ghz")
                val highFrequency = highFreqObj?.let { networkInterfaceAdapter.fromJson(it.toString()) }
                result?.highFrequency = highFrequency
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }
    }
}
