/*
 * Runs six settings jobs for signed-in accounts against BackendServer. They cover personal details
 * with email verification and the mailing address, communication preferences, auto-renew and SMS
 * purchases with card removal, adding a card, and device protection both cancelled and bought.
 * Each test opens settings as one user and taps a menu row. It then waits on the current
 * fragment's type, together with SettingsViewModel's loading and status values, before acting.
 * Several go back and reopen a screen, so what they check is what the backend returns rather than
 * what the screen kept.
 */
package com.norvator.mint.fragments.settings

import android.view.View
import com.norvator.mint.R
import com.norvator.mint.fragments.settings.SettingsTestSupport.addCard
import com.norvator.mint.fragments.settings.SettingsTestSupport.checked
import com.norvator.mint.fragments.settings.SettingsTestSupport.current
import com.norvator.mint.fragments.settings.SettingsTestSupport.fill
import com.norvator.mint.fragments.settings.SettingsTestSupport.openSettings
import com.norvator.mint.fragments.settings.SettingsTestSupport.shows
import com.norvator.mint.fragments.settings.SettingsTestSupport.shown
import com.norvator.mint.fragments.settings.SettingsTestSupport.tap
import com.norvator.mint.fragments.settings.SettingsTestSupport.tapText
import com.norvator.mint.fragments.settings.SettingsTestSupport.text
import com.norvator.mint.fragments.settings.SettingsTestSupport.waitFor
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import com.norvator.mint.fragments.manage_plan.PlanJobsTest
import org.json.JSONObject
import java.net.URI

