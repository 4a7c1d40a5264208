/*
 * Holds optional per-SIM cell readings: a nested sector, identifier strings, a status flag, a
 * bandwidth string and an integer cqi.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryCellSim(
  val sector: MhiNetworkTelemetryCellSimSector?,
  val pci: String?,
  val ecgi: String?,
  val tac: String?,
  val mcc: String?,
  val mnc: String?,
  val plmn: String?,
  val earfcn: String?,
  val status: Boolean?,
  val bandwidth: String?,
  val cqi: Int?
)
