/*
 * Shows the whole text in a single update, then finishes at once, with no intermediate frames.
 */
package com.amplitude.android.engagement.ui.formfactors

class NoAnimation : TextAnimation {
    override suspend fun animate(
        text: String,
        onUpdate: (String) -> Unit,
        onFinished: suspend () -> Unit
    ) {
        onUpdate(text)
        onFinished()
    }
}
