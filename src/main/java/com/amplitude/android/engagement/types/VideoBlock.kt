/*
 * Content block whose serial name "video" selects it when decoding a polymorphic `ContentBlock`.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("video")
data class VideoBlock(
    val meta: VideoMeta
) : ContentBlock()
