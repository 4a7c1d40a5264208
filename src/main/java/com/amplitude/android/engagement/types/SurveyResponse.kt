package com.amplitude.android.engagement.types

import kotlin.text.isBlank
import kotlin.text.trim

/**
 * Subclasses supply blockId, type and their own JSON encoding; toJSONString may return null.
 */
abstract class SurveyResponse {
    abstract val blockId: String
    abstract val type: String
    abstract fun toJSONString(): String?
}

/** Extension functions for SurveyResponse subclasses */

/**
 * Extract emoji response value from SurveyResponse.
 *
 * @return Pair<Int, String> of value and stringResponse, or null if invalid blockId/structure
 */
fun SurveyResponse?.getEmojiValue(blockId: String): Pair<Int, String>? {
    // A null receiver never matches, because null never equals a String. A null result therefore
    // covers a missing response, a different block and a different response type alike.
    if (!this.matchesBlockId(blockId)) return null
    return (this as? SurveyResponseEmoji)?.let { Pair(it.value, it.stringResponse) }
}

/**
 * Extract multiselect response values from SurveyResponse.
 *
 * @return SurveyResponseItems with order-preserved values, or null if invalid blockId/structure
 */
fun SurveyResponse?.getMultiSelectValues(blockId: String): SurveyResponseItems? {
    if (!this.matchesBlockId(blockId)) return null
    // The lists are handed over as stored, so the order of the selection is kept.
    return (this as? SurveyResponseMultiSelect)?.let {
        SurveyResponseItems(indexList = it.value, textList = it.stringResponse, otherText = it.otherText)
    }
}

/**
 * Extract NPS response value from SurveyResponse.
 *
 * @return Int value, or null if invalid blockId/structure
 */
fun SurveyResponse?.getNPSValue(blockId: String): Int? {
    if (!this.matchesBlockId(blockId)) return null
    // Each getter casts to one exact subclass, so an NPS response never satisfies the number
    // getter, and the reverse.
    return (this as? SurveyResponseNPS)?.value
}

/**
 * Extract numeric response value from SurveyResponse.
 *
 * @return Int value, or null if invalid blockId/structure
 */
fun SurveyResponse?.getNumberValue(blockId: String): Int? {
    if (!this.matchesBlockId(blockId)) return null
    return (this as? SurveyResponseNumber)?.value
}

/**
 * Extract single select response value from SurveyResponse.
 *
 * @return SurveyResponseItem with index, text, and otherText, or null if invalid blockId/structure
 */
fun SurveyResponse?.getSelectValue(blockId: String): SurveyResponseItem? {
    if (!this.matchesBlockId(blockId)) return null
    return (this as? SurveyResponseSelect)?.let {
        SurveyResponseItem(index = it.value, text = it.stringResponse, otherText = it.otherText)
    }
}

/**
 * Extract text response value from SurveyResponse.
 *
 * @return String value, or null if invalid blockId/structure
 */
fun SurveyResponse?.getTextValue(blockId: String): String? {
    if (!this.matchesBlockId(blockId)) return null
    return (this as? SurveyResponseText)?.stringResponse
}

/**
 * Utility functions
 */

/**
 * Check if a block's response is missing, empty or blank.
 *
 * @param blockId The block ID to check
 * @return true if the response is missing, belongs to another block or is blank text, false otherwise
 */
fun SurveyResponse?.isIncomplete(blockId: String?): Boolean {
    // A null response, a null blockId or another block's response counts as incomplete. Only text
    // responses are checked for content. Any other matching type counts as complete whatever its
    // value.
    if (this == null || blockId == null || !this.matchesBlockId(blockId)) return true
    return when (this) {
        is SurveyResponseText -> this.value.trim().isBlank()
        else -> false
    }
}

/**
 * Check whether the response belongs to the given block.
 *
 * @param blockId The block ID to compare with
 * @return true if the blockId is matching, false otherwise
 */
internal fun SurveyResponse?.matchesBlockId(blockId: String): Boolean = this?.blockId == blockId
