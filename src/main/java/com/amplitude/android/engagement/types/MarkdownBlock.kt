/*
 * Serializable content block that carries markdown and is named "markdown" when serialized.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("markdown")
data class MarkdownBlock(
    val meta: MarkdownMeta
) : ContentBlock()
