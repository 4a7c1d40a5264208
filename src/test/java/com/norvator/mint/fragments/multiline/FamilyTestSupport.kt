package com.norvator.mint.fragments.multiline

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The hands of the family tests: sign in from the launcher, open the family from My Plan, read and tap the screens. */
object FamilyTestSupport {

    /** From the launcher's sign-in into MainActivity, signed in as [user]. */
    fun signIn(user: String, password: String): MainActivity {
        val launcher = AppStart.launch()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launcher.findViewById<View>(R.id.initialScreenSignInText).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        closeApps()
        var app = open(intent)
        val signInShown = { app.findViewById<View>(R.id.userIdentificationEditText)?.isShown == true }
        waitFor(app) { signInShown() || app.findViewById<View>(R.id.navigation).isShown }
        if (!signInShown()) {
            // an earlier test's line is still signed in (the app keeps its session): sign it out first
            app.logout()
            waitFor(app) { app.isFinishing }
            app = open(intent)
            waitFor(app) { signInShown() }
        }
        fill(app, R.id.userIdentificationEditText, user)
        fill(app, R.id.passwordEditText, password)
        tap(app, R.id.buttonLoginToAccount)
        waitFor(app) { app.findViewById<View>(R.id.navigation).isShown }
        last = app
        return app
    }

    private var last: MainActivity? = null
    private val apps = mutableListOf<ActivityController<MainActivity>>()

    private fun open(intent: android.content.Intent) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { apps += it }.get()

    /** Closes the apps of earlier sign-ins: Robolectric keeps them alive on the main looper. */
    private fun closeApps() {
        apps.forEach { c -> if (!c.get().isDestroyed) runCatching { c.pause().stop().destroy() } }
        apps.clear()
    }

    /** Signs the last line out and closes its app, so that the next test (of any area) starts at the sign-in screen. */
    fun signOut() {
        last?.takeIf { !it.isFinishing }?.let { app -> app.logout(); waitFor(app) { app.isFinishing } }
        last = null
        closeApps()
    }

    /** My Plan's family link: the primary's or the secondary's family dashboard. */
    fun openFamily(app: MainActivity) {
        app.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_manage
        waitFor(app) { app.findViewById<View>(R.id.multilineFamilyStatusChangeLink)?.isShown == true }
        tap(app, R.id.multilineFamilyStatusChangeLink)
        waitFor(app) { current(app)?.javaClass?.simpleName?.endsWith("DashboardFragment") == true }
    }

    /** The screen on top of the shown section's nav host. */
    fun current(app: FragmentActivity): Fragment? {
        val hosts = app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().filter { it.view?.isShown == true }
        return hosts.firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment }
    }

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

    /** Scrolls the screen to the view whose text is [text], as a person does; true once it is in sight. */
    fun scrollTo(app: FragmentActivity, text: String): Boolean {
        val view = findText(app, text) ?: return false
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        return shows(app, text)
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

    fun tap(app: Activity, id: Int) {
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

    fun idle(time: Duration = Duration.ofMillis(100)) = AppStart.idle(time)

    /** Lets the app and its requests run (on real threads, to the stand-ins) until [done], at most 20 s. */
    fun waitFor(app: FragmentActivity, done: () -> Boolean) = AppStart.waitFor(screen = { "; on screen: ${screenText(app)}" }, done = done)
}
