/*
 * Renders a stars-type rating survey inside the shared preview container, passing response and
 * onChange through unchanged to SurveyRatingView.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyRatingMeta
import com.amplitude.android.engagement.types.SurveyRatingType

internal object RatingStarsPreview {
    @Composable
    fun renderPreview() {
        // Labels Poor and Excellent with 5. As in the NPS preview, there is no fifth argument, so
        // that parameter takes its default.
        val block =
            SurveyRatingBlock(
                "rating-stars-preview",
                meta =
                    SurveyRatingMeta(
                        SurveyRatingType.STARS,
                        "Poor",
                        "Excellent",
                        5,
                    ),
            )
        SurveyViewPreviewContainer { response, onChange ->
            SurveyRatingView(block, response, onChange)
        }
    }
}
