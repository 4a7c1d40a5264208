package com.amplitude.android.engagement

/**
 * Logging sink of the SDK; DefaultLogger is the implementation.
 */
interface AmplitudeLogger {
    fun debug(vararg args: Any)
    fun debug(block: () -> String)
    fun log(vararg args: Any)
    fun warn(vararg args: Any)
    fun error(vararg args: Any)
    fun enable(logLevel: AmplitudeLogLevel)
    fun disable()
}
