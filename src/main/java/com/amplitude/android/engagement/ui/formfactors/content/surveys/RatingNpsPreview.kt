/*
 * Renders an NPS-type rating survey inside the shared preview container, forwarding its response
 * and onChange to SurveyRatingView unchanged.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyRatingMeta
import com.amplitude.android.engagement.types.SurveyRatingType

internal object RatingNpsPreview {
    @Composable
    fun renderPreview() {
        // Only four positional arguments are given here. The fifth SurveyRatingMeta parameter,
        // which holds the emoji list in the emoji preview, therefore takes its default value.
        val block =
            SurveyRatingBlock(
                "rating-nps-preview",
                meta =
                    SurveyRatingMeta(
                        SurveyRatingType.NPS,
                        "Not at all likely",
                        "Extremely likely",
                        10,
                    ),
            )
        SurveyViewPreviewContainer { response, onChange ->
            SurveyRatingView(block, response, onChange)
        }
    }
}
