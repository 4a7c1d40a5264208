/*
 * Checks MHIDeviceManagementFragment against GatewayStandIn: a long press on the settings menu's
 * home internet header opens it, and the screen then signs in, shows what the gateway reports and
 * drives its reset buttons. Before each test the backend and the gateway start, and the gateway
 * goes back to factory and is plugged in. Its admin account is then set over the gateway's own
 * HTTP API so the screen's sign-in matches. After each test the apps close and the gateway is
 * reset again.
 */
package com.norvator.mint.fragments.settings

import android.view.View
import com.norvator.mint.R
import com.norvator.mint.fragments.settings.SettingsTestSupport.current
import com.norvator.mint.fragments.settings.SettingsTestSupport.tap
import com.norvator.mint.fragments.settings.SettingsTestSupport.text
import com.norvator.mint.fragments.settings.SettingsTestSupport.waitFor
import com.norvator.stubs.backend.BackendServer
import com.norvator.stubs.mhi.GatewayStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URI

/** The gateway's device management (debug) screen, from a long press on the home internet header of the settings menu. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MhiDeviceManagementTest {

    @Before
    fun gatewayWithTheScreensAdminPassword() {
        BackendServer.start()
        GatewayStandIn.start()
        GatewayStandIn.resetToFactory()
        GatewayStandIn.setPluggedIn(true)
        // The looper mode is PAUSED and the Choreographer is paused too, so frames advance only
        // when the helpers let time pass.
        ShadowChoreographer.setPaused(true)
        // the screen signs in with the admin password it carries: the gateway is set to it first, with the label's
        val label = GatewayStandIn.label()
        // This signs in with the username and password read from the gateway's label, and keeps
        // the token from the answer's auth object.
        val token = post("auth/login", JSONObject().put("username", label.getString("U")).put("password", label.getString("P")), null)
            .getJSONObject("auth").getString("token")
        // The admin reset is authorised by passing that token as a bearer header.
        post("auth/admin/reset", JSONObject().put("usernameNew", "admin").put("passwordNew", "ADMIN_PASSWORD_PLACEHOLDER"), token)
    }

    @After
    fun factory() {
        SettingsTestSupport.closeApps()
        GatewayStandIn.resetToFactory()
    }

    private fun post(route: String, body: JSONObject, token: String?): JSONObject {
        // post sends a JSON body to the gateway's local API and parses the whole answer as JSON.
        // HttpURLConnection throws when the input stream is read after an error status, so a
        // refused call fails the setup.
        val c = URI.create("http://127.0.0.1:18082/TMI/v1/$route").toURL().openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.readBytes().decodeToString())
    }

    @Test
    fun logsInReadsAndSetsTheNetwork() {
        val app = SettingsTestSupport.openSettings("casey", "Mint-pass-3")
        waitFor(app) { app.findViewById<View>(R.id.mhiHeader)?.isShown == true }
        app.findViewById<View>(R.id.mhiHeader).performLongClick()
        waitFor(app) { current(app) is MHIDeviceManagementFragment }
        tap(app, R.id.authButton)
        // logged in, the interfaces, telemetry and configuration come from the gateway
        waitFor(app) { text(app, R.id.authStatusValue) == "Authenticated" && text(app, R.id.configurationNetworkValue).contains("Mint-Home-7F3A") }
        // The client list is waited on separately, after authentication and configuration.
        waitFor(app) { text(app, R.id.lowFreqClientValue).contains("Laptop") }
        tap(app, R.id.resetPassButton)
        tap(app, R.id.resetWifiButton)
        // The SSID is read from the gateway itself, so the check shows that the screen's request
        // reached it.
        waitFor(app) { GatewayStandIn.display().getString("ssid") == "TMOBILE-Example" }
    }
}
