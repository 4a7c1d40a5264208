/*
 * Renders TooltipView with a nudge from NudgeFactory.create() and a tooltip step whose three
 * contents are a markdown line, a free-text survey question and a Done button.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory

@PreviewNudgeLayouts
@Composable
private fun TooltipViewPreview() {
    // Unlike the banner, modal, pin and popover previews, TooltipView is called without an onClose
    // argument. No layout is given, so createTooltipStep's default applies.
    TooltipView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createTooltipStep(
                title = "Feature Tooltip",
                contents =
                    listOf(
                        ContentFactory.markdown("This is a popover nudge."),
                        ContentFactory.surveyText(question = "What do you want?"),
                        ContentFactory.button("Done"),
                    ),
            ),
    )
}
