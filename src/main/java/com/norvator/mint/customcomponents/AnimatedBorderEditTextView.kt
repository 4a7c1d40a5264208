/*
 * Frames a text field. An AnimatedBorderView is drawn behind the children and a small spinner sits
 * at the end. The hint and error labels are found as children are added, by reading labelType from
 * this class's LayoutParams. Focus entering or leaving a descendant fills or clears the border and
 * switches DEFAULT and ACTIVE. A global focus watcher, registered only while attached, reports
 * frame-level focus changes. The show* methods set the border state, the spinner and the error
 * label together, and onMeasure and onLayout place a visible error label below the field.
 */
package com.norvator.mint.customcomponents

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norvator.mint.R

/**
 * The frame of a text field: an animated border ([AnimatedBorderView]) behind its children, plus a
 * hint and an error label. A child marked with `app:labelType="hint"` or `"error"` serves as that
 * label; otherwise the frame adds its own. Focus inside the frame fills the border.
 */
class AnimatedBorderEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Added at index 0 in init so it draws beneath the field and labels.
     */
    private val border = AnimatedBorderView(context)
    private var hintLabel: TextView? = null
    private var errorLabel: TextView? = null
    private val progress = ProgressBar(context).apply { visibility = GONE }

    val state: AnimatedBorderView.State get() = border.state

    /** The text of the field the frame holds (its first EditText), null when it holds none. */
    val text: Editable? get() = editText(this)?.text

    /**
     * Depth-first: the first EditText in child order wins, including one nested in a child group.
     */
    private fun editText(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is EditText -> return child
                is ViewGroup -> editText(child)?.let { return it }
            }
        }
        return null
    }

    init {
        addView(border, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A 24dp square truncated to pixels: at density 3 it is 72 px, centred vertically at the
        // end.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(progress, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Params converted from another type carry LABEL_NONE and are ignored; an error label is
        // hidden at once and shown only through showErrorState with text.
        when ((child.layoutParams as? LayoutParams)?.labelType) {
            LABEL_HINT -> hintLabel = child as? TextView
            LABEL_ERROR -> errorLabel = (child as? TextView)?.apply { visibility = GONE }
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        border.showFocus(true)
        // Only DEFAULT is raised to ACTIVE, so an ERROR or SUCCESS border keeps its state while
        // focused.
        if (border.state == AnimatedBorderView.State.DEFAULT) border.showState(AnimatedBorderView.State.ACTIVE)
    }

    /** Focus moving into or out of the frame reaches the frame's own OnFocusChangeListener, as its callers expect. */
    private val focusWatcher = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        val had = oldFocus != null && contains(oldFocus)
        // Every focus change in the window arrives here; comparing before and after keeps moves
        // inside the frame, or wholly outside it, silent.
        val has = newFocus != null && contains(newFocus)
        if (had != has) onFocusChangeListener?.onFocusChange(this, has)
    }

    private fun contains(view: View): Boolean {
        var v: View? = view
        // Climbs parents until it reaches this frame or a parent that is not a View.
        while (v != null && v !== this) v = v.parent as? View
        return v === this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is removed again in onDetachedFromWindow, so it only fires while the frame
        // is attached.
        viewTreeObserver.addOnGlobalFocusChangeListener(focusWatcher)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusWatcher)
        super.onDetachedFromWindow()
    }

    override fun clearChildFocus(child: View?) {
        super.clearChildFocus(child)
        border.showFocus(false)
        // Mirror of requestChildFocus: only ACTIVE falls back to DEFAULT.
        if (border.state == AnimatedBorderView.State.ACTIVE) border.showState(AnimatedBorderView.State.DEFAULT)
    }

    /**
     * Created on first use in the ERROR border colour; its LABEL_ERROR params make onViewAdded
     * store it and hide it until an error state shows it.
     */
    private fun ownErrorLabel(): TextView = errorLabel ?: TextView(context).also {
        it.setTextColor(border.borderColorOf(AnimatedBorderView.State.ERROR))
        addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START).apply { labelType = LABEL_ERROR })
    }

    fun setErrorMessage(message: String?) {
        ownErrorLabel().text = message
    }

    fun setHintText(hint: String?) {
        // Same pattern: the LABEL_HINT params make onViewAdded store the new label, so later calls
        // reuse it.
        val label = hintLabel ?: TextView(context).also {
            it.setTextColor(Color.GRAY)
            addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START).apply { labelType = LABEL_HINT })
        }
        label.text = hint
        label.visibility = if (hint.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun show(state: AnimatedBorderView.State, errorVisible: Boolean, loading: Boolean = false) {
        border.showState(state)
        progress.visibility = if (loading) VISIBLE else GONE
        // The label shows only for an error state with non-empty text; an error without a message
        // changes just the border.
        errorLabel?.visibility = if (errorVisible && !errorLabel?.text.isNullOrEmpty()) VISIBLE else GONE
    }

    fun showDefaultState() = show(AnimatedBorderView.State.DEFAULT, errorVisible = false)

    fun showErrorState() = show(AnimatedBorderView.State.ERROR, errorVisible = true)

    fun showCorrectState() = show(AnimatedBorderView.State.SUCCESS, errorVisible = false)

    /** While the field's value is being checked: a spinner at the end, no error. */
    fun showLoadingState() = show(AnimatedBorderView.State.ACTIVE, errorVisible = false, loading = true)

    /** A shown error label reads under the field, not over its text: the frame grows by its height, the border keeps to the field. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without a visible error label, FrameLayout's measurement stands.
        val label = errorLabel?.takeIf { it.visibility != GONE } ?: return
        val width = MeasureSpec.makeMeasureSpec(border.measuredWidth, MeasureSpec.EXACTLY)
        // Measured unbounded first to learn the border's own least height.
        border.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        var field = border.measuredHeight // the border's least height
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === border || child === label || child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams
            // Worked: border least height 40, EditText 48 with margins 4 and 4 gives field 56; a
            // 20 px label and 8 px padding top and bottom ask for 92, which resolveSize fits to
            // the parent's spec.
            field = maxOf(field, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // The border gets the field height only, so it does not stretch behind the label.
        border.measure(width, MeasureSpec.makeMeasureSpec(field, MeasureSpec.EXACTLY))
        setMeasuredDimension(measuredWidth, resolveSize(paddingTop + field + label.measuredHeight + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val label = errorLabel?.takeIf { it.visibility != GONE } ?: return
        // The border keeps its top-left at its measured field height; the label keeps its
        // horizontal place from super.onLayout and moves to start at the border's bottom.
        border.layout(border.left, border.top, border.left + border.measuredWidth, border.top + border.measuredHeight)
        label.layout(label.left, border.bottom, label.left + label.measuredWidth, border.bottom + label.measuredHeight)
    }

    /**
     * XML children get this class's params, so their labelType is read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams = LayoutParams(lp)

    /**
     * Other params types are rejected and converted through generateLayoutParams(lp), which gives
     * LABEL_NONE.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    /** Children's layout params: `labelType` marks the hint or error label. */
    class LayoutParams : FrameLayout.LayoutParams {
        var labelType = LABEL_NONE

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, R.styleable.AnimatedBorderEditTextView_Layout)
            // An absent attribute leaves LABEL_NONE.
            labelType = a.getInt(R.styleable.AnimatedBorderEditTextView_Layout_labelType, LABEL_NONE)
            a.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)
        constructor(width: Int, height: Int, gravity: Int) : super(width, height, gravity)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    companion object {
        /**
         * Compared with the labelType read from XML or set in code; only HINT and ERROR are acted
         * on.
         */
        const val LABEL_NONE = 0
        const val LABEL_HINT = 1
        const val LABEL_ERROR = 2
    }
}
