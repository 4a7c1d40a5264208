package com.norvator.mint.fragments.activation

import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport.enterCode
import com.norvator.mint.fragments.activation.ActivationTestSupport.fill
import com.norvator.mint.fragments.activation.ActivationTestSupport.openActivation
import com.norvator.mint.fragments.activation.ActivationTestSupport.shows
import com.norvator.mint.fragments.activation.ActivationTestSupport.tap
import com.norvator.mint.fragments.activation.ActivationTestSupport.tapText
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitFor
import com.norvator.mint.fragments.activation.ActivationTestSupport.waitForScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activation jobs, each from the launcher's "Activate my SIM" against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationJobsTest {

    @Test
    fun checkDeviceCompatibilityByBrandAndModel() {
        val app = openActivation()
        waitForScreen(app, "ActivationInitFragment")
        tap(app, R.id.eSimFaqText)
        waitForScreen(app, "CompatibilityIntroFragment")
        tapText(app, "Check my phone")
        waitForScreen(app, "CompatibilityDeviceSelectionFragment")
        tapText(app, "Choose brand and model")
        waitForScreen(app, "CompatibilityModelSelectionFragment")
        tap(app, R.id.brandLayout)
        waitForScreen(app, "CompatibilityBrandSearchFragment")
        tapText(app, "Google")
        waitForScreen(app, "CompatibilityModelSelectionFragment")
        tap(app, R.id.modelLayout)
        waitForScreen(app, "CompatibilityModelSearchFragment")
        tapText(app, "Pixel 8")
        waitForScreen(app, "CompatibilityModelSelectionFragment")
        tapText(app, "Check my phone")
        waitForScreen(app, "CompatibilityResultFragment")
        assertTrue(shows(app, "Your phone works with us!"))
        assertTrue(shows(app, "Pixel 8"))
    }

    @Test
    fun trialDashboardShowsTheLineAndItsData() {
        val app = openActivation()
        enterCode(app, "99001122")
        waitForScreen(app, "LightDashboardActivationFragment")
        ActivationTestSupport.idle(java.time.Duration.ofSeconds(2))
        println("DEBUG error=" + ActivationTestSupport.model(app).error.value + " title=" + ActivationTestSupport.model(app).lightDashboardTitle.value + " sdlm=" + com.norvator.mint.viewmodels.data.SimsDataLayerManager.getInstance().error.value)
        waitFor(app) { shows(app, "Welcome, Casey") }
        assertTrue(shows(app, "(555) 123-0120"))
        assertTrue(shows(app, "2.0 GB left"))
    }
}
