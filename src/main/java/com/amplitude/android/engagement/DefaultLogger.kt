/*
 * Logger that filters messages by a mutable threshold level, then writes only errors to Android
 * logcat under the given tag; other levels pass the filter but print nothing.
 */
package com.amplitude.android.engagement

import android.util.Log

class DefaultLogger(val tag: String = "AmplitudeEngagement") : AmplitudeLogger {
    /**
     * Starts at DEBUG, so every level passes until enable or disable changes it.
     */
    private var logLevel: AmplitudeLogLevel = AmplitudeLogLevel.DEBUG

    fun emit(level: AmplitudeLogLevel, message: String) {
        // Example: with threshold WARN (2), ERROR (1) passes and DEBUG (4) is dropped.
        if (level.value <= this.logLevel.value) {
            // Only errors are written to logcat; other levels are dropped.
            when (level) {
                AmplitudeLogLevel.ERROR -> Log.e(tag, "[Error]: $message")
                else -> {}
            }
        }
    }

    override fun debug(vararg args: Any) {
        emit(AmplitudeLogLevel.DEBUG, args.joinToString { it.toString() })
    }

    override fun debug(block: () -> String) {
        // Checks the threshold first so the lambda is not run when debug output is filtered out.
        if (this.logLevel.value >= AmplitudeLogLevel.DEBUG.value) {
            val message = block()
            emit(AmplitudeLogLevel.DEBUG, message)
        }
    }

    override fun disable() {
        this.logLevel = AmplitudeLogLevel.NONE
    }

    override fun enable(logLevel: AmplitudeLogLevel) {
        this.logLevel = logLevel
    }

    override fun error(vararg args: Any) {
        emit(AmplitudeLogLevel.ERROR, args.joinToString { it.toString() })
    }

    override fun log(vararg args: Any) {
        emit(AmplitudeLogLevel.VERBOSE, args.joinToString { it.toString() })
    }

    override fun warn(vararg args: Any) {
        emit(AmplitudeLogLevel.WARN, args.joinToString { it.toString() })
    }
}
