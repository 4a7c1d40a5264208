/*
 * Lists the trigger kinds for simple nudges, with each constant serialized under its snake_case
 * string name.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Types of triggers for simple nudges.
 */
@Serializable
enum class SimpleNudgeTriggerType {
    @SerialName("immediately")
    IMMEDIATELY,

    @SerialName("smart_delay")
    SMART_DELAY,

    @SerialName("rage_click")
    RAGE_CLICK,

    @SerialName("user_confusion")
    USER_CONFUSION,

    /**
     * The JSON string "none" decodes to this constant, because names are matched exactly.
     */
    @SerialName("none")
    NONE
}
