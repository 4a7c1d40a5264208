/*
 * Walks four SIM orders through OrderSimActivity under Robolectric: a starter kit and an eSIM
 * trial begun from the launcher, a shop-linked eSIM purchase begun from an explicit intent, and a
 * campus eSIM begun from a resolved link. Each step waits until the top fragment's simple class
 * name matches before it taps or types, so no step acts on the screen before its own. Results are
 * read from the visible text, from OrderSimViewModel's LiveData, or from the intent the activity
 * asks Android to start next, which Robolectric records rather than launches. The sign-in state
 * left in the singleton managers is wiped after each test.
 */
package com.norvator.mint.fragments.ordersim

import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationTestSupport
import com.norvator.mint.fragments.login.LoginJobsTest
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.fill
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.payByCard
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.geocodeTo
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.model
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.openFromLauncher
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.screenText
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.shows
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.tap
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.tapText
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.waitFor
import com.norvator.mint.fragments.ordersim.OrderSimTestSupport.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** The jobs of ordering a SIM, each from the launcher's entry, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OrderSimJobsTest {

    /** The orders leave the phone signed in to their new account (campus) or holding its id: a fresh phone for the next test. */
    @org.junit.After
    fun signOut() {
        LoginJobsTest.closeApps()
        // Once the apps are closed, the keychain's keys, the cached data and both managers' user
        // ids are cleared, so the next test's launcher finds no account.
        com.norvator.mint.keychain.UltraKeychainManager.getInstance().removeKeys()
        com.norvator.mint.viewmodels.data.DataLayerManager.instance.clearOnLogout()
        com.norvator.mint.viewmodels.data.DataLayerManager.instance.userId = null
        com.norvator.mint.viewmodels.data.SimsDataLayerManager.instance.userId = null
    }

    @Test
    fun orderStarterKit() {
        // The brand and model are set before the activity starts, because the compatibility result
        // this flow reaches depends on the phone it reports.
        ShadowBuild.setBrand("Google")
        ShadowBuild.setModel("Pixel 8")
        // openFromLauncher taps the entry and checks that the launcher asked for OrderSimActivity.
        // It then builds the activity from that intent and waits until the flow and the device
        // list are in place.
        val app = openFromLauncher(R.id.initialScreenOrderStarterKitButton)
        waitForScreen(app, "OrderSimTutorialFragment")
        tap(app, R.id.trialSkipButton)
        waitForScreen(app, "CompatibilitySearchAddressFragment")
        // The geocoder's answer is set before any typing, so the suggestion offered for "1200
        // Market" resolves to this street, city, state and ZIP.
        geocodeTo(app, "1200", "Market St", "San Francisco", "CA", "94103")
        fill(app, R.id.locationRecognitionEditText, "1200 Market")
        // tapText climbs from the matching TextView to its nearest clickable parent, so this taps
        // the whole suggestion row.
        tapText(app, "1200 Market St")
        waitForScreen(app, "OrderCompatibilityResultFragment")
        tap(app, R.id.locationResultContinueButton)
        waitForScreen(app, "OrderAddressFragment")
        // Continue is tapped without editing: the confirmation check at the end expects the
        // geocoded street to have come through to the order.
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "OrderPersonalFragment")
        fill(app, R.id.firstNameText, "Ada")
        fill(app, R.id.lastNameText, "Lovelace")
        // a top-level domain longer than four letters
        fill(app, R.id.emailText, "ada@example.studio")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "AddPaymentFragment")
        payByCard(app)
        waitForScreen(app, "OrderConfirmationFragment")
        val orderId = model(app).orderId.value
        // The order id must be non-null before shows can search for it. The assertion message is
        // the screen's text, so a failure prints what was on screen.
        assertTrue(screenText(app).toString(), orderId != null && shows(app, orderId) && shows(app, "1200 Market St"))
    }

    @Test
    fun orderEsimTrial() {
        // trialToPayment first turns on the eSIM manager's shadow, so the phone counts as
        // eSIM-capable. It then goes from the launcher's trial card through the ZIP and personal
        // screens to the card screen.
        val app = OrderSimTestSupport.trialToPayment("grace@example.com")
        payByCard(app)
        // The ordered eSIM goes on to activation with its code.
        waitFor(app) { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val next = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertTrue(next.component?.className, next.component?.className == com.norvator.mint.ActivationActivity::class.java.name)
        // The non-null check matters because two null codes would pass the equality on its own.
        assertTrue(next.getStringExtra("eSIMActCode") == model(app).esimActivationCode.value && next.getStringExtra("eSIMActCode") != null)
        // the activation shows the trial's own plan
        ActivationTestSupport.startShowingPlan(next, "Trial 1-month plan")
    }

    @Test
    fun buyTargetEsim() {
        ShadowBuild.setBrand("Google")
        ShadowBuild.setModel("Pixel 8")
        // The launcher runs first, as in the other orders, though this order is entered with its
        // own intent rather than a launcher tap.
        com.norvator.mint.AppStart.launch()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.norvator.mint.OrderSimActivity::class.java)
            .putExtra("target", true).putExtra("shop", "T-1234")
        val app = OrderSimTestSupport.start(intent)
        waitForScreen(app, "EsimTargetOnboardingFragment")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "ZipEsimTargetFragment")
        fill(app, R.id.locationRecognitionEditText, "94103")
        // Continue is waited on until it is enabled, since performClick on a disabled button does
        // nothing.
        waitFor(app) { OrderSimTestSupport.shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "EsimTargetCompatibilityResultFragment")
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "TargetPlanSelectionFragment")
        // shown throws while no selectButton is shown, so runCatching turns that into false until
        // the plan list is there.
        waitFor(app) { runCatching { OrderSimTestSupport.shown(app, R.id.selectButton) }.isSuccess }
        tap(app, R.id.selectButton)
        waitForScreen(app, "OrderPersonalFragment")
        fill(app, R.id.firstNameText, "Tim")
        fill(app, R.id.lastNameText, "Berners")
        fill(app, R.id.emailText, "tim@example.com")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "AddPaymentFragment")
        payByCard(app)
        waitForScreen(app, "EsimTargetPurchaseFragment")
        // the review's rows add up to its total: plan, recovery fee and tax, less the starter-kit credit (none here)
        fun cents(id: Int) = (OrderSimTestSupport.shown(app, id) as android.widget.TextView).text.toString().filter { it.isDigit() }.toIntOrNull() ?: 0
        // The wait lasts until the total is above zero, and runCatching covers the moment before
        // the review's view is shown.
        waitFor(app) { runCatching { cents(R.id.purchaseSummaryOverviewTotalValue) > 0 }.getOrDefault(false) }
        // For example, a plan of 4500 plus a recovery fee of 150 plus tax of 380, less a credit of
        // 0, must equal a total of 5030.
        assertEquals(cents(R.id.purchaseSummaryOverviewPlanCostValue) + cents(R.id.purchaseSummaryOverviewRecoveryValue) +
            cents(R.id.purchaseSummaryOverviewTotalTaxValue) - cents(R.id.purchaseSummaryOverviewStarterKitCreditValue),
            cents(R.id.purchaseSummaryOverviewTotalValue))
        // the tax's breakdown shows the tax that the total holds
        tap(app, R.id.purchaseSummaryOverviewTotalTaxValue)
        // The breakdown's tax, read the same way, must match the tax row to the cent.
        assertEquals(cents(R.id.purchaseSummaryOverviewTotalTaxValue), cents(R.id.taxValue))
        // The billing stand-in takes this buyer's payment.
        com.norvator.stubs.backend.BackendServer.setPaid("tim@example.com", true)
        tap(app, R.id.termsButton)
        tap(app, R.id.buttonContinue)
        waitFor(app) { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val next = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertTrue(next.component?.className == com.norvator.mint.ActivationActivity::class.java.name)
        // The targetPlan extra must be the id of the plan chosen on the plan screen, as the view
        // model holds it.
        assertTrue(next.getStringExtra("eSIMActCode") != null && next.getStringExtra("targetPlan") == model(app).selectedTrialPlan.value?.id)
        // the activation shows the plan that was bought
        val plan = model(app).selectedTrialPlan.value!!
        // The expected label joins the plan's display name and its month count, so a plan named
        // "Unlimited" for 12 months reads "Unlimited 12-month plan".
        ActivationTestSupport.startShowingPlan(next, "${plan.displayName} ${plan.months}-month plan")
    }

    @Test
    fun campusEsim() {
        com.norvator.mint.AppStart.launch()
        // The campus QR code's link, as Android resolves it to the app.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("mint://campus?dealerId=4321&zip=94103"))
            .setPackage(context.packageName)
        // Resolving through the package manager exercises the manifest's intent filter, and
        // requireNotNull fails the test if no activity in the package takes the link.
        val resolved = requireNotNull(context.packageManager.resolveActivity(link, 0)).activityInfo.name
        // setClassName makes the link explicit for the resolved activity while keeping its data
        // URI with the dealer id and the ZIP.
        val app = OrderSimTestSupport.start(link.setClassName(context, resolved))
        waitForScreen(app, "EsimCampusSimsStepsGuideFragment")
        tap(app, R.id.buttonContinueStep1)
        waitForScreen(app, "ZipEsimCampusSimsFragment")
        // the student's school is elsewhere than the link's ZIP says
        fill(app, R.id.locationRecognitionEditText, "10027")
        waitFor(app) { OrderSimTestSupport.shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "EsimCampusSimsCompatibilityResultFragment")
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "EsimCampusSimsPlanSelectionFragment")
        waitFor(app) { model(app).selectedTrialPlan.value != null }
        // The plan's display name is kept for the dashboard check once the account exists.
        val plan = model(app).selectedTrialPlan.value!!.displayName
        tap(app, R.id.campusButtonContinue)
        waitForScreen(app, "EsimCampusSimsPersonalActivationFragment")
        fill(app, R.id.firstNameEditText, "Alan")
        fill(app, R.id.lastNameEditText, "Turing")
        fill(app, R.id.emailEditText, "alan@example.com")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "EsimCampusSimsPaymentMethodSelectionFragment")
        // PayPal first: the stand-in refuses (unpaid), and one sheet says why; the student then pays by card.
        tap(app, R.id.ppCard)
        waitFor(app) { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric records the started activity but does not run it, so the test builds
        // PayPalActivity from that intent and runs it itself.
        val payPal = org.robolectric.Robolectric.buildActivity(com.norvator.mint.PayPalActivity::class.java, org.robolectric.Shadows.shadowOf(app).nextStartedActivity).setup().get()
        // The PayPal activity must finish before the selection screen can show its error.
        waitFor(app) { payPal.isFinishing }
        waitFor(app) { shows(app, "PayPal error") }
        // A second of idle time lets any duplicate sheet appear before the count below.
        OrderSimTestSupport.idle(java.time.Duration.ofSeconds(1))
        assertTrue(screenText(app).toString(), shows(app, "PayPal can't be reached right now"))
        // screenText includes the texts of showing dialog fragments, so a second error sheet would
        // make this count 2.
        assertEquals(screenText(app).toString(), 1, screenText(app).count { it == "PayPal error" })
        tapText(app, "Got it")
        tap(app, R.id.ccCard)
        waitForScreen(app, "AddPaymentFragment")
        payByCard(app)
        waitForScreen(app, "EsimCampusSimsPurchaseFragment")
        // total reads the view afresh on each call, because the label changes once the summary has
        // loaded.
        val total = { (OrderSimTestSupport.shown(app, R.id.orderSummaryOverviewTotalValue) as android.widget.TextView).text.toString() }
        // Requiring a digit from 1 to 9 rules out a placeholder such as "$0.00" before the total
        // is kept.
        waitFor(app) { runCatching { total().any { it in '1'..'9' } }.getOrDefault(false) }
        // The review's total text is kept, to be matched against the billing history at the end.
        val paid = total()
        com.norvator.stubs.backend.BackendServer.setPaid("alan@example.com", true)
        tap(app, R.id.termsButton)
        tap(app, R.id.buttonContinue)
        // The order, then the install steps and the activation in the U.S.
        waitFor(app) { OrderSimTestSupport.on(app, "EsimCampusSimsStep2Fragment") || model(app).esimActivationStatus.value == com.norvator.mint.viewmodels.activation.LoadingStatus.ERROR }
        assertTrue(com.norvator.mint.viewmodels.data.SimsDataLayerManager.instance.error.value, OrderSimTestSupport.on(app, "EsimCampusSimsStep2Fragment"))
        tap(app, R.id.buttonContinueStep2)
        waitForScreen(app, "EsimCampusSimsSuccessFragment")
        tap(app, R.id.continueButton)
        waitForScreen(app, "EsimCampusSimsStep3Fragment")
        tap(app, R.id.buttonContinueStep3)
        waitForScreen(app, "EsimCampusSimsAreYouInUnitedStatesFragment")
        tap(app, R.id.continueInUsaButton)
        waitForScreen(app, "EsimCampusSimsStep4Fragment")
        tap(app, R.id.buttonContinueStep4)
        waitForScreen(app, "EsimCampusSimsCompletedAllStepsFragment")
        // a quick double tap on Continue goes on to step 5 once
        OrderSimTestSupport.shown(app, R.id.buttonContinue).run { performClick(); performClick() }
        waitForScreen(app, "EsimCampusSimsStep5Fragment")
        tap(app, R.id.buttonContinueStep5)
        waitForScreen(app, "EsimCampusSimsPasswordFragment")
        // back from the password screen returns to step 5, and the student comes forward again
        tap(app, R.id.activationPasswordBackButton)
        // This is checked right after the tap: the back press must not have closed the order
        // activity.
        assertTrue("the order closed", !app.isFinishing)
        waitForScreen(app, "EsimCampusSimsStep5Fragment")
        tap(app, R.id.buttonContinueStep5)
        waitForScreen(app, "EsimCampusSimsPasswordFragment")
        fill(app, R.id.passwordEditText, "Campus#2026")
        tap(app, R.id.buttonLogin)
        waitFor(app) { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val next = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        // getBooleanExtra defaults to false, so a missing account_created extra also fails the
        // check.
        assertTrue(next.component?.className == com.norvator.mint.MainActivity::class.java.name && next.getBooleanExtra("account_created", false))
        // the new account's dashboard: the campus plan that was bought, for the name that was entered
        val main = LoginJobsTest.open(org.robolectric.Robolectric.buildActivity(com.norvator.mint.MainActivity::class.java, next))
        // The welcome text must carry the first name typed on the personal screen.
        LoginJobsTest.waitFor(main) { LoginJobsTest.text(main, R.id.currentPlanTextView) == plan && LoginJobsTest.text(main, R.id.welcomeTextView) == "Hi, Alan" }
        // ordered and activated at the typed ZIP, not the link's
        assertEquals("10027", com.norvator.mint.viewmodels.data.DataLayerManager.instance.account.value?.zipCode)
        // and its billing history lists the purchase at the review's total
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_settings
        LoginJobsTest.waitFor(main) { main.findViewById<android.view.View>(R.id.transactionHistory)?.isShown == true }
        main.findViewById<android.view.View>(R.id.transactionHistory).performClick()
        // visibleText gives a collection of strings, so contains needs one element equal to the
        // review's total, not a substring of one.
        LoginJobsTest.waitFor(main) { com.norvator.mint.AppStart.visibleText(main.window.decorView).contains(paid) }
    }
}
