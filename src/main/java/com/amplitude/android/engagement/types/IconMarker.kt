/*
 * Describes a marker shown as an icon at a given positioning. The "icon" serial name marks this
 * Marker subtype in serialized form, and width may be left out.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("icon")
data class IconMarker(
    val icon: IconType,
    override val positioning: MarkerPositioning,
    val width: Int? = null,
) : Marker()
