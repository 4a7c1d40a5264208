@file:JvmName("NudgeViewManagerKt")

package com.amplitude.android.engagement.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.amplitude.android.engagement.AmplitudeEngagementImpl

/**
 * Static locals throw when read outside a provider; mount provides both.
 */
internal val LocalEngagement: ProvidableCompositionLocal<AmplitudeEngagementImpl> =
    staticCompositionLocalOf { error("No AmplitudeEngagement instance provided") }

internal val LocalNudgeViewManager: ProvidableCompositionLocal<NudgeViewManager> =
    staticCompositionLocalOf { error("No NudgeViewManager instance provided") }

/**
 * Climbs from android.R.id.content to its topmost ViewGroup ancestor, so the nudge sits above the
 * content view and its siblings.
 */
internal fun Activity.findRootViewForActivity(): ViewGroup {
    val contentView = findViewById<ViewGroup>(android.R.id.content)
    var currentView: ViewGroup? = contentView
    var parent: ViewGroup? = currentView?.parent as? ViewGroup

    while (parent != null) {
        currentView = parent
        parent = currentView.parent as? ViewGroup
    }

    return currentView ?: contentView
}
