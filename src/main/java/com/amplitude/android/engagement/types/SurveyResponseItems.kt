package com.amplitude.android.engagement.types

/**
 * Ordered MultiSelect responses.
 *
 * @property indexList List of zero-based indices of selected items.
 * @property textList List of selected items' text.
 * @property otherText Custom text if "other" option was selected (null otherwise).
 */
data class SurveyResponseItems(
    val indexList: List<Int>,
    val textList: List<String>,
    val otherText: String?,
)
