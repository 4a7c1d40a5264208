/*
 * Runs add-on purchases against BackendServer, starting it before each test and signing out after
 * each. Every test sets the billing answer for its own key, signs in, opens a purchase list from
 * the dashboard or the settings, picks a row and pays. Each purchase is then checked twice: in the
 * backend's JSON, read through the backend helper, and in the app's views. In Robolectric's paused
 * looper mode, posted main-looper work runs only when the looper is advanced, and the results are
 * read through waitFor conditions.
 */
package com.norvator.mint.fragments.customize

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.account
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.backend
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.current
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.dialogText
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.openMyPlan
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.pay
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.rowTexts
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.rows
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.signIn
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.signOutLast
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.tap
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.tapInDialog
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.tapRow
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.text
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.visible
import com.norvator.mint.fragments.manage_plan.PlanJobsTest.Companion.waitFor
import com.norvator.mint.fragments.settings.canada.CanadaRoamingFragment
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.stubs.backend.BackendServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The add-ons, from the launcher, signed in: a data top-up and roaming credit from the dashboard, Canada roaming data
 * from the settings, an international roaming pass bought and activated; then a refused payment. Each test has its own
 * seeded customer and sets the billing stand-in paid or unpaid itself.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddOnJobsTest {

    @Before
    fun backend() {
        BackendServer.start()
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun signOut() = signOutLast()

    @Test
    fun buysADataTopUpFromTheDashboard() {
        BackendServer.setPaid("1013", true)
        val app = signIn("sage", "Mint-pass-53")
        // Before the purchase the remaining figure starts with 3; after the 1GB top-up the same
        // view must start with 4, one gigabyte more.
        waitFor(app) { text(app, R.id.remainingTextView)?.startsWith("3") == true }
        tap(app, R.id.loadUpContainer)
        waitFor(app) { visible<AddTopUpFragment>(app) && rows(app, R.id.recyclerView) > 0 }
        tapRow(app, R.id.recyclerView) { it.findViewById<TextView>(R.id.itemTitle)?.text == "1GB" }
        pay(app)
        // The backend counts 1024 per gigabyte here: the plan's 5120 plus the 1GB top-up's 1024
        // gives 6144, which must appear before the UI is checked.
        waitFor(app) { usage().getJSONObject("main").getJSONObject("planData").getDouble("total") == 5120.0 + 1024 }
        // the purchase ends on the dashboard, which shows the added data
        waitFor(app) { text(app, R.id.remainingTextView)?.startsWith("4") == true }
        // and lists the add-on among the plan's, by its name
        waitFor(app) { rowTexts(app, R.id.dashboardRecyclerView, R.id.addOnTitle).contains("1GB | 5G • 4G LTE data") }
        // and My Plan, once its plans have loaded, leaves no loading dialog over the app
        openMyPlan(app)
        // Fetched with the activity as owner, so this is the activity-scoped ManagePlanViewModel,
        // and the wait reads its LiveData values directly.
        val plans = ViewModelProvider(app)[ManagePlanViewModel::class.java]
        waitFor(app) { plans.planSummary.value != null && plans.isSummaryLoading.value == false }
        // The absence of the progress_dialog tag only means something once the summary has loaded;
        // checked earlier, the dialog might not have been added yet.
        waitFor(app) { current(app)!!.childFragmentManager.findFragmentByTag("progress_dialog") == null }
    }

    @Test
    fun buysInternationalCreditFromTheDashboard() {
        BackendServer.setPaid("1014", true)
        val app = signIn("remy", "Mint-pass-54")
        // This account starts at $0, so the single credit bought must turn this label into $5.
        waitFor(app) { text(app, R.id.internationalAmountTextView) == "$0" }
        tap(app, R.id.internationalContainer)
        waitFor(app) { visible<AddTopUpFragment>(app) && rows(app, R.id.recyclerView) > 0 }
        // The matcher accepts every row, so tapRow makes the choice, and the $5 check afterwards
        // fixes what that row must add.
        tapRow(app, R.id.recyclerView) { true }
        pay(app)
        // back on the dashboard, with the credit bought
        waitFor(app) { text(app, R.id.internationalAmountTextView) == "$5" }
    }

    @Test
    fun buysCanadaRoamingDataInTheSettings() {
        BackendServer.setPaid("1014", true)
        val app = signIn("remy", "Mint-pass-54")
        // Setting selectedItemId on the bottom navigation selects the settings tab the same way an
        // item tap would.
        app.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
            .selectedItemId = R.id.navigation_settings
        // A non-null text means the settings screen with the Canada roaming entry has been laid
        // out.
        waitFor(app) { text(app, R.id.mintCanadaRoaming) != null }
        tap(app, R.id.mintCanadaRoaming)
        waitFor(app) { visible<CanadaRoamingFragment>(app) && rows(app, R.id.recyclerView) > 0 }
        tapRow(app, R.id.recyclerView) { it.findViewById<TextView>(R.id.itemTitle)?.text == "1GB" }
        pay(app)
        // optJSONObject gives null while the line has no canadaRoaming block, so the safe calls
        // keep the wait false rather than throwing until a total of 1024 appears.
        waitFor(app) { usage().optJSONObject("canadaRoaming")?.getJSONObject("planData")?.getDouble("total") == 1024.0 }
    }

    @Test
    fun buysAndActivatesARoamingPass() {
        BackendServer.setPaid("1013", true)
        val app = signIn("sage", "Mint-pass-53")
        app.switchToRoamingPasses()
        waitFor(app) { visible<MinternationalRoamingPassesFragment>(app) && rows(app, R.id.recyclerView) > 0 }
        tapRow(app, R.id.recyclerView) { it.findViewById<TextView>(R.id.itemTitle)?.text == "7-DAY" }
        pay(app)
        // Each call fetches the passes again, once for the length and once per index. It keeps the
        // last entry whose productId is IRP-7 and returns its field p, or an empty string when
        // that field is absent.
        val code = { p: String -> (0 until passes().length()).map { passes().getJSONObject(it) }.last { it.getString("productId") == "IRP-7" }.optString(p) }
        // Right after payment the pass must be on the review screen and read PENDING in the
        // backend, bought but not yet activated.
        waitFor(app) { visible<MinternationalRoamingPassesReviewFragment>(app) && code("status") == "PENDING" }
        waitFor(app) { rows(app, R.id.recyclerView) > 0 }
        // The activate button tapped is the one in the row whose status reads Stored.
        tapRow(app, R.id.recyclerView, R.id.activateButton) { it.findViewById<TextView>(R.id.statusValue)?.text == "Stored" }
        // Activation waits on this dialog's continue button, and only after it is tapped must the
        // backend record read ACTIVE.
        tapInDialog(app, R.id.continueButton)
        waitFor(app) { code("status") == "ACTIVE" }
        // the app shows it active once its own check answers
        waitFor(app) { rowTexts(app, R.id.recyclerView, R.id.statusValue).contains("Active") }
    }

    @Test
    fun anUnpaidAnswerShowsThePaymentErrorAndAddsNothing() {
        BackendServer.setPaid("1014", false)
        val app = signIn("remy", "Mint-pass-54")
        // The wallet balance is read from the backend before any purchase, as the baseline for the
        // final check.
        val wallet = account("1014").getDouble("wallet")
        waitFor(app) { text(app, R.id.remainingTextView) != null }
        tap(app, R.id.walletContainer)
        waitFor(app) { visible<AddTopUpFragment>(app) && rows(app, R.id.recyclerView) > 0 }
        tapRow(app, R.id.recyclerView) { true }
        pay(app)
        // The refused payment shows up as this exact subtitle in a dialog.
        waitFor(app) { dialogText(app, R.id.subtitleText) == "Unable to complete your purchase at this time. Try again later." }
        // A delta of 0.0 demands the same balance to the cent: nothing was charged or credited.
        assertEquals(wallet, account("1014").getDouble("wallet"), 0.0)
    }

    /**
     * Reads the passes of account 1013, the same key the roaming pass test marks paid.
     */
    private fun passes() = JSONArray(backend("/v1/mint/account/1013/international-roaming-pass"))

    /** This cycle's usage of the signed-in line. */
    private fun usage() = JSONObject(backend("/mint/usage"))
}
