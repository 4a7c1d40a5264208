/*
 * Inflates the screens that hold the app's own custom views and checks that each such view gets a
 * width, then drives four of them into their states and reads the results once their animations
 * have run. Both tests use a plain AppCompatActivity themed with AppTheme, and advance the main
 * looper so that layout and animations complete.
 */
package com.norvator.mint.customcomponents

import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norvator.mint.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so every view inflates with
        // AppTheme's attributes.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun screensThatUseTheViewsInflateAndLayOut() {
        val activity = activity()
        for (layout in listOf(R.layout.fragment_add_payment_method, R.layout.fragment_dashboard, R.layout.fragment_campus_plan_selection)) {
            activity.setContentView(layout)
            shadowOf(Looper.getMainLooper()).idle()
            val found = mutableSetOf<String>()
            fun walk(v: android.view.View) {
                // A GONE view and its children are never laid out, so they are skipped rather than
                // failed for having no width.
                if (v.visibility == android.view.View.GONE) return
                if (v.javaClass.name.startsWith("com.norvator.mint.")) {
                    found += v.javaClass.simpleName
                    // A zero width means the view was never measured or laid out.
                    assertTrue(v.javaClass.simpleName, v.width > 0)
                }
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.findViewById(android.R.id.content))
            // Each layout must hold at least one visible app view, so a layout that loses them
            // fails here.
            assertTrue("$layout: $found", found.isNotEmpty())
        }
    }

    @Test
    fun viewsShowTheirStates() {
        val activity = activity()
        val root = FrameLayout(activity)
        // The bordered field wraps an EditText child that is added here by hand.
        val field = AnimatedBorderEditTextView(activity).apply { addView(EditText(activity)) }
        val gauge = GaugeView(activity)
        val card = RippleAnimatedLayout(activity)
        val title = MintTitleCasingTextView(activity)
        listOf(field, gauge, card, title).forEach { root.addView(it) }
        activity.setContentView(root)

        field.setErrorMessage("Use at least 2 characters")
        field.showErrorState()
        gauge.setMaximumProgress(2000f)
        gauge.setCurrentProgress(500f)
        card.isChecked = true
        title.text = "my plan details"
        // Two seconds of looper time let the state, progress and ripple animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        assertEquals(AnimatedBorderView.State.ERROR, field.state)
        assertTrue(activity.window.decorView.let { it.findViewById<android.view.View>(android.R.id.content) }.isShown)
        // 500 of a 2000 maximum is 0.25 of the gauge.
        assertEquals(0.25f, gauge.shownFraction, 0.001f)
        assertEquals(1f, card.rippleFraction, 0.001f)
        assertEquals("My Plan Details", title.text.toString())

        field.showDefaultState()
        card.isChecked = false
        // 5000 exceeds the 2000 maximum, and the shown fraction stops at 1.
        gauge.setCurrentProgress(5000f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(AnimatedBorderView.State.DEFAULT, field.state)
        assertEquals(0f, card.rippleFraction, 0.001f)
        assertEquals(1f, gauge.shownFraction, 0.001f)
    }
}
