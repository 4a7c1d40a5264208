/*
 * Robolectric tests drive the signed-in app's settings screens through the SettingsTestSupport
 * helpers against BackendServer, and check what a person sees when an input is refused. Each test
 * opens settings, taps into a screen and then uses waitFor until that screen's stored values have
 * loaded. Only after that does it type, check the messages shown and check which fragment is
 * current. The activity's SettingsViewModel is read for personalLoading, which acts as the gate
 * before typing or going back.
 */
package com.norvator.mint.fragments.settings

import com.norvator.mint.R
import com.norvator.mint.fragments.settings.replacesim.OrderNewSimProcessFragment
import com.norvator.mint.fragments.settings.SettingsTestSupport.current
import com.norvator.mint.fragments.settings.SettingsTestSupport.fill
import com.norvator.mint.fragments.settings.SettingsTestSupport.openSettings
import com.norvator.mint.fragments.settings.SettingsTestSupport.shows
import com.norvator.mint.fragments.settings.SettingsTestSupport.shown
import com.norvator.mint.fragments.settings.SettingsTestSupport.tap
import com.norvator.mint.fragments.settings.SettingsTestSupport.tapText
import com.norvator.mint.fragments.settings.SettingsTestSupport.text
import com.norvator.mint.fragments.settings.SettingsTestSupport.waitFor
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * What the settings screens show for an invalid email, a refused name and address and an unpaid SIM replacement (the wrong
 * SMS code: SettingsSecurityJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsErrorPathsTest {

    /**
     * Runs before every test, so each one signs in against a freshly started server with frame
     * callbacks held.
     */
    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Closes the apps the test opened, so the next test's openSettings starts from its own launch.
     */
    @After
    fun close() = SettingsTestSupport.closeApps()

    @Test
    fun anInvalidEmailIsNotSentAndAnUnknownStreetIsRefused() {
        val app = openSettings("wren", "Mint-pass-08")
        tap(app, R.id.personalInformation)
        // The stored email in the details row shows that the account's personal data has arrived.
        waitFor(app) { current(app) is MyPersonalDetailsFragment && text(app, R.id.emailValue) == "wren@example.com" }
        // Taken from the activity's ViewModelProvider, so personalLoading here is the
        // activity-scoped model's value.
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        tap(app, R.id.emailLayout)
        // the screen fills its fields again when its load ends: typing starts after that
        waitFor(app) { current(app) is EditPersonalFragment && text(app, R.id.emailEditText) == "wren@example.com" && settings.personalLoading.value == false }
        // This address has no dot after the @. The disabled Continue button and the message appear
        // while typing, with no tap and no wait.
        fill(app, R.id.emailEditText, "wren@example")
        assertFalse(shown(app, R.id.buttonContinue).isEnabled)
        assertTrue(shows(app, "Oops! Invalid email!"))

        app.onBackPressedDispatcher.onBackPressed()
        // Waiting for personalLoading to turn false keeps the next tap from landing on a screen
        // that is still reloading.
        waitFor(app) { current(app) is MyPersonalDetailsFragment && settings.personalLoading.value == false }
        tap(app, R.id.vwMailingAddress)
        waitFor(app) { current(app) is AddressFragment && text(app, R.id.shippingAddress1EditText) == "1 Dolores St" }
        // the address service finds no house number in the street
        fill(app, R.id.shippingAddress1EditText, "Mission Street")
        // The refusal comes back from the update request, so the message is awaited rather than
        // asserted at once.
        tap(app, R.id.buttonUpdate)
        waitFor(app) { shows(app, "Please enter a valid street address.") }
        // A refused address keeps the person on the form.
        assertTrue(current(app) is AddressFragment)
    }

    @Test
    fun aFirstNameTheBackendRefusesShowsItsReasonAndTheStoredNameStays() {
        val app = openSettings("wren", "Mint-pass-08")
        tap(app, R.id.personalInformation)
        waitFor(app) { current(app) is MyPersonalDetailsFragment && text(app, R.id.firstNameValue) == "Wren" }
        val settings = androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        tap(app, R.id.firstNameLayout)
        waitFor(app) { current(app) is EditPersonalFragment && settings.personalLoading.value == false }
        // The digit in the name is what the backend refuses.
        fill(app, R.id.firstNameEditText, "Harri3t")
        tap(app, R.id.buttonContinue)
        waitFor(app) { shows(app, "Invalid first name") }
        // The refusal leaves the edit screen open, showing the backend's reason.
        assertTrue(current(app) is EditPersonalFragment)
        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is MyPersonalDetailsFragment && settings.personalLoading.value == false }
        // After reloading, the details still show the name from before, so the refused value was
        // never stored.
        assertEquals("Wren", text(app, R.id.firstNameValue))
    }

    @Test
    fun anUnpaidSimReplacementShowsTheOrderErrorSheet() {
        // This class never calls setPaid for this line, unlike the SMS-code order in
        // SettingsJobsTest, so the payment goes unpaid.
        val app = openSettings("blake", "Mint-pass-44")
        // Walks from the settings menu to the replacement SIM checkout and taps Pay Now.
        SettingsJobsTest.payForReplacementSim(app)
        waitFor(app) { shows(app, app.getString(R.string.order_error_title)) }
        // its Okay closes the sheet and the processing modal under it
        tapText(app, app.getString(R.string.Okay))
        // Both parts must be gone: the error sheet's title, and any OrderNewSimProcessFragment in
        // the activity's fragment manager.
        waitFor(app) { !shows(app, app.getString(R.string.order_error_title)) && app.supportFragmentManager.fragments.none { it is OrderNewSimProcessFragment } }
    }
}
