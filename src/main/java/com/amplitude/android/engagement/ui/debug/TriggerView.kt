/*
 * Shows the trigger section of the debug panel. The TriggerView object derives a status from the
 * simulation context, picks the banner text for that status, and turns the nudge's trigger config
 * into a readable label, detail and waiting text. The composable of the same name combines these
 * with the nudge's screen conditions, temporary-hide conditions and pin target selector. When the
 * nudge waits on an event or has no proactive trigger, the banner offers a button that passes the
 * nudge to the matching optional callback.
 */
package com.amplitude.android.engagement.ui.debug

import com.amplitude.android.engagement.types.DebugStatus
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.SimpleNudgeTriggerType
import com.amplitude.android.engagement.types.SimulationContext
import com.amplitude.android.engagement.types.TriggerConfig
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
import com.amplitude.android.engagement.types.PinFormFactor
import com.amplitude.android.engagement.ui.theme.DebugTheme

/**
 * Component for displaying trigger simulation
 */
object TriggerView {
    /**
     * Get the status for trigger simulation
     */
    fun getStatus(simulationContext: SimulationContext?): DebugStatus {
        // A missing context gives ERROR, and getMessage returns no text for ERROR.
        if (simulationContext == null) {
            return DebugStatus.ERROR
        }
        val passesPageTargeting = simulationContext.passesPageTargeting
        val passesPinnedElement = simulationContext.passesPinnedElement
        val shouldTemporarilyHide = simulationContext.shouldTemporarilyHide
        // The blocking checks come first, so a nudge that fails screen targeting shows WARNING
        // even if its trigger has not matched yet. INFO means every blocking check passed but the
        // trigger is still pending.
        return if (!passesPageTargeting || !passesPinnedElement || shouldTemporarilyHide) {
            DebugStatus.WARNING
        } else if (!simulationContext.passesTriggerMatch) {
            DebugStatus.INFO
        } else {
            DebugStatus.SUCCESS
        }
    }

    /**
     * Get the status message for trigger simulation
     * @param status The status to get the message for
     * @return A pair containing the message and whether it is present, or null
     */
    fun getMessage(status: DebugStatus, simulationContext: SimulationContext?, nudge: Nudge?): Pair<String?, Boolean>? {
        // Each non-null result pairs the banner text with whether a spinner should show beside it.
        when (status) {
            DebugStatus.SUCCESS -> {
                return null
            }

            DebugStatus.WARNING -> {
                // The checks follow the same order as in getStatus, so only the first failing
                // check is named. A null context, or a context where all three checks pass, gives
                // null.
                if (simulationContext != null && !simulationContext.passesPageTargeting) {
                    return Pair("Screen targeting failed", false)
                }
                if (simulationContext != null && !simulationContext.passesPinnedElement) {
                    return Pair("Pin target element not visible on this screen", false)
                }
                if (simulationContext != null && simulationContext.shouldTemporarilyHide) {
                    return Pair("Temporarily hidden", false)
                }
                return null
            }

            DebugStatus.INFO -> {
                // Only the third element, the waiting text, is used. An event trigger gives
                // "Waiting for event..." with a spinner. An IMMEDIATELY trigger, or a nudge
                // without a trigger config, gives a null message and no spinner.
                val (_, _, timer) = getReadableTrigger(nudge)

                return Pair(timer, timer != null)

            }

            DebugStatus.ERROR -> return null
        }
    }

    /**
     * Returns the trigger label, an optional detail such as the event name or selector, and an
     * optional waiting text for the INFO banner. A null nudge or a missing trigger config reads as
     * Immediately with no detail or waiting text.
     */
    fun getReadableTrigger(nudge: Nudge?): Triple<String, String?, String?> {
        val triggerConfig = nudge?.triggerConfig ?: return Triple("Immediately", null, null)

        when (triggerConfig) {
            is TriggerConfig.Simple -> {
                when (triggerConfig.type) {
                    SimpleNudgeTriggerType.IMMEDIATELY -> {
                        return Triple("Immediately", null, null)
                    }

                    SimpleNudgeTriggerType.SMART_DELAY -> {
                        return Triple("Smart delay", null, "Waiting for user activity...")
                    }

                    SimpleNudgeTriggerType.RAGE_CLICK -> {
                        return Triple("On rage click", null, "Waiting for user rage click...")
                    }

                    SimpleNudgeTriggerType.USER_CONFUSION -> {
                        return Triple("On user confusion", null, "Waiting for user confusion...")
                    }

                    // NONE still has a waiting text, so its INFO banner shows a spinner and the
                    // composable can add the manual trigger button inside it.
                    SimpleNudgeTriggerType.NONE -> {
                        return Triple("None", null, "No proactive trigger specified.")
                    }
                }
            }


            is TriggerConfig.Event -> {
                return Triple("On event tracked", triggerConfig.data.event, "Waiting for event...")
            }

            is TriggerConfig.ElementAppeared -> {
                val selector = triggerConfig.data.selector
                return Triple("When element is visible", selector, "Waiting for element to become visible...")
            }

            is TriggerConfig.ElementClicked -> {
                val selector = triggerConfig.data.selector
                return Triple("When element is tapped", selector, "Waiting for element to be tapped...")
            }

            is TriggerConfig.AfterTime -> {
                val value = triggerConfig.data.value
                val unit = triggerConfig.data.unit
                // The detail appends "s" to the unit. The waiting text shortens "minute" to "m"
                // and any other unit to "s". For value 5 and unit minute, the results are "after 5
                // minutes" and "Triggering after 5m on screen".
                return Triple("Time on screen", "after $value $unit" + "s", "Triggering after $value" + (if (unit == "minute") "m" else "s") + " on screen")
            }
        }
    }

