package com.norvator.mint.fragments.orange.process

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the items of a list. Callers name the gap and the list's direction in different words
 * (spaceSize, bottom or rightMargin; isHorizontal, isHorizontalList or isVertical): the first given gap is used, and a
 * list is vertical when any of the direction words says so. startOffset (pixels) is added before the first item.
 */
class MarginItemDecoration(
    private val startOffset: Double = 0.0,
    spaceSize: Int = 0,
    isHorizontal: Boolean = true,
    bottom: Int = 0,
    isHorizontalList: Boolean = true,
    rightMargin: Int = 0,
    isVertical: Boolean = false,
) : RecyclerView.ItemDecoration() {

    private val space = listOf(spaceSize, bottom, rightMargin).firstOrNull { it != 0 } ?: 0
    private val horizontal = isHorizontal && isHorizontalList && !isVertical

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val lead = if (position == 0) startOffset.toInt() else 0
        if (horizontal) {
            outRect.left = lead
            outRect.right = if (position != last) space else 0
        } else {
            outRect.top = lead
            outRect.bottom = if (position != last) space else 0
        }
    }
}
