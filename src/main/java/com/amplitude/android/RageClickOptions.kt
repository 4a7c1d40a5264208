package com.amplitude.android

/**
 * Rage click configuration options for Client.
 *
 * @property enabled Indicates whether rage click tracking is enabled.
 */
data class RageClickOptions(val enabled: Boolean = true)
