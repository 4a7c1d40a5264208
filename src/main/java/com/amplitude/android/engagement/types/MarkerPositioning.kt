/*
 * Serializable pairing of a tooltip position with an offset, used to place a marker.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
public data class MarkerPositioning(
    public val position: TooltipPosition,
    public val offset: OffsetValue
)
