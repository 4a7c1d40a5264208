/*
 * Serializable Action subtype with serial name step_forward, mirroring the step_back action with
 * its own default field value.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("step_forward")
data class StepForwardAction (
    val dummy: String = "step_forward"
): Action()
