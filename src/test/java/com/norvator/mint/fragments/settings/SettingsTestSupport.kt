package com.norvator.mint.fragments.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvator.mint.AppStart
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The hands of the settings tests: sign in from the launcher, open the settings tab, read and tap the screens. */
object SettingsTestSupport {

    /** From the launcher's sign-in into MainActivity, signed in as [user], on the settings tab. */
    fun openSettings(user: String, password: String): MainActivity {
        closeApps()
        val launcher = AppStart.launch()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launcher.findViewById<View>(R.id.initialScreenSignInText).performClick()
        val app = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also { open += it }.get()
        waitFor(app) { app.findViewById<View>(R.id.userIdentificationEditText)?.isShown == true || app.findViewById<View>(R.id.navigation).isShown }
        if (app.findViewById<View>(R.id.navigation).isShown) {
            // still signed in from an earlier test: sign out from the menu first
            app.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_settings
            waitFor(app) { current(app) is SettingsFragment }
            tap(app, R.id.logout)
            waitFor(app) { app.isFinishing }
            return openSettings(user, password)
        }
        fill(app, R.id.userIdentificationEditText, user)
        fill(app, R.id.passwordEditText, password)
        tap(app, R.id.buttonLoginToAccount)
        waitFor(app) { app.findViewById<View>(R.id.navigation).isShown }
        app.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_settings
        waitFor(app) { current(app) is SettingsFragment && shows(app, "Log Out") }
        return app
    }

    /** Settings' two-factor screen, once its status has loaded (as a person sees its progress dialog go) and the switch is on offer. */
    fun openTwoFactor(app: MainActivity) {
        tap(app, R.id.set2FA)
        waitFor(app) {
            val screen = current(app)
            screen is com.norvator.mint.fragments.settings.twofactor.TwoFactorControlFragment &&
                screen.childFragmentManager.findFragmentByTag("progress_dialog") == null && shown(app, R.id.twoFactorSwitch).isEnabled
        }
    }

    private val open = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Signs out and ends the apps the earlier sign-ins opened (the host keeps a test's activities alive on the shared
     * looper, and the kept sign-in would greet the next test).
     */
    fun closeApps() {
        open.forEach { c ->
            val app = c.get()
            if (!app.isFinishing) runCatching {
                app.logout()
                waitFor(app) { app.isFinishing }
            }
            runCatching { c.pause().stop().destroy() }
        }
        open.clear()
        idle()
    }

    /** The screen on top of the shown section's nav host. */
    fun current(app: FragmentActivity): Fragment? =
        (app.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Every text a person sees: the screen and the sheets or dialogs over it. */
    fun screenText(app: FragmentActivity): List<String> {
        val texts = AppStart.visibleText(app.window.decorView).toMutableList()
        dialogs(app.supportFragmentManager).forEach { d -> d.dialog?.window?.decorView?.let { texts += AppStart.visibleText(it) } }
        return texts
    }

    fun shows(app: FragmentActivity, text: String) = screenText(app).any { it.contains(text) }

    /** Taps the shown view (on the screen or in a sheet) whose text is [text], or the row that holds it. */
    fun tapText(app: FragmentActivity, text: String) {
        waitFor(app) { findText(app, text) != null }
        var view: View? = findText(app, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        requireNotNull(view) { "nothing to tap at \"$text\"" }.performClick()
        idle()
    }

    fun findText(app: FragmentActivity, text: String): View? {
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

    /** The card form, once shown: the test MasterCard ending 4444 (expiring 7/2031) at [zip], sent; the form's view model. */
    fun addCard(app: FragmentActivity, zip: String): com.norvator.mint.viewmodels.payment.PaymentViewModel {
        waitFor(app) { current(app) is com.norvator.mint.fragments.payment.AddPaymentFragment }
        fill(app, R.id.paymentCardEditText, "5555555555554444")
        fill(app, R.id.paymentExpirationEditText, "0731")
        fill(app, R.id.paymentCvvEditText, "123")
        fill(app, R.id.paymentZipEditText, zip)
        tap(app, R.id.buttonContinue)
        return androidx.lifecycle.ViewModelProvider(app)[com.norvator.mint.viewmodels.payment.PaymentViewModel::class.java]
    }

    /** The text of the shown view [id] (a field or a label). */
    fun text(app: Activity, id: Int): String = (shown(app, id) as TextView).text.toString()

    fun tap(app: Activity, id: Int) {
        shown(app, id).performClick()
        idle()
    }

    /** Whether the shown switch or checkmark [id] is on (a plain view counts as on when selected). */
    fun checked(app: Activity, id: Int) = shown(app, id).let { (it as? CompoundButton)?.isChecked ?: it.isSelected }

    fun shown(app: Activity, id: Int): View {
        fun find(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val roots = listOf(app.window.decorView) + ((app as? FragmentActivity)?.let { a ->
            dialogs(a.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
        } ?: emptyList())
        return requireNotNull(roots.reversed().firstNotNullOfOrNull { find(it) }) { "no shown view ${app.resources.getResourceEntryName(id)}" }
    }

    fun idle(time: Duration = Duration.ofMillis(100)) = AppStart.idle(time)

    /** Lets the app and its requests run (on real threads, to the stand-ins) until [done], at most 20 s. */
    fun waitFor(app: FragmentActivity, done: () -> Boolean) = AppStart.waitFor(screen = { "; on screen: ${screenText(app)} (${current(app)?.javaClass?.simpleName})" }, done = done)
}
