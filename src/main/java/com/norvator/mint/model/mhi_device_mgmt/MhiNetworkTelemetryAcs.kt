/*
 * Holds the single nullable checkin string, converted by its Moshi adapter.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryAcs(
    val checkin: String?
)
