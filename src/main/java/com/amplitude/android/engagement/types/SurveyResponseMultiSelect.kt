package com.amplitude.android.engagement.types

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.Serializable

/**
 * The response to a multi select block.
 * @param value A list of prompt indexes that should be checked.
 * @param stringResponse A list of prompt texts that should be checked.
 * @param otherText The additional response when the choice "Other" is selected.
 */
@Serializable
public data class SurveyResponseMultiSelect(
    override val blockId: String,
    public val value: List<Int>,
    public val stringResponse: List<String>,
    public val otherText: String? = null,
) : SurveyResponse() {
    override val type: String = "string"

    /**
     * Encoding failures are logged as a warning and return null instead of throwing, so callers
     * must handle null.
     */
    override fun toJSONString(): String? {
        return try {
            // Nothing here checks that value and stringResponse match in length or order.
            defaultJson.encodeToString(serializer(), this)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }
    }
}
