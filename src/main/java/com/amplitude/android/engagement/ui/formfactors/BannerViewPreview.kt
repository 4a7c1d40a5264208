/*
 * Renders BannerView with a nudge from NudgeFactory.create() and a banner step whose contents are
 * a markdown line followed by a Done button, in that order.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.ContentFactory
import com.amplitude.android.engagement.types.NudgeFactory
import com.amplitude.android.engagement.types.NudgeStepFactory

@PreviewNudgeLayouts
@Composable
private fun BannerViewPreview() {
    // No layout argument is given, so the step gets whatever layout createBannerStep defaults to,
    // and onClose is an empty lambda, so closing changes nothing here.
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
            ),
        onClose = {},
    )
}
