/*
 * Handles the bridge's showDebugToolbar request by posting the engagement's debug overlay show()
 * onto the foreground activity's UI thread and reporting the outcome through the callback.
 */
package com.amplitude.android.engagement.bridge.handlers

import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.bridge.AsyncNativeBridge
import com.amplitude.android.engagement.bridge.AsyncNativeBridgeResult
import kotlinx.serialization.json.JsonObject

class ShowDebugToolbarHandler(private val engagement: AmplitudeEngagementImpl) : AsyncNativeBridge.AsyncHandler {
    
    override val name = "showDebugToolbar"
    
    override fun perform(
        msgId: String,
        args: JsonObject,
        callback: (AsyncNativeBridgeResult) -> Unit
    ): String? {
        AmplitudeEngagementImpl.logger.log("Showing debug toolbar with args: $args")
        
        // With no foreground activity the callback receives an error and the method returns an
        // empty string instead of null.
        val activity = AmplitudeEngagementActivityMonitor.activity
        if (activity == null) {
            callback(AsyncNativeBridgeResult.Error("No active activity to show debug toolbar"))
            return ""
        }
        
        try {
            activity.runOnUiThread {
                engagement.debugOverlayManager.show()
            }
            // Success is reported as soon as the work is posted, so it does not confirm that the
            // overlay appeared; the catch only covers failures while posting.
            callback(AsyncNativeBridgeResult.Success("true"))
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.error("Error showing debug toolbar", e)
            callback(AsyncNativeBridgeResult.Error("Failed to show debug toolbar: ${e.message}"))
        }
        return null
    }
}
