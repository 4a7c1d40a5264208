/*
 * Feeds every touch on the view to one GestureDetector and maps its callbacks to overridable hooks
 * that do nothing by default; subclasses override only the gestures they need. onTouch returns the
 * detector's answer, which decides whether the view keeps receiving the gesture.
 */
package com.norvator.mint.baseFiles.ui_utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns touches on a view into taps, double taps, long presses and swipes in four directions.
 * A swipe is a fling of at least [SWIPE_DISTANCE] px and [SWIPE_VELOCITY] px/s along its main axis.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is needed: without it onTouch returns false for ACTION_DOWN and
        // the view gets no later events, so no tap, long press or fling is seen.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleClick()
            return true
        }

        override fun onLongPress(e: MotionEvent) = onLongClick()

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The start event is nullable in this signature; a fling without one is ignored.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // The larger displacement picks the axis: dx = 150, dy = -40 is horizontal and, at 100
            // px/s or more sideways, calls onSwipeRight; dx = 80 is under SWIPE_DISTANCE, so the
            // fling is not claimed.
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(dy) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                if (dy > 0) onSwipeDown() else onSwipeUp()
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onClick() {}
    open fun onDoubleClick() {}
    open fun onLongClick() {}
    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onSwipeUp() {}
    open fun onSwipeDown() {}

    companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
