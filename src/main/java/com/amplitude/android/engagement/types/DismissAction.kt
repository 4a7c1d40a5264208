/*
 * Action variant that serializes as dismiss, with one field defaulting to dismiss.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dismiss")
data class DismissAction(
    val dummy: String = "dismiss",
) : Action()
