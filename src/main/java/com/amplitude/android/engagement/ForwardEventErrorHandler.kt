/*
 * A callback that logs a forward-event failure with the cause's message; a null cause logs
 * nothing, and the result is ignored.
 */
package com.amplitude.android.engagement

public object ForwardEventErrorHandler : (Any?, Exception?) -> Unit {
    override fun invoke(
        result: Any?,
        cause: Exception?,
    ) {
        cause?.let {
            AmplitudeEngagementImpl.logger.error("Failed to forward event: ${it.message}")
        }
    }
}
