package com.norvator.mint.fragments.activation

import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterPortDetails
import com.norvator.mint.fragments.activation.ActivationTestSupport.fill
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.openCompatibilityCheck
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.simState
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.text
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitFor
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.norvator.mint.fragments.activation.ActivationTestSupport.model
import com.norvator.mint.fragments.activation.ActivationTestSupport.shown
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.stubs.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activation jobs, each from the launcher's "Activate my SIM" against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationJobsTest {

    @Test
    fun checkDeviceCompatibilityByBrandAndModel() {
        val app = openCompatibilityCheck()
        tapText(app, "Choose brand and model")
        waitForScreen(app, "CompatibilityModelSelectionFragment")
        tap(app, R.id.brandLayout)
        waitForScreen(app, "CompatibilityBrandSearchFragment")
        tapText(app, "Google")
        waitForScreen(app, "CompatibilityModelSelectionFragment")
        tap(app, R.id.modelLayout)
        waitForScreen(app, "CompatibilityModelSearchFragment")
        tapText(app, "Pixel 8")
        waitForScreen(app, "CompatibilityModelSelectionFragment")
        tapText(app, "Check my phone")
        waitForScreen(app, "CompatibilityResultFragment")
        assertTrue(shows(app, "Your phone works with us!"))
        assertTrue(shows(app, "Pixel 8"))
    }

    @Test
    fun checkDeviceCompatibilityByImei() {
        val app = openCompatibilityCheck()
        tap(app, R.id.enterIMEIButton)
        waitForScreen(app, "CompatibilityDeviceIMEIFragment")
        // A Pixel 8's IMEI: all 15 digits go in, and Continue takes them.
        fill(app, R.id.imeiEditText, "353928111234568")
        waitFor(app) { shown(app, R.id.buttonContinue).isEnabled }
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "CompatibilityResultFragment")
        assertTrue(shows(app, "Your phone works with us!"))
        assertTrue(shows(app, "Pixel 8"))
    }

    @Test
    fun trialLineFollowsItsNumberTransferToTheEnd() {
        val app = openActivation()
        enterCode(app, "99004455")
        // The port onto this trial line was asked before: the dashboard hands on to it while it runs.
        waitForScreen(app, "SingleSimPortInProgressFragment")
        assertTrue(shows(app, "Your number transfer has started"))
        waitForScreen(app, "SingleSimPortSuccessFragment")
        assertTrue(shows(app, "(312) 555-0104"))
        tapText(app, "Continue")
        waitForScreen(app, "LightDashboardActivationFragment")
        waitFor(app) { text(app, R.id.trialNumberText) == "(312) 555-0104" }
    }

    @Test
    fun trialLineSendsItsRefusedNumberTransferAgain() {
        val app = openActivation()
        enterCode(app, "99005566")
        // The port asked earlier was refused: the dashboard opens the carrier's reason.
        waitForScreen(app, "SingleSimPortErrorFragment")
        assertTrue(shows(app, "The billing ZIP code doesn't match your carrier account"))
        tap(app, R.id.submitTransferButton)
        // The details are right now: the transfer is sent again and the process screen follows it to the end.
        enterPortDetails(app, "3125550105", "Northwind Mobile", "NW3300412", "8080", "60605")
        waitForScreen(app, "PortSuccessFragment")
        assertEquals("3125550105", simState("99005566").getString("msisdn"))
    }

    @Test
    fun trialDashboardShowsTheLineAndItsData() {
        val app = openActivation()
        enterCode(app, "99001122")
        waitForScreen(app, "LightDashboardActivationFragment")
        waitFor(app) { text(app, R.id.welcomeTextView) == "Welcome, Casey" }
        assertEquals("(555) 123-0120", text(app, R.id.trialNumberText))
        assertEquals("2.0 GB left", text(app, R.id.dataRemainingTextView))
        // a 7-day trial activated two days before the stand-in started
        assertEquals("4 days left", text(app, R.id.remainingDaysTextView))
        assertFalse(shows(app, "We couldn't load your trial"))
    }

    @Test
    fun upgradeTheTrialToAPaidPlan() {
        val app = openActivation()
        enterCode(app, "99002233")
        // the trial has ended: its row asks for a plan, and the upgrade row prices the plans by their months
        // (5GB for 3 months at $45 is $15 a month)
        waitForScreen(app, "LightDashboardActivationFragment")
        waitFor(app) { shows(app, "Trial ended") }
        waitFor(app) { app.findViewById<RecyclerView>(R.id.trialDashboardRecyclerView).scrollToPosition(1); shows(app, "3-month") && shows(app, "$15/mo") }
        ActivationTestSupport.chooseUpgradePlan(app)
        waitForScreen(app, "ActivationPurchaseOverviewFragment")
        waitFor(app) { shown(app, R.id.buttonContinue).isEnabled }
        // The billing stand-in answers unpaid until the test says the account paid.
        tapText(app, "Upgrade now")
        waitFor(app) { shows(app, "Your payment didn't go through: unpaid") }
        BackendServer.setPaid("1202", true)
        tapText(app, "Upgrade now")
        waitForScreen(app, "PasswordActivationFragment")
        assertEquals(ActivationStatus.PASSWORD_SET, model(app).activationStatus.value)
    }
}
