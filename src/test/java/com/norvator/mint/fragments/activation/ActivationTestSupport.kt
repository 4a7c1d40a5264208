package com.norvator.mint.fragments.activation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.ActivationActivity
import com.norvator.mint.AppStart
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The hands of the activation tests: open the activation from the launcher, read, type and tap the screens. */
object ActivationTestSupport {

    /** The launcher's "Activate my SIM": the activation activity that the tap starts, started as Android starts it. */
    fun openActivation(): ActivationActivity {
        val launcher = AppStart.launch()
        // a fresh install: no sign-in, activation or number transfer kept from an earlier test in this process
        UltraKeychainManager.getInstance().removeKeys()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launcher.findViewById<View>(R.id.initialScreenActivateSimButton).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        check(intent.component?.className == ActivationActivity::class.java.name) { "the launcher started $intent" }
        return start(intent)
    }

    /** The activation activity started with [intent] (a hand-over from another flow). */
    fun start(intent: Intent): ActivationActivity {
        val app = Robolectric.buildActivity(ActivationActivity::class.java, intent).setup().get()
        waitFor(app) { current(app) != null }
        return app
    }

    /** The launcher's "Activate my SIM", then the eSIM help's "Check my phone": the device check's choice of how. */
    fun openCompatibilityCheck(): ActivationActivity {
        val app = openActivation()
        waitForScreen(app, "ActivationInitFragment")
        tap(app, R.id.eSimFaqText)
        waitForScreen(app, "CompatibilityIntroFragment")
        tapText(app, "Check my phone")
        waitForScreen(app, "CompatibilityDeviceSelectionFragment")
        return app
    }

    /** The activation that [intent] hands over to, once it shows [plan] as the line's plan. */
    fun startShowingPlan(intent: Intent, plan: String) {
        val app = start(intent)
        waitFor(app) { text(app, R.id.portDetailsText) == plan }
    }

    /** From the launcher to the activation hub of [code]. */
    fun enterCode(app: ActivationActivity, code: String) {
        waitFor(app) { on(app, "ActivationInitFragment") }
        fill(app, R.id.initActivationEditText, code)
        tap(app, R.id.initActivationContinueButton)
    }

    /** The activation-code check of the backend stand-in, as the app's own token asks it: the SIM's state now. */
    fun simState(code: String): org.json.JSONObject {
        val c = java.net.URI.create(BackendServer.URL + "/v2/mint/sims?actCode=" + code).toURL().openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer local-dev-token")
        return org.json.JSONObject(String(c.inputStream.readAllBytes(), Charsets.UTF_8))
    }

    /** The name and email step, filled and sent. */
    fun enterPersonalDetails(app: ActivationActivity, first: String, last: String, email: String) {
        waitForScreen(app, "PersonalActivationFragment")
        fill(app, R.id.firstNameEditText, first)
        fill(app, R.id.lastNameEditText, last)
        fill(app, R.id.emailEditText, email)
        tap(app, R.id.termsButton)
        tap(app, R.id.buttonContinue)
    }

    /** The number transfer's steps: number and ZIP, carrier (by search), account, PIN and ZIP, then name and email. */
    fun enterPortDetails(app: ActivationActivity, number: String, carrier: String, account: String, pin: String, zip: String) {
        waitForScreen(app, "OrangeTransferNumberFragment")
        fill(app, R.id.orangeNumberTransferMsisdnEditText, number)
        fill(app, R.id.orangeNumberTransferZipEditText, zip)
        waitFor(app) { shown(app, R.id.orangeNumberTransferContinueButton).isEnabled }
        tap(app, R.id.orangeNumberTransferContinueButton)
        waitForScreen(app, "OrangeCarrierSelectionFragment")
        tap(app, R.id.orangeCarrierSearch)
        waitForScreen(app, "OrangeCarrierSearchFragment")
        tapText(app, carrier)
        waitForScreen(app, "OrangeCarrierDetailsFragment")
        fill(app, R.id.accountEditText, account)
        fill(app, R.id.orangeCarrierDetailsPinEditText, pin)
        fill(app, R.id.orangeCarrierDetailsZipEditText, zip)
        tap(app, R.id.orangeCarrierDetailsZipContinueButton)
        enterPersonalDetails(app, "Jordan", "Reyes", "jordan@example.com")
    }

