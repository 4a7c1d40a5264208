package com.norvator.mint.viewmodels.activation

/** State of a request that a screen waits on; screens save it by name and read it back with valueOf. */
enum class LoadingStatus {
    NOT_STARTED,
    LOADING,
    SUCCESS,
    ERROR
}
