/*
 * A singleton callable that returns the fixed string for the shutdown call.
 */
package com.amplitude.android.engagement

public object ShutdownMessage : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#shutdown()"
}
