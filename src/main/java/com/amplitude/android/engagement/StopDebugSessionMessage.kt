/*
 * A singleton callable that returns the fixed string for the internal stop-debug-session call.
 */
package com.amplitude.android.engagement

public object StopDebugSessionMessage : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk[internal]#stopDebugSession()"
}
