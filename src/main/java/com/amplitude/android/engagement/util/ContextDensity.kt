/*
 * Converts between pixels and dp using the display density from a context's resources. The
 * withDensity helpers run a block with these extensions in scope, and the View form delegates to
 * the view's context.
 */
package com.amplitude.android.engagement.util

import android.content.Context
import android.graphics.Rect
import android.util.Size
import android.view.View
import androidx.compose.runtime.Stable
import androidx.core.graphics.Insets
import kotlin.math.roundToInt

/**
 * Converts any android view (pixel) dimensions to DP dimensions.
 */
internal interface ContextDensity {
    @Stable
    val density: Float

    /**
     * Divides and rounds to the nearest integer, for example 100 px at density 2.75 gives 36.36,
     * which rounds to 36 dp.
     */
    fun Int.toDp(): Int = (this / density).roundToInt()

    fun Rect.toDp(): Rect = Rect(left.toDp(), top.toDp(), right.toDp(), bottom.toDp())

    fun Size.toDp(): Size = Size(width.toDp(), height.toDp())

    fun Insets.toDp(): Insets =
        Insets.of(left.toDp(), top.toDp(), right.toDp(), bottom.toDp())

    /**
     * Converting 36 dp back at density 2.75 gives 99 px, so a round trip can lose a pixel.
     */
    @Stable
    fun Int.toPx(): Int = (this * density).roundToInt()

    class ContextDensityImpl(private val context: Context) : ContextDensity {
        // The getter reads the display metrics on every access rather than caching them, so it
        // follows the current resources.
        override val density: Float
            get() = context.resources.displayMetrics.density
    }
}

internal fun <R> View.withDensity(densityBlock: ContextDensity.() -> R): R = context.withDensity { densityBlock() }
internal fun <R> Context.withDensity(densityBlock: ContextDensity.() -> R): R =
    ContextDensity.ContextDensityImpl(this).run { densityBlock() }
