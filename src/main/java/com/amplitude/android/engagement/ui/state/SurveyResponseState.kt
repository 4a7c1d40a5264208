/*
 * Keeps the current survey answer for one nudge step in Compose state, shares it with child
 * composables through LocalSurveyResponse and reports every change to the engagement object. On a
 * step whose only survey is a single-choice list or a rating, and which has no buttons, a non-null
 * answer also steps the nudge forward after a short pause.
 */
package com.amplitude.android.engagement.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.amplitude.android.engagement.types.ButtonBlock
import com.amplitude.android.engagement.types.ButtonMeta
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.StepForwardAction
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyResponse
import com.amplitude.android.engagement.ui.LocalEngagement
import kotlinx.coroutines.delay

/**
 * The default factory throws, so reading this outside a SurveyResponseState call fails at once
 * instead of handing back a missing state.
 */
val LocalSurveyResponse: ProvidableCompositionLocal<MutableState<SurveyResponse?>> =
    compositionLocalOf<MutableState<SurveyResponse?>> { error("No Survey Response provided!") }

@Composable
fun SurveyResponseState(
    nudge: Nudge,
    index: Int,
    content: @Composable () -> Unit
) {
    val surveyResponseState = remember { mutableStateOf<SurveyResponse?>(null) }
    val engagement = LocalEngagement.current

    // Keyed on the serialized answer, so it reruns only when the answer's JSON changes, and it
    // also runs once for the initial null; a new answer cancels a pending delay, so only the
    // latest pick steps forward.
    LaunchedEffect(surveyResponseState.value?.toJSONString()) {
        engagement.updateSurveyResponse(
            nudge.variantId,
            surveyResponseState.value
        )

        if (surveyResponseState.value != null) {
            if (nudge.isSingleSurveyWithoutButtons(index)) {
                // short pause before stepping forward
                delay(200L)
                engagement.execNudgeAction(
                    nudge.variantId,
                    StepForwardAction(),
                    ButtonMeta()
                )
            }
        }
    }
    CompositionLocalProvider(
        LocalSurveyResponse provides surveyResponseState
    ) {
        content()
    }
}

/**
 * Needs a valid step index or steps[index] throws; for example, one rating block plus one
 * ButtonBlock returns false, and two list blocks return false even if both are single.
 */
private fun Nudge.isSingleSurveyWithoutButtons(index: Int): Boolean {
    val blocks = steps[index].content
    val surveys = blocks.filter {
        it is SurveyListBlock || it is SurveyRatingBlock
    }
    val buttons = blocks.filterIsInstance<ButtonBlock>()
    val isSurveyType = when (val survey = surveys.firstOrNull()) {
        is SurveyListBlock -> survey.meta.listType == "single"
        is SurveyRatingBlock -> true
        else -> false
    }
    return isSurveyType && surveys.size == 1 && buttons.isEmpty()
}
