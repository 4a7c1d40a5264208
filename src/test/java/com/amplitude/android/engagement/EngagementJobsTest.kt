package com.amplitude.android.engagement

import android.content.Intent
import android.net.Uri
import com.amplitude.android.engagement.EngagementTestKit.click
import com.amplitude.android.engagement.EngagementTestKit.responses
import com.amplitude.android.engagement.EngagementTestKit.shows
import com.amplitude.android.engagement.EngagementTestKit.waitFor
import com.norvator.mint.AppStart
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.stubs.engagement.EngagementServer
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The guides-and-surveys jobs through the SDK as the app creates it: MainApplication has TrackingManager start it
 * with the app's key and server, its plugin boots it for the analytics user, screen views and events reach it.
 * The guides are the server stand-in's data file (stubs/engagement/guides.json).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EngagementJobsTest {
    private val engagement get() = TrackingManager.amplitudeEngagement as AmplitudeEngagementImpl

    @Before
    fun setUp() {
        EngagementServer.start()
        EngagementTestKit.startProviders()
    }

    companion object {
        private val user = "member-" + UUID.randomUUID()
    }

    @After
    fun tearDown() {
        TrackingManager.amplitudeEngagement?.shutdown()
        EngagementTestKit.settle(200)
    }

    /**
     * Starts the app and signs the member in to analytics, as sign-in does; the next event boots the SDK. One member
     * for all the tests: the analytics client keeps its user across app instances of one process, and another user
     * would make the SDK shut down and boot again midway.
     */
    private fun startSignedIn() = AppStart.launch().also { TrackingManager.amplitude!!.setUserId(user) }

    @Test
    fun aScreenViewShowsTheGuideOfTheSignedInMember() {
        val activity = startSignedIn()
        AccountManagementTrackingManager.screenView("MainActivity", "DashboardFragment")
        assertTrue(waitFor { shows(activity, "Welcome to your account") })
    }

    /**
     * The member signs out (the app hands the analytics client no user, as MainActivityViewModel.clearUser does), puts
     * the app away and opens it again after the client's 5 minutes between sessions: the new session's events do not
     * boot the guides again as the member who signed out.
     */
    @Test
    @OptIn(com.amplitude.android.GuardedAmplitudeFeature::class) // the SDK's hooks for the app's moves to and from the foreground
    fun afterSignOutTheNextSessionBootsNoGuidesForTheFormerMember() {
        val activity = startSignedIn()
        AccountManagementTrackingManager.screenView("MainActivity", "DashboardFragment")
        assertTrue(waitFor { engagement.list().isNotEmpty() })

        val analytics = TrackingManager.amplitude!!
        analytics.setUserId(null)
        AccountManagementTrackingManager.screenView("MainActivity", "LoginFragment")
        assertTrue(waitFor { engagement.list().isEmpty() })
        // the device: the app goes to the background and is opened again six minutes later (what the SDK's
        // lifecycle plugin reports; its clock is the host's, which the test can't move)
        val now = System.currentTimeMillis()
        analytics.onExitForeground(now)
        analytics.onEnterForeground(now + 6 * 60_000)
        AccountManagementTrackingManager.screenView("MainActivity", "LoginFragment")
        assertFalse("the guides were booted again as the member who signed out",
            waitFor { engagement.list().isNotEmpty() || shows(activity, "Welcome to your account") })
    }

    @Test
    fun stepThroughAGuideDismissItAndAnswerASurvey() {
        val activity = startSignedIn()
        AccountManagementTrackingManager.screenView("MainActivity", "DashboardFragment")
        assertTrue(waitFor { shows(activity, "Welcome to your account") })
        click(activity, "Next")
        assertTrue(waitFor { shows(activity, "Top up any time") })
        click(activity, "Close dialog")
        assertTrue(waitFor { !shows(activity, "Top up any time") })
        assertEquals("dismissed", engagement.list().single { it.id == 101 }.status)

        AccountManagementTrackingManager.planChanged("Unlimited", "15GB", "now", "ManagePlanFragment")
        assertTrue(waitFor { shows(activity, "How easy was it to change your plan?") })
        click(activity, "9")
        EngagementTestKit.settle(300)
        click(activity, "Send")
        assertTrue(waitFor { shows(activity, "Thanks!") })
        assertTrue(waitFor {
            val answers = responses("mint-guides-local", 102)
            (0 until answers.length()).map { answers.getJSONObject(it) }.any {
                it.getString("user_id") == user && it.getString("block_id") == "plan-change-ease" && it.getJSONObject("response").getInt("value") == 9
            }
        })
    }

    @Test
    fun listShowResetCloseLinksAndShutdown() {
        val activity = startSignedIn()
        AccountManagementTrackingManager.screenView("MainActivity", "ManagePlanFragment")
        assertTrue(waitFor { engagement.list().map { it.id } == listOf(101, 102, 103, 104, 105, 106) })

        engagement.show("app-feedback")
        assertTrue(waitFor { shows(activity, "How do you rate the app?") })
        engagement.closeAll()
        assertTrue(waitFor { !shows(activity, "How do you rate the app?") })

        assertTrue(engagement.handleLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("amp-mint://gs/share-link?gs-key=xwelcome-tour"))))
        assertTrue(waitFor { shows(activity, "Welcome to your account") })
        engagement.reset("welcome-tour", 1)
        assertTrue(waitFor { shows(activity, "Top up any time") && !shows(activity, "Welcome to your account") })
        engagement.closeAll()

        assertTrue(engagement.handleLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("amp-mint://gs/preview/201"))))
        assertTrue(waitFor { shows(activity, "Move your eSIM") && engagement.simulationContext.value?.simulatedNudge?.variantId == 201 })
        assertTrue(waitFor { EngagementTestKit.texts(activity).isNotEmpty() && EngagementTestKit.describes(activity, "Debug") })
        assertFalse(engagement.handleLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("amp-mint://gs/preview/draft"))))

        engagement.shutdown()
        assertTrue(waitFor { !shows(activity, "Move your eSIM") && !EngagementTestKit.describes(activity, "Debug") })
        assertTrue(engagement.list().isEmpty())
    }
}
