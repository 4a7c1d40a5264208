/*
 * Maps stored mode strings to modes and modes to default themes.
 */
package com.amplitude.android.engagement.ui.theme

/**
 * Theme modes for presentation styling.
 */
enum class ThemeMode(val mode: String) {
    LIGHT("lightMode"),
    DARK("darkMode"),
    AUTO("auto");

    fun toDefaultTheme(): Theme {
        return when (this) {
            // AUTO falls through to the light theme here.
            DARK -> Theme.dark
            else -> Theme.light
        }
    }

    companion object {
        fun fromString(mode: String): ThemeMode {
            // Matching is exact and case-sensitive; unknown strings give LIGHT.
            return entries.find { it.mode == mode } ?: LIGHT
        }
    }
}
