package com.amplitude.android.engagement.ui.debug

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.SimulationContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.ui.theme.DebugTheme

object LimitView {
    fun getStatus(simulationContext: SimulationContext?, isNudgeRendering: Boolean): DebugStatus {
        // Without a simulation context the limits cannot be checked.
        if (simulationContext == null) return DebugStatus.ERROR

        // Success when the limits pass or the nudge is rendering; warning otherwise.
        return when {
            simulationContext.passesCooldown && simulationContext.passesSnoozedConditions -> DebugStatus.SUCCESS

            // A rendering nudge counts as success even when the cooldown or snooze checks fail.
            isNudgeRendering -> DebugStatus.SUCCESS

            else -> DebugStatus.WARNING
        }
    }
}

/**
 * LimitView displays the current limits and cooldown settings for a nudge.
 * It also shows the current status of these limits in the simulation context.
 *
 * @param nudge The nudge for which to display limits
 * @param simulationContext The simulation context containing the results of the limit checks
 * @param restartAction A function to reset the user's history
 */
@Composable
fun LimitView(
    nudge: Nudge?,
    simulationContext: SimulationContext?,
    isActive: Boolean,
    restartAction: () -> Unit,
) {
    val state = LimitView.getStatus(simulationContext, isActive)
    val readableCooldown = describeCooldown(nudge)

    CollapsibleRow("Limits", state) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // statusMessage returns null for every state except WARNING, so only WARNING can show
            // a message here.
            if (state != DebugStatus.SUCCESS) {
                val message = statusMessage(state, readableCooldown, simulationContext)
                // With no message, both the status view and its spacer are skipped.
                message?.let {
                    StatusMessageView(state, it) {
                        ActionButton(restartAction, Icons.Default.Undo, "Reset User History")
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }

            Text(
                text = "Limit",
                color = DebugTheme.monochromePlus05,
                fontSize = DebugTheme.fontSizeMedium,
            )
            Spacer(Modifier.height(DebugTheme.smallGaps / 2))

            val stopShowingWhenCompleted = nudge?.lifecycleConfig?.stopShowingIfCompleted
            val stopShowingWhenDismiss = nudge?.lifecycleConfig?.stopShowingIfDismissed
            // A missing lifecycleConfig counts as neither flag being set.
            if (stopShowingWhenCompleted == true || stopShowingWhenDismiss == true) {
                Column(
                    modifier = Modifier
                        .background(Color.White, shape = RoundedCornerShape(DebugTheme.smallGaps))
                        .padding(DebugTheme.smallGaps),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (stopShowingWhenCompleted == true) {
                        StyledLimitText("Stop showing when completed")
                        // This spacer goes only between the two lines, never after a single one.
                        if (stopShowingWhenDismiss == true) {
                            Spacer(Modifier.height(DebugTheme.smallGaps))
                        }
                    }
                    if (stopShowingWhenDismiss == true) {
                        StyledLimitText("Stop showing when dismissed")
                    }
                }
            } else {
                StyledLimitText("No limits")
            }

            // This test depends on the exact fallback text from describeCooldown, so changing "No
            // limit" there would make the Cooldown section appear for nudges with no limit.
            if (readableCooldown.text != "No limit") {
                Spacer(Modifier.height(DebugTheme.smallGaps))
                Text(
                    "Cooldown",
                    color = DebugTheme.monochromePlus05,
                    fontSize = DebugTheme.fontSizeMedium,
                )
                Spacer(Modifier.height(DebugTheme.smallGaps / 2))
                StyledLimitText(readableCooldown.text)
            }
        }
    }
}

/**
 * Returns a message describing the current status if it's a WARNING.
 * For all other states, returns null as no warning is needed.
 */
fun statusMessage(state: DebugStatus, readableCooldown: CooldownText, simulationContext: SimulationContext?): String? {
    return when (state) {
        DebugStatus.WARNING -> {
            // The checks run in order and the first one that fails wins: snoozed, then cooldown,
            // then the configured limit's warning.
            if (simulationContext != null && !simulationContext.passesSnoozedConditions) {
                return "User has snoozed this"
            }
            if (simulationContext != null && !simulationContext.passesCooldown) {
                return "User has already interacted with this"
            }
            if (readableCooldown.warning != null) {
                return readableCooldown.warning
            }

            return null
        }
        else -> null
    }
}

/**
 * Formats the cooldown limits into a readable string and returns potential warnings.
 * Describes the maximum number of times a nudge can be shown within a specified period.
 * Handles singular/plural forms and different time periods.
 *
 * @param nudge The nudge containing cooldown limit configurations
 * @return CooldownText object containing a human-readable description and status message if exceeded limits
 *         If no cooldown limit exists, returns CooldownText("No limit", null)
 */
fun describeCooldown(nudge: Nudge?): CooldownText {
    // Only the first cooldown limit is described, and any further entries are ignored. A null or
    // empty list falls through to "No limit".
    val limit = nudge?.lifecycleConfig?.cooldownLimits?.firstOrNull()
    val cooldownText = limit?.let {
        // A limit with no max is treated the same as having no limit at all.
        it.max?.let { max ->
            val timeUnit = if (max > 1) "times" else "time"
            val periodValue = it.periodCount
            val periodUnit = it.period

            // For example, max 3, periodCount 2 and period "day" give "Show a max of 3 times per 2
            // days". A count of 1 or null gives "per day", and a missing period gives "per unknown
            // period".
            val periodText = when {
                periodValue != null && periodValue > 1 && periodUnit != null -> "$periodValue ${periodUnit}s"
                else -> periodUnit ?: "unknown period"
            }

            // The warning is attached whenever a max exists, but statusMessage only shows it for
            // WARNING.
            CooldownText("Show a max of $max $timeUnit per $periodText", "User has exceeded limit")
        }
    }

    return cooldownText ?: CooldownText("No limit", null)
}
