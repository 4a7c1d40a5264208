package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Alignment of a pin along the anchor's side.
 */
@Serializable
enum class PinAlignment(val value: String) {
    @SerialName("start") START("start"),
    @SerialName("center") CENTER("center"),
    @SerialName("end") END("end"),
}
