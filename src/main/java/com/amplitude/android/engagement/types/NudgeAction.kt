/*
 * Defines a serializable Action subtype tagged "nudge" that carries one integer value.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nudge")
data class NudgeAction(
    val value: Int,
) : Action()
