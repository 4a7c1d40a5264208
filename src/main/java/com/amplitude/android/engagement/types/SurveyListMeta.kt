/*
 * Describes a list-type survey question's options, display style, optional "other" choice,
 * validation and follow-up actions, decoded via kotlinx.serialization.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Only options, listType and displayType must appear in decoded input; any other missing field
 * takes its default.
 */
@Serializable
data class SurveyListMeta(
    val options: List<String>,
    val listType: String,
    val displayType: String,
    val isOrderRandom: Boolean = false,
    val otherOption: SurveyListOther? = null,
    val validation: ValidationConfig? = null,
    val conditionalActions: List<NudgeConditionalAction>? = null,
    val defaultAction: Action? = null,
)
