/*
 * Lists tooltip pointer styles, read from the lowercase JSON strings "none" and "arrow".
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TooltipPointerType {
    @SerialName("none")
    NONE,
    
    @SerialName("arrow")
    ARROW
}
