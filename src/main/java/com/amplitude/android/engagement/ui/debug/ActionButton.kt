/*
 * Draws a full-width, clickable debug row with a white rounded background, a thin border, and a
 * small icon followed by a label, both tinted alike and spaced by DebugTheme gaps.
 */
package com.amplitude.android.engagement.ui.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.ui.theme.DebugTheme

/**
 * The caller's modifier is applied first, so outer layout settings from the caller wrap the row's
 * own styling.
 */
@Composable
internal fun ActionButton(
    action: () -> Unit,
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The clickable modifier comes before padding, so taps anywhere inside the bordered area,
    // padding included, run the action. Horizontal padding is the average of the small and medium
    // gaps, so 8dp and 16dp would give 12dp.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(DebugTheme.smallGaps),
                )
                .border(
                    1.dp,
                    DebugTheme.monochromeMinus03,
                    RoundedCornerShape(DebugTheme.smallGaps),
                )
                .clickable { action() }
                .padding(
                    horizontal =
                        (
                            DebugTheme.smallGaps +
                                DebugTheme.mediumGaps
                        ) / 2,
                    vertical = DebugTheme.smallGaps,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label doubles as the content description, so the icon is announced with the same
        // text. Its size stays at 16dp whatever the font size.
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier.size(16.dp),
            tint = DebugTheme.monochromePlus05,
        )
        // This keeps a small-gap space between the icon and the label.
        Spacer(modifier = Modifier.width(DebugTheme.smallGaps))
        Text(
            text = text,
            color = DebugTheme.monochromePlus05,
            fontSize = DebugTheme.fontSizeMedium,
        )
    }
}
