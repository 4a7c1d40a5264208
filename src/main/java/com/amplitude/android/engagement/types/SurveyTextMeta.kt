/*
 * Serializable prompt plus optional validation, which defaults to null when omitted.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class SurveyTextMeta(
    val prompt: String,
    val validation: ValidationConfig? = null,
)
