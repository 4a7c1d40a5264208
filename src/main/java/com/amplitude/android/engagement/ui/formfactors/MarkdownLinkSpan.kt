/*
 * Draws link text underlined in the given color and, on tap, passes a non-null destination to the
 * callback.
 */
package com.amplitude.android.engagement.ui.formfactors

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.graphics.toArgb

internal class MarkdownLinkSpan(
    private val url: String?,
    private val onLinkClick: (String) -> Unit,
    private val linkColor: androidx.compose.ui.graphics.Color,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A link with a null destination keeps its styling, but tapping it does nothing.
        url?.let { onLinkClick(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = linkColor.toArgb()
        ds.isUnderlineText = true
    }
}
