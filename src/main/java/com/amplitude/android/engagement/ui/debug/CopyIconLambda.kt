/*
 * Provides a composable copy-to-clipboard icon, tinted with the debug theme's primary colour,
 * which callers invoke as CopyIconLambda().
 */
package com.amplitude.android.engagement.ui.debug

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.ui.theme.DebugTheme

object CopyIconLambda {
    @Composable
    operator fun invoke() {
        // No size modifier is given, so the icon uses Icon's default size.
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = "Copy to clipboard",
            tint = DebugTheme.analyticsCorePrimaryBase
        )
    }
}
