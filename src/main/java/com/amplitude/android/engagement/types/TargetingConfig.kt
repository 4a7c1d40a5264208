package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Targeting configuration matching a URL.
 * @property url The URL or pattern to match
 * @property matchType The type of matching to use
 * @property isExclude Whether this is an exclusion pattern
 */
@Serializable
data class TargetingConfig(
    val url: String,
    val matchType: MatchType,
    val isExclude: Boolean = false,
)
