/*
 * Renders a short text-answer survey in the shared preview container by passing a
 * SurveyTextShortBlock, built with the same SurveyTextMeta type, to SurveyTextShortView.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyResponseText
import com.amplitude.android.engagement.types.SurveyTextMeta
import com.amplitude.android.engagement.types.SurveyTextShortBlock

// Short text input preview
internal object TextShortPreview {
    @Composable
    fun renderPreview() {
        val block =
            SurveyTextShortBlock(
                "text-short-preview",
                SurveyTextMeta("Enter your email address"),
            )
        // Any response that is not a SurveyResponseText becomes null through the safe cast, so the
        // view never receives a mismatched type.
        SurveyViewPreviewContainer { response, onChange ->
            SurveyTextShortView(block, response as? SurveyResponseText, onChange)
        }
    }
}
