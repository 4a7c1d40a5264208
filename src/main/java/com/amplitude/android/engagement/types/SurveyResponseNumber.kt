/*
 * Carries a numeric survey answer for one block, with value alongside max, and turns itself into
 * JSON through the shared defaultJson encoder.
 */
package com.amplitude.android.engagement.types

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
public data class SurveyResponseNumber(
    override val blockId: String,
    public val value: Int,
    public val max: Int,
) : SurveyResponse() {
    override val type: String = "number"

    override fun toJSONString(): String? {
        return try {
            defaultJson.encodeToString(this)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
            // A serialization failure is logged and returned as null rather than thrown, so
            // callers must handle a missing string.
            null
        }
    }
}
