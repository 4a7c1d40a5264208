package com.amplitude.android.engagement

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.amplitude.android.engagement.EngagementTestKit.click
import com.amplitude.android.engagement.EngagementTestKit.publish
import com.amplitude.android.engagement.EngagementTestKit.settle
import com.amplitude.android.engagement.EngagementTestKit.shows
import com.amplitude.android.engagement.EngagementTestKit.waitFor
import com.amplitude.android.engagement.types.ButtonMeta
import com.amplitude.android.engagement.types.GoToNudgeStepAction
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.StepForwardAction
import com.amplitude.android.engagement.types.SurveyResponseNumber
import com.amplitude.android.engagement.types.TriggerConfig
import com.amplitude.android.engagement.types.UseConditionalLogicAction
import com.amplitude.android.engagement.utils.defaultJson
import com.norvator.stubs.engagement.EngagementServer
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The trigger, targeting, limit and action rules of engagement.js and the SDK, on guides published per test. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application::class)
class EngagementRulesTest {
    private val key = "rules-" + UUID.randomUUID()
    private lateinit var activity: Activity
    private lateinit var engagement: AmplitudeEngagementImpl

    @Before
    fun setUp() {
        EngagementServer.start()
        AmplitudeEngagementProviderService.start(RuntimeEnvironment.getApplication()) // TEMP until the manifest entry lands
        org.robolectric.shadows.ShadowLog.stream = System.out
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        if (::engagement.isInitialized) engagement.shutdown()
        settle(200)
    }

    private fun step(id: Int, title: String, formFactor: String = """{"type": "modal"}""", buttons: String = """{"type": "button", "meta": {"label": "Done", "action": {"type": "complete"}}}""") =
        """{"id": $id, "title": "$title", "formFactor": $formFactor, "content": [$buttons]}"""

    private fun nudge(id: Int, trigger: String, extra: String = "", steps: String = step(1, "Guide $id")) =
        """{"variantId": $id, "flagKey": "guide-$id", "title": "Guide $id", "type": "tour", "variant": "on", "showStepCounter": false,
            "isDismissible": true, "isSnoozable": false, "snoozeLabel": "Later", "triggerConfig": $trigger $extra, "steps": [$steps]}"""

    private fun boot(vararg nudges: String) {
        nudges.forEach { publish(key, it) }
        engagement = AmplitudeEngagement(RuntimeEnvironment.getApplication(), key, AmplitudeInitOptions(serverUrl = EngagementServer.URL)) as AmplitudeEngagementImpl
        engagement.boot("user-1", "device-1")
        assertTrue(waitFor { engagement.list().size == nudges.size })
    }

    private fun status(id: Int) = engagement.list().single { it.id == id }.status

    @Test
    fun pageTargetingPicksTheScreensAndPriorityPicksTheGuide() {
        val targeting = """, "pageTargeting": {"configs": [{"url": "Plan", "matchType": "contains"}, {"url": "PlanHistoryFragment", "matchType": "exact", "isExclude": true}]}"""
        boot(nudge(1, """{"type": "immediately"}""", targeting + """, "priority": 5"""), nudge(2, """{"type": "immediately"}""", targeting + """, "priority": 1"""))
        engagement.screen("PlanHistoryFragment")
        settle(1500)
        assertFalse(shows(activity, "Guide"))
        engagement.screen("ManagePlanFragment")
        assertTrue(waitFor { shows(activity, "Guide 2") })
        assertFalse(shows(activity, "Guide 1"))
    }

    @Test
    fun dismissedGuidesStayAwayAndCooldownLimitsShows() {
        val cooldown = """, "lifecycleConfig": {"stopShowingIfDismissed": true, "cooldownLimits": [{"max": 1, "period": "day"}]}"""
        boot(nudge(1, """{"type": "analytics_event", "data": {"event": "plan_changed"}}""", cooldown), nudge(2, """{"type": "analytics_event", "data": {"event": "order_placed"}}""", cooldown))
        val planChanged = com.amplitude.core.events.BaseEvent().apply { eventType = "plan_changed" }
        engagement.forwardEvent(planChanged)
        assertTrue(waitFor { shows(activity, "Guide 1") })
        click(activity, "Close dialog")
        assertTrue(waitFor { status(1) == "dismissed" })
        engagement.forwardEvent(planChanged)
        settle()
        assertFalse(shows(activity, "Guide 1"))

        // a guide closed for lack of room may come back, but not past its limit of one show a day
        engagement.forwardEvent(com.amplitude.core.events.BaseEvent().apply { eventType = "order_placed" })
        assertTrue(waitFor { shows(activity, "Guide 2") })
        engagement.closeNudge(engagement.list().let { defaultJson.decodeFromString<Nudge>(nudge(2, """{"type": "analytics_event", "data": {"event": "order_placed"}}""")) })
        assertTrue(waitFor { !shows(activity, "Guide 2") })
        engagement.forwardEvent(com.amplitude.core.events.BaseEvent().apply { eventType = "order_placed" })
        settle()
        assertFalse(shows(activity, "Guide 2"))
    }

