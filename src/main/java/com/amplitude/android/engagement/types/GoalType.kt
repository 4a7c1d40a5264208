/*
 * Lists goal kinds, each encoded and decoded under the snake_case name given in its SerialName
 * annotation.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GoalType{
    @SerialName("page_visited") PAGE_VISITED,
    @SerialName("element_clicked") ELEMENT_CLICKED,
    @SerialName("cta_clicked") CTA_CLICKED,
    @SerialName("event_tracked") EVENT_TRACKED,
    /**
     * Decoded only from the literal name unknown, like every other constant.
     */
    @SerialName("unknown") UNKNOWN
}
