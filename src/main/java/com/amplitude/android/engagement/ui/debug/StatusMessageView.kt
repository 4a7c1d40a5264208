/*
 * Renders a full-width status banner for the debug panels: a tinted, bordered rounded box with a
 * spinner or the status icon on the left, the message on the right, and an optional
 * caller-supplied slot under the message. The box colors are chosen here from the status, while
 * the icon, spinner and text take the status's own color, so every part of one banner follows the
 * same status.
 */
package com.amplitude.android.engagement.ui.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.ui.theme.DebugTheme

@Composable
fun StatusMessageView(
    status: DebugStatus,
    message: String,
    showProgress: Boolean = false,
    content: @Composable (() -> Unit)? = null,
) {
    val backgroundColor: Color
    val borderColor: Color

    // ERROR uses translucent red and INFO uses the informative theme tones; every other status,
    // such as SUCCESS and WARNING, falls into the notice tones. The border repeats the fill's hue
    // at a stronger shade (0.2 against 0.1 alpha for red), so the edge stands out from the fill.
    backgroundColor =
        when (status) {
            DebugStatus.ERROR -> Color.Red.copy(alpha = 0.1f)
            DebugStatus.INFO -> DebugTheme.alertInformativeMinus02
            else -> DebugTheme.alertNoticeMinus02
        }
    borderColor =
        when (status) {
            DebugStatus.ERROR -> Color.Red.copy(alpha = 0.2f)
            DebugStatus.INFO -> DebugTheme.alertInformativeMinus01
            else -> DebugTheme.alertNoticeMinus01
        }

    // The background comes before the border and padding, so both draw with the same rounded shape
    // and the padding sits inside the border.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(DebugTheme.smallGaps))
                .border(
                    1.dp,
                    borderColor,
                    RoundedCornerShape(DebugTheme.smallGaps),
                ).padding(DebugTheme.mediumGaps),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The spinner replaces the icon instead of sitting beside it. Both are 20dp, so the text
        // does not shift when showProgress changes.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = status.color,
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                status.icon,
                status.name,
                Modifier.size(20.dp),
                status.color,
            )
        }

        Spacer(Modifier.width(DebugTheme.smallGaps))
        // Weight 1f gives the column all the width left after the icon and gap, so long messages
        // wrap inside the banner.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = message,
                color = status.color,
                fontSize = DebugTheme.fontSizeMedium,
            )
            // The gap before the slot is added only when content is given, so banners without
            // content have no trailing space.
            content?.let {
                Spacer(Modifier.padding(top = DebugTheme.smallGaps))
                it()
            }
        }
    }
}
