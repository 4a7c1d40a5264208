package com.norvator.mint.fragments.orange

import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport.continueFromHub
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterPortDetails
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.simState
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import com.norvator.mint.ActivationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A SIM activated with a number transferred from another carrier (the seed's portable lines). */
@RunWith(RobolectricTestRunner::class)
class PortInJobsTest {

    /**
     * From the launcher to the port's request: number, carrier (by search), account, PIN, ZIP, name. The status screen
     * goes on as soon as the carrier answers, so the callers wait for the answer's screen.
     */
    private fun portIn(code: String, number: String, carrier: String, account: String, pin: String, zip: String): ActivationActivity {
        val app = openActivation()
        enterCode(app, code)
        continueFromHub(app)
        waitForScreen(app, "OrangeNumberSelectionFragment")
        tap(app, R.id.orangeNumberPortButton)
        tap(app, R.id.continueButton)
        enterPortDetails(app, number, carrier, account, pin, zip)
        return app
    }

    @Test
    fun transferANumberFromAnotherCarrier() {
        val app = portIn("44001100", "3125550103", "Harbor Talk", "HT5501", "9090", "60603")
        waitForScreen(app, "PortSuccessFragment")
        // The backend stand-in's line now has the transferred number.
        assertEquals("3125550103", simState("44001100").getString("msisdn"))
        tapText(app, "Continue")
        waitForScreen(app, "PasswordActivationFragment")
    }

    @Test
    fun aRefusedPortAndAPortOutLockShowTheirReasons() {
        val refused = portIn("44002200", "3125550101", "Northwind Mobile", "NW2048331", "1111", "60601")
        waitForScreen(refused, "PortErrorFragment")
        assertTrue(shows(refused, "The account number or PIN doesn't match your carrier account"))

        val locked = portIn("44003300", "3125550102", "Bluepeak Wireless", "BP7765120", "1357", "60602")
        waitForScreen(locked, "PortResolutionRequiredFragment")
        assertTrue(shows(locked, "Your number has a port-out lock at your carrier"))
    }
}
