package com.amplitude.android.engagement.ui.debug

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.SimulationContext

object LimitView {
    fun getStatus(simulationContext: SimulationContext?, isNudgeRendering: Boolean): DebugStatus {
        // Without a simulation context the limits cannot be checked.
        if (simulationContext == null) return DebugStatus.ERROR

        // Success when the limits pass or the nudge is rendering; warning otherwise.
        return when {
            simulationContext.passesCooldown && simulationContext.passesSnoozedConditions -> DebugStatus.SUCCESS

            // A rendering nudge counts as success even when the cooldown or snooze checks fail.
            isNudgeRendering -> DebugStatus.SUCCESS

            else -> DebugStatus.WARNING
        }
    }
}
