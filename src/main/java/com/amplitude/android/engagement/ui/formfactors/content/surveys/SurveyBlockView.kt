/*
 * Renders one survey content block as Compose UI and reports each edit as a whole new
 * SurveyResponse through onResponseChanged. SurveyBlockView picks a view by block type. List
 * blocks then choose a dropdown, multi-select or single-select renderer, and rating blocks choose
 * emoji, star, NPS or plain numeric buttons. Apart from the dropdown's open and other-field flags,
 * no view stores the answer: each reads its current value from the response passed in, so the
 * caller must keep what the callback delivers and pass it back, or choices and typed text will not
 * appear. Sending null through the callback clears the answer, and all styling comes from
 * NudgeTheme.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.amplitude.android.engagement.types.ContentBlock
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyRatingType
import com.amplitude.android.engagement.types.SurveyResponse
import com.amplitude.android.engagement.types.SurveyResponseEmoji
import com.amplitude.android.engagement.types.getSelectValue
import com.amplitude.android.engagement.types.getMultiSelectValues
import com.amplitude.android.engagement.types.getEmojiValue
import com.amplitude.android.engagement.types.getNPSValue
import com.amplitude.android.engagement.types.getNumberValue
import com.amplitude.android.engagement.types.getTextValue
import com.amplitude.android.engagement.types.SurveyResponseMultiSelect
import com.amplitude.android.engagement.types.SurveyResponseNPS
import com.amplitude.android.engagement.types.SurveyResponseNumber
import com.amplitude.android.engagement.types.SurveyResponseSelect
import com.amplitude.android.engagement.types.SurveyResponseText
import com.amplitude.android.engagement.types.SurveyTextBlock
import com.amplitude.android.engagement.types.SurveyTextShortBlock
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * Entry point for a single block. The same callback is threaded into every sub-view, and every
 * sub-view reports through it a response built with block.uuid.
 */
@Composable
fun SurveyBlockView(
    block: ContentBlock,
    response: SurveyResponse?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // Text blocks get the response narrowed here with as?, so a response of another type arrives
    // as null and the field shows empty. Rating and list views receive it unnarrowed and narrow it
    // once they know their display mode. Any other block type produces no UI and never calls the
    // callback.
    when (block) {
        is SurveyRatingBlock -> SurveyRatingView(block, response, onResponseChanged)
        is SurveyListBlock -> SurveyListView(block, response, onResponseChanged)
        is SurveyTextBlock ->
            SurveyTextView(
                block,
                response as? SurveyResponseText,
                onResponseChanged,
            )
        is SurveyTextShortBlock ->
            SurveyTextShortView(
                block,
                response as? SurveyResponseText,
                onResponseChanged,
            )
        else -> {
            // Intentionally empty: unsupported/unknown blocks render nothing
        }
    }
}

/**
 * Single-line free-text input shown under an "other" choice. It is controlled: it displays value,
 * with null shown as empty, and forwards each change to onValueChange without keeping it. The text
 * therefore only changes on screen once the caller feeds an updated value back in.
 */
@Composable
private fun OtherTextField(
    value: String?,
    placeholder: String?,
    onValueChange: (String) -> Unit,
) {
    val textStyle = MaterialTheme.typography.bodyMedium
    val localTheme = NudgeTheme.theme
    // The visible outline comes from the border modifier, which uses the same corner radius as the
    // shape. The indicator colors are transparent, so no underline is drawn on top of that border.
    // The placeholder uses the input placeholder color when the theme sets one, and the secondary
    // content color otherwise.
    TextField(
        value = value.orEmpty(),
        onValueChange = { onValueChange(it) },
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    localTheme.borderPrimaryColor,
                    RoundedCornerShape(localTheme.formControlCornerRadius),
                ),
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder.orEmpty(),
                style = NudgeTheme.theme.contentFont(),
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        singleLine = true,
        shape = RoundedCornerShape(localTheme.formControlCornerRadius),
        colors =
            TextFieldDefaults.colors(
                focusedTextColor = localTheme.input.contentColor,
                unfocusedTextColor = localTheme.input.contentColor,
                focusedContainerColor = localTheme.input.backgroundColor,
                unfocusedContainerColor = localTheme.input.backgroundColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = localTheme.input.placeholderColor ?: localTheme.contentSecondaryColor,
                unfocusedPlaceholderColor = localTheme.input.placeholderColor ?: localTheme.contentSecondaryColor,
            ),
    )
}

