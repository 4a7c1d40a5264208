/*
 * Holds optional radio measurements and identifiers for one sector, plus an antenna string and an
 * array of band names.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryCellSimSector(
  val cid: Int?,
  val sinr: Int?,
  val rsrp: Int?,
  val rsrq: Int?,
  val rssi: Int?,
  val gNBID: Int?,
  val eNBID: Int?,
  val bars: Int?,
  val antennaUsed: String?,
  val bands: Array<String>?
)
