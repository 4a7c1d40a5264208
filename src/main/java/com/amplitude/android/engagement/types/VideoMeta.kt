/*
 * Holds a video's type and source strings; decoding fails if either field is missing.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class VideoMeta(
    val type: String,
    val src: String
)
