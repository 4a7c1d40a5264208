/*
 * Sealed serializable base for markers; every subclass must supply its MarkerPositioning.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
public sealed class Marker {
    public abstract val positioning: MarkerPositioning
}
