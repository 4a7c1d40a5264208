package com.amplitude.android.engagement.ui.theme

import androidx.compose.runtime.Composable

/**
 * Reads LocalNudgeTheme, so outside any NudgeTheme provider this yields Theme.light.
 */
object NudgeTheme {
    val theme: Theme
        @Composable
        get() = LocalNudgeTheme.current
}
