package com.norvator.mint.fragments.ecomm

import android.content.Intent
import android.net.Uri
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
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
        pickPlanAndCheckCoverage(app, "$9000 for 3 months", "94105")
        waitFor(app) { shows(app, "Good news! We've got you covered.") }
        assertEquals("SKU-UNL-3", model(app).selectedTrialPlan.value?.sku)
        assertFalse(model(app).isEsimFlow.value == true)
        assertTrue(shows(app, "94105"))
    }

    @Test
    fun personalBillingAndShippingDetailsAreVerified() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$9000 for 3 months", "94105")
        enterDetails(app, "robin@example.com")
        // The address service's standard form of what was typed.
        assertEquals("San Francisco", model(app).shippingCity.value)
        assertEquals("1 Market St", model(app).billingAddress1.value)
        assertEquals("Robin Buyer", "${model(app).firstName.value} ${model(app).lastName.value}")
    }

    @Test
    fun payByCardPlaceTheOrderAndGoOnToActivation() {
        val email = "card-buyer@example.com"
        BackendServer.setPaid(email, true)
        val stockBefore = stock("SKU-UNL-3")
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$9000 for 3 months", "94105")
        enterDetails(app, email)
        payByCard(app, "4111 1111 1111 1111", "1230", "123")
        waitForScreen(app, "EcommPurchaseFragment")
        waitFor(app) { shows(app, "Pay Now") }
        assertTrue(shows(app, "Visa •••• 1111"))
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "EcommPurchaseSuccessFragment")
        assertEquals(stockBefore - 1, stock("SKU-UNL-3"))
        tap(app, R.id.buttonContinue)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, next.component?.className)
        assertTrue(next.hasExtra("ecommActCode"))
    }

    @Test
    fun emptyRequiredFieldIsMandatory() {
        val app = openShop()
        pickPlanAndCheckCoverage(app, "$9000 for 3 months", "94105")
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "EcommPersonalFragment")
        fill(app, R.id.firstNameEditText, "")
        assertTrue(shows(app, "This field is mandatory"))
    }

    @Test
    fun reviewDeepLinks() {
        val review = start(Intent(Intent.ACTION_VIEW, Uri.parse("mint://appreview")))
        // Without Play's review service the store page opens instead.
        waitFor(review) { shadowOf(review).peekNextStartedActivity() != null }
        assertEquals(review.getString(R.string.play_store_url), shadowOf(review).nextStartedActivity.dataString)
        val skip = start(Intent(Intent.ACTION_VIEW, Uri.parse("mint://skipreview")))
        waitForScreen(skip, "EcommPlanSelectionFragment")
        assertEquals(null, shadowOf(skip).nextStartedActivity)
    }

    /** What the shop's backend has in stock of [sku]. */
    private fun stock(sku: String): Int {
        val plans = JSONArray(URI.create(BackendServer.start() + "/v1/plans").toURL().readText())
        for (i in 0 until plans.length()) if (plans.getJSONObject(i).getString("sku") == sku) return plans.getJSONObject(i).getInt("inventory")
        error("no $sku")
    }
}
