package com.amplitude.android.engagement.types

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
