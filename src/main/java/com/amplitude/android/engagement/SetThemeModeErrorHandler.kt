/*
 * A callback that logs a theme-mode failure with the cause's message when a cause exists; the
 * result is unused.
 */
package com.amplitude.android.engagement

public object SetThemeModeErrorHandler : (Any?, Exception?) -> Unit {
    override fun invoke(
        result: Any?,
        cause: Exception?,
    ) {
        cause?.let {
            AmplitudeEngagementImpl.logger.error("Failed to set theme mode: ${it.message}")
        }
    }
}
