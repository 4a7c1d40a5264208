package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * A snooze duration made of a time unit and a count of that unit.
 */
@Serializable
data class SnoozeDuration(
    /** The unit of time for the duration. */
    val interval: SnoozeInterval,
    /** The numeric value for the duration. */
    val value: Int,
)
