package com.norvator.mint.fragments.mhi

import android.view.View
import com.norvator.mint.R
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.enterAdminPassword
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.fill
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.openFromSettings
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.signIn
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.tap
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.text
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.visible
import com.norvator.mint.fragments.mhi.MhiJobsTest.Companion.waitFor
import com.norvator.mint.fragments.mhi.adminpass.MhiManualConnectionInstructionsFragment
import com.norvator.mint.fragments.mhi.adminpass.MhiUpdateAdminPassFragment
import com.norvator.mint.fragments.mhi.setup.MhiEnterAdminPasswordFragment
import com.norvator.stubs.backend.BackendServer
import com.norvator.stubs.mhi.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/** The gateway refusing a wrong admin password, and a gateway that does not answer. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MhiErrorPathsTest {

    @Before
    fun gatewayFromTheBox() {
        BackendServer.start()
        GatewayStandIn.start()
        // Resetting after start gives each test the same gateway state, whatever earlier tests
        // changed on it.
        GatewayStandIn.resetToFactory()
        GatewayStandIn.setPluggedIn(true)
        // Frame callbacks follow the paused looper too, so screens advance only when the helpers
        // idle the app.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun plugBackIn() {
        // This runs even when anUnreachableGatewayLeadsToConnecting fails midway after unplugging
        // the gateway.
        GatewayStandIn.setPluggedIn(true)
        // The app is destroyed so that its screens stop observing the shared gateway in later
        // tests.
        MhiJobsTest.closeApp()
    }

    @Test
    fun aWrongAdminPasswordIsRefused() {
        val app = signIn()
        // changing the admin password: the current one is checked by logging in with it
        openFromSettings(app, R.id.mhiUpdateAdminPass)
        waitFor(app) { visible<MhiUpdateAdminPassFragment>(app) }
        // New and repeat agree, so only the wrong current password can stop the save.
        fill(app, R.id.currentPasswordEditText, "Wrong-Pass-1")
        fill(app, R.id.newPasswordEditText, "Harbor-Gate-9")
        fill(app, R.id.repeatPasswordEditText, "Harbor-Gate-9")
        tap(app, R.id.buttonSave)
        // The error view is found before the refusal arrives, so being shown is what marks the
        // failure.
        waitFor(app) { app.findViewById<View>(R.id.currentPasswordErrorText).isShown }
        assertEquals("Incorrect password. Please try again.", text(app, R.id.currentPasswordErrorText))

        // the Wi-Fi settings: a wrong admin password does not load them and is asked for again
        app.onBackPressedDispatcher.onBackPressed()
        openFromSettings(app, R.id.mhiWifiSettings)
        enterAdminPassword(app, "Wrong-Pass-1")
        // The app must still be on the admin-password screen, not moved on to the Wi-Fi settings,
        // and the error must be up.
        waitFor(app) { visible<MhiEnterAdminPasswordFragment>(app) && app.findViewById<View>(R.id.passwordErrorText).isShown }
        assertEquals("Incorrect password. Please try again.", text(app, R.id.passwordErrorText))
    }

    @Test
    fun anUnreachableGatewayLeadsToConnecting() {
        val app = signIn()
        // The gateway is unplugged only after sign-in, so the backend part has already succeeded
        // and only the gateway goes unanswered.
        GatewayStandIn.setPluggedIn(false)
        openFromSettings(app, R.id.mhiUpdateAdminPass)
        // Instead of the update form, the app falls back to the instructions for joining the
        // gateway's Wi-Fi by hand.
        waitFor(app) { visible<MhiManualConnectionInstructionsFragment>(app) }
        assertEquals("GO TO WI-FI SETTINGS ON YOUR PHONE", text(app, R.id.wifiStepsTitle1))
    }
}
