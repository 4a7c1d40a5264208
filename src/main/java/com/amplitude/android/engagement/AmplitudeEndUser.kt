/*
 * Holds the targeted user's IDs and properties; leaving both IDs null only logs a debug warning.
 */
package com.amplitude.android.engagement

data class AmplitudeEndUser(var userId: String? = null, var deviceId: String? = null, var userProperties: Map<String, Any?> = emptyMap()) {
    init {
        if (userId == null && deviceId == null) {
            AmplitudeEngagementImpl.logger.debug("User ID or Device ID must be set for targeting to work")
        }
    }
}
