/*
 * An Action subclass that serializes under the name "go_to_step" and carries a single Int value.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("go_to_step")
data class GoToNudgeStepAction(
    val value: Int
) : Action()