/** Account, preferences, payment, security and device protection, each from the launcher on the settings tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsAccountJobsTest {

    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun close() {
        // EMERY is marked unpaid again after every test, whatever that test did.
        BackendServer.setPaid(EMERY, false)
        SettingsTestSupport.closeApps()
    }

    @Test
    fun editsNameAndEmailVerifiesTheEmailAndUpdatesTheMailingAddress() {
        val app = openSettings("sloane", "Mint-pass-41")
        tap(app, R.id.personalInformation)
        waitFor(app) { current(app) is MyPersonalDetailsFragment && text(app, R.id.firstNameValue) == "Sloane" }
        // The view model is taken with the activity as its owner, so it outlives the screen
        // changes below.
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        tap(app, R.id.firstNameLayout)
        // Typing waits until the personal details have loaded, so the loaded value cannot land in
        // the field after the edit.
        waitFor(app) { current(app) is EditPersonalFragment && settings.personalLoading.value == false }
        fill(app, R.id.firstNameEditText, "Sloan")
        tap(app, R.id.buttonContinue)
        waitFor(app) { current(app) is MyPersonalDetailsFragment && text(app, R.id.firstNameValue) == "Sloan" }

        // a new email needs the code sent to the line, then waits for its verification link
        tap(app, R.id.emailLayout)
        waitFor(app) { current(app) is EditPersonalFragment && text(app, R.id.emailEditText) == "sloane@example.com" && settings.personalLoading.value == false }
        // the space that a keyboard's suggestion leaves is not part of the email
        fill(app, R.id.emailEditText, "sloan.brooks@example.com ")
        tap(app, R.id.buttonContinue)
        // "Got It" dismisses the notice that comes before the SMS code step.
        tapText(app, "Got It")
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment }
        // The code typed is the one BackendServer recorded for the line's number, and !! fails the
        // test if none was sent.
        fill(app, R.id.smsConfirmationEditText, BackendServer.sentCode("5551231401")!!)
        tap(app, R.id.twoFactorSMSContinueButton)
        waitFor(app) {
            current(app) is MyPersonalDetailsFragment && text(app, R.id.emailValue) == "sloan.brooks@example.com" &&
                text(app, R.id.emailVerificationStatus) == app.getString(R.string.badge_text_pending)
        }
        // The verification link is built with the code sent to the new address and opened
        // directly, as a tap in the mail would open it. Until then the badge reads pending.
        val link = "${BackendServer.URL}/mint/account/email-verification?email=sloan.brooks@example.com&code=" +
            BackendServer.sentCode("sloan.brooks@example.com")
        URI.create(link).toURL().readText()

        // the mailing address, checked by the address service
        tap(app, R.id.vwMailingAddress)
        waitFor(app) { current(app) is AddressFragment && text(app, R.id.shippingAddress1EditText) == "500 Market St" }
        fill(app, R.id.shippingAddress1EditText, "700 Mission St")
        fill(app, R.id.shippingZipEditText, "94103")
        tap(app, R.id.buttonUpdate)
        // startsWith is used because the address row holds more than the street line.
        waitFor(app) { current(app) is MyPersonalDetailsFragment && text(app, R.id.tvAddress).startsWith("700 Mission St") }
        // a reload shows what the backend keeps
        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.personalInformation)
        // After the link is opened, a reload must show the verified badge.
        waitFor(app) { current(app) is MyPersonalDetailsFragment && text(app, R.id.emailVerificationStatus) == app.getString(R.string.badge_text_verified) }
        assertEquals("Sloan", text(app, R.id.firstNameValue))
        // Only the street and the ZIP were typed, so the city and state in this line come from the
        // address as it was kept.
        assertTrue(text(app, R.id.tvAddress).contains("San Francisco, CA 94103"))
    }

    @Test
    fun communicationPreferencesAreSaved() {
        val app = openSettings("wren", "Mint-pass-08")
        tap(app, R.id.promoPreferences)
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        waitFor(app) {
            current(app) is CommunicationPreferencesFragment && settings.optInUpdateStatus.value == LoadingStatus.SUCCESS &&
                settings.personalLoading.value == false
        }
        // The SMS box starts unchecked. Each tap is followed by a wait for SUCCESS, so the saves
        // do not overlap.
        assertTrue(!checked(app, R.id.smsCheckmark))
        tap(app, R.id.smsCheckmark)
        waitFor(app) { settings.optInUpdateStatus.value == LoadingStatus.SUCCESS && checked(app, R.id.smsCheckmark) }
        tap(app, R.id.pushCheckmark)
        waitFor(app) { settings.optInUpdateStatus.value == LoadingStatus.SUCCESS && !checked(app, R.id.pushCheckmark) }
        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.promoPreferences)
        // After reopening, both boxes must show the saved choices.
        waitFor(app) { current(app) is CommunicationPreferencesFragment && checked(app, R.id.smsCheckmark) }
        assertTrue(!checked(app, R.id.pushCheckmark))
    }

    @Test
    fun paymentCardAutoRenewAndSmsPurchases() {
        val app = openSettings("parker", "Mint-pass-05")
        tap(app, R.id.paymentMethod)
        // the screen's loads set both switches: taps come after their answers, and the second after the first's dialog
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        waitFor(app) {
            current(app) is EditPaymentFragment && shows(app, "Visa •••• 4005") && settings.personalLoading.value == false &&
                settings.autoRecharge.value != null
        }
        assertTrue(!checked(app, R.id.autoRenewalSwitch))
        tap(app, R.id.autoRenewalSwitch)
        waitFor(app) { current(app)!!.childFragmentManager.findFragmentByTag("progress_dialog") == null }
        tap(app, R.id.purchaseViaSMSSwitch)
        waitFor(app) { checked(app, R.id.autoRenewalSwitch) && checked(app, R.id.purchaseViaSMSSwitch) }
        // A second of idle time keeps the back press apart from the last tap.
        SettingsTestSupport.idle(java.time.Duration.ofSeconds(1))
        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.paymentMethod)
        waitFor(app) {
            current(app) is EditPaymentFragment && shows(app, "Visa •••• 4005") && checked(app, R.id.autoRenewalSwitch) &&
                checked(app, R.id.purchaseViaSMSSwitch)
        }

        // removing the card ends auto-renew and SMS purchases with it
        tap(app, R.id.myCardDelete)
        // The removal is confirmed in its sheet, and the empty-card view must then appear.
        tapText(app, "Remove Payment Method")
        waitFor(app) { app.findViewById<View>(R.id.noCard)?.isShown == true }
    }

    @Test
    fun aCardAddedInSettingsIsStoredAndShown() {
        val app = openSettings("wren", "Mint-pass-08")
        tap(app, R.id.paymentMethod)
        waitFor(app) { current(app) is EditPaymentFragment && app.findViewById<View>(R.id.noCard)?.isShown == true }
        tap(app, R.id.continueButton)
        // addCard returns the view model whose isSaved and error the wait below watches, so the
        // wait ends on success or on an error.
        val payment = addCard(app, "94110")
        waitFor(app) { payment.isSaved.value == true || payment.error.value != null }
        // Comparing with null puts any error into the assertion's failure message.
        assertEquals(null, payment.error.value)
        // back on the payment screen, the card as the backend now keeps it (its brand and the four-digit year)
        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is EditPaymentFragment && shows(app, "MasterCard •••• 4444") && shows(app, "Expires 7/2031") }
    }

    @Test
    fun deviceProtectionIsShownAndCancelled() {
        val app = openSettings("tatum", "Mint-pass-07")
        tap(app, R.id.buyAllstate)
        // the line's active cover, as the backend holds it
        waitFor(app) { current(app) is DeviceProtectionFragment && text(app, R.id.btnFileClaim) == "File a claim" }
        tap(app, R.id.lbCancelCoverage)
        // The confirmation may show as text or as the btnProceed view, and either one ends the
        // wait.
        waitFor(app) { SettingsTestSupport.findText(app, "Proceed") != null || (runCatching { shown(app, R.id.btnProceed) }.isSuccess) }
        tap(app, R.id.btnProceed)
        waitFor(app) { shows(app, "Your coverage has been cancelled") }
        tap(app, R.id.btnGotIt)
        waitFor(app) { current(app) !is DeviceProtectionFragment }
    }

    @Test
    fun aLineWithoutDeviceProtectionBuysTheCoverOfItsBrand() {
        // EMERY is set paid before sign-in, and close sets it unpaid again.
        BackendServer.setPaid(EMERY, true)
        val app = openSettings("emery", "Mint-pass-43")
        // the menu loads the line's cover before its screen opens
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        waitFor(app) { settings.deviceProtection.value != null }
        tap(app, R.id.buyAllstate)
        // no cover, and the phone's make not known yet: Continue asks for the brand
        waitFor(app) { current(app) is DeviceProtectionFragment && text(app, R.id.btnFileClaim) == "Continue" }
        tap(app, R.id.btnFileClaim)
        waitFor(app) { current(app) is DeviceProtectionBrandSelectionFragment }
        val brands = shown(app, R.id.deviceProtectionBrandRecyclerView) as androidx.recyclerview.widget.RecyclerView
        // A RecyclerView's children are only its laid-out rows, so the wait lasts until three
        // brand rows are bound.
        waitFor(app) { brands.childCount == 3 }
        (0 until brands.childCount).map { brands.getChildAt(it) }
            .first { (brands.getChildViewHolder(it) as DeviceProtectionBrandSelectionDataHolder).carrier?.name == "Samsung" }.performClick()
        // the checkout of Samsung's cover, paid by card
        waitFor(app) { current(app) is com.norvator.mint.fragments.customize.PurchaseFragment && shown(app, R.id.buttonContinue).isEnabled }
        tap(app, R.id.buttonContinue)
        // held fetches the line's device-protection record afresh on each call, so the wait sees
        // the backend's latest state.
        val held = { JSONObject(PlanJobsTest.backend("/v1/mint/account/$EMERY/device-protection")) }
        waitFor(app) { held().optString("status") == "ACTIVE" }
        // The product id and the device make must match the brand that was picked.
        assertEquals("DP-SAMSUNG", held().getString("productId"))
        assertEquals("Samsung", held().getString("deviceMake"))
    }

    companion object {
        /**
         * EMERY is the account id used both in the backend path and in setPaid.
         */
        const val EMERY = "1403"
    }
}
