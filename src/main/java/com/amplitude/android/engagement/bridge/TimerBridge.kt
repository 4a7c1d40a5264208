/*
 * Installs setTimeout and clearTimeout as JS globals that schedule callbacks on
 * contextManager.jsHandler. Each timer gets an id from an incrementing counter. Its Runnable stays
 * in timers until it finishes or is cleared, so clearTimeout can find and cancel it.
 */
package com.amplitude.android.engagement.bridge

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.quickjs.wrapper.JSCallFunction
import com.amplitude.quickjs.wrapper.JSFunction
import java.util.concurrent.atomic.AtomicLong

/**
 * Bridge to implement timer functionality (setTimeout / clearTimeout) in the JS VM.
 */
internal class TimerBridge(contextManager: ContextManager) :
    NativeBridge(
        contextManager,
    ) {
    /**
     * Maps a timer id to its pending Runnable.
     */
    private val timers = mutableMapOf<Long, Runnable>()
    /**
     * Ids start at 1, so the first setTimeout returns 1 and the next returns 2.
     */
    private val nextTimerId = AtomicLong(1)

    init {
        // If there is no JS context at construction, neither global is installed.
        getJsContext()?.globalObject?.setProperty("setTimeout",
            JSCallFunction { setTimeout(contextManager, this, it) })
        getJsContext()?.globalObject?.setProperty("clearTimeout",
            JSCallFunction { clearTimeout(this, contextManager, it) })
    }

    companion object {
        private fun setTimeout(
            contextManager: ContextManager,
            bridge: TimerBridge,
            args: Array<out Any?>
        ): Any? {
            if (args.size < 2) {
                return null
            }

            val callback = args[0]
            val delay = args[1]
            // A non-function callback or a non-numeric delay schedules nothing and returns null.
            if (callback !is JSFunction || delay !is Number) {
                return null
            }
            // Truncates fractional delays, so 1.9 becomes 1 ms.
            val delayMillis = delay.toLong()
            val jsHandler = contextManager.jsHandler
            val currentId = bridge.nextTimerId.getAndIncrement()
            val runnable = Runnable {
                try {
                    // The callback is called with no arguments; any arguments after the delay are
                    // dropped.
                    callback.call()
                } catch (e: Exception) {
                    AmplitudeEngagementImpl.logger.error("Error in setTimeout callback: ${e.message}", e)
                } finally {
                    // The entry is removed even if the callback throws.
                    bridge.timers.remove(currentId)
                }
            }

            // The entry is stored before posting so the Runnable can be found by its id.
            bridge.timers[currentId] = runnable
            jsHandler.postDelayed(runnable, delayMillis)
            return currentId
        }

        private fun clearTimeout(
            bridge: TimerBridge,
            contextManager: ContextManager,
            args: Array<out Any?>
        ): Any? {
            if (args.size < 1) {
                return false
            }
            val timerId = args[0]
            if (timerId !is Number) {
                return false
            }
            val timerIdLong = timerId.toLong()
            // Ids that have already fired or were never issued are absent, so the call returns
            // false.
            val runnable = bridge.timers[timerIdLong]
            if (runnable != null) {
                // Cancels the post on the same handler that scheduled it.
                contextManager.jsHandler.removeCallbacks(runnable)
                bridge.timers.remove(timerIdLong)
                return true
            }
            return false
        }
    }
}
