package com.norvator.mint.fragments.settings

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.norvator.mint.R
import com.norvator.mint.fragments.settings.SettingsTestSupport.addCard
import com.norvator.mint.fragments.settings.SettingsTestSupport.current
import com.norvator.mint.fragments.settings.SettingsTestSupport.fill
import com.norvator.mint.fragments.settings.SettingsTestSupport.openSettings
import com.norvator.mint.fragments.settings.SettingsTestSupport.shows
import com.norvator.mint.fragments.settings.SettingsTestSupport.shown
import com.norvator.mint.fragments.settings.SettingsTestSupport.tap
import com.norvator.mint.fragments.settings.SettingsTestSupport.tapText
import com.norvator.mint.fragments.settings.SettingsTestSupport.text
import com.norvator.mint.fragments.settings.SettingsTestSupport.waitFor
import com.norvator.mint.fragments.settings.billing_history.BillingHistoryAdapter
import com.norvator.mint.fragments.settings.call_history.IntlCallHistoryFragment
import com.norvator.mint.fragments.manage_plan.PlanJobsTest
import com.norvator.mint.fragments.settings.replacesim.ChangeDeviceReplacementSelectionFragment
import com.norvator.mint.fragments.settings.replacesim.ConfirmPurchaseFragment
import com.norvator.mint.fragments.settings.replacesim.DeliveryAddressFragment
import com.norvator.mint.fragments.settings.replacesim.EsimInstructionsManualQRCodeFragment
import com.norvator.mint.fragments.settings.replacesim.OrderNewSimFragment
import com.norvator.mint.fragments.settings.replacesim.OrderNewSimProcessFragment
import com.norvator.mint.fragments.settings.replacesim.ReplacementSimViewModel
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import androidx.lifecycle.ViewModelProvider
import com.norvator.stubs.backend.BackendServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The settings jobs, each signed in from the launcher and started on the settings tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobsTest {

    @Before
    fun backend() {
        BackendServer.start()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun unpaid() {
        BackendServer.setPaid(BLAKE, false)
        SettingsTestSupport.closeApps()
    }

    @Test
    fun billingHistorySortsAndFiltersAndCallHistoryLists() {
        val app = openSettings("emery", "Mint-pass-43")
        tap(app, R.id.transactionHistory)
        // the seed's four entries, and any that the line's purchases in other tests added, newest first
        val held = JSONObject(PlanJobsTest.backend("/v1/mint/account/1403/billing/history")).getJSONArray("history")
        waitFor(app) { text(app, R.id.resultCountText) == "${held.length()} results" }
        val list = shown(app, R.id.recyclerView) as RecyclerView
        fun descriptions() = (list.adapter as BillingHistoryAdapter).history.map { it.description }
        assertEquals(held.getJSONObject(0).getString("description"), descriptions().first())

        assertEquals("Sort: Newest first", text(app, R.id.sortSelection))
        tap(app, R.id.sortSelection)
        tapText(app, "Lowest amount")
        waitFor(app) { descriptions().first() == "1GB data" }
        assertEquals("1GB data", descriptions().first())
        // rows bound again after the sort show their own item's fee and taxes
        val rows = (0..1).map { (list.findViewHolderForAdapterPosition(it) as BillingHistoryAdapter.ViewHolder).binding }
        assertEquals(android.view.View.VISIBLE, rows[0].recoveryFeeLabel.visibility)
        assertEquals("Wallet funds" to "-", descriptions()[1] to rows[1].taxSurchargeValue.text.toString())

        tap(app, R.id.backgroundWindow)
        tap(app, R.id.filterSelection)
        // a person ticks the category's box
        waitFor(app) { SettingsTestSupport.findText(app, "Plan purchase") != null }
        (SettingsTestSupport.findText(app, "Plan purchase")!!.parent as android.view.View)
            .findViewById<android.view.View>(R.id.categoryCheckbox).performClick()
        waitFor(app) { text(app, R.id.continueButton) == "Show 2 results" }
        tap(app, R.id.continueButton)
        waitFor(app) { text(app, R.id.resultCountText) == "2 results" && descriptions().all { it == "15GB 3 months" } }

        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.callHistory)
        waitFor(app) { current(app) is IntlCallHistoryFragment && shows(app, "Mexico") }
        assertTrue(shows(app, "United Kingdom"))
        // the 5-minute call to Mexico at 2 cents a minute, billed $0.10
        assertTrue(shows(app, "5 min") && shows(app, "2.00") && shows(app, "$0.1"))
        // tapping the Mexico call opens its details: the number called
        assertEquals(null, SettingsTestSupport.findText(app, "525512345678"))
        tapText(app, "525512345678 - Mexico")
        waitFor(app) { SettingsTestSupport.findText(app, "525512345678") != null }
    }

    @Test
    fun referAFriendSharesTheReferralLink() {
        val app = openSettings("emery", "Mint-pass-43")
        tap(app, R.id.referAFriend)
        waitFor(app) { current(app) is com.norvator.mint.fragments.settings.raf.RafInterstitialFragment }
        // the credits a referral earns, per plan, from the backend
        waitFor(app) { shows(app, "$20") }
        val settings = ViewModelProvider(app)[com.norvator.mint.viewmodels.settings.SettingsViewModel::class.java]
        waitFor(app) { settings.getReferrals().value != null }
        tap(app, R.id.continueButton)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.carrier.example/refer/emery"))
    }

    @Test
    fun referralDashboardShowsTheReferralNumbers() {
        val app = openSettings("emery", "Mint-pass-43")
        tap(app, R.id.referAFriend)
        waitFor(app) { current(app) is com.norvator.mint.fragments.settings.raf.RafInterstitialFragment }
        tap(app, R.id.rafDashButton)
        tap(app, R.id.buttonDashboard)
        // emery's seeded referrals: Lee pending, Kim rewarded with $15
        fun card(title: String) = (SettingsTestSupport.findText(app, title)?.parent as? android.view.View)
            ?.findViewById<android.widget.TextView>(R.id.stepNumber)?.text?.toString()
        waitFor(app) { card("Pending referrals") == "1" && card("Lifetime credits earned") == "$15.00" }
        tap(app, R.id.buttonHistory)
        waitFor(app) { shows(app, "Kim") && shows(app, "$15.00 credit") && shows(app, "Lee") }
    }

    @Test
    fun replacementSimIsOrderedWithTheSmsCode() {
        BackendServer.setPaid(BLAKE, true)
        val app = openSettings("blake", "Mint-pass-44")
        payForReplacementSim(app)
        // the order asks for the code sent to the line; a wrong one brings the code screen back with its reason
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment }
        val code = BackendServer.sentCode("5551231404")!!
        fill(app, R.id.smsConfirmationEditText, if (code == "000000") "111111" else "000000")
        tap(app, R.id.twoFactorSMSContinueButton)
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment && shows(app, "The SMS confirmation code is not valid.") }
        fill(app, R.id.smsConfirmationEditText, code)
        tap(app, R.id.twoFactorSMSContinueButton)
        val model = ViewModelProvider(app)[ReplacementSimViewModel::class.java]
        waitFor(app) { model.processingStatus.value == LoadingStatus.SUCCESS }
        // the success state, then back to the settings menu once the processing modal closes
        waitFor(app) { current(app) is SettingsFragment && app.supportFragmentManager.fragments.none { it is OrderNewSimProcessFragment } }
        // the charge is the newest in the billing history: $5.00, tax and fee
        tap(app, R.id.transactionHistory)
        waitFor(app) { shows(app, "Replacement SIM card") && shows(app, "$5.50") }
    }

    @Test
    fun aCardAddedAtTheReplacementSimCheckoutIsTaken() {
        val app = openSettings("sloane", "Mint-pass-41")
        // sloane's street on file, as another test may have changed it
        toReplacementSimCheckout(app, setOf("500 Market St", "700 Mission St"))
        // no card on file: the checkout asks for one, and Pay Now stays off
        waitFor(app) { app.findViewById<android.view.View>(R.id.buttonAddPaymentMethod)?.isShown == true && !shown(app, R.id.buttonContinue).isEnabled }
        tap(app, R.id.buttonAddPaymentMethod)
        val payment = addCard(app, "94107")
        waitFor(app) { payment.isSaved.value == true }
        // back on the checkout, the new card is the one to pay with
        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) {
            current(app) is ConfirmPurchaseFragment && shown(app, R.id.buttonContinue).isEnabled &&
                runCatching { text(app, R.id.paymentMethodOverviewTitle).endsWith("•••• 4444") }.getOrDefault(false)
        }
        // a MasterCard: not labelled Visa
        val label = text(app, R.id.paymentMethodOverviewTitle)
        assertFalse(label, label.contains("Visa"))
    }

    @Test
    fun anEsimIsOrderedWithTheSmsCodeAndItsInstallStepsShowIt() {
        BackendServer.setPaid(BLAKE, true)
        val app = openSettings("blake", "Mint-pass-44")
        tap(app, R.id.changeDevice)
        waitFor(app) { current(app) is ChangeDeviceReplacementSelectionFragment }
        tap(app, R.id.replaceEsimLayout)
        tapText(app, "Order my eSIM")
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment }
        fill(app, R.id.smsConfirmationEditText, BackendServer.sentCode("5551231404")!!)
        tap(app, R.id.twoFactorSMSContinueButton)
        // the install steps, with the ordered eSIM that the backend now holds for the line
        waitFor(app) { current(app) is EsimInstructionsManualQRCodeFragment }
        val sim = JSONObject(PlanJobsTest.backend("/v1/mint/account/$BLAKE/sim"))
        assertEquals("ESIM", sim.getString("deliveryType"))
        waitFor(app) { text(app, R.id.settingsName) == sim.getString("iccid") }
    }

    @Test
    fun wifiCallingAddressIsCheckedAndSaved() {
        val app = openSettings("blake", "Mint-pass-44")
        tap(app, R.id.wifiCall)
        // no Wi-Fi calling address yet: the mailing address on file is offered
        waitFor(app) { current(app) is EditWifiCallFragment && text(app, R.id.shippingZipEditText) == "60601" }
        fill(app, R.id.shippingAddress1EditText, "200 east randolph street")
        fill(app, R.id.shippingCityEditText, "chicago")
        tapText(app, "Save address")
        // the address service's postal form is offered next to the typed address; its choice is saved
        waitFor(app) { current(app) is WiFiCallingAddressVerificationFragment && shows(app, "200 E Randolph St") }
        // closing it goes back to the typed address, which is checked again on the next save
        tap(app, R.id.closeButton)
        waitFor(app) { current(app) is EditWifiCallFragment && text(app, R.id.shippingAddress1EditText) == "200 east randolph street" }
        tapText(app, "Save address")
        waitFor(app) { current(app) is WiFiCallingAddressVerificationFragment && shows(app, "200 E Randolph St") }
        tap(app, R.id.verifiedAddressButton)
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.wifiCall)
        waitFor(app) { current(app) is EditWifiCallFragment && text(app, R.id.shippingAddress1EditText) == "200 E Randolph St" }
        assertEquals("Chicago", text(app, R.id.shippingCityEditText))
    }

    companion object {
        const val BLAKE = "1404"

        /** From the settings menu to Pay Now of a replacement SIM card, delivered to the address on file. */
        fun payForReplacementSim(app: com.norvator.mint.MainActivity) {
            toReplacementSimCheckout(app, setOf("200 E Randolph St"))
            waitFor(app) { shown(app, R.id.buttonContinue).isEnabled }
            tap(app, R.id.buttonContinue)
        }

        /** From the settings menu to the checkout of a replacement SIM card, delivered to the address on file (one of [streets]). */
        fun toReplacementSimCheckout(app: com.norvator.mint.MainActivity, streets: Set<String>) {
            tap(app, R.id.changeDevice)
            waitFor(app) { shows(app, "Order Replacement SIM") }
            tap(app, R.id.switchSimLayout)
            waitFor(app) { current(app) is OrderNewSimFragment && shown(app, R.id.buttonContinue).isEnabled }
            tap(app, R.id.buttonContinue)
            // the delivery address on file, already in postal form: it validates and goes on to the purchase
            waitFor(app) { current(app) is DeliveryAddressFragment && text(app, R.id.shippingAddress1EditText) in streets }
            // the street cleared and typed again: marked required while empty, no longer once it has text
            val street = text(app, R.id.shippingAddress1EditText)
            fill(app, R.id.shippingAddress1EditText, "")
            assertTrue(shows(app, "This field is required."))
            fill(app, R.id.shippingAddress1EditText, street)
            assertFalse("the retyped street is still marked required", shows(app, "This field is required."))
            tap(app, R.id.buttonContinue)
            waitFor(app) { current(app) is ConfirmPurchaseFragment }
        }
    }
}
