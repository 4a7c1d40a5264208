/*
 * Covers what the activation and the compatibility check refuse: bad activation codes, a port that
 * needs resolution, refused ZIPs, an eSIM on a phone without eSIM and an unknown IMEI. Each test
 * starts from the launcher and reads the outcome from field states, visible text, the view model
 * or the intent that was started.
 */
package com.norvator.mint.fragments.activation

import com.norvator.mint.R
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.AnimatedBorderView
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterPortDetails
import com.norvator.mint.fragments.activation.ActivationTestSupport.fill
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.openCompatibilityCheck
import com.norvator.mint.fragments.activation.ActivationTestSupport.shown
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitFor
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import com.norvator.mint.viewmodels.activation.PortInStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the activation refuses and how it shows it. */
@RunWith(RobolectricTestRunner::class)
class ActivationErrorPathsTest {

    @Test
    fun anEmptyMalformedOrUnknownActivationCodeIsShownOnTheField() {
        val app = openActivation()
        // A lambda, so each check looks the field up again in the current view tree.
        val field = { shown(app, R.id.initActivationEditTextContainer) as AnimatedBorderEditTextView }
        for ((code, message) in listOf(
            "" to "Enter your activation code",
            "12ab" to "An activation code has 6 to 20 letters and digits",
            "99999999" to "We couldn't find this activation code",
        )) {
            // enterCode first waits for the init screen, so each pass relies on the previous
            // refusal leaving the app there.
            enterCode(app, code)
            // An error needs both the bordered field in ERROR and its message on screen.
            waitFor(app) { field().state == AnimatedBorderView.State.ERROR && shows(app, message) }
            assertTrue(ActivationTestSupport.on(app, "ActivationInitFragment"))
        }
    }

    @Test
    fun aLockedNumberTypedAfterARefusedTransferIsSentAgainFromTheResolutionScreen() {
        val app = openActivation()
        // This code's SIM leads straight to the refused-transfer screen.
        enterCode(app, "99006677")
        waitForScreen(app, "SingleSimPortErrorFragment")
        tap(app, R.id.submitTransferButton)
        enterPortDetails(app, "3125550102", "Bluepeak Wireless", "BP7765120", "1357", "60602")
        waitForScreen(app, "PortResolutionRequiredFragment")
        assertTrue(shows(app, "Your number has a port-out lock at your carrier"))
        // Send the transfer again: the typed details go out again (LOADING) and the carrier's answer opens the screen anew
        val first = ActivationTestSupport.current(app)
        val statuses = mutableListOf<PortInStatus>()
        // Observing from here records every status the resend passes through, not only the last.
        ActivationTestSupport.model(app).processingPortInStatus.observeForever { statuses += it }
        tap(app, R.id.submitTransferButton)
        // A different instance of the same screen shows that the answer opened it anew.
        waitFor(app) { ActivationTestSupport.on(app, "PortResolutionRequiredFragment") && ActivationTestSupport.current(app) !== first }
        assertTrue(PortInStatus.LOADING in statuses)
        // LOADING must appear somewhere, and RESOLUTION must be the final status.
        assertEquals(PortInStatus.RESOLUTION, statuses.last())
    }

    @Test
    fun aZipThatDoesNotExistOrIsOutsideCoverageIsRefused() {
        val app = openActivation()
        enterCode(app, "88990011")
        waitForScreen(app, "OrangeJumpActivationFragment")
        tapText(app, "Continue")
        waitForScreen(app, "LocationActivationFragment")
        tapText(app, "Enter a ZIP code")
        waitForScreen(app, "ZipActivationFragment")
        val border = { shown(app, R.id.locationRecognitionAnimatedBorderEditText) as AnimatedBorderEditTextView }
        // Both ZIPs are refused the same way: the border turns to ERROR and Continue stays
        // disabled.
        for (zip in listOf("00000", "33101")) {
            fill(app, R.id.locationRecognitionEditText, zip)
            waitFor(app) { border().state == AnimatedBorderView.State.ERROR }
            assertFalse(shown(app, R.id.locationRecognitionContinueButton).isEnabled)
        }
        // The message is checked once after the loop, while the last refused ZIP is still in the
        // field.
        assertTrue(shows(app, "Please enter a valid 5-digit zip code."))
        fill(app, R.id.locationRecognitionEditText, "60601")
        // A valid ZIP clears the error and enables Continue again.
        waitFor(app) { shown(app, R.id.locationRecognitionContinueButton).isEnabled }
    }

    @Test
    fun anEsimOnAPhoneWithoutEsimLinksToThePhonesThatTakeOne() {
        val app = openActivation()
        enterCode(app, "73920486")
        ActivationTestSupport.continueFromHub(app)
        waitForScreen(app, "ESIMIneligibleDeviceFragment")
        tap(app, R.id.clickHereText)
        // nextStartedActivity takes the intent that the link tap started, and its data must be the
        // compatibility URL from the strings.
        assertEquals(app.getString(R.string.esim_compatibility_url), org.robolectric.Shadows.shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun anUnknownImeiHasNoRecord() {
        val app = openCompatibilityCheck()
        tapText(app, "Enter my IMEI")
        waitForScreen(app, "CompatibilityDeviceIMEIFragment")
        // the not-found error shows only once a lookup finds no record
        assertFalse(shows(app, "We couldn't find this IMEI"))
        fill(app, R.id.imeiEditText, "490154203237518")
        tap(app, R.id.buttonContinue)
        // A failed lookup leaves the app on the IMEI screen with the full not-found message.
        waitFor(app) { ActivationTestSupport.on(app, "CompatibilityDeviceIMEIFragment") && shows(app, "We couldn't find this IMEI. Please check it and try again.") }
    }
}
