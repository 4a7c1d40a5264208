/*
 * Pairs each host framework with its lowercase platform identifier string.
 */
package com.amplitude.android.engagement

public enum class DevelopmentPlatform(val platform: String) {
    ReactNative("react-native"),
    Flutter("flutter"),
    Android("android");
}
