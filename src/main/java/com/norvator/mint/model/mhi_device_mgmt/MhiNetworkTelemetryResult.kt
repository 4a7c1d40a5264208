/*
 * Builds the telemetry result in two stages. First the generated adapter reads neighbors, sim and
 * acs; then the "cell" and "clients" objects are parsed by their own create functions and set on
 * the result. Any exception is printed, and whatever was set so far is returned.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryResult(
    val neighbors: Array<MhiNetworkTelemetryCellSimSector?>?,
    val sim: MhiNetworkTelemetrySIM?,
    val acs: MhiNetworkTelemetryAcs?,
) {
    /**
     * class member variables
     */
    var cell: MhiNetworkTelemetryCell? = null
    var clients: MhiNetworkTelemetryClient? = null

    /**
     * companion object for creating this class from JSON.
     */
    companion object {
        /**
         * Returns null if the top-level adapter parse throws.
         */
        fun create(json: JSONObject): MhiNetworkTelemetryResult? {
            /**
             * result
             */
            var result: MhiNetworkTelemetryResult? = null

            try {
                /**
                 * get the moshi adapter
                 */
                val jsonAdapter =
                    Moshi.Builder().build().adapter(MhiNetworkTelemetryResult::class.java)

                /**
                 * create the main class from JSON
                 */
                result = jsonAdapter.fromJson(json.toString())

                /**
                 * cell object
                 */
                val cell = MhiNetworkTelemetryCell.create(json.getJSONObject("cell"))
                result?.cell = cell

                // Runs only if "cell" was present as an object. Otherwise getJSONObject throws and
                // jumps to the catch, leaving clients null.
                val clients = MhiNetworkTelemetryClient.create(json.getJSONObject("clients"))
                result?.clients = clients
            } catch (e: Exception) {
                e.printStackTrace()
            }

            /**
             * return the result
             */
            return result
        }
    }
}
