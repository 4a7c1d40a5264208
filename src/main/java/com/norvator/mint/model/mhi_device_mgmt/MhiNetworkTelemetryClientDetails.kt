/*
 * Holds one client's addresses, MAC, name, connection state and signal; every field may be null.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryClientDetails(
    val ipv4: String?,
    val ipv6: Array<String>?,
    val mac: String?,
    val connected: Boolean?,
    val name: String?,
    val signal: Int?,
)
