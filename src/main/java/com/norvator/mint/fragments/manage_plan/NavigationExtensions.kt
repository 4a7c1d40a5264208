package com.norvator.mint.fragments.manage_plan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import timber.log.Timber

/**
 * Navigates along [directions] only if the current destination has that action (or the action is
 * global); otherwise, e.g. on a second tap after the screen already moved on, it does nothing.
 * Returns whether it navigated.
 */
fun NavController.navigateSafe(directions: NavDirections): Boolean {
    if (!canNavigate(directions.actionId)) return false
    navigate(directions)
    return true
}

/** As [navigateSafe] for an action or destination id. */
fun NavController.navigateSafe(@IdRes resId: Int): Boolean {
    if (!canNavigate(resId)) return false
    navigate(resId)
    return true
}

@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, directions: NavDirections): Boolean = navController.navigateSafe(directions)

private fun NavController.canNavigate(@IdRes resId: Int): Boolean {
    val current = currentDestination ?: graph
    val known = current.getAction(resId) != null || graph.findNode(resId) != null
    if (!known) Timber.w("navigateSafe: %s has no route to %s", current.displayName, resId)
    return known
}

/** Pops the current destination unless it is the only one on the back stack. */
fun NavController.popBackStackSafe(): Boolean =
    if (previousBackStackEntry == null) false else popBackStack()

/** Pops back to [destinationId] only if that destination is on the back stack. */
fun NavController.popBackStackSafe(@IdRes destinationId: Int, inclusive: Boolean): Boolean {
    val onStack = try {
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
    return onStack && popBackStack(destinationId, inclusive)
}

/** Pops back to [destinationId] where it is on the back stack, else only the current destination. */
fun NavController.popBackStackToOrBack(@IdRes destinationId: Int): Boolean =
    popBackStackSafe(destinationId, false) || popBackStackSafe()

@JvmName("popBackStackSafeOf")
fun popBackStackSafe(navController: NavController): Boolean = navController.popBackStackSafe()

@JvmName("popBackStackSafeOf")
fun popBackStackSafe(navController: NavController, @IdRes destinationId: Int, inclusive: Boolean): Boolean =
    navController.popBackStackSafe(destinationId, inclusive)

/** Inflates [layoutRes] with this group as the parent. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** Opens [url] in the browser; nothing happens where no app can open it. */
fun showWebpage(fragment: Fragment, url: String) {
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "no browser for %s", url)
    }
}
