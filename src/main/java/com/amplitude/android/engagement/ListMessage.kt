/*
 * A singleton callable that returns the fixed string for the list call.
 */
package com.amplitude.android.engagement

public object ListMessage : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#list()"
}
