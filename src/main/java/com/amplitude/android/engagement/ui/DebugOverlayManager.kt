/*
 * Puts a draggable floating debug button over the current activity's decor view and opens a debug
 * menu sheet when it is tapped. `show` and `hide` look up the current activity through the
 * activity monitor and do their view work on the UI thread. The single `overlayView` stays cached,
 * so it is built once per activity and reattached after a hide. The button's status and its
 * pulsing border come from the engagement's simulation context. The limit, throttle and trigger
 * checks are combined so the first non-success result decides the status.
 */
package com.amplitude.android.engagement.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.AmplitudeEngagementActivityMonitor
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.R
import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.SimulationContext
import com.amplitude.android.engagement.ui.debug.DebugMenuView
import com.amplitude.android.engagement.ui.debug.LimitView
import com.amplitude.android.engagement.ui.debug.ThrottleView
import com.amplitude.android.engagement.ui.debug.TriggerView
import com.amplitude.android.engagement.ui.theme.DebugTheme

/**
 * Manages the debug overlay button that shows on top of the current activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DebugOverlayManager(
    private val engagement: AmplitudeEngagementImpl,
) {
    /**
     * Cached overlay for the last activity it was built for. Hiding detaches it but keeps the
     * reference, so a later `show` in the same activity reattaches the same instance with its
     * Compose state.
     */
    private var overlayView: ComposeView? = null

    private fun createComposeView(activity: Activity): ComposeView =
        ComposeView(activity).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            // High elevation makes the overlay draw above sibling views inside the decor view.
            elevation = 100f

            setContent {
                // The menu flag lives only in this view's composition, so it starts closed again
                // when the view is rebuilt for another activity.
                var showDebugMenu by remember { mutableStateOf(false) }
                // `collectAsState()` recomposes the button each time the simulation context
                // changes, so the status and the border follow it without any manual refresh.
                val simulationState by engagement.simulationContext.collectAsState()
                val status = resolveDebugStatus(simulationState)
                val borderColor = statusColor(status)

                val dragModifier =
                    Modifier.pointerInput(Unit) {
                        // Each drag delta is added to the ComposeView's own `x` and `y`, so the
                        // whole overlay moves with the finger. Consuming the change keeps the drag
                        // from also reaching other pointer handlers.
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            x += dragAmount.x
                            y += dragAmount.y
                        }
                    }

                FloatingDebugButton(
                    status = status,
                    modifier = dragModifier,
                    onClick = { showDebugMenu = true },
                )

                if (showDebugMenu) {
                    // The sheet opens fully expanded, with no half-open stop.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    ModalBottomSheet(
                        onDismissRequest = { showDebugMenu = false },
                        sheetState = sheetState,
                        containerColor = DebugTheme.modalBackground,
                    ) {
                        // `onClose` hides the sheet, then calls `restartDebugSession` when its
                        // flag is true and `stopDebugSession` when it is false. `onDismiss` only
                        // hides the sheet.
                        DebugMenuView(
                            engagement = engagement,
                            onClose = { stopDebugging ->
                                showDebugMenu = false
                                if (stopDebugging) {
                                    engagement.restartDebugSession()
                                } else {
                                    engagement.stopDebugSession()
                                }
                            },
                            onDismiss = {
                                showDebugMenu = false
                            },
                        )
                    }
                }
            }

            // Position once the view has been laid out.
            post { positionOverlay(activity, this@apply) }
        }

    /**
     * Runs from `post` after layout, so both sizes are measured. Example: a decor of 1080x2340 and
     * a view of 200x200 give x = (1080-200)/2 = 440 and y = 2340-200-150 = 1990, which centres the
     * button 150 px above the bottom edge.
     */
    private fun positionOverlay(
        activity: Activity,
        view: ComposeView,
    ) {
        val decorView = activity.window.decorView
        view.x = (decorView.width - view.width) / 2f
        view.y = decorView.height - view.height - 150f
    }

    /**
     * A null context or a missing simulated nudge gives ERROR at once, before any view check runs.
     */
    private fun resolveDebugStatus(simulationContext: SimulationContext?): DebugStatus {
        // error - no simulated nudge
        val simulatedNudge = simulationContext?.simulatedNudge ?: return DebugStatus.ERROR

        // True only when the simulated nudge's `variantId` is a key among the SDK's active nudge
        // view managers. The limit and throttle checks both receive this flag.
        val matchesCurrentSDK = engagement.activeNudgeViewManagers.containsKey(simulatedNudge.variantId)

        // All three statuses are computed eagerly, in a fixed order: limit, throttle, trigger.
        // Example: SUCCESS, WARNING, ERROR resolves to WARNING, because the first non-success wins
        // over a worse one later in the list. If all three are SUCCESS, the result is SUCCESS.
        val statusResults =
            listOf(
                LimitView.getStatus(simulationContext, matchesCurrentSDK),
                ThrottleView.getStatus(
                    simulationContext,
                    matchesCurrentSDK,
                    simulationContext.bypassCustomThrottles,
                ),
                TriggerView.getStatus(simulationContext),
            )

        // The first non-success status determines the outcome
        return statusResults.firstOrNull { it != DebugStatus.SUCCESS } ?: DebugStatus.SUCCESS
    }

    private fun statusColor(status: DebugStatus): Color =
        when (status) {
            DebugStatus.SUCCESS -> DebugTheme.analyticsCorePrimaryBase
            DebugStatus.WARNING -> DebugTheme.alertNoticeBase
            DebugStatus.INFO -> DebugTheme.alertNoticeBase
            DebugStatus.ERROR -> Color.Red
        }

    private fun removeOverlay() {
        overlayView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Does nothing when the overlay is already attached to this same activity. A null or
     * foreign-context overlay is detached and rebuilt for this activity. A detached overlay from
     * this activity is reattached as is.
     */
    private fun addOverlay(activity: Activity) {
        if (overlayView?.parent != null && overlayView?.context === activity) return

        // Built once per activity and kept; later calls in the same activity reattach this same instance.
        if (overlayView?.context !== activity) {
            removeOverlay()
            overlayView = createComposeView(activity)
        }

        val decorView = activity.window.decorView
        (decorView as? ViewGroup)?.addView(overlayView)
    }

    /**
     * Remove the overlay from its parent window.
     */
    fun hide() {
        // Returns silently when the monitor has no current activity.
        val activity = AmplitudeEngagementActivityMonitor.activity ?: return

        // View removal runs on the UI thread, because view hierarchy changes must happen there.
        activity.runOnUiThread {
            removeOverlay()
        }
    }

    /**
     * Add the overlay to the current activity's decor view.
     */
    fun show() {
        // Returns silently when no activity is tracked, so nothing is shown until the monitor
        // reports one.
        val activity = AmplitudeEngagementActivityMonitor.activity ?: return

        activity.runOnUiThread {
            addOverlay(activity)
        }
    }
}

