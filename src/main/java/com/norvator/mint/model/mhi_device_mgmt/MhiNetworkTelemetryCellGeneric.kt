/*
 * Holds generic cell data: apn, roaming, registration and hasIPv6, all nullable.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryCellGeneric(
    val apn: String?,
    val roaming: Boolean?,
    val registration: String?,
    val hasIPv6: Boolean?
)
