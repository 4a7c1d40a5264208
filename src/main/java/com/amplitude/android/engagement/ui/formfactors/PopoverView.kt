/*
 * Renders a popover nudge step as a card pinned to one of nine anchors inside a full-screen box
 * with 8dp padding. PopoverView reads the anchor from the step's PopoverFormFactor and converts it
 * with toAlignment. For top anchors it also pushes the card below the safe-drawing inset. The
 * card's content comes from NudgeLayoutTemplate, fed with NudgeLayoutComponents built from the
 * same nudge, step, index and close callback.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.PopoverFormFactor
import com.amplitude.android.engagement.types.PopoverPosition
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutComponents
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutTemplate
import com.amplitude.android.engagement.ui.theme.NudgeTheme

@Composable
fun PopoverView(
    nudge: Nudge,
    step: NudgeStep,
    stepIndex: Int = 0,
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        // Any other form factor leaves the outer box empty, so nothing is drawn.
        if (step.formFactor is PopoverFormFactor) {
            val position = (step.formFactor as PopoverFormFactor).position
            // Only the three top anchors add the safe-drawing top inset plus 16dp so the card
            // clears the status bar; with a 24dp inset the card starts 40dp below the outer
            // padding. Bottom, side and center anchors get 0dp.
            val paddingTop = when (position) {
                PopoverPosition.TOP_LEFT,
                PopoverPosition.TOP_RIGHT,
                PopoverPosition.TOP_CENTER
                    -> WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding() + 16.dp

                else -> 0.dp
            }
            // Width is fixed to the theme's popoverMaxContentWidth while height wraps the content,
            // so long text grows the card downward.
            Box(
                modifier = Modifier
                    .padding(top = paddingTop)
                    .wrapContentHeight()
                    .align(toAlignment(position))
                    .width(NudgeTheme.theme.popoverMaxContentWidth.dp)
            ) {
                NudgeLayoutTemplate(
                    step = step,
                    NudgeLayoutComponents(
                        nudge = nudge,
                        step = step,
                        stepIndex = stepIndex,
                        onClose = onClose
                    )
                )
            }
        }
    }
}


/**
 * Left and right map to Start and End, so they swap in right-to-left layouts. The when has no else
 * branch, so it must cover every PopoverPosition value.
 */
fun toAlignment(position: PopoverPosition): Alignment {
    return when (position) {
        PopoverPosition.TOP_LEFT -> Alignment.TopStart
        PopoverPosition.TOP_RIGHT -> Alignment.TopEnd
        PopoverPosition.TOP_CENTER -> Alignment.TopCenter
        PopoverPosition.BOTTOM_LEFT -> Alignment.BottomStart
        PopoverPosition.BOTTOM_RIGHT -> Alignment.BottomEnd
        PopoverPosition.BOTTOM_CENTER -> Alignment.BottomCenter
        PopoverPosition.LEFT_CENTER -> Alignment.CenterStart
        PopoverPosition.RIGHT_CENTER -> Alignment.CenterEnd
        PopoverPosition.CENTER -> Alignment.Center
    }
}
