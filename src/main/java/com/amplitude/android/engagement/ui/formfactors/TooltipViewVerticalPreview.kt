/*
 * Renders TooltipView with a tooltip step built with NudgeStepLayout.VERTICAL, holding only a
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
private fun TooltipViewVerticalPreview() {
    // Compared with TooltipViewPreview, this step both drops the survey question and sets the
    // layout. As in that preview, no onClose argument is passed to TooltipView.
    TooltipView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createTooltipStep(
                title = "Feature Tooltip",
                contents =
                    listOf(
                        ContentFactory.markdown("This is a popover nudge."),
                        ContentFactory.button("Done"),
                    ),
                layout = NudgeStepLayout.VERTICAL,
            ),
    )
}
