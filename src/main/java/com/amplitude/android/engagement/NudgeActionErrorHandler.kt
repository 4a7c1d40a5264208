/*
 * A callback that logs a nudge-action failure with the cause's message and does nothing when the
 * cause is null.
 */
package com.amplitude.android.engagement

public object NudgeActionErrorHandler : (Any?, Exception?) -> Unit {
    override fun invoke(
        result: Any?,
        cause: Exception?,
    ) {
        cause?.let {
            AmplitudeEngagementImpl.logger.error("Failed to execute nudge action: ${it.message}")
        }
    }
}
