/*
 * Serializable wrapper holding an optional ValidationConfig, null when omitted from input.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class SurveyValidation(
    val validation: ValidationConfig? = null,
)
