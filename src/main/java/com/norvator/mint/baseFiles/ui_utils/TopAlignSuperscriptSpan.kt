package com.norvator.mint.baseFiles.ui_utils

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text (a "$" in prices) smaller, by the font scale, and raised so that its top lines up
 * with the top of the full-size text, less the shift percentage of the ascent.
 */
class TopAlignSuperscriptSpan : MetricAffectingSpan() {
    private var shiftPercentage = 0f
    private var fontScale = 0.5f

    fun setSpanShiftPercentage(percentage: Float) {
        if (percentage in 0f..1f) shiftPercentage = percentage
    }

    /** A scale of 0 or less keeps the default of half size. */
    fun updateFontScale(scale: Float) {
        if (scale > 0f) fontScale = scale
    }

    override fun updateDrawState(tp: TextPaint) = apply(tp)

    override fun updateMeasureState(tp: TextPaint) = apply(tp)

    private fun apply(tp: TextPaint) {
        val fullAscent = tp.ascent()
        tp.textSize = tp.textSize * fontScale
        val smallAscent = tp.ascent()
        // Ascents are negative: moving up by their difference aligns the tops.
        tp.baselineShift += ((fullAscent - smallAscent) * (1f - shiftPercentage)).toInt()
    }
}
