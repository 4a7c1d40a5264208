package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Marker serialized as `beacon`, placed by its positioning. */
@Serializable
@SerialName("beacon")
public data class BeaconMarker(
    override val positioning: MarkerPositioning,
) : Marker()
