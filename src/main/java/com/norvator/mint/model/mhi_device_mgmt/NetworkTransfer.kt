/*
 * Moshi JSON model of byte and packet counts for one transfer direction.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkTransfer (val bytes: Long?, val packets: Int?, val packetsDiscarded: Int?, val packetsError: Int?)
