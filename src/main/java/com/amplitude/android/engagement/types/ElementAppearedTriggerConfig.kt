package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Trigger configuration for element_appeared trigger
 */
@Serializable
data class ElementAppearedTriggerConfig(
    val type: String = "element_appeared",
    val data: ElementAppearedData,
    val conditions: List<List<JsonElement>> = emptyList()
)
