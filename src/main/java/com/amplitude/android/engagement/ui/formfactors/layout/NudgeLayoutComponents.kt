/*
 * Builds the parts of a nudge step's screen as composable functions over one nudge, one of its
 * steps and that step's zero-based index. Each part filters the step's content list for its own
 * block types and draws them in content order. The Survey part writes answers into the shared
 * LocalSurveyResponse state. The Actions part reads that same state to pick each button's action,
 * decide whether the button is enabled, and decide whether a tap only shows a validation message.
 * Link taps and button actions go to the engagement instance from LocalEngagement, and the close
 * button calls onClose.
 */
package com.amplitude.android.engagement.ui.formfactors.layout

import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.ButtonBlock
import com.amplitude.android.engagement.types.ButtonMeta
import com.amplitude.android.engagement.types.ButtonType
import com.amplitude.android.engagement.types.ClickAction
import com.amplitude.android.engagement.types.ContentAlignment
import com.amplitude.android.engagement.types.ImageBlock
import com.amplitude.android.engagement.types.MarkdownBlock
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.SnoozeAction
import com.amplitude.android.engagement.types.StepBackAction
import com.amplitude.android.engagement.types.StepCounterFormat
import com.amplitude.android.engagement.types.StepForwardAction
import com.amplitude.android.engagement.types.SurveyListBlock
import com.amplitude.android.engagement.types.SurveyRatingBlock
import com.amplitude.android.engagement.types.SurveyTextBlock
import com.amplitude.android.engagement.types.SurveyTextShortBlock
import com.amplitude.android.engagement.types.VideoBlock
import com.amplitude.android.engagement.types.findSurveyBlock
import com.amplitude.android.engagement.types.hasIncompleteRequiredSurveyBlock
import com.amplitude.android.engagement.ui.anchoring.AnchorActionRegistry
import com.amplitude.android.engagement.ui.formfactors.AnimatedMarkdown
import com.amplitude.android.engagement.ui.formfactors.content.ButtonBlockView
import com.amplitude.android.engagement.ui.formfactors.content.ImageBlockView
import com.amplitude.android.engagement.ui.formfactors.content.VideoBlockView
import com.amplitude.android.engagement.ui.formfactors.content.surveys.SurveyBlockView
import com.amplitude.android.engagement.ui.LocalEngagement
import com.amplitude.android.engagement.ui.state.LocalSurveyResponse
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * Composable components that are combined to build a layout.
 */
