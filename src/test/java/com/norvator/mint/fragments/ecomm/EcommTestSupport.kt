package com.norvator.mint.fragments.ecomm

import android.content.Intent
import android.os.Looper
import android.telephony.euicc.EuiccManager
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
import com.norvator.mint.AppStart
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The hands of the online-purchase tests: open the shop from the launcher, read, type and tap its screens. */
object EcommTestSupport {

    /** The launcher's "Buy a plan online": the activity that the tap starts, started as Android starts it. [esim]: on an eSIM phone. */
    fun openShop(esim: Boolean = false): EcommActivity {
        UltraKeychainManager.getInstance().removeEcommKeys()
        val launcher = AppStart.launch()
        shadowOf(launcher.getSystemService(EuiccManager::class.java)).setIsEnabled(esim)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launcher.findViewById<View>(R.id.initialScreenEcommButton).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        check(intent.component?.className == EcommActivity::class.java.name) { "the launcher started $intent" }
        return start(intent)
    }

    fun start(intent: Intent): EcommActivity {
        val app = Robolectric.buildActivity(EcommActivity::class.java, intent).setup().get()
        waitFor(app) { current(app) != null }
        return app
    }

    fun model(app: FragmentActivity): EcommViewModel = ViewModelProvider(app)[EcommViewModel::class.java]

    /** Up to the coverage result: the plan named [plan], the SIM type the device gives, coverage at [zip]. */
    fun pickPlanAndCheckCoverage(app: EcommActivity, plan: String, zip: String) {
        // The 12-month plans may push it below the fold: scrolled to, as a person does.
        waitFor(app) { findText(app, plan)?.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }; shows(app, plan) }
        tapText(app, plan)
        tap(app, R.id.continueButton)
        waitForScreen(app, "EcommMethodConfirmationFragment")
        tap(app, R.id.buttonContinue)
        waitForScreen(app, "EcommZipCompatibilityFragment")
        val field = shown(app, R.id.locationRecognitionEditText) as EditText
        field.setText(zip)
        waitFor(app) { shown(app, R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, R.id.locationRecognitionContinueButton)
        waitForScreen(app, "EcommProcessCompatibilityFragment")
    }

    /** Name and e-mail, then the billing address (shipped to), checked by the address service. */
    fun enterDetails(app: EcommActivity, email: String) {
        tap(app, R.id.compatibilityResultContinueButton)
        waitForScreen(app, "EcommPersonalFragment")
        fill(app, R.id.firstNameEditText, "Robin")
        fill(app, R.id.lastNameEditText, "Buyer")
        fill(app, R.id.emailEditText, email)
        tap(app, R.id.buttonContinue)
        enterBillingAddress(app)
        waitForScreen(app, "ECommPaymentMethodSelectionFragment")
    }

    /** The billing address (shipped to), checked by the address service. */
    fun enterBillingAddress(app: EcommActivity) {
        waitForScreen(app, "EcommBillingAddressFragment")
        fill(app, R.id.address1EditText, "1 Market St")
        fill(app, R.id.cityEditText, "san francisco")
        fill(app, R.id.stateEditText, "CA")
        fill(app, R.id.zipEditText, "94105")
        tap(app, R.id.buttonContinue)
    }

    /** The card form, filled and sent; the review screen follows. */
    fun payByCard(app: EcommActivity, number: String, expiry: String, cvv: String) {
        tap(app, R.id.ccCard)
        tap(app, R.id.continueButton)
        waitForScreen(app, "AddPaymentFragment")
        fillCard(app, number, expiry, cvv)
        tap(app, R.id.buttonContinue)
    }

    fun fillCard(app: FragmentActivity, number: String, expiry: String, cvv: String) {
        fill(app, R.id.paymentCardEditText, number)
        fill(app, R.id.paymentExpirationEditText, expiry)
        fill(app, R.id.paymentCvvEditText, cvv)
        fill(app, R.id.paymentZipEditText, "94105")
    }

    /** The screen on top of the nav host. */
    fun current(app: FragmentActivity): Fragment? =
        app.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment }

    fun on(app: FragmentActivity, screen: String) = current(app)?.javaClass?.simpleName == screen

    fun waitForScreen(app: FragmentActivity, screen: String) = waitFor(app) { on(app, screen) }

    /** Every text a person sees: the screen and the sheets or dialogs over it. */
    fun screenText(app: FragmentActivity): List<String> {
        val texts = AppStart.visibleText(app.window.decorView).toMutableList()
        dialogs(app.supportFragmentManager).forEach { d -> d.dialog?.window?.decorView?.let { texts += AppStart.visibleText(it) } }
        return texts
    }

    fun shows(app: FragmentActivity, text: String) = screenText(app).any { it.contains(text) }

    /** Taps the shown view whose text is [text], or the row that holds it. */
    fun tapText(app: FragmentActivity, text: String) {
        var view: View? = findText(app, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        requireNotNull(view) { "nothing to tap at \"$text\"" }.performClick()
        idle()
    }

    private fun findText(app: FragmentActivity, text: String): View? {
        val roots = listOf(app.window.decorView) + dialogs(app.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().contains(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return roots.reversed().firstNotNullOfOrNull { find(it) }
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> (if (f is DialogFragment && f.dialog?.isShowing == true) listOf(f) else emptyList()) + dialogs(f.childFragmentManager) }

    /** Types into a field the way a person does: focus in, text, focus out. */
    fun fill(app: FragmentActivity, id: Int, value: String) {
        val field = shown(app, id) as EditText
        field.requestFocus()
        field.setText(value)
        idle()
        field.clearFocus()
        idle()
    }

    fun tap(app: FragmentActivity, id: Int) {
        shown(app, id).performClick()
        idle()
    }

    fun shown(app: FragmentActivity, id: Int): View {
        fun find(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return requireNotNull(find(app.window.decorView)) { "no shown view ${app.resources.getResourceEntryName(id)}" }
    }

    fun idle(time: Duration = Duration.ofMillis(100)) = AppStart.idle(time)

    /** Lets the app and its requests run (on real threads, to the stand-ins) until [done], at most 20 s. */
    fun waitFor(app: FragmentActivity, done: () -> Boolean) = AppStart.waitFor(screen = { " on ${current(app)?.javaClass?.simpleName}; on screen: ${screenText(app)}" }, done = done)
}
