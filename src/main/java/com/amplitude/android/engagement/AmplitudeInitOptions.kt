/*
 * Serializable settings bundle where every field has a default, so callers override only what they
 * need.
 */
package com.amplitude.android.engagement

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
public data class AmplitudeInitOptions(
    val serverZone: AmplitudeServerZone = AmplitudeServerZone.US,
    var serverUrl: String? = null,
    var cdnUrl: String? = null,
    var mediaUrl: String? = null,
    val locale: String = Locale.getDefault().language,
    val logLevel: AmplitudeLogLevel = AmplitudeLogLevel.WARN,
    val ignoreAnalyticsAutomaticScreenTracking: Boolean = true,
)
