/*
 * A callback that logs a failure to start a nudge debug session with the cause's message and skips
 * null causes.
 */
package com.amplitude.android.engagement

public object StartNudgeDebugSessionErrorHandler : (Any?, Exception?) -> Unit {
    override fun invoke(
        result: Any?,
        cause: Exception?,
    ) {
        cause?.let {
            AmplitudeEngagementImpl.logger.error("Failed to start nudge debug session: ${it.message}")
        }
    }
}
