/*
 * Walks one full activation with a new number through the activation screens, using the support
 * helpers to tap, type and wait between steps. It checks the number shown after processing against
 * the view model's number, then against the backend's SIM record once the account is created.
 */
package com.norvator.mint.fragments.activation

import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.fragments.activation.ActivationTestSupport.continueFromHub
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterPersonalDetails
import com.norvator.mint.fragments.activation.ActivationTestSupport.fill
import com.norvator.mint.fragments.activation.ActivationTestSupport.model
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.shown
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.simState
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.text
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitFor
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A SIM activated by its code with a new number, from the launcher to the account that is ready. */
@RunWith(RobolectricTestRunner::class)
class ActivateNewNumberTest {

    @Test
    fun activateASimWithANewNumber() {
        val app = openActivation()
        enterCode(app, "55667788")
        continueFromHub(app)
        waitForScreen(app, "OrangeNumberSelectionFragment")
        tap(app, R.id.orangeNumberTrialButton)
        // a quick double tap on Continue: the new-number sheet opens once, and the app goes on
        shown(app, R.id.continueButton).run { performClick(); performClick() }
        tapText(app, "Yes, get a new number")

        waitForScreen(app, "ZipActivationFragment")
        fill(app, R.id.locationRecognitionEditText, "60601")
        // Continue becomes enabled only after the ZIP is checked, hence the wait.
        waitFor(app) { shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)

        enterPersonalDetails(app, "Alex", "Morgan", "alex@example.com")
        waitForScreen(app, "ProcessActivationFragment")
        // The activation text fills in only after processing answers, so the test waits before
        // reading it.
        waitFor(app) { !text(app, R.id.tvActivatedText).isNullOrEmpty() }
        val number = model(app).msisdn.value!!
        // The shown text uses the helper's phone format, e.g. 5551234567 becomes (555) 123-4567.
        assertEquals("Your new number is " + MintHelper.formatPhoneNumber(number), text(app, R.id.tvActivatedText))

        waitForScreen(app, "PasswordActivationFragment")
        fill(app, R.id.passwordEditText, "Sunrise7!")
        fill(app, R.id.repeatPasswordEditText, "Sunrise7!")
        tapText(app, "Create account")
        waitFor(app) { shows(app, "Your account is ready!") }

        // The backend stand-in holds the new line.
        val sim = simState("55667788")
        assertEquals("ACTIVE", sim.getString("status"))
        assertEquals(number, sim.getString("msisdn"))
        // The stored number is ten bare digits, without the formatting that the screen adds.
        assertTrue(number.matches(Regex("\\d{10}")))
    }
}
