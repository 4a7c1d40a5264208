/*
 * Serializable record that holds only an event name string.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class EventData(
    val event: String,
)
