/*
 * Serializable Action subtype with serial name step_back; its defaulted field lets it be built
 * without arguments.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("step_back")
data class StepBackAction (
    val dummy: String = "step_back"
): Action()
