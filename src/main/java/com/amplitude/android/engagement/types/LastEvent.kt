/*
 * Serializable record of an event name, JSON properties and timestamp, each null when omitted.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class LastEvent(
    val event: String? = null,
    val properties: JsonObject? = null,
    val timestamp: Long? = null,
)
