/*
 * Log levels ranked by value, from silent NONE up to DEBUG.
 */
package com.amplitude.android.engagement

public enum class AmplitudeLogLevel(val value: Int) {
    NONE(0),
    ERROR(1),
    WARN(2),
    VERBOSE(3),
    DEBUG(4);
}