/**
 * Builds the option list once per block and routes it to one of three list renderers. Each entry
 * pairs the option's position in block.meta.options with its display data. That position, not the
 * row on screen, is what gets stored in responses, so a shuffled list still records stable
 * indices.
 */
@Composable
private fun SurveyListView(
    block: SurveyListBlock,
    response: SurveyResponse?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // Keyed on block.uuid, so a random order is drawn once and kept across recompositions. It is
    // drawn again only when a block with a different uuid is shown, or when this composable leaves
    // and re-enters composition.
    val items =
        remember(block.uuid) {
            // Start from options, optionally shuffle
            val source = block.meta.options.withIndex()
            // withIndex is applied before shuffling, so each option carries its original index
            // through the shuffle. asIterable only lets both branches share one type.
            val base = if (block.meta.isOrderRandom) source.shuffled() else source.asIterable()
            // Map to (index, option) pairs
            val mapped = base.map { it.index to SurveyListOption(it.value, false, null) }.toMutableList()
            // Append other if enabled
            val other = block.meta.otherOption
            // The other entry is added only when enabled is exactly true, so a null enabled counts
            // as off. It is appended after any shuffle and therefore always sits last.
            if (other != null && other.enabled == true) {
                // A null, empty or whitespace-only label falls back to the fixed text "Other".
                val label =
                    if (other.label.isNullOrBlank()) {
                        "Other"
                    } else {
                        other.label
                    }
                // At this point mapped.size equals the number of regular options, so the other
                // entry gets the index just past them. With three options (indices 0 to 2) it gets
                // 3, wherever those three landed after the shuffle.
                mapped.add(mapped.size to SurveyListOption(label, true, other.placeholderLabel))
            }
            mapped
        }

    Column(modifier = Modifier.fillMaxWidth()) {
        // displayType is checked first, so a dropdown display wins even when listType is
        // "multiple", and the dropdown only produces single-select responses. Anything that is
        // neither a dropdown nor "multiple" renders as single select. Each branch narrows the
        // response with as?, so a response of the wrong kind shows nothing selected.
        when {
            block.meta.displayType == "dropdown" -> {
                SurveyListViewDropdown(
                    block,
                    items,
                    response as? SurveyResponseSelect,
                    onResponseChanged,
                )
            }
            block.meta.listType == "multiple" -> {
                SurveyListViewMultiSelect(
                    block,
                    items,
                    response as? SurveyResponseMultiSelect,
                    onResponseChanged,
                )
            }
            else -> {
                SurveyListViewSelect(
                    block,
                    items,
                    response as? SurveyResponseSelect,
                    onResponseChanged,
                )
            }
        }
    }
}

