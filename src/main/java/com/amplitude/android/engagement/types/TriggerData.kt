/*
 * Serializable record pairing an optional event name with JSON-valued properties.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Defaults let decoding omit either key; missing properties become an empty map.
 */
@Serializable
data class TriggerData(
    val event: String? = null,
    val properties: Map<String, JsonElement> = emptyMap(),
)
