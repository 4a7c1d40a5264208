/*
 * Action subtype whose serial name is "complete"; its defaulted field exists because a Kotlin data
 * class needs a constructor property.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("complete")
data class CompleteAction(val dummy: String = "complete") : Action()
