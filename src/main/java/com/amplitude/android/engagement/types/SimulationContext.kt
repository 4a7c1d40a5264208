/*
 * Serializable snapshot of one simulated nudge evaluation: the nudge, its step index, the screen,
 * the end user and a boolean for each display check.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Only the two events and the two throttle limits default to null, so deserialization requires
 * every other field, including the nullable endUser.
 */
@Serializable
public data class SimulationContext(
    val lastTriggerEvent: TriggerEvent? = null,
    val simulatedNudge: Nudge,
    val lastEvent: LastEvent? = null,
    val currentStepIndex: Int,
    val passesCooldown: Boolean,
    val passesSnoozedConditions: Boolean,
    val passesPageTargeting: Boolean,
    val passesPinnedElement: Boolean,
    val shouldTemporarilyHide: Boolean,
    val passesTriggerMatch: Boolean,
    val passesClickedElement: Boolean,
    val isAnchorableStep: Boolean,
    val passesCustomThrottles: Boolean,
    val surveyThrottleLimit: ThrottleLimit? = null,
    val guideThrottleLimit: ThrottleLimit? = null,
    val bypassCustomThrottles: Boolean,
    val screen: String,
    val endUser: EndUser?,
)
