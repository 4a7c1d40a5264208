/*
 * Serializable overrides whose single triggerFilters flag defaults to null when omitted.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class TriggerEventOverrides(
    val triggerFilters: Boolean? = null,
)
