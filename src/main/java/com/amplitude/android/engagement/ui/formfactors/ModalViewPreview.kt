/*
 * Renders ModalView with a nudge from NudgeFactory.create() and a modal step holding a markdown
 * line followed by a Done button.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory

@PreviewNudgeLayouts
@Composable
private fun ModalViewPreview() {
    // No layout argument is given, so the step takes createModalStep's default layout; onClose is
    // an empty lambda, so a close request has no effect in this preview.
    ModalView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createModalStep(
                title = "Feature Modal",
                contents =
                    listOf(
                        ContentFactory.markdown("This is a modal nudge."),
                        ContentFactory.button("Done"),
                    ),
            ),
        onClose = {},
    )
}
