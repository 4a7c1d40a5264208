/*
 * Renders BannerView with the same nudge, title and contents as BannerViewPreview, but builds the
 * banner step with a vertical layout.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory
import com.amplitude.android.engagement.types.NudgeStepLayout

@PreviewNudgeLayouts
@Composable
private fun BannerViewVerticalPreview() {
    // The layout argument is the only difference from BannerViewPreview, so any visual difference
    // between the two comes from how BannerView handles NudgeStepLayout.VERTICAL; onClose is an
    // empty lambda.
    BannerView(
        nudge = NudgeFactory.create(),
        step =
            NudgeStepFactory.createBannerStep(
                title = "Feature Banner",
                contents =
                    listOf(
                        ContentFactory.markdown("This is a banner nudge."),
                        ContentFactory.button("Done"),
                    ),
                layout = NudgeStepLayout.VERTICAL,
            ),
        onClose = {},
    )
}