    /** The hub's Continue, to the choice of a new number or a transfer. */
    fun continueFromHub(app: ActivationActivity) {
        waitForScreen(app, "OrangeJumpActivationFragment")
        tap(app, R.id.jumpOrderButton)
    }

    /**
     * On the trial dashboard: the first plan of the upgrade row, then its Continue. The dashboard builds its rows
     * anew whenever the trial account reloads (a feature-flag change reloads it), so each check scrolls to the row.
     */
    fun chooseUpgradePlan(app: ActivationActivity) {
        waitForScreen(app, "LightDashboardActivationFragment")
        val months = { app.findViewById<RecyclerView>(R.id.monthSelection)?.takeIf { it.isShown } }
        val toUpgradeRow = { app.findViewById<RecyclerView>(R.id.trialDashboardRecyclerView).scrollToPosition(1) }
        waitFor(app) { toUpgradeRow(); months()?.findViewHolderForAdapterPosition(0) != null }
        months()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(app) { toUpgradeRow(); runCatching { shown(app, R.id.buttonContinue) }.getOrNull()?.isEnabled == true }
        shown(app, R.id.buttonContinue).performClick()
        idle()
    }

    fun model(app: FragmentActivity): ActivationViewModel = ViewModelProvider(app)[ActivationViewModel::class.java]

    /** The screen on top of the activation's nav host. */
    fun current(app: FragmentActivity): Fragment? {
        val hosts = app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        return hosts.firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment }
    }

    fun on(app: FragmentActivity, screen: String) = current(app)?.javaClass?.simpleName == screen

    fun waitForScreen(app: FragmentActivity, screen: String) = waitFor(app) { on(app, screen) }

    /** Every text a person sees: the screen and the sheets or dialogs over it. */
    fun screenText(app: FragmentActivity): List<String> {
        val texts = AppStart.visibleText(app.window.decorView).toMutableList()
        dialogs(app.supportFragmentManager).forEach { d -> d.dialog?.window?.decorView?.let { texts += AppStart.visibleText(it) } }
        return texts
    }

    fun shows(app: FragmentActivity, text: String) = screenText(app).any { it.contains(text) }

    /** Taps the shown view (on the screen or in a sheet) whose text is [text], or the row that holds it. */
    fun tapText(app: FragmentActivity, text: String) {
        idle(PACE)
        waitFor(app) { findText(app, text) != null }
        var view: View? = findText(app, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        requireNotNull(view) { "nothing to tap at \"$text\"" }.performClick()
        idle()
    }

    private fun findText(app: FragmentActivity, text: String): View? {
        val roots = listOf(app.window.decorView) + dialogs(app.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return roots.reversed().firstNotNullOfOrNull { find(it) }
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> (if (f is DialogFragment && f.dialog?.isShowing == true) listOf(f) else emptyList()) + dialogs(f.childFragmentManager) }

    /** Types into a field the way a person does: focus in, text, focus out. */
    fun fill(app: Activity, id: Int, value: String) {
        val field = shown(app, id) as EditText
        field.requestFocus()
        field.setText(value)
        idle()
        field.clearFocus()
        idle()
    }

    /** The text of the view [id] wherever it is in the screen's tree (a list row may be scrolled away). */
    fun text(app: Activity, id: Int): String? = app.window.decorView.findViewById<TextView>(id)?.text?.toString()

    fun tap(app: Activity, id: Int) {
        idle(PACE)
        shown(app, id).performClick()
        idle()
    }

    fun shown(app: Activity, id: Int): View {
        fun find(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return requireNotNull(find(app.window.decorView)) { "no shown view ${app.resources.getResourceEntryName(id)}" }
    }

    /** A person's pace between two taps: more than the app's double-tap guard (SAFE_CLICK_INTERVAL_MS). */
    private val PACE: Duration = Duration.ofMillis(1100)

    fun idle(time: Duration = Duration.ofMillis(100)) = AppStart.idle(time)

    /** Lets the app and its requests run (on real threads, to the stand-ins) until [done], at most 20 s. */
    fun waitFor(app: FragmentActivity, done: () -> Boolean) = AppStart.waitFor(screen = { " on ${current(app)?.javaClass?.simpleName}; on screen: ${screenText(app)}" }, done = done)
}
