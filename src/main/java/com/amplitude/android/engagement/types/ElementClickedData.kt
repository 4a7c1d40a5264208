package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Data structure for element_clicked trigger
 */
@Serializable
data class ElementClickedData(
    val selector: String
)
