/*
 * Renders PopoverView with a popover step built with NudgeStepLayout.VERTICAL, holding only a
 * markdown line and a Done button.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.types.NudgeStepLayout

@PreviewNudgeLayouts
@Composable
private fun PopoverViewVerticalPreview() {
    // Compared with PopoverViewPreview, this step both drops the survey question and sets the
    // layout, so the two previews differ in content as well as layout; onClose is an empty lambda.
    PopoverView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createPopoverStep(
                title = "Feature Popover",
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
