package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Throttle limit configuration.
 * @property max Maximum count allowed
 * @property period Time period the limit applies to
 * @property enabled Whether the limit is active
 */
@Serializable
data class ThrottleLimit(
    val max: Int? = null,
    val period: String? = null,
    val enabled: Boolean? = null,
)
