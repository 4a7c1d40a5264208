/*
 * Carries a choice-style survey answer for one block and encodes it through the shared
 * defaultJson. The chosen index is in value, its text in stringResponse, and optional free text in
 * otherText.
 */
package com.amplitude.android.engagement.types

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
public data class SurveyResponseSelect(
    override val blockId: String,
    public val value: Int,
    public val stringResponse: String,
    public val otherText: String? = null,
) : SurveyResponse() {
    override val type: String = "string"

    override fun toJSONString(): String? {
        return try {
            defaultJson.encodeToString(this)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
            // Any exception from encoding is logged as a warning and turned into null instead of
            // propagating.
            null
        }
    }
}
