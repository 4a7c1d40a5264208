package com.norvator.mint.viewmodels.mhi_device_mgmt

/**
 * Why joining the gateway's Wi-Fi failed (MhiDeviceViewModel.updateNetworkConnectionStatus).
 */
enum class WifiConnectionError {
    NETWORK_NOT_FOUND,
    CONNECTION_FAILED,
    PERMISSION_DENIED
}
