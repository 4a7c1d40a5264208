/*
 * ContentBlock subtype pairing a uuid with short-text survey metadata.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name survey_text_short identifies this block when serialized.
 */
@Serializable
@SerialName("survey_text_short")
data class SurveyTextShortBlock(
    val uuid: String,
    val meta: SurveyTextMeta,
) : ContentBlock()
