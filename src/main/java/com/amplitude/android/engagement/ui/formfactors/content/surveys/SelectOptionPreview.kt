/*
 * Shows only a plain Text reading Select an option in the theme's content font, with no survey
 * block, container or response.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.amplitude.android.engagement.ui.theme.NudgeTheme

internal object SelectOptionPreview {
    @Composable
    fun renderPreview() {
        Text("Select an option", style = NudgeTheme.theme.contentFont())
    }
}
