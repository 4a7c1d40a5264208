/*
 * Reports an inactive user in two stages. Sixty seconds after construction, a main-thread timer
 * marks the detector as timed out. From then on, each call to startOrRestartInactivityDetector
 * re-arms a five-second timer whose expiry invokes inactiveUserCallback. Calls made before the
 * timeout do nothing.
 */
package com.amplitude.android.engagement.plugin

internal class InactiveUserDetector {
    companion object

    private var timedOut = false
    private var timeoutHandler: android.os.Handler? = null
    private var timeoutRunnable: Runnable? = null
    private var restartHandler: android.os.Handler? = null
    private var restartRunnable: Runnable? = null

    var inactiveUserCallback: (() -> Unit)? = null

    init {
        scheduleTimeout()
    }

    /**
     * Cancels both timers; the sixty-second timeout is scheduled only in init.
     */
    fun resetState() {
        timedOut = false
        cancelRestart()
        cancelTimeout()
    }

    /**
     * Each call cancels the pending restart timer, so the callback fires only after five seconds
     * with no further calls.
     */
    fun startOrRestartInactivityDetector() {
        if (timedOut) {
            cancelRestart()

            // Restart 5 seconds restart timer
            restartHandler = android.os.Handler(android.os.Looper.getMainLooper())
            restartRunnable = Runnable {
                inactiveUserCallback?.invoke()
            }
            restartHandler?.postDelayed(restartRunnable!!, 5000) // 5 seconds
        }
    }

    private fun scheduleTimeout() {
        timeoutHandler = android.os.Handler(android.os.Looper.getMainLooper())
        timeoutRunnable = Runnable {
            timedOut = true
        }
        timeoutHandler?.postDelayed(timeoutRunnable!!, 60000) // 60 seconds
    }

    private fun cancelTimeout() {
        timeoutRunnable?.let { runnable ->
            timeoutHandler?.removeCallbacks(runnable)
        }
        timeoutHandler = null
        timeoutRunnable = null
    }

    private fun cancelRestart() {
        restartRunnable?.let { runnable ->
            restartHandler?.removeCallbacks(runnable)
        }
        restartHandler = null
        restartRunnable = null
    }
}
