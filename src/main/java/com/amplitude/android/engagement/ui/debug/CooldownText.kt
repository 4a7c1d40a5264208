package com.amplitude.android.engagement.ui.debug

/**
 * A cooldown limit in words, and the warning to show when the user has exceeded it (null if not).
 */
data class CooldownText(val text: String, val warning: String?)
