package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Data structure for element_appeared trigger
 */
@Serializable
data class ElementAppearedData(
    val selector: String
)
