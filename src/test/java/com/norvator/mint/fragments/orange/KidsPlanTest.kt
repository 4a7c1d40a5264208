package com.norvator.mint.fragments.orange

import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport.continueFromHub
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.fill
import com.norvator.mint.fragments.activation.ActivationTestSupport.model
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitFor
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A kid's SIM: the age group, the parent's consent and the parent's card, then the activation goes on. */
@RunWith(RobolectricTestRunner::class)
class KidsPlanTest {

    @Test
    fun aParentConsentsAndAuthorizesTheirCard() {
        val app = openActivation()
        enterCode(app, "77889900")
        waitFor(app) { model(app).isUserKidLikely.value == true }
        continueFromHub(app)
        waitForScreen(app, "OrangeAgeGroupSelectionFragment")
        tap(app, R.id.kidsAgeButton)
        tap(app, R.id.continueButton)
        waitForScreen(app, "OrangeNumberSelectionFragment")
        tap(app, R.id.orangeNumberTrialButton)
        tap(app, R.id.continueButton)
        tapText(app, "Yes, get a new number")

        waitForScreen(app, "ParentalConsentFragment")
        tap(app, R.id.ckbParentConsents)
        tap(app, R.id.continueButton)
        val authorizeCard = {
            waitForScreen(app, "AddPaymentCheckoutFragment")
            fill(app, R.id.firstNameEditText, "Sam")
            fill(app, R.id.lastNameEditText, "Rivera")
            fill(app, R.id.paymentCardEditText, "4111111111111111")
            fill(app, R.id.paymentExpirationEditText, "1230")
            fill(app, R.id.paymentCvvEditText, "123")
            fill(app, R.id.paymentZipEditText, "60601")
            tap(app, R.id.buttonContinue)
        }

        // The billing stand-in answers unpaid until the test says the parent's card went through.
        authorizeCard()
        waitFor(app) { shows(app, "unpaid") }
        tapText(app, "Try again")
        BackendServer.setPaid(model(app).trialUserId.value!!, true)
        authorizeCard()
        waitForScreen(app, "ZipActivationFragment")
        // the authorization carries the names typed for the card: the new account has none of its own yet
        assertEquals("Sam Rivera", kid(model(app).trialUserId.value!!).getString("parentName"))
    }

    /** The kid record of the SIM's account as the backend stand-in keeps it, asked with the SIM's activation token. */
    private fun kid(account: String): org.json.JSONObject {
        val c = java.net.URI.create("${BackendServer.URL}/v1/mint/account/$account/kid").toURL().openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + com.norvator.mint.keychain.UltraKeychainManager.getInstance().simsToken)
        return org.json.JSONObject(c.inputStream.readBytes().decodeToString()).getJSONObject("kid")
    }
}
