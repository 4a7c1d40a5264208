/*
 * Holds cell telemetry: generic and gps parts parsed by Moshi from the JSON, plus two SIM records
 * taken from the "5g" and "4g" sub-objects. create parses the whole object first, then parses each
 * sub-object with one MhiNetworkTelemetryCellSim adapter, leaving a field null when its sub-object
 * is missing. Exceptions are printed. The result is null if the first parse failed; otherwise it
 * keeps any SIM fields set before the failure.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryCell(
    val generic: MhiNetworkTelemetryCellGeneric?,
    val gps: MhiNetworkTelemetryCellGps?
) {
    var fiveG: MhiNetworkTelemetryCellSim? = null
    var fourG: MhiNetworkTelemetryCellSim? = null

    companion object {
        fun create(json: JSONObject): MhiNetworkTelemetryCell? {
            var result: MhiNetworkTelemetryCell? = null
            try {
                val moshi: Moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(MhiNetworkTelemetryCell::class.java)
                result = adapter.fromJson(json.toString())

                val simAdapter = moshi.adapter(MhiNetworkTelemetryCellSim::class.java)
                val fiveGObj = json.optJSONObject("5g")
                var fiveG: MhiNetworkTelemetryCellSim? = null
                if (fiveGObj != null) {
                    fiveG = simAdapter.fromJson(fiveGObj.toString())
                }
                // This assignment runs even when fiveG is null, so any value the first parse gave
                // result.fiveG is replaced; the same holds for fourG below.
                result?.fiveG = fiveG

                val fourGObj = json.optJSONObject("4g")
                var fourG: MhiNetworkTelemetryCellSim? = null
                if (fourGObj != null) {
                    fourG = simAdapter.fromJson(fourGObj.toString())
                }
                result?.fourG = fourG
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }
    }
}
