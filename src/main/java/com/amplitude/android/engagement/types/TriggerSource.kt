/*
 * Serializable source descriptor: a required type plus optional properties, null by default.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class TriggerSource(
  val type: TriggerSourceType,
  val properties: TriggerSourceProperties? = null
)
