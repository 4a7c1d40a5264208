/*
 * Lays out a nudge step side by side: an optional media panel, a text column, and a close control
 * drawn over the top-end corner. HorizontalLayout decides from the step's content and its form
 * factor's mediaPosition whether media appears and on which side. Each piece is drawn by
 * NudgeLayoutComponents, and MediaContainer clips the media slot. Two previews render sample modal
 * and popover steps in a 300 dp box under NudgeTheme.
 */
package com.amplitude.android.engagement.ui.formfactors.layout

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.amplitude.android.engagement.types.ButtonType
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.ImageBlock
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.types.VideoBlock
import com.amplitude.android.engagement.ui.theme.NudgeTheme

@Composable
fun HorizontalLayout(
    step: NudgeStep,
    components: NudgeLayoutComponents,
    modifier: Modifier = Modifier
) {
    // defaultMinSize applies the 20 dp floor only when the incoming constraints set no minimum
    // height of their own.
    Box(
        modifier = modifier.defaultMinSize(minHeight = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Close is emitted before the Row, so without zIndex 10 the row's content, drawn later,
        // could cover it. The raised zIndex keeps it drawn on top at the top-end corner.
        components.Close(modifier = Modifier
            .align(Alignment.TopEnd)
            .zIndex(10f))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The media panel appears only when at least one block is an ImageBlock or VideoBlock.
            // If there are none, the text column takes the full row width.
            val hasVisualContent = step.content.any { it is ImageBlock || it is VideoBlock }

            // Media on left if mediaPosition is "left"
            if (hasVisualContent && step.formFactor.mediaPosition == "left") {
                // The media panel and the text column both carry weight 1, so they split the row
                // evenly. For example, a 400 dp row gives 200 dp to each.
                MediaContainer(components = components, modifier = Modifier.weight(1f))
            }

            // fillMaxHeight fills the row's height, and the 16 dp padding is then applied inside
            // that area. The sections below stack in a fixed order: header, markdown, survey,
            // actions, footer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    components.Header()
                }

                // Markdown
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The markdown is passed start alignment so its text lines up with the
                    // start-aligned column around it.
                    components.Markdown(View.TEXT_ALIGNMENT_TEXT_START)
                }

                // Survey
                components.Survey()

                // Actions
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SpaceBetween pushes the first and last action to opposite ends of the row.
                    // The 8 dp vertical padding separates the actions from the survey and the
                    // footer.
                    components.Actions()
                }

                // Footer
                components.Footer()
            }

            // Media on right if mediaPosition is not "left"
            if (hasVisualContent && step.formFactor.mediaPosition != "left") {
                // Any mediaPosition value other than exactly "left", including an unknown one,
                // places media on the right. The two conditions exclude each other, so media is
                // drawn at most once.
                MediaContainer(components = components, modifier = Modifier.weight(1f))
            }
        }
    }
}

@PreviewLightDark
@Composable
fun HorizontalModalPreview() {
    // This preview passes mediaPosition "left" to show media ahead of the text column.
    val step = NudgeStepFactory.createModalStep(
        title = "Modal Nudge",
        content = listOf(
            ContentFactory.markdown("In excepteur ullamco ipsum ad Lorem labore tempor."),
            ContentFactory.image(),
            ContentFactory.button("Get started"),
            ContentFactory.button("Maybe later", ButtonType.SECONDARY)
        ),
        mediaPosition = "left"
    )
    NudgeTheme {
        // The fixed 300 dp height gives the fillMaxHeight modifiers inside the layout a bounded
        // height to fill.
        Box(
            modifier = Modifier.height(300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalLayout(
                step = step,
                components = NudgeLayoutComponents(
                    nudge = NudgeFactory.create(),
                    step = step,
                    onClose = {}
                )
            )
        }
    }
}

@PreviewLightDark
@Composable
fun HorizontalPopoverPreview() {
    // No mediaPosition is passed here, so where the media lands depends on the value
    // createPopoverStep gives by default.
    val step = NudgeStepFactory.createPopoverStep(
        title = "Popover Nudge",
        content = listOf(
            ContentFactory.markdown("In excepteur ullamco ipsum ad Lorem labore tempor."),
            ContentFactory.image(),
            ContentFactory.button("Get started"),
            ContentFactory.button("Maybe later", ButtonType.SECONDARY)
        )
    )
    NudgeTheme {
        Box(
            modifier = Modifier.height(300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalLayout(
                step = step,
                components = NudgeLayoutComponents(
                    nudge = NudgeFactory.create(),
                    step = step,
                    onClose = {}
                )
            )
        }
    }
}

@Composable
fun MediaContainer(
    components: NudgeLayoutComponents,
    modifier: Modifier = Modifier
) {
    // Only the end corners are rounded, by 6 dp, and the start corners stay square. Because these
    // corners follow layout direction, the rounding flips in right-to-left layouts.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 6.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 6.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxHeight makes the media match the container's height, which comes from the row.
        components.Media(modifier = Modifier.fillMaxHeight())
    }
}
