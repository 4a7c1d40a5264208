/*
 * Holds an image source with optional filename, size and style, each null when missing from input.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class ImageMeta(
    val src: String,
    val filename: String? = null,
    val size: String? = null,
    val style: ImageStyle? = null,
)
