/*
 * Holds one text answer to a survey block and encodes it to JSON with the shared default settings;
 * if encoding fails, it logs a warning and returns null.
 */
package com.amplitude.android.engagement.types

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.Serializable

@Serializable
data class SurveyResponseText(
    override val blockId: String,
    val value: String,
    val stringResponse: String
) : SurveyResponse() {
    /**
     * Fixed at "string" for every instance and declared in the body, so callers never pass it.
     */
    override val type: String = "string"

    override fun toJSONString(): String? {
        return try {
            val json = defaultJson
            // The class's own generated serializer is used, so the encoding is not wrapped as a
            // polymorphic SurveyResponse.
            json.encodeToString(serializer(), this)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }
    }
}
