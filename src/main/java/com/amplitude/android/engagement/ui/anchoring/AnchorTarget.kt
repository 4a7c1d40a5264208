/*
 * Finds the on-screen rectangles, in dp, of elements that carry a given selector string, searching
 * both classic Android views and Compose layouts. The amplitudeView modifier lets a Compose
 * element take part: it writes the selector into a custom semantics property, registers an
 * optional tap action while the element is composed, reports every position change to the
 * engagement instance and reports taps to a shared detector. findViewsWithSelector runs on the
 * main thread and walks the content view recursively. It enters each Compose host through that
 * host's semantics tree and falls back to a decor-view tag lookup only when the walk finds
 * nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.amplitude.android.engagement.ui.anchoring

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.core.view.children
import com.amplitude.android.engagement.AmplitudeEngagement
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.util.withDensity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Semantics key whose value getAmplitudeId reads back, so a Compose node matches only if
 * amplitudeView gave it a non-null selector.
 */
internal val amplitudeViewTagKey = SemanticsPropertyKey<String>("AmplitudeViewTagKey")
internal var SemanticsPropertyReceiver.amplitudeViewTagProperty by amplitudeViewTagKey

/**
 * Uses equals, so a match needs a tag or content description that equals the selector string
 * exactly.
 */
internal fun matchesSelector(view: View, selector: String): Boolean {
    if (view.tag != null && view.tag == selector) {
        return true
    }
    if (view.contentDescription != null && view.contentDescription == selector) {
        return true
    }
    return false
}

@Stable
public fun Modifier.amplitudeView(
    engagement: AmplitudeEngagement,
    selector: String?,
    onTap: (() -> Unit)? = null,
): Modifier =
    composed {
        // Register the tap action for this selector while the element is in composition.
        if (selector != null && onTap != null) {
            // Keyed on selector, so a changed selector disposes the old registration, removing the
            // old key, before registering under the new one.
            DisposableEffect(selector) {
                AnchorActionRegistry.register(selector, onTap)
                onDispose { AnchorActionRegistry.remove(selector) }
            }
        }

        this
            .semantics {
                if (selector != null) {
                    amplitudeViewTagProperty = selector
                }
            }.onGloballyPositioned {
                // Signal a hierarchy change and reposition pinned nudges.
                engagement.publishViewHierarchyMutation()
                // Runs on every global layout position change of this element, not only on its
                // first placement.
                engagement.repositionPinNudges()
            }
            // Reports a tap on this element, observed at the Initial pointer pass.
            .pointerInput(selector) {
                // Keyed on selector, so the gesture loop restarts when the selector changes; with
                // a null selector no taps are reported.
                if (selector == null) return@pointerInput
                awaitEachGesture {
                    // The Initial pass sees events before descendants handle them and consumes
                    // nothing, so taps on child buttons are still reported and the children still
                    // receive them.
                    awaitFirstDown(pass = PointerEventPass.Initial)
                    // Loop through Initial-pass events until one of the changes is a pointer-up.
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // The ignore-consumed check counts an up event even if a child already
                        // consumed it.
                        if (event.changes.any { it.changedToUpIgnoreConsumed() }) break
                    }
                    AmplitudeEngagementImpl.elementTapDetector.elementTapCallback?.invoke(selector)
                }
            }
    }

/**
 * Collects matches in pre-order: the view itself, then its shown children, then any Compose
 * content it hosts.
 */
