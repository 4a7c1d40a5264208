/*
 * Serializable survey rating content block, holding a uuid and its rating metadata.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names this ContentBlock subtype in polymorphic serialization.
 */
@SerialName("survey_rating")
@Serializable
data class SurveyRatingBlock(
    val uuid: String,
    val meta: SurveyRatingMeta,
) : ContentBlock()