/**
 * Draws a circular debug button whose click target depends on the status. On SUCCESS only the
 * inner circle is clickable and no border is drawn. For any other status a pulsing coloured ring
 * is drawn, and the larger outer box, clipped to a circle, takes the clicks.
 */
@Composable
internal fun FloatingDebugButton(
    backgroundColor: Color = DebugTheme.analyticsCorePrimaryBase,
    status: DebugStatus = DebugStatus.SUCCESS,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val borderColor =
        when (status) {
            DebugStatus.SUCCESS -> DebugTheme.analyticsCorePrimaryBase
            DebugStatus.WARNING, DebugStatus.INFO -> DebugTheme.alertNoticeBase
            DebugStatus.ERROR -> Color.Red
        }

    val isSuccess = status == DebugStatus.SUCCESS

    // The border width goes from 2 dp to 4 dp and back over 1000 ms each way, without end. It is
    // computed on every status but only drawn when the status is not SUCCESS.
    val infiniteTransition = rememberInfiniteTransition(label = "border-pulse")
    val borderWidth by infiniteTransition.animateFloat(
        initialValue = 2f,
        targetValue = 4f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1_000),
                repeatMode = RepeatMode.Reverse
            ),
        label = "border-width"
    )

    val size = DebugTheme.debugButtonSize
    val borderSize = DebugTheme.debugButtonBorderSize
    // The outer box leaves 8 dp beyond the border on top of the button and its two borders. This
    // keeps room for the ring to grow, since the ring's size adds twice the current width (at 3
    // dp, 6 dp extra).
    Box(
        modifier =
            modifier
                .size(size + borderSize * 2 + 8.dp)
                .then(
                    if (!isSuccess) {
                        // Add click handler for external border touch area
                        Modifier
                            .clip(CircleShape)
                            .clickable(onClick = onClick)
                    } else {
                        Modifier
                    }
                ),
        contentAlignment = Alignment.Center
    ) {
        if (!isSuccess) {
            // Animated border
            Box(
                modifier =
                    Modifier
                        .size(size + borderSize * 2 + borderWidth.dp * 2) // extra spacing to show animation
                        .clip(CircleShape)
                        .border(width = borderWidth.dp, color = borderColor, shape = CircleShape)
            )
        }

        // Actual button
        Box(
            modifier =
                Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .then(
                        if (isSuccess) {
                            // For success state, the main button is clickable
                            Modifier.clickable(onClick = onClick)
                        } else {
                            Modifier
                        }
                    ),
            contentAlignment = Alignment.Center
        ) {
            // The icon takes 40% of the button size. `Color.Unspecified` keeps the drawable's own
            // colours instead of tinting them.
            Icon(
                painter = painterResource(id = R.drawable.ic_debug_button),
                contentDescription = "Debug",
                modifier = Modifier.size(size * 0.4f),
                tint = Color.Unspecified
            )
        }
    }
}
