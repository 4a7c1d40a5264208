package com.amplitude.android.engagement

import android.app.Activity

/**
 * Tracks the activity in front and tells its listeners when it changes.
 */
interface ActivityMonitor {
    val activity: Activity?
    fun subscribe(listener: ActivityMonitorListener)
    fun unsubscribe(listener: ActivityMonitorListener)
}
