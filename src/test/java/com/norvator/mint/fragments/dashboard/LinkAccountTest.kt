/*
 * Links a phone line from an account's dashboard, reading the dashboard's ViewModel to know when
 * the link prompt applies and when it has gone. The link goes through the call-to-action dialog,
 * the number screen and the SMS code screen. A deliberately wrong code must leave the code screen
 * up with its error, and then the real code must complete the link.
 */
package com.norvator.mint.fragments.dashboard

import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.R
import com.norvator.mint.customcomponents.DashboardDialog
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.closeApps
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.fill
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.logIn
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.openSignIn
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.shown
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.tap
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.visible
import com.norvator.mint.fragments.login.LoginJobsTest.Companion.waitFor
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.dashboard.TypeCTA
import com.norvator.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Linking another account from the dashboard's call to action, with the code sent to that line. */
@RunWith(RobolectricTestRunner::class)
class LinkAccountTest {

    @After
    fun close() = closeApps()

    @Test
    fun linksAPhoneLineFromTheHomeInternetDashboardAfterAWrongCode() {
        val app = openSignIn()
        logIn(app, "ellis", "Mint-pass-11")
        val dashboard = ViewModelProvider(app)[DashboardViewModel::class.java]
        // The link prompt applies only while the call to action is MHI_ACCOUNT_NOT_ASSOCIATED, so
        // the wait covers both the screen and that data.
        waitFor(app) { visible<DashboardFragment>(app) && dashboard.ctaObject.value?.type == TypeCTA.MHI_ACCOUNT_NOT_ASSOCIATED }
        tap(app, R.id.ctaContainer)
        (ShadowDialog.getLatestDialog() as DashboardDialog).binding.dashboardDialogButtonLeft.performClick()
        // Clicking the dialog's left button through its binding must lead to the screen for
        // entering the number to link.
        waitFor(app) { visible<LinkAccountEnterNumberFragment>(app) }

        fill(app, R.id.msisdnEditText, "5551230012")
        tap(app, R.id.buttonSendCode)
        waitFor(app) { visible<TwoFactorSMSConfirmationFragment>(app) }
        // The code the backend recorded for the number being linked; !! fails the test if none was
        // sent.
        val code = BackendServer.sentCode("5551230012")!!
        // a wrong code: the code screen says so and takes another
        fill(app, R.id.smsConfirmationEditText, if (code == "000000") "111111" else "000000")
        // The wrong guess is whichever of 000000 and 111111 differs from the real code: if the
        // sent code is 000000, the test types 111111.
        tap(app, R.id.twoFactorSMSContinueButton)
        // The error is compared with the app's own string resource, and the same code screen must
        // stay up for the retry.
        waitFor(app) { shown(app, R.id.lbErrorDesc) == app.getString(R.string.the_sms_confirmation_is_not_valid_) }
        assertTrue(visible<TwoFactorSMSConfirmationFragment>(app))
        fill(app, R.id.smsConfirmationEditText, code)
        tap(app, R.id.twoFactorSMSContinueButton)
        // linked: the dashboard again, without the call to link
        waitFor(app) { visible<DashboardFragment>(app) && dashboard.ctaObject.value?.type != TypeCTA.MHI_ACCOUNT_NOT_ASSOCIATED }
    }
}
