// The in-file previews of SurveyBlockView.kt, moved here unchanged: they are written for an older data model
// (BaseContentBlock, SurveyTextShortMeta, ...) and stay out of the build (tools/excluded-sources.txt).
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.types.BaseContentBlock
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyListMeta
import com.amplitude.android.engagement.types.SurveyListOther
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyRatingMeta
import com.amplitude.android.engagement.types.SurveyRatingType
import com.amplitude.android.engagement.types.SurveyResponse
import com.amplitude.android.engagement.types.SurveyResponseEmoji
import com.amplitude.android.engagement.types.SurveyResponseMultiSelect
import com.amplitude.android.engagement.types.SurveyResponseNPS
import com.amplitude.android.engagement.types.SurveyResponseNumber
import com.amplitude.android.engagement.types.SurveyResponseSelect
import com.amplitude.android.engagement.types.SurveyResponseText
import com.amplitude.android.engagement.types.SurveyTextBlock
import com.amplitude.android.engagement.types.SurveyTextMeta
import com.amplitude.android.engagement.types.SurveyTextShortBlock
import com.amplitude.android.engagement.types.SurveyTextShortMeta
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * Previews a list block shown as a dropdown, with shuffled options, one to three selections and an
 * enabled Other entry, starting from a saved single-select response.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyListViewDropdown() {
    // The BaseContentBlock uuid is the same string the response below carries, which ties the
    // answer to this block.
    val block =
        SurveyListBlock(
            BaseContentBlock(
                uuid = "a9e56f04-0a5d-4ca5-b6c3-6e0eb339e76f",
                id = 64016,
                order = 2,
            ),
            SurveyListMeta(
                prompt = "Which of these brands have you bought shoes from?",
                listType = "multiple",
                displayType = "dropdown",
                isOrderRandom = true,
                options =
                    listOf(
                        "Nike",
                        "Adidas",
                        "Puma",
                        "Other brands",
                    ),
                selectionType = "number",
                minSelections = 1,
                maxSelections = 3,
                otherOption =
                    SurveyListOther(
                        enabled = true,
                        label = "Brands",
                        placeholderLabel = "Type your brands here",
                    ),
            ),
        )
    // The dropdown shows the label found by selectedIndex among the items, so selectedText here is
    // not what appears. Index 2 is "Puma" in meta.options whatever the shuffled order.
    val initialResponse =
        SurveyResponseSelect(
            uuid = "a9e56f04-0a5d-4ca5-b6c3-6e0eb339e76f",
            selectedIndex = 2,
            selectedText = "Tom Ford",
            selectedOtherText = "Gucci, Prada",
        )
    // Wrapped in NudgeTheme, while the multi-select and text previews use MaterialTheme.
    NudgeTheme {
        // The empty trailing lambda receives every change the view reports and stores none of
        // them.
        SurveyListView(block, initialResponse) {}
    }
}

