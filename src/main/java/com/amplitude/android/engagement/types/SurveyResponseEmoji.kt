package com.amplitude.android.engagement.types

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.Serializable

/**
 * Emoji question survey response.
 *
 * Structure: { blockId: string, type: 'number', value: number, max: number, stringResponse: string }
 *
 * @property blockId Unique identifier for the block.
 * @property type Always "number" for emoji responses.
 * @property value Numeric value of selected emoji.
 * @property max Maximum emoji value in the range.
 * @property stringResponse String representation of the emoji selected.
 */
@Serializable
data class SurveyResponseEmoji(
    override val blockId: String,
    val value: Int,
    val max: Int,
    val stringResponse: String,
) : SurveyResponse() {
    /**
     * Set in the class body rather than the constructor, so every instance reports "number" and
     * callers cannot pass a different type.
     */
    override val type: String = "number"

    override fun toJSONString(): String? {
        return try {
            defaultJson.encodeToString(SurveyResponseEmoji.serializer(), this)
        } catch (e: Exception) {
            // A serialization failure is logged and turned into null instead of being thrown, so
            // callers must handle a null result.
            AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }
    }
}
