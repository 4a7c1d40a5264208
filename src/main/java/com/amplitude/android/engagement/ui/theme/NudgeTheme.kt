package com.amplitude.android.engagement.ui.theme

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Reads LocalNudgeTheme, so outside any NudgeTheme provider this yields Theme.light.
 */
object NudgeTheme {
    val theme: Theme
        @Composable
        get() = LocalNudgeTheme.current
}

/**
 * Maximum height ratio when safe area information is unavailable.
 * Ensures content doesn't occupy the full screen but leaves room for system UI.
 */
const val FALLBACK_MAX_HEIGHT_RATIO = 0.95f

/**
 * CompositionLocal for providing the current nudge theme to composable functions.
 */
val LocalNudgeTheme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { Theme.light }

/**
 * Provides a theme to all nudge content within the composition.
 *
 * This composable manages theme selection based on system preferences and
 * provides the theme to child composables through CompositionLocal.
 *
 * @param theme Optional theme override; when null, the light or dark theme is chosen by [darkTheme]
 * @param darkTheme Whether dark mode is active, defaults to system setting
 * @param content The composable content to render with the theme
 */
@Composable
fun NudgeTheme(
    theme: Theme? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // An explicit theme always wins; darkTheme only chooses between the built-in light and dark
    // themes.
    val currentTheme = theme ?: if (darkTheme) Theme.dark else Theme.light

    // The local is static, so providing a different theme recomposes all of content, not just its
    // readers.
    CompositionLocalProvider(LocalNudgeTheme provides currentTheme, content = content)
}

/**
 * Gets the current theme mode from the device system settings.
 */
fun Activity.getDeviceThemeMode(): ThemeMode {
    // Missing resources or configuration give null, and null or an undefined night mode both
    // resolve to LIGHT.
    val uiMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

    return when (uiMode) {
        Configuration.UI_MODE_NIGHT_YES -> ThemeMode.DARK
        else -> ThemeMode.LIGHT
    }
}

/**
 * Gets the safe area aware maximum height for Compose content.
 * Subtracts the system bar insets, or falls back to a fixed ratio of the screen height.
 */
fun Activity.getSafeAreaAwareMaxHeight(): Float? {
    return computeMaxHeight(this)
}

/**
 * Returns a height in dp, or null only when there is no activity.
 */
fun computeMaxHeight(activity: Activity?): Float? {
    if (activity == null) return null
    val screenHeight = activity.resources.configuration.screenHeightDp.toFloat()
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    // Below API 30, or without a content view, use 95% of the screen, e.g. 800dp gives 760dp.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || contentView == null) {
        return screenHeight * FALLBACK_MAX_HEIGHT_RATIO
    }
    return try {
        val insets = ViewCompat.getRootWindowInsets(contentView)?.getInsets(WindowInsetsCompat.Type.systemBars())
        if (insets != null) {
            val density = activity.resources.displayMetrics.density
            // Insets are in pixels. At density 2.625, 63px top and 126px bottom on an 800dp screen
            // leave 800 - 24 - 48 = 728dp.
            screenHeight - (insets.top / density) - (insets.bottom / density)
        } else {
            screenHeight * FALLBACK_MAX_HEIGHT_RATIO
        }
    } catch (e: Exception) {
        screenHeight * FALLBACK_MAX_HEIGHT_RATIO
    }
}
