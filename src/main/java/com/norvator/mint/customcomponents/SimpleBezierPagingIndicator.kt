/*
 * Draws page dots for a ViewPager it listens to. setViewPager registers this view as the pager's
 * page-change listener, and onPageScrolled keeps the page position and scroll offset that onDraw
 * reads. onDraw lays out one slot of selectedItemWidth per page, centred in the padded width,
 * draws a small dot in each slot, and stretches a pill between the current and next slot by the
 * offset. The page count is read from the adapter at each measure and draw; with no pager or
 * adapter it is 0, the width is only padding, and nothing is drawn.
 */
package com.norvator.mint.customcomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvator.mint.R
import kotlin.math.max
import kotlin.math.min

/**
 * Page dots for a [ViewPager]: a small circle per page and, over the current page, a pill of
 * `selectedItemWidth` that stretches towards the next page as the pager scrolls and then follows it.
 */
class SimpleBezierPagingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorsMargin: Float
    private val maxCircleRadius: Float
    private val minCircleRadius: Float
    /**
     * Kept at least as wide as the large dot's diameter, so a pill at rest is never narrower than
     * it is tall.
     */
    private val selectedItemWidth: Float
    private val pill = RectF()
    private var viewPager: ViewPager? = null
    private var position = 0
    private var offset = 0f

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.BezierPagingIndicator, defStyleAttr, 0)
        defaultPaint.color = a.getColor(R.styleable.BezierPagingIndicator_defaultCircleColor, Color.LTGRAY)
        selectedPaint.color = a.getColor(R.styleable.BezierPagingIndicator_selectedCircleColor, Color.DKGRAY)
        indicatorsMargin = a.getDimension(R.styleable.BezierPagingIndicator_indicatorsMargin, 8 * density)
        maxCircleRadius = a.getDimension(R.styleable.BezierPagingIndicator_maxCircleRadius, 4 * density)
        minCircleRadius = a.getDimension(R.styleable.BezierPagingIndicator_minCircleRadius, 3 * density)
        selectedItemWidth = max(
            a.getDimension(R.styleable.BezierPagingIndicator_selectedItemWidth, 16 * density),
            2 * maxCircleRadius
        )
        a.recycle()
    }

    fun setViewPager(pager: ViewPager) {
        // Leaving the old pager stops its callbacks from moving this indicator.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        // Starts at rest on the pager's current page.
        position = pager.currentItem
        offset = 0f
        // The measured width depends on the new page count.
        requestLayout()
        invalidate()
    }

    private val count: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val n = count
        // With three pages, 16 dp items and an 8 dp margin, the width is 3 x 16 + 2 x 8 = 64 dp
        // plus padding.
        val width = paddingLeft + paddingRight +
            (if (n > 0) n * selectedItemWidth + (n - 1) * indicatorsMargin else 0f)
        // The height is the large dot's diameter plus padding.
        val height = paddingTop + paddingBottom + 2 * maxCircleRadius
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize(height.toInt(), heightMeasureSpec)
        )
    }

    /**
     * Slots are centred in the padded width. With width 100, no padding and 64 of content, slot 0
     * starts at 18 and slot 1 at 18 + 24 = 42.
     */
    private fun slotLeft(index: Int): Float {
        val n = count
        val content = n * selectedItemWidth + (n - 1) * indicatorsMargin
        val start = paddingLeft + (width - paddingLeft - paddingRight - content) / 2
        return start + index * (selectedItemWidth + indicatorsMargin)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = count
        if (n == 0) return
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until n) {
            canvas.drawCircle(slotLeft(i) + selectedItemWidth / 2, cy, minCircleRadius, defaultPaint)
        }
        // the pill's front edge leads during the first half of a scroll, its back edge catches up in the second
        val next = min(position + 1, n - 1)
        // At offset 0.25, lead is 0.5 and follow 0, so the right edge is halfway to the next slot
        // and the left edge stays. At offset 0.75, lead is 1 and follow 0.5. On the last page next
        // equals position, so the pill does not move.
        val lead = min(offset * 2, 1f)
        val follow = max(offset * 2 - 1, 0f)
        val left = slotLeft(position) + (slotLeft(next) - slotLeft(position)) * follow
        val right = slotLeft(position) + selectedItemWidth + (slotLeft(next) - slotLeft(position)) * lead
        pill.set(left, cy - maxCircleRadius, right, cy + maxCircleRadius)
        canvas.drawRoundRect(pill, maxCircleRadius, maxCircleRadius, selectedPaint)
    }

    /**
     * ViewPager reports the left page of the visible pair, with an offset from 0 to 1 towards the
     * page after it, so a swipe back shows the earlier position with the offset falling.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // This applies only at rest. During a scroll, onPageScrolled already moves the pill, and
        // changing position here would make it jump.
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    /**
     * Scroll state changes need no handling, since the drawing depends only on position and
     * offset.
     */
    override fun onPageScrollStateChanged(state: Int) {}
}