internal fun collectVisibleMatches(
    view: View,
    context: Context,
    screenBounds: Rect,
    selector: String,
): List<Rect> {
    val matches = mutableListOf<Rect>()

    val globalRect = Rect()
    // A view that is not visible or lies outside screenBounds prunes its whole subtree, including
    // any Compose content inside it.
    if (!view.getGlobalVisibleRect(globalRect) || !Rect.intersects(globalRect, screenBounds)) {
        return matches
    }

    if (matchesSelector(view, selector)) {
        matches.add(view.withDensity { globalRect.toDp() })
    }

    if (view is ViewGroup) {
        for (child in view.children) {
            // isShown is false if this view or any ancestor is not visible, so hidden branches are
            // skipped without recursion.
            if (child.isShown) {
                val childMatches =
                    collectVisibleMatches(
                        view = child,
                        context = context,
                        screenBounds = screenBounds,
                        selector = selector,
                    )
                matches.addAll(childMatches)
            }
        }
    }

    // Compared by class name, so subclasses of this host do not enter the semantics walk.
    if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") {
        AmplitudeEngagementImpl.logger.debug("Entering Compose view hierarchy for ${view.javaClass.simpleName}")
        try {
            // Reads the host's semanticsOwner field by reflection. Any exception is logged and
            // drops only this host's Compose matches, while the view matches stay in the list.
            val semanticsOwnerField = AndroidComposeView::class.java.getDeclaredField("semanticsOwner")
            semanticsOwnerField.isAccessible = true
            val ownerInstance = semanticsOwnerField.get(view) as SemanticsOwner
            val rootNode = ownerInstance.rootSemanticsNode

            val composeMatches =
                collectSemanticsMatches(
                    node = rootNode,
                    context = context,
                    screenBounds = screenBounds,
                    selector = selector,
                )
            matches.addAll(composeMatches)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.error("Error finding target component in Compose layout ${e.message}", e)
        }
    }

    return matches
}

internal fun matchesNodeSelector(
    node: SemanticsNode,
    selector: String,
): Boolean {
    val tag = node.getAmplitudeId()
    if (tag != null && tag == selector) {
        return true
    }
    return false
}

/**
 * Children are added before the node itself, so deeper matches come first. Unlike the view walk,
 * nodes are not filtered by visibility or screenBounds.
 */
internal fun collectSemanticsMatches(
    node: SemanticsNode,
    context: Context,
    screenBounds: Rect,
    selector: String,
): List<Rect> {
    val matches = mutableListOf<Rect>()

    // Children are collected before the node itself
    for (child in node.children) {
        val childMatches =
            collectSemanticsMatches(
                node = child,
                context = context,
                screenBounds = screenBounds,
                selector = selector,
            )
        matches.addAll(childMatches)
    }

    if (matchesNodeSelector(node, selector)) {
        matches.add(
            context.withDensity {
                // Window position in pixels is truncated to whole pixels; for example, position
                // (10.6, 20.2) with size 100x50 gives Rect(10, 20, 110, 70) before the dp
                // conversion.
                val position = node.positionInWindow
                val nodeBounds =
                    android.graphics.Rect(
                        position.x.toInt(),
                        position.y.toInt(),
                        position.x.toInt() + node.size.width,
                        position.y.toInt() + node.size.height,
                    )
                nodeBounds.toDp()
            },
        )
    }

    return matches
}

/**
 * Returns null when the node's configuration has no selector set by amplitudeView.
 */
internal fun SemanticsNode.getAmplitudeId(): String? = this.config.getOrNull(amplitudeViewTagKey)

internal suspend fun findViewsWithSelector(
    activity: Activity,
    selector: String,
): List<Rect> =
    withContext(Dispatchers.Main) {
        // 1. Search the content view hierarchy first, including Compose layouts.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val screenBounds = android.graphics.Rect()
        // The content view's visible area becomes the clip for the walk; views that do not
        // intersect it are skipped.
        contentView.getGlobalVisibleRect(screenBounds)
        val context = activity.applicationContext

        val visibleMatches =
            collectVisibleMatches(
                view = contentView,
                context = context,
                screenBounds = screenBounds,
                selector = selector,
            )

        // Any result from the content walk ends the search, so the decor fallback runs only when
        // that walk finds nothing.
        if (visibleMatches.isNotEmpty()) {
            return@withContext visibleMatches
        }

        // 2. Fall back to a tag lookup in the decor view
        val decorView = activity.window.decorView
        // Searches the whole decor view, including views outside the content view, but returns
        // only the first view whose tag equals the selector, so this path yields at most one
        // rectangle.
        val view = decorView.findViewWithTag<View>(selector)
        if (view != null) {
            // Checks only this view's own visibility. getGlobalVisibleRect then returns false if
            // the view is fully clipped, and no rectangle is returned.
            if (view.visibility == View.VISIBLE) {
                val rect = android.graphics.Rect()
                if (view.getGlobalVisibleRect(rect)) {
                    return@withContext listOf(activity.withDensity { rect.toDp() })
                }
            }
        }

        emptyList()
    }
