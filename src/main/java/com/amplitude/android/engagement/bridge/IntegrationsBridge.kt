/*
 * Lets the JS side send analytics events to native listeners. A "track" function on a bridge named
 * "IntegrationsBridge" parses its first argument as JSON and converts it to a BaseEvent. It then
 * passes that event to every registered callback in the order they were added. Invalid JSON is
 * logged and no callback runs, and the handler returns null to JS in every case.
 */
package com.amplitude.android.engagement.bridge

import com.amplitude.android.engagement.AmplitudeEngagementImpl.Companion.logger
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.utilities.toBaseEvent
import org.json.JSONException
import org.json.JSONObject

class IntegrationsBridge(contextManager: ContextManager) {
    private val nativeBridge = NativeBridge(contextManager, "IntegrationsBridge")
    /**
     * Appended by addIntegration and emptied by clearIntegrations. The same callback added twice
     * is called twice for each event.
     */
    private val integrations = mutableListOf<(BaseEvent) -> Unit>()

    init {
        registerTrackHandler()
    }

    private fun registerTrackHandler() {
        nativeBridge.register("track") { args: Array<out Any?> ->
            if (args.isEmpty()) return@register null

            // Any non-null value is converted with toString before parsing, and only the first
            // argument is read.
            val eventJsonString = args[0].toString()
            logger.log("IntegrationsBridge: track() called with args: $eventJsonString")

            val event = try {
                // Parse with the core SDK's JSON conversion
                JSONObject(eventJsonString).toBaseEvent()
            } catch (e: JSONException) {
                logger.warn("IntegrationsBridge: Failed to construct BaseEvent from provided event jsonString=$eventJsonString")
                return@register null
            }

            logger.log("IntegrationsBridge: event: $event, integrations: ${integrations.size}")
            // Call all registered integrations
            integrations.forEach { it(event) }
            null
        }
    }

    fun addIntegration(track: (BaseEvent) -> Unit) {
        integrations.add(track)
    }

    fun clearIntegrations() {
        integrations.clear()
    }
}
