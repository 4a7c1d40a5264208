/*
 * Serializable Goal subclass, written in polymorphic JSON under the "element_clicked"
 * discriminator, that carries one string value.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("element_clicked")
data class ElementClickedGoal(
    val value: String,
) : Goal()