    /**
     * The keys are match type names. Call sites fall back to the raw name when a type has no
     * entry.
     */
    val matchTypeLabels =
        mapOf(
            "CONTAINS" to "Screen contains",
            "ENDS_WITH" to "Screen ends with",
            "EXACT" to "Screen matches exactly",
            "PATTERN" to "Screen matches pattern",
            "REGEX" to "Screen matches regex",
            "SIMPLE" to "Screen matches",
            "STARTS_WITH" to "Screen starts with",
        )
}

@Composable
fun TriggerView(
    nudge: Nudge?,
    context: SimulationContext?,
    onManualEventTrigger: ((Nudge) -> Unit)? = null,
    onManualTrigger: ((Nudge) -> Unit)? = null,
) {
    // The third element is not read here; the banner gets it through getMessage.
    val status = TriggerView.getStatus(context)
    val (triggerExplanation, diagnostics) = TriggerView.getReadableTrigger(nudge)

    CollapsibleRow(
        title = "Trigger",
        status = status,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Status header
            if (status != DebugStatus.SUCCESS) {
                // The manual trigger buttons live in the banner's content slot, so they appear
                // only when getMessage returns a pair, which it always does for INFO.
                val tuple = TriggerView.getMessage(status, context, nudge)
                if (tuple != null) {
                    val (message, showProgress) = tuple
                    // A null message is shown as empty text so the progress indicator and buttons still render.
                    StatusMessageView(status, message.orEmpty(), showProgress) {
                        // Manual event trigger button for event-triggered nudges
                        if (status == DebugStatus.INFO) {
                            val trigger = nudge?.triggerConfig
                            // Event and simple triggers are different config types, so at most one
                            // of the two buttons appears. A button does nothing when its callback
                            // was not given.
                            if (trigger is TriggerConfig.Event) {
                                ActionButton(
                                    action = {
                                        if (nudge != null) onManualEventTrigger?.invoke(nudge)
                                    },
                                    icon = Icons.Default.FlashOn,
                                    text = "Manually trigger event",
                                )
                            }
                        }
                        // Manual trigger button for nudges whose simple trigger type is NONE
                        if (status == DebugStatus.INFO) {
                            val trigger = nudge?.triggerConfig
                            if (trigger is TriggerConfig.Simple &&
                                trigger.type == SimpleNudgeTriggerType.NONE
                            ) {
                                ActionButton(
                                    action = {
                                        if (nudge != null) onManualTrigger?.invoke(nudge)
                                    },
                                    icon = Icons.Default.FlashOn,
                                    text = "Manually trigger",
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
                // A targeting block with no configs means the nudge may show on every screen.
                if (pageTargeting.configs.isEmpty()) {
                    StyledLimitText("On all screens")
                } else {
                    // The filters are split by isExclude, and each group keeps the original order.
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
                        // The 4dp gap is added only when an include group sits above.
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
            // Unlike screen conditions, an empty hide list shows no heading at all.
            if (hideTargeting != null && hideTargeting.configs.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text("Temporarily hide if", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                Spacer(Modifier.height(DebugTheme.smallGaps / 2))
                // Include and exclude filters stay in one list here and are told apart by a prefix
                // symbol instead of by group headings.
                hideTargeting.configs.forEach { filter ->
                    val symbol = if (filter.isExclude) "\u220C" else "\u220B"
                    val labelName = TriggerView.matchTypeLabels[filter.matchType.name] ?: filter.matchType.name
                    StyledLimitText("$symbol $labelName ${filter.url}")
                }
            }

            // Pin target element
            if (context != null && context.isAnchorableStep) {
                // This block appears only for steps that the context marks as anchorable.
                Spacer(Modifier.height(8.dp))
                Text("Pin target element", color = DebugTheme.monochromePlus05, fontSize = DebugTheme.fontSizeMedium)
                Spacer(Modifier.height(DebugTheme.smallGaps / 2))
                val stepIndex = context.currentStepIndex
                // getOrNull yields null when steps is missing or currentStepIndex is out of range,
                // so a stale step index shows an empty selector instead of throwing.
                val step = nudge?.steps?.getOrNull(stepIndex)
                // A step whose form factor is not a PinFormFactor, or that has no anchor selector,
                // shows an empty label.
                val pinFormFactor = step?.formFactor as? PinFormFactor
                val selector = pinFormFactor?.anchorSelector?.selector.orEmpty()
                StyledLimitText(selector)
            }
        }
    }
}
