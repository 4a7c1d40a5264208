package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.types.ActionType
import com.amplitude.android.engagement.types.BannerImage
import com.amplitude.android.engagement.types.Body
import com.amplitude.android.engagement.types.Campaign
import com.amplitude.android.engagement.types.EventTrigger
import com.amplitude.android.engagement.types.Headline
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.PopoverFormFactor
import com.amplitude.android.engagement.types.PopoverPosition
import com.amplitude.android.engagement.types.StepAction
import com.amplitude.android.engagement.types.StepActionVariant
import com.amplitude.android.engagement.types.TimeWindow
import com.amplitude.android.engagement.types.TriggerPeriod
import com.amplitude.android.engagement.types.TriggerRate
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutComponents
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutTemplate
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * Preview of a bottom-anchored popover. BOTTOM_RIGHT gets no top inset, so the card rests against
 * the 8dp outer margin at the bottom end.
 */
@Composable
@PreviewLightDark
fun PopoverClassicPreview() {
    NudgeTheme {
        val nudge = Nudge(
            id = "82d103e5-08d3-5f78-8462-5c90390a4591",
            name = "Test Popover 2",
            campaigns = listOf(
                Campaign(
                    id = "03e1dab6-a04d-5856-98fd-c4dcf2ee0cf5",
                    name = "Test C2",
                    eventTriggers = listOf(
                        EventTrigger(
                            name = "test_event"
                        )
                    ),
                    timeWindow = TimeWindow(
                        startTime = "2025-07-11T15:00:00Z",
                        endTime = "2025-07-12T22:00:00Z"
                    ),
                    triggerRate = TriggerRate(
                        totalLimit = 5,
                        period = TriggerPeriod.DAILY
                    )
                )
            ),
            remoteStyles = mapOf(
                "checkIcon" to "https://cdn.example/icons/checkCircle1.svg"
            ),
            steps = listOf(
                NudgeStep(
                    id = "770c8db5-3a7b-5398-a9bb-9dea2c421ecd",
                    name = "Step 1",
                    formFactor = PopoverFormFactor(
                        position = PopoverPosition.BOTTOM_RIGHT,
                        animation = TextAnimationType.TYPEWRITER
                    ),
                    primaryAction = StepAction(
                        actionType = ActionType.COMPLETE,
                        label = "Yes",
                        variant = StepActionVariant.PRIMARY,
                    ),
                    secondaryAction = StepAction(
                        actionType = ActionType.NAVIGATE_STEP,
                        label = "Later",
                        variant = StepActionVariant.SECONDARY,
                        targetStepId = "88faa7de-ba36-4b63-a920-f707f19f04a6"
                    ),
                    components = listOf(
                        BannerImage(
                            url = "https://cdn.example/banners/general.jpeg",
                            height = 200.0,
                        ),
                        Headline(
                            text = "Do you speak English clearly?",
                            styles = mapOf(
                                "fontSize" to "20",
                                "fontWeight" to "bold"
                            )
                        ),
                        Body(
                            text = "This test modal allows clicking outside to dismiss. Try clicking outside this modal!",
                            textStyle = mapOf(
                                "color" to "#666666",
                                "fontSize" to "14",
                                "marginBottom" to "15"
                            )
                        )
                    )
                )
            )
        )

        // The close callback does nothing in the preview, and stepIndex keeps its default of 0.
        PopoverView(nudge = nudge, step = nudge.steps[0]) {

        }
    }
}

/**
 * Uses the same data as the classic preview except for TOP_CENTER, which exercises the top inset
 * padding path.
 */
