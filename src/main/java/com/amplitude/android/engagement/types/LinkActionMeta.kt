/*
 * Holds extra data for a link action: one required command string.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
public data class LinkActionMeta(
    val command: String,
)
