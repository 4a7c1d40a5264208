/*
 * Asks the Play in-app review API to show a review prompt over the activity the activity monitor
 * currently holds, and opens the app's store page when that prompt cannot be started.
 * handleAppReviewAction requests a ReviewInfo, that request's completion goes to
 * onReviewRequestComplete, which launches the review flow, and the flow's completion goes to
 * onReviewFlowComplete. Either failure falls back to openStoreListing, but only when a package
 * name was supplied. Outcomes are reported through the engagement logger, never returned to the
 * caller.
 */
package com.amplitude.android.engagement.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

internal object PlayStoreHandler {
    internal fun onReviewRequestComplete(
        manager: ReviewManager,
        activity: Activity,
        packageName: String?,
        requestTask: Task<ReviewInfo>,
    ) {
        if (requestTask.isSuccessful) {
            // The task's result is read only after isSuccessful, since reading the result of a
            // failed task throws instead of returning null.
            manager.launchReviewFlow(activity, requestTask.result)
                .addOnCompleteListener { task ->
                    onReviewFlowComplete(packageName, activity, task)
                }
        } else {
            AmplitudeEngagementImpl.logger.error("PlayStoreHandler: Failed to request review flow: ${requestTask.exception?.message}")
            // With the default null packageName there is nothing to open, so the failure is only
            // logged.
            if (packageName != null) {
                openStoreListing(packageName, activity)
            } else {
                AmplitudeEngagementImpl.logger.error("PlayStoreHandler: Failed to open app page - no package name.")
            }
        }
    }

    internal fun onReviewFlowComplete(
        packageName: String?,
        activity: Activity,
        launchTask: Task<Void>,
    ) {
        // The task carries no value, so success tells only that the flow ran, not whether a review
        // was left.
        if (launchTask.isSuccessful) {
            AmplitudeEngagementImpl.logger.log("PlayStoreHandler: Play Store review requested via ReviewManagerFactory.")
        } else {
            AmplitudeEngagementImpl.logger.error("Failed to request review flow: ${launchTask.exception?.message}")
            // Unlike the request failure path, a null packageName here ends silently with no extra
            // log.
            if (packageName != null) {
                openStoreListing(packageName, activity)
            }
        }
    }

    fun marketUri(packageName: String): Uri {
        return Uri.parse("market://details?id=$packageName")
    }

    fun webStoreUri(packageName: String): Uri {
        return Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    }

    // Tries the Play Store app first, then falls back to the web listing.
    fun openStoreListing(packageName: String, activity: Activity) {
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri(packageName))
        val webIntent = Intent(Intent.ACTION_VIEW, webStoreUri(packageName))

        try {
            // Throws ActivityNotFoundException when no installed app handles the market scheme,
            // which sends control to the web intent.
            activity.startActivity(marketIntent)
            AmplitudeEngagementImpl.logger.log("PlayStoreHandler: Play Store listing opened via ${marketIntent.getData()}.")
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(webIntent)
                AmplitudeEngagementImpl.logger.log("PlayStoreHandler:Play Store listing opened via ${webIntent.getData()}.")
            } catch (ex: ActivityNotFoundException) {
                // When neither intent resolves, the error stays inside this method and is only
                // logged.
                AmplitudeEngagementImpl.logger.error("PlayStoreHandler: Failed to open Play Store for package: $packageName.")
            }
        }
    }

    fun handleAppReviewAction(packageName: String? = null) {
        // Read once and captured by the listeners, so later callbacks use this activity even if
        // the tracked one changes.
        val activity: Activity? = AmplitudeEngagementActivityMonitor.activity

        if (activity == null) {
            AmplitudeEngagementImpl.logger.error("PlayStoreHandler: No current activity available for app review.")
            return
        }

        val manager = ReviewManagerFactory.create(activity)
        // gets the ReviewInfo object
        val request = manager.requestReviewFlow()

        // The listener runs later when the task finishes, so this method returns before any prompt
        // or fallback happens.
        request.addOnCompleteListener { task ->
            onReviewRequestComplete(manager, activity, packageName, task)
        }
    }
}
