package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Represents a step/screen in a campaign (banner, modal, etc...).
 */
@Serializable
data class NudgeStep(
    val id: Int,
    val title: String,
    val content: List<ContentBlock>,
    val formFactor: FormFactor,
    val goal: Goal? = null,
)
