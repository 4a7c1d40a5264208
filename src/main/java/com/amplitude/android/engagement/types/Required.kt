package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Whether something is required, with an optional message.
 */
@Serializable
data class Required(
    val value: Boolean,
    val message: String? = null
)
