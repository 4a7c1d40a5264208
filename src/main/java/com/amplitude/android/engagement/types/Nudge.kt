package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * A nudge as seen by the Android SDK.
 */
@Serializable
data class Nudge(
    val title: String,
    val variantId: Int,
    val steps: List<NudgeStep>,
    val flagKey: String,
    /** Nullable; defaults to false. */
    val archived: Boolean? = false,
    /** Nullable; defaults to null. */
    val position: NudgePosition? = null,
    val priority: Int? = null,
    val showStepCounter: Boolean,
    val stepCounterFormat: StepCounterFormat = StepCounterFormat.NUMERIC,
    val isCarousel: Boolean = false,
    val isDismissible: Boolean,
    val isSnoozable: Boolean,
    val snoozeLabel: String,
    val type: NudgeType,
    val customThemeId: Int? = null,
    val variant: String,
    val lifecycleConfig: NudgeLifecycleConfig? = null,
    @Serializable(with = TriggerConfigSerializer::class)
    val triggerConfig: TriggerConfig? = null,
    /** Page targeting config. */
    val pageTargeting: PageTargetingConfig? = null,
    /** Temporary suppression config. */
    val temporarilyHideTargeting: PageTargetingConfig? = null,
)
