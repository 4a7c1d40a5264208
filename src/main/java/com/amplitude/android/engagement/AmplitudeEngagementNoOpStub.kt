/*
 * Stands in for the engagement SDK by writing a debug line through the injected logger for each
 * call and doing nothing else. Queries give empty or negative answers: no guides or surveys are
 * listed, and link intents are reported as unhandled. The plugin property gives callers an object
 * to register with Amplitude, but that object only keeps a reference to the instance it is set up
 * with. No state is shared between calls, so the methods can be called in any order.
 */
package com.amplitude.android.engagement

import android.content.Intent
import com.amplitude.android.engagement.types.GuideOrSurvey
import com.amplitude.android.engagement.ui.theme.ThemeMode
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

/**
 * No-op implementation that only logs each call.
 */
internal class AmplitudeEngagementNoOpStub(
    internal val logger: AmplitudeLogger = DefaultLogger(),
) : AmplitudeEngagement {
    /**
     * Prefix for every debug message, so calls that reach the stub can be told apart from calls
     * that reach a working implementation.
     */
    private val tag = "AmplitudeEngagementNoOpStub[error!]"

    override fun boot(options: AmplitudeBootOptions) {
        // Logs the options object by string interpolation, so what is printed depends on that
        // type's toString.
        logger.debug(
            "$tag.boot(options=$options)",
        )
    }
    override fun boot(
        userId: String,
        deviceId: String?,
    ) {
        logger.debug(
            "$tag.boot(userId=$userId, deviceId=$deviceId)",
        )
    }

    /**
     * A getter with no backing field, so each read logs again and builds a new plugin object; two
     * reads never give the same instance.
     */
    override val plugin: Plugin get() {
        logger.debug(
            "$tag.getPlugin()",
        )
        return object : Plugin {
            // Observe type, and no method is overridden beyond setup, so registering this plugin
            // leaves events unchanged.
            override val type: Plugin.Type = Plugin.Type.Observe
            // Set only in setup, so reading it before setup throws
            // UninitializedPropertyAccessException.
            override lateinit var amplitude: Amplitude

            override fun setup(amplitude: Amplitude) {
                // Keeps the Plugin interface's default setup step before storing the reference.
                super.setup(amplitude)
                this.amplitude = amplitude
            }
        }
    }
    override fun repositionPinNudges() {
        logger.debug(
            "$tag.repositionPinNudges()",
        )
    }
    override fun publishViewHierarchyMutation() {
        logger.debug(
            "$tag.publishViewHierarchyMutation()",
        )
    }
    override fun setThemeMode(themeMode: ThemeMode) {
        logger.debug(
            "$tag.setThemeMode(themeMode=$themeMode)",
        )
    }
    override fun updateLanguage(locale: String) {
        logger.debug(
            "$tag.updateLanguage(locale=$locale)",
        )
    }
    override fun setRouter(router: (link: String) -> Unit) {
        // Only the router lambda's toString is logged; the lambda is never stored or called.
        logger.debug(
            "$tag.setRouter(router=$router)",
        )
    }
    override fun unsetRouter() {
        logger.debug(
            "$tag.unsetRouter()",
        )
    }
    override fun resetSmartInteractions() {
        logger.debug(
            "$tag.resetSmartInteractions()",
        )
    }
    override fun handleLinkIntent(intent: Intent?): Boolean {
        logger.debug(
            "$tag.handleLinkIntent(intent=$intent)",
        )
        // Returning false reports the intent as unhandled for every input, including null.
        return false
    }
    @Deprecated(message = "Use handleLinkIntent instead")
    override fun handlePreviewLinkIntent(intent: Intent?): Boolean {
        logger.debug(
            "$tag.handlePreviewLinkIntent(intent=$intent)",
        )
        return false
    }
    override fun closeAll() {
        logger.debug(
            "$tag.closeAll()",
        )
    }
    override fun shutdown() {
        logger.debug(
            "$tag.shutdown()",
        )
    }
    override fun addCallback(
        key: String,
        func: () -> Unit,
    ) {
        logger.debug(
            "$tag.addCallback(key=$key, func=$func)",
        )
    }
    override fun show(
        key: String,
        stepIndex: Int,
    ) {
        logger.debug(
            "$tag.show(key=$key, stepIndex=$stepIndex)",
        )
    }
    override fun list(): List<GuideOrSurvey> {
        logger.debug(
            "$tag.list()",
        )
        // Always empty, so callers iterating guides and surveys do nothing.
        return emptyList()
    }
    override fun reset(
        key: String,
        stepIndex: Int,
    ) {
        logger.debug(
            "$tag.reset(key=$key, stepIndex=$stepIndex)",
        )
    }
    override fun forwardEvent(event: BaseEvent) {
        // Events are logged but not kept, so nothing is forwarded later.
        logger.debug(
            "$tag.forwardEvent(event=$event)",
        )
    }
    override fun screen(screenName: String) {
        logger.debug(
            "$tag.screen(screenName=$screenName)",
        )
    }
}
