/*
 * Adds a divider below list rows. getItemOffsets reserves the divider's intrinsic height under
 * each row that qualifies, and onDraw paints the line in that gap. Both ask hasDivider, so the
 * space and the line match. getDecoratorDivider builds a thin inset line to pass in.
 */
package com.norvator.mint.baseFiles.ui_utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every item from position [firstDividedItem] on, except under the last.
 */
class MintItemDecorator(private val divider: Drawable, context: Context, private val firstDividedItem: Int) :
    RecyclerView.ItemDecoration() {

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Worked: with 5 items and firstDividedItem 1, rows 1, 2 and 3 get a divider, while row 0
        // and row 4 (the last) do not; an empty or absent adapter gives count 0, so no row
        // qualifies.
        return position >= firstDividedItem && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // The line starts below the child's bottom margin, spans the list inside its left and
            // right padding, and is as tall as the divider's intrinsic height, the space
            // getItemOffsets left.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    companion object {
        /** A 1dp light grey line inset by [space] px at both ends. */
        fun getDecoratorDivider(view: View?, space: Int): InsetDrawable {
            val density = view?.resources?.displayMetrics?.density ?: 1f
            val line = GradientDrawable().apply {
                setColor(Color.rgb(0xDD, 0xDD, 0xDD))
                // Density is truncated and at least 1: density 2.75 gives 2 px, and density 0.75
                // still gives 1 px.
                setSize(0, maxOf(1, density.toInt()))
            }
            return InsetDrawable(line, space, 0, space, 0)
        }
    }
}
