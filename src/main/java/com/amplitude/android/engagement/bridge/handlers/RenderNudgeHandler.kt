/*
 * Turns a bridge call's JSON arguments into a nudge on screen. renderNudge checks for a foreground
 * activity, decodes the nudge, the step index and an optional theme from the arguments, then posts
 * mountNudge to that activity's UI thread. mountNudge keeps one view manager and one carousel
 * controller per variant id in the engagement's maps. It either moves an already mounted carousel
 * to a new step or replaces whatever was there with a freshly mounted manager.
 */
package com.amplitude.android.engagement.bridge.handlers

import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.ui.CarouselNavigationController
import com.amplitude.android.engagement.ui.NudgeViewManager
import com.amplitude.android.engagement.ui.theme.Theme
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

fun mountNudge(
    nudge: Nudge,
    engagement: AmplitudeEngagementImpl,
    stepIndex: Int,
    nudgeTheme: Theme?
) {
    AmplitudeEngagementImpl.logger.log("RenderNudgeHandler", "Rendering nudge using NudgeViewManager")
    // Reuse existing manager for carousel nudges if present
    if (nudge.isCarousel && engagement.carouselNavigationControllers[nudge.variantId] != null &&
        engagement.activeNudgeViewManagers[nudge.variantId] != null
    ) {
        engagement.activeNudgeViewManagers[nudge.variantId]?.stepIndex = stepIndex 
        engagement.carouselNavigationControllers[nudge.variantId]?.navigateToStep(stepIndex)
    } else {
        // A manager found here belongs to a non-carousel nudge or to a carousel missing its
        // controller; it is unmounted and removed first so two managers never share a variant id.
        val existing = engagement.activeNudgeViewManagers[nudge.variantId]
        if (existing != null) {
            AmplitudeEngagementImpl.logger.warn(
                "Unexpected existing view manager for Nudge; unmounting it. variantId=${nudge.variantId}"
            )
            existing.unmount()
            engagement.activeNudgeViewManagers.remove(nudge.variantId)
        }
        val controller = CarouselNavigationController()
    
        // Store controller for this variant, replacing any previous one
        engagement.carouselNavigationControllers[nudge.variantId] = controller
        val manager = NudgeViewManager(
            activityMonitor = AmplitudeEngagementActivityMonitor,
            engagement = engagement,
            nudge = nudge,
            stepIndex = stepIndex,
            nudgeTheme = nudgeTheme,
            carouselNavigationController = controller
        )
        // The manager is registered before mount() runs, so the map already holds it while
        // mounting.
        engagement.activeNudgeViewManagers[nudge.variantId] = manager
      
        manager.mount()
    }
}

fun renderNudge(
    engagement: AmplitudeEngagementImpl,
    args: JsonObject
): Boolean {
    AmplitudeEngagementImpl.logger.log("Rendering nudge with args: $args")
    
    // With no foreground activity there is no window to draw into, so the call fails before
    // parsing anything or touching the maps.
    val activity = AmplitudeEngagementActivityMonitor.activity
    if (activity == null) {
        AmplitudeEngagementImpl.logger.warn("No active activity to render nudge")
        return false
    }
    
    try {
        // Extract nudge data from arguments using JSON parsing
        val nudgeJson = args["nudge"] ?: run {
            AmplitudeEngagementImpl.logger.warn("No nudge data provided")
            return false
        }

        // An absent step, a JSON null or a value that is not a whole number, such as 1.5, becomes
        // 0; an object or array here throws, and the outer catch returns false.
        val stepIndex = args["stepIndex"]?.jsonPrimitive?.intOrNull ?: 0

        // Deserialize Nudge using serialization directly from JsonElement
        val nudge: Nudge? = try {
            defaultJson.decodeFromJsonElement<Nudge>(nudgeJson)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.warn("Failed to deserialize from JsonElement: ${e.message}")
            null
        }

        if (nudge == null) {
            AmplitudeEngagementImpl.logger.warn("Unable to deserialize Nudge; nudgeJson=$nudgeJson")
            return false
        }
        
        // Parse theme if provided
        val nudgeTheme: Theme? = try {
            val themeElement = args["theme"]
            // Convert JsonElement to JSON string using serialization, then create JSONObject for fromThemeObjectJsonObject
            val themeJson = try {
                // With the nullable serializer an absent theme encodes as the text null;
                // JSONObject rejects that and any non-object value, so the outer catch logs an
                // error and the nudge renders with a null theme.
                defaultJson.encodeToString(JsonElement.serializer().nullable, themeElement)
            } catch (e: Exception) {
                AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}")
                null
            }
            if (themeJson != null) {
                Theme.fromThemeObjectJsonObject(JSONObject(themeJson))
            } else {
                null
            }
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.error("Failed to parse theme JSON: ${e.message}")
            null
        }
        
        
        // When called off the UI thread this only posts the work, so true means mounting was
        // scheduled; exceptions thrown later inside mountNudge are not caught here and do not
        // change the result.
        activity.runOnUiThread {
           mountNudge(nudge, engagement, stepIndex, nudgeTheme)
        }
        
        return true
        
    } catch (e: Exception) {
        AmplitudeEngagementImpl.logger.error("Error rendering nudge", e)
        return false
    }
}
