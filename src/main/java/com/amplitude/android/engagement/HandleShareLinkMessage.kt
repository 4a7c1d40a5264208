/*
 * A callable that returns a string naming the share-link call; a null intent appears as "null".
 */
package com.amplitude.android.engagement

import android.content.Intent

public class HandleShareLinkMessage(private val intent: Intent?) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#handleShareLinkIntent(intent=$intent)"
}
