package com.norvator.mint.tracking

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingManagerTest {

    @Test
    fun eventsReachAmplitudeWithoutEmptyProperties() {
        val seen = CopyOnWriteArrayList<BaseEvent>()
        TrackingManager.amplitude!!.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: Amplitude
            override fun execute(event: BaseEvent): BaseEvent? = event.also { seen.add(it) }
        })

        LoginEventTracker.instance.elementTappedEvent("Continue", "com.norvator.mint:id/buttonContinue", "next", "login")
        ActivationFunnelTrackingManager.trackCompleteCampusSIMSignUp()
        val deadline = System.currentTimeMillis() + 10_000
        val signUpType = EventType.completeCampusSIMSignUp.eventName
        while (System.currentTimeMillis() < deadline &&
            !(seen.any { it.eventType == "element_tapped" } && seen.any { it.eventType == signUpType })
        ) Thread.sleep(20)

        val event = seen.first { it.eventType == "element_tapped" }
        assertEquals("buttonContinue", event.eventProperties!!["element_id"])
        assertEquals("Continue", event.eventProperties!!["element_text"])
        val signUp = seen.first { it.eventType == signUpType }
        assertFalse(signUp.eventProperties.orEmpty().containsKey(EventProperty.activationMethod.key))
    }
}
