package com.amplitude.android.engagement.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.PinFormFactor
import com.amplitude.android.engagement.types.SimpleNudgeTriggerType
import com.amplitude.android.engagement.types.SimulationContext
import com.amplitude.android.engagement.types.TriggerConfig
import com.amplitude.android.engagement.ui.theme.DebugTheme

@Composable
fun TriggerView(
    nudge: Nudge?,
    context: SimulationContext?,
    onManualEventTrigger: ((Nudge) -> Unit)? = null,
    onManualTrigger: ((Nudge) -> Unit)? = null,
) {
    val status = TriggerView.getStatus(context)
    val (triggerExplanation, diagnostics) = TriggerView.getReadableTrigger(nudge)

    CollapsibleRow(
        title = "Trigger",
        status = status,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Status header
            if (status != DebugStatus.SUCCESS) {
                val tuple = TriggerView.getMessage(status, context, nudge)
                // getMessage may return null, in which case neither the message nor its spacer is
                // drawn.
                if (tuple != null) {
                    val (message, tip) = tuple
                    // A null message is shown as empty text so the tip and buttons still render.
                    StatusMessageView(status, message.orEmpty(), tip) {
                        // Manual event trigger button for event-triggered nudges
                        if (status == DebugStatus.INFO) {
                            val trigger = nudge?.triggerConfig
                            // triggerConfig holds a single subtype, so at most one of the two
                            // manual buttons shows for a nudge.
                            if (trigger is TriggerConfig.Event) {
                                ActionButton(
                                    onClick = {
                                        if (nudge != null) onManualEventTrigger?.invoke(nudge)
                                    },
                                    icon = Icons.Default.FlashOn,
                                    label = "Manually trigger event",
                                )
                            }
                        }
                        // Manual trigger button for nudges whose simple trigger type is NONE
                        if (status == DebugStatus.INFO) {
                            val trigger = nudge?.triggerConfig
                            // Only the Simple NONE type gets this button.
                            if (trigger is TriggerConfig.Simple &&
                                trigger.type == SimpleNudgeTriggerType.NONE
                            ) {
                                ActionButton(
                                    onClick = {
                                        if (nudge != null) onManualTrigger?.invoke(nudge)
                                    },
                                    icon = Icons.Default.FlashOn,
                                    label = "Manually trigger",
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }

            Text("Trigger", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
            Spacer(Modifier.height(DebugTheme.smallGaps / 2))
            StyledLimitText(triggerExplanation)
            if (diagnostics != null) {
                StyledLimitText(diagnostics)
            }

            // Screen Conditions
            val pageTargeting = nudge?.pageTargeting
            if (pageTargeting != null) {
                Spacer(Modifier.height(8.dp))
                Text("Screen Conditions", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                Spacer(Modifier.height(DebugTheme.smallGaps / 2))
                // Configs that are present but empty mean no restriction, which differs from a
                // null pageTargeting, where the whole section is hidden.
                if (pageTargeting.configs.isEmpty()) {
                    StyledLimitText("On all screens")
                } else {
                    // Each config lands in exactly one of the two lists, keeping its original
                    // order.
                    val filtersInclude = pageTargeting.configs.filter { !it.isExclude }
                    val filtersExclude = pageTargeting.configs.filter { it.isExclude }

                    if (filtersInclude.isNotEmpty()) {
                        Text("Include on screens where", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                        filtersInclude.forEach { filter ->
                            val labelName = TriggerView.matchTypeLabels[filter.matchType.name] ?: filter.matchType.name
                            StyledLimitText("$labelName ${filter.url}")
                        }
                    }
                    if (filtersExclude.isNotEmpty()) {
                        // The gap only separates the two blocks, so it is skipped when no include
                        // block is drawn above.
                        if (filtersInclude.isNotEmpty()) Spacer(Modifier.height(4.dp))
                        Text("Exclude on screens where", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                        filtersExclude.forEach { filter ->
                            val labelName = TriggerView.matchTypeLabels[filter.matchType.name] ?: filter.matchType.name
                            StyledLimitText("$labelName ${filter.url}")
                        }
                    }
                }
            }

            // Temporary Hide Conditions
            val hideTargeting = nudge?.temporarilyHideTargeting
            // An empty hide list is treated like a missing one, so the heading never appears
            // alone.
            if (hideTargeting != null && hideTargeting.configs.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text("Temporarily hide if", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                Spacer(Modifier.height(DebugTheme.smallGaps / 2))
                hideTargeting.configs.forEach { filter ->
                    val symbol = if (filter.isExclude) "\u220C" else "\u220B"
                    val labelName = TriggerView.matchTypeLabels[filter.matchType.name] ?: filter.matchType.name
                    StyledLimitText("$symbol $labelName ${filter.url}")
                }
            }

            // Pin target element
            if (context != null && context.isAnchorableStep()) {
                Spacer(Modifier.height(8.dp))
                Text("Pin target element", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                Spacer(Modifier.height(DebugTheme.smallGaps / 2))
                val cursor = context.currentStepIndex
                // getOrNull yields null when steps is missing or currentStepIndex is out of range,
                // so a stale cursor shows an empty selector instead of throwing.
                val step = nudge?.steps?.getOrNull(cursor)
                val pinFormFactor = step?.formFactor as? PinFormFactor
                // Steps that are not PinFormFactor, or have no anchor selector, render an empty
                // line here.
                val selector = pinFormFactor?.anchorSelector?.selector.orEmpty()
                StyledLimitText(selector)
            }
        }
    }
}
