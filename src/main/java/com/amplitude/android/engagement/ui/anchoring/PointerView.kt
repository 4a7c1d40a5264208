/*
 * Draws the two pointers that link a pinned nudge to its anchor: a bordered triangular arrow and a
 * pulsing beacon square. Both positioned composables turn a PinNudgePosition and the nudge's
 * pointerSize into an offset from the nudge's top-left corner. A set arrow.x puts the pointer on
 * the top or bottom edge, and a set arrow.y puts it on the left or right edge. When both are set,
 * x wins. The computed integers are passed to offset as dp values, and each offset is remembered
 * per position and size.
 */
package com.amplitude.android.engagement.ui.anchoring

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.ui.conditional
import com.amplitude.android.engagement.ui.formfactors.PinNudgePosition
import com.amplitude.android.engagement.ui.formfactors.Placement
import com.amplitude.android.engagement.ui.theme.NudgeTheme

/**
 * Pulls the arrow 2 units back inside the nudge edge so its base overlaps the nudge.
 */
const val ARROW_MARGIN = 2
/**
 * This is the arrow's height; its box is twice as wide, so 12 by 24.
 */
const val ARROW_SIZE = 12

@Composable
fun ArrowPointer(
    position: PinNudgePosition?,
    pointerSize: IntSize,
    modifier: Modifier = Modifier,
) {
    // Get the arrow rotation based on the placement
    val arrowRotation =
        when (position?.placement) {
            // The triangle is drawn with its apex at the bottom, so 0 points it down and 180
            // points it up. Compose rotates clockwise, so 90 points it left and 270 points it
            // right, always away from the nudge.
            Placement.TOP, Placement.TOP_START, Placement.TOP_END -> 0f

            Placement.BOTTOM, Placement.BOTTOM_START, Placement.BOTTOM_END -> 180f

            Placement.LEFT, Placement.LEFT_START, Placement.LEFT_END -> 270f

            Placement.RIGHT, Placement.RIGHT_START, Placement.RIGHT_END -> 90f

            else -> 0f
        }

    // Get the arrow offset based on the placement and size
    val arrowOffset =
        remember(position, pointerSize) {
            // arrow.x is tested first, so a position carrying both coordinates is treated as a top
            // or bottom edge.
            val arrowX = position?.arrow?.x
            val arrowY = position?.arrow?.y
            val placement: Placement? = position?.placement

            if (arrowX != null) {
                // Top/Bottom
                val y =
                    when (placement) {
                        // For example, a nudge height of 100 gives y = 98, so the 12-tall arrow
                        // spans 98 to 110 and overlaps the edge by 2. The BOTTOM case gives -10,
                        // which spans -10 to 2.
                        Placement.TOP, Placement.TOP_START, Placement.TOP_END -> pointerSize.height - ARROW_MARGIN
                        Placement.BOTTOM, Placement.BOTTOM_START, Placement.BOTTOM_END -> -(ARROW_SIZE - ARROW_MARGIN)
                        else -> 0
                    }
                // arrowX becomes the left edge of the 24-wide arrow box, truncated toward zero,
                // and is not treated as its centre.
                IntOffset(arrowX.toInt(), y)
            } else if (arrowY != null) {
                // Start/End
                val x =
                    when (placement) {
                        Placement.LEFT, Placement.LEFT_START, Placement.LEFT_END -> pointerSize.width - ARROW_MARGIN
                        Placement.RIGHT, Placement.RIGHT_START, Placement.RIGHT_END -> -(ARROW_SIZE - ARROW_MARGIN)
                        else -> 0
                    }
                IntOffset(x, arrowY.toInt())
            } else {
                // With no arrow coordinates, the arrow sits at the nudge's top-left corner.
                IntOffset(0, 0)
            }
        }

    // The colour is read during composition so the non-composable draw lambda can capture it.
    val backgroundPrimaryColor = NudgeTheme.theme.backgroundPrimaryColor

    // Calculate the arrow position and rotation
    Box(
        modifier =
            modifier
                .offset(x = arrowOffset.x.dp, y = arrowOffset.y.dp)
                .height(ARROW_SIZE.dp)
                .width((ARROW_SIZE * 2).dp)
                .rotate(arrowRotation),
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(
            modifier =
                Modifier
                    .fillMaxSize(),
        ) {
            // This is the filled triangle: the apex is at the bottom centre and the base runs
            // along the top edge.
            val arrowPath =
                Path().apply {
                    moveTo(size.width / 2, size.height)
                    lineTo(0f, 0f)
                    lineTo(size.width, 0f)
                    close()
                }
            // Only the two slanted sides are stroked, so no border line is drawn across the base
            // where it meets the nudge.
            val strokePath =
                Path().apply {
                    moveTo(size.width / 2, size.height)
                    lineTo(0f, 0f)
                    moveTo(size.width / 2, size.height)
                    lineTo(size.width, 0f)
                }
            drawPath(arrowPath, color = backgroundPrimaryColor)
            // The stroke is drawn after the fill so it stays visible on top of the fill.
            drawPath(strokePath, color = Color(226, 226, 226, 255), style = Stroke(width = 1f))
        }
    }
}

