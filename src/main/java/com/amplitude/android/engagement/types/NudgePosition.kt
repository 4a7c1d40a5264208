/*
 * Lists the two bottom corners where a nudge can sit, serialized under camelCase names.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NudgePosition {
    @SerialName("bottomRight")
    BOTTOM_RIGHT,

    @SerialName("bottomLeft")
    BOTTOM_LEFT
}
