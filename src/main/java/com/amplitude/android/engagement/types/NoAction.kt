/*
 * Defines a serializable Action subtype tagged "no_action", whose only field is a defaulted
 * placeholder.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("no_action")
data class NoAction(
    val dummy: String = "no_action",
) : Action()
