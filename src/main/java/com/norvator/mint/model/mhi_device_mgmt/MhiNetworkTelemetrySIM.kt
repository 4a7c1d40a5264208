/*
 * Holds SIM identifiers and a status flag, all optional, and asks Moshi to generate a JSON adapter
 * for them.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class MhiNetworkTelemetrySIM(
    val imei: String?,
    val imsi: String?,
    val iccId: String?,
    val msisdn: String?,
    val status: Boolean?
)
