/*
 * Holds a nudge and a trigger payload, and on invocation returns a string that names the internal
 * force-trigger call, embedding the string forms of both values.
 */
package com.amplitude.android.engagement

import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.TriggerEventPayload

internal class ForceTriggerMessage(
    private val nudge: Nudge,
    private val triggerEventPayload: TriggerEventPayload,
) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk[internal]#forceTriggerSingleNudge(nudge=$nudge, triggerEventPayload=$triggerEventPayload)"
}