data class NudgeLayoutComponents(
    val nudge: Nudge,
    val step: NudgeStep,
    val stepIndex: Int = 0,
    val onClose: () -> Unit
) {
    /**
     * Shows a close button only when the nudge is dismissible, and a tap calls onClose directly.
     * The caller's modifier is applied both to the outer Box, which adds 8dp padding, and to the
     * IconButton, so a size or offset passed in affects both layers.
     */
    @Composable
    fun Close(modifier: Modifier = Modifier) {
        if (nudge.isDismissible) {
            Box(modifier.padding(8.dp), contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = onClose, modifier = modifier
                        .size(16.dp)
                        .background(NudgeTheme.theme.iconButtonTertiary.backgroundColor)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close dialog",

                        )
                }
            }
        }
    }

    /**
     * Draws every image and video block of the step inside one Box, so several media blocks
     * overlap instead of stacking. The filter drops all other block types. The caller's modifier
     * goes to the Box and to each block view.
     */
    @Composable
    fun Media(modifier: Modifier = Modifier) {
        Box(modifier) {
            for (block in step.content.filter { it is ImageBlock || it is VideoBlock }) {
                when (block) {
                    is ImageBlock -> ImageBlockView(block, modifier)
                    is VideoBlock -> VideoBlockView(block, modifier)
                    else -> {}
                }
            }
        }
    }

    /**
     * Draws the step title as animated markdown in the primary content color and the title font. A
     * link tap reports the nudge's variant id, this step's index and the tapped URL to the
     * engagement instance.
     */
    @Composable
    fun Header(modifier: Modifier = Modifier) {
        val engagement = LocalEngagement.current
        AnimatedMarkdown(
            text = step.title,
            modifier = modifier.fillMaxWidth(),
            animationType = step.formFactor.textAnimation,
            textColor = NudgeTheme.theme.contentPrimaryColor,
            linkColor = NudgeTheme.theme.linkColor,
            alignment = when (step.formFactor.titleAlignment) {
                // Maps the step's title alignment to a View text-alignment constant. Any value
                // other than CENTER or END falls back to view start.
                ContentAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                ContentAlignment.END -> View.TEXT_ALIGNMENT_VIEW_END
                else -> View.TEXT_ALIGNMENT_VIEW_START
            },
            fontSize = NudgeTheme.theme.titleFont().fontSize.value,
            fontWeight = FontWeight(NudgeTheme.theme.fontWeightSemiBold),
            fontFamily = NudgeTheme.theme.getTypeface(),
            onLinkTap = { url ->
                engagement.handleLinkTap(nudge.variantId, stepIndex, url)
            }
        )
    }

    /**
     * Renders the markdown content from [step].
     *
     * @param alignment Text alignment of the markdown text, as one of the View.TEXT_ALIGNMENT_* values.
     */
    @Composable
    fun Markdown(
        alignment: Int = View.TEXT_ALIGNMENT_VIEW_START,
    ) {
        val engagement = LocalEngagement.current
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each markdown block gets its own AnimatedMarkdown, stacked top to bottom in content
            // order. The caller's alignment applies to every block.
            step.content.filterIsInstance<MarkdownBlock>().forEach { block ->
                val value =
                    if (block.meta.value.endsWith("\n")) {
                        // Only one trailing newline is removed, and then each <br> becomes a line
                        // break. So "Hi<br>there\n" renders as "Hi\nthere", while "a\n\n" keeps
                        // "a\n".
                        block.meta.value.dropLast(1)
                    } else {
                        block.meta.value
                    }.replace("<br>", "\n")

                // Body text uses the secondary content color, the base font size and the medium
                // weight, with 100 passed as interCharacterDelay. Links are reported the same way
                // as in Header.
                AnimatedMarkdown(
                    text = value,
                    modifier = Modifier.fillMaxWidth(),
                    animationType = step.formFactor.textAnimation,
                    textColor = NudgeTheme.theme.contentSecondaryColor,
                    linkColor = NudgeTheme.theme.linkColor,
                    alignment = alignment,
                    fontSize = NudgeTheme.theme.fontSizeBase,
                    fontWeight = FontWeight(NudgeTheme.theme.fontWeightMedium),
                    fontFamily = NudgeTheme.theme.getTypeface(),
                    interCharacterDelay = 100,
                    onLinkTap = { url ->
                        engagement.handleLinkTap(nudge.variantId, stepIndex, url)
                    }
                )
            }
        }
    }

    /**
     * Draws one button per button block, in a column at the start and bottom of a full-width row.
     * The theme's gap value sets both the top padding and the spacing between buttons.
     */
    @Composable
    fun Actions() {
        val engagement = LocalEngagement.current
        val context = LocalContext.current

        val buttonBlocks = step.content.filterIsInstance<ButtonBlock>()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            Column(
                modifier = Modifier.padding(top = NudgeTheme.theme.gaps.dp),
                verticalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                buttonBlocks.forEach { block ->
                    val surveyResponse = LocalSurveyResponse.current.value
                    // The survey response is read from LocalSurveyResponse for each button. This
                    // lets determineAction see the answers written by Survey, and the buttons
                    // recompose when those answers change.
                    val action = engagement.determineAction(step, block.meta, surveyResponse)

                    // For step_back and snooze, always enabled regardless of survey validation
                    val isBackAction = action is StepBackAction
                    // A button counts as snooze either by its declared button type or by the
                    // action it resolves to.
                    val isSnoozeAction = block.meta.buttonType == ButtonType.SNOOZE ||
                            action is SnoozeAction
                    val bypassValidation = isBackAction || isSnoozeAction

                    val surveyBlock = step.findSurveyBlock()
                    // An incomplete required survey block holds the button back, unless the button
                    // is a back or snooze button.
                    val isRequiredSurveyEmpty = step.hasIncompleteRequiredSurveyBlock(surveyResponse) && !bypassValidation
                    // The message comes from the required-validation rule of the survey block that
                    // findSurveyBlock returns. It is null when that block has no such rule or is
                    // not one of the four survey types.
                    val surveyValidationError = when (surveyBlock) {
                        is SurveyTextShortBlock -> surveyBlock.meta.validation?.required?.message
                        is SurveyTextBlock -> surveyBlock.meta.validation?.required?.message
                        is SurveyListBlock -> surveyBlock.meta.validation?.required?.message
                        is SurveyRatingBlock -> surveyBlock.meta.validation?.required?.message
                        else -> null
                    }
                    // An incomplete required survey with a non-empty message leaves the button
                    // enabled, so that a tap can show the message. With a null or empty message
                    // the button is disabled. Example: an unanswered required rating with the
                    // message "Please rate" stays tappable and shows a toast; without a message it
                    // is greyed out.
                    val isButtonEnabled = !isRequiredSurveyEmpty || !surveyValidationError.isNullOrEmpty()

                    ButtonBlockView(
                        block = block,
                        enabled = isButtonEnabled,
                        onAction = {
                            if (isRequiredSurveyEmpty) {
                                // A tap while the required survey is still incomplete only shows
                                // the message and runs no action.
                                Toast.makeText(context, surveyValidationError, Toast.LENGTH_SHORT)
                                    .show()
                            } else if (action is ClickAction && AnchorActionRegistry.trigger(action.value)) {
                                // When the action is a click action and
                                // AnchorActionRegistry.trigger returns true for its value, the
                                // nudge advances with a StepForwardAction instead of running the
                                // click action.
                                execStepForward(engagement, this@NudgeLayoutComponents, block.meta)
                            } else {
                                // Every other case hands the resolved action and the button's
                                // metadata to the engagement instance, under the nudge's variant
                                // id.
                                engagement.execNudgeAction(nudge.variantId, action, block.meta)
                            }
                        })
                }
            }
        }
    }

    @Composable
    fun Footer() {
        // Composes nothing at all when the nudge hides its step counter.
        if (!nudge.showStepCounter) return

        // stepIndex is zero-based. With stepIndex 1 and 4 steps, NUMERIC shows "2/4" and VERBOSE
        // shows "2 of 4".
        val currentStep = stepIndex + 1
        val totalSteps = nudge.steps.size

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (nudge.stepCounterFormat) {
                StepCounterFormat.NUMERIC -> {
                    Text(
                        text = "${currentStep}/${totalSteps}",
                        color = NudgeTheme.theme.contentSecondaryColor,
                        textAlign = TextAlign.Center,
                        style = NudgeTheme.theme.contentFont()
                    )
                }

                StepCounterFormat.VERBOSE -> {
                    Text(
                        text = "$currentStep of $totalSteps",
                        color = NudgeTheme.theme.contentSecondaryColor,
                        textAlign = TextAlign.Center,
                        style = NudgeTheme.theme.contentFont()
                    )
                }

                StepCounterFormat.DOTS -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Draws one 8dp circle per step. With stepIndex 1 and 4 steps, the second
                        // dot gets the primary content color and the other three get the secondary
                        // background color.
                        repeat(nudge.steps.size) { index ->
                            val isCurrent = index == stepIndex
                            androidx.compose.foundation.layout.Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (isCurrent)
                                            NudgeTheme.theme.contentPrimaryColor
                                        else
                                            NudgeTheme.theme.backgroundSecondaryColor
                                    )
                            )
                        }
                    }
                }

                // A null format still composes the padded full-width row but puts nothing inside
                // it.
                null -> { /* Don't show step counter */
                }
            }
        }
    }

    /**
     * Renders each survey block of the four survey types in a single full-width Box and gives each
     * one the current shared response. Each change assigns the value passed back by the block view
     * as the new shared response. Actions reads this state to decide button actions and whether
     * buttons are enabled.
     */
    @Composable
    fun Survey() {
        val surveyResponseState = LocalSurveyResponse.current

        Box(modifier = Modifier.fillMaxWidth()) {
            step.content.filter {
                it is SurveyTextShortBlock || it is SurveyTextBlock || it is SurveyListBlock || it is SurveyRatingBlock
            }.forEach { block ->
                SurveyBlockView(
                    block = block,
                    response = surveyResponseState.value,
                    onResponseChanged = { updatedResponse ->
                        surveyResponseState.value = updatedResponse
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Sends a StepForwardAction for the nudge's variant id with the tapped button's metadata.
         * Actions uses it when the anchor registry reports that it handled a click action.
         */
        private fun execStepForward(
            engagement: AmplitudeEngagementImpl,
            components: NudgeLayoutComponents,
            buttonMeta: ButtonMeta
        ) {
            engagement.execNudgeAction(
                components.nudge.variantId,
                StepForwardAction(),
                buttonMeta
            )
        }
    }
}
