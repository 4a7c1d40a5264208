package com.amplitude.android.engagement.plugin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor

internal class ElementTapDetector {

    /**
     * Does nothing when no activity is tracked. Hit testing runs on the UI thread because it reads
     * view bounds.
     */
    fun handleTap(tapData: TapData) {
        val activity = AmplitudeEngagementActivityMonitor.activity ?: return

        activity.runOnUiThread {
            handleTapOnUiThread(activity, this, tapData)
        }
    }

    fun findTappedView(root: View, x: Int, y: Int): View? {
        // Check if touch coordinates are within this view's bounds
        val rect = android.graphics.Rect()
        // The bounds are in global coordinates, so x and y must be in the same space.
        root.getGlobalVisibleRect(rect)

        // If touch is not within this view's bounds, skip it
        if (!rect.contains(x, y)) {
            return null
        }

        // If this is a ViewGroup, traverse children (highest z-order first)
        if (root is ViewGroup) {
            // Later children draw on top, so scanning from the last child returns the topmost view
            // under the point.
            for (i in root.childCount - 1 downTo 0) {
                val child = root.getChildAt(i)
                val tappedView = findTappedView(child, x, y)
                if (tappedView != null) {
                    return tappedView
                }
            }
        }

        // If no children were tapped or this view is not a ViewGroup, return this view
        return root
    }

    var elementTapCallback: ((elementTag: String) -> Unit)? = null

    fun resetState() {
        elementTapCallback = null
    }
}

private fun handleTapOnUiThread(activity: Activity, detector: ElementTapDetector, tapData: TapData) {
    // Get the root view of the activity
    val rootView = activity.window.decorView.rootView

    // Perform hit testing to find the tapped view
    val tappedView = detector.findTappedView(rootView, tapData.x.toInt(), tapData.y.toInt())

    // Only a String tag on the deepest view hit reaches the callback; an untagged view does not
    // fall back to its parent's tag.
    tappedView?.let {
        it.tag?.let { tag ->
            if (tag is String) {
                detector.elementTapCallback?.invoke(tag)
            }
        }
    }
}
