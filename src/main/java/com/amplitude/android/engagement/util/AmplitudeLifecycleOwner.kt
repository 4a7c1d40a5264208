/*
 * Gives a host view group the lifecycle, view-model store, saved-state registry and back-press
 * dispatcher owners that AndroidX view-tree lookups expect, for views placed inside an activity
 * window. attach() first restores this instance's saved-state registry and moves its own lifecycle
 * to RESUMED. It then installs owners on the host view wherever none is found. The activity decor
 * view's owners take precedence, and this instance serves only as the fallback, so its own
 * lifecycle and stores are used only for owner types the window lacks.
 */
package com.amplitude.android.engagement.util

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.amplitude.android.engagement.AmplitudeEngagementImpl

internal class AmplitudeLifecycleOwner(
    private val hostView: ViewGroup,
    private val activity: Activity,
) : LifecycleOwner,
    ViewModelStoreOwner,
    SavedStateRegistryOwner,
    OnBackPressedDispatcherOwner {
    private val savedStateController = SavedStateRegistryController.create(this)
    /**
     * Empty bundle that is only ever passed to performRestore, so the registry starts with no
     * saved values on every attach.
     */
    private val savedStateBundle = Bundle()
    private val decorView = activity.window.decorView
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle = lifecycleRegistry
    /**
     * The fallback lambda is empty, so a back press dispatched here with no enabled callback does
     * nothing.
     */
    override val onBackPressedDispatcher = OnBackPressedDispatcher { /* no-op */ }
    override val viewModelStore = ViewModelStore()

    /**
     * The registry is restored and the lifecycle resumed before any view can find this instance as
     * its owner. A repeated call is harmless: the restore step is guarded and owners are only set
     * where missing.
     */
    fun attach() {
        restoreRegistry()
        attachViewTreeOwners()
    }

    // Where the host view has no owner yet, use the decor view's owner, or this instance if that has none either.
    private fun attachViewTreeOwners() {
        AmplitudeEngagementImpl.logger.debug { "AmplitudeLifecycleOwner#attachToViewHierarchy()" }
        // Each check fills only a missing owner; one already visible from the host view or its
        // ancestors is kept as is.
        if (hostView.findViewTreeLifecycleOwner() == null) {
            AmplitudeEngagementImpl.logger.debug { "-- setViewTreeLifecycleOwner" }
            hostView.setViewTreeLifecycleOwner(decorView.findViewTreeLifecycleOwner() ?: this)
        }
        if (hostView.findViewTreeViewModelStoreOwner() == null) {
            AmplitudeEngagementImpl.logger.debug { "-- setViewTreeViewModelStoreOwner" }
            hostView.setViewTreeViewModelStoreOwner(
                decorView.findViewTreeViewModelStoreOwner() ?: this
            )
        }
        if (hostView.findViewTreeSavedStateRegistryOwner() == null) {
            AmplitudeEngagementImpl.logger.debug { "-- setViewTreeSavedStateRegistryOwner" }
            hostView.setViewTreeSavedStateRegistryOwner(
                decorView.findViewTreeSavedStateRegistryOwner() ?: this
            )
        }
        if (hostView.findViewTreeOnBackPressedDispatcherOwner() == null) {
            AmplitudeEngagementImpl.logger.debug { "-- setViewTreeOnBackPressedDispatcherOwner" }
            hostView.setViewTreeOnBackPressedDispatcherOwner(decorView.findViewTreeOnBackPressedDispatcherOwner() ?: this)
        }
    }

    private fun restoreRegistry() {
        AmplitudeEngagementImpl.logger.debug { "AmplitudeLifecycleOwner#initRegistry()" }
        // The isRestored guard makes the restore and both lifecycle events run once per instance.
        if (!savedStateRegistry.isRestored) {
            AmplitudeEngagementImpl.logger.debug { "-- restoring saved state registry" }
            // performRestore has to run before the lifecycle reaches STARTED, so it comes ahead of
            // the two events below.
            savedStateController.performRestore(savedStateBundle)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            // Raising the state from CREATED to RESUMED also delivers ON_START to observers, since
            // the registry steps through each state in turn.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }
}
