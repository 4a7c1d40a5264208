package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Settings for the "Other" option of a survey list.
 */
@Serializable
data class SurveyListOther(
    val enabled: Boolean? = null,
    val label: String? = null,
    val placeholderLabel: String? = null,
)
