/*
 * Wraps a nudge step in a themed rounded card and chooses its inner layout. The card's height
 * ceiling is the activity's safe-area-aware height or 95% of the screen, lowered further by the
 * theme's limit for the form factor. The step's layout setting selects Classic, Vertical or
 * Horizontal content.
 */
package com.amplitude.android.engagement.ui.formfactors.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.types.ModalFormFactor
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.NudgeStepLayout
import com.amplitude.android.engagement.types.PinFormFactor
import com.amplitude.android.engagement.types.PopoverFormFactor
import com.amplitude.android.engagement.types.TooltipFormFactor
import com.amplitude.android.engagement.ui.conditional
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import com.amplitude.android.engagement.ui.theme.cssShadow
import com.amplitude.android.engagement.ui.theme.getSafeAreaAwareMaxHeight

@Composable
fun NudgeLayoutTemplate(
    step: NudgeStep,
    components: NudgeLayoutComponents,
    modifier: Modifier = Modifier,
) {
    val theme = NudgeTheme.theme
    val radius = theme.cornerRadius
    // The theme radius is used as dp, so a radius of 12 gives 12.dp corners, shared by the shadow,
    // border and clip.
    val shape = RoundedCornerShape(Dp(radius))
    
    val configuration = LocalConfiguration.current
    
    // Calculate the actual max height, falling back to 95% of the screen height
    val maxHeight = remember(configuration.screenHeightDp, configuration.orientation) {
        // remember is keyed on the screen height and orientation, so this value is recalculated
        // when the configuration changes.
        val activity = AmplitudeEngagementActivityMonitor.activity
        val safeAreaAwareMax = activity?.getSafeAreaAwareMaxHeight()
        // With no current activity the percentage fallback is used: an 800 dp screen gives a 760
        // dp ceiling.
        safeAreaAwareMax ?: (configuration.screenHeightDp * 0.95f)
    }
    
    // Determine per-form-factor max height
    val heightConstraintModifier = when (step.formFactor) {
        is ModalFormFactor -> {
            // A theme limit can only lower the ceiling: a limit of 600 on a 760 ceiling gives 600,
            // 900 stays 760, and null keeps 760.
            val capped = theme.modalMaxHeight?.let { minOf(it, maxHeight) } ?: maxHeight
            Modifier.heightIn(max = Dp(capped))
        }
        is PopoverFormFactor, is PinFormFactor -> {
            val capped = theme.popoverMaxHeight?.let { minOf(it, maxHeight) } ?: maxHeight
            Modifier.heightIn(max = Dp(capped))
        }
        is TooltipFormFactor -> {
            val capped = theme.tooltipMaxHeight?.let { minOf(it, maxHeight) } ?: maxHeight
            Modifier.heightIn(max = Dp(capped))
        }
        else -> {
            // Other form factors get no height limit.
            Modifier
        }
    }
    
    // The border and background follow clip's rounded shape, while the shadow comes before the
    // clip so the clip does not cut it.
    val baseModifier = Modifier
        .then(heightConstraintModifier)
        .conditional(step.formFactor !is ModalFormFactor) { 
            cssShadow(theme.shadow, shape) 
        }
        .border(1.dp, theme.borderPrimaryColor, shape)
        .clip(shape)
        .background(theme.backgroundPrimaryColor)

    Box(
        modifier = baseModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier goes to the inner layout; the card's modifiers are built
        // separately.
        when (step.formFactor.layout) {
            NudgeStepLayout.CLASSIC -> ClassicLayout(step, components, modifier)
            NudgeStepLayout.VERTICAL -> VerticalLayout(step, components, modifier)
            NudgeStepLayout.HORIZONTAL -> HorizontalLayout(step, components, modifier)
        }
    }
}
