/*
 * Checks the safe navigation helpers against a small NavHostController that needs no fragment or
 * activity: a graph of two plain destinations joined by one action. Popping the start destination
 * and navigating by an unknown action both return false and leave the controller where it is. A
 * known action moves to its target, and a back-pop returns to the start.
 */
package com.norvator.mint.fragments.manage_plan

import android.content.Context
import androidx.navigation.NavAction
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationExtensionsTest {

    @Navigator.Name("plain")
    class PlainNavigator : Navigator<NavDestination>() {
        /**
         * Navigator's default navigate returns the destination, so this navigator lets the
         * controller move between destinations without any screens.
         */
        override fun createDestination() = NavDestination(this)
    }

    private fun controller(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        val plain = PlainNavigator()
        nav.navigatorProvider.addNavigator(plain)
        // The graph id only has to differ from the destination ids; TO_NEXT is stored on START, so
        // it resolves while START is current.
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply { id = 100 }
        graph.addDestination(plain.createDestination().apply { id = START; putAction(TO_NEXT, NavAction(NEXT)) })
        graph.addDestination(plain.createDestination().apply { id = NEXT })
        graph.setStartDestination(START)
        nav.setGraph(graph, null)
        return nav
    }

    @Test
    fun aMissingActionIsIgnoredAndAKnownOneNavigates() {
        val nav = controller()
        // At START the back stack holds nothing to pop, so the pop reports false.
        assertFalse(nav.popBackStackSafe())
        assertFalse(nav.navigateSafe(MISSING))
        assertEquals(START, nav.currentDestination?.id)

        assertTrue(nav.navigateSafe(TO_NEXT))
        assertEquals(NEXT, nav.currentDestination?.id)
        // From NEXT the action of START no longer applies, so a second tap does nothing.
        assertFalse(nav.navigateSafe(MISSING))
        assertFalse(nav.popBackStackSafe(12345, false))
        assertTrue(popBackStackSafe(nav))
        assertEquals(START, nav.currentDestination?.id)
    }

    companion object {
        const val START = 1
        const val NEXT = 2
        const val TO_NEXT = 10
        const val MISSING = 11
    }
}
