/*
 * Robolectric tests of the security settings. The first turns two-factor authentication on, then
 * off, then turns number lock on. The second shows that repeated wrong SMS codes lock the code
 * entry. Codes reach the tests from two places: BackendServer.sentCode gives the SMS code sent to
 * a line's number, and Totp.code computes the authenticator code from the key shown on screen and
 * the current time. The order matters: the SMS code is entered first, then the authenticator key
 * is read, and then the six digits are typed.
 */
package com.norvator.mint.fragments.settings

import android.view.View
import com.norvator.mint.R
import com.norvator.mint.fragments.settings.SettingsTestSupport.checked
import com.norvator.mint.fragments.settings.SettingsTestSupport.current
import com.norvator.mint.fragments.settings.SettingsTestSupport.fill
import com.norvator.mint.fragments.settings.SettingsTestSupport.openSettings
import com.norvator.mint.fragments.settings.SettingsTestSupport.openTwoFactor
import com.norvator.mint.fragments.settings.SettingsTestSupport.shows
import com.norvator.mint.fragments.settings.SettingsTestSupport.shown
import com.norvator.mint.fragments.settings.SettingsTestSupport.tap
import com.norvator.mint.fragments.settings.SettingsTestSupport.tapText
import com.norvator.mint.fragments.settings.SettingsTestSupport.text
import com.norvator.mint.fragments.settings.SettingsTestSupport.waitFor
import com.norvator.mint.fragments.settings.twofactor.TwoFactorCodeConfirmationFragment
import com.norvator.mint.fragments.settings.twofactor.TwoFactorControlFragment
import com.norvator.mint.fragments.settings.twofactor.TwoFactorQRCodeFragment
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.stubs.backend.BackendServer
import com.norvator.stubs.backend.Totp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/** Two-factor authentication (and a wrong SMS code) and number lock, from the launcher on the settings tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsSecurityJobsTest {

    /**
     * Starts the server and holds frame callbacks before every test.
     */
    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Closes the opened apps so that no screen or state carries over into the next test.
     */
    @After
    fun close() = SettingsTestSupport.closeApps()

    @Test
    fun twoFactorAuthenticationTurnsOnAndOffAndNumberLockLocks() {
        val app = openSettings("marlow", "Mint-pass-06")
        openTwoFactor(app)
        tap(app, R.id.twoFactorSwitch)
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment }
        // Looked up by the line's number, so the code typed is the one the server actually sent.
        fill(app, R.id.smsConfirmationEditText, BackendServer.sentCode("5551231406")!!)
        tap(app, R.id.twoFactorSMSContinueButton)
        // the authenticator's key, then its first code
        waitFor(app) { current(app) is TwoFactorQRCodeFragment && text(app, R.id.authenticationAppLayoutSetUpCode).isNotBlank() }
        // The key is shown in spaced groups, and the spaces are removed before the key is used to
        // make a code.
        val secret = text(app, R.id.authenticationAppLayoutSetUpCode).replace(" ", "")
        tap(app, R.id.twoFactorQRContinueButton)
        waitFor(app) { current(app) is TwoFactorCodeConfirmationFragment }
        // The time is passed in seconds, taken from the same clock the server would check against
        // at that moment.
        val code = Totp.code(secret, System.currentTimeMillis() / 1000)
        // Each of the code's first six characters goes into its own digit field, in order.
        listOf(R.id.digit1EditText, R.id.digit2EditText, R.id.digit3EditText, R.id.digit4EditText, R.id.digit5EditText, R.id.digit6EditText)
            .forEachIndexed { i, id -> fill(app, id, code[i].toString()) }
        tap(app, R.id.twoFactorCodeContinueButton)
        // the success animation (a placeholder that the host doesn't play to its end), then back to the switch, now on
        waitFor(app) { current(app) is com.norvator.mint.fragments.settings.twofactor.TwoFactorSuccessAnimationFragment }
        // Going back leaves the animation and returns to the switch screen.
        app.onBackPressedDispatcher.onBackPressed()
        // as a person can, once the screen's loads have answered (a turn-off sent before would be undone by their answers)
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        // All three conditions are needed before turning the switch off: the progress dialog gone,
        // personal data loaded and the switch showing on. Otherwise a load answering late would
        // switch it back on.
        waitFor(app) {
            val screen = current(app)
            screen is TwoFactorControlFragment && screen.childFragmentManager.findFragmentByTag("progress_dialog") == null &&
                settings.personalLoading.value == false && checked(app, R.id.twoFactorSwitch)
        }

        tap(app, R.id.twoFactorSwitch)
        // Turning the switch off asks for confirmation first, and nothing changes until Turn Off
        // is tapped.
        tapText(app, "Turn Off")
        waitFor(app) { current(app) is TwoFactorControlFragment && !checked(app, R.id.twoFactorSwitch) }

        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.setNumberLock)
        // The dashboard's status text is the only sign of the lock state that this test checks.
        waitFor(app) { current(app) is NumberLockDashboardFragment && text(app, R.id.tvNumberLockStatusText) == "Number lock is off" }
        tap(app, R.id.switchNumberLock)
        tapText(app, "Turn on number lock")
        waitFor(app) { text(app, R.id.tvNumberLockStatusText) == "Number lock is on" }
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndTooManyLockTheCode() {
        val app = openSettings("rowan.stone", "Mint-pass-42")
        openTwoFactor(app)
        tap(app, R.id.twoFactorSwitch)
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment }
        // Chosen so that it always differs from the sent code: 111111 if the sent code is 000000,
        // and 000000 otherwise.
        val sent = BackendServer.sentCode("5551231402")!!
        val wrong = if (sent == "000000") "111111" else "000000"
        fill(app, R.id.smsConfirmationEditText, wrong)
        tap(app, R.id.twoFactorSMSContinueButton)
        waitFor(app) { shows(app, "The SMS confirmation code is not valid.") }
        // Two more wrong tries, making three in all. Before each one, the test waits for the
        // Continue button to be shown again after the last answer.
        repeat(2) {
            waitFor(app) { app.findViewById<android.view.View>(R.id.twoFactorSMSContinueButton)?.isShown == true }
            fill(app, R.id.smsConfirmationEditText, wrong)
            tap(app, R.id.twoFactorSMSContinueButton)
        }
        waitFor(app) { shows(app, "Too many attempts. Please wait and request a new code.") }
        // Once locked, the continue button stays disabled, so no further code can be sent from
        // this screen.
        assertFalse(shown(app, R.id.twoFactorSMSContinueButton).isEnabled)
    }
}
