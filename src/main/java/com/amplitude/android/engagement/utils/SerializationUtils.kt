/*
 * Shares one lenient Json configuration across generic decode and encode helpers, each turning any
 * exception into a logged warning and a null result.
 */
package com.amplitude.android.engagement.utils

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * PublishedApi lets the public inline functions below reference this internal value, since their
 * bodies are inlined into callers.
 */
@PublishedApi
internal val defaultJson =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        // A null for a non-nullable field with a default, or an unknown enum value, decodes as
        // that default instead of failing.
        coerceInputValues = true
        classDiscriminator = "type"
        encodeDefaults = true
    }

inline fun <reified T> fromJSONElement(jsonElement: JsonElement?): T? {
    return try {
        // A null element returns null directly, without logging a warning.
        jsonElement?.let { defaultJson.decodeFromJsonElement<T>(it) }
    } catch (e: Exception) {
        AmplitudeEngagementImpl.logger.warn("Failed to deserialize from JsonElement: ${e.message}")
        null
    }
}

inline fun <reified T> fromJSONString(jsonString: String): T? {
    return try {
        defaultJson.decodeFromString<T>(jsonString)
    } catch (e: Exception) {
        AmplitudeEngagementImpl.logger.warn("Failed to deserialize from JSON string: ${e.message}")
        null
    }
}

inline fun <reified T> T.toJSONString(): String? {
    return try {
        defaultJson.encodeToString(this)
    } catch (e: Exception) {
        AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
        null
    }
}
