/*
 * Builds the named bridge handlers that JS calls to render and unmount nudges, open links, run app
 * callbacks and request app reviews. Handlers that touch views, activities or the router post
 * their work to one main-thread Handler and return true straight away, so true means the work was
 * queued, not that it finished. runCallback runs on whichever thread invoked the bridge. A missing
 * or unusable required argument makes a handler return false, and nothing is posted.
 */
package com.amplitude.android.engagement.bridge

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.bridge.handlers.renderNudge
import com.amplitude.android.engagement.utils.PlayStoreHandler
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.json.jsonObject

/**
 * The natives that engagement.js calls as `nudgeServices.*`:
 * - renderNudge(json {nudge, stepIndex, theme}) -> true once mounting is posted
 * - unmountNudge(variantId): removes the variant's view
 * - openLink(url, operation): "router" goes to the app's router when one is set, else (and for "self"/"blank")
 *   an ACTION_VIEW intent from the current activity
 * - runCallback(key): the function the app registered with addCallback
 * - requestAppReview(packageName?)
 */
internal fun createNudgeServices(engagement: AmplitudeEngagementImpl): List<NativeBridgeHandler> {
    // One main-thread Handler, shared by every handler in the returned list.
    val main = Handler(Looper.getMainLooper())
    return listOf(
        NativeBridgeHandler("renderNudge") { args ->
            val json = args.getOrNull(0)?.toString() ?: return@NativeBridgeHandler false
            // Invalid JSON, or JSON that is not an object, throws out of this handler. Otherwise
            // the result of renderNudge goes back to JS unchanged.
            renderNudge(engagement, defaultJson.parseToJsonElement(json).jsonObject)
        },
        NativeBridgeHandler("unmountNudge") { args ->
            val variantId = (args.getOrNull(0) as? Number)?.toInt() ?: return@NativeBridgeHandler false
            main.post {
                // Disposes the variant's view manager and forgets its carousel controller. An
                // unknown id removes nothing from either map.
                engagement.activeNudgeViewManagers.remove(variantId)?.dispose()
                engagement.carouselNavigationControllers.remove(variantId)
            }
            true
        },
        NativeBridgeHandler("openLink") { args ->
            val url = args.getOrNull(0)?.toString() ?: return@NativeBridgeHandler false
            val operation = args.getOrNull(1)?.toString()
            main.post {
                // The router is read when the post runs, not when JS calls. A router set in
                // between is used.
                val router = engagement.router
                if (operation == "router" && router != null) {
                    router(url)
                } else {
                    // With no current activity the safe call skips startActivity, so nothing opens
                    // and nothing is logged.
                    val activity = AmplitudeEngagementActivityMonitor.activity
                    try {
                        // A URL that no app can handle makes startActivity throw, and the error is
                        // logged.
                        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        AmplitudeEngagementImpl.logger.error("Failed to open link $url", e)
                    }
                }
            }
            true
        },
        NativeBridgeHandler("runCallback") { args ->
            val callback = engagement.callbacks[args.getOrNull(0)?.toString()] ?: return@NativeBridgeHandler false
            // Runs synchronously, not posted to the main Handler. An exception from the callback
            // propagates out of this handler.
            callback.call()
            true
        },
        NativeBridgeHandler("requestAppReview") { args ->
            val packageName = args.getOrNull(0)?.toString()
            // packageName may be null and is passed on unchanged.
            main.post { PlayStoreHandler.handleAppReviewAction(packageName) }
            true
        },
    )
}
