/*
 * Shared no-op String callback: invoke forwards to accept, which discards the value.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

object NonNullStringLambda : (String) -> Unit {
    fun accept(v: String) {
        // Ignores the value
    }

    override fun invoke(v: String) {
        accept(v)
    }
}
