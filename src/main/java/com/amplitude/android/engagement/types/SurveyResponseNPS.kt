/*
 * Holds a net promoter score answer, the chosen score with its scale maximum, and encodes it with
 * the shared JSON serializer, logging a warning instead of throwing when encoding fails.
 */
package com.amplitude.android.engagement.types

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.Serializable

@Serializable
public data class SurveyResponseNPS(
    override val blockId: String,
    public val value: Int,
    public val max: Int,
) : SurveyResponse() {
    override val type: String = "nps"

    override fun toJSONString(): String? {
        return try {
            defaultJson.encodeToString(serializer(), this)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
            // Callers get null rather than an exception, so they must handle a missing JSON
            // string.
            null
        }
    }
}
