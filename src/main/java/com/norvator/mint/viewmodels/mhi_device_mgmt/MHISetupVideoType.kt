package com.norvator.mint.viewmodels.mhi_device_mgmt

/**
 * Which placement video MHIPlacementVideoFragment plays; passed to it as the int argument "type".
 */
enum class MHISetupVideoType(val value: Int) {
    idealLocation(0),
    goodSpot(1)
}
