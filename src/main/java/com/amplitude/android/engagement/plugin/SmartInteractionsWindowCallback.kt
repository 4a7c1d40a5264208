/*
 * Wraps a window callback to turn touch releases into TapData for tapCallback, stamped with
 * wall-clock time and the event's x and y. Every touch event is still passed on to the superclass.
 */
package com.amplitude.android.engagement.plugin

import android.view.MotionEvent
import android.view.Window
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.bridge.handlers.WindowCallbackAdapter

internal class SmartInteractionsWindowCallback(
    delegate: Window.Callback,
    private val tapCallback: ((TapData) -> Unit)?
) : WindowCallbackAdapter(delegate) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let { motionEvent ->
            try {
                when (motionEvent.action) {
                    // Only the release counts, so each tap, and also each drag, yields one
                    // TapData.
                    MotionEvent.ACTION_UP -> {
                        val touchX = motionEvent.x
                        val touchY = motionEvent.y

                        // Validate touch coordinates
                        if (touchX.isFinite() && touchY.isFinite()) {
                            val tapData = TapData(
                                System.currentTimeMillis(),
                                touchX,
                                touchY
                            )
                            tapCallback?.invoke(tapData)
                        } else {
                            AmplitudeEngagementImpl.logger.warn("Smart Interactions: Invalid tap location detected")
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are logged and swallowed so tap handling cannot stop the touch from being
                // dispatched.
                AmplitudeEngagementImpl.logger.warn("Smart Interactions: Error handling touch event: ${e.message}")
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
