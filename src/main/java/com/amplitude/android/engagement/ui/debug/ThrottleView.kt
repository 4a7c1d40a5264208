/*
 * Shows the throttle section of the debug panel. The ThrottleView object turns a simulation
 * context into a status and an optional warning text. The composable of the same name renders that
 * status, the throttle limit that matches the nudge type, and a switch to bypass custom throttles.
 * The switch reads its checked state from the context and writes through the engagement object, so
 * the shown state changes only when a new context arrives. A remembered flag controls an
 * explanatory popover, which the help icon opens and closes and a tap elsewhere in the toggle area
 * closes.
 */
package com.amplitude.android.engagement.ui.debug

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.SimulationContext
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.ui.theme.DebugTheme

/**
 * Component for displaying throttle status simulation
 */
object ThrottleView {
    /**
     * Get the status for throttle simulation
     */
    fun getStatus(simulationContext: SimulationContext?, isNudgeRendering: Boolean, bypassCustomThrottles: Boolean): DebugStatus {
        // Without a context nothing can be judged, so the section reports ERROR.
        if (simulationContext == null) {
            return DebugStatus.ERROR
        }
        val currentPassesCustomThrottles = simulationContext.passesCustomThrottles
        // WARNING needs all three conditions: bypass is off, custom throttles fail, and the nudge
        // is not rendering. For example, bypass false, passes false and isNudgeRendering true give
        // SUCCESS.
        if (!bypassCustomThrottles && !currentPassesCustomThrottles && !isNudgeRendering) {
            return DebugStatus.WARNING
        }
        return DebugStatus.SUCCESS
    }

    /**
     * Get the status message for throttle simulation
     */
    fun getMessage(status: DebugStatus): String? {
        // Only WARNING carries text. The other statuses return null, and the caller skips the
        // banner on null.
        return when (status) {
            DebugStatus.SUCCESS -> null
            DebugStatus.WARNING -> "Throttle limit reached"
            DebugStatus.INFO -> null
            DebugStatus.ERROR -> null
        }
    }
}

@Composable
internal fun ThrottleView(
    nudge: Nudge?,
    simulationContext: SimulationContext?,
    engagement: AmplitudeEngagementImpl,
    isSimulating: Boolean,
) {
    // Bypass toggle with info popover
    val bypassCustomThrottles = simulationContext?.bypassCustomThrottles ?: false

    // Track popover visibility
    var showInfoPopover by remember { mutableStateOf(false) }

    // isSimulating is passed as the rendering flag, so while a simulation runs this section never
    // shows the throttle warning.
    val status = ThrottleView.getStatus(simulationContext, isSimulating, bypassCustomThrottles)

    CollapsibleRow(
        title = "Throttle",
        status = status,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Status message
            if (status != DebugStatus.SUCCESS) {
                // getMessage returns null for ERROR, so in that case both the banner and its
                // spacer are skipped.
                val message = ThrottleView.getMessage(status)
                if (message != null) {
                    StatusMessageView(status = status, message = message)
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            // Throttle Limit section
            Text(
                text = "Throttle",
                color = DebugTheme.monochromePlus05,
                fontSize = DebugTheme.fontSizeMedium,
            )
            Spacer(modifier = Modifier.height(DebugTheme.smallGaps / 2))

            // Determine which throttle limit to use based on nudge type
            val isSurvey = nudge?.type?.name == "SURVEY"
            // A nudge whose type name is SURVEY reads the survey limit. A null nudge or any other
            // type reads the guide limit.
            val throttleLimit = if (isSurvey) {
                simulationContext?.surveyThrottleLimit
            } else {
                simulationContext?.guideThrottleLimit
            }
            val nudgeTypeName = if (isSurvey) "Survey" else "Guide"

            // enabled is compared to true, so a null flag counts as disabled, and like a missing
            // limit it shows "No limit". A missing max or period falls back to 1 or "unknown": max
            // 3 with period week on a guide renders "3 Guides per week".
            if (throttleLimit != null && throttleLimit.enabled == true) {
                val maxOccurrences = throttleLimit.max ?: 1
                val period = throttleLimit.period ?: "unknown"
                StyledLimitText(text = "$maxOccurrences ${nudgeTypeName}s per $period")
            } else {
                StyledLimitText(text = "No limit")
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The clickable has no indication and only clears the popover, so a tap on an empty
            // part of this box closes it without a ripple. The help button and the switch handle
            // their own taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Close popover when clicking anywhere
                        if (showInfoPopover) {
                            showInfoPopover = false
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The inner row takes the remaining width, which keeps the switch at the end
                    // of the line.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Ignore Throttle limits",
                            color = DebugTheme.monochromePlus05,
                            fontSize = DebugTheme.fontSizeMedium,
                            fontWeight = FontWeight.Medium,
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The help button toggles the flag, so a second tap closes the popover.
                        IconButton(
                            onClick = { showInfoPopover = !showInfoPopover },
                            modifier = Modifier.size(24.dp),
                        ) {
                            Icon(
                                imageVector = Icons.Default.HelpOutline,
                                contentDescription = "Info",
                                tint = DebugTheme.analyticsCorePlus05,
                            )
                        }
                    }

                    // The new checked value is ignored and the engagement object flips the flag
                    // itself. The switch shows the change only after recomposition with a context
                    // that carries the new bypass value.
                    Switch(
                        checked = bypassCustomThrottles,
                        onCheckedChange = {
                            engagement.toggleBypassCustomThrottles()
                        },
                    )
                }

                // Info popover above the toggle
                if (showInfoPopover) {
                    // The offset moves the popover up 50dp at draw time without changing the
                    // layout, so it overlaps the content above the toggle instead of pushing rows
                    // down. Coming after the Row in the Box, it is drawn on top.
                    Column(
                        modifier = Modifier
                            .offset(y = (-50).dp)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(
                            modifier = Modifier
                                .background(
                                    DebugTheme.analyticsCorePlus05,
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(12.dp)
                        ) {
                            Text(
                                text = "Throttle limits won't be enforced while testing",
                                color = DebugTheme.monochromeMinus05,
                                fontSize = DebugTheme.fontSizeSmall,
                            )
                        }
                        // Pointer/triangle
                        Box(
                            modifier = Modifier
                                .size(16.dp, 8.dp)
                                .offset(x = 40.dp)
                                .background(
                                    DebugTheme.analyticsCorePlus05,
                                    shape = GenericShape { size, _ ->
                                        moveTo(size.width / 2, size.height)
                                        // The path runs from the bottom center to the top-left to
                                        // the top-right corner, forming a downward-pointing
                                        // triangle under the bubble. The 40dp offset shifts it
                                        // along the bubble's lower edge.
                                        lineTo(0f, 0f)
                                        lineTo(size.width, 0f)
                                        close()
                                    }
                                )
                        )
                    }
                }
            }
        }
    }
}
