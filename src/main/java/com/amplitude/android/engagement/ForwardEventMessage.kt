/*
 * A callable that returns a string naming the forward-event call, embedding the event's string
 * form.
 */
package com.amplitude.android.engagement

import com.amplitude.core.events.BaseEvent

public class ForwardEventMessage(private val event: BaseEvent) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#forwardEvent(event=$event)"
}
