package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * A nudge as seen by the Android SDK.
 */
@Serializable
data class Nudge(
    val title: String,
    val variantId: Int,
    val steps: List<NudgeStep>,
    val flagKey: String,
    /** Nullable; defaults to false. */
    val archived: Boolean? = false,
    /** Nullable; defaults to null. */
    val position: NudgePosition? = null,
    val priority: Int? = null,
    val showStepCounter: Boolean,
    val stepCounterFormat: StepCounterFormat = StepCounterFormat.NUMERIC,
    val isCarousel: Boolean = false,
    val isDismissible: Boolean,
    val isSnoozable: Boolean,
    val snoozeLabel: String,
    val type: NudgeType,
    val customThemeId: Int? = null,
    val variant: String,
    val lifecycleConfig: NudgeLifecycleConfig? = null,
    @Serializable(with = TriggerConfigSerializer::class)
    val triggerConfig: TriggerConfig? = null,
    /** Page targeting config. */
    val pageTargeting: PageTargetingConfig? = null,
    /** Temporary suppression config. */
    val temporarilyHideTargeting: PageTargetingConfig? = null,
)

/**
 * Only the first survey block in the step counts; later ones are ignored.
 */
internal fun NudgeStep.findSurveyBlock(): ContentBlock? =
    content.firstOrNull {
        it is SurveyTextShortBlock ||
            it is SurveyTextBlock ||
            it is SurveyListBlock ||
            it is SurveyRatingBlock
    }

internal fun NudgeStep.hasIncompleteRequiredSurveyBlock(surveyResponse: SurveyResponse?): Boolean {
    // Optional steps are never incomplete, even with a null response.
    if (!isSurveyResponseRequired()) return false

    val surveyBlock = findSurveyBlock()

    val fieldKey =
        when (surveyBlock) {
            is SurveyTextBlock -> surveyBlock.uuid
            is SurveyTextShortBlock -> surveyBlock.uuid
            is SurveyListBlock -> surveyBlock.uuid
            is SurveyRatingBlock -> surveyBlock.uuid
            else -> null
        }

    return surveyResponse.isIncomplete(fieldKey)
}

internal fun NudgeStep.isSurveyResponseRequired(): Boolean {
    val surveyBlock = findSurveyBlock()

    // Missing validation or required settings mean the step is optional.
    return when (surveyBlock) {
        is SurveyTextShortBlock -> surveyBlock.meta.validation?.required?.value ?: false
        is SurveyTextBlock -> surveyBlock.meta.validation?.required?.value ?: false
        is SurveyListBlock -> surveyBlock.meta.validation?.required?.value ?: false
        is SurveyRatingBlock -> surveyBlock.meta.validation?.required?.value ?: false
        else -> false
    }
}
