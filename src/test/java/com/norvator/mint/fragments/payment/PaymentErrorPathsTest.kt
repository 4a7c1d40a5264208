/*
 * Checks three refusals of the shop's payment step with the EcommTestSupport helpers. The first
 * covers the card form's messages and its disabled Continue for bad input. The second covers the
 * payment error after Pay Now, and the third the error shown when the PayPal activity finishes
 * without paying. Each test opens the shop, picks the same plan and ZIP, and enters details under
 * its own email before choosing how to pay.
 */
package com.norvator.mint.fragments.payment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.norvator.mint.PayPalActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.ecomm.EcommTestSupport.enterDetails
import com.norvator.mint.fragments.ecomm.EcommTestSupport.fill
import com.norvator.mint.fragments.ecomm.EcommTestSupport.fillCard
import com.norvator.mint.fragments.ecomm.EcommTestSupport.openShop
import com.norvator.mint.fragments.ecomm.EcommTestSupport.payByCard
import com.norvator.mint.fragments.ecomm.EcommTestSupport.pickPlanAndCheckCoverage
import com.norvator.mint.fragments.ecomm.EcommTestSupport.shown
import com.norvator.mint.fragments.ecomm.EcommTestSupport.shows
import com.norvator.mint.fragments.ecomm.EcommTestSupport.tap
import com.norvator.mint.fragments.ecomm.EcommTestSupport.waitFor
import com.norvator.mint.fragments.ecomm.EcommTestSupport.waitForScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment screens' refusals: the card form's checks, an unpaid order, a PayPal account that can't pay. */
@RunWith(RobolectricTestRunner::class)
class PaymentErrorPathsTest {

    @Test
    fun invalidCardNumberExpiryAndCvvAreShown() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$45 for 3 months", "94105")
        enterDetails(app, "typo@example.com")
        tap(app, R.id.ccCard)
        tap(app, R.id.continueButton)
        waitForScreen(app, "AddPaymentFragment")
        // The number, an expiry month already past and a two-digit CVV each fail their own check,
        // so all three messages show at once.
        fillCard(app, "4111 1111 1111 1112", "0120", "12")
        assertTrue(shows(app, "Invalid Card number!"))
        assertTrue(shows(app, "Card has expired!"))
        assertTrue(shows(app, "Invalid CVV!"))
        // The button is read with findViewById and not through shown, so its disabled state is
        // checked even if it is not shown.
        assertFalse(app.findViewById<View>(R.id.buttonContinue).isEnabled)

        // corrected, the CVV last: Continue tapped one digit early, then the last digit typed on the keyboard
        fill(app, R.id.paymentCardEditText, "4111111111111111")
        fill(app, R.id.paymentExpirationEditText, "1230")
        // The CVV field still holds "12", and the caret goes to its end so that the key press
        // below appends.
        val cvv = shown(app, R.id.paymentCvvEditText) as EditText
        cvv.requestFocus()
        cvv.setSelection(cvv.length())
        // Continue is tapped while the CVV is still one digit short, and the CVV message must
        // stay.
        tap(app, R.id.buttonContinue)
        assertTrue(shows(app, "Invalid CVV!"))
        // commitText goes through the field's input connection as a keyboard does, turning "12"
        // into "123".
        cvv.onCreateInputConnection(EditorInfo())!!.commitText("3", 1)
        // The test waits rather than asserting at once, letting the field's change handling run
        // before both the message and the button are read.
        waitFor(app) { !shows(app, "Invalid CVV!") && app.findViewById<View>(R.id.buttonContinue).isEnabled }
    }

    @Test
    fun unpaidOrderShowsThePaymentError() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$45 for 3 months", "94105")
        enterDetails(app, "unpaid@example.com")
        payByCard(app, "5555555555554444", "1230", "123")
        waitForScreen(app, "EcommPurchaseFragment")
        // Pay Now is waited for before Continue is tapped, so the tap lands on the loaded review.
        waitFor(app) { shows(app, "Pay Now") }
        tap(app, R.id.buttonContinue)
        waitFor(app) { shows(app, "Payment error") }
        assertTrue(shows(app, "Order failed"))
    }

    @Test
    fun payPalThatCannotPayShowsThePayPalError() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$45 for 3 months", "94105")
        enterDetails(app, "paypal@example.com")
        tap(app, R.id.ppCard)
        tap(app, R.id.continueButton)
        // PayPalActivity asks the stand-in, which refuses (unpaid); the selection screen shows why.
        waitFor(app) { shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric only records the started intent, so the test builds the PayPal activity from
        // it and runs it to its finish.
        val payPal = Robolectric.buildActivity(PayPalActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(app) { payPal.isFinishing }
        waitFor(app) { shows(app, "PayPal error") }
        assertTrue(shows(app, "PayPal can't be reached right now"))
    }
}
