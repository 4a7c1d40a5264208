package com.amplitude.android.engagement.types

/**
 * Subclasses supply blockId, type and their own JSON encoding; toJSONString may return null.
 */
abstract class SurveyResponse {
    abstract val blockId: String
    abstract val type: String
    abstract fun toJSONString(): String?
}
