/*
 * Gets the Application from any Context and drives the shared activity monitor through it. Both
 * entry points stop after logging an error when the application context is not an Application.
 * start resets the monitor before initializing it, so repeated calls do not stack registrations.
 * An Activity passed to start is reported as resumed right away, so the monitor learns of the
 * current screen without waiting for its next resume callback.
 */
package com.amplitude.android.engagement

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Starts and stops the activity monitor for the application.
 */

internal object AmplitudeEngagementProviderService {
    internal fun start(context: Context) {
        // A safe cast, so a non-Application context gives null instead of throwing.
        val application = context.applicationContext as? Application
        if (application == null) {
            AmplitudeEngagementImpl.logger.error(
                "No application context available",
            )
            return
        }
        // Resets any earlier monitor state first, so calling start twice leaves a single
        // initialization in place.
        stop(context)
        AmplitudeEngagementImpl.logger.debug {
            "AmplitudeEngagementProviderService#start() Initializing AmplitudeEngagementActivityMonitor "
        }
        AmplitudeEngagementActivityMonitor.initialize(application)

        (context as? Activity)?.let {
            // Only an Activity context is reported; an application or service context skips this
            // step.
            AmplitudeEngagementActivityMonitor.onActivityResumed(it)
        }
    }

    internal fun stop(context: Context) {
        val application = context.applicationContext as? Application
        if (application == null) {
            AmplitudeEngagementImpl.logger.error(
                "No application context available",
            )
            return
        }
        AmplitudeEngagementImpl.logger.debug {
            "AmplitudeEngagementProviderService#stop() Initializing AmplitudeEngagementActivityMonitor "
        }
        // Reset is given the same Application that start initialized.
        AmplitudeEngagementActivityMonitor.reset(application)
    }
}
