/*
 * Drives the sign-in and login-help flows from start to finish under Robolectric. Each test starts
 * the backend, opens the launcher and taps through to MainActivity, then types and taps as a
 * person would. It waits on the main looper until a screen, a text or a backend record shows the
 * expected result. The companion holds the shared state: opened keeps every activity controller so
 * the @After hook can tear each one down. waitFor, fill and tap all run the main looper, so
 * clicks, validation and backend answers are processed before the next step reads the screen.
 */
package com.norvator.mint.fragments.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.norvator.mint.AppStart
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.AnimatedBorderView
import com.norvator.mint.fragments.dashboard.DashboardFragment
import com.norvator.mint.fragments.login.login_help.LoginHelpForgotPasswordFragment
import com.norvator.mint.fragments.login.login_help.LoginHelpForgotPasswordOtpFragment
import com.norvator.mint.fragments.login.login_help.LoginHelpUsernameEmailCompleteFragment
import com.norvator.mint.fragments.login.login_help.LoginHelpUsernameEmailFragment
import com.norvator.mint.fragments.login.login_help.LoginHelpVerifyByLineNumberFragment
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.mint.initial.InitialSelectionActivity
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The sign-in jobs from the launcher's "Sign in", against the backend stand-in, and their error paths. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Runs before each test, so every sign-in and help request below has a backend to answer it.
     */
    @Before
    fun backend() {
        BackendServer.start()
    }

    /**
     * Runs after each test, including failed ones, tearing down every controller that was
     * registered through open().
     */
    @After
    fun close() = closeApps()

    @Test
    fun signsInByNumberToTheDashboardAndLogsOut() {
        val app = openSignIn()
        logIn(app, "(555) 123-0001", "Mint-pass-1")
        // All conditions are waited on together because the dashboard can be current before its
        // plan data arrives, and the assertions below would otherwise read empty texts.
        waitFor(app) { visible<DashboardFragment>(app) && text(app, R.id.currentPlanTextView) == "5GB" && text(app, R.id.remainingTextView) != "" }
        assertEquals("3GB left", text(app, R.id.remainingTextView))
        assertEquals("Hi, Jordan", text(app, R.id.welcomeTextView))
        assertEquals("Talk: Unlimited left", text(app, R.id.subtitleMessageText))
        assertTrue(app.findViewById<View>(R.id.navigation).isShown)
        // the engagement SDK, booted for the signed-in user, has the stand-in's guides (stubs/engagement/guides.json)
        waitFor(app) { TrackingManager.amplitudeEngagement!!.list().any { it.id == 101 } }

        // logout ends the session; the two lines after it check that the activity finishes and
        // hands off to InitialSelectionActivity.
        app.logout()
        waitFor(app) { app.isFinishing }
        // The shadow records the intent the activity started instead of launching it, so the
        // hand-off is checked by class name.
        assertEquals(InitialSelectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun signsInByUsernameWithTheTwoFactorCode() {
        val app = openSignIn()
        logIn(app, "jordan2", "Mint-pass-4")
        waitFor(app) { visible<TwoFactorSMSConfirmationFragment>(app) }
        // sentCode looks up what the backend sent to that line; the non-null assertion fails the
        // test at once if nothing was sent.
        fill(app, R.id.smsConfirmationEditText, BackendServer.sentCode("5551230004")!!)
        tap(app, R.id.twoFactorSMSContinueButton)
        waitFor(app) { visible<DashboardFragment>(app) && text(app, R.id.currentPlanTextView) == "15GB" }
    }

    @Test
    fun resetsAForgottenPasswordWithTheCodeSentToTheLine() {
        // openLoginHelp has already chosen the forgot-password entry and pressed Continue, so the
        // username field is ready to fill.
        val app = openLoginHelp(R.id.forgotPasswordLayout)
        fill(app, R.id.usernameEditText, "jordan")
        tap(app, R.id.buttonContinue)
        waitFor(app) { visible<LoginHelpForgotPasswordOtpFragment>(app) }
        fill(app, R.id.otpCodeEditText, BackendServer.sentCode("5551230001")!!)
        tap(app, R.id.continueButton)
        waitFor(app) { visible<DashboardFragment>(app) }
    }

    @Test
    fun anUnknownUsernameShowsTheForgotPasswordError() {
        val app = openLoginHelp(R.id.forgotPasswordLayout)
        // shown returns null for a view that exists but is hidden, so this checks that the error
        // starts off-screen, not merely empty.
        assertEquals(null, shown(app, R.id.usernameErrorText))
        fill(app, R.id.usernameEditText, "nobody-here")
        tap(app, R.id.buttonContinue)
        waitFor(app) { shown(app, R.id.usernameErrorText) != null }
        // The wait above only proves that some error appeared; this compares the exact message.
        assertEquals("We couldn't find an account that matches. Please check it and try again.", shown(app, R.id.usernameErrorText))
        assertTrue(visible<LoginHelpForgotPasswordFragment>(app))
    }

    @Test
    fun recoversTheUsernameOfOneOfSeveralAccountsByLineNumber() {
        val app = openLoginHelp(R.id.forgotUsernameLayout)
        fill(app, R.id.emailEditText, "jordan@example.com")
        tap(app, R.id.buttonContinue)
        waitFor(app) { visible<LoginHelpVerifyByLineNumberFragment>(app) }
        fill(app, R.id.internetLineNumberEditText, "5551230004")
        tap(app, R.id.buttonContinue)
        waitFor(app) { visible<LoginHelpUsernameEmailCompleteFragment>(app) }
        // For username recovery the value recorded as sent to the e-mail address is the username
        // itself, which is what sentCode returns here.
        assertEquals("jordan2", BackendServer.sentCode("jordan@example.com"))
    }

    @Test
    fun forgotUsernameRefusesAnUnknownEmailAndALineOfAnotherEmail() {
        val app = openLoginHelp(R.id.forgotUsernameLayout)
        fill(app, R.id.emailEditText, "nobody@example.com")
        tap(app, R.id.buttonContinue)
        waitFor(app) { shown(app, R.id.emailErrorText) != null }
        assertTrue(visible<LoginHelpUsernameEmailFragment>(app))

        // drew's email has two accounts; quinn's line is not one of them
        fill(app, R.id.emailEditText, "drew@example.com")
        tap(app, R.id.buttonContinue)
        waitFor(app) { visible<LoginHelpVerifyByLineNumberFragment>(app) }
        fill(app, R.id.internetLineNumberEditText, "5551230008")
        tap(app, R.id.buttonContinue)
        val line = app.findViewById<AnimatedBorderEditTextView>(R.id.internetLineNumberAnimatedBorderEditText)
        // The refusal is reported through the field's animated border state, so the test waits on
        // that state first.
        waitFor(app) { line.state == AnimatedBorderView.State.ERROR }
        // and says why under the field
        waitFor(app) { AppStart.visibleText(line).contains(app.getString(R.string.login_help_invalid_entry_error)) }
        // Null means the backend sent nothing to the other address after the refused line.
        assertNull(BackendServer.sentCode("quinn@example.com"))
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreShownUnderTheFields() {
        val app = openSignIn()
        tap(app, R.id.buttonLoginToAccount)
        // No wait is needed here: tap has already run the main looper, so the local empty-field
        // check has shown its message.
        assertEquals(app.getString(R.string.login_error_empty_identification), shown(app, R.id.userIdentificationErrorText))

        fill(app, R.id.userIdentificationEditText, "jordan")
        tap(app, R.id.buttonLoginToAccount)
        assertEquals(app.getString(R.string.login_error_empty_password), shown(app, R.id.forgotPasswordErrorText))

        logIn(app, "jordan", "not-the-password")
        // Unlike the two local checks above, a wrong password is refused by the backend, so the
        // message arrives later and must be waited for.
        waitFor(app) { shown(app, R.id.forgotPasswordErrorText) == app.getString(R.string.login_error_invalid) }
        assertTrue(visible<LoginFragment>(app))
    }

    @Test
    fun tooManyFailedAttemptsLockTheAccountByEachOfItsNames() {
        val app = openSignIn()
        // Six failed attempts in a row, each followed by a wait until some error message is shown
        // before the next password is typed.
        repeat(6) {
            logIn(app, "kai", "wrong-$it")
            waitFor(app) { shown(app, R.id.forgotPasswordErrorText) != null }
        }
        // After the last attempt the message is the locked one, not the invalid-credentials one.
        assertEquals(app.getString(R.string.login_error_locked), shown(app, R.id.forgotPasswordErrorText))

        // Another of the account's identifiers gets the same locked message, so the lock is tied
        // to the account rather than to the name typed.
        logIn(app, "5551230016", "Mint-pass-56")
        waitFor(app) { shown(app, R.id.forgotPasswordErrorText) == app.getString(R.string.login_error_locked) }
        assertTrue(visible<LoginFragment>(app))
    }

    companion object {
        /** The launcher, a tap on "Sign in", then MainActivity as the launcher starts it. */
        fun openSignIn(): MainActivity {
            val launcher = AppStart.launch()
            // a fresh install: no user kept from an earlier test in this process
            UltraKeychainManager.getInstance().removeKeys()
            // Under Robolectric the click does not start MainActivity; the shadow only records the
            // intent, and the next lines build the activity from it.
            launcher.findViewById<View>(R.id.initialScreenSignInText).performClick()
            val intent = shadowOf(launcher).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component?.className)
            // open registers the controller, so closeApps destroys this activity after the test.
            val app = open(Robolectric.buildActivity(MainActivity::class.java, intent))
            waitFor(app) { visible<LoginFragment>(app) }
            return app
        }

        /** The sign-in screen's login help, its [entry] (forgot password or username) chosen and gone on with. */
        fun openLoginHelp(entry: Int): MainActivity {
            val app = openSignIn()
            // The help path needs three taps in this order: help link, then entry row, then
            // Continue. Each tap waits for its view, so the order holds while screens change.
            tap(app, R.id.tvLoginHelp)
            tap(app, entry)
            tap(app, R.id.buttonContinue)
            return app
        }

        /** The apps a test opened: closed after it, so that none goes on observing the shared data layer. */
        private val opened = mutableListOf<ActivityController<out Activity>>()

        /**
         * setup takes the activity to the resumed, visible state. The controller rather than the
         * activity is kept, so it can later be driven through the rest of the lifecycle.
         */
        fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { opened += it }.get()

        fun closeApps() {
            // Each activity is paused, stopped and destroyed in lifecycle order. Clearing the list
            // stops this companion-level state from carrying over to the next test.
            opened.forEach { it.pause().stop().destroy() }
            opened.clear()
        }

        /**
         * There is no wait after the tap: each caller waits for the outcome it expects, whether an
         * error text or the next screen.
         */
        fun logIn(app: MainActivity, user: String, password: String) {
            fill(app, R.id.userIdentificationEditText, user)
            fill(app, R.id.passwordEditText, password)
            tap(app, R.id.buttonLoginToAccount)
        }

        /** Runs the main looper (where the answers arrive) until [condition] holds. */
        fun waitFor(app: Activity, condition: () -> Boolean) = AppStart.waitFor(
            screen = { " on ${current(app as FragmentActivity)?.javaClass?.simpleName}: ${AppStart.visibleText(app.window.decorView)}" },
            done = condition,
        )

        fun fill(app: Activity, id: Int, value: String) {
            // The text is set without any focus change, and the main looper is run at once so that
            // work posted in reaction to the text finishes before the next step.
            app.findViewById<EditText>(id).setText(value)
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun tap(app: Activity, id: Int) {
            // A missing view counts as not yet shown, so the wait also covers a screen that is
            // still loading.
            waitFor(app) { app.findViewById<View>(id)?.isShown == true }
            // the buttons take one tap a second (setUltraSafeOnClickListener)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            // The wait above guarantees the view exists, so this lookup is not null.
            app.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Reads the text whether or not the view is shown; null only when no TextView has that id.
         */
        fun text(app: Activity, id: Int): String? = app.findViewById<TextView>(id)?.text?.toString()

        /** The text of a view that is on screen, or null. */
        fun shown(app: Activity, id: Int): String? = app.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

        /** The screen on top of the shown section's nav host. */
        fun current(app: FragmentActivity): Fragment? =
            app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().filter { it.view?.isShown == true }
                .firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment }

        /**
         * is T also matches subclasses of T; reified lets the check use the type argument at run
         * time.
         */
        inline fun <reified T : Fragment> visible(app: FragmentActivity) = current(app) is T
    }
}
