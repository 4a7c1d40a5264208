/*
 * Holds raw JSON condition rows beside typed targeting configs; absent fields decode as empty
 * lists.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PageTargetingConfig(
  val conditions: List<List<JsonElement>> = emptyList(),
  val configs: List<TargetingConfig> = emptyList()
)
