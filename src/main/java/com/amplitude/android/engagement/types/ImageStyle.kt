/*
 * Serializable image style whose optional scale stays null when absent from input.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class ImageStyle(
    val scale: String? = null,
)
