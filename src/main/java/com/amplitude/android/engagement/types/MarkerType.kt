/*
 * Lists marker kinds, which kotlinx serialization reads and writes by their lowercase serial
 * names.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class MarkerType {
    @SerialName("beacon")
    BEACON,

    @SerialName("icon")
    ICON,

    @SerialName("image")
    IMAGE;
}
