/*
 * Runs activation end to end on Robolectric, on one activity instance whose state carries from
 * step to step: an activation code and an upgrade plan, a new password, the three-step SIM
 * tutorial, the data settings screen, and then the MainActivity that activation starts. The
 * keychain singleton holds the session created midway, so the steps only work in this order.
 */
package com.norvator.mint.fragments.activation

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.fill
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.text
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitFor
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After the account's password: the SIM insertion tutorial and the mobile data (APN) settings, to the signed-in app. */
@RunWith(RobolectricTestRunner::class)
class ActivationTutorialTest {

    @Test
    fun simInsertionTutorialAndMobileDataSettings() {
        // Set before activation opens; every later step runs with a paid answer for this key.
        BackendServer.setPaid("1203", true)
        val app = openActivation()
        enterCode(app, "99003344")
        ActivationTestSupport.chooseUpgradePlan(app)
        tapText(app, "Upgrade now")
        waitForScreen(app, "PasswordActivationFragment")

        fill(app, R.id.passwordEditText, "Mintfox9!")
        fill(app, R.id.repeatPasswordEditText, "Mintfox9!")
        tapText(app, "Create account")
        waitFor(app) { shows(app, "Your account is ready!") }
        // The token is read from the keychain singleton, so account creation must already have
        // stored a session before Continue is tapped.
        assertNotNull(UltraKeychainManager.getInstance().token)
        tapText(app, "Continue")

        waitForScreen(app, "SimInsertionTutorialFragment")
        assertTrue(shows(app, "Find the SIM tray"))
        // One button advances all three tutorial steps, and each wait checks the next step's title
        // before the next tap, so every tap is shown to move exactly one step.
        tap(app, R.id.tutorialContinueButton)
        waitFor(app) { shows(app, "Open the tray") }
        tap(app, R.id.tutorialContinueButton)
        waitFor(app) { shows(app, "Insert your SIM") }
        tap(app, R.id.tutorialContinueButton)

        waitForScreen(app, "SetDataActivationFragment")
        assertEquals("data.carrier.example", text(app, R.id.settingsAp))
        tap(app, R.id.settingsApButton)
        // Tapping the access point's button swaps its label to Copied, which is how the copy is
        // observed here.
        assertEquals("Copied", text(app, R.id.settingsApButton))
        tap(app, R.id.buttonContinue)
        tapText(app, "Yes, it works")
        // nextStartedActivity removes the intent from Robolectric's queue, so it is read once into
        // next and reused for every check below.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("account_created", false))
        assertTrue(app.isFinishing)
        // the new account's first screens: no celebration band stands over them
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The main activity is built from the very intent activation started, so the
        // account_created extra reaches it, and is checked only once its bottom navigation is on
        // screen.
        waitFor(main) { main.findViewById<android.view.View>(R.id.navigation).isShown }
        assertFalse(main.findViewById<android.view.View>(R.id.celebrationAnimation).isShown)
        main.logout()
    }
}
