/*
 * The two data regions a configuration can target; options default to US.
 */
package com.amplitude.android.engagement

public enum class AmplitudeServerZone {
    EU,
    US;
}
