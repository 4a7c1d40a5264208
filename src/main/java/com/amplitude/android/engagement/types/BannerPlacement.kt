/*
 * Lists the banner placements, read from or written to JSON as the lowercase strings default and
 * overlay.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BannerPlacement {
    @SerialName("default") DEFAULT,
    @SerialName("overlay") OVERLAY,
}
