/*
 * Lists the screen edges a banner can sit at, read from or written to JSON as top or bottom.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BannerPosition {
    @SerialName("top") TOP,
    @SerialName("bottom") BOTTOM,
}
