/*
 * Shows a tappable tooltip marker beside a view that is found by a selector, and toggles anchored
 * tooltip content when the marker is tapped. The marker offset is held in Compose state. It is
 * computed once when the view first enters composition, and again each time the view manager
 * signals a reposition; that subscription ends on dispose. While the offset is null, nothing is
 * drawn. placeTooltip computes the position, applyBounds clamps it to the screen, and
 * parsePositioningOffset turns the configured offset into integers.
 */
package com.amplitude.android.engagement.ui.formfactors

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.IconMarker
import com.amplitude.android.engagement.types.ImageMarker
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.OffsetValue
import com.amplitude.android.engagement.types.PinPointerType
import com.amplitude.android.engagement.types.TooltipFormFactor
import com.amplitude.android.engagement.types.TooltipPointerType
import com.amplitude.android.engagement.types.TooltipPosition
import com.amplitude.android.engagement.ui.LocalNudgeViewManager
import com.amplitude.android.engagement.ui.NudgeViewManager
import com.amplitude.android.engagement.ui.formfactors.content.TooltipMarker
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import kotlin.ranges.coerceIn
import kotlinx.coroutines.launch

@Composable
fun TooltipView(nudge: Nudge, step: NudgeStep) {
    val context = LocalContext.current
    val nudgeViewManager = LocalNudgeViewManager.current

    // Any other form factor makes this composable render nothing.
    val tooltipFormFactor = step.formFactor as? TooltipFormFactor ?: return

    // A selector from anchorSelector takes precedence over the plain anchor string.
    val selector = tooltipFormFactor.anchorSelector?.selector ?: tooltipFormFactor.anchor

    val screenWidth = context.resources.configuration.screenWidthDp
    val screenHeight = context.resources.configuration.screenHeightDp

    // The marker is treated as a square, using the marker's width or 24 when no width is set.
    val markerSize = when (val marker = tooltipFormFactor.marker) {
        is IconMarker -> marker.width ?: 24
        is ImageMarker -> marker.width ?: 24
        else -> 24
    }
    val markerDimension = IntSize(markerSize, markerSize)

    // Null until placeTooltip finds an anchor; it is set back to null when a later reposition
    // finds no matching view.
    var offset by remember { mutableStateOf<IntOffset?>(null) }
    var showManually by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once, with the selector and screen size captured at first
    // composition.
    LaunchedEffect(Unit) {
        placeTooltip(nudgeViewManager, selector, tooltipFormFactor, markerDimension, screenWidth, screenHeight) {
            offset = it
        }
    }

    DisposableEffect(Unit) {
        val unsubscribe = nudgeViewManager.onRepositionNudges {
            // The reposition callback is not a coroutine, so the suspending placement is launched
            // in the composition scope, which is cancelled when this view leaves.
            scope.launch {
                placeTooltip(nudgeViewManager, selector, tooltipFormFactor, markerDimension, screenWidth, screenHeight) {
                    offset = it
                }
            }
        }
        onDispose { unsubscribe() }
    }

    offset?.let { safeOffset ->
        Box(
            modifier = Modifier.fillMaxSize().offset(0.dp, 0.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier.offset(x = safeOffset.x.dp, y = safeOffset.y.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                TooltipMarker(
                    marker = tooltipFormFactor.marker,
                    onClick = {
                        showManually = !showManually
                    },
                )
            }
            // Content stays hidden until the marker is tapped, and closing it only resets this
            // flag.
            if (showManually) {
                // Only an ARROW pointer maps to a pinned arrow; any other type, or no pointer,
                // gives null.
                val pointerType = tooltipFormFactor.pointer?.let { pointer ->
                    if (pointer.type == TooltipPointerType.ARROW) PinPointerType.ARROW else null
                }
                // The content is anchored to the marker's own box, not the original view, so it
                // follows the clamped marker position.
                val anchorRect = Rect(safeOffset.x, safeOffset.y, safeOffset.x + markerDimension.width, safeOffset.y + markerDimension.height)
                AnchoredContentForTargetRect(nudge, step, pointerType = pointerType, targetRect = anchorRect, onClose = { showManually = false })
            }
        }
    }
}

// Places the marker beside the first view matching the selector, clamped to the screen; reports null if no view matches.
private suspend fun placeTooltip(
    nudgeViewManager: NudgeViewManager,
    selector: String,
    tooltipFormFactor: TooltipFormFactor,
    markerDimension: IntSize,
    screenWidth: Int,
    screenHeight: Int,
    onPositioned: (IntOffset?) -> Unit,
) {
    val rects = nudgeViewManager.findViewsWithSelector(selector)
    val anchorRect = rects.getOrNull(0)
    if (anchorRect == null) {
        onPositioned(null)
        return
    }

    val positioning = tooltipFormFactor.marker.positioning
    val offsetValue = parsePositioningOffset(positioning.offset)
    // Both formulas centre the marker vertically on the anchor. For example, with anchor left 100,
    // top 200, height 40, a marker of 24 and offset (8, 4), LEFT gives x = 100 - 24 - 8 = 68 and y
    // = 200 + 20 + 4 - 12 = 212. A positive x offset moves the marker away from the anchor on
    // either side.
    var positionedOffset = when (positioning.position) {
        TooltipPosition.LEFT -> IntOffset(
            x = anchorRect.left - markerDimension.width - offsetValue.x,
            y = anchorRect.top + anchorRect.height() / 2 + offsetValue.y - markerDimension.height / 2,
        )
        TooltipPosition.RIGHT -> IntOffset(
            x = anchorRect.right + offsetValue.x,
            y = anchorRect.top + anchorRect.height() / 2 + offsetValue.y - markerDimension.height / 2,
        )
        else -> null
    }

    // For any other position the callback is not called, so the previous offset stays in place.
    positionedOffset?.let { positioned ->
        onPositioned(
            applyBounds(
                positioned,
                Rect(
                    0,
                    0,
                    screenWidth,
                    screenHeight,
                ),
            ),
        )
    }
}

/**
 * Clamps only the top-left corner, inclusive of right and bottom, so a marker at x = right still
 * extends past the edge; for example, x = -10 becomes 0.
 */
fun applyBounds(offset: IntOffset, bounds: Rect): IntOffset {
    return IntOffset(
        x = offset.x.coerceIn(bounds.left, bounds.right),
        y = offset.y.coerceIn(bounds.top, bounds.bottom),
    )
}

@PreviewLightDark
@Composable
fun TooltipVerticalPreview() {
    NudgeTheme {
    }
}

@PreviewLightDark
@Composable
fun TooltipClassicPreview() {
    NudgeTheme {
    }
}

/**
 * Each axis falls back to 0 on its own, so ("12", "abc") yields (12, 0); any other exception is
 * logged and gives (0, 0).
 */
fun parsePositioningOffset(offset: OffsetValue): IntOffset {
    return try {
        IntOffset(
            x = try {
                offset.x.toInt()
            } catch (e: NumberFormatException) {
                0
            },
            y = try {
                offset.y.toInt()
            } catch (e: NumberFormatException) {
                0
            },
        )
    } catch (e: Exception) {
        AmplitudeEngagementImpl.logger.error("TooltipView: Error parsing offset")
        IntOffset(0, 0)
    }
}
