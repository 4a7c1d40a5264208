package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

/*
{
  "isEnabled": true
}
*/
@JsonClass(generateAdapter = true)
class MhiNetworkConfigurationBandSteering(
    val isEnabled: Boolean?
)
