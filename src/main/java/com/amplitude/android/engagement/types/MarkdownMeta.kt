/*
 * Serializable wrapper for the markdown text that a MarkdownBlock holds.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class MarkdownMeta(
    val value: String
)
