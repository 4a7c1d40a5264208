/*
 * Holds an optional latitude and longitude pair; either may be null.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MhiNetworkTelemetryCellGps(
  val latitude: Double?,
  val longitude: Double?
)
