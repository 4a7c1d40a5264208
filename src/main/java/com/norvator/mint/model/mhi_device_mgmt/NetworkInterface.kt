/*
 * Moshi JSON model of a network interface's status, addresses and nullable tx/rx counters.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkInterface (val up: Boolean?, val ipv4: String?, val ipv6: Array<String>?, val mtu: Int?, val mac: String?, val clients: Int?, val tx: NetworkTransfer?, val rx: NetworkTransfer?)
