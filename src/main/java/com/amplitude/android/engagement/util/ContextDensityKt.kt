@file:JvmName("ContextDensityKt")

package com.amplitude.android.engagement.util

import android.content.Context
import android.view.View

internal fun <R> View.withDensity(densityBlock: ContextDensity.() -> R): R = context.withDensity { densityBlock() }
/**
 * Builds a new ContextDensityImpl on each call, bound to this context's resources.
 */
internal fun <R> Context.withDensity(densityBlock: ContextDensity.() -> R): R =
    ContextDensity.ContextDensityImpl(this).run { densityBlock() }
