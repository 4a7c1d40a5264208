/*
 * A Goal subtype with one defaulted string field.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names this subtype in serialized data.
 */
@SerialName("cta_clicked")
@Serializable
data class CTAClickedGoal(
    val dummy: String = "cta_clicked",
) : Goal()
