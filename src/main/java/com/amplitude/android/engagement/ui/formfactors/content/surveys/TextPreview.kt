/*
 * Renders a text-answer survey in the shared preview container by passing a SurveyTextBlock, whose
 * meta holds one prompt string, to SurveyTextView.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyResponseText
import com.amplitude.android.engagement.types.SurveyTextBlock
import com.amplitude.android.engagement.types.SurveyTextMeta

// Text input preview
internal object TextPreview {
    @Composable
    fun renderPreview() {
        val block =
            SurveyTextBlock(
                "text-preview",
                SurveyTextMeta("Please tell us more about your experience..."),
            )
        // The safe cast hands the view null for any response that is not a SurveyResponseText,
        // instead of throwing.
        SurveyViewPreviewContainer { response, onChange ->
            SurveyTextView(block, response as? SurveyResponseText, onChange)
        }
    }
}
