/*
 * Answers whether any view in the current activity matches a selector, always as a Success result
 * of "true" or "false". Empty args, a missing selector or no tracked activity answer "false" at
 * once. Otherwise the lookup runs in a coroutine on the handler's own scope, and the callback
 * fires from that coroutine.
 */
package com.amplitude.android.engagement.bridge.handlers

import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.bridge.AsyncNativeBridge
import com.amplitude.android.engagement.bridge.AsyncNativeBridgeResult
import com.amplitude.android.engagement.ui.anchoring.findViewsWithSelector
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal class IsElementVisibleHandler : AsyncNativeBridge.AsyncHandler {
    override val name: String = "isElementVisible"
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope for later calls, and
     * Dispatchers.Default keeps the search off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName(name))

    override fun perform(msgId: String, args: JsonObject, callback: (AsyncNativeBridgeResult) -> Unit): String? {
        if (args.isEmpty()) {
            callback(AsyncNativeBridgeResult.Success("false"))
            return null
        }
        val selector = args["selector"]?.jsonPrimitive?.contentOrNull ?: run {
            callback(AsyncNativeBridgeResult.Success("false"))
            return null
        }
        // The activity is captured here, so the coroutine searches this instance even if the
        // tracked activity changes before it runs.
        val activity = AmplitudeEngagementActivityMonitor.activity ?: run {
            callback(AsyncNativeBridgeResult.Success("false"))
            return null
        }

        // perform returns null before the lookup finishes.
        scope.launch {
            try {
                val results = findViewsWithSelector(activity, selector)
                callback(AsyncNativeBridgeResult.Success(results.isNotEmpty().toString()))
            } catch (e: Exception) {
                AmplitudeEngagementImpl.logger.error("Error in isElementVisible for selector: $selector - ${e.message}", e)
                // A failed lookup is reported as "false" rather than as an Error.
                callback(AsyncNativeBridgeResult.Success("false"))
            }
        }
        return null
    }
}
