/*
 * Checks the dashboard after sign-in: plan and balance labels, accepting a plan offer through its
 * bottom sheet, and the onboarding checklist with and without two-factor sign-in. Views are found
 * through lambdas that look up the current fragment each time, because taps replace it.
 * openChecklist and secureYourAccount are shared by the two checklist tests: the first builds a
 * fresh MainActivity as a newly created account and opens its checklist, the second picks out the
 * two-factor row.
 */
package com.norvator.mint.fragments.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.dashboard.offer.ConfirmOfferPlanChangeBottomSheetFragment
import com.norvator.mint.fragments.dashboard.offer.OfferPlanSelectionFragment
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.closeApps
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.current
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.fill
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.logIn
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.open
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.openSignIn
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.shown
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.tap
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.text
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.visible
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.waitFor
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dashboard's jobs from the launcher's "Sign in", against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    @After
    fun close() = closeApps()

    @Test
    fun showsThePlanAndBalancesAndAcceptsAPlanOffer() {
        val app = openSignIn()
        logIn(app, "harper", "Mint-pass-10")
        // One wait covers all three conditions, so the dashboard is both visible and filled with
        // the loaded plan data.
        waitFor(app) { visible<DashboardFragment>(app) && text(app, R.id.remainingTextView) == "4GB left" && text(app, R.id.currentPlanTextView) == "5GB" }
        assertEquals("$7.5", text(app, R.id.walletAmountTextView))

        tap(app, R.id.buttonViewOffer)
        // A lambda rather than a value, because the current fragment changes after the tap and the
        // list must be looked up anew each time.
        val plans = { current(app)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor(app) { visible<OfferPlanSelectionFragment>(app) && plans().findViewHolderForAdapterPosition(0) != null }
        // the card's monthly price is the offer's: $180 a year at 20% off is $12 a month
        assertEquals("$12/", plans().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.priceText).text.toString())
        plans().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectButton).performClick()
        val sheet = { current(app)!!.childFragmentManager.fragments.filterIsInstance<ConfirmOfferPlanChangeBottomSheetFragment>().firstOrNull() }
        waitFor(app) { sheet()?.view != null }
        // the sheet's button takes one tap a second after the last one (setUltraSafeOnClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        sheet()!!.requireView().findViewById<View>(R.id.primaryButton).performClick()
        // accepted: back on the dashboard, where the offer is no longer offered
        waitFor(app) { visible<DashboardFragment>(app) && shown(app, R.id.buttonViewOffer) == null }
        // the offer's plan, Harper's 5GB for a year, is the next plan
        assertEquals("MINT-5GB-12", com.norvator.mint.fragments.manage_plan.PlanJobsTest.nextPlan("1010"))
        // and My Plan's next-plan card asks what that plan's renewal costs at the offer's 20% off
        com.norvator.mint.fragments.manage_plan.PlanJobsTest.openMyPlan(app)
        // $180 a year at 20% off is 180 × 0.8 = 144, shown with two decimals as $144.00.
        waitFor(app) { shown(app, R.id.nextPlanPaymentAmountDue) == "$144.00" }
    }

    @Test
    fun aNewAccountGetsItsOnboardingChecklist() {
        val signIn = openSignIn()
        logIn(signIn, "harper", "Mint-pass-10")
        waitFor(signIn) { visible<DashboardFragment>(signIn) }
        // Without two-factor sign-in, one of the three checklist tasks is done, so the banner
        // counter must read 1/3.
        val sheet = openChecklist(signIn, "1/3")
        assertEquals("1 of 3 done", sheet.findViewById<TextView>(R.id.subtitleText).text.toString())
        // no two-factor sign-in: "Add two-factor sign-in" is to do
        assertEquals(View.GONE, secureYourAccount(sheet).findViewById<View>(R.id.checkMark).visibility)
    }

    @Test
    fun twoFactorSignInSecuresTheAccountOnTheChecklist() {
        val signIn = openSignIn()
        logIn(signIn, "jordan2", "Mint-pass-4")
        waitFor(signIn) { visible<TwoFactorSMSConfirmationFragment>(signIn) }
        // The code is whatever the backend recorded as sent to this number, so no fixed code is
        // assumed.
        fill(signIn, R.id.smsConfirmationEditText, BackendServer.sentCode("5551230004")!!)
        tap(signIn, R.id.twoFactorSMSContinueButton)
        waitFor(signIn) { visible<DashboardFragment>(signIn) }
        // Two-factor sign-in completes one more task, so the counter reads 2/3 and the first row's
        // check mark is visible.
        val sheet = openChecklist(signIn, "2/3")
        assertEquals(View.VISIBLE, secureYourAccount(sheet).findViewById<View>(R.id.checkMark).visibility)
    }

    /** MainActivity as activation and the order flows start it for the account they made; its checklist opened. */
    private fun openChecklist(signIn: MainActivity, done: String): View {
        // A second MainActivity is built on top of the signed-in one, carrying the account_created
        // and is_ecomm extras.
        val intent = Intent(signIn, MainActivity::class.java).putExtra("account_created", true).putExtra("is_ecomm", true)
        val app = open(Robolectric.buildActivity(MainActivity::class.java, intent))
        // done is the expected counter text, such as 1/3, and waiting on it also waits for the
        // account's data to load.
        waitFor(app) { visible<DashboardFragment>(app) && shown(app, R.id.dashboardOnboardingChecklistCompletedNumbers) == done }
        tap(app, R.id.onboardingBanner)
        val sheet = { current(app)!!.childFragmentManager.findFragmentByTag("onboarding") }
        // The sheet is found by its onboarding tag, and the wait holds until its first step row is
        // bound, so callers can read position 0.
        waitFor(app) { sheet()?.view?.findViewById<RecyclerView>(R.id.stepsListRV)?.findViewHolderForAdapterPosition(0) != null }
        return sheet()!!.requireView()
    }

    /**
     * Returns the first checklist row after asserting it is the two-factor task, so a reordered
     * list fails here instead of the test checking the wrong row's mark.
     */
    private fun secureYourAccount(sheet: View): View =
        sheet.findViewById<RecyclerView>(R.id.stepsListRV).findViewHolderForAdapterPosition(0)!!.itemView.also {
            assertEquals("Add two-factor sign-in", it.findViewById<TextView>(R.id.taskName).text.toString())
        }
}
