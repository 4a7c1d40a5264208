/*
 * Kinds of pointer a pin can show, named in lowercase JSON.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PinPointerType {
    @SerialName("arrow") ARROW,
    @SerialName("beacon") BEACON,
}
