/*
 * Drives the My plan screens after signing in through the launcher, with the main looper paused so
 * every step runs it explicitly through idle or waitFor. Each test starts the backend, signs in a
 * seeded account, opens the plan tab and taps through a plan change, renewal or payment. Results
 * are checked on screen and by reading the account back from the backend over HTTP with the app's
 * token. signIn records the activity in signedIn for the @After hook to log out. It also logs out
 * any session it finds still open, because the session and keychain outlive one activity.
 */
package com.norvator.mint.fragments.manage_plan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvator.mint.AppStart
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.stubs.backend.BackendServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration

/**
 * My plan, from the launcher, signed in: the plan card, a plan change for the next cycle, pay over time, a change
 * now, a renewal now, auto-renew, and a home-internet plan change; then what a refused payment and a lost discount
 * look like. Each test signs in as its own seeded customer, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlanJobsTest {

    @Before
    fun backend() {
        BackendServer.start()
    }

    /**
     * Runs after each test, pass or fail, and returns at once when no sign-in completed.
     */
    @After
    fun signOut() = signOutLast()

    @Test
    fun seesThePlanAndChangesItForTheNextCycle() {
        val app = signIn("alex", "Mint-pass-6")
        openMyPlan(app)
        // The plan card fills in after its request returns, so the name is waited for rather than
        // read straight away.
        waitFor(app) { text(app, R.id.activePlanName) == "5GB" }

        tap(app, R.id.nextPlanEditButton)
        pickPlan(app, "15GB", "3-MO")
        // Both the screen and its shown Continue button are required before the tap, since tap
        // alone would wait only for any view with that id.
        waitFor(app) { visible<ConfirmPlanChangeOverTimeFragment>(app) && shownView(app, R.id.continueButton) != null }
        tap(app, R.id.continueButton)

        // nextPlan reads the account from the backend, so this checks that the change was stored;
        // the screen text is checked on the next line.
        waitFor(app) { visible<MyPlanFragment>(app) && nextPlan("1006") == "MINT-15GB-3" }
        waitFor(app) { text(app, R.id.nextPlanName) == "15GB" }
    }

    @Test
    fun paysTwelveMonthsOverTime() {
        val app = signIn("lane", "Mint-pass-55")
        openMyPlan(app)
        tap(app, R.id.nextPlanEditButton)
        pickPlan(app, "UNLTD", "12-MO")
        waitFor(app) { visible<PlanPaymentOptionsFragment>(app) }
        // Choosing pay over time before Continue leads to the same confirm screen as a direct
        // change.
        tap(app, R.id.payOverTimeContainer)
        tap(app, R.id.continueButton)
        waitFor(app) { visible<ConfirmPlanChangeOverTimeFragment>(app) && shownView(app, R.id.continueButton) != null }
        tap(app, R.id.continueButton)
        waitFor(app) { visible<MyPlanFragment>(app) && nextPlan("1015") == "MINT-UNL-12-MONTHLY" }
    }

    @Test
    fun changesThePlanNowAndRenewsNow() {
        // setPaid is called before sign-in; it decides how the backend answers this account's
        // payments, and this test needs them accepted.
        BackendServer.setPaid("1007", true)
        val app = signIn("robin", "Mint-pass-7")
        openMyPlan(app)
        waitFor(app) { text(app, R.id.activePlanName) == "5GB" }
        tap(app, R.id.activePlanEditButton)
        // The list loads after the screen appears, and tapRow below needs rows to pick from.
        waitFor(app) { visible<ManageImmediatePlanChangeFragment>(app) && rows(app, R.id.recyclerView) > 0 }
        tapRow(app, R.id.recyclerView, R.id.selectButton) { it.findViewById<TextView>(R.id.dataText)?.text?.contains("15") == true }
        tap(app, R.id.buttonSave)
        pay(app)
        // The active plan id is read from the backend to confirm that the change took effect now,
        // not at the next cycle.
        waitFor(app) { visible<MyPlanFragment>(app) && account("1007").getJSONObject("plan").getString("id") == "MINT-15GB-3" }
        waitFor(app) { text(app, R.id.activePlanName) == "15GB" }

        // renewing now starts the next plan's period today
        tap(app, R.id.myPlanCardContinueButton)
        pay(app)
        // The renewal is confirmed from the backend's currentDays field rather than from the
        // screen.
        waitFor(app) { visible<MyPlanFragment>(app) && account("1007").getJSONObject("plan").getInt("currentDays") == 0 }
    }

    @Test
    fun anUnpaidAnswerShowsThePaymentErrorAndKeepsThePlan() {
        // Payments for this account are refused here, so the renewal below must fail.
        BackendServer.setPaid("1007", false)
        val app = signIn("robin", "Mint-pass-7")
        openMyPlan(app)
        waitFor(app) { shownView(app, R.id.myPlanCardContinueButton) != null }
        // The plan id is recorded before paying, so the last assertion can prove that the refused
        // payment left it unchanged.
        val plan = account("1007").getJSONObject("plan").getString("id")
        tap(app, R.id.myPlanCardContinueButton)
        pay(app)
        // The payment error is shown in a dialog window, which shownView does not search, hence
        // dialogText.
        waitFor(app) { dialogText(app, R.id.subtitleText) == app.getString(R.string.campus_error_payment) }
        assertEquals(plan, account("1007").getJSONObject("plan").getString("id"))
    }

    @Test
    fun changingOffAPlanNoLongerSoldWarnsOfTheLostPriceFirst() {
        val app = signIn("taylor", "Mint-pass-5")
        openMyPlan(app)
        tap(app, R.id.nextPlanEditButton)
        pickPlan(app, "5GB", "3-MO")
        waitFor(app) { visible<ConfirmPlanChangeOverTimeFragment>(app) && shownView(app, R.id.continueButton) != null }
        // The lost-price warning title is already on the confirm screen before any tap.
        assertEquals(app.getString(R.string.confirm_plan_change_grandfathered_plan_title), text(app, R.id.discountLossWarningTitle))
        tap(app, R.id.continueButton)
        // nothing changes until the customer agrees to lose the price
        assertEquals("MINT-8GB-6", nextPlan("1005"))
        // The agreement is asked in a dialog; only this second Continue leads to the stored change
        // awaited below.
        tapInDialog(app, R.id.continueButton)
        waitFor(app) { visible<MyPlanFragment>(app) && nextPlan("1005") == "MINT-5GB-3" }
    }

    @Test
    fun changesTheHomeInternetPlan() {
        val app = signIn("devon", "Mint-pass-9")
        openMyPlan(app)
        tap(app, R.id.nextPlanEditButton)
        waitFor(app) { visible<MhiManagePlanFragment>(app) && rows(app, R.id.recyclerView) > 1 }
        // No button id is given, so the row itself is tapped.
        tapRow(app, R.id.recyclerView) { it.findViewById<TextView>(R.id.titleMonthsValue)?.text?.contains("12") == true }
        tap(app, R.id.buttonContinue)
        waitFor(app) { visible<ConfirmPlanChangeBBLFragment>(app) }
        tap(app, R.id.primaryButton)
        // For the home-internet change only the backend record is checked.
        waitFor(app) { nextPlan("1009") == "MINT-INTERNET-12" }
    }

    // ── the user's hands ──────────────────────────────────────────────────────────

    companion object {
        private var signedIn: MainActivity? = null

        /** Signs out of the last test's app (the data layer and keychain outlive one test's activity). */
        fun signOutLast() {
            val app = signedIn ?: return
            // Cleared before logging out, so a failure during logout does not leave it set for the
            // next test.
            signedIn = null
            app.logout()
            waitFor(app) { app.isFinishing }
        }

        /** From the launcher's sign-in into MainActivity. */
        fun signIn(user: String, password: String): MainActivity {
            val launcher = AppStart.launch()
            // Touch mode is set before any tap, as on a device used by touch.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            launcher.findViewById<View>(R.id.initialScreenSignInText).performClick()
            val intent = shadowOf(launcher).nextStartedActivity
            var app = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // Either the login form or the bottom navigation may appear, depending on whether a
            // session survived, so the wait accepts both.
            waitFor(app) { shownView(app, R.id.userIdentificationEditText) != null || app.findViewById<View>(R.id.navigation).isShown }
            if (shownView(app, R.id.userIdentificationEditText) == null) {
                // an earlier test's line is still signed in (the app keeps its session): sign it out first
                app.logout()
                waitFor(app) { app.isFinishing }
                // A new MainActivity is built from the same intent, because the old one finished
                // on logout.
                app = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
                waitFor(app) { shownView(app, R.id.userIdentificationEditText) != null }
            }
            fill(app, R.id.userIdentificationEditText, user)
            fill(app, R.id.passwordEditText, password)
            tap(app, R.id.buttonLoginToAccount)
            // The bottom navigation being shown is what this helper takes as signed in.
            waitFor(app) { app.findViewById<View>(R.id.navigation).isShown }
            // Stored only after sign-in reached the navigation, so signOutLast logs out only a
            // completed session.
            signedIn = app
            return app
        }

        /** On the plan change screen: a data option, then a length, then Continue. */
        fun pickPlan(app: MainActivity, data: String, length: String) {
            // The data options load after the screen appears; a row is matched by its data
            // button's exact text, and that button is tapped.
            waitFor(app) { visible<ManagePlanFragment>(app) && rows(app, R.id.planDataRecyclerView) > 0 }
            tapRow(app, R.id.planDataRecyclerView, R.id.dataButton) { it.findViewById<TextView>(R.id.dataButton).text == data }
            // The length list changes after a data choice, so the wait is on the wanted length
            // text rather than on any rows.
            waitFor(app) { rowTexts(app, R.id.planDurationRecyclerView, R.id.durationText).contains(length) }
            tapRow(app, R.id.planDurationRecyclerView) { it.findViewById<TextView>(R.id.durationText).text == length }
            tap(app, R.id.continueButton)
        }

        /** On a checkout: waits for its quote, pays, and lets the progress screen finish. */
        fun pay(app: MainActivity) {
            // Continue is enabled and the summary is shown only once the checkout has its quote,
            // so an earlier tap could hit a disabled button.
            waitFor(app) { shownView(app, R.id.buttonContinue)?.isEnabled == true && shownView(app, R.id.purchaseSummaryOverview) != null }
            tap(app, R.id.buttonContinue)
        }

        /**
         * getJSONObject and getString throw JSONException if the account lacks plan or nextPlan.
         */
        fun nextPlan(id: String): String = account(id).getJSONObject("plan").getString("nextPlan")

        fun openMyPlan(app: MainActivity) {
            // Setting selectedItemId switches the section as a tab tap would, through the view's
            // own selection handling.
            app.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_manage
            // a person's taps reach it once its loading dialog is gone
            waitFor(app) { visible<MyPlanFragment>(app) && current(app)!!.childFragmentManager.findFragmentByTag("progress_dialog") == null }
        }

        /** The signed-in account as the backend answers it now (its own account route, with the app's token). */
        fun account(id: String): JSONObject = JSONObject(backend("/v1/mint/account/$id"))

        /** A backend route's answer now, asked with the app's token. */
        fun backend(path: String): String {
            // A blocking request from the test thread; for an error status, inputStream throws and
            // the test fails.
            val c = URI.create("${BackendServer.URL}$path").toURL().openConnection() as HttpURLConnection
            // The token is read from the keychain at call time, so it is the one the app holds for
            // the current session.
            c.setRequestProperty("Authorization", "Bearer " + UltraKeychainManager.getInstance().token)
            return c.inputStream.readBytes().decodeToString()
        }

        /**
         * Nav hosts whose view is not shown are skipped, so with more than one host only the
         * visible section counts.
         */
        fun current(app: FragmentActivity): Fragment? =
            app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().filter { it.view?.isShown == true }
                .firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment }

        inline fun <reified T : Fragment> visible(app: FragmentActivity) = current(app) is T

        /**
         * Null if the view is missing, hidden or not a TextView.
         */
        fun text(app: Activity, id: Int): String? = (shownView(app, id) as? TextView)?.text?.toString()

        fun fill(app: Activity, id: Int, value: String) {
            val field = shownView(app, id) as EditText
            // Focus in, text, focus out, with the looper run after each step, so code that reacts
            // to focus loss sees the final text.
            field.requestFocus()
            field.setText(value)
            idle()
            field.clearFocus()
            idle()
        }

        /** Waits for the view to show, then taps it. */
        fun tap(app: Activity, id: Int) {
            // Waits because the view may belong to a screen that is still loading; the !! below
            // then cannot fail.
            waitFor(app) { shownView(app, id) != null }
            shownView(app, id)!!.performClick()
            idle()
        }

        /**
         * Counts adapter items, which can be more than the rows laid out as children; zero when
         * the list is missing or hidden.
         */
        fun rows(app: Activity, list: Int): Int = (shownView(app, list) as? RecyclerView)?.adapter?.itemCount ?: 0

        /** Taps the first row of a list that [which] picks (its [button], or the row itself). */
        fun tapRow(app: Activity, list: Int, button: Int = View.NO_ID, which: (View) -> Boolean) {
            val recycler = shownView(app, list) as RecyclerView
            // Only rows attached as children are considered, so an item scrolled out of view is
            // not found; first throws when no row matches.
            val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first(which)
            (row.findViewById<View>(button) ?: row).performClick()
            idle()
        }

        fun rowTexts(app: Activity, list: Int, text: Int): List<String> {
            // Empty when the list is not shown, so a wait on rowTexts simply retries.
            val recycler = shownView(app, list) as? RecyclerView ?: return emptyList()
            return (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(text)?.text?.toString() }
        }

        fun dialogText(app: FragmentActivity, id: Int): String? = (dialogView(app, id) as? TextView)?.text?.toString()

        /** A tap in the bottom sheet or dialog on top. */
        fun tapInDialog(app: FragmentActivity, id: Int) {
            waitFor(app) { dialogView(app, id) != null }
            dialogView(app, id)!!.performClick()
            idle()
        }

        fun dialogView(app: FragmentActivity, id: Int): View? {
            // Depth-first over every fragment manager: a shown match in a fragment's own dialog
            // wins before that fragment's children are searched.
            fun search(fm: FragmentManager): View? {
                for (f in fm.fragments) {
                    if (f is DialogFragment) f.dialog?.findViewById<View>(id)?.let { if (it.isShown) return it }
                    search(f.childFragmentManager)?.let { return it }
                }
                return null
            }
            return search(app.supportFragmentManager)
        }

        /**
         * Searches only the activity window, not dialog windows, and returns the first shown view
         * with the id in depth-first order; a hidden ancestor makes isShown false.
         */
        fun shownView(app: Activity, id: Int): View? {
            fun find(v: View): View? {
                if (v.id == id && v.isShown) return v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            return find(app.window.decorView)
        }

        /**
         * By default each call lets 100 ms of looper time pass.
         */
        fun idle(time: Duration = Duration.ofMillis(100)) = AppStart.idle(time)

        /** Lets the app and its requests run until [done], at most 20 s. */
        fun waitFor(app: Activity, done: () -> Boolean) = AppStart.waitFor(screen = { "; on screen: ${AppStart.visibleText(app.window.decorView)}" }, done = done)
    }
}
