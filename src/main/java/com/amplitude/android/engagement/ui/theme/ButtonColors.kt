/*
 * Holds the four colors a themed button is drawn with.
 */
package com.amplitude.android.engagement.ui.theme

import androidx.compose.ui.graphics.Color

data class ButtonColors(
    val background: Color,
    val border: Color,
    val content: Color,
    val shadow: Color
)
