/*
 * Draws a rounded rectangle whose border colour and fill colour each fade to new values: showState
 * fades the border to the colour mapped for a State, and showFocus fades the fill between its
 * focused and unfocused colours. Colours, durations, radius and stroke width are read once in init
 * from XML attributes, with fallbacks scaled by screen density. Each call cancels the running
 * animator of its kind and starts a new one from the paint's present colour. Every animation frame
 * writes into a Paint and invalidates, so onDraw only paints whatever the two Paint objects hold
 * at that moment.
 */
package com.norvator.mint.customcomponents

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norvator.mint.R

/**
 * A rounded box drawn around a form field: its border colour tells the field's [State] and its
 * fill whether the field has focus. Colour changes are animated.
 */
open class AnimatedBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class State { DEFAULT, ACTIVE, ERROR, SUCCESS }

    /**
     * Built with all four states as keys, so getValue in borderColorOf and init never misses.
     */
    private val borderColors: Map<State, Int>
    private val fillFocused: Int
    private val fillUnfocused: Int
    private val borderDuration: Long
    private val fillDuration: Long
    private val radius: Float
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Reused on every draw instead of being allocated inside onDraw.
     */
    private val box = RectF()
    /**
     * At most one border and one fill animator run at a time; a new call cancels the old one
     * first.
     */
    private var borderAnimator: ValueAnimator? = null
    private var fillAnimator: ValueAnimator? = null

    /**
     * Changes at once in showState while the border is still fading towards its colour; only
     * showState sets it.
     */
    var state = State.DEFAULT
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedBorderView, defStyleAttr, 0)
        val density = resources.displayMetrics.density
        borderColors = mapOf(
            State.DEFAULT to a.getColor(R.styleable.AnimatedBorderView_borderColorDefault, Color.rgb(0xBD, 0xBD, 0xBD)),
            State.ACTIVE to a.getColor(R.styleable.AnimatedBorderView_borderColorActive, Color.rgb(0x1B, 0x4D, 0x3E)),
            State.ERROR to a.getColor(R.styleable.AnimatedBorderView_borderColorError, Color.rgb(0xD3, 0x2F, 0x2F)),
            State.SUCCESS to a.getColor(R.styleable.AnimatedBorderView_borderColorCorrect, Color.rgb(0x3E, 0xB4, 0x89)),
        )
        fillFocused = a.getColor(R.styleable.AnimatedBorderView_backgroundColorFocused, Color.WHITE)
        fillUnfocused = a.getColor(R.styleable.AnimatedBorderView_backgroundColorUnfocused, Color.TRANSPARENT)
        borderDuration = a.getInt(R.styleable.AnimatedBorderView_borderAnimationDuration, 200).toLong()
        fillDuration = a.getInt(R.styleable.AnimatedBorderView_backgroundAnimationDuration, 200).toLong()
        // The fallbacks are in dp: at density 2.0 the radius is 16 px and the stroke 4 px.
        radius = a.getDimension(R.styleable.AnimatedBorderView_borderRadius, 8 * density)
        borderPaint.strokeWidth = a.getDimension(R.styleable.AnimatedBorderView_borderStrokeWidth, 2 * density)
        a.recycle()
        // Starts at the DEFAULT border and unfocused fill with no animation, which matches state =
        // DEFAULT.
        borderPaint.color = borderColors.getValue(State.DEFAULT)
        fillPaint.color = fillUnfocused
    }

    /** The border colour that [state] shows. */
    fun borderColorOf(state: State): Int = borderColors.getValue(state)

    /**
     * Reads the paint, so during a fade it returns the in-between colour, not the target.
     */
    val currentBorderColor: Int get() = borderPaint.color

    val currentFillColor: Int get() = fillPaint.color

    /**
     * Calling it with the state already shown still starts a fade, from the current colour to that
     * same colour.
     */
    fun showState(newState: State) {
        state = newState
        // Cancelling stops the old animator's frames, so two animators never write
        // borderPaint.color in turn.
        borderAnimator?.cancel()
        borderAnimator = animateColor(borderPaint.color, borderColorOf(newState), borderDuration) { borderPaint.color = it }
    }

    /** Fills the box while its field has focus. */
    fun showFocus(focused: Boolean) {
        fillAnimator?.cancel()
        fillAnimator = animateColor(fillPaint.color, if (focused) fillFocused else fillUnfocused, fillDuration) { fillPaint.color = it }
    }

    /**
     * ArgbEvaluator blends each ARGB channel separately. Because callers pass the paint's present
     * colour as from, an interrupted fade carries on from where it was: halfway from grey to
     * green, an ERROR fades to red from that in-between colour.
     */
    private fun animateColor(from: Int, to: Int, duration: Long, apply: (Int) -> Unit): ValueAnimator =
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            this.duration = duration
            addUpdateListener {
                apply(it.animatedValue as Int)
                // Each frame has to redraw, because only the paint changed and the view has no
                // other trigger to draw again.
                invalidate()
            }
            start()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the box edge, so insetting by half its width keeps it inside
        // the view: a 4 px stroke gives a 2 px inset.
        val inset = borderPaint.strokeWidth / 2
        box.set(inset, inset, width - inset, height - inset)
        // The fill goes first, so the border is drawn on top of it.
        canvas.drawRoundRect(box, radius, radius, fillPaint)
        canvas.drawRoundRect(box, radius, radius, borderPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is at least 48 dp (144 px at density 3); resolveSize still honours an exact
        // or at-most height from the parent.
        val minHeight = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(maxOf(minHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }
}
