/*
 * Three-value alignment enum whose constants are encoded by their lowercase serial names start,
 * center and end, not their Kotlin names.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Content alignment
 */
@Serializable
enum class ContentAlignment {
    @SerialName("start")
    START,
    
    @SerialName("center")
    CENTER,
    
    @SerialName("end")
    END
}
