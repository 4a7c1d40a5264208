/*
 * Serializable sealed root type for goals, with an empty companion for extension members.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
sealed class Goal{
    companion object
}
