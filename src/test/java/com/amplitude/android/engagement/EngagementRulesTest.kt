/*
 * Each test publishes guides as JSON to a local server under its own key, boots the SDK for that
 * key and then checks what the activity shows and the status that list() reports for each guide.
 * The main looper is paused, so tests progress only through waitFor and settle, which idle it in
 * small steps. setUp must run first: it starts the server, clears the activity monitor's listeners
 * and runs the startup initializers before the activity exists. Most tests drive the SDK through
 * screen, forwardEvent and clicks on Compose nodes, while two call determineAction or the trigger
 * serializer directly.
 */
package com.amplitude.android.engagement

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.amplitude.android.engagement.EngagementTestKit.click
import com.amplitude.android.engagement.EngagementTestKit.nudge
import com.amplitude.android.engagement.EngagementTestKit.step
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
import com.amplitude.core.events.BaseEvent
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
    /**
     * JUnit makes a new instance for each test, so each test gets its own project on the shared
     * server. Guides from earlier tests stay out of it, and the boot helper's wait for list() to
     * match the number of published guides can still succeed.
     */
    private val key = "rules-" + UUID.randomUUID()
    private lateinit var activity: Activity
    /**
     * Set only by boot, so tests that fail before booting leave it uninitialized, which tearDown
     * checks for.
     */
    private lateinit var engagement: AmplitudeEngagementImpl

    @Before
    fun setUp() {
        EngagementServer.start()
        EngagementTestKit.startProviders()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // settle lets the main looper run the work that shutdown queued before the next test
        // builds a new instance.
        if (::engagement.isInitialized) engagement.shutdown()
        settle(200)
    }

    private fun boot(vararg nudges: String) {
        engagement = EngagementTestKit.boot(key, *nudges)
    }

    /**
     * single throws if the id is missing or listed twice, so every status check also asserts the
     * guide appears exactly once.
     */
    private fun status(id: Int) = engagement.list().single { it.id == id }.status

    @Test
    fun pageTargetingPicksTheScreensAndPriorityPicksTheGuide() {
        // Contains "Plan" includes both screen names used below, and the exact exclude then
        // removes only "PlanHistoryFragment", so "ManagePlanFragment" is the one matching screen.
        val targeting = """, "pageTargeting": {"configs": [{"url": "Plan", "matchType": "contains"}, {"url": "PlanHistoryFragment", "matchType": "exact", "isExclude": true}]}"""
        // The two guides differ only in priority, and the test expects the one with priority 1 to
        // win over priority 5.
        boot(nudge(1, """{"type": "immediately"}""", targeting + """, "priority": 5"""), nudge(2, """{"type": "immediately"}""", targeting + """, "priority": 1"""))
        engagement.screen("PlanHistoryFragment")
        // The wait gives a wrongly targeted guide time to appear, and shows matches substrings, so
        // "Guide" covers both guides.
        settle(1500)
        assertFalse(shows(activity, "Guide"))
        engagement.screen("ManagePlanFragment")
        assertTrue(waitFor { shows(activity, "Guide 2") })
        assertFalse(shows(activity, "Guide 1"))
    }

    @Test
    fun dismissedGuidesStayAwayAndCooldownLimitsShows() {
        // Both guides share this lifecycle: a dismissal ends the guide, and at most one show per
        // day is allowed.
        val cooldown = """, "lifecycleConfig": {"stopShowingIfDismissed": true, "cooldownLimits": [{"max": 1, "period": "day"}]}"""
        val guide2 = nudge(2, """{"type": "analytics_event", "data": {"event": "order_placed"}}""", cooldown)
        boot(nudge(1, """{"type": "analytics_event", "data": {"event": "plan_changed"}}""", cooldown), guide2)
        val planChanged = BaseEvent().apply { eventType = "plan_changed" }
        engagement.forwardEvent(planChanged)
        assertTrue(waitFor { shows(activity, "Guide 1") })
        // click also matches content descriptions, which is how the close icon is found.
        click(activity, "Close dialog")
        assertTrue(waitFor { status(1) == "dismissed" })
        // Same trigger again after the dismissal, which must not bring the guide back.
        engagement.forwardEvent(planChanged)
        settle()
        assertFalse(shows(activity, "Guide 1"))

        // a guide closed without a dismissal (as a pin whose anchor went away) may come back, but not past its limit of
        // one show a day
        engagement.forwardEvent(BaseEvent().apply { eventType = "order_placed" })
        assertTrue(waitFor { shows(activity, "Guide 2") })
        // The guide is decoded from the same JSON that was published, so closeNudge gets a Nudge
        // matching the one on screen.
        engagement.closeNudge(defaultJson.decodeFromString<Nudge>(guide2))
        assertTrue(waitFor { !shows(activity, "Guide 2") })
        // A second trigger on the same day is blocked by the limit of one, not by a dismissal.
        engagement.forwardEvent(BaseEvent().apply { eventType = "order_placed" })
        settle()
        assertFalse(shows(activity, "Guide 2"))
    }

    @Test
    fun linkCallbackAndSnoozeButtonsReachTheApp() {
        // joinToString uses ", " as its separator, so the three buttons form one valid content
        // array.
        val buttons = listOf(
            """{"type": "button", "meta": {"label": "Open", "action": {"type": "link", "value": "mint://plans", "operation": "router"}}}""",
            """{"type": "button", "meta": {"label": "Chat", "action": {"type": "callback", "value": "open-chat"}}}""",
            """{"type": "button", "meta": {"label": "Later", "buttonType": "snooze", "action": {"type": "snooze", "interval": "day", "value": 1}}}""",
        ).joinToString()
        boot(nudge(1, """{"type": "analytics_event", "data": {"event": "plan_changed"}}""", steps = step(1, "Try the new plans", buttons = buttons)))
        val routed = mutableListOf<String>()
        var chats = 0
        // Link actions with the router operation are passed to this router, and callback actions
        // run the handler registered under their value.
        engagement.setRouter { routed += it }
        engagement.addCallback("open-chat") { chats++ }
        engagement.forwardEvent(BaseEvent().apply { eventType = "plan_changed" })
        assertTrue(waitFor { shows(activity, "Try the new plans") })
        click(activity, "Open")
        click(activity, "Chat")
        // The exact list fails on a duplicate route, and chats must be 1, so each click must fire
        // its action exactly once.
        assertTrue(waitFor { routed == listOf("mint://plans") && chats == 1 })

        click(activity, "Later")
        // A snooze of one day sets the status to snoozed and closes the step.
        assertTrue(waitFor { status(1) == "snoozed" && !shows(activity, "Try the new plans") })
        engagement.forwardEvent(BaseEvent().apply { eventType = "plan_changed" })
        settle()
        // A new trigger within the snooze interval must not show the step again.
        assertFalse(shows(activity, "Try the new plans"))
    }

    @Test
    fun conditionalLogicFollowsTheAnswer() {
        // No guides are published, so boot waits for an empty list, since only determineAction is
        // used here.
        boot()
        // The rating input "r" has one rule: an answer greater than 3 goes to step 2.
        val step = defaultJson.decodeFromString<Nudge>(
            nudge(1, """{"type": "none"}""", steps = step(1, "Rate", buttons = """{"type": "survey_rating", "uuid": "r", "meta": {"type": "stars", "lowerLabel": "a",
                "upperLabel": "b", "options": 5, "conditionalActions": [{"operator": "gt", "operand": 3, "action": {"type": "go_to_step", "value": 2}}]}}""")),
        ).steps[0]
        val meta = ButtonMeta(label = "Next", action = UseConditionalLogicAction())
        // An answer of 5 passes gt 3 and gives go_to_step 2. An answer of 2 fails it, and a
        // missing response has nothing to compare, so both fall back to stepping forward.
        assertEquals(GoToNudgeStepAction(2), engagement.determineAction(step, meta, SurveyResponseNumber("r", 5, 5)))
        assertEquals(StepForwardAction(), engagement.determineAction(step, meta, SurveyResponseNumber("r", 2, 5)))
        assertEquals(StepForwardAction(), engagement.determineAction(step, meta, null))
    }

    @Test
    fun aMalformedGuideIsSkippedForTheNextOne() {
        // The broken guide has the winning priority 1, so guide 2 can show only if the unknown
        // form factor makes the SDK skip guide 1.
        boot(
            nudge(1, """{"type": "immediately"}""", """, "priority": 1""", step(1, "Broken", """{"type": "hologram"}""")),
            nudge(2, """{"type": "immediately"}""", """, "priority": 2"""),
        )
        engagement.screen("HomeFragment")
        assertTrue(waitFor { shows(activity, "Guide 2") })
        // A skipped guide keeps its status instead of being marked seen.
        assertEquals("not_started", status(1))
    }

    @Test
    fun aPinShowsWhenItsAnchorAppearsAndClosesWhenItGoes() {
        val pin = """{"type": "pin", "anchor": "wifi_calling_toggle", "position": "bottom", "pointer": {"type": "arrow"}}"""
        boot(nudge(1, """{"type": "element_appeared", "data": {"selector": "wifi_calling_toggle"}}""", steps = step(1, "Call over Wi-Fi", pin)))
        engagement.screen("SettingsFragment")
        // No view carries the anchor tag yet, so the element_appeared trigger has nothing to
        // match.
        settle(1500)
        assertEquals("not_started", status(1))

        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // The tag equals the trigger selector and the pin anchor, and the fixed size gives the
        // view an area to attach to.
        val toggle = TextView(activity).apply { tag = "wifi_calling_toggle"; text = "Wi-Fi calling" }
        content.addView(toggle, FrameLayout.LayoutParams(400, 120))
        assertTrue(waitFor { shows(activity, "Call over Wi-Fi") })

        content.removeView(toggle)
        // Repositioning is called directly so that the SDK rechecks the anchor after the view is
        // removed.
        engagement.repositionPinNudges()
        assertTrue(waitFor { status(1) == "seen" && !shows(activity, "Call over Wi-Fi") })
    }

    @Test
    fun triggerConfigsDecodeByTypeAndEncodeBack() {
        val json = """{"type": "after_time", "data": {"unit": "seconds", "value": 30}}"""
        val config = defaultJson.decodeFromString(TriggerConfig.serializer(), json)
        // The cast throws if the JSON decoded to another subtype, so it also checks that the type
        // field selected AfterTime.
        assertEquals(30, (config as TriggerConfig.AfterTime).data.value)
        assertEquals(config, defaultJson.decodeFromString(TriggerConfig.serializer(), defaultJson.encodeToString(TriggerConfig.serializer(), config)))
        // A type without data decodes to the Simple subtype.
        assertTrue(defaultJson.decodeFromString(TriggerConfig.serializer(), """{"type": "user_confusion"}""") is TriggerConfig.Simple)
        // An unknown type makes decoding fail instead of giving a default config.
        assertTrue(runCatching { defaultJson.decodeFromString(TriggerConfig.serializer(), """{"type": "moon_phase"}""") }.isFailure)
    }
}
