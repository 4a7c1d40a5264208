/*
 * Makes a ConstraintLayout Checkable. setChecked stores the state, refreshes the drawable state so
 * state_checked reaches background selectors, and animates rippleFraction from its current value
 * to 1 or 0. A ViewGroup calls onDraw after its background and before its children, so the ripple
 * lies between the two; setWillNotDraw(false) is what lets onDraw run at all.
 */
package com.norvator.mint.customcomponents

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvator.mint.R
import kotlin.math.hypot

/**
 * A selectable card: checking it spreads a ripple from its centre over the card (style "fill") or
 * draws a growing outline (style "outline"); unchecking takes it back.
 */
class RippleAnimatedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private val duration: Long
    private val style: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null
    private var checked = false

    /** How far the ripple has spread, 0..1. */
    var rippleFraction = 0f
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimatedLayout, defStyleAttr, 0)
        duration = a.getInt(R.styleable.RippleAnimatedLayout_rippleAnimationDuration, 300).toLong()
        // Any value other than STYLE_OUTLINE is drawn as a fill.
        style = a.getInt(R.styleable.RippleAnimatedLayout_rippleStyle, STYLE_FILL)
        a.recycle()
        // The fill is green at alpha 0x40 (about a quarter opaque); the outline style swaps it for
        // an opaque 2 dp stroke.
        paint.color = Color.argb(0x40, 0x3E, 0xB4, 0x89)
        if (style == STYLE_OUTLINE) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2 * resources.displayMetrics.density
            paint.color = Color.rgb(0x3E, 0xB4, 0x89)
        }
        setWillNotDraw(false)
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        // Setting the same value returns here, so it neither refreshes the state nor starts an
        // animation.
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
        animator?.cancel()
        // Starting from the current fraction lets an uncheck mid-animation shrink back from where
        // the ripple is.
        animator = ValueAnimator.ofFloat(rippleFraction, if (checked) 1f else 0f).apply {
            duration = this@RippleAnimatedLayout.duration
            addUpdateListener {
                rippleFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so state_checked can be merged into the array.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rippleFraction <= 0f) return
        // Half the diagonal reaches the corners at fraction 1: a 300 x 400 card gives hypot(150,
        // 200) = 250.
        val radius = hypot(width / 2f, height / 2f) * rippleFraction
        if (style == STYLE_OUTLINE) {
            val inset = paint.strokeWidth / 2
            // The outline's right edge moves from inset at fraction 0 to width minus inset at 1.
            // Width 200, inset 2 and fraction 0.5 give 99 + 1 = 100.
            canvas.drawRect(inset, inset, (width - inset) * rippleFraction + inset * (1 - rippleFraction), height - inset, paint)
        } else {
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }

    companion object {
        /**
         * Compared with the rippleStyle value read from XML.
         */
        const val STYLE_FILL = 0
        const val STYLE_OUTLINE = 1
    }
}
