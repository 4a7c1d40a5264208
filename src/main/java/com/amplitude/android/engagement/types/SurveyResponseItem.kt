package com.amplitude.android.engagement.types

/**
 * Item in select/multiselect responses.
 *
 * @property index Zero-based index of selected item.
 * @property text Text of selected item.
 * @property otherText Custom text if "other" option was selected (null otherwise).
 */
data class SurveyResponseItem(
    val index: Int,
    val text: String,
    val otherText: String?,
)
