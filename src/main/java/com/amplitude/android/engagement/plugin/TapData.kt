package com.amplitude.android.engagement.plugin

/** Tracks a single tap event with coordinates and timestamp. */
data class TapData(
    val time: Long,
    val x: Float,
    val y: Float,
)
