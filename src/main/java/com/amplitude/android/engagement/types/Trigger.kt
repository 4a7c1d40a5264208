/*
 * Pairs a trigger type with optional data; JSON may omit data, leaving it null.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class Trigger(
    val type: TriggerType,
    val data: TriggerData? = null
)
