/*
 * A callable that returns a string naming the internal link-tap call, embedding the variant id,
 * step index and URL it was built with.
 */
package com.amplitude.android.engagement

public class HandleLinkTapMessage(
    private val variantId: Int,
    private val stepIndex: Int,
    private val url: String,
) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk[internal]#handleLinkTap(variantId=$variantId, stepIndex=$stepIndex, url=$url)"
}
