/*
 * Draws the standard close icon, labelled Close for accessibility services and tinted with the
 * current theme's tertiary icon button content color.
 */
package com.amplitude.android.engagement.ui.formfactors.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.amplitude.android.engagement.ui.theme.NudgeTheme

object CloseIconLambda {
    @Composable
    fun renderCloseIcon() {
        Icon(
            Icons.Default.Close,
            contentDescription = "Close",
            tint = NudgeTheme.theme.iconButtonTertiary.contentColor
        )
    }
}
