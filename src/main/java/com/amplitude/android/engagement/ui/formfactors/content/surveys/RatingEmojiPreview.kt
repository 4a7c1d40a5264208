/*
 * Renders an emoji rating survey inside the shared preview container, forwarding its response and
 * onChange to SurveyRatingView unchanged.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyRatingMeta
import com.amplitude.android.engagement.types.SurveyRatingType

internal object RatingEmojiPreview {
    @Composable
    fun renderPreview() {
        // Meta is built positionally from the type, the two end labels, 5, and then five emoji.
        // The number of emoji matches the 5 passed just before them.
        val block =
            SurveyRatingBlock(
                "rating-emoji-preview",
                meta =
                    SurveyRatingMeta(
                        SurveyRatingType.EMOJIS,
                        "Very Dissatisfied",
                        "Very Satisfied",
                        5,
                        listOf("😡", "😕", "😐", "🙂", "😊"),
                    ),
            )
        SurveyViewPreviewContainer { response, onChange ->
            SurveyRatingView(block, response, onChange)
        }
    }
}
