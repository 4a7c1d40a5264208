/*
 * Draws a nudge step as a rounded, shadowed banner card pinned to the top or bottom of a
 * full-screen box. It picks one of three arrangements from the current configuration: a centred
 * tablet row, a phone-landscape row, or a stacked phone column. Header, Markdown, Actions and
 * Close are all called inside the run block on a NudgeLayoutComponents built from the nudge, step
 * and onClose. Padding, gaps and corner radius come from NudgeTheme, and the card fill comes from
 * the Material surface colour.
 */
package com.amplitude.android.engagement.ui.formfactors

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.types.BannerFormFactor
import com.amplitude.android.engagement.types.BannerPosition
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutComponents
import com.amplitude.android.engagement.ui.theme.NudgeTheme

@Composable
fun BannerView(
    nudge: Nudge,
    step: NudgeStep,
    onClose: () -> Unit,
) {
    // Read once and used twice: to choose the layout type and to size the actions area as a
    // fraction of the screen width.
    val configuration = LocalConfiguration.current
    NudgeLayoutComponents(
        nudge = nudge,
        step = step,
        onClose = onClose,
    ).run {
        // The width test comes before orientation, so any screen at least 600dp wide gets TABLET
        // whatever its orientation. For example, 600dp gives TABLET, 599dp in landscape gives
        // PHONE_LANDSCAPE, and 400dp in portrait gives PHONE.
        val layoutType =
            if (configuration.screenWidthDp >= 600) {
                DisplayType.TABLET
            } else {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    DisplayType.PHONE_LANDSCAPE
                } else {
                    DisplayType.PHONE
                }
            }
        val formFactor = step.formFactor
        // Falls back to BOTTOM when the step's form factor is not a BannerFormFactor or its
        // position is null.
        val position = (formFactor as? BannerFormFactor)?.position ?: BannerPosition.BOTTOM

        // Fills the whole screen so the banner wrapper below has an edge to align against.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Spans the width but wraps its height, and is inset by the theme padding from the
            // screen edges. It is also the box in which the phone close button is placed over the
            // card's top end corner.
            Box(
                modifier = Modifier
                    .align(
                        alignment = when (position) {
                            BannerPosition.TOP -> Alignment.TopCenter
                            BannerPosition.BOTTOM -> Alignment.BottomCenter
                        },
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(NudgeTheme.theme.padding.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Shadow is applied before clip, so the shadow is drawn outside the clipped shape.
                // The clip then keeps the surface background inside the rounded corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 5.dp,
                            shape = RoundedCornerShape(NudgeTheme.theme.cornerRadius.dp),
                        )
                        .clip(RoundedCornerShape(NudgeTheme.theme.cornerRadius.dp))
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    when (layoutType) {
                        DisplayType.PHONE_LANDSCAPE -> {
                            // [Content] [Actions: 30% of screen width] [Close button]
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(NudgeTheme.theme.padding.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Weight 1 makes the text column take whatever width is left after
                                // the fixed-width actions box and the close button are measured.
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Header()
                                    Markdown()
                                }

                                // The padding is applied after the width, so it eats into the
                                // fixed width. At 560dp screen width the box is 168dp, and the
                                // actions get 152dp after the 16dp start padding.
                                Box(
                                    modifier = Modifier
                                        .width(width = configuration.screenWidthDp.dp * 0.30f)
                                        .padding(start = 16.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Actions()
                                }

                                Close()
                            }
                        }
                        // The two weighted spacers split the leftover width evenly. This centres
                        // Header, Markdown and Actions, while the close button stays at the far
                        // end after the second spacer. spacedBy also adds the theme gap between
                        // every child, spacers included.
                        DisplayType.TABLET -> {
                            // [Spacer] [Header] [Markdown] [Actions: 25% of screen width] [Spacer] [Close button]
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(NudgeTheme.theme.padding.dp),
                                horizontalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Spacer(
                                    modifier = Modifier.weight(1f),
                                )

                                Header()

                                Markdown()

                                // At 1000dp screen width the box is 250dp, and the 16dp horizontal
                                // padding on each side leaves 218dp for the actions.
                                Box(
                                    modifier = Modifier
                                        .width(width = configuration.screenWidthDp.dp * 0.25f)
                                        .padding(horizontal = 16.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Actions()
                                }

                                Spacer(
                                    modifier = Modifier.weight(1f),
                                )

                                Close()
                            }
                        }
                        // Stacks the content vertically with the theme gap between items. The
                        // actions are centred across the full card width.
                        DisplayType.PHONE -> {
                            // [Content] [Actions]; the close button is drawn over the top end corner below
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(NudgeTheme.theme.padding.dp),
                                verticalArrangement = Arrangement.spacedBy(NudgeTheme.theme.gaps.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Header()

                                Markdown()

                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Actions()
                                }
                            }
                        }
                    }
                }

                // Drawn after the card inside the same box, so on PHONE the close button sits on
                // top of the card at its top end corner, inset by 16dp. The other layouts place
                // Close inside their own rows, so here they draw nothing.
                when (layoutType) {
                    DisplayType.PHONE -> {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(16.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Close()
                        }
                    }
                    else -> {
                        // PHONE_LANDSCAPE and TABLET place the close button inside their row
                    }
                }
            }
        }
    }
}