@Composable
@PreviewLightDark
fun PopoverVerticalPreview() {
    NudgeTheme {
        val nudge = Nudge(
            id = "82d103e5-08d3-5f78-8462-5c90390a4591",
            name = "Test Popover 2",
            campaigns = listOf(
                Campaign(
                    id = "03e1dab6-a04d-5856-98fd-c4dcf2ee0cf5",
                    name = "Test C2",
                    eventTriggers = listOf(
                        EventTrigger(
                            name = "test_event"
                        )
                    ),
                    timeWindow = TimeWindow(
                        startTime = "2025-07-11T15:00:00Z",
                        endTime = "2025-07-12T22:00:00Z"
                    ),
                    triggerRate = TriggerRate(
                        totalLimit = 5,
                        period = TriggerPeriod.DAILY
                    )
                )
            ),
            remoteStyles = mapOf(
                "checkIcon" to "https://cdn.example/icons/checkCircle1.svg"
            ),
            steps = listOf(
                NudgeStep(
                    id = "770c8db5-3a7b-5398-a9bb-9dea2c421ecd",
                    name = "Step 1",
                    formFactor = PopoverFormFactor(
                        position = PopoverPosition.TOP_CENTER,
                        animation = TextAnimationType.TYPEWRITER
                    ),
                    primaryAction = StepAction(
                        actionType = ActionType.COMPLETE,
                        label = "Yes",
                        variant = StepActionVariant.PRIMARY,
                    ),
                    secondaryAction = StepAction(
                        actionType = ActionType.NAVIGATE_STEP,
                        label = "Later",
                        variant = StepActionVariant.SECONDARY,
                        targetStepId = "88faa7de-ba36-4b63-a920-f707f19f04a6"
                    ),
                    components = listOf(
                        BannerImage(
                            url = "https://cdn.example/banners/general.jpeg",
                            height = 200.0,
                        ),
                        Headline(
                            text = "Do you speak English clearly?",
                            styles = mapOf(
                                "fontSize" to "20",
                                "fontWeight" to "bold"
                            )
                        ),
                        Body(
                            text = "This test modal allows clicking outside to dismiss. Try clicking outside this modal!",
                            textStyle = mapOf(
                                "color" to "#666666",
                                "fontSize" to "14",
                                "marginBottom" to "15"
                            )
                        )
                    )
                )
            )
        )

        PopoverView(nudge = nudge, step = nudge.steps[0]) {

        }
    }
}

/**
 * Shows one nudge step as a fixed-width card anchored inside the full available area. When the
 * step's form factor is not a PopoverFormFactor, nothing is drawn and the outer box stays empty.
 * onClose is handed to the layout components unchanged.
 */
@Composable
fun PopoverView(
    nudge: Nudge,
    step: NudgeStep,
    stepIndex: Int = 0,
    onClose: () -> Unit
) {
    val config = LocalConfiguration.current

    // The 8dp padding comes before fillMaxSize, so it acts as a margin around every position.
    // TopStart only affects children that do not call align, and the inner box always does.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        if (step.formFactor is PopoverFormFactor) {
            // The cast depends on the is-check on the line above to succeed.
            val position = (step.formFactor as PopoverFormFactor).position
            // Only top positions are pushed below the status bar or cutout, using the safe-drawing
            // top inset plus 16dp. For example, a 24dp inset gives 40dp, on top of the 8dp outer
            // margin. Bottom and center positions get no inset padding here, so a bottom popover
            // is not lifted above the navigation bar by this code.
            val paddingTop = when (position) {
                PopoverPosition.TOP_LEFT,
                PopoverPosition.TOP_RIGHT,
                PopoverPosition.TOP_CENTER
                    -> WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding() + 16.dp

                else -> 0.dp
            }
            // Height follows the content. Width is set to the theme's popoverMaxContentWidth
            // whatever the content, but it is still bounded by the space the outer box offers.
            Box(
                modifier = Modifier
                    .padding(top = paddingTop)
                    .wrapContentHeight()
                    .align(toAlignment(position))
                    .width(NudgeTheme.theme.popoverMaxContentWidth.dp)
            ) {
                // The same step is passed both as the template's base step and to the components,
                // together with stepIndex and the close callback.
                NudgeLayoutTemplate(
                    baseStep = step,
                    NudgeLayoutComponents(
                        nudge = nudge,
                        step = step,
                        stepIndex = stepIndex,
                        onClose = onClose
                    )
                )
            }
        }
    }
}


/**
 * Start and End follow layout direction, so in a right-to-left locale TOP_LEFT shows at the top
 * right. The when is exhaustive, so code will not compile until a new PopoverPosition is mapped
 * here.
 */
fun toAlignment(position: PopoverPosition): Alignment {
    return when (position) {
        PopoverPosition.TOP_LEFT -> Alignment.TopStart
        PopoverPosition.TOP_RIGHT -> Alignment.TopEnd
        PopoverPosition.TOP_CENTER -> Alignment.TopCenter
        PopoverPosition.BOTTOM_LEFT -> Alignment.BottomStart
        PopoverPosition.BOTTOM_RIGHT -> Alignment.BottomEnd
        PopoverPosition.BOTTOM_CENTER -> Alignment.BottomCenter
        PopoverPosition.LEFT_CENTER -> Alignment.CenterStart
        PopoverPosition.RIGHT_CENTER -> Alignment.CenterEnd
        PopoverPosition.CENTER -> Alignment.Center
    }
}
