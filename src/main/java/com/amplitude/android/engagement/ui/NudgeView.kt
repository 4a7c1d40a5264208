/*
 * Shows one step of a nudge by picking the view composable that matches that step's form factor.
 * The step is looked up by index, and the choice is made inside the content lambda given to
 * SurveyResponseState, which receives the same nudge and step index. The view receives the nudge,
 * the step and, for most form factors, the close callback.
 */
package com.amplitude.android.engagement.ui

import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.types.BannerFormFactor
import com.amplitude.android.engagement.types.ModalFormFactor
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.PinFormFactor
import com.amplitude.android.engagement.types.PopoverFormFactor
import com.amplitude.android.engagement.types.TooltipFormFactor
import com.amplitude.android.engagement.ui.formfactors.BannerView
import com.amplitude.android.engagement.ui.formfactors.ModalView
import com.amplitude.android.engagement.ui.formfactors.PinView
import com.amplitude.android.engagement.ui.formfactors.PopoverView
import com.amplitude.android.engagement.ui.formfactors.TooltipView
import com.amplitude.android.engagement.ui.state.SurveyResponseState

@Composable
fun NudgeView(
    nudge: Nudge,
    stepIndex: Int = 0,
    onClose: () -> Unit
) {
    // getOrNull gives null for an out-of-range stepIndex, such as -1 or steps.size, so nothing is
    // drawn instead of throwing.
    val currentStep = nudge.steps.getOrNull(stepIndex)
    SurveyResponseState(nudge, stepIndex) {
        if (currentStep != null) {
            // Any form factor besides these five falls to the empty else branch and renders
            // nothing.
            when (currentStep.formFactor) {
                is ModalFormFactor -> {
                    ModalView(nudge, currentStep, stepIndex, onClose)
                }
                is PopoverFormFactor -> {
                    PopoverView(nudge, currentStep, stepIndex, onClose)
                }
                is BannerFormFactor -> {
                    // Banner, pin and tooltip views receive no stepIndex, and the tooltip view is
                    // given no onClose callback.
                    BannerView(nudge, currentStep, onClose)
                }
                is PinFormFactor -> {
                    PinView(
                        nudge = nudge,
                        step = currentStep,
                        onClose = onClose
                    )
                }
                is TooltipFormFactor -> {
                    TooltipView(nudge, currentStep)
                }
                else -> {}
            }
        }
    }
}
