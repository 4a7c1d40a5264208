/*
 * Draws one drawable centred on indicatorX and spanning the view's full height.
 * animateToXCoordinate slides indicatorX over 250 ms. attachToRecyclerView shifts it against each
 * horizontal scroll so it stays over the same item. Both paths go through moveTo, which clamps x
 * between offsetStart and width minus offsetEnd and redraws. isPromo only retints the drawable.
 */
package com.norvator.mint.customcomponents

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R

/**
 * A pointer under a horizontal list that marks the picked item: it slides to the x the list
 * reports, and moves along while the list scrolls. Promo lists show it in the promo colour.
 */
class RecyclerViewPositionIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Wrapped and mutated so tinting changes only this copy's state, not that of other users of
     * the same drawable. With no XML drawable it is a black 16 x 8 dp block.
     */
    private val indicator: Drawable
    private val offsetStart: Int
    private val offsetEnd: Int
    private var animator: ValueAnimator? = null

    /** The pointer's centre, in this view's coordinates. */
    var indicatorX = 0f
        private set

    var promo = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewPositionIndicator, defStyleAttr, 0)
        val density = resources.displayMetrics.density
        indicator = DrawableCompat.wrap(
            a.getDrawable(R.styleable.RecyclerViewPositionIndicator_indicatorDrawable)
                ?: GradientDrawable().apply { setColor(Color.BLACK); setSize((16 * density).toInt(), (8 * density).toInt()) }
        ).mutate()
        offsetStart = a.getDimensionPixelOffset(R.styleable.RecyclerViewPositionIndicator_indicatorOffsetStart, 0)
        offsetEnd = a.getDimensionPixelOffset(R.styleable.RecyclerViewPositionIndicator_indicatorOffsetEnd, 0)
        a.recycle()
    }

    /** Keeps the pointer over its item while [recyclerView] scrolls sideways. */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Each call adds one more listener to the list.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Content scrolled left by dx pixels moves the pointer left by the same amount: dx
                // 30 at x 200 gives 170. Scrolls are ignored while the slide animation runs, since
                // its frames set x themselves.
                if (dx != 0 && animator?.isRunning != true) moveTo(indicatorX - dx)
            }
        })
    }

    fun animateToXCoordinate(x: Float) {
        animator?.cancel()
        // The slide starts from the current x, so a new target taken mid-slide carries on from
        // where the pointer is.
        animator = ValueAnimator.ofFloat(indicatorX, x).apply {
            duration = 250
            addUpdateListener { moveTo(it.animatedValue as Float) }
            start()
        }
    }

    fun isPromo(promo: Boolean) {
        this.promo = promo
        // Promo lists get an orange tint and all others the same dark green used for the ACTIVE
        // border.
        DrawableCompat.setTint(indicator, if (promo) Color.rgb(0xF5, 0xA6, 0x23) else Color.rgb(0x1B, 0x4D, 0x3E))
        invalidate()
    }

    private fun moveTo(x: Float) {
        // The upper bound is raised to at least offsetStart, because coerceIn throws when its
        // range is empty, for example while width is still 0 before layout.
        indicatorX = x.coerceIn(offsetStart.toFloat(), (width - offsetEnd).toFloat().coerceAtLeast(offsetStart.toFloat()))
        invalidate()
    }

    /**
     * A drawable without an intrinsic height reports -1, which maxOf turns into 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(maxOf(indicator.intrinsicHeight, 0), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = indicator.intrinsicWidth / 2
        // The pointer keeps its intrinsic width but is stretched to the view's full height.
        indicator.setBounds((indicatorX - half).toInt(), 0, (indicatorX + half).toInt(), height)
        indicator.draw(canvas)
    }
}
