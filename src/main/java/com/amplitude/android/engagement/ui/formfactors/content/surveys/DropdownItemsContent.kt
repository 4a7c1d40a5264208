/*
 * Renders survey list options as dropdown menu items. Tapping one closes the menu, reports the
 * block uuid, index and label through onSelect, then shows the other-text field only when the
 * option is marked as other. Both MutableState values are shared with the code that created this
 * object.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyResponseSelect
import com.amplitude.android.engagement.ui.theme.NudgeTheme

class DropdownItemsContent(
    private val options: List<Pair<Int, SurveyListOption>>,
    private val onSelect: (SurveyResponseSelect) -> Unit,
    private val block: SurveyListBlock,
    private val dropdownExpanded: MutableState<Boolean>,
    private val otherTextVisible: MutableState<Boolean>
) {
    @Composable
    fun renderItems(scope: ColumnScope) {
        // The reported index is the pair's stored Int, not the item's position in options.
        options.forEach { (index, option) ->
            DropdownMenuItem(
                text = { Text(option.label, style = NudgeTheme.theme.contentFont()) },
                onClick = {
                    dropdownExpanded.value = false
                    onSelect(
                        SurveyResponseSelect(
                            block.uuid,
                            index,
                            option.label
                        )
                    )
                    otherTextVisible.value = option.isOther
                }
            )
        }
    }
}
