/*
 * A callable that returns a string naming the start-debug-session call, embedding the variant id
 * it holds.
 */
package com.amplitude.android.engagement

public class StartNudgeDebugSessionMessage(private val variantId: Int) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#startNudgeDebugSession(variantId=$variantId)"
}
