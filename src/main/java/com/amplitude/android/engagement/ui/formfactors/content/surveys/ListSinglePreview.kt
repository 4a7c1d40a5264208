/*
 * Renders a single-choice survey list in its plain list form inside the shared preview container.
 * The container hands the lambda a response and an onChange callback, which are passed straight to
 * SurveyListView.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyListMeta

internal object ListSinglePreview {
    @Composable
    fun renderPreview() {
        // Uses the same five answers, item type and allowOther setting as the dropdown preview.
        // renderType list is the only meta field that differs, so the two previews show the same
        // data in two forms.
        val block =
            SurveyListBlock(
                "list-single-preview",
                meta =
                    SurveyListMeta(
                        options =
                            listOf(
                                "Very satisfied",
                                "Somewhat satisfied",
                                "Neither satisfied nor dissatisfied",
                                "Somewhat dissatisfied",
                                "Very dissatisfied",
                            ),
                        itemType = "single",
                        renderType = "list",
                        allowOther = false,
                    ),
            )
        SurveyViewPreviewContainer { response, onChange ->
            SurveyListView(block, response, onChange)
        }
    }
}
