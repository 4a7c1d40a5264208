/*
 * Lists link operations; constants serialize by their lowercase names, with SECONDARY as "self".
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class LinkOperation {
    @SerialName("router") ROUTER,
    @SerialName("self") SECONDARY,
    @SerialName("blank") BLANK
}
