/*
 * Holds the serializable settings of one survey rating question: how the scale is shown, its end
 * labels, how many options it has, and optional extras.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * The four nullable fields default to null, so JSON that omits them still decodes.
 */
@Serializable
data class SurveyRatingMeta(
    val type: SurveyRatingType,
    val lowerLabel: String,
    val upperLabel: String,
    val options: Int,
    val emojis: List<String>? = null,
    val validation: ValidationConfig? = null,
    val conditionalActions: List<NudgeConditionalAction>? = null,
    val defaultAction: Action? = null,
)
