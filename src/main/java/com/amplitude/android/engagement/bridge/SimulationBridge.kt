package com.amplitude.android.engagement.bridge

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.SimulationContext
import kotlinx.serialization.json.Json

/*
 * SimulationBridge is an internal class that registers native methods with the JS VM.
 * These functions are invoked by the JS to update the AmplitudeEngagementImpl SDK
 * with the current simulation context.
 */
internal class SimulationBridge(
    private val contextManager: ContextManager,
    private val engagement: AmplitudeEngagementImpl
) {
    private var bridge: NativeBridge? = null

    fun registerWithContext() {
        // Every call builds a new bridge and rebinds under "simulationActions", reusing the
        // existing JS object.
        bridge = NativeBridge(contextManager, "simulationActions")
        bridge?.register("updateSimulationContext") { args ->
            var success = false
            // If the first argument is missing, nothing is decoded and JS receives false.
            args.getOrNull(0)?.toString()?.let { contextJson ->
                try {
                    // Keys the simulation models don't declare are skipped
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    // A decode failure is logged and returns false. The held simulation context is
                    // left unchanged.
                    val context = json.decodeFromString<SimulationContext>(contextJson)
                    engagement._simulationContext.value = context
                    success = true
                } catch (e: Exception) {
                    AmplitudeEngagementImpl.logger.error("Failed to decode SimulationContext: ${e.message}")
                }
            }
            // true only when the simulation context was replaced.
            success
        }
    }
}
