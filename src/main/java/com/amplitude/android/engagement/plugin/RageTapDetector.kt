/*
 * Detects rage taps: four taps, each within one second and 50 units of the previous one, invoke
 * rageTapCallback with the count. handleTap updates the running count and last position. A
 * main-thread timer clears that state one second after the last tap if the sequence stalls. A tap
 * that breaks the time or distance rule starts a new sequence of one.
 */
package com.amplitude.android.engagement.plugin

internal class RageTapDetector {
    companion object {
        private const val RAGE_TAP_UNTIL_MS: Long = 1000
        private const val TAP_DISTANCE_DP: Float = 50f
    }

    private var tapCount: Int = 0
    private var lastTapTime: Long = 0
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var resetHandler: android.os.Handler? = null
    private var resetRunnable: Runnable? = null

    var rageTapCallback: ((tapCount: Int) -> Unit)? = null

    fun handleTap(tapData: TapData) {
        val currentTime = tapData.time

        // Check if this tap is close enough to the previous taps
        if (lastTapTime > 0) {
            // A lastTapTime of zero means there is no sequence in progress, since resetState
            // zeroes it.
            val timeDiff = currentTime - lastTapTime
            val isCloseInTime = timeDiff <= RAGE_TAP_UNTIL_MS
            val isCloseInSpace = isWithinRadius(lastX, lastY, tapData.x, tapData.y)

            // Example: a tap 1200 ms after the last, or at (30,41) after (0,0) where the distance
            // is about 50.8, resets here; the count then becomes 1 for this tap.
            if (!isCloseInTime || !isCloseInSpace) {
                // Reset if too far apart in time or space
                resetState()
            }
        }

        // Increment tap count
        tapCount++
        lastTapTime = tapData.time
        lastX = tapData.x
        lastY = tapData.y

        // On the fourth tap the callback fires at once with 4 and the state is cleared, so a fifth
        // tap starts over.
        if (tapCount >= 4) {
            // Rage tap detected - immediately fire the event
            fireRageTap()
            resetState()
        } else {
            // Start or reset the timer
            cancelResetTimer()
            resetHandler = android.os.Handler(android.os.Looper.getMainLooper())
            resetRunnable = Runnable {
                // Timer expired - reset
                if (tapCount >= 4) {
                    fireRageTap()
                }
                resetState()
            }
            resetHandler?.postDelayed(resetRunnable!!, RAGE_TAP_UNTIL_MS)
        }
    }

    fun resetState() {
        tapCount = 0
        lastTapTime = 0
        lastX = 0f
        lastY = 0f
        cancelResetTimer()
    }

    private fun fireRageTap() {
        if (tapCount >= 4) {
            rageTapCallback?.invoke(tapCount)
        }
    }

    private fun isWithinRadius(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        val dx = x1 - x2
        val dy = y1 - y2
        val distance = kotlin.math.sqrt(dx * dx + dy * dy)
        return distance <= TAP_DISTANCE_DP
    }

    private fun cancelResetTimer() {
        resetRunnable?.let { runnable ->
            resetHandler?.removeCallbacks(runnable)
        }
        resetHandler = null
        resetRunnable = null
    }
}
