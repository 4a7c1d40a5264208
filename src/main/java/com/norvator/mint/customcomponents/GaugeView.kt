/*
 * Draws a fixed 270-degree track arc and, over it, a gradient arc that covers shownFraction of
 * that sweep. setMaximumProgress and setCurrentProgress store a value, and update animates
 * shownFraction from wherever it is to targetFraction. onSizeChanged fits both arcs into a square
 * centred in the view and builds the gradient for that centre. onDraw paints the track and then
 * the partial arc.
 */
package com.norvator.mint.customcomponents

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.norvator.mint.R

/**
 * A data gauge: a 270-degree arc whose coloured part shows current / maximum progress, growing
 * with an animation. An unlimited gauge is always full.
 */
class GaugeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val startColor: Int
    private val endColor: Int
    private val animationDuration: Long
    /**
     * Round caps let the arc ends stick out half a stroke beyond the swept angle.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val arcBox = RectF()
    private var animator: ValueAnimator? = null

    /**
     * Set only from XML in init; no method changes it later.
     */
    var isUnlimited: Boolean
        private set
    var maximumProgress = 0f
        private set
    var currentProgress = 0f
        private set

    /** The share of the arc drawn now, 0..1 (follows the animation). */
    var shownFraction = 0f
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GaugeView, defStyleAttr, 0)
        val density = resources.displayMetrics.density
        startColor = a.getColor(R.styleable.GaugeView_startDefaultColor, Color.rgb(0x3E, 0xB4, 0x89))
        endColor = a.getColor(R.styleable.GaugeView_endDefaultColor, Color.rgb(0x1B, 0x4D, 0x3E))
        trackPaint.color = a.getColor(R.styleable.GaugeView_arcBackgroundColor, Color.LTGRAY)
        // Opacity 0..1 becomes alpha 0..255, so 0.4 gives 102. It is set after color because
        // setting the colour also sets the alpha.
        trackPaint.alpha = (a.getFloat(R.styleable.GaugeView_arcBackgroundOpacity, 1f).coerceIn(0f, 1f) * 255).toInt()
        isUnlimited = a.getBoolean(R.styleable.GaugeView_isUnlimited, false)
        animationDuration = a.getInt(R.styleable.GaugeView_arcAnimationDuration, 800).toLong()
        val stroke = a.getDimension(R.styleable.GaugeView_strokeWidth, 12 * density)
        a.recycle()
        trackPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        // An unlimited gauge starts full, with no animation.
        if (isUnlimited) shownFraction = 1f
    }

    /**
     * Setting maximum and then current cancels the first animation; the second starts from
     * whatever fraction was shown at that moment.
     */
    fun setMaximumProgress(maximum: Float) {
        maximumProgress = maximum
        update()
    }

    fun setCurrentProgress(current: Float) {
        currentProgress = current
        update()
    }

    /** The share of the arc that the progress fills: 1 when unlimited, 0 when there is no maximum. */
    val targetFraction: Float
        get() = when {
            isUnlimited -> 1f
            // A zero or negative maximum gives 0 instead of a division by zero.
            maximumProgress <= 0f -> 0f
            else -> (currentProgress / maximumProgress).coerceIn(0f, 1f)
        }

    /**
     * Also runs when unlimited, then from 1 to 1, so the arc stays full.
     */
    private fun update() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(shownFraction, targetFraction).apply {
            duration = animationDuration
            addUpdateListener {
                shownFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The inset is half the stroke plus the left padding, which keeps the stroke and its round
        // caps inside the square.
        val inset = trackPaint.strokeWidth / 2 + paddingLeft
        // The square's side is the smaller dimension, centred: w 300 and h 200 give a box from x
        // 50 to 250 before the inset.
        val side = minOf(w, h).toFloat()
        arcBox.set((w - side) / 2 + inset, (h - side) / 2 + inset, (w + side) / 2 - inset, (h + side) / 2 - inset)
        // A sweep gradient starts at 3 o'clock and runs clockwise. startColor sits at 0, endColor
        // at 0.75 of the turn (12 o'clock), and the colour returns to startColor at the full turn.
        arcPaint.shader = SweepGradient(arcBox.centerX(), arcBox.centerY(), intArrayOf(startColor, endColor, startColor), floatArrayOf(0f, 0.75f, 1f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBox, START_ANGLE, SWEEP, false, trackPaint)
        // The sweep is 270 times the fraction: 0.5 gives 135 degrees, from lower left to 12
        // o'clock.
        if (shownFraction > 0f) canvas.drawArc(arcBox, START_ANGLE, SWEEP * shownFraction, false, arcPaint)
    }

    companion object {
        /**
         * In canvas degrees, 0 points to 3 o'clock and angles grow clockwise, so 135 is the lower
         * left.
         */
        const val START_ANGLE = 135f
        const val SWEEP = 270f
    }
}
