/*
 * Draws a short text as a small label chip. The caller's modifier is applied first, then a rounded
 * modal-colored background, then inner padding, so the padding lies inside the colored area. The
 * corner radius and vertical padding are half of smallGaps, and the horizontal padding is the full
 * gap.
 */
package com.amplitude.android.engagement.ui.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.amplitude.android.engagement.ui.theme.DebugTheme

/**
 * Styled text component
 */
@Composable
fun StyledLimitText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier =
            modifier
                .background(
                    DebugTheme.modalBackground,
                    shape = RoundedCornerShape(DebugTheme.smallGaps / 2),
                ).padding(
                    horizontal = DebugTheme.smallGaps,
                    vertical = DebugTheme.smallGaps / 2,
                ),
        color = DebugTheme.monochromePlus05,
        fontSize = DebugTheme.fontSizeSmall,
    )
}
