/*
 * Lays out one nudge step in a classic vertical arrangement: a close button overlaid in a top
 * corner, then a scrollable region with header, optional markdown body, survey and media, then a
 * block of actions and footer below it. ClassicLayout draws none of these pieces itself; each
 * comes from the NudgeLayoutComponents it receives. The step only decides the alignments, whether
 * the body row appears and how the action block is spaced. The compact flag drops the close button
 * and footer and makes the scrollable region fill its weighted height. Two previews render the
 * layout inside NudgeTheme, one for a modal step and one for a popover step.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.amplitude.android.engagement.types.ButtonBlock
import com.amplitude.android.engagement.types.ButtonType
import com.amplitude.android.engagement.types.ContentAlignment
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.MarkdownBlock
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * The modifier is applied to the inner padded Box, not the outer Box, so the overlaid close button
 * is not affected by the caller's padding or sizing.
 */
@Composable
fun ClassicLayout(
    step: NudgeStep,
    components: NudgeLayoutComponents,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    // The close button overlays the content, on the side opposite to the title
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        // In compact mode no close button is drawn, so nothing overlays the content.
        if (!compact) {
            // Close button
            components.Close(
                Modifier
                    .align(
                        if (step.formFactor.titleAlignment == ContentAlignment.END) {
                            // The close button goes to the start corner only when the title is at
                            // the end. START, CENTER or any other title alignment puts it at the
                            // top end. zIndex(10f) keeps it above the content Box, which is
                            // declared later and would otherwise be drawn on top.
                            Alignment.TopStart
                        } else {
                            Alignment.TopEnd
                        },
                    )
                    .zIndex(10f),
            )
        }
        // The whole column
        Box(
            modifier
                .defaultMinSize(minHeight = 20.dp)
                .padding(NudgeTheme.theme.padding.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The scrollable column below has weight 1, so it gets the height left after the
            // action block is measured, which keeps the buttons on screen. Its fill flag is
            // compact: in compact mode it fills that height, and otherwise it may stay shorter.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Image, header and body should be scrollable
                Column(
                    Modifier
                        .weight(1f, compact)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                        // The header row is always emitted, whatever the step content.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Header
                            components.Header(Modifier.fillMaxWidth())
                        }

                    // The body row appears only if at least one MarkdownBlock has a non-empty
                    // meta.value. With no markdown, or only empty markdown, the row is skipped.
                    if (step.content.filterIsInstance<MarkdownBlock>().any {
                            it.meta.value.isNotEmpty()
                        }
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Body

                            components.Markdown(
                                when (step.formFactor.contentAlignment) {
                                    // The step's content alignment becomes a View text-alignment
                                    // constant. START and any other value fall back to TEXT_START.
                                    ContentAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                                    ContentAlignment.END -> View.TEXT_ALIGNMENT_TEXT_END
                                    else -> View.TEXT_ALIGNMENT_TEXT_START
                                },
                            )
                        }
                    }

                    // Survey and Media are always called here; whether they show anything is up to
                    // the components.
                    components.Survey()

                    components.Media()


                }

                // Space out actions and footer only when there are buttons and a step counter
                val hasNoButtons = step.content.filterIsInstance<ButtonBlock>().isEmpty()
                // For example, two buttons with the step counter on give a themed gap between
                // actions and footer. With no buttons, the action block is packed at the top with
                // no gap, even when the counter is on.
                val showStepCounter = components.nudge.showStepCounter

                Column(
                    verticalArrangement =
                        if (!hasNoButtons && showStepCounter) {
                            Arrangement.spacedBy(NudgeTheme.theme.gaps.dp)
                        } else {
                            Arrangement.Top
                        },
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Buttons and action icons
                    components.Actions()

                    // The footer is left out in compact mode.
                    if (!compact) {
                        // Footer
                        components.Footer()
                    }
                }
            }
        }
    }
}

@Composable
@PreviewLightDark
fun ClassicModalPreview() {
    // The modal preview covers markdown, a three-option survey and both primary and secondary
    // buttons.
    val step =
        NudgeStepFactory.createModalStep(
            title = "Modal Nudge",
            content = listOf(
                ContentFactory.markdown("In excepteur ullamco ipsum ad Lorem labore tempor."),
    ContentFactory.surveyList(options = listOf("Alice", "Bob", "Carol")),
    ContentFactory.button("Get started"),
    ContentFactory.button("Maybe later", ButtonType.SECONDARY),
    ),
    )
    NudgeTheme {
        // The components wrap a factory-made nudge and the same step, with a close callback that
        // does nothing.
        ClassicLayout(
            step,
            NudgeLayoutComponents(NudgeFactory.create(), step, onClose = {}),
        )
    }
}

@Composable
@PreviewLightDark
fun ClassicPopoverPreview() {
    // The popover preview swaps the survey for an image, so the Media slot is exercised instead.
    val step =
        NudgeStepFactory.createPopoverStep(
            title = "Popover Nudge",
            content = listOf(
                ContentFactory.markdown("In excepteur ullamco ipsum ad Lorem labore tempor."),
    ContentFactory.image(),
    ContentFactory.button("Get started"),
    ContentFactory.button("Maybe later", ButtonType.SECONDARY),
    ),
    )
    NudgeTheme {
        ClassicLayout(
            step,
            NudgeLayoutComponents(NudgeFactory.create(), step, onClose = {}),
        )
    }
}
