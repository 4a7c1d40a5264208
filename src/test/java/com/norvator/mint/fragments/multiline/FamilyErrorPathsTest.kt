package com.norvator.mint.fragments.multiline

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.norvator.mint.R
import com.norvator.mint.fragments.multiline.FamilyTestSupport.current
import com.norvator.mint.fragments.multiline.FamilyTestSupport.fill
import com.norvator.mint.fragments.multiline.FamilyTestSupport.openFamily
import com.norvator.mint.fragments.multiline.FamilyTestSupport.shows
import com.norvator.mint.fragments.multiline.FamilyTestSupport.signIn
import com.norvator.mint.fragments.multiline.FamilyTestSupport.tap
import com.norvator.mint.fragments.multiline.FamilyTestSupport.tapText
import com.norvator.mint.fragments.multiline.FamilyTestSupport.waitFor
import com.norvator.mint.fragments.multiline.dashboard.primary.PrimaryDashboardFragment
import com.norvator.mint.fragments.multiline.payment.SetAutoRechargeFragment
import com.norvator.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * What the family jobs refuse, as the screens show it: a number that can't join, a missing payment method, a
 * wrong invitation code, a payment that doesn't go through.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FamilyErrorPathsTest {

    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun signOut() = FamilyTestSupport.signOut()

    @Test
    fun aNumberThatIsNoMintLineCantBeInvited() {
        val app = signIn("rowan", "Mint-pass-15")
        openFamily(app)
        tapText(app, "Add a family member")
        fill(app, R.id.nicknameEditText, "Lee")
        // The number is refused as soon as it is entered, before any Continue tap.
        fill(app, R.id.msisdnEditText, "5559990000")
        waitFor(app) { shows(app, "Oops, ineligible phone number") }
        // Continue stays disabled, so a refused number cannot move the invite on.
        assertFalse(app.findViewById<View>(R.id.buttonContinue).isEnabled)
    }

    @Test
    fun autoRechargeWithoutAPaymentMethodAsksForOne() {
        // Rowan leads a family of one, pays by hand and has no card on file
        val app = signIn("rowan", "Mint-pass-15")
        openFamily(app)
        tapText(app, "Add a family member")
        fill(app, R.id.nicknameEditText, "Sam")
        fill(app, R.id.msisdnEditText, "5551230002")
        // Unlike the refused number in the previous test, this one enables Continue.
        waitFor(app) { app.findViewById<View>(R.id.buttonContinue).isEnabled }
        tapText(app, "Continue")
        // Both conditions are needed: the auto-recharge screen is on top, and it already states
        // that no card is on file.
        waitFor(app) { current(app) is SetAutoRechargeFragment && shows(app, "No payment method on file") }
        // Turning the switch on with no payment method opens a sheet rather than enabling
        // auto-recharge.
        tap(app, R.id.autoRenewalOverviewSwitch)
        waitFor(app) { shows(app, "It looks like you don’t have a payment method added. No problem, add it easily now.") }
        // While the sheet asks for a payment method, the switch must read unchecked.
        assertFalse(app.findViewById<SwitchCompat>(R.id.autoRenewalOverviewSwitch).isChecked)
        // the sheet's button opens the payment method screen, whose own button opens the card form
        tapText(app, app.getString(R.string.purchase_add_payment_method))
        waitFor(app) { current(app) is com.norvator.mint.fragments.settings.EditPaymentFragment }
        tapText(app, app.getString(R.string.payment_add_or_replace_card))
        waitFor(app) { current(app) is com.norvator.mint.fragments.payment.AddPaymentFragment }
    }

    @Test
    fun aWrongInvitationCodeIsRefused() {
        val app = signIn("avery", "Mint-pass-16")
        openFamily(app)
        tapText(app, "Invitation from Morgan")
        // The terms are agreed to before Continue, so the refusal shown afterwards comes from the
        // code.
        fill(app, R.id.invitationEditText, "111111")
        tap(app, R.id.termsButton)
        tapText(app, "Continue")
        waitFor(app) { shows(app, "We’re unable to accept the invite") }
    }

    @Test
    fun anUnpaidRequestStaysOpenAndADeclinedOneCloses() {
        // This is set before sign-in, so the unpaid state is in place before any request screen
        // loads.
        BackendServer.setPaid("1101", false)
        val app = signIn("morgan", "Mint-pass-11")
        openFamily(app)
        tapText(app, "New requests")
        tapText(app, "$5 | INTL Roaming Credit")
        // The wait needs both Continue enabled and the saved card scrolled into view, so the
        // payment starts from a loaded screen.
        waitFor(app) { app.findViewById<View>(R.id.buttonContinue).isEnabled && FamilyTestSupport.scrollTo(app, "visa •••• 4242") }
        tapText(app, "Accept and pay")
        waitFor(app) { shows(app, "Your payment didn’t go through") }
        // Closing the failure message leaves the request open, which is why Decline can still be
        // tapped.
        tapText(app, "Close")
        tapText(app, "Decline")
        // Declining returns to the dashboard, where the request's title no longer appears.
        waitFor(app) { current(app) is PrimaryDashboardFragment && !shows(app, "$5 | INTL Roaming Credit") }
    }
}
