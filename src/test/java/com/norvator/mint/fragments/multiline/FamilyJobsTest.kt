/*
 * Drives the family-plan screens end to end under Robolectric: each test signs in through the
 * launcher with FamilyTestSupport, opens the family dashboard from My Plan and taps through one
 * job. Requests to BackendServer answer on real threads while the main looper stays paused, so
 * every step polls the screen with waitFor rather than asserting at once. BackendServer.setPaid
 * switches an account between paid and unpaid per test. Jobs that need two accounts, such as a
 * member's request and the primary's acceptance, sign in one after the other, and each signIn
 * closes the apps of earlier sign-ins.
 */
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
import com.norvator.mint.fragments.multiline.planmanagement.FamilyConfirmPlanChangeOverTimeFragment
import com.norvator.mint.fragments.multiline.planmanagement.FamilyPlanPaymentOptionsFragment
import com.norvator.mint.fragments.multiline.planmanagement.ManageFamilyPlanPurchaseFragment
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

    /**
     * Runs before each test: the server has to be up before any sign-in, and the Choreographer is
     * paused to match the class's PAUSED looper mode, so frame callbacks wait for the helpers to
     * advance the clock.
     */
    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Several tests mark the primary as paid, so it is set back to unpaid here; signing out leaves
     * the next test at the sign-in screen.
     */
    @After
    fun unpaidAndSignedOut() {
        BackendServer.setPaid(PRIMARY, false)
        FamilyTestSupport.signOut()
    }

    /**
     * The primary adds a member by nickname and 10-digit number, sees Send Invite refused for a
     * 9-digit number, sends the invite, resends it, then finds the invited row on its dashboard.
     */
    @Test
    fun invitesALineAndRemindsIt() {
        val app = signIn("morgan", "Mint-pass-11")
        openFamily(app)
        // The existing member's row shows that the dashboard has loaded before anything is tapped.
        waitFor(app) { shows(app, "Riley") }
        tapText(app, "Add a family member")
        fill(app, R.id.nicknameEditText, "Drew")
        fill(app, R.id.msisdnEditText, "5551231103")
        // Morgan pays by Auto-Recharge: the invitation goes out at once
        waitFor(app) { app.findViewById<android.view.View>(R.id.buttonContinue).isEnabled && shows(app, "Send Invite") }
        // a digit deleted, then the nickname changed: a 9-digit number can't be invited
        fill(app, R.id.msisdnEditText, "555123110")
        // The nickname is changed after the number is shortened, so validation runs again with the
        // 9-digit number still in place, and the button must stay disabled.
        fill(app, R.id.nicknameEditText, "Drew M")
        org.junit.Assert.assertFalse("Send Invite enabled with a 9-digit number", app.findViewById<android.view.View>(R.id.buttonContinue).isEnabled)
        fill(app, R.id.nicknameEditText, "Drew")
        fill(app, R.id.msisdnEditText, "5551231103")
        // Enabling the button comes after validation, so the test waits for it instead of tapping
        // at once.
        waitFor(app) { app.findViewById<android.view.View>(R.id.buttonContinue).isEnabled }
        tapText(app, "Send Invite")
        // The invited-member screen is matched by its class's simple name, because that class is
        // not imported here.
        waitFor(app) { current(app)?.javaClass?.simpleName == "InvitedFamilyMemberFragment" }
        waitFor(app) { shows(app, "Give Drew this code") }

        // Resend is tapped twice. The test only requires that the confirmation appears after the
        // second tap.
        tapText(app, "Resend invitation")
        tapText(app, "Resend invitation")
        waitFor(app) { shows(app, "We sent the invitation again") }

        tapText(app, "Done")
        // scrollTo returns true only once the text is in sight, so the wait keeps retrying until
        // the dashboard lists the invited row.
        waitFor(app) { current(app) is PrimaryDashboardFragment && FamilyTestSupport.scrollTo(app, "Drew (invited)") }
    }

    /**
     * The invited line opens the invitation, enters its code, accepts the terms and ends on its
     * dashboard as a member.
     */
    @Test
    fun theInvitedLineAcceptsWithItsCode() {
        val app = signIn("jamie", "Mint-pass-14")
        openFamily(app)
        waitFor(app) { current(app) is SecondaryDashboardFragment && shows(app, "Morgan invited you") }
        tapText(app, "Invitation from Morgan")
        fill(app, R.id.invitationEditText, "482913")
        // The terms button is tapped by id before Continue is pressed.
        FamilyTestSupport.tap(app, R.id.termsButton)
        tapText(app, "Continue")
        waitFor(app) { shows(app, "Welcome to the family!") }
        tapText(app, "Continue")
        waitFor(app) { current(app) is SecondaryDashboardFragment && shows(app, "You’re a member of Morgan’s Mint Family.") }
    }

    @Test
    fun buysDataForAMember() {
        // The primary's account is set to paid before the purchase; the @After method sets it
        // back.
        BackendServer.setPaid(PRIMARY, true)
        val app = openMember()
        waitFor(app) { shows(app, "Add data") }
        tapText(app, "Add data")
        tapText(app, "3GB")
        // The purchase screen must show both the 3GB price and the saved card before Pay Now is
        // tapped.
        waitFor(app) { current(app) is MultilinePurchaseFragment && shows(app, "Pay Now • $22.00") && shows(app, "visa •••• 4242") }
        tapText(app, "Pay Now • $22.00")
        waitFor(app) { current(app) is FamilyMemberFragment }
    }

    /**
     * A member asks for 1GB from its own dashboard. The primary then accepts and pays, and the
     * member sees the request accepted and its data grown by exactly 1GB.
     */
    @Test
    fun aMemberAsksForDataAndThePrimaryAccepts() {
        // the member sees its family, then taps Add data on its dashboard
        val member = signIn("riley", "Mint-pass-12")
        openFamily(member)
        waitFor(member) { shows(member, "You’re a member of Morgan’s Mint Family.") }
        // The dashboard tab is selected directly on the bottom navigation, as a tap on it would.
        member.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
            .selectedItemId = R.id.navigation_dashboard
        // The wait ends only once the remaining-data text parses as a number.
        waitFor(member) { gbLeft(member) != null }
        val before = gbLeft(member)!!
        tapText(member, "Add data")
        tapText(member, "1GB")
        tapText(member, "Send a request")
        waitFor(member) { shows(member, "Send Request") }
        tapText(member, "Send Request")
        waitFor(member) { shows(member, "Request sent") }

        // This signs in as the primary and closes the member's app, so the member signs in again
        // afterwards.
        primaryAcceptsAndPays("1GB | 5G • 4G LTE Data")

        // the member's request history
        val again = signIn("riley", "Mint-pass-12")
        openFamily(again)
        tapText(again, "Request history")
        waitFor(again) { shows(again, "1GB | 5G • 4G LTE Data") && shows(again, "Accepted") }
        // and the member's own dashboard has the data
        again.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
            .selectedItemId = R.id.navigation_dashboard
        waitFor(again) { gbLeft(again) == before + 1 }
    }

    /**
     * A member asks for a 14-day roaming pass; the confirmation sheet has to name the pass before
     * the request is sent.
     */
    @Test
    fun aMemberAsksForARoamingPass() {
        val member = signIn("sky", "Mint-pass-17")
        openFamily(member)
        waitFor(member) { shows(member, "You’re a member of Morgan’s Mint Family.") }
        member.switchToRoamingPasses()
        tapText(member, "14-DAY")
        tapText(member, "Send a request")
        waitFor(member) { shows(member, "Send Request") && shows(member, "14-Day Minternational Pass") }
        tapText(member, "Send Request")
        waitFor(member) { shows(member, "Request sent") }
    }

    /**
     * A member asks for Canada roaming data straight from the settings tab, without opening the
     * family first; after the primary pays, the member's Canada screen shows the 1GB.
     */
    @Test
    fun aMemberAsksForCanadaDataInTheSettings() {
        // straight from the sign-in to the settings: the member's first tap asks the primary
        val member = signIn("sky", "Mint-pass-17")
        // at a person's pace: the family that the signed-in app loads with the account has answered before the tap
        waitFor(member) { familyLoaded(member) }
        // The settings path is opened only after the family view model reports SUCCESS, so the
        // first tap goes to the primary.
        openCanadaRoaming(member)
        tapText(member, "1GB")
        tapText(member, "Send a request")
        waitFor(member) { shows(member, "Send Request") }
        tapText(member, "Send Request")
        waitFor(member) { shows(member, "Request sent") }

        // the primary accepts and pays: the member's Canada screen shows the data
        primaryAcceptsAndPays("$5 | 1GB Canada Roaming")
        // A fresh sign-in reloads the line, so the Canada screen reads the data the primary paid
        // for.
        val again = signIn("sky", "Mint-pass-17")
        openCanadaRoaming(again)
        waitFor(again) { shows(again, "1.0 of 1GB") }
    }

    /**
     * The primary picks 15GB for 3 months as a member's next plan, confirms it and sees it listed
     * on the member's screen.
     */
    @Test
    fun changesAMembersNextPlan() {
        val app = openMember()
        tapText(app, "Change next plan")
        tapText(app, "15GB")
        tapText(app, "3-MO")
        tapText(app, "Continue")
        waitFor(app) { current(app) is FamilyConfirmPlanChangeOverTimeFragment }
        // the member's plan ends where its paid period does
        waitFor(app) { FamilyTestSupport.screenText(app).any { Regex("Riley's Plan Ends:\\s+\\w+ \\d+, \\d{4}").containsMatchIn(it) } }
        tapText(app, "Continue")
        waitFor(app) { shows(app, "Next plan set") }
        tapText(app, "Continue")
        waitFor(app) { current(app) is FamilyMemberFragment && FamilyTestSupport.scrollTo(app, "3 Month 15GB") }
    }

    /**
     * The next plan is set to 12 months paid over time on the primary's side, and the member's own
     * My Plan then shows it paid over time too.
     */
    @Test
    fun setsAMembersNextPlanToPayOverTime() {
        val app = openMember()
        chooseNext12MonthPlan(app)
        waitFor(app) { current(app) is FamilyPlanPaymentOptionsFragment }
        // The pay-over-time option is chosen by tapping its container.
        FamilyTestSupport.tap(app, R.id.payOverTimeContainer)
        confirmNext12MonthPlan(app)
        // the member's own My Plan pays it over time too
        val member = signIn("riley", "Mint-pass-12")
        com.norvator.mint.fragments.manage_plan.PlanJobsTest.openMyPlan(member)
        waitFor(member) { FamilyTestSupport.scrollTo(member, "Pay over time") }
    }

    /**
     * Same path as pay-over-time, but the payment screen must show the $240 price before
     * pay-in-full is chosen.
     */
    @Test
    fun setsAMembersNextPlanTo12MonthsPaidInFull() {
        val app = openMember()
        chooseNext12MonthPlan(app)
        waitFor(app) { current(app) is FamilyPlanPaymentOptionsFragment && shows(app, "$240") }
        FamilyTestSupport.tap(app, R.id.payInFullContainer)
        confirmNext12MonthPlan(app)
    }

    /**
     * The primary changes another member's current plan at once and pays for it, so the account is
     * marked paid first.
     */
    @Test
    fun changesAMembersPlanNow() {
        BackendServer.setPaid(PRIMARY, true)
        val app = openMember("Sky")
        tapText(app, "Change plan now")
        waitFor(app) { FamilyTestSupport.shown(app, R.id.buttonSave).isEnabled }
        FamilyTestSupport.tap(app, R.id.buttonSave)
        // Only the "Pay Now • $" prefix is matched, so the check holds for any amount.
        waitFor(app) { current(app) is ManageFamilyPlanPurchaseFragment && shows(app, "Pay Now • $") }
        FamilyTestSupport.tap(app, R.id.buttonContinue)
        waitFor(app) { shows(app, "Plan changed") }
    }

    /**
     * Signs in as the primary, opens the family and taps the member row whose text equals the
     * nickname. Most tests use the default member.
     */
    private fun openMember(nickname: String = "Riley") = signIn("morgan", "Mint-pass-11").also { app ->
        openFamily(app)
        tapText(app, nickname)
        waitFor(app) { current(app) is FamilyMemberFragment }
    }

    /** A member's next plan: 15GB for 12 months, then on to how it is paid. */
    private fun chooseNext12MonthPlan(app: com.norvator.mint.MainActivity) {
        tapText(app, "Change next plan")
        tapText(app, "15GB")
        tapText(app, "12-MO")
        tapText(app, "Continue")
    }

    /** The payment option chosen: confirmed, and the member's screen shows the 12-month plan as the next one. */
    private fun confirmNext12MonthPlan(app: com.norvator.mint.MainActivity) {
        // Continue enables only after a payment option has been chosen.
        waitFor(app) { FamilyTestSupport.shown(app, R.id.continueButton).isEnabled }
        tapText(app, "Continue")
        waitFor(app) { current(app) is FamilyConfirmPlanChangeOverTimeFragment }
        tapText(app, "Continue")
        waitFor(app) { shows(app, "Next plan set") }
        tapText(app, "Continue")
        waitFor(app) { current(app) is FamilyMemberFragment && FamilyTestSupport.scrollTo(app, "12 Month 15GB") }
    }

    /** The data left that the dashboard shows, in GB. */
    private fun gbLeft(app: com.norvator.mint.MainActivity) =
        (app.findViewById<android.widget.TextView>(R.id.remainingTextView)?.text ?: "").removeSuffix("GB left").toString().toDoubleOrNull()

    /** From the settings tab to the line's Canada roaming screen. */
    private fun openCanadaRoaming(app: com.norvator.mint.MainActivity) {
        // Selects the settings tab on the bottom navigation.
        app.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
            .selectedItemId = R.id.navigation_settings
        // The comparison with true also covers a null view while the settings screen is still
        // being built.
        waitFor(app) { app.findViewById<android.view.View>(R.id.mintCanadaRoaming)?.isShown == true }
        FamilyTestSupport.tap(app, R.id.mintCanadaRoaming)
    }

    /** Whether the app's own family view model (the test creates none) has loaded the line's family. */
    private fun familyLoaded(app: com.norvator.mint.MainActivity) = app.viewModelStore.keys().map { app.viewModelStore[it] }
        .any { it is com.norvator.mint.viewmodels.family.FamilyViewModel && it.processAuthorization.value == com.norvator.mint.viewmodels.activation.LoadingStatus.SUCCESS }

    /** The primary opens the member's new request [request], accepts it and pays with the card on file. */
    private fun primaryAcceptsAndPays(request: String) {
        // Accepting a request charges the primary, so its account is set to paid first.
        BackendServer.setPaid(PRIMARY, true)
        val app = signIn("morgan", "Mint-pass-11")
        openFamily(app)
        // scrollTo returns false while the row is missing, so the wait retries until the requests
        // section is loaded and in sight.
        waitFor(app) { FamilyTestSupport.scrollTo(app, "New requests") }
        tapText(app, "New requests")
        // findText matches the whole text, so request must equal the row's text exactly.
        tapText(app, request)
        waitFor(app) { current(app) is CheckoutRequestFragment && FamilyTestSupport.scrollTo(app, "visa •••• 4242") }
        tapText(app, "Accept and pay")
        // The accepted request must no longer appear: scrollTo returns false once no view holds
        // its text.
        waitFor(app) { current(app) is PrimaryDashboardFragment && !FamilyTestSupport.scrollTo(app, request) }
    }

    private companion object {
        /**
         * Account key passed to BackendServer.setPaid for the primary line.
         */
        const val PRIMARY = "1101"
    }
}
