/*
 * Holds the radio settings for one frequency band, and every field may be null.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkConfigurationSSIDDetail(
    val isRadioEnabled: Boolean?,
    val mode: String?,
    val airtimeFairness: Boolean?,
    val channelBandwidth: String?,
    val channel: String?,
    val transmissionPower: String?,
    val isWMMEnabled: Boolean?,
    val isMUMIMOEnabled: Boolean?,
    val maxClients: Int?
)
