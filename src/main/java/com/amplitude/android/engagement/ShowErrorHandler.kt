/*
 * A callback that logs a failure to show a guide or survey with the cause's message; a null cause
 * logs nothing.
 */
package com.amplitude.android.engagement

public object ShowErrorHandler : (Any?, Exception?) -> Unit {
    override fun invoke(
        result: Any?,
        cause: Exception?,
    ) {
        cause?.let {
            AmplitudeEngagementImpl.logger.error("Failed to show guide or survey: ${it.message}")
        }
    }
}
