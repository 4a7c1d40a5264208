/*
 * Shows a nudge step as a centered card over a full-screen scrim of 40% black. If the step's form
 * factor is a ModalFormFactor with canClickOutsideToClose set, tapping the scrim calls onClose.
 * The inner box swallows its own taps, so only taps outside the card reach that handler. The
 * card's width depends on screen width, and its content is built by NudgeLayoutTemplate, with
 * onClose passed through so the layout's controls can dismiss the modal too.
 */
package com.amplitude.android.engagement.ui.formfactors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.types.ModalFormFactor
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.ui.conditional
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutComponents
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutTemplate
import com.amplitude.android.engagement.ui.theme.NudgeTheme

@Composable
fun ModalView(
    nudge: Nudge,
    step: NudgeStep,
    stepIndex: Int = 0,
    onClose: () -> Unit
) {
    // Screen width is measured in dp, so a 411dp phone counts as narrow and an 800dp tablet counts
    // as wide.
    val isWide = LocalConfiguration.current.screenWidthDp >= 600
    val backgroundColor = Color.Black.copy(alpha = 0.4f)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .conditional((step.formFactor as? ModalFormFactor)?.canClickOutsideToClose == true) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose
                )
            }
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.Center)
                .let { modifier ->
                    if (isWide) {
                        // On wide screens the card takes half the available width, so an 800dp
                        // screen gives a 400dp card.
                        modifier.fillMaxWidth(0.5f)
                    } else {
                        // widthIn only sets an upper limit, so content narrower than the theme's
                        // maximum keeps its own width.
                        modifier.widthIn(max = NudgeTheme.theme.modalMaxContentWidth.dp)
                    }
                }
                .pointerInput(Unit) {
                    // Consumes taps on the content so they don't reach the outer close handler.
                    detectTapGestures(onTap = {})
                }
        ) {
            NudgeLayoutTemplate(
                step = step,
                components = NudgeLayoutComponents(
                    nudge = nudge,
                    step = step,
                    stepIndex = stepIndex,
                    onClose = onClose
                )
            )
        }
    }
}
