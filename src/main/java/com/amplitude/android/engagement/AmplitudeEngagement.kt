/*
 * Declares the public Engagement API for booting and shutting down a user session, sending screen
 * and view-hierarchy signals, listing, showing and resetting guides or surveys, routing, handling
 * link intents, registering callbacks and forwarding events. Instances come from the companion's
 * invoke operator, so callers write AmplitudeEngagement(context, apiKey) as if calling a
 * constructor.
 */
package com.amplitude.android.engagement

import android.content.Context
import android.content.Intent
import com.amplitude.android.engagement.types.GuideOrSurvey
import com.amplitude.android.engagement.ui.theme.ThemeMode
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

interface AmplitudeEngagement {
    val plugin: Plugin

    fun boot(options: AmplitudeBootOptions)

    fun boot(userId: String, deviceId: String? = null)

    fun shutdown()

    fun screen(screenName: String)
    fun resetSmartInteractions()
    fun publishViewHierarchyMutation()
    fun repositionPinNudges()
    fun updateLanguage(locale: String)
    fun setThemeMode(themeMode: ThemeMode)

    fun list(): List<GuideOrSurvey>
    fun show(key: String, stepIndex: Int = 0)
    fun reset(key: String, stepIndex: Int = 0)
    fun setRouter(router: (String) -> Unit)
    fun unsetRouter()

    @Deprecated(message = "Use handleLinkIntent instead")
    fun handlePreviewLinkIntent(intent: Intent?): Boolean
    fun handleLinkIntent(intent: Intent?): Boolean
    fun addCallback(key: String, func: () -> Unit)
    fun forwardEvent(event: BaseEvent)
    fun closeAll()

    companion object {
        // Construction never throws to the caller: any Throwable, including Errors, is logged, and
        // an AmplitudeEngagementNoOpStub is returned in place of the real implementation.
        operator fun invoke(
            context: Context,
            apiKey: String,
            options: AmplitudeInitOptions = AmplitudeInitOptions()
        ): AmplitudeEngagement =
            try {
                AmplitudeEngagementImpl(context, apiKey, options)
            } catch (e: Throwable) {
                AmplitudeEngagementImpl.logger.error("Failed to initialize AmplitudeEngagement, will return a stub implementation instead: ${e.message}")
                AmplitudeEngagementNoOpStub()
            }
    }
}
