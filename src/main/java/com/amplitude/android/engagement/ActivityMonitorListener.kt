/*
 * Listener type that ActivityMonitor.subscribe and unsubscribe accept; it receives the new
 * activity.
 */
package com.amplitude.android.engagement

import android.app.Activity

interface ActivityMonitorListener {
    fun onActivityChanged(activity: Activity)
}