/**
 * Calls SurveyListViewMultiSelect directly instead of SurveyListView, so the preview builds the
 * item list itself.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyListViewMultiSelectPreview() {
    // Plain MaterialTheme here, so NudgeTheme values are not applied to this preview.
    MaterialTheme {
        // Full width with 16dp padding. The 16dp spacing only shows between children, and this
        // column holds one.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // No otherOption or selection limits beyond minSelections = 1 are given, so the
            // constructor defaults decide the rest.
            val block =
                SurveyListBlock(
                    BaseContentBlock(
                        uuid = "f14f8a46-4d2c-41cc-a74d-f15d2f18897c",
                        id = 4255,
                        order = 1,
                    ),
                    SurveyListMeta(
                        prompt = "What music are you interested in Christmas time?",
                        listType = "multiple",
                        displayType = "simple",
                        isOrderRandom = false,
                        options = listOf("Classical", "Rock", "Pop", "Jazz", "Reggaeton"),
                        minSelections = 1,
                    ),
                )
            // indexList and textList are parallel lists. Index 1 of options ("Classical", "Rock",
            // ...) is "Rock", so both name the same choice.
            val initialResponse =
                SurveyResponseMultiSelect(
                    uuid = "f14f8a46-4d2c-41cc-a74d-f15d2f18897c",
                    indexList = listOf(1),
                    textList = listOf("Rock"),
                )
            // These items are built without the Other entry and without shuffling, so the indices
            // match the option order shown.
            SurveyListViewMultiSelect(
                block = block,
                items = block.meta.options.withIndex().map { it.index to SurveyListOption(it.value, false, null) },
                response = initialResponse,
                onResponseChanged = {},
            )
        }
    }
}

/**
 * Previews a single-choice list in plain display with a fixed order and an enabled Other entry
 * that has its own label and placeholder.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyListViewSingleSelectPreview() {
    // With isOrderRandom = false, the four options keep the order written here.
    val block =
        SurveyListBlock(
            BaseContentBlock(
                uuid = "3ac963b2-edaf-44ff-bbcb-b5463596d2e3",
                id = 10016,
                order = 0,
            ),
            SurveyListMeta(
                prompt = "Which music do you like for Christmas time?",
                listType = "single",
                displayType = "simple",
                isOrderRandom = false,
                options =
                    listOf(
                        "Jingle Bells",
                        "Silent Night",
                        "Other style",
                        "None of these",
                    ),
                otherOption =
                    SurveyListOther(
                        enabled = true,
                        label = "Type your style",
                        placeholderLabel = "Type your style here",
                    ),
            ),
        )
    // selectedIndex 1 points at "Silent Night" in the options above, matching selectedText. No
    // selectedOtherText is set because the Other entry is not chosen.
    val initialResponse =
        SurveyResponseSelect(
            uuid = "3ac963b2-edaf-44ff-bbcb-b5463596d2e3",
            selectedIndex = 1,
            selectedText = "Silent Night",
        )
    NudgeTheme {
        // Named arguments give the same call shape as the dropdown preview, with a no-op callback.
        SurveyListView(
            block = block,
            response = initialResponse,
            onResponseChanged = {},
        )
    }
}

/**
 * Previews the emoji rating type, starting with one emoji already chosen.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyRatingViewEmojiPreview() {
    NudgeTheme {
        // The column adds padding and 8dp spacing around the single rating view.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // options = 4 matches the four entries in emojis.
            val block =
                SurveyRatingBlock(
                    BaseContentBlock(
                        uuid = "9c42efaa-3a9f-4109-a51a-1d786dd8eab9",
                        id = 20256,
                        order = 1,
                    ),
                    SurveyRatingMeta(
                        prompt = "How was your experience?",
                        type = SurveyRatingType.EMOJIS,
                        options = 4,
                        emojis =
                            listOf(
                                "\uD83D\uDE14",
                                "\uD83D\uDE10",
                                "\uD83E\uDD70",
                                "\uD83E\uDD29",
                            ),
                    ),
                )
            // The response repeats the block's four-entry emoji list alongside index 3, so the
            // answer holds the list it was picked from.
            val initialResponse =
                SurveyResponseEmoji(
                    uuid = "9c42efaa-3a9f-4109-a51a-1d786dd8eab9",
                    index = 3,
                    emojis =
                        listOf(
                            "\uD83D\uDE14",
                            "\uD83D\uDE10",
                            "\uD83E\uDD70",
                            "\uD83E\uDD29",
                        ),
                )
            // Goes through SurveyRatingView with the block's EMOJIS type, where the NPS preview
            // calls SurveyRatingViewNPS directly.
            SurveyRatingView(
                block = block,
                response = initialResponse,
                onResponseChanged = {},
            )
        }
    }
}

/**
 * Previews the NPS rating type with end labels and a preselected score.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyRatingViewNPSPreview() {
    NudgeTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // options = 10 sets the scale size, and lowerLabel and upperLabel caption its two
            // ends.
            val block =
                SurveyRatingBlock(
                    BaseContentBlock(
                        uuid = "531e42cd-6f22-4015-9b43-cf6956cb14d4",
                        id = 1532,
                        order = 0,
                    ),
                    SurveyRatingMeta(
                        prompt = "How likely are you to recommend us to a friend?",
                        type = SurveyRatingType.NPS,
                        options = 10,
                        lowerLabel = "Not likely",
                        upperLabel = "Definitely",
                    ),
                )

            // options = 10 in the response equals meta.options in the block, and selectedIndex 3
            // lies inside that range.
            val response =
                SurveyResponseNPS(
                    uuid = "531e42cd-6f22-4015-9b43-cf6956cb14d4",
                    selectedIndex = 3,
                    options = 10,
                )
            // The typed SurveyResponseNPS goes straight to the nps parameter, so no cast from
            // SurveyResponse is needed.
            SurveyRatingViewNPS(
                block = block,
                nps = response,
                onResponseChanged = {},
            )
        }
    }
}

/**
 * Previews the star rating type with five stars and one star value preselected.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyRatingViewStarsPreview() {
    NudgeTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The emojis list is not read by the stars view; only options sets the star count.
            val block =
                SurveyRatingBlock(
                    BaseContentBlock(
                        uuid = "c72c89e6-c9e3-43a8-8540-06a19cff1e8f",
                        id = 42126,
                        order = 1,
                    ),
                    SurveyRatingMeta(
                        prompt = "How was your experience?",
                        type = SurveyRatingType.STARS,
                        options = 5,
                        emojis =
                            listOf(
                                "\uD83D\uDE14",
                                "\uD83D\uDE10",
                                "\uD83E\uDD70",
                                "\uD83E\uDD29",
                            ),
                    ),
                )
            // The response holds selectedIndex 3 out of options = 5, the same count the block
            // sets.
            val initialResponse =
                SurveyResponseNumber(
                    uuid = "c72c89e6-c9e3-43a8-8540-06a19cff1e8f",
                    selectedIndex = 3,
                    options = 5,
                )
            // Uses the general SurveyRatingView entry point, as the emoji preview does.
            SurveyRatingView(
                block = block,
                response = initialResponse,
                onResponseChanged = {},
            )
        }
    }
}

/**
 * Previews a short text question whose typed answer is kept live by SurveyViewPreviewContainer.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyTextShortViewPreview() {
    MaterialTheme {
        // The lambda gets the container's current response and its setter, and the block is
        // rebuilt on every recomposition of this content.
        SurveyViewPreviewContainer { response, onResponseChanged ->
            val block =
                SurveyTextShortBlock(
                    BaseContentBlock(
                        uuid = "6d710cfb-382e-4dd7-804e-cd0fd0b14948",
                        id = 11268,
                        order = 0,
                    ),
                    SurveyTextShortMeta(
                        prompt = "What's you name?",
                        mask = null,
                        identifierField = "name",
                    ),
                )
            // as? SurveyResponseText turns null, or any other response type, into null, so the
            // field starts empty before the first edit.
            SurveyTextShortView(block, response as? SurveyResponseText, onResponseChanged)
        }
    }
}

/**
 * Previews a longer free-text question through the same container, so typed input shows up as JSON
 * below it.
 */
