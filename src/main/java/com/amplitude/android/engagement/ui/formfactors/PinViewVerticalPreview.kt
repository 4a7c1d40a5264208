/*
 * Renders PinView with a pin step built with NudgeStepLayout.VERTICAL, holding only a markdown
 * line and a Done button.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.types.NudgeStepLayout

@PreviewNudgeLayouts
@Composable
private fun PinViewVerticalPreview() {
    // Unlike PinViewPreview, this step drops the survey question as well as setting the layout, so
    // the two previews differ in both content and layout; onClose is an empty lambda.
    PinView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createPinStep(
                title = "Feature Pin",
                contents =
                    listOf(
                        ContentFactory.markdown("This is a popover nudge."),
                        ContentFactory.button("Done"),
                    ),
                layout = NudgeStepLayout.VERTICAL,
            ),
        onClose = {},
    )
}
