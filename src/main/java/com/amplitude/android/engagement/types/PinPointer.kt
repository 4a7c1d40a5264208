/*
 * Serializable holder of the type of a pin's pointer.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class PinPointer(
    val type: PinPointerType,
)
