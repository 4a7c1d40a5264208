package com.amplitude.android.engagement.ui.debug

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.SimpleNudgeTriggerType
import com.amplitude.android.engagement.types.SimulationContext
import com.amplitude.android.engagement.types.TriggerConfig

/**
 * Component for displaying trigger simulation
 */
object TriggerView {
    /**
     * Get the status for trigger simulation
     */
    fun getStatus(simulationContext: SimulationContext?): DebugStatus {
        if (simulationContext == null) {
            return DebugStatus.ERROR
        }
        val passesPageTargeting = simulationContext.passesPageTargeting
        val passesPinnedElement = simulationContext.passesPinnedElement
        val shouldTemporarilyHide = simulationContext.shouldTemporarilyHide
        // Targeting, pinned element and temporary hiding are checked before the trigger match. A
        // nudge failing both kinds of check is therefore WARNING, not INFO.
        return if (!passesPageTargeting || !passesPinnedElement || shouldTemporarilyHide) {
            DebugStatus.WARNING
        } else if (!simulationContext.passesTriggerMatch) {
            DebugStatus.INFO
        } else {
            DebugStatus.SUCCESS
        }
    }

    /**
     * Get the status message for trigger simulation
     * @param status The status to get the message for
     * @return A pair containing the message and whether it is present, or null
     */
    fun getMessage(status: DebugStatus, simulationContext: SimulationContext?, nudge: Nudge?): Pair<String?, Boolean>? {
        when (status) {
            DebugStatus.SUCCESS -> {
                return null
            }

            DebugStatus.WARNING -> {
                // These checks follow the same order as getStatus, and the first failing one
                // supplies the message. It returns null if none fails or the context is null.
                if (simulationContext != null && !simulationContext.passesPageTargeting) {
                    return Pair("Screen targeting failed", false)
                }
                if (simulationContext != null && !simulationContext.passesPinnedElement) {
                    return Pair("Pin target element not visible on this screen", false)
                }
                if (simulationContext != null && simulationContext.shouldTemporarilyHide) {
                    return Pair("Temporarily hidden", false)
                }
                return null
            }

            DebugStatus.INFO -> {
                // Only the third element, the waiting text, is used. An immediate trigger gives
                // null, so the pair becomes (null, false).
                val (_, _, timer) = getReadableTrigger(nudge)

                return Pair(timer, timer != null)

            }

            DebugStatus.ERROR -> return null
        }
    }

    /**
     * Returns the label, an optional detail (event, selector or delay) and an optional waiting
     * text. A null nudge or trigger config counts as immediate.
     */
    fun getReadableTrigger(nudge: Nudge?): Triple<String, String?, String?> {
        val triggerConfig = nudge?.triggerConfig ?: return Triple("Immediately", null, null)

        when (triggerConfig) {
            is TriggerConfig.Simple -> {
                when (triggerConfig.type) {
                    SimpleNudgeTriggerType.IMMEDIATELY -> {
                        return Triple("Immediately", null, null)
                    }

                    SimpleNudgeTriggerType.SMART_DELAY -> {
                        return Triple("Smart delay", null, "Waiting for user activity...")
                    }

                    SimpleNudgeTriggerType.RAGE_CLICK -> {
                        return Triple("On rage click", null, "Waiting for user rage click...")
                    }

                    SimpleNudgeTriggerType.USER_CONFUSION -> {
                        return Triple("On user confusion", null, "Waiting for user confusion...")
                    }

                    SimpleNudgeTriggerType.NONE -> {
                        return Triple("None", null, "No proactive trigger specified.")
                    }
                }
            }


            is TriggerConfig.Event -> {
                return Triple("On event tracked", triggerConfig.data.event, "Waiting for event...")
            }

            is TriggerConfig.ElementAppeared -> {
                val selector = triggerConfig.data.selector
                return Triple("When element is visible", selector, "Waiting for element to become visible...")
            }

            is TriggerConfig.ElementClicked -> {
                val selector = triggerConfig.data.selector
                return Triple("When element is tapped", selector, "Waiting for element to be tapped...")
            }

            is TriggerConfig.AfterTime -> {
                val value = triggerConfig.data.value
                val unit = triggerConfig.data.unit
                // The detail always gets "s" appended, e.g. value 5 and unit "minute" give "after
                // 5 minutes". The short form is "m" only for "minute", so "Triggering after 5m on
                // screen"; any other unit uses "s".
                return Triple("Time on screen", "after $value $unit" + "s", "Triggering after $value" + (if (unit == "minute") "m" else "s") + " on screen")
            }
        }
    }

    /**
     * Keys are case-sensitive uppercase names. An unknown key gets null from a map lookup.
     */
    val matchTypeLabels =
        mapOf(
            "CONTAINS" to "Screen contains",
            "ENDS_WITH" to "Screen ends with",
            "EXACT" to "Screen matches exactly",
            "PATTERN" to "Screen matches pattern",
            "REGEX" to "Screen matches regex",
            "SIMPLE" to "Screen matches",
            "STARTS_WITH" to "Screen starts with",
        )
}