    @Test
    fun tapsReachTheClickAndRageTriggers() {
        boot(
            nudge(1, """{"type": "element_clicked", "data": {"selector": "data_usage_card"}}"""),
            nudge(2, """{"type": "rage_click"}""", steps = step(1, "Need a hand", """{"type": "banner", "position": "bottom", "placement": "overlay", "sticky": true}""")),
        )
        val card = TextView(activity).apply { tag = "data_usage_card"; text = "Usage" }
        (activity.findViewById<FrameLayout>(android.R.id.content)).addView(card, FrameLayout.LayoutParams(300, 100))
        settle(1500) // the SDK wraps the window callback about 1.1 s after start
        fun tap(x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        }
        tap(20f, 20f)
        assertTrue(waitFor { shows(activity, "Guide 1") })
        click(activity, "Done")
        assertTrue(waitFor { status(1) == "completed" })

        repeat(4) { tap(500f, 700f) }
        assertTrue(waitFor { shows(activity, "Need a hand") })
    }

    @Test
    fun conditionalLogicFollowsTheAnswer() {
        boot()
        val step = defaultJson.decodeFromString<Nudge>(
            nudge(1, """{"type": "none"}""", steps = step(1, "Rate", buttons = """{"type": "survey_rating", "uuid": "r", "meta": {"type": "stars", "lowerLabel": "a",
                "upperLabel": "b", "options": 5, "conditionalActions": [{"operator": "gt", "operand": 3, "action": {"type": "go_to_step", "value": 2}}]}}""")),
        ).steps[0]
        val meta = ButtonMeta(label = "Next", action = UseConditionalLogicAction())
        assertEquals(GoToNudgeStepAction(2), engagement.determineAction(step, meta, SurveyResponseNumber("r", 5, 5)))
        assertEquals(StepForwardAction(), engagement.determineAction(step, meta, SurveyResponseNumber("r", 2, 5)))
        assertEquals(StepForwardAction(), engagement.determineAction(step, meta, null))
    }

    @Test
    fun aMalformedGuideIsSkippedForTheNextOne() {
        boot(
            nudge(1, """{"type": "immediately"}""", """, "priority": 1""", step(1, "Broken", """{"type": "hologram"}""")),
            nudge(2, """{"type": "immediately"}""", """, "priority": 2"""),
        )
        engagement.screen("HomeFragment")
        assertTrue(waitFor { shows(activity, "Guide 2") })
        assertEquals("not_started", status(1))
    }

    @Test
    fun aPinWithoutItsAnchorClosesAndShowsOnceTheAnchorIsThere() {
        val pin = """{"type": "pin", "anchor": "wifi_calling_toggle", "position": "bottom", "pointer": {"type": "arrow"}}"""
        boot(nudge(1, """{"type": "immediately"}""", steps = step(1, "Call over Wi-Fi", pin)))
        engagement.screen("SettingsFragment")
        assertTrue(waitFor { status(1) == "active" })
        assertTrue(waitFor { status(1) == "seen" })
        assertFalse(shows(activity, "Call over Wi-Fi"))

        val toggle = TextView(activity).apply { tag = "wifi_calling_toggle"; text = "Wi-Fi calling" }
        activity.findViewById<FrameLayout>(android.R.id.content).addView(toggle, FrameLayout.LayoutParams(400, 120))
        engagement.screen("SettingsFragment")
        val ok = waitFor { shows(activity, "Call over Wi-Fi") }
        if (!ok) { println("TEXTS " + EngagementTestKit.texts(activity) + " status " + status(1)); fun dump(v: android.view.View, d: Int) { val r = android.graphics.Rect(); v.getGlobalVisibleRect(r); println(" ".repeat(d) + v.javaClass.simpleName + " " + r + " " + v.tag + " shown=" + v.isShown); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1) }; dump(activity.window.decorView, 0) }
        assertTrue(ok)
        settle(1500)
        assertEquals("active", status(1))
    }

    @Test
    fun triggerConfigsDecodeByTypeAndEncodeBack() {
        val json = """{"type": "after_time", "data": {"unit": "seconds", "value": 30}}"""
        val config = defaultJson.decodeFromString(TriggerConfig.serializer(), json)
        assertEquals(30, (config as TriggerConfig.AfterTime).data.value)
        assertEquals(config, defaultJson.decodeFromString(TriggerConfig.serializer(), defaultJson.encodeToString(TriggerConfig.serializer(), config)))
        assertTrue(defaultJson.decodeFromString(TriggerConfig.serializer(), """{"type": "user_confusion"}""") is TriggerConfig.Simple)
        assertTrue(runCatching { defaultJson.decodeFromString(TriggerConfig.serializer(), """{"type": "moon_phase"}""") }.isFailure)
    }
}
