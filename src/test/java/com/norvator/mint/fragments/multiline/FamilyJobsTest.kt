package com.norvator.mint.fragments.multiline

import com.norvator.mint.R
import com.norvator.mint.fragments.multiline.FamilyTestSupport.current
import com.norvator.mint.fragments.multiline.FamilyTestSupport.fill
import com.norvator.mint.fragments.multiline.FamilyTestSupport.openFamily
import com.norvator.mint.fragments.multiline.FamilyTestSupport.shows
import com.norvator.mint.fragments.multiline.FamilyTestSupport.signIn
import com.norvator.mint.fragments.multiline.FamilyTestSupport.tapText
import com.norvator.mint.fragments.multiline.FamilyTestSupport.waitFor
import com.norvator.mint.fragments.multiline.addonmanagement.MultilinePurchaseFragment
import com.norvator.mint.fragments.multiline.dashboard.primary.PrimaryDashboardFragment
import com.norvator.mint.fragments.multiline.dashboard.secondary.SecondaryDashboardFragment
import com.norvator.mint.fragments.multiline.members.FamilyMemberFragment
import com.norvator.mint.fragments.multiline.request.CheckoutRequestFragment
import com.norvator.stubs.backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The family jobs, each from the launcher, signed in as a line of the seeded family (Morgan, the primary line;
 * Riley, a member; Jamie, invited with the code 482913) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FamilyJobsTest {

    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun unpaid() {
        BackendServer.setPaid(PRIMARY, false)
    }

    @Test
    fun invitesALineAndRemindsIt() {
        val app = signIn("morgan", "Mint-pass-11")
        openFamily(app)
        waitFor(app) { shows(app, "Riley") }
        tapText(app, "Add a family member")
        fill(app, R.id.nicknameEditText, "Drew")
        fill(app, R.id.msisdnEditText, "5551231103")
        // Morgan pays by Auto-Recharge: the invitation goes out at once
        waitFor(app) { app.findViewById<android.view.View>(R.id.buttonContinue).isEnabled && shows(app, "Send Invite") }
        tapText(app, "Send Invite")
        waitFor(app) { current(app)?.javaClass?.simpleName == "InvitedFamilyMemberFragment" }
        waitFor(app) { shows(app, "Drew is invited") }

        tapText(app, "Resend invitation")
        tapText(app, "Resend invitation")
        waitFor(app) { shows(app, "We sent the invitation again") }

        tapText(app, "Done")
        waitFor(app) { current(app) is PrimaryDashboardFragment && shows(app, "Drew (invited)") }
    }

    @Test
    fun theInvitedLineAcceptsWithItsCode() {
        val app = signIn("jamie", "Mint-pass-14")
        openFamily(app)
        waitFor(app) { current(app) is SecondaryDashboardFragment && shows(app, "Morgan invited you") }
        tapText(app, "Invitation from Morgan")
        fill(app, R.id.invitationEditText, "482913")
        FamilyTestSupport.tap(app, R.id.termsButton)
        tapText(app, "Continue")
        waitFor(app) { shows(app, "Welcome to the family!") }
        tapText(app, "Continue")
        waitFor(app) { current(app) is SecondaryDashboardFragment && shows(app, "You’re a member of Morgan’s Mint Family.") }
    }

    @Test
    fun buysDataForAMember() {
        BackendServer.setPaid(PRIMARY, true)
        val app = openMember()
        waitFor(app) { shows(app, "Add data") }
        tapText(app, "Add data")
        tapText(app, "3GB")
        waitFor(app) { current(app) is MultilinePurchaseFragment && shows(app, "Pay Now • $22.00") }
        tapText(app, "Pay Now • $22.00")
        waitFor(app) { current(app) is FamilyMemberFragment }
    }

    @Test
    fun aMemberAsksForDataAndThePrimaryAccepts() {
        val member = signIn("riley", "Mint-pass-12")
        member.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
            .selectedItemId = R.id.navigation_manage
        tapText(member, "Add data")
        tapText(member, "1GB | 5G • 4G LTE data")
        tapText(member, "Send a request")
        waitFor(member) { shows(member, "Send Request") }
        tapText(member, "Send Request")
        waitFor(member) { shows(member, "Request sent") }

        BackendServer.setPaid(PRIMARY, true)
        val app = signIn("morgan", "Mint-pass-11")
        openFamily(app)
        waitFor(app) { shows(app, "New requests") }
        tapText(app, "New requests")
        tapText(app, "Pending request from Riley")
        waitFor(app) { current(app) is CheckoutRequestFragment && shows(app, "Accept and pay") }
        tapText(app, "Accept and pay")
        waitFor(app) { current(app) is PrimaryDashboardFragment && !shows(app, "Pending request from Riley") }
    }

    private fun openMember() = signIn("morgan", "Mint-pass-11").also { app ->
        openFamily(app)
        tapText(app, "Riley")
        waitFor(app) { current(app) is FamilyMemberFragment }
    }

    private companion object {
        const val PRIMARY = "1101"
    }
}
