/*
 * Models a snooze action with an optional time unit and count.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name is "snooze"; omitted fields decode as null.
 */
@Serializable
@SerialName("snooze")
data class SnoozeAction(
    val interval: SnoozeInterval? = null,
    val value: Int? = null,
) : Action()