@Preview(showBackground = true)
@Composable
private fun SurveyTextViewPreview() {
    MaterialTheme {
        // Same container pattern as the short-text preview. Only the block type and the view
        // differ.
        SurveyViewPreviewContainer { response, onResponseChanged ->
            val block =
                SurveyTextBlock(
                    BaseContentBlock(
                        uuid = "9a8afadb-9cf0-45d4-adc3-04c6150a6554",
                        id = 72128,
                        order = 1,
                    ),
                    SurveyTextMeta(
                        prompt = "What's you favorite vacations destination?",
                        mask = null,
                    ),
                )
            // The first call sees a null response, because the container's state starts at null.
            SurveyTextView(block, response as? SurveyResponseText, onResponseChanged)
        }
    }
}

/**
 * Hosts a survey view with a local response state and shows that response as text underneath, so
 * edits can be checked while the preview runs.
 */
@Composable
private fun SurveyViewPreviewContainer(
    content:
        @Composable (
            response: SurveyResponse?,
            onResponseChanged: (SurveyResponse?) -> Unit,
        ) -> Unit,
) {
    // Keeps the response locally, so preview interaction round-trips through the same callback a
    // host would supply.
    val responseState = remember { mutableStateOf<SurveyResponse?>(null) }
    // Prints the current response as JSON, or a marker when no answer has been given.
    val resultText = responseState.value?.toJSONString() ?: "-- no response --"
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        // Writing to the state triggers recomposition, which passes the new response back to
        // content and recomputes resultText.
        content(responseState.value) { responseState.value = it }
        // The 16dp gap separates the control from the JSON readout.
        Spacer(Modifier.height(16.dp))
        // Monospace bodySmall keeps the JSON compact and its characters aligned.
        Text(
            text = resultText,
            style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
        )
    }
}
