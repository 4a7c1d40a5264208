/*
 * Serializable element-click trigger config; decoding needs only data, while type and conditions
 * fall back to their defaults, and conditions stay raw JSON elements.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ElementClickedTriggerConfig(
    val type: String = "element_clicked",
    val data: ElementClickedData,
    val conditions: List<List<JsonElement>> = emptyList(),
)
