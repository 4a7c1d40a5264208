/*
 * Models a survey text content block with an id and meta; it is tagged "survey_text" when
 * serialized as a polymorphic ContentBlock.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("survey_text")
@Serializable
data class SurveyTextBlock(
    val uuid: String,
    val meta: SurveyTextMeta
) : ContentBlock()
