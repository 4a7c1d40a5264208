/*
 * Renders a single-choice survey list as a dropdown inside the shared preview container. The
 * container hands the lambda a response and an onChange callback, and both go straight to
 * SurveyListView.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyListMeta

internal object ListDropdownPreview {
    @Composable
    fun renderPreview() {
        // Five fixed answers, single item type, and no other option allowed. Only renderType
        // differs from the single-list preview, so the same view and data show up here in dropdown
        // form.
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
                        renderType = "dropdown",
                        allowOther = false,
                    ),
            )
        SurveyViewPreviewContainer { response, onChange ->
            SurveyListView(block, response, onChange)
        }
    }
}
