package com.amplitude.android.engagement.ui.formfactors

/**
 * Reveals a text over time: onUpdate gets each visible prefix, onFinished runs once it is all shown.
 */
interface TextAnimation {
    suspend fun animate(text: String, onUpdate: (String) -> Unit, onFinished: suspend () -> Unit)
}
