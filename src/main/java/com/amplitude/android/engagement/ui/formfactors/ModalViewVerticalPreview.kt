/*
 * Renders ModalView with the same nudge, title and contents as ModalViewPreview, but builds the
 * modal step with NudgeStepLayout.VERTICAL.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.types.NudgeStepLayout

@PreviewNudgeLayouts
@Composable
private fun ModalViewVerticalPreview() {
    // The layout argument is the only difference from ModalViewPreview, so comparing the two shows
    // how ModalView handles a vertical step; onClose is an empty lambda, so closing does nothing
    // here.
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
                layout = NudgeStepLayout.VERTICAL,
            ),
        onClose = {},
    )
}
