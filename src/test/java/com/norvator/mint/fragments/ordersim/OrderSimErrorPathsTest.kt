/*
 * Exercises the failure branches that the SIM-order flows rely on: a ZIP or address outside
 * coverage, an address outside the country, a phone that can't take an eSIM, a repeated free trial
 * and form validation. Each test sets the reported device brand and model through ShadowBuild,
 * opens OrderSimActivity, then drives it with OrderSimTestSupport helpers, polling for screens
 * because answers arrive asynchronously. Two tests go further: one replaces the activity's
 * geocoder result, and one places two orders with the same email to reach the order limit.
 */
package com.norvator.mint.fragments.ordersim

import android.content.Intent
import com.norvator.mint.AppStart
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.fill
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.geocodeTo
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.openFromLauncher
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.screenText
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.shown
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.shows
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.start
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.tap
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.tapText
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.waitFor
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.waitForScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** The checks the order flows rest on: coverage, the phone, the forms, a refused order. */
@RunWith(RobolectricTestRunner::class)
class OrderSimErrorPathsTest {

    /**
     * Opens the starter-kit order from the launcher, skips the tutorial and picks an address by
     * search. For "500" and "Main St" it types "500 Main" and taps the suggestion "500 Main St".
     */
    private fun starterKitAddress(number: String, street: String, city: String, state: String, zip: String): OrderSimActivity {
        ShadowBuild.setBrand("Google")
        ShadowBuild.setModel("Pixel 8")
        val app = openFromLauncher(R.id.initialScreenOrderStarterKitButton)
        waitForScreen(app, "OrderSimTutorialFragment")
        tap(app, R.id.trialSkipButton)
        waitForScreen(app, "CompatibilitySearchAddressFragment")
        geocodeTo(app, number, street, city, state, zip)
        // Only the street's first word goes into the search, so the full address has to come back
        // as a suggestion.
        fill(app, R.id.locationRecognitionEditText, "$number ${street.substringBefore(' ')}")
        tapText(app, "$number $street")
        return app
    }

    @Test
    fun zipOutsideCoverageOffersAnotherZip() {
        val app = starterKitAddress("500", "Main St", "Springfield", "IL", "62701")
        waitForScreen(app, "OrderCompatibilityResultFragment")
        // The screen's text is the failure message, so a miss shows what was on screen.
        assertTrue(screenText(app).toString(), shows(app, "We don’t currently have coverage in this location"))
        tap(app, R.id.locationResultContinueButton)
        waitForScreen(app, "ZipOrderSimFragment")
        // Another ZIP outside coverage is refused on the field; one inside is checked and kept.
        fill(app, R.id.locationRecognitionEditText, "62701")
        // The refusal is on screen before the next ZIP is typed, as a person sees it; a wait that
        // ended at once let the late refusal of 62701 land after 94103's answer.
        waitFor(app) { shows(app, "We couldn't find that zip code") }
        // After the refusal, Continue stays disabled for the refused ZIP.
        assertFalse(shown(app, R.id.locationRecognitionContinueButton).isEnabled)
        fill(app, R.id.locationRecognitionEditText, "94103")
        waitFor(app) { shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        // The view model's compatibility result has to contain GOOD before the result screen is
        // checked.
        waitFor(app) { OrderSimTestSupport.model(app).compatibility.value?.result?.contains("GOOD") == true }
        waitForScreen(app, "OrderCompatibilityResultFragment")
        assertTrue(shows(app, "4G LTE GOOD"))
    }

    /**
     * The geocoder's answer for the picked address is replaced with an address outside the
     * country, so the address is refused and Try again returns to the search.
     */
    @Test
    fun addressOutsideTheUsIsRefused() {
        ShadowBuild.setBrand("Google")
        ShadowBuild.setModel("Pixel 8")
        val app = openFromLauncher(R.id.initialScreenOrderStarterKitButton)
        tap(app, R.id.trialSkipButton)
        waitForScreen(app, "CompatibilitySearchAddressFragment")
        geocodeTo(app, "1200", "Market St", "San Francisco", "CA", "94103")
        // Reflection reads the activity's private geocoder field so that its shadow can be given a
        // new answer.
        val field = OrderSimActivity::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
        org.robolectric.Shadows.shadowOf(field.get(app) as android.location.Geocoder).setFromLocation(
            listOf(android.location.Address(java.util.Locale.CANADA).apply { postalCode = "M5V 2T6"; countryCode = "CA" }))
        fill(app, R.id.locationRecognitionEditText, "1200 Market")
        tapText(app, "1200 Market St")
        waitFor(app) { shows(app, "We only offer service in the U.S.") }
        tapText(app, "Try again")
        assertTrue(OrderSimTestSupport.on(app, "CompatibilitySearchAddressFragment"))
    }

    @Test
    fun phoneWithoutEsimCantBuyTheTargetPlan() {
        ShadowBuild.setBrand("Samsung")
        ShadowBuild.setModel("Galaxy A14")
        // The launcher is started first, then OrderSimActivity is opened directly with the target
        // extra set to true.
        AppStart.launch()
        val app = start(Intent(RuntimeEnvironment.getApplication(), OrderSimActivity::class.java).putExtra("target", true))
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "ZipEsimTargetFragment")
        fill(app, R.id.locationRecognitionEditText, "94103")
        waitFor(app) { shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "EsimTargetCompatibilityResultFragment")
        assertTrue(shows(app, "Galaxy A14 can't take an eSIM"))
        // The eSIM refusal also leaves the result screen's Continue disabled.
        assertFalse(shown(app, R.id.compatibilityResultContinueButton).isEnabled)
    }

    /**
     * A first free-trial order with an email completes; a second with the same email is refused
     * and stays on the order-process screen.
     */
    @Test
    fun secondFreeTrialHitsTheOrderLimit() {
        val first = OrderSimTestSupport.trialToPayment("limit@example.com")
        OrderSimTestSupport.payByCard(first)
        // The first order counts as done once the activity has started the next activity.
        waitFor(first) { org.robolectric.Shadows.shadowOf(first).peekNextStartedActivity() != null }
        val second = OrderSimTestSupport.trialToPayment("limit@example.com")
        OrderSimTestSupport.payByCard(second)
        waitFor(second) { shows(second, "not eligible for our free trial") }
        assertTrue(OrderSimTestSupport.on(second, "OrderProcessFragment"))
    }

    /**
     * A blank street, a one-letter first name and an email with nothing after the @ each bring up
     * their message, and the flow stays on the personal-details screen.
     */
    @Test
    fun personalDetailsAndAddressAreChecked() {
        val app = starterKitAddress("1200", "Market St", "San Francisco", "CA", "94103")
        waitForScreen(app, "OrderCompatibilityResultFragment")
        tap(app, R.id.locationResultContinueButton)
        waitForScreen(app, "OrderAddressFragment")
        // A single space counts as an empty street.
        fill(app, R.id.shippingAddress1EditText, " ")
        tap(app, R.id.buttonContinue)
        assertTrue(shows(app, "Enter a street address"))
        fill(app, R.id.shippingAddress1EditText, "1200 Market St")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "OrderPersonalFragment")
        fill(app, R.id.firstNameText, "A")
        fill(app, R.id.lastNameText, "Lovelace")
        fill(app, R.id.emailText, "ada@")
        tap(app, R.id.buttonContinue)
        assertTrue(shows(app, "Enter at least 2 letters"))
        assertTrue(shows(app, "Enter a valid email address"))
        assertTrue(OrderSimTestSupport.on(app, "OrderPersonalFragment"))
    }
}
