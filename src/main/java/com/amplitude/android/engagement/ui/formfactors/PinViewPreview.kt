/*
 * Renders PinView with a nudge from NudgeFactory.create() and a pin step whose three contents are
 * a markdown line, a free-text survey question and a Done button.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory

@PreviewNudgeLayouts
@Composable
private fun PinViewPreview() {
    // The survey question appears in this pin preview but not in the vertical one. No layout
    // argument is given, so createPinStep's default layout applies, and onClose is an empty
    // lambda.
    PinView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createPinStep(
                title = "Feature Pin",
                contents =
                    listOf(
                        ContentFactory.markdown("This is a popover nudge."),
                        ContentFactory.surveyText(question = "What do you want?"),
                        ContentFactory.button("Done"),
                    ),
            ),
        onClose = {},
    )
}
