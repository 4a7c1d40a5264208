package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The time unit for a snooze duration.
 */
@Serializable
enum class SnoozeInterval {
    /**
     * These lowercase names are the exact JSON strings read and written.
     */
    @SerialName("hour")
    HOUR,

    @SerialName("day")
    DAY,

    @SerialName("week")
    WEEK,
}
