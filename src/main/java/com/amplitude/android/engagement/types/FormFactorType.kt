/*
 * Lists five form factor kinds, each serialized as its lowercase name: "modal", "popover",
 * "banner", "pin" or "tooltip".
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FormFactorType {
    @SerialName("modal")
    MODAL,
    
    @SerialName("popover")
    POPOVER,
    
    @SerialName("banner")
    BANNER,
    
    @SerialName("pin")
    PIN,
    
    @SerialName("tooltip")
    TOOLTIP
}