/**
 * Single choice through an exposed dropdown menu. The field shows the label of the entry whose
 * stored index matches the response, or the placeholder when nothing matches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SurveyListViewDropdown(
    block: SurveyListBlock,
    items: List<Pair<Int, SurveyListOption>>,
    response: SurveyResponseSelect?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // Matching is by stored index, not by list position, so shuffled entries still resolve. If the
    // response holds an index that no entry has, item is null and the field looks empty.
    val selectedIndex = response?.getSelectValue(block.uuid)?.index
    val item = items.firstOrNull { it.first == selectedIndex }?.second
    // Both flags are local UI state that survives recomposition but is not part of the response.
    // showOtherField starts false and is set only by picking an entry in this composition, not by
    // a response that already names the other entry.
    var dropdownExpanded by remember { mutableStateOf(false) }
    var showOtherField by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth()) {
        ExposedDropdownMenuBox(
            expanded = dropdownExpanded,
            onExpandedChange = { dropdownExpanded = it },
        ) {
            // Read-only, with a no-op onValueChange: the field only shows the chosen label and
            // anchors the menu through menuAnchor. Tapping it toggles dropdownExpanded through
            // onExpandedChange of the enclosing box.
            OutlinedTextField(
                value = item?.label ?: "",
                onValueChange = {},
                readOnly = true,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                placeholder = {
                    Text(
                        text = "Select an option",
                        style = NudgeTheme.theme.contentFont(),
                    )
                },
                shape = RoundedCornerShape(NudgeTheme.theme.select.cornerRadius),
                colors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = NudgeTheme.theme.select.contentColor,
                        unfocusedTextColor = NudgeTheme.theme.select.contentColor,
                        disabledTextColor = NudgeTheme.theme.contentDisabledColor,
                        focusedContainerColor = NudgeTheme.theme.select.backgroundColor,
                        unfocusedContainerColor = NudgeTheme.theme.select.backgroundColor,
                        disabledContainerColor = NudgeTheme.theme.backgroundDisabledColor,
                        focusedBorderColor = NudgeTheme.theme.select.borderColor,
                        unfocusedBorderColor = NudgeTheme.theme.borderDisabledColor,
                        disabledBorderColor = NudgeTheme.theme.borderDisabledColor,
                        focusedPlaceholderColor = NudgeTheme.theme.select.placeholderColor ?: NudgeTheme.theme.contentSecondaryColor,
                        unfocusedPlaceholderColor = NudgeTheme.theme.select.placeholderColor ?: NudgeTheme.theme.contentSecondaryColor,
                        disabledPlaceholderColor = NudgeTheme.theme.contentDisabledColor,
                    ),
            )
            // Dismissing the menu, for example by tapping outside it, only closes it and leaves
            // the response unchanged.
            ExposedDropdownMenu(
                expanded = dropdownExpanded,
                onDismissRequest = { dropdownExpanded = false },
            ) {
                // Each click first closes the menu, then reports the entry's original index and
                // label. Picking a regular entry hides the other field again, and picking the
                // other entry shows it.
                items.forEach { (index, option) ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option.label,
                                style =
                                    MaterialTheme.typography.bodyMedium.copy(
                                        fontSize = NudgeTheme.theme.fontSizeBase.sp,
                                        lineHeight = (NudgeTheme.theme.fontSizeBase * NudgeTheme.theme.lineHeightNormal).sp,
                                        fontFamily = NudgeTheme.theme.getFontFamily(),
                                    ),
                                color = NudgeTheme.theme.contentPrimaryColor,
                            )
                        },
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        onClick = {
                            dropdownExpanded = false
                            if (!option.isOther) {
                                showOtherField = false
                                onResponseChanged(SurveyResponseSelect(block.uuid, index, option.label))
                            } else {
                                // The other entry is sent with only its index and label. Its free
                                // text arrives later, from the field rendered below the menu.
                                showOtherField = true
                                onResponseChanged(SurveyResponseSelect(block.uuid, index, option.label))
                            }
                        },
                    )
                }
            }
        }
        // Visibility follows the local flag, not the response.
        if (showOtherField) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Each change resends the currently recorded index and label together with the new
                // text, so editing does not change the selection. When no index is recorded, the
                // index falls back to items.size and the label falls back to an empty string.
                OtherTextField(
                    value = response?.getSelectValue(block.uuid)?.otherText,
                    placeholder = item?.otherPlaceholder,
                    onValueChange = { newText ->
                        onResponseChanged(
                            SurveyResponseSelect(block.uuid, selectedIndex ?: items.size, item?.label ?: "", newText),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Checkbox list where any number of entries can be on. The response keeps parallel lists of
 * selected indices and selected labels, and both lists are rebuilt from the current response on
 * each toggle.
 */
