package com.norvator.mint.baseFiles.listeners

import android.os.SystemClock
import android.view.View

/** Minimum time between two clicks that both count, in milliseconds. */
const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Sets a click listener that ignores clicks coming within [SAFE_CLICK_INTERVAL_MS] of the last
 * click it passed on, so a double tap cannot run an action (a navigation, a purchase) twice.
 */
fun View.setUltraSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClick = now
        onSafeClick(view)
    }
}

/** The same listener set on [view], for callers that name the view as an argument. */
@JvmName("setUltraSafeOnClickListenerOn")
fun setUltraSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) = view.setUltraSafeOnClickListener(onSafeClick)
