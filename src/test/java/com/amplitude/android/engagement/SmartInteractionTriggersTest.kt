package com.amplitude.android.engagement

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.amplitude.android.engagement.EngagementTestKit.click
import com.amplitude.android.engagement.EngagementTestKit.nudge
import com.amplitude.android.engagement.EngagementTestKit.settle
import com.amplitude.android.engagement.EngagementTestKit.shows
import com.amplitude.android.engagement.EngagementTestKit.step
import com.amplitude.android.engagement.EngagementTestKit.waitFor
import com.norvator.stubs.engagement.EngagementServer
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Taps reach the triggers through the window callback the SDK wraps: a tap on a tagged view (element_clicked) and
 * four quick taps in one spot (rage_click). A class of its own: the SDK wraps a window only once, so no other
 * instance may be around.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application::class)
class SmartInteractionTriggersTest {
    @Test
    fun tapsReachTheClickAndRageTriggers() {
        EngagementServer.start()
        EngagementTestKit.startProviders()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val engagement = EngagementTestKit.boot(
            "taps-" + UUID.randomUUID(),
            nudge(1, """{"type": "element_clicked", "data": {"selector": "data_usage_card"}}"""),
            nudge(2, """{"type": "rage_click"}""", steps = step(1, "Need a hand", """{"type": "banner", "position": "bottom", "placement": "overlay", "sticky": true}""")),
        )
        val card = TextView(activity).apply { tag = "data_usage_card"; text = "Usage" }
        activity.findViewById<FrameLayout>(android.R.id.content).addView(card, FrameLayout.LayoutParams(300, 100))
        settle(1500) // the SDK wraps the window callback about 1.1 s after start
        fun tap(x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        }
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        tap(at[0] + 20f, at[1] + 20f)
        assertTrue(waitFor { shows(activity, "Guide 1") })
        click(activity, "Done")
        assertTrue(waitFor { engagement.list().single { it.id == 1 }.status == "completed" })

        repeat(4) { tap(500f, 700f) }
        assertTrue(waitFor { shows(activity, "Need a hand") })
    }
}
