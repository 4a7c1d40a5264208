/*
 * Renders a full-width debug row whose header shows a status icon, a title tinted with the status
 * colour, and a chevron. Tapping the header flips a local expanded flag, which rotates the chevron
 * and shows or hides the caller's content beneath the header. The flag lives only inside this
 * composable, so each row opens and closes on its own and always starts collapsed.
 */
package com.amplitude.android.engagement.ui.debug

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.ui.theme.DebugTheme

@Composable
fun CollapsibleRow(
    title: String,
    status: DebugStatus = DebugStatus.SUCCESS,
    content: @Composable () -> Unit,
) {
    // remember keeps the flag across recompositions; without it, every recomposition would reset
    // the row to collapsed.
    val isExpanded = remember { mutableStateOf(false) }

    // Turns the chevron 180 degrees while expanded, so the down arrow points up, and animates
    // between the two angles.
    val chevronRotation by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        label = "chevron_rotation"
    )

    // animateContentSize smooths the height change when the content block below appears or
    // disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole header is the tap target; clickable is applied before padding, so taps on the
        // padded area also toggle the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DebugTheme.rowBackground)
                .clickable { isExpanded.value = !isExpanded.value }
                .padding(DebugTheme.mediumGaps),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = status.icon,
                contentDescription = status.name,
                modifier = Modifier.size(20.dp),
                tint = status.color
            )
            Spacer(modifier = Modifier.width(DebugTheme.smallGaps))
            // weight(1f) gives the title all remaining width, which pushes the chevron to the
            // right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = status.color,
                fontSize = DebugTheme.fontSizeMedium,
                fontWeight = FontWeight.Medium,
            )
            Icon(
                Icons.Default.KeyboardArrowDown,
                contentDescription = if (isExpanded.value) "Collapse" else "Expand",
                modifier = Modifier
                    .size(20.dp)
                    .rotate(chevronRotation),
                tint = DebugTheme.monochromePlus05
            )
        }

        // Content is composed only while expanded, so any state it remembers is dropped when the
        // row collapses.
        if (isExpanded.value) {
            // This block uses the same background as the header so the two read as one block; its
            // bottom padding closes it off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = DebugTheme.rowBackground)
                    .padding(horizontal = DebugTheme.mediumGaps)
                    .padding(bottom = DebugTheme.mediumGaps),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
    }
}
