/*
 * A callback that logs a share-link failure with the cause's message when a cause is given, and
 * ignores the result.
 */
package com.amplitude.android.engagement

public object HandleShareLinkErrorHandler : (Any?, Exception?) -> Unit {
    override fun invoke(
        result: Any?,
        cause: Exception?,
    ) {
        cause?.let {
            AmplitudeEngagementImpl.logger.error("Failed to handle share link: ${it.message}")
        }
    }
}
