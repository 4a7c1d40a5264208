/*
 * Defines a content block that holds only an image's ImageMeta and is serialized under the name
 * "image".
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageBlock(
    val meta: ImageMeta,
) : ContentBlock()
