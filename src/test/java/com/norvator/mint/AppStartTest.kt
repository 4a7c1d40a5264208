/*
 * Starts the app as the launcher does and checks that the first screen is the initial selection
 * screen, with its opening animation hidden, its three entry texts visible and the shop button
 * shown.
 */
package com.norvator.mint

import android.view.View
import com.norvator.mint.initial.InitialSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsTheWaysIn() {
        val activity = AppStart.launch()

        assertTrue(activity is InitialSelectionActivity)
        // GONE means the opening animation no longer covers the entry buttons once launch returns.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.openingAnimationLayout).visibility)
        val text = AppStart.visibleText(activity.window.decorView)
        for (way in listOf(
            R.string.initial_screen_activate_button_title_text,
            R.string.initial_screen_order_starter_kit_button,
            R.string.initial_screen_sign_in_text
        )) {
            // The failure message lists every visible text, so a missing or renamed label shows up
            // directly.
            assertTrue("${activity.getString(way)} not in $text", activity.getString(way) in text)
        }
        assertTrue(activity.findViewById<View>(R.id.initialScreenEcommButton).isShown)
    }
}
