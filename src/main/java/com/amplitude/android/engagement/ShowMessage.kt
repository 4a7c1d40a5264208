/*
 * A callable that returns a string naming the show call, embedding the key and step index it was
 * built with.
 */
package com.amplitude.android.engagement

public class ShowMessage(
    private val key: String,
    private val stepIndex: Int,
) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#show(key=$key, stepIndex=$stepIndex)"
}
