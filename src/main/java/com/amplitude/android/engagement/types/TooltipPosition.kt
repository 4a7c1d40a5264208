/*
 * Lists where a tooltip sits relative to its target; each constant maps to a lowercase,
 * underscore-separated JSON name.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TooltipPosition {
    @SerialName("left")
    LEFT,
    
    @SerialName("right")
    RIGHT,
    
    @SerialName("inline_left")
    INLINE_LEFT,
    
    @SerialName("inline_right")
    INLINE_RIGHT
}
