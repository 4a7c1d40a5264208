package com.norvator.mint.fragments.mhi

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvator.mint.AppStart
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.mhi.adminpass.MhiResetGatewayPinFragment
import com.norvator.mint.fragments.mhi.adminpass.MhiUpdateAdminPassFragment
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.fragments.mhi.setup.MhiPowerOnInitializationFragment
import com.norvator.mint.fragments.mhi.wifi_details.MhiUpdateWifiSettingsFragment
import com.norvator.mint.mhi.MhiGatewayReplacementFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel
import com.norvator.stubs.backend.BackendServer
import com.norvator.stubs.mhi.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * The home-internet jobs, each from the launcher, signed in as the seeded home-internet customer, against the
 * backend and the gateway stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MhiJobsTest {

    @Before
    fun gatewayFromTheBox() {
        BackendServer.start()
        GatewayStandIn.start()
        GatewayStandIn.resetToFactory()
        GatewayStandIn.setPluggedIn(true)
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun closeTheApp() = closeApp()

    @Test
    fun setsTheGatewayUpFromItsLabel() {
        val app = signIn()
        openFromSettings(app, R.id.mhiSetupSupport)
        waitFor(app) { visible<com.norvator.mint.fragments.mhi.setup.MHIIsYourGatewaySetupFragment>(app) }
        tap(app, R.id.primaryButton)
        waitFor(app) { visible<com.norvator.mint.fragments.mhi.setup.MHIScanQRCodeIllustrationFragment>(app) }
        // the details typed from the label rather than scanned
        tap(app, R.id.tertiaryButton)
        enterAdminPassword(app, GatewayStandIn.label().getString("P"))
        waitFor(app) { visible<MhiPowerOnInitializationFragment>(app) }
        tap(app, R.id.primaryButton)
        // the countdown polls the gateway until it answers, then logs in with the admin password
        waitFor(app, 30_000) { visible<com.norvator.mint.fragments.mhi.setup.MhiEnterWifiPasswordFragment>(app) }
        // a person reads the Wi-Fi password off the label and types it
        Thread.sleep(1_000)
        fill(app, R.id.passwordEditText, GatewayStandIn.label().getString("KY"))
        waitFor(app) { app.findViewById<View>(R.id.buttonSave).isEnabled }
        tap(app, R.id.buttonSave)
        waitFor(app) { visible<com.norvator.mint.fragments.mhi.setup.MhiWifiPermissionInitializationFragment>(app) }
        tap(app, R.id.primaryButton)
        joinRequestedWifi()
        waitFor(app) { visible<com.norvator.mint.fragments.mhi.setup.MHIChangeAdminPasswordFragment>(app) }
    }

    @Test
    fun changesTheWifiNameAndPassword() {
        val app = signIn()
        openFromSettings(app, R.id.mhiWifiSettings)
        // no admin password kept yet: the app asks for the one on the label, then loads the settings
        enterAdminPassword(app, GatewayStandIn.label().getString("P"))
        waitFor(app) { visible<MhiUpdateWifiSettingsFragment>(app) && text(app, R.id.networkNameEditText) == "Mint-Home-7F3A" }

        fill(app, R.id.networkNameEditText, "Casey-Home")
        fill(app, R.id.newPasswordEditText, "Blue-Harbor-77")
        fill(app, R.id.repeatPasswordEditText, "Blue-Harbor-77")
        tap(app, R.id.buttonSave)
        waitFor(app) { GatewayStandIn.display().getString("ssid") == "Casey-Home" }
        waitFor(app) { !visible<MhiUpdateWifiSettingsFragment>(app) }

        openFromSettings(app, R.id.mhiWifiSettings)
        waitFor(app) { visible<MhiUpdateWifiSettingsFragment>(app) && text(app, R.id.networkNameEditText) == "Casey-Home" }
        assertEquals("Blue-Harbor-77", text(app, R.id.newPasswordEditText))

        // a passphrase with spaces is a valid one: it is saved, and loaded back without an error
        // (typed once the gateway's settings are in, so they don't land over the typing)
        waitFor(app) { app.viewModelStore.keys().any { (app.viewModelStore[it] as? MhiDeviceViewModel)?.gettingWifiSettingsStatus?.value == LoadingStatus.SUCCESS } }
        fill(app, R.id.newPasswordEditText, "Blue Harbor 77")
        fill(app, R.id.repeatPasswordEditText, "Blue Harbor 77")
        waitFor(app) { app.findViewById<View>(R.id.buttonSave).isEnabled }
        tap(app, R.id.buttonSave)
        waitFor(app) { !visible<MhiUpdateWifiSettingsFragment>(app) }
        openFromSettings(app, R.id.mhiWifiSettings)
        waitFor(app) { visible<MhiUpdateWifiSettingsFragment>(app) && text(app, R.id.newPasswordEditText) == "Blue Harbor 77" }
        assertTrue("an error shown under the loaded passphrase", !app.findViewById<View>(R.id.newPasswordErrorText).isShown)
    }

    @Test
    fun changesTheAdminPasswordThenResetsItWithTheGatewayPin() {
        val app = signIn()
        openFromSettings(app, R.id.mhiUpdateAdminPass)
        waitFor(app) { visible<MhiUpdateAdminPassFragment>(app) }
        fill(app, R.id.currentPasswordEditText, GatewayStandIn.label().getString("P"))
        fill(app, R.id.newPasswordEditText, "Harbor-Gate-9")
        fill(app, R.id.repeatPasswordEditText, "Harbor-Gate-9")
        // the new password changed after the repeat matched it: Save waits until the two agree again
        fill(app, R.id.newPasswordEditText, "Harbor-Gate-8")
        assertTrue("Save enabled for a new password the repeat does not confirm", !app.findViewById<View>(R.id.buttonSave).isEnabled)
        fill(app, R.id.newPasswordEditText, "Harbor-Gate-9")
        waitFor(app) { app.findViewById<View>(R.id.buttonSave).isEnabled }
        tap(app, R.id.buttonSave)
        waitFor(app) { !visible<MhiUpdateAdminPassFragment>(app) }

        // forgotten again: the sheet leads to the PIN the gateway shows, which resets the password to the label's
        openFromSettings(app, R.id.mhiUpdateAdminPass)
        waitFor(app) { visible<MhiUpdateAdminPassFragment>(app) }
        tap(app, R.id.toolbarRightButton)
        tapInDialog(app, R.id.gotItButton)
        waitFor(app) { GatewayStandIn.display().has("pin") }
        fill(app, R.id.securityPinEditText, GatewayStandIn.display().getString("pin"))
        waitFor(app) { app.findViewById<View>(R.id.buttonSave)?.isEnabled == true }
        tap(app, R.id.buttonSave)
        waitFor(app) { visible<MhiUpdateAdminPassFragment>(app) }
        fill(app, R.id.currentPasswordEditText, GatewayStandIn.label().getString("P"))
        fill(app, R.id.newPasswordEditText, "Second-Gate-4")
        fill(app, R.id.repeatPasswordEditText, "Second-Gate-4")
        tap(app, R.id.buttonSave)
        waitFor(app) { !visible<MhiUpdateAdminPassFragment>(app) }
    }

    @Test
    fun theResetPinScreenShowsHowLongUntilANewPinCanBeSent() {
        val app = signIn()
        openFromSettings(app, R.id.mhiUpdateAdminPass)
        waitFor(app) { visible<MhiUpdateAdminPassFragment>(app) }
        tap(app, R.id.toolbarRightButton)
        tapInDialog(app, R.id.gotItButton)
        waitFor(app) { visible<MhiResetGatewayPinFragment>(app) }
        // a PIN was just sent: a new one can be asked for in two minutes
        waitFor(app) { text(app, R.id.tertiaryButton)?.matches(Regex("Send a new PIN in 0[01]:[0-5][0-9]")) == true }
        assertTrue(!app.findViewById<View>(R.id.tertiaryButton).isEnabled)
    }

    @Test
    fun activatesTheReplacementGateway() {
        val app = signIn()
        openFromSettings(app, R.id.mhiActivateReplacement)
        waitFor(app) { visible<MhiGatewayReplacementFragment>(app) && app.findViewById<View>(R.id.activateButton).isEnabled }
        tap(app, R.id.activateButton)
        waitFor(app) { !visible<MhiGatewayReplacementFragment>(app) }
        // activated once: the screen offers nothing more to activate
        openFromSettings(app, R.id.mhiActivateReplacement)
        waitFor(app) { visible<MhiGatewayReplacementFragment>(app) }
        idle(Duration.ofSeconds(1))
        assertTrue(!app.findViewById<View>(R.id.activateButton).isEnabled)
    }

    // ── the user's hands ──────────────────────────────────────────────────────────

    companion object {
        private var last: org.robolectric.android.controller.ActivityController<MainActivity>? = null

        /** Closes the test's app: left open, its screens go on observing the shared gateway in later tests. */
        fun closeApp() {
            val app = last ?: return
            last = null
            if (!app.get().isDestroyed) app.pause().stop().destroy()
        }

        /** From the launcher's sign-in into MainActivity, signed in as the home-internet customer. */
        fun signIn(): MainActivity {
            val launcher = AppStart.launch()
            // a phone's screen is used by touch: a field let go of keeps no focus
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            launcher.findViewById<View>(R.id.initialScreenSignInText).performClick()
            val intent = shadowOf(launcher).nextStartedActivity
            closeApp()
            last = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            var app = last!!.get()
            // a phone that has not met the gateway yet (the keychain outlives one test's app here)
            UltraKeychainManager.instance.removeMhiDetails()
            UltraKeychainManager.instance.removeMhiDeviceToken()
            waitFor(app) { app.findViewById<View>(R.id.userIdentificationEditText)?.isShown == true || app.findViewById<View>(R.id.navigation).isShown }
            if (app.findViewById<View>(R.id.navigation).isShown) {
                // another test's line is still signed in (the app keeps its session): sign it out first
                app.logout()
                waitFor(app) { app.isFinishing }
                closeApp()
                last = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
                app = last!!.get()
                waitFor(app) { app.findViewById<View>(R.id.userIdentificationEditText)?.isShown == true }
            }
            if (!app.findViewById<View>(R.id.navigation).isShown) {
                fill(app, R.id.userIdentificationEditText, "casey")
                fill(app, R.id.passwordEditText, "Mint-pass-3")
                tap(app, R.id.buttonLoginToAccount)
                waitFor(app) { app.findViewById<View>(R.id.navigation).isShown }
            }
            return app
        }

        /** The phone's part: it joins the Wi-Fi that the app asked for when its name and password are the gateway's. */
        fun joinRequestedWifi() {
            val registrations = ShadowConnectivityManager::class.java.getDeclaredField("networkCallbacks").apply { isAccessible = true }.get(null) as Map<*, *>
            val asked = registrations.mapNotNull { (callback, registration) ->
                val request = registration!!.javaClass.getDeclaredField("request").apply { isAccessible = true }.get(registration) as NetworkRequest
                (request.networkSpecifier as? WifiNetworkSpecifier)?.let { callback as ConnectivityManager.NetworkCallback to it.wifiConfiguration }
            }
            val (callback, wifi) = requireNotNull(asked.lastOrNull()) { "the app asked for no Wi-Fi network" }
            val gateway = "\"${GatewayStandIn.display().getString("ssid")}\"" to "\"${GatewayStandIn.label().getString("KY")}\""
            if (wifi.SSID to wifi.preSharedKey == gateway) callback.onAvailable(ShadowNetwork.newInstance(7)) else callback.onUnavailable()
            idle()
        }

        fun openFromSettings(app: MainActivity, item: Int) {
            app.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_settings
            idle()
            waitFor(app) { app.findViewById<View>(item)?.isShown == true }
            tap(app, item)
        }

        fun enterAdminPassword(app: MainActivity, password: String) {
            waitFor(app) { visible<com.norvator.mint.fragments.mhi.setup.MhiEnterAdminPasswordFragment>(app) }
            fill(app, R.id.passwordEditText, password)
            waitFor(app) { app.findViewById<View>(R.id.buttonSave).isEnabled }
            tap(app, R.id.buttonSave)
        }

        /** The screen on top of the shown section's nav host. */
        fun current(app: FragmentActivity): Fragment? {
            val hosts = app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            return hosts.mapNotNull { it.childFragmentManager.primaryNavigationFragment }.firstOrNull { it.view?.isShown == true }
        }

        inline fun <reified T : Fragment> visible(app: FragmentActivity) = current(app) is T

        fun text(app: Activity, id: Int): String? = app.findViewById<TextView>(id)?.text?.toString()

        /** Types into a field the way a person does: focus in, text, focus out. */
        fun fill(app: Activity, id: Int, value: String) {
            val field = shown(app, id) as EditText
            field.requestFocus()
            field.setText(value)
            idle()
            field.clearFocus()
            idle()
        }

        fun tap(app: Activity, id: Int) {
            shown(app, id).performClick()
            idle()
        }

        /** A tap in the bottom sheet or dialog on top. */
        fun tapInDialog(app: FragmentActivity, id: Int) {
            waitFor(app) { dialogView(app, id) != null }
            dialogView(app, id)!!.performClick()
            idle()
        }

        private fun dialogView(app: FragmentActivity, id: Int): View? {
            fun search(fm: androidx.fragment.app.FragmentManager): View? {
                for (f in fm.fragments) {
                    if (f is androidx.fragment.app.DialogFragment) f.dialog?.findViewById<View>(id)?.let { if (it.isShown) return it }
                    search(f.childFragmentManager)?.let { return it }
                }
                return null
            }
            return search(app.supportFragmentManager)
        }

        private fun shown(app: Activity, id: Int): View {
            val root = app.window.decorView
            fun find(v: View): View? {
                if (v.id == id && v.isShown) return v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            return requireNotNull(find(root)) { "no shown view ${app.resources.getResourceEntryName(id)}" }
        }

        fun idle(time: Duration = Duration.ofMillis(100)) = AppStart.idle(time)

        /** Lets the app and its requests run (on real threads, to the stand-ins) until [done], at most [millis]. */
        fun waitFor(app: Activity, millis: Long = 20_000, done: () -> Boolean) = AppStart.waitFor(millis, screen = { "; on screen: ${AppStart.visibleText(app.window.decorView)}" }, done = done)
    }
}
