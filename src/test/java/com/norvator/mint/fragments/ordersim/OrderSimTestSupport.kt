package com.norvator.mint.fragments.ordersim

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.AppStart
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.viewmodels.OrderSimViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The hands of the order-a-SIM tests: open the flows from the launcher, read, type and tap the screens. */
object OrderSimTestSupport {

    /** Taps the launcher's [button] and starts the OrderSimActivity that the tap asks for, as Android starts it. */
    fun openFromLauncher(button: Int): OrderSimActivity {
        val launcher = AppStart.launch()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launcher.findViewById<View>(button).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        check(intent?.component?.className == OrderSimActivity::class.java.name) { "the launcher started $intent" }
        return start(intent)
    }

    /**
     * OrderSimActivity started with [intent] (an entry or a link), once it has chosen its flow and its device list has come,
     * as it has while a person reads the first screen (the ZIP screens match the phone against that list when they open).
     */
    fun start(intent: Intent): OrderSimActivity {
        val app = Robolectric.buildActivity(OrderSimActivity::class.java, intent).setup().get()
        waitFor(app) { app.supportFragmentManager.primaryNavigationFragment != null && current(app) != null && model(app).brandList.value != null }
        return app
    }

    /** The eSIM trial from the launcher's "Try it on eSIM" card, on an eSIM phone, up to its card screen. */
    fun trialToPayment(email: String): OrderSimActivity {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(android.telephony.euicc.EuiccManager::class.java)).setIsEnabled(true)
        val app = openFromLauncher(com.norvator.mint.R.id.initialScreenTrialCard)
        waitForScreen(app, "EsimTutorialFragment")
        tap(app, com.norvator.mint.R.id.trialSkipButton)
        waitForScreen(app, "ZipEsimFragment")
        fill(app, com.norvator.mint.R.id.locationRecognitionEditText, "94103")
        waitFor(app) { shown(app, com.norvator.mint.R.id.locationRecognitionContinueButton).isEnabled }
        tap(app, com.norvator.mint.R.id.locationRecognitionContinueButton)
        waitForScreen(app, "OrderPersonalFragment")
        fill(app, com.norvator.mint.R.id.firstNameText, "Grace")
        fill(app, com.norvator.mint.R.id.lastNameText, "Hopper")
        fill(app, com.norvator.mint.R.id.emailText, email)
        tap(app, com.norvator.mint.R.id.buttonContinue)
        waitForScreen(app, "AddPaymentFragment")
        return app
    }

    fun payByCard(app: OrderSimActivity) {
        fill(app, com.norvator.mint.R.id.paymentCardEditText, "4111111111111111")
        fill(app, com.norvator.mint.R.id.paymentExpirationEditText, "1230")
        fill(app, com.norvator.mint.R.id.paymentCvvEditText, "123")
        if (runCatching { shown(app, com.norvator.mint.R.id.paymentZipEditText) }.isSuccess) fill(app, com.norvator.mint.R.id.paymentZipEditText, "94103")
        tap(app, com.norvator.mint.R.id.buttonContinue)
    }

    fun model(app: OrderSimActivity): OrderSimViewModel = ViewModelProvider(app)[OrderSimViewModel::class.java]

    /** The screen on top of the flow the activity entered. */
    fun current(app: OrderSimActivity): Fragment? =
        app.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun on(app: OrderSimActivity, screen: String) = current(app)?.javaClass?.simpleName == screen

    fun waitForScreen(app: OrderSimActivity, screen: String) = waitFor(app) { on(app, screen) }

    /** What the phone's geocoder answers for the place the test picks (a device service: Robolectric's shadow). */
    fun geocodeTo(app: OrderSimActivity, number: String, street: String, city: String, state: String, zip: String) {
        val field = OrderSimActivity::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
        val address = Address(Locale.US).apply {
            featureName = number
            thoroughfare = street
            locality = city
            adminArea = state
            postalCode = zip
            countryCode = "US"
        }
        shadowOf(field.get(app) as Geocoder).setFromLocation(listOf(address))
    }

    /** Every text a person sees: the screen and the sheets or dialogs over it. */
    fun screenText(app: OrderSimActivity): List<String> {
        val texts = AppStart.visibleText(app.window.decorView).toMutableList()
        dialogs(app.supportFragmentManager).forEach { d -> d.dialog?.window?.decorView?.let { texts += AppStart.visibleText(it) } }
        return texts
    }

    fun shows(app: OrderSimActivity, text: String) = screenText(app).any { it.contains(text) }

    /** Taps the shown view (on the screen or in a sheet) whose text is [text], or the row that holds it. */
    fun tapText(app: OrderSimActivity, text: String) {
        waitFor(app) { findText(app, text) != null }
        var view: View? = findText(app, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        requireNotNull(view) { "nothing to tap at \"$text\"" }.performClick()
        idle(Duration.ofSeconds(1))
    }

    private fun findText(app: OrderSimActivity, text: String): View? {
        val roots = listOf(app.window.decorView) + dialogs(app.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return roots.reversed().firstNotNullOfOrNull { find(it) }
    }

    fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> (if (f is DialogFragment && f.dialog?.isShowing == true) listOf(f) else emptyList()) + dialogs(f.childFragmentManager) }

    /** Types into a shown field the way a person does: focus in, text, focus out. */
    fun fill(app: Activity, id: Int, value: String) {
        val field = shown(app, id) as EditText
        field.requestFocus()
        field.setText(value)
        idle()
    }

    /** A tap at a person's pace: the screens ignore a second tap within a second. */
    fun tap(app: Activity, id: Int) {
        shown(app, id).performClick()
        idle(Duration.ofSeconds(1))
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
    fun waitFor(app: OrderSimActivity, done: () -> Boolean) = AppStart.waitFor(screen = { " on ${current(app)?.javaClass?.simpleName}; on screen: ${screenText(app)}" }, done = done)
}
