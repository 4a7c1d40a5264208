/*
 * Serializable payload: source is required and fixed, while nudge id, trigger and overrides are
 * mutable and default to null.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
internal data class TriggerEventPayload(
  var nudgeId: Int? = null,
  var trigger: Trigger? = null,
  val source: TriggerSource,
  var overrides: TriggerEventOverrides? = null,
)
