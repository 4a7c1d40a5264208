/*
 * A callable that returns a string naming the preview-link call; a null intent appears as "null"
 * in the string.
 */
package com.amplitude.android.engagement

import android.content.Intent

public class HandlePreviewLinkMessage(private val intent: Intent?) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#handlePreviewLinkIntent(intent=$intent)"
}
