/*
 * Serializable ContentBlock subtype with serial name survey_list, holding a required uuid string
 * and SurveyListMeta.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("survey_list")
data class SurveyListBlock (
    val uuid: String,
    val meta: SurveyListMeta,
): ContentBlock()
