/*
 * Renders a multiple-choice survey list inside the shared preview container, using
 * SurveyListViewMultiSelect rather than SurveyListView. The option list is rebuilt from the
 * block's own metadata inside the content lambda, and the container's response and onChange are
 * passed through.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyListMeta
import com.amplitude.android.engagement.types.SurveyResponseMultiSelect

internal object ListMultiPreview {
    @Composable
    fun renderPreview() {
        // Five options, itemType multiple, renderType list, and no other option allowed.
        val block =
            SurveyListBlock(
                "list-multi-preview",
                meta =
                    SurveyListMeta(
                        options =
                            listOf(
                                "Product quality",
                                "Customer service",
                                "Price",
                                "Delivery speed",
                                "Website usability",
                            ),
                        itemType = "multiple",
                        renderType = "list",
                        allowOther = false,
                    ),
            )
        // Each option becomes an index-to-SurveyListOption pair; for example, Price becomes 2 to
        // SurveyListOption(Price, false, null). Any response that is not a
        // SurveyResponseMultiSelect reaches the view as null through the safe cast.
        SurveyViewPreviewContainer { response, onChange ->
            SurveyListViewMultiSelect(
                block,
                block.meta.options.mapIndexed { index, item ->
                    index to
                        SurveyListOption(
                            item,
                            false,
                            null,
                        )
                },
                response as? SurveyResponseMultiSelect,
                onChange,
            )
        }
    }
}
