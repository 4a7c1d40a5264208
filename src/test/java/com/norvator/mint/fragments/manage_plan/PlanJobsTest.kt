package com.norvator.mint.fragments.manage_plan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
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

    @Test
    fun seesThePlanAndChangesItForTheNextCycle() {
        val app = signIn("morgan", "Mint-pass-11")
        openMyPlan(app)
        waitFor(app) { text(app, R.id.activePlanName) == "15GB" }

        tap(app, R.id.nextPlanEditButton)
        waitFor(app) { visible<ManagePlanFragment>(app) && rows(app, R.id.planDataRecyclerView) > 0 }
        tapRow(app, R.id.planDataRecyclerView) { it.findViewById<TextView>(R.id.dataButton).text == "5GB" }
        tapRow(app, R.id.planDurationRecyclerView) { it.findViewById<TextView>(R.id.durationText).text == "3-MO" }
        tap(app, R.id.continueButton)
        waitFor(app) { visible<ConfirmPlanChangeOverTimeFragment>(app) && shownView(app, R.id.continueButton) != null }
        tap(app, R.id.continueButton)

        waitFor(app) { visible<MyPlanFragment>(app) && account("1101").getJSONObject("plan").getString("nextPlan") == "MINT-5GB-3" }
        waitFor(app) { text(app, R.id.nextPlanName) == "5GB" }
    }

    // ── the user's hands ──────────────────────────────────────────────────────────

    companion object {
        /** From the launcher's sign-in into MainActivity. */
        fun signIn(user: String, password: String): MainActivity {
            val launcher = AppStart.launch()
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            launcher.findViewById<View>(R.id.initialScreenSignInText).performClick()
            val app = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            waitFor(app) { shownView(app, R.id.userIdentificationEditText) != null }
            fill(app, R.id.userIdentificationEditText, user)
            fill(app, R.id.passwordEditText, password)
            tap(app, R.id.buttonLoginToAccount)
            waitFor(app) { app.findViewById<View>(R.id.navigation).isShown }
            return app
        }

        fun openMyPlan(app: MainActivity) {
            app.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_manage
            waitFor(app) { visible<MyPlanFragment>(app) }
        }

        /** The signed-in account as the backend answers it now (its own account route, with the app's token). */
        fun account(id: String): JSONObject {
            val c = URI.create("${BackendServer.URL}/v1/mint/account/$id").toURL().openConnection() as HttpURLConnection
            c.setRequestProperty("Authorization", "Bearer " + UltraKeychainManager.getInstance().token)
            return JSONObject(c.inputStream.readBytes().decodeToString())
        }

        fun current(app: FragmentActivity): Fragment? =
            app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().filter { it.isVisible }
                .firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment }

        inline fun <reified T : Fragment> visible(app: FragmentActivity) = current(app) is T

        fun text(app: Activity, id: Int): String? = (shownView(app, id) as? TextView)?.text?.toString()

        fun fill(app: Activity, id: Int, value: String) {
            val field = shownView(app, id) as EditText
            field.requestFocus()
            field.setText(value)
            idle()
            field.clearFocus()
            idle()
        }

        fun tap(app: Activity, id: Int) {
            requireNotNull(shownView(app, id)) { "no shown view ${app.resources.getResourceEntryName(id)}" }.performClick()
            idle()
        }

        fun toggle(app: Activity, id: Int) {
            (shownView(app, id) as CompoundButton).toggle()
            idle()
        }

        fun rows(app: Activity, list: Int): Int = (shownView(app, list) as? RecyclerView)?.adapter?.itemCount ?: 0

        /** Taps the first row of a list that [which] picks. */
        fun tapRow(app: Activity, list: Int, which: (View) -> Boolean) {
            val recycler = shownView(app, list) as RecyclerView
            val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first(which)
            (row.findViewById<View>(R.id.dataButton) ?: row).performClick()
            idle()
        }

        /** A tap in the bottom sheet or dialog on top. */
        fun tapInDialog(app: FragmentActivity, id: Int) {
            waitFor(app) { dialogView(app, id) != null }
            dialogView(app, id)!!.performClick()
            idle()
        }

        fun dialogView(app: FragmentActivity, id: Int): View? {
            fun search(fm: FragmentManager): View? {
                for (f in fm.fragments) {
                    if (f is DialogFragment) f.dialog?.findViewById<View>(id)?.let { if (it.isShown) return it }
                    search(f.childFragmentManager)?.let { return it }
                }
                return null
            }
            return search(app.supportFragmentManager)
        }

        fun shownView(app: Activity, id: Int): View? {
            fun find(v: View): View? {
                if (v.id == id && v.isShown) return v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            return find(app.window.decorView)
        }

        fun idle(time: Duration = Duration.ofMillis(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(time)
        }

        /** Lets the app and its requests run until [done], at most 20 s. */
        fun waitFor(app: Activity, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (true) {
                idle(Duration.ofMillis(50))
                if (done()) return
                check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${AppStart.visibleText(app.window.decorView)}" }
                Thread.sleep(20)
            }
        }
    }
}
