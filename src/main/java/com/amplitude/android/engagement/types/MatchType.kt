/*
 * Lists match kinds, which kotlinx serialization reads and writes by the given serial names rather
 * than constant names.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MatchType {
    @SerialName("contains")
    CONTAINS,

    /**
     * The serial name is camelCase, unlike the constant.
     */
    @SerialName("endsWith")
    ENDS_WITH,

    @SerialName("exact")
    EXACT,

    @SerialName("pattern")
    PATTERN,

    @SerialName("regex")
    REGEX,

    @SerialName("simple")
    SIMPLE,

    @SerialName("startsWith")
    STARTS_WITH;
}
