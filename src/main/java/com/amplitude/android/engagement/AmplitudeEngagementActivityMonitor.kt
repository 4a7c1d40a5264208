/*
 * Tracks the app's current resumed Activity through lifecycle callbacks and notifies subscribers
 * when it changes. initialize must be called to register with the Application before anything is
 * observed, and reset unregisters and clears the state. The Activity is held weakly, so a finished
 * screen can be collected, but listeners are held strongly until they unsubscribe.
 */
package com.amplitude.android.engagement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal object AmplitudeEngagementActivityMonitor : ActivityMonitor, Application.ActivityLifecycleCallbacks {
  private val listeners = hashSetOf<ActivityMonitorListener>()

  private var activityReference: WeakReference<Activity?>? = null
  override val activity: Activity?
    get() = activityReference?.get()

  /**
   * Set on pause and cleared on resume; reset also sets it, so after reset the monitor reads as
   * paused.
   */
  var isPaused = false
    private set

  override fun subscribe(listener: ActivityMonitorListener) {
    listeners.add(listener)
  }

  override fun unsubscribe(listener: ActivityMonitorListener) {
    listeners.remove(listener)
  }

  fun initialize(application: Application) {
    application.registerActivityLifecycleCallbacks(this)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityDestroyed(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityPaused(activity: Activity) {
    isPaused = true
  }

  override fun onActivityResumed(activity: Activity) {
    AmplitudeEngagementImpl.logger.debug { "AmplitudeEngagementActivityMonitor#onActivityResumed()" }

    isPaused = false

    // Resuming the Activity already held only clears the paused flag, so listeners hear only of
    // real switches.
    if (this.activity == activity) {
      return
    }

    AmplitudeEngagementImpl.logger.debug { "-- Activity changed, notifying subscribers" }

    activityReference = WeakReference(activity)

    listeners.forEach { it.onActivityChanged(activity) }
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  fun reset(application: Application) {
    AmplitudeEngagementImpl.logger.debug { "AmplitudeEngagementActivityMonitor#reset()" }

    application.unregisterActivityLifecycleCallbacks(this)

    isPaused = true
    activityReference = null
  }
}
