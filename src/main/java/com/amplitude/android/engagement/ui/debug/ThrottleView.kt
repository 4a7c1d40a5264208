package com.amplitude.android.engagement.ui.debug

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.SimulationContext

/**
 * Component for displaying throttle status simulation
 */
object ThrottleView {
    /**
     * Get the status for throttle simulation
     */
    fun getStatus(simulationContext: SimulationContext?, isNudgeRendering: Boolean, bypassCustomThrottles: Boolean): DebugStatus {
        // A missing simulation context is reported as ERROR, which has no message.
        if (simulationContext == null) {
            return DebugStatus.ERROR
        }
        val currentPassesCustomThrottles = simulationContext.passesCustomThrottles
        // WARNING needs all three: no bypass, failing custom throttles, and a nudge not rendering.
        // Any one of them gives SUCCESS.
        if (!bypassCustomThrottles && !currentPassesCustomThrottles && !isNudgeRendering) {
            return DebugStatus.WARNING
        }
        return DebugStatus.SUCCESS
    }

    /**
     * Get the status message for throttle simulation
     */
    fun getMessage(status: DebugStatus): String? {
        // Only WARNING carries text. A null return means nothing is shown.
        return when (status) {
            DebugStatus.SUCCESS -> null
            DebugStatus.WARNING -> "Throttle limit reached"
            DebugStatus.INFO -> null
            DebugStatus.ERROR -> null
        }
    }
}
