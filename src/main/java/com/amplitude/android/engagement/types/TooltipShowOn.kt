/*
 * Names the interactions, "hover" or "click" in JSON, that a tooltip shows on.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TooltipShowOn {
    @SerialName("hover")
    HOVER,
    
    @SerialName("click")
    CLICK
}
