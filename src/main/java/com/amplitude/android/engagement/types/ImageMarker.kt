/*
 * Holds an image marker's source, positioning and optional width for serialization.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding tags this Marker subtype as "image"; input may omit width, which then
 * decodes as null.
 */
@Serializable
@SerialName("image")
data class ImageMarker(
    val source: String,
    override val positioning: MarkerPositioning,
    val width: Int? = null,
) : Marker()
