/*
 * Drives the support tab and an info modal through Robolectric, reading each outcome from the
 * intents the activity starts rather than from any screen they would open. The first test signs in
 * and taps the help, chat and call actions in turn. The second goes from the launcher into the
 * shop activity, opens its FAQ modal and checks that the modal is showing.
 */
package com.norvator.mint.fragments.customize

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvator.mint.AppStart
import com.norvator.mint.R
import com.norvator.mint.fragments.dashboard.DashboardFragment
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.closeApps
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.current
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.logIn
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.open
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.openSignIn
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.tap
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.visible
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.waitFor
import com.norvator.mint.fragments.popups.InfoModalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The support tab (call, chat, help pages) and an info modal opened from its screen. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    @After
    fun close() = closeApps()

    @Test
    fun supportTabCallsChatsAndOpensTheHelpPages() {
        val app = openSignIn()
        logIn(app, "harper", "Mint-pass-10")
        waitFor(app) { visible<DashboardFragment>(app) }
        app.findViewById<View>(R.id.navigation_support).performClick()
        waitFor(app) { visible<SupportFragment>(app) }
        // Each call pops the next started intent from Robolectric's queue, so every action is
        // followed by exactly one read, in order.
        val started = { shadowOf(app).nextStartedActivity }

        tap(app, R.id.btnFaq)
        assertTrue(started().dataString!!.contains("/help-center"))
        tap(app, R.id.btnStartConversation)
        assertEquals(Intent.ACTION_VIEW, started().action)

        // ACTION_CALL needs the CALL_PHONE permission, so it is granted before the call prompt is
        // clicked.
        shadowOf(app.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val prompt = app.findViewById<TextView>(R.id.tvCallSupport)
        (prompt.text as Spanned).getSpans(0, prompt.text.length, ClickableSpan::class.java).single().onClick(prompt)
        // The prompt's text must hold exactly one ClickableSpan (single() fails on none or
        // several), and clicking it must start this call intent to the support number.
        val call = started()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:8005550100", call.dataString)
    }

    @Test
    fun anInfoModalOpensFromTheScreenThatShowsIt() {
        val launcher = AppStart.launch()
        launcher.findViewById<View>(R.id.initialScreenEcommButton).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        // The launcher only records the started intent, so the shop activity is built from that
        // same intent, its class loaded by name and checked to be a FragmentActivity.
        val ecomm = open(Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent))
        tap(ecomm, R.id.faqText)
        // The modal is looked for among the current fragment's child fragments, so it is found
        // only when that screen, not the activity, shows it.
        val modal = { current(ecomm)?.childFragmentManager?.fragments?.filterIsInstance<InfoModalFragment>()?.firstOrNull() }
        waitFor(ecomm) { modal()?.view != null }
        // A created view is not enough: the DialogFragment's Dialog must also be showing.
        assertTrue((modal() as DialogFragment).dialog!!.isShowing)
        assertTrue(modal()!!.requireView().findViewById<TextView>(R.id.infoText).text.isNotBlank())
    }
}