@Composable
fun BeaconPointer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val theme = NudgeTheme.theme
    val beaconSize = theme.beacon.height.dp
    // Pulse animation
    val infiniteTransition = rememberInfiniteTransition(label = "BeaconPulse")
    // Over 1500 ms the halo grows from 1x to 4x, then jumps back and repeats.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 4f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1500, easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)),
            ),
        label = "scale",
    )
    // This uses the same timing and easing as scale, so the halo fades to invisible exactly as it
    // reaches full size.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1500, easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)),
            ),
        label = "alpha",
    )

    // Two sibling boxes are emitted straight into the caller's layout, and both use the same
    // modifier. They overlap only if the parent stacks its children; this animated halo comes
    // first, so it sits underneath.
    Box(
        modifier =
            modifier
                .graphicsLayer {
                    // graphicsLayer scales around the centre without changing the measured size,
                    // so the growing halo does not push neighbours.
                    scaleX = scale
                    scaleY = scale
                    this.alpha = alpha
                }.size(beaconSize)
                .clip(RoundedCornerShape(theme.beacon.cornerRadius.dp))
                .background(theme.beacon.backgroundColor),
    )
    // This is the static solid square drawn over the halo.
    Box(
        modifier =
            modifier
                .size(beaconSize)
                .clip(RoundedCornerShape(theme.beacon.cornerRadius.dp))
                .background(theme.beacon.backgroundColor)
                .conditional(onClick != null) {
                    // Only the solid square is clickable, and only when onClick was supplied.
                    clickable(onClick = { onClick?.invoke() })
                },
    )
}

@Composable
fun BeaconPointerPositioned(
    position: PinNudgePosition?,
    pointerSize: IntSize,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // This follows the same edge rule as ArrowPointer but has no margin overlap. TOP places the
    // beacon flush below the nudge, while BOTTOM and RIGHT shift it out by a fixed 12 rather than
    // by the themed beacon size.
    val pointerOffset =
        remember(position, pointerSize) {
            val x = position?.arrow?.x
            val y = position?.arrow?.y

            when {
                x != null -> {
                    when (position?.placement) {
                        Placement.TOP, Placement.TOP_START, Placement.TOP_END -> {
                            IntOffset(x.toInt(), pointerSize.height)
                        }

                        Placement.BOTTOM, Placement.BOTTOM_START, Placement.BOTTOM_END -> {
                            IntOffset(x.toInt(), -12)
                        }

                        else -> {
                            IntOffset(x.toInt(), 0)
                        }
                    }
                }

                y != null -> {
                    when (position?.placement) {
                        Placement.LEFT, Placement.LEFT_START, Placement.LEFT_END -> {
                            IntOffset(pointerSize.width, y.toInt())
                        }

                        Placement.RIGHT, Placement.RIGHT_START, Placement.RIGHT_END -> {
                            IntOffset(-12, y.toInt())
                        }

                        else -> {
                            IntOffset(0, y.toInt())
                        }
                    }
                }

                else -> {
                    IntOffset.Zero
                }
            }
        }

    // The offset is applied before BeaconPointer adds its own modifiers, so the halo and the solid
    // square move together.
    BeaconPointer(
        modifier =
            modifier
                .offset(x = pointerOffset.x.dp, y = pointerOffset.y.dp),
        onClick = onClick,
    )
}
