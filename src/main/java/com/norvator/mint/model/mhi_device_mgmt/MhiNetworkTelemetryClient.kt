package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryClient(
    val ethernet: Array<MhiNetworkTelemetryClientDetails>?,
) {
    /**
     * Set by create from the "5.0ghz" array, not by the constructor. It stays null when that key
     * is missing.
     */
    var highFrequency: Array<MhiNetworkTelemetryClientDetails>? = null
    /**
     * Set by create from the "2.4ghz" array. It stays null when that key is missing.
     */
    var lowFrequency: Array<MhiNetworkTelemetryClientDetails>? = null

    companion object {
        /**
         * Parses ethernet through the adapter, then reads "2.4ghz" and then "5.0ghz". A missing
         * key leaves only that frequency list null.
         */
        fun create(json: JSONObject): MhiNetworkTelemetryClient? {
            var result: MhiNetworkTelemetryClient? = null
            try {
                val moshi: Moshi =
                    Moshi.Builder().build()

                /** moshi adapter */
                val jsonAdapter: JsonAdapter<MhiNetworkTelemetryClient> =
                    moshi.adapter(MhiNetworkTelemetryClient::class.java)

                /** result */
                result = jsonAdapter.fromJson(json.toString())

                /** moshi array adapter */
                val jsonArrayAdapter: JsonAdapter<Array<MhiNetworkTelemetryClientDetails>> = moshi.adapter(Array<MhiNetworkTelemetryClientDetails>::class.java)

                /** 2.4 GHZ array */
                val lowFrequencyArray: Array<MhiNetworkTelemetryClientDetails>? = json.optJSONArray("2.4ghz")?.let { jsonArrayAdapter.fromJson(it.toString()) }

                /** assign to result */
                result?.lowFrequency = lowFrequencyArray

                /** 5.0 GHZ array */
                val highFrequencyArray: Array<MhiNetworkTelemetryClientDetails>? = json.optJSONArray("5.0ghz")?.let { jsonArrayAdapter.fromJson(it.toString()) }

                /** assign to result */
                result?.highFrequency = highFrequencyArray
            } catch (e: Exception) {
                // Errors are printed, not rethrown. Null comes back only when the base parse
                // fails.
                e.printStackTrace()
            }

            /** return the result */
            return result
        }
    }
}
