// The in-file previews of BannerView.kt, PopoverView.kt and ModalView.kt, moved here unchanged: they are written for
// an older data model (Nudge(nudgeId, displayRules, ...), NudgeStep(type, buttons, ...), KyText, Campaign, ...) and
// stay out of the build (tools/excluded-sources.txt).
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.amplitude.android.engagement.types.BannerFormFactor
import com.amplitude.android.engagement.types.BannerPosition
import com.amplitude.android.engagement.types.BaseStep
import com.amplitude.android.engagement.types.ButtonPosition
import com.amplitude.android.engagement.types.DismissReason
import com.amplitude.android.engagement.types.KyDismiss
import com.amplitude.android.engagement.types.KyMarkdown
import com.amplitude.android.engagement.types.KyText
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import androidx.compose.foundation.layout.padding
import com.amplitude.android.engagement.types.ActionType
import com.amplitude.android.engagement.types.BannerImage
import com.amplitude.android.engagement.types.Body
import com.amplitude.android.engagement.types.Campaign
import com.amplitude.android.engagement.types.EventTrigger
import com.amplitude.android.engagement.types.Headline
import com.amplitude.android.engagement.types.PopoverFormFactor
import com.amplitude.android.engagement.types.PopoverPosition
import com.amplitude.android.engagement.types.StepAction
import com.amplitude.android.engagement.types.StepActionVariant
import com.amplitude.android.engagement.types.TimeWindow
import com.amplitude.android.engagement.types.TriggerPeriod
import com.amplitude.android.engagement.types.TriggerRate

/**
 * This preview shows a top banner with inline buttons. BannerView fills the whole Box and places
 * itself, so the Box's own content alignment does not move the banner.
 */
@PreviewLightDark
@Composable
fun BannerClassicPreview() {
    // Wrapping the preview in NudgeTheme gives the banner a theme to read. Every preview in this
    // document does the same.
    NudgeTheme {
        // A translucent gray fill at 20% alpha sits behind the banner, so the banner's own
        // background shows against it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Gray.copy(alpha = 0.2f)),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Only BannerFormFactor reads this position. The sample button's placement is set
            // separately through ButtonPosition.INLINE.
            val position = BannerPosition.TOP
            // The step is built inline with a KyText title, then a KyMarkdown body with bold text,
            // CLOSE as its default dismiss action, no other dismiss actions, and an ease-in-out
            // dismiss animation of duration 3. The nudge passed alongside it has an empty steps
            // list and an execution context of sample-event with count 0. onClose is an empty
            // lambda.
            BannerView(
                step = NudgeStep(
                    id = "sample-step",
                    type = NudgeStep.Type.BANNER,
                    formFactor = BannerFormFactor(
                        position = position,
                    ),
                    buttons = listOf(generateSampleButton(position = ButtonPosition.INLINE)),
                    baseFont = "sans-serif",
                    content = listOf(
                        (KyText(text = "Banner")),
                        KyMarkdown(
                            text = "This is a **sample** markdown text that you might find in an nudge banner.",
                        ),
                    ),
                    defaultDismissAction = (KyDismiss(value = DismissReason.CLOSE)),
                    dismissActions = emptyList(),
                    dismissAnimation = (BaseStep.DismissAnimation(easing = BaseStep.DismissAnimation.Easing.EASE_IN_OUT, duration = 3)),
                ),
                nudge = Nudge(
                    nudgeId = "preview-nudge",
                    displayRules = emptyList(),
                    executionContext = Nudge.ExecutionContext(event = "sample-event", count = 0),
                    steps = emptyList(),
                    version = "none",
                ),
                onClose = {},
            )
        }
    }
}

/**
 * This preview shows a bottom banner with its buttons placed below the content.
 */
@PreviewLightDark
@Composable
fun BannerVerticalPreview() {
    // Same theme wrapper as the classic banner preview.
    NudgeTheme {
        // Content alignment is TopCenter, the reverse of the classic preview, which pairs a top
        // banner with BottomCenter.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Gray.copy(alpha = 0.2f)),
            contentAlignment = Alignment.TopCenter,
        ) {
            // BOTTOM sets the banner's position. The sample button below uses
            // ButtonPosition.BOTTOM.
            val position = BannerPosition.BOTTOM
            // Apart from the banner position and the button position, the step and nudge match
            // BannerClassicPreview field for field.
            BannerView(
                step = NudgeStep(
                    id = "sample-step",
                    type = NudgeStep.Type.BANNER,
                    formFactor = BannerFormFactor(
                        position = position,
                    ),
                    buttons = listOf(generateSampleButton(position = ButtonPosition.BOTTOM)),
                    baseFont = "sans-serif",
                    content = listOf(
                        (KyText(text = "Banner")),
                        KyMarkdown(
                            text = "This is a **sample** markdown text that you might find in an nudge banner.",
                        ),
                    ),
                    defaultDismissAction = (KyDismiss(value = DismissReason.CLOSE)),
                    dismissActions = emptyList(),
                    dismissAnimation = (BaseStep.DismissAnimation(easing = BaseStep.DismissAnimation.Easing.EASE_IN_OUT, duration = 3)),
                ),
                nudge = Nudge(
                    nudgeId = "preview-nudge",
                    displayRules = emptyList(),
                    executionContext = Nudge.ExecutionContext(event = "sample-event", count = 0),
                    steps = emptyList(),
                    version = "none",
                ),
                onClose = {},
            )
        }
    }
}

/**
 * Preview of a bottom-anchored popover. BOTTOM_RIGHT gets no top inset, so the card rests against
 * the 8dp outer margin at the bottom end.
 */
@Composable
@PreviewLightDark
fun PopoverClassicPreview() {
    // Theme wrapper as in the banner previews.
    NudgeTheme {
        // One campaign fires on test_event within a time window and allows at most 5 triggers per
        // DAILY period. The single step's primary action is COMPLETE with label Yes. Its secondary
        // action is NAVIGATE_STEP with label Later and a target step id. Its components are a
        // banner image 200 high, a headline at font size 20 and bold, and a body with gray color,
        // font size 14 and bottom margin 15. remoteStyles maps checkIcon to an icon URL.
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
    // Same theme wrapper as the other popover preview.
    NudgeTheme {
        // Identical to the nudge in PopoverClassicPreview except that the form factor position is
        // TOP_CENTER.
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

        // The step passed is steps[0], the only entry in this one-step list, so the index stays in
        // range.
        PopoverView(nudge = nudge, step = nudge.steps[0]) {

        }
    }
}

/**
 * Shows the nudge that getNudge returns for the key "modal-classic".
 */
@Composable
@PreviewLightDark
fun ModalClassicPreview() {
    NudgeTheme {
        // Passes empty lambdas both as onClose and as the trailing block.
        Nudge(getNudge("modal-classic"), onClose = {}) {}
    }
}

/**
 * Differs from ModalClassicPreview only in the key it passes to getNudge.
 */
@Composable
@PreviewLightDark
fun ModalVerticalPreview() {
    NudgeTheme {
        // Same call shape as the classic modal preview, using the key "modal-vertical".
        Nudge(getNudge("modal-vertical"), onClose = {}) {}
    }
}