@Composable
private fun SurveyListViewMultiSelect(
    block: SurveyListBlock,
    items: List<Pair<Int, SurveyListOption>>,
    response: SurveyResponseMultiSelect?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // A missing response or missing values give empty lists, so every box starts unchecked.
    val itemsSelected = response?.getMultiSelectValues(block.uuid)?.indexList ?: listOf()
    val itemsSelectedText = response?.getMultiSelectValues(block.uuid)?.textList ?: listOf()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp),
    ) {
        // Checking an entry appends its index and label; unchecking removes the first matching
        // element from each list. For example, with indices [2] and labels [B], checking index 0
        // labelled A gives [2, 0] and [B, A]. The order therefore follows the order of clicks, not
        // the order of the list.
        items.forEach { (index, option) ->
            Checkbox(
                checked = itemsSelected.contains(index),
                label = option.label,
                listType = "multiple",
                onCheckedChange = {
                    val newSelection = if (it) itemsSelected + index else itemsSelected - index
                    val newSelectionText = if (it) itemsSelectedText + option.label else itemsSelectedText - option.label
                    onResponseChanged(
                        SurveyResponseMultiSelect(block.uuid, newSelection, newSelectionText),
                    )
                },
                theme = NudgeTheme.theme.checkbox,
            )
            // The text field appears under the other entry only while that entry's index is in the
            // selected list. Its edits resend the current index and label lists unchanged,
            // together with the new text.
            if (option.isOther && itemsSelected.contains(index)) {
                Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), contentAlignment = Alignment.TopStart) {
                    OtherTextField(
                        value = response?.getMultiSelectValues(block.uuid)?.otherText,
                        placeholder = option.otherPlaceholder,
                        onValueChange = {
                            onResponseChanged(
                                SurveyResponseMultiSelect(
                                    block.uuid,
                                    itemsSelected,
                                    itemsSelectedText,
                                    it,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Radio-style list backed by a single stored index, so choosing an entry replaces any earlier
 * choice.
 */
@Composable
private fun SurveyListViewSelect(
    block: SurveyListBlock,
    items: List<Pair<Int, SurveyListOption>>,
    response: SurveyResponseSelect?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    val itemSelected = response?.getSelectValue(block.uuid)?.index
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp),
    ) {
        // When the control reports unchecked, the whole response is cleared with null rather than
        // sent as an empty selection. When it reports checked, the entry's original index and
        // label are sent.
        items.forEach { (index, option) ->
            Checkbox(
                checked = itemSelected != null && itemSelected == index,
                label = option.label,
                listType = "single",
                onCheckedChange = {
                    if (!it) {
                        onResponseChanged(null)
                    } else {
                        onResponseChanged(SurveyResponseSelect(block.uuid, index, option.label))
                    }
                },
                theme = NudgeTheme.theme.radioOption,
            )
            // Inside this branch itemSelected is non-null, and it came from response, so response
            // is non-null too; that is why it is used below without ?. Edits keep this entry's
            // index and label and add the typed text.
            if (option.isOther && (itemSelected != null && itemSelected == index)) {
                Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), contentAlignment = Alignment.TopStart) {
                    OtherTextField(
                        value = response.getSelectValue(block.uuid)?.otherText,
                        placeholder = option.otherPlaceholder,
                        onValueChange = {
                            onResponseChanged(
                                SurveyResponseSelect(
                                    block.uuid,
                                    index,
                                    option.label,
                                    it,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Lays out a rating scale in one row. When either end label is set, a second row follows with the
 * lower label at the start and the upper label at the end.
 */
@Composable
private fun SurveyRatingView(
    block: SurveyRatingBlock,
    response: SurveyResponse?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // Here buttonTheme is used only for the font weight of the end labels; each sub-view picks its
    // own button theme. Types other than emoji, stars and NPS share the number button theme with
    // NPS.
    val buttonTheme =
        when (block.meta.type) {
            SurveyRatingType.EMOJIS -> NudgeTheme.theme.emojiButton
            SurveyRatingType.STARS -> NudgeTheme.theme.starButton
            SurveyRatingType.NPS -> NudgeTheme.theme.numberButton
            else -> NudgeTheme.theme.numberButton
        }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(NudgeTheme.theme.backgroundPrimaryColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The response is narrowed per type. Stars and the default numeric scale both use
            // SurveyResponseNumber, while emoji and NPS use their own types. A response of a
            // mismatched type casts to null and shows nothing selected.
            when (block.meta.type) {
                SurveyRatingType.EMOJIS ->
                    SurveyRatingViewEmoji(
                        block,
                        response as? SurveyResponseEmoji,
                        onResponseChanged,
                    )
                SurveyRatingType.STARS ->
                    SurveyRatingViewStars(
                        block,
                        response as? SurveyResponseNumber,
                        onResponseChanged,
                    )
                SurveyRatingType.NPS ->
                    SurveyRatingViewNPS(
                        block,
                        response as? SurveyResponseNPS,
                        onResponseChanged,
                    )
                else ->
                    SurveyRatingViewRating(
                        block,
                        response as? SurveyResponseNumber,
                        onResponseChanged,
                    )
            }
        }
        // Both Text calls run even when one label is empty. Under SpaceBetween the empty Text
        // still holds its end of the row, so a lone upper label stays on the right instead of
        // moving to the left.
        if (block.meta.lowerLabel.isNotEmpty() || block.meta.upperLabel.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                block.meta.lowerLabel.let {
                    Text(
                        text = it,
                        color = NudgeTheme.theme.contentSecondaryColor,
                        style = NudgeTheme.theme.contentSmallFont(buttonTheme.fontWeight),
                    )
                }
                block.meta.upperLabel.let {
                    Text(
                        text = it,
                        color = NudgeTheme.theme.contentSecondaryColor,
                        style = NudgeTheme.theme.contentSmallFont(buttonTheme.fontWeight),
                    )
                }
            }
        }
    }
}

/**
 * Emoji positions are stored 1-based, so the first emoji is 1. Tapping the selected emoji clears
 * the response. Tapping another emoji sends its 1-based index, block.meta.options and the icon
 * itself.
 */
@Composable
private fun SurveyRatingViewEmoji(
    block: SurveyRatingBlock,
    emoji: SurveyResponseEmoji?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // The first component of the stored emoji value is compared against these 1-based positions.
    val itemSelected = emoji?.getEmojiValue(block.uuid)?.first
    val buttonTheme = NudgeTheme.theme.emojiButton
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null emojis list renders an empty row. When the theme gives no width, the weight falls
        // back to 1/options, for example 0.2 each for five options. Since the weights are equal,
        // the buttons get equal widths whatever the weights add up to.
        block.meta.emojis?.forEachIndexed { index, icon ->
            val emojiIndex = index + 1
            val isSelected = itemSelected == emojiIndex
            RatingToggleButton(
                icon,
                selected = isSelected,
                onClick = {
                    onResponseChanged(
                        if (isSelected) {
                            null
                        } else {
                            SurveyResponseEmoji(
                                block.uuid,
                                emojiIndex,
                                block.meta.options,
                                icon,
                            )
                        },
                    )
                },
                theme = buttonTheme,
                modifier = Modifier.weight(buttonTheme.width ?: (1.0f / block.meta.options.toFloat())),
            )
        }
    }
}

/**
 * The scale runs from 0 to options inclusive, so options = 10 gives eleven buttons, 0 through 10.
 * Every button has weight 1, giving equal widths; buttonTheme.width is not consulted here.
 */
@Composable
private fun SurveyRatingViewNPS(
    block: SurveyRatingBlock,
    nps: SurveyResponseNPS?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    val itemSelected = nps?.getNPSValue(block.uuid)
    val buttonTheme = NudgeTheme.theme.numberButton
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        (0..block.meta.options).forEach { index ->
            val isSelected = itemSelected == index
            // Tapping the selected number clears the answer. Tapping any other number sends that
            // number together with block.meta.options.
            RatingToggleButton(
                "$index",
                isSelected,
                onClick = {
                    onResponseChanged(
                        if (isSelected) {
                            null
                        } else {
                            SurveyResponseNPS(
                                block.uuid,
                                index,
                                block.meta.options,
                            )
                        },
                    )
                },
                theme = buttonTheme,
                modifier = Modifier.weight(1.0f),
            )
        }
    }
}

/**
 * Plain numeric scale from 1 to options inclusive, so options = 5 gives buttons 1 to 5. It follows
 * the same toggle rule as the other scales: tapping the current value clears it.
 */
@Composable
private fun SurveyRatingViewRating(
    block: SurveyRatingBlock,
    number: SurveyResponseNumber?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    val itemSelected = number?.getNumberValue(block.uuid)
    val buttonTheme = NudgeTheme.theme.numberButton
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        (1..block.meta.options).forEach { index ->
            val isSelected = itemSelected == index
            // The width fallback matches the emoji row: the theme width if set, otherwise
            // 1/options per button.
            RatingToggleButton(
                "$index",
                selected = isSelected,
                onClick = {
                    onResponseChanged(
                        if (isSelected) {
                            null
                        } else {
                            SurveyResponseNumber(
                                block.uuid,
                                index,
                                block.meta.options,
                            )
                        },
                    )
                },
                theme = buttonTheme,
                modifier = Modifier.weight(buttonTheme.width ?: (1.0f / block.meta.options.toFloat())),
            )
        }
    }
}

/**
 * Every star up to and including the stored value is drawn selected. With a value of 3 out of 5,
 * stars 1 to 3 are filled and stars 4 and 5 are not.
 */
@Composable
private fun SurveyRatingViewStars(
    block: SurveyRatingBlock,
    number: SurveyResponseNumber?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    val itemSelected = number?.getNumberValue(block.uuid)
    val buttonTheme = NudgeTheme.theme.starButton
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        (1..block.meta.options).forEach { index ->
            val isSelected = itemSelected != null && index <= itemSelected
            // Clearing needs a tap on exactly the stored star; tapping a lower filled star lowers
            // the rating instead. With 3 stored, tapping 3 sends null, tapping 2 sends 2 and
            // tapping 5 sends 5.
            StarRatingToggleButton(
                selected = isSelected,
                onClick = {
                    onResponseChanged(
                        if (itemSelected != null && itemSelected == index) {
                            null
                        } else {
                            SurveyResponseNumber(
                                block.uuid,
                                index,
                                block.meta.options,
                            )
                        },
                    )
                },
                theme = buttonTheme,
                modifier = Modifier.weight(buttonTheme.width ?: (1.0f / block.meta.options.toFloat())),
            )
        }
    }
}

/**
 * Single-line free-text answer. Each change sends a new SurveyResponseText carrying block.uuid and
 * the full current text in both text arguments. The field shows only what the response passed back
 * holds.
 */
@Composable
private fun SurveyTextShortView(
    block: SurveyTextShortBlock,
    text: SurveyResponseText?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    // A missing response or a missing value shows as an empty field.
    val inputValue = text?.getTextValue(block.uuid).orEmpty()
    // The prompt is used as the placeholder, so it is visible only while the field is empty.
    // ImeAction.Done sets the keyboard's action key for this one-line input.
    OutlinedTextField(
        value = inputValue,
        onValueChange = { onResponseChanged(SurveyResponseText(block.uuid, it, it)) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = {
            Text(
                text = block.meta.prompt,
                style = NudgeTheme.theme.contentFont(),
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        singleLine = true,
        shape = RoundedCornerShape(NudgeTheme.theme.input.cornerRadius),
        colors =
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = NudgeTheme.theme.input.contentColor,
                unfocusedTextColor = NudgeTheme.theme.input.contentColor,
                disabledTextColor = NudgeTheme.theme.contentDisabledColor,
                focusedContainerColor = NudgeTheme.theme.input.backgroundColor,
                unfocusedContainerColor = NudgeTheme.theme.input.backgroundColor,
                disabledContainerColor = NudgeTheme.theme.backgroundDisabledColor,
                focusedBorderColor = NudgeTheme.theme.input.borderColor,
                unfocusedBorderColor = NudgeTheme.theme.borderDisabledColor,
                disabledBorderColor = NudgeTheme.theme.borderDisabledColor,
                focusedPlaceholderColor =
                    NudgeTheme.theme.input.placeholderColor
                        ?: NudgeTheme.theme.contentSecondaryColor,
                unfocusedPlaceholderColor =
                    NudgeTheme.theme.input.placeholderColor
                        ?: NudgeTheme.theme.contentSecondaryColor,
                disabledPlaceholderColor = NudgeTheme.theme.contentDisabledColor,
            ),
    )
}

/**
 * Multi-line variant with a fixed 120 dp height and up to five visible lines, styled from the
 * textarea theme rather than the input theme. It sets no keyboard options, unlike the short field.
 */
@Composable
private fun SurveyTextView(
    block: SurveyTextBlock,
    text: SurveyResponseText?,
    onResponseChanged: (SurveyResponse?) -> Unit,
) {
    val inputValue = text?.getTextValue(block.uuid).orEmpty()
    // The field is empty when there is no response. Every edit replaces the whole response with
    // the full current text rather than appending to it.
    OutlinedTextField(
        value = inputValue,
        onValueChange = { onResponseChanged(SurveyResponseText(block.uuid, it, it)) },
        modifier = Modifier.fillMaxWidth().height(120.dp),
        placeholder = {
            Text(
                text = block.meta.prompt,
                style = NudgeTheme.theme.contentFont(),
            )
        },
        maxLines = 5,
        shape = RoundedCornerShape(NudgeTheme.theme.textarea.cornerRadius),
        colors =
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = NudgeTheme.theme.textarea.contentColor,
                unfocusedTextColor = NudgeTheme.theme.textarea.contentColor,
                disabledTextColor = NudgeTheme.theme.contentDisabledColor,
                focusedContainerColor = NudgeTheme.theme.textarea.backgroundColor,
                unfocusedContainerColor = NudgeTheme.theme.textarea.backgroundColor,
                disabledContainerColor = NudgeTheme.theme.backgroundDisabledColor,
                focusedBorderColor = NudgeTheme.theme.textarea.borderColor,
                unfocusedBorderColor = NudgeTheme.theme.borderDisabledColor,
                disabledBorderColor = NudgeTheme.theme.borderDisabledColor,
                focusedPlaceholderColor =
                    NudgeTheme.theme.textarea.placeholderColor
                        ?: NudgeTheme.theme.contentSecondaryColor,
                unfocusedPlaceholderColor =
                    NudgeTheme.theme.textarea.placeholderColor
                        ?: NudgeTheme.theme.contentSecondaryColor,
                disabledPlaceholderColor = NudgeTheme.theme.contentDisabledColor,
            ),
    )
}
