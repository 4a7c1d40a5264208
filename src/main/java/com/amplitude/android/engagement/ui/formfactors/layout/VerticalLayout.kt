/*
 * Lays out one nudge step as a vertical Compose stack: a full-width top band, then a padded
 * content column. The top band depends on whether the step's content holds any ImageBlock or
 * VideoBlock. With one, the media slot and the close control share a Box. Without one, the Box
 * holds only the close control. The content column then draws header, markdown, survey, actions
 * and footer in that order, each taken from the NudgeLayoutComponents passed in with the step. Two
 * light/dark previews feed it a modal step without media and a popover step with an image, so both
 * branches are shown.
 */
package com.amplitude.android.engagement.ui.formfactors.layout

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.types.ButtonType
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.ImageBlock
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.types.VideoBlock
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * Vertical layout for Modal and Popover nudges with media support.
 *
 * This layout renders content in a vertical stack with optional media
 * (image/video) at the top.
 *
 * @param step The nudge step configuration and content
 * @param components The layout component lambdas
 * @param modifier Optional [Modifier] for this component.
 */
@Composable
fun VerticalLayout(
    step: NudgeStep,
    components: NudgeLayoutComponents,
    modifier: Modifier = Modifier,
) {
    // The 20.dp minimum height keeps the layout from collapsing to nothing when every component
    // slot emits no content.
    Column(modifier = modifier.defaultMinSize(minHeight = 20.dp)) {
        // Step media at top
        val hasMedia = step.content.any { it is ImageBlock || it is VideoBlock }
        // A single ImageBlock or VideoBlock anywhere in step.content is enough to take this
        // branch, whatever its position in the list.
        if (hasMedia) {
            // Box children stack in the order they are declared, so the close control is placed on
            // top of the media.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Only the top corners are rounded by 6.dp, so the media's bottom edge meets the
                // text column below with square corners.
                components.Media(
                    Modifier.clip(
                        RoundedCornerShape(
                            topStart = 6.dp,
                            topEnd = 6.dp,
                        ),
                    ),
                )
                // zIndex(10f) lifts the close control above its Box sibling, so it stays visible
                // and tappable over the media at the top-end corner.
                components.Close(
                    Modifier
                        .align(Alignment.TopEnd)
                        .zIndex(10f),
                )
            }
        } else {
            // Without media the Box still fills the width, so the close control is pushed to the
            // top-end corner above the header.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                components.Close(Modifier.align(Alignment.TopEnd))
            }
        }
        // The 16.dp padding applies only to this text column, so media in the band above can run
        // edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                components.Header()
            }

            Row(modifier = Modifier.fillMaxWidth()) {
                // View.TEXT_ALIGNMENT_VIEW_START starts the markdown text at the layout-direction
                // start edge, so it follows right-to-left locales.
                components.Markdown(View.TEXT_ALIGNMENT_VIEW_START)
            }

            // Survey content
            components.Survey()

            // Action buttons
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween pushes the first and last action to opposite edges of the row.
                components.Actions()
            }

            // The footer is the last child of the padded column, so it always draws below the
            // action row.
            components.Footer()
        }
    }
}

@PreviewLightDark
@Composable
fun VerticalModalPreview() {
    // This content list has markdown, a dropdown survey and two buttons but no ImageBlock or
    // VideoBlock, so the preview takes the close-only branch.
    val step = NudgeStepFactory.createModalStep(
        title = "Modal Nudge",
        content = listOf(
            ContentFactory.markdown("In excepteur ullamco ipsum ad Lorem labore tempor."),
            ContentFactory.surveyList(
                options = listOf("Alice", "Bob", "Carol"),
                displayType = "dropdown",
            ),
            ContentFactory.button("Get started"),
            ContentFactory.button("Maybe later", ButtonType.SECONDARY),
        ),
    )

    NudgeTheme {
        VerticalLayout(
            step,
            NudgeLayoutComponents(
                nudge = NudgeFactory.create(),
                step = step,
                onClose = {},
            ),
        )
    }
}

@PreviewLightDark
@Composable
fun VerticalPopoverPreview() {
    // ContentFactory.image() puts an image into the step, so this preview shows the media branch
    // with the close control overlaid on it.
    val step = NudgeStepFactory.createPopoverStep(
        title = "Popover Nudge",
        content = listOf(
            ContentFactory.markdown("In excepteur ullamco ipsum ad Lorem labore tempor."),
            ContentFactory.image(),
            ContentFactory.button("Get started"),
            ContentFactory.button("Maybe later", ButtonType.SECONDARY),
        ),
    )

    NudgeTheme {
        VerticalLayout(
            step,
            NudgeLayoutComponents(
                nudge = NudgeFactory.create(),
                step = step,
                onClose = {},
            ),
        )
    }
}
