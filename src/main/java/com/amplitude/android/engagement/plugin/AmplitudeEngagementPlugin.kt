/*
 * Bridges analytics events into the engagement SDK as an enrichment plugin. Setup, and then each
 * event, pass their user and device IDs to maybeBootOrReboot, which boots the SDK once a non-blank
 * user ID is known and shuts it down when either ID changes. A change of session ID between events
 * shuts the SDK down and boots it again with the saved options. Screen names and events reach the
 * SDK through coroutines on the main dispatcher, while execute returns each event unchanged.
 */
package com.amplitude.android.engagement.plugin

import com.amplitude.android.engagement.AmplitudeBootOptions
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.AmplitudeLogger
import com.amplitude.android.engagement.DefaultLogger
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmplitudeEngagementPlugin(
    private val amplitudeEngagement: AmplitudeEngagementImpl
) : Plugin {

    /**
     * Never reset to false, so after the first boot every call compares IDs instead of booting
     * directly.
     */
    private var booted: Boolean = false
    override val type: Plugin.Type = Plugin.Type.Enrichment

    override lateinit var amplitude: Amplitude

    /**
     * Recorded on every maybeBootOrReboot call, even when no boot follows, so a later change can
     * be detected.
     */
    private var userId: String? = null
    private var deviceId: String? = null
    /**
     * Null until the first event with a session ID, so that first session never triggers a reboot.
     */
    private var sessionId: Long? = null
    /**
     * Cleared by an ID-change shutdown so a later session change cannot reboot the previous user.
     */
    private var bootOptions: AmplitudeBootOptions? = null

    var logger: AmplitudeLogger = DefaultLogger(tag = "AmplitudeEngagementPlugin")

    override fun setup(amplitude: Amplitude) {
        this.amplitude = amplitude

        val currentUserId = amplitude.getUserId()?.takeIf { it.isNotBlank() }
        val currentDeviceId = amplitude.getDeviceId()
        logger.enable(amplitudeEngagement.options.logLevel)
        logger.debug { "AmplitudeEngagementPlugin#setup(); currentUserId=${currentUserId}, currentDeviceId=${currentDeviceId}" }

        maybeBootOrReboot(userId = currentUserId, deviceId = currentDeviceId)
    }

    override fun execute(event: BaseEvent): BaseEvent {
        // Example: booted for user "a", an event for user "b" shuts the SDK down and boots it for
        // "b"; a further "b" event changes nothing.
        maybeBootOrReboot(userId = event.userId, deviceId = event.deviceId)

        event.sessionId?.let { currentSessionId ->
            val previousSessionId = sessionId
            sessionId = currentSessionId

            // Detect session change
            if (previousSessionId != null && previousSessionId != currentSessionId) {
                // New session started
                CoroutineScope(Dispatchers.Main).launch {
                    // Shut down the engagement SDK completely
                    amplitudeEngagement.shutdown()

                    // Restart with same user
                    if (bootOptions != null) {
                        amplitudeEngagement.boot(bootOptions!!)
                    } else {
                        maybeBootOrReboot(
                            userId = event.userId,
                            deviceId = event.deviceId
                        )
                    }
                }
            }
        }

        // Check for [Amplitude] Screen Viewed event
        if (event.eventType == "[Amplitude] Screen Viewed") {
            // Check if we should ignore auto screen tracking
            if (amplitudeEngagement.options.ignoreAnalyticsAutomaticScreenTracking) {
                logger.debug { "ignoring [Amplitude] Screen Viewed event because ignoreAnalyticsAutomaticScreenTracking is enabled" }
                // Returning here skips forwardEvent, so with this option on, screen-view events
                // never reach the engagement SDK.
                return event
            } else {
                event.eventProperties?.let { props ->
                    val screenName = props["[Amplitude] Screen Name"]
                    if (screenName != null && screenName is String) {
                        CoroutineScope(Dispatchers.Main).launch {
                            amplitudeEngagement.screen(screenName)
                        }
                    }
                }
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            amplitudeEngagement.forwardEvent(event)
        }

        logger.debug { "AmplitudeEngagement#execute(); userId=${event.userId}, eventType=${event.eventType}, eventProperties=${event.eventProperties}" }

        return event
    }

    private fun maybeBootOrReboot(userId: String?, deviceId: String?) {
        logger.debug { "maybeBootOrReboot(); userId=${userId}, deviceId=${deviceId}" }

        val oldUserId = this.userId
        val oldDeviceId = this.deviceId
        this.userId = userId
        this.deviceId = deviceId

        if (!booted) {
            // noop
        } else {
            // check to see whether things have changed
            if (userId != oldUserId || deviceId != oldDeviceId) {
                // shutdown only
                amplitudeEngagement.shutdown()
                this.bootOptions = null
            } else {
                // noop
                return
            }
        }

        // With only a device ID the SDK stays down until a non-blank user ID arrives.
        if (!userId.isNullOrBlank()) {
            booted = true
            val bootOptions = AmplitudeBootOptions(
                userId = userId,
                deviceId = deviceId,
                integrations = arrayOf<(BaseEvent) -> Unit>({ event ->
                    val eventProperties = event.eventProperties?.toMutableMap() ?: mutableMapOf()
                    // Tags a copy of the properties, leaving the caller's map untouched, then
                    // sends the event through the analytics client.
                    eventProperties["[Guides-Surveys] Library"] = "amplitude-engagement-android/2.0.1"
                    event.eventProperties = eventProperties
                    amplitude.track(event)
                })
            )
            amplitudeEngagement.boot(bootOptions)
            this.bootOptions = bootOptions
        }
    }

    companion object
}
