package com.amplitude.android.engagement.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ButtonTheme {
    val colorScheme: ButtonColors
        @Composable
        get() = LocalButtonColorScheme.current
    val shape: Shape
        @Composable
        get() = LocalButtonShape.current.container
    val padding: Dp
        @Composable
        get() = LocalButtonPadding.current
    val height: Dp
        @Composable
        get() = LocalButtonHeight.current
}
