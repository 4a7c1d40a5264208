/*
 * A callable that returns a string naming the set-theme-mode call, embedding the given mode's
 * string form.
 */
package com.amplitude.android.engagement

import com.amplitude.android.engagement.ui.theme.ThemeMode

public class SetThemeModeMessage(private val mode: ThemeMode) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#setThemeMode(themeMode=$mode)"
}
