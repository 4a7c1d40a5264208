package com.amplitude.android.engagement.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.R
import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.ui.theme.DebugTheme

@Composable
internal fun FloatingDebugButton(
    backgroundColor: Color = DebugTheme.analyticsCorePrimaryBase,
    status: DebugStatus = DebugStatus.SUCCESS,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // WARNING and INFO share the notice color; only ERROR gets red.
    val borderColor =
        when (status) {
            DebugStatus.SUCCESS -> DebugTheme.analyticsCorePrimaryBase
            DebugStatus.WARNING, DebugStatus.INFO -> DebugTheme.alertNoticeBase
            DebugStatus.ERROR -> Color.Red
        }

    val isSuccess = status == DebugStatus.SUCCESS

    val infiniteTransition = rememberInfiniteTransition(label = "border-pulse")
    // Border width pulses from 2 dp to 4 dp and back, 1000 ms each way, for as long as the button
    // is shown.
    val borderWidth by infiniteTransition.animateFloat(
        initialValue = 2f,
        targetValue = 4f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1_000),
                repeatMode = RepeatMode.Reverse
            ),
        label = "border-width"
    )

    val size = DebugTheme.debugButtonSize
    val borderSize = DebugTheme.debugButtonBorderSize
    // The extra 8 dp is twice the 4 dp peak border width, so the pulsing ring (size + 2 ×
    // borderSize + 2 × borderWidth) always fits this box. Outside SUCCESS this outer box takes the
    // taps, so the ring area also counts as the button.
    Box(
        modifier =
            modifier
                .size(size + borderSize * 2 + 8.dp)
                .then(
                    if (!isSuccess) {
                        // Add click handler for external border touch area
                        Modifier
                            .clip(CircleShape)
                            .clickable(onClick = onClick)
                    } else {
                        Modifier
                    }
                ),
        contentAlignment = Alignment.Center
    ) {
        // The ring is drawn before the button, so the button sits on top of it. Only one of the
        // two boxes is ever clickable.
        if (!isSuccess) {
            // Animated border
            Box(
                modifier =
                    Modifier
                        .size(size + borderSize * 2 + borderWidth.dp * 2) // extra spacing to show animation
                        .clip(CircleShape)
                        .border(width = borderWidth.dp, color = borderColor, shape = CircleShape)
            )
        }

        // Actual button
        Box(
            modifier =
                Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .then(
                        if (isSuccess) {
                            // For success state, the main button is clickable
                            Modifier.clickable(onClick = onClick)
                        } else {
                            Modifier
                        }
                    ),
            contentAlignment = Alignment.Center
        ) {
            // An unspecified tint keeps the drawable's own colors. The icon is 40% of the button
            // size.
            Icon(
                painter = painterResource(id = R.drawable.ic_debug_button),
                contentDescription = "Debug",
                modifier = Modifier.size(size * 0.4f),
                tint = Color.Unspecified
            )
        }
    }
}
