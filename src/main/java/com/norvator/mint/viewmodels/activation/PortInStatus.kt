package com.norvator.mint.viewmodels.activation

/** State of a port-in request; screens save it by name and read it back with valueOf. */
enum class PortInStatus {
    NOT_STARTED,
    LOADING,
    SUCCESS,
    ERROR,
    RESOLUTION
}
