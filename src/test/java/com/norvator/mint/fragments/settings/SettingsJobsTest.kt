package com.norvator.mint.fragments.settings

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.norvator.mint.R
import com.norvator.mint.fragments.settings.SettingsTestSupport.current
import com.norvator.mint.fragments.settings.SettingsTestSupport.fill
import com.norvator.mint.fragments.settings.SettingsTestSupport.openSettings
import com.norvator.mint.fragments.settings.SettingsTestSupport.shows
import com.norvator.mint.fragments.settings.SettingsTestSupport.shown
import com.norvator.mint.fragments.settings.SettingsTestSupport.tap
import com.norvator.mint.fragments.settings.SettingsTestSupport.tapText
import com.norvator.mint.fragments.settings.SettingsTestSupport.waitFor
import com.norvator.mint.fragments.settings.billing_history.BillingHistoryFragment
import com.norvator.mint.fragments.settings.call_history.IntlCallHistoryFragment
import com.norvator.mint.fragments.settings.replacesim.ConfirmPurchaseFragment
import com.norvator.mint.fragments.settings.replacesim.DeliveryAddressFragment
import com.norvator.mint.fragments.settings.replacesim.OrderNewSimFragment
import com.norvator.mint.fragments.settings.replacesim.ReplacementSimViewModel
import com.norvator.mint.fragments.settings.twofactor.TwoFactorSMSConfirmationFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import androidx.lifecycle.ViewModelProvider
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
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
        org.robolectric.shadows.ShadowLog.stream = System.out // DEBUG
        timber.log.Timber.plant(timber.log.Timber.DebugTree()) // DEBUG
    }

    @After
    fun unpaid() {
        BackendServer.setPaid(BLAKE, false)
    }

    @Test
    fun billingHistorySortsAndFiltersAndCallHistoryLists() {
        val app = openSettings("quinn", "Mint-pass-43")
        tap(app, R.id.transactionHistory)
        waitFor(app) { shows(app, "4 results") }
        val list = shown(app, R.id.recyclerView) as RecyclerView
        fun descriptions() = (0 until list.childCount).map {
            (list.getChildAt(it).findViewById<android.widget.TextView>(R.id.description)).text.toString()
        }
        assertEquals("Wallet funds", descriptions().first())

        tapText(app, "Sort: Newest first")
        tapText(app, "Lowest amount")
        waitFor(app) { shows(app, "Sort: Lowest amount") || descriptions().first() == "1GB data" }
        assertEquals("1GB data", descriptions().first())

        app.onBackPressedDispatcher.onBackPressed()
        tapText(app, "Filter")
        tapText(app, "Plan purchase")
        waitFor(app) { shows(app, "Show 2 results") }
        tapText(app, "Show 2 results")
        waitFor(app) { shows(app, "2 results") && descriptions().all { it == "15GB 3 months" } }

        app.onBackPressedDispatcher.onBackPressed()
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.callHistory)
        waitFor(app) { current(app) is IntlCallHistoryFragment && shows(app, "Mexico") }
        assertTrue(shows(app, "United Kingdom"))
    }

    @Test
    fun referAFriendSharesTheReferralLink() {
        val app = openSettings("quinn", "Mint-pass-43")
        tap(app, R.id.referAFriend)
        waitFor(app) { current(app) is com.norvator.mint.fragments.settings.raf.RafInterstitialFragment }
        // the credits a referral earns, per plan, from the backend
        waitFor(app) { shows(app, "$20") }
        tap(app, R.id.continueButton)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.carrier.example/refer/quinn"))
    }

    @Test
    fun replacementSimIsOrderedWithTheSmsCode() {
        BackendServer.setPaid(BLAKE, true)
        val app = openSettings("blake", "Mint-pass-44")
        tap(app, R.id.changeDevice)
        waitFor(app) { shows(app, "Order Replacement SIM") }
        tap(app, R.id.switchSimLayout)
        waitFor(app) { current(app) is OrderNewSimFragment && shown(app, R.id.buttonContinue).isEnabled }
        tap(app, R.id.buttonContinue)
        // the delivery address on file, already in postal form: it validates and goes on to the purchase
        waitFor(app) { current(app) is DeliveryAddressFragment && shows(app, "200 E Randolph St") }
        tap(app, R.id.buttonContinue)
        waitFor(app) { current(app) is ConfirmPurchaseFragment && shown(app, R.id.buttonContinue).isEnabled }
        tap(app, R.id.buttonContinue)
        // the order asks for the code sent to the line
        waitFor(app) { current(app) is TwoFactorSMSConfirmationFragment }
        val code = BackendServer.sentCode("5551231404")!!
        fill(app, R.id.smsConfirmationEditText, code)
        tap(app, R.id.twoFactorSMSContinueButton)
        val model = ViewModelProvider(app)[ReplacementSimViewModel::class.java]
        waitFor(app) { model.processingStatus.value == LoadingStatus.SUCCESS }
    }

    @Test
    fun wifiCallingAddressIsCheckedAndSaved() {
        val app = openSettings("blake", "Mint-pass-44")
        tap(app, R.id.wifiCall)
        // no Wi-Fi calling address yet: the mailing address on file is offered
        waitFor(app) { current(app) is EditWifiCallFragment && shows(app, "IL") }
        fill(app, R.id.shippingAddress1EditText, "200 east randolph street")
        fill(app, R.id.shippingCityEditText, "chicago")
        tapText(app, "Save address")
        // the address service's postal form is offered next to the typed address; its choice is saved
        waitFor(app) { current(app) is WiFiCallingAddressVerificationFragment && shows(app, "200 E Randolph St") }
        tap(app, R.id.verifiedAddressButton)
        waitFor(app) { current(app) is SettingsFragment }
        tap(app, R.id.wifiCall)
        waitFor(app) { current(app) is EditWifiCallFragment && (shown(app, R.id.shippingAddress1EditText) as android.widget.EditText).text.toString() == "200 E Randolph St" }
        assertEquals("Chicago", (shown(app, R.id.shippingCityEditText) as android.widget.EditText).text.toString())
    }

    companion object {
        const val BLAKE = "1404"
    }
}
