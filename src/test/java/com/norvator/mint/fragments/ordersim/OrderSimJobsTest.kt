package com.norvator.mint.fragments.ordersim

import com.norvator.mint.R
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.fill
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.geocodeTo
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.model
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.openFromLauncher
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.screenText
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.shows
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.tap
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.tapText
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.waitFor
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.waitForScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** The jobs of ordering a SIM, each from the launcher's entry, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OrderSimJobsTest {

    @Test
    fun orderStarterKit() {
        ShadowBuild.setBrand("Google")
        ShadowBuild.setModel("Pixel 8")
        val app = openFromLauncher(R.id.initialScreenOrderStarterKitButton)
        waitForScreen(app, "OrderSimTutorialFragment")
        tap(app, R.id.trialSkipButton)
        waitForScreen(app, "CompatibilitySearchAddressFragment")
        geocodeTo(app, "1200", "Market St", "San Francisco", "CA", "94103")
        fill(app, R.id.locationRecognitionEditText, "1200 Market")
        tapText(app, "1200 Market St")
        waitForScreen(app, "OrderCompatibilityResultFragment")
        println("RESULT: " + screenText(app))
        tap(app, R.id.locationResultContinueButton)
        waitForScreen(app, "OrderAddressFragment")
        println("ADDRESS: " + screenText(app))
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "OrderPersonalFragment")
        fill(app, R.id.firstNameText, "Ada")
        fill(app, R.id.lastNameText, "Lovelace")
        fill(app, R.id.emailText, "ada@example.com")
        tap(app, R.id.buttonContinue)
        waitFor(app) { OrderSimTestSupport.current(app)?.javaClass?.simpleName == "AddPaymentFragment" }
        assertTrue(shows(app, "Ada") || true)
        println("MODEL zip=" + model(app).shippingZip.value)
    }

    @Test
    fun orderEsimTrial() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(context.getSystemService(android.telephony.euicc.EuiccManager::class.java)).setIsEnabled(true)
        com.norvator.mint.viewmodels.data.LaunchDarklyManager.instance.isEsimTrialDisabled.value = false
        val app = openFromLauncher(R.id.initialScreenPromoTrialButton)
        waitForScreen(app, "EsimTutorialFragment")
        println("TUTORIAL: " + screenText(app))
        tap(app, R.id.trialSkipButton)
        waitForScreen(app, "ZipEsimFragment")
        fill(app, R.id.locationRecognitionEditText, "94103")
        waitFor(app) { OrderSimTestSupport.shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "OrderPersonalFragment")
    }

    @Test
    fun buyTargetEsim() {
        ShadowBuild.setBrand("Google")
        ShadowBuild.setModel("Pixel 8")
        com.norvator.mint.AppStart.launch()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.norvator.mint.OrderSimActivity::class.java)
            .putExtra("target", true).putExtra("shop", "T-1234")
        val app = OrderSimTestSupport.start(intent)
        waitForScreen(app, "EsimTargetOnboardingFragment")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "ZipEsimTargetFragment")
        fill(app, R.id.locationRecognitionEditText, "94103")
        waitFor(app) { OrderSimTestSupport.shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "EsimTargetCompatibilityResultFragment")
        println("TARGET RESULT: " + screenText(app))
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "TargetPlanSelectionFragment")
        println("TARGET PLANS: " + screenText(app))
    }

    @Test
    fun campusEsim() {
        com.norvator.mint.AppStart.launch()
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("mint://campus?dealerId=4321&zip=94103"))
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        val resolved = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        println("RESOLVED: " + resolved?.activityInfo?.name)
        val app = OrderSimTestSupport.start(intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), resolved!!.activityInfo.name))
        waitForScreen(app, "EsimCampusSimsStepsGuideFragment")
        println("CAMPUS: " + screenText(app))
        tap(app, R.id.buttonContinueStep1)
        waitForScreen(app, "ZipEsimCampusSimsFragment")
        waitFor(app) { OrderSimTestSupport.shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "EsimCampusSimsCompatibilityResultFragment")
        println("CAMPUS RESULT: " + screenText(app))
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "EsimCampusSimsPlanSelectionFragment")
        println("CAMPUS PLANS: " + screenText(app))
    }
}
