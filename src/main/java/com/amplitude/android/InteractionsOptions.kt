package com.amplitude.android

/**
 * Interactions configuration options for Client.
 * Configures auto-capture of UI interactions like rage clicks and dead clicks.
 *
 * @property rageClick Options for rage click tracking.
 * @property deadClick Options for dead click tracking.
 *
 * @see [RageClickOptions]
 * @see [DeadClickOptions]
 */
data class InteractionsOptions(
    val rageClick: RageClickOptions = RageClickOptions(),
    val deadClick: DeadClickOptions = DeadClickOptions(),
)
