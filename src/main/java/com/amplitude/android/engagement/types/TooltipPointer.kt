/*
 * Holds a tooltip's pointer style as a serializable one-field object.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class TooltipPointer(val type: TooltipPointerType)
