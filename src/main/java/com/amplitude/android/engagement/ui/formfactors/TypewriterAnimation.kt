package com.amplitude.android.engagement.ui.formfactors

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import kotlin.coroutines.coroutineContext

/**
 * [TextAnimation] implementation that reveals text character by character.
 * The delay between characters can be configured via [timeIntervalMs].
 */
class TypewriterAnimation(
    private val timeIntervalMs: Long = 80
) : TextAnimation {

    override suspend fun animate(
        text: String,
        onUpdate: (String) -> Unit,
        onFinished: suspend () -> Unit,
    ) {
        // Empty text still gets exactly one update and the finish callback.
        if (text.isEmpty()) {
            onUpdate(text)
            onFinished()
            return
        }

        // The range is inclusive and starts with the empty prefix. For "abc" it emits "", "a",
        // "ab", "abc" with three 80ms pauses, 240ms in total.
        for (idx in 0..text.length) {
            // Cancellation during delay throws instead of reaching this check, so in that case
            // onFinished is skipped.
            if (!coroutineContext.isActive) break
            onUpdate(text.substring(0, idx))
            // There is no pause after the full text, so onFinished follows immediately.
            if (idx < text.length) {
                delay(timeIntervalMs)
            }
        }
        onFinished()
    }
}
