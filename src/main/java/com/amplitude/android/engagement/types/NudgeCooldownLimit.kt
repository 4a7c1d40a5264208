/*
 * Serializable holder of three optional limit values; each defaults to null, so decoding succeeds
 * when any is missing.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class NudgeCooldownLimit(
    val max: Int? = null,
    val period: String? = null,
    val periodCount: Int? = null,
)
