/*
 * Enumerates the kinds of button, each encoded as a lowercase string.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type of a button.
 */
@Serializable
enum class ButtonType {
    /**
     * Renaming a constant keeps its serialized value unchanged.
     */
    @SerialName("primary")
    PRIMARY,
    
    @SerialName("secondary")
    SECONDARY,
    
    @SerialName("snooze")
    SNOOZE,
    
    @SerialName("tertiary")
    TERTIARY
}
