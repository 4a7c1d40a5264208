/*
 * Provides a composable 16 dp info icon in the debug theme's muted monochrome tint, which callers
 * invoke as InfoIconLambda().
 */
package com.amplitude.android.engagement.ui.debug

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.ui.theme.DebugTheme

object InfoIconLambda {
    @Composable
    operator fun invoke() {
        // The content description lets accessibility services announce the icon as "Info".
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.Info,
            contentDescription = "Info",
            modifier = Modifier.size(16.dp),
            tint = DebugTheme.monochromePlus05
        )
    }
}
