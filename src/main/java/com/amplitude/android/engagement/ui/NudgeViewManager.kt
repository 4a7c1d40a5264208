/*
 * Mounts a nudge's Compose UI into the top-level view group of whichever activity the activity
 * monitor reports, and re-mounts it when that activity changes. Construction subscribes to the
 * monitor. mount builds a new ComposeView, removes any earlier one, then adds the new one, while
 * unmount detaches it and clears animation state. Composables reach the engagement instance and
 * this manager through two composition locals, and can register callbacks that repositionNudges
 * runs. After dispose, mount only logs a warning and returns, and a second dispose does nothing.
 */
package com.amplitude.android.engagement.ui

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.ComposeView
import com.amplitude.android.engagement.ActivityMonitor
import com.amplitude.android.engagement.ActivityMonitorListener
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.AmplitudeEngagementImpl.Companion.logger
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.ui.anchoring.findViewsWithSelector
import com.amplitude.android.engagement.ui.formfactors.AnimationCoordinator
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import com.amplitude.android.engagement.ui.theme.Theme
import com.amplitude.android.engagement.util.AmplitudeLifecycleOwner
import java.lang.ref.WeakReference

/**
 * View manager that mounts a Nudge's compose view into the current activity's root view
 */
internal class NudgeViewManager(
    private val activityMonitor: ActivityMonitor,
    private val engagement: AmplitudeEngagementImpl,
    private val nudge: Nudge,
    var stepIndex: Int = 0,
    private val nudgeTheme: Theme?,
    private val carouselNavigationController: CarouselNavigationController? = null,
) {
    /**
     * rootView and nudgeView are set together by mount and cleared together by unmount, so they
     * always describe the one view currently added.
     */
    private var rootView: ViewGroup? = null
    private var nudgeView: ComposeView? = null
    private var disposed = false

    private val activityMonitorListener =
        object : ActivityMonitorListener {
            // Unmounting before weakActivity is replaced removes the view from the old activity's
            // root, which is still held in rootView; mount then builds a fresh view for the new
            // activity.
            override fun onActivityChanged(activity: Activity) {
                logger.debug { "NudgeViewManager#onActivityChanged()  nudgeView.isAttachedToWindow=${nudgeView?.isAttachedToWindow ?: false}" }
                unmount()
                weakActivity = WeakReference(activity)
                mount()
            }
        }

    // Current activity, held through a WeakReference
    private var weakActivity: WeakReference<Activity>? = activityMonitor.activity?.let { WeakReference(it) }

    /**
     * The listener is declared above this block, so it is already initialised when it is handed to
     * subscribe.
     */
    init {
        activityMonitor.subscribe(activityMonitorListener)
    }

    private val repositionCallbacks = mutableListOf<() -> Unit>()

    /**
     * The returned lambda removes the block again; remove drops only the first equal entry, so a
     * block registered twice needs two removals.
     */
    fun onRepositionNudges(block: (() -> Unit)): () -> Unit {
        repositionCallbacks.add(block)
        return {
            repositionCallbacks.remove(block)
        }
    }

    /**
     * Callbacks run in registration order on the calling thread.
     */
    fun repositionNudges() {
        logger.debug("Repositioning Nudges")
        repositionCallbacks.forEach { it() }
    }

    // Provide safe access to the current activity
    private val currentActivity: Activity?
        get() = weakActivity?.get()

    /**
     * Clean up all resources associated with this nudge view manager.
     */
    fun dispose() {
        // Returning early keeps a second call from unsubscribing or clearing animations again.
        if (disposed) {
            logger.warn("NudgeViewManager#dispose -- already disposed! variantId=${nudge.variantId}")
            return
        }

        logger.debug { "NudgeViewManager#dispose -- cleaning up nudge resources for variantId=${nudge.variantId}" }

        // Clean up view state
        unmount()
        weakActivity?.clear()
        weakActivity = null
        rootView = null
        nudgeView = null

        // Clear callbacks
        repositionCallbacks.clear()

        // Unsubscribe from activity monitor
        activityMonitor.unsubscribe(activityMonitorListener)

        // Set last; mount checks this flag and becomes a no-op from here on.
        disposed = true
    }

    fun mount() {
        if (disposed) {
            logger.warn("NudgeViewManager used after being disposed")
            return
        }

        // Get the current activity from WeakReference
        val activity = currentActivity ?: return

        logger.debug { "NudgeViewManager#mount() nudgeView.isAttachedToWindow=${nudgeView?.isAttachedToWindow ?: false}" }
        // The topmost ViewGroup above the content view is used, so the nudge is laid over the
        // whole window hierarchy, not only the content area.
        val currentRootView = activity.findRootViewForActivity()

        // stepIndex is a plain var, not Compose state, so Compose does not observe changes to it;
        // a later mount picks up the new value.
        val composeView =
            ComposeView(activity).also {
                it.setContent {
                    CompositionLocalProvider(LocalEngagement provides engagement) {
                        CompositionLocalProvider(LocalNudgeViewManager provides this@NudgeViewManager) {
                            NudgeTheme(nudgeTheme) {
                                // Route to appropriate Compose view based on nudge type
                                if (nudge.isCarousel) {
                                    CarouselNudgeView(
                                        nudge = nudge,
                                        initialPage = stepIndex,
                                        controller = carouselNavigationController,
                                        onClose = { engagement.dismissNudge(nudge) },
                                    )
                                } else {
                                    // Default nudge view
                                    NudgeView(
                                        nudge = nudge,
                                        stepIndex = stepIndex,
                                        onClose = { engagement.dismissNudge(nudge) },
                                    )
                                }
                            }
                        }
                    }
                }
            }

        // Clean up any existing view first
        unmount()

        // Done before addView, so whatever this attaches to the root is in place when the
        // ComposeView joins the window.
        AmplitudeLifecycleOwner(currentRootView, activity).attach()
        logger.debug { "NudgeViewManager#mount() adding compose view to currentRootView" }
        currentRootView.addView(composeView)
        // The references are stored only after addView, so unmount never removes a view that was
        // not added.
        rootView = currentRootView
        nudgeView = composeView
    }

    internal fun unmount() {
        // With nothing mounted this block is skipped, but animations below are still cleared,
        // which also happens at the start of every mount.
        nudgeView?.let { nudgeView ->
            logger.debug { "NudgeViewManager#unmounting -- variantId=${nudge.variantId} nudgeView.isAttachedToWindow=${nudgeView.isAttachedToWindow} rootView.isAttachedToWindow=${rootView?.isAttachedToWindow ?: false}" }
            rootView?.removeView(nudgeView)
            // Qualified because the let parameter shadows the property of the same name.
            this@NudgeViewManager.nudgeView = null
            rootView = null
        }
        // Clear any animation state when nudge is unmounted
        AnimationCoordinator.shared.clearAnimations()
    }

    suspend fun findViewsWithSelector(selector: String): List<Rect> {
        // Yields an empty list when the activity is gone or the helper returns null, so callers
        // never see null.
        return findViewsWithSelector(currentActivity ?: return emptyList(), selector) ?: emptyList()
    }
}

/**
 * Static locals with a throwing default: reading either outside the providers set up in mount
 * fails with this message.
 */
internal val LocalEngagement: ProvidableCompositionLocal<AmplitudeEngagementImpl> =
    staticCompositionLocalOf { error("No AmplitudeEngagement instance provided") }

internal val LocalNudgeViewManager: ProvidableCompositionLocal<NudgeViewManager> =
    staticCompositionLocalOf { error("No NudgeViewManager instance provided") }

internal fun Activity.findRootViewForActivity(): ViewGroup {
    val contentView = findViewById<ViewGroup>(android.R.id.content)
    var currentView: ViewGroup? = contentView
    var parent: ViewGroup? = currentView?.parent as? ViewGroup

    // Walks parents until one is not a ViewGroup; for content → LinearLayout → DecorView, the
    // DecorView's parent is the window's ViewRootImpl, which is not a ViewGroup, so DecorView is
    // returned.
    while (parent != null) {
        currentView = parent
        parent = currentView.parent as? ViewGroup
    }

    return currentView ?: contentView
}
