/*
 * Runs the online shop flows through the EcommTestSupport helpers, each test opening the shop
 * afresh. The tests go as far as their scenario needs: plan selection and coverage, then details,
 * card payment, the purchase review and success, and the hand-off to activation. Most checks read
 * the shop's shared model through model(app). The backend is read directly over HTTP for stock
 * counts, and deep-link tests start the activity from a VIEW intent.
 */
package com.norvator.mint.fragments.ecomm

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport
import com.norvator.mint.fragments.ecomm.EcommTestSupport.enterBillingAddress
import com.norvator.mint.fragments.ecomm.EcommTestSupport.enterDetails
import com.norvator.mint.fragments.ecomm.EcommTestSupport.fill
import com.norvator.mint.fragments.ecomm.EcommTestSupport.model
import com.norvator.mint.fragments.ecomm.EcommTestSupport.openShop
import com.norvator.mint.fragments.ecomm.EcommTestSupport.payByCard
import com.norvator.mint.fragments.ecomm.EcommTestSupport.pickPlanAndCheckCoverage
import com.norvator.mint.fragments.ecomm.EcommTestSupport.shows
import com.norvator.mint.fragments.ecomm.EcommTestSupport.start
import com.norvator.mint.fragments.ecomm.EcommTestSupport.tap
import com.norvator.mint.fragments.ecomm.EcommTestSupport.waitFor
import com.norvator.mint.fragments.ecomm.EcommTestSupport.waitForScreen
import com.norvator.stubs.backend.BackendServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** Buying a plan online, each job from the launcher's "Buy a plan online" against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EcommJobsTest {

    @Test
    fun pickPlanSimTypeAndCoverage() {
        val app = openShop()
        // Choosing the plan by its label and entering 94105 runs the coverage check, whose
        // good-news message the next line waits for.
        pickPlanAndCheckCoverage(app, "$90 for 3 months", "94105")
        waitFor(app) { shows(app, "Good news! We've got you covered.") }
        // The label chosen maps to this SKU in the model's selected trial plan.
        assertEquals("SKU-UNL-3", model(app).selectedTrialPlan.value?.sku)
        // Written as not-true rather than false, so a null isEsimFlow also passes for a physical
        // SIM.
        assertFalse(model(app).isEsimFlow.value == true)
        assertTrue(shows(app, "94105"))
    }

    @Test
    fun twelveMonthPlanIsOffered() {
        val app = openShop()
        waitFor(app) { shows(app, "for 12 months") }
        // Choosing by label text selects the 12-month plan, which the model must hold as
        // SKU-5GB-12.
        EcommTestSupport.tapText(app, "for 12 months")
        assertEquals("SKU-5GB-12", model(app).selectedTrialPlan.value?.sku)
    }

    @Test
    fun planTermsOpenFromWhatEveryPlanIncludes() {
        val app = openShop()
        waitFor(app) { shows(app, "for 12 months") }
        // The features link must be tapped first; the terms link is tapped on what it opens.
        EcommTestSupport.tapText(app, app.getString(R.string.plan_selection_features_link))
        EcommTestSupport.tapText(app, app.getString(R.string.ecomm_plan_features_terms))
        // The running promotion's own terms.
        assertEquals("https://www.carrier.example/promotion-terms/", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun personalBillingAndShippingDetailsAreVerified() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$90 for 3 months", "94105")
        enterDetails(app, "robin@example.com")
        // The address service's standard form of what was typed.
        assertEquals("San Francisco", model(app).shippingCity.value)
        assertEquals("1 Market St", model(app).billingAddress1.value)
        assertEquals("Robin Buyer", "${model(app).firstName.value} ${model(app).lastName.value}")
    }

    @Test
    fun payByCardPlaceTheOrderAndGoOnToActivation() {
        val email = "card-buyer@example.com"
        // The billing answer is keyed by this test's email, so each order test uses its own
        // address.
        BackendServer.setPaid(email, true)
        val stockBefore = stock("SKU-UNL-3")
        // On an eSIM phone the order's eSIM goes straight on to activation.
        val app = openShop(esim = true)
        pickPlanAndCheckCoverage(app, "$90 for 3 months", "94105")
        assertTrue(model(app).isEsimFlow.value == true)
        enterDetails(app, email)
        // The card number, expiry and security code go in as separate arguments.
        payByCard(app, "4111111111111111", "1230", "123")
        waitForScreen(app, "EcommPurchaseFragment")
        waitFor(app) { shows(app, "Pay Now") }
        // The review names the card brand and its last four digits, 1111 here.
        assertEquals("Visa •••• 1111", app.findViewById<TextView>(R.id.paymentMethodOverviewTitle).text.toString())
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "EcommPurchaseSuccessFragment")
        // Stock is read again after the success screen, and the order must have used exactly one
        // unit.
        assertEquals(stockBefore - 1, stock("SKU-UNL-3"))
        tap(app, R.id.buttonContinue)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, next.component?.className)
        // Activation is handed the eSIM activation code the model holds, and the next line rules
        // out an empty code.
        assertEquals(model(app).ecommEsimActCode.value, next.getStringExtra("ecommActCode"))
        assertTrue(next.getStringExtra("ecommActCode")!!.isNotEmpty())
        // the activation shows the plan that was bought
        ActivationTestSupport.startShowingPlan(next, "Unlimited 3-month plan")
    }

    @Test
    fun replaceThePaymentCard() {
        val email = "replace@example.com"
        BackendServer.setPaid(email, true)
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$45 for 3 months", "94105")
        enterDetails(app, email)
        payByCard(app, "4111111111111111", "1230", "123")
        waitForScreen(app, "EcommPurchaseFragment")
        // Editing the payment method leads to the method selection screen, where a second card is
        // entered.
        tap(app, R.id.editPaymentMethod)
        waitForScreen(app, "ECommPaymentMethodSelectionFragment")
        payByCard(app, "5555555555554444", "1230", "123")
        // The edit cleared both addresses: they are entered again, as in the order, before the review.
        enterBillingAddress(app)
        waitForScreen(app, "EcommPurchaseFragment")
        waitFor(app) { shows(app, "Pay Now") }
        // The new card's brand and last four digits, 4444, replace the first card on the review.
        assertEquals("Mastercard •••• 4444", app.findViewById<TextView>(R.id.paymentMethodOverviewTitle).text.toString())
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "EcommPurchaseSuccessFragment")
    }

    @Test
    fun emptyRequiredFieldIsMandatory() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$90 for 3 months", "94105")
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "EcommPersonalFragment")
        // Filling the first name with an empty string must bring up the mandatory-field message.
        fill(app, R.id.firstNameEditText, "")
        assertTrue(shows(app, "This field is mandatory"))
    }

    @Test
    fun reviewDeepLinks() {
        val review = start(Intent(Intent.ACTION_VIEW, Uri.parse("mint://appreview")))
        // Without Play's review service the store page opens instead.
        waitFor(review) { shadowOf(review).peekNextStartedActivity() != null }
        // The store page address is compared with the app's play_store_url resource.
        assertEquals(review.getString(R.string.play_store_url), shadowOf(review).nextStartedActivity.dataString)
        // A skipped review only records the skip: the shop opens as usual.
        val skip = start(Intent(Intent.ACTION_VIEW, Uri.parse("mint://skipreview")))
        // nextStartedActivity is null when nothing was started, so the skip must start no
        // activity.
        assertEquals(null, shadowOf(skip).nextStartedActivity)
    }

    /** What the shop's backend has in stock of [sku]. */
    private fun stock(sku: String): Int {
        // The stock is read from /v1/plans under the base address BackendServer.start() returns.
        val plans = JSONArray(URI.create(BackendServer.start() + "/v1/plans").toURL().readText())
        // Returns the inventory of the first plan whose sku matches.
        for (i in 0 until plans.length()) if (plans.getJSONObject(i).getString("sku") == sku) return plans.getJSONObject(i).getInt("inventory")
        // error throws IllegalStateException, so a missing SKU fails the test rather than
        // returning a count.
        error("no $sku")
    }
}
