package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Data for after_time trigger.
 */
@Serializable
data class AfterTimeData(
    val unit: String,
    val value: Int,
)
