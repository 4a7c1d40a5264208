/*
 * Action subtype whose serial name is "callback", carrying one string value.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("callback")
data class CallbackAction(
    val value: String
) : Action()
