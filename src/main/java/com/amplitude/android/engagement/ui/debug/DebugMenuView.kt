/*
 * Renders a Compose debug panel for previewing a simulated nudge and lets the user fire that nudge
 * by hand. DebugMenuView collects the engagement's simulationContext as Compose state and reads
 * the simulated nudge from it. That data fills a details card and a debug card, which are built
 * from the small private layout composables further down. The two trigger helpers at the end check
 * the nudge's trigger config and build a TriggerEventPayload. Each one then calls its dismiss
 * callback before handing the nudge to the engagement instance: sendDirectedTrigger for
 * event-triggered nudges, forceTriggerSingleNudge for nudges whose trigger type is NONE. Restart
 * and Close both go through onClose, with true meaning restart and false meaning close.
 */
package com.amplitude.android.engagement.ui.debug

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.SimpleNudgeTriggerType
import com.amplitude.android.engagement.types.Trigger
import com.amplitude.android.engagement.types.TriggerConfig
import com.amplitude.android.engagement.types.TriggerData
import com.amplitude.android.engagement.types.TriggerEventOverrides
import com.amplitude.android.engagement.types.TriggerEventPayload
import com.amplitude.android.engagement.types.TriggerSource
import com.amplitude.android.engagement.types.TriggerSourceProperties
import com.amplitude.android.engagement.types.TriggerSourceType
import com.amplitude.android.engagement.types.TriggerType
import com.amplitude.android.engagement.ui.theme.DebugTheme

/**
 * onClose receives true from both restart paths (the bottom Restart Preview button and LimitView's
 * restartAction) and false from Close Preview. onDismiss may be null, and the trigger callbacks
 * invoke it only when it is set.
 */
@Composable
fun DebugMenuView(
    engagement: AmplitudeEngagementImpl,
    onClose: (Boolean) -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // Every new context value recomposes this view. The context itself can be null, so each read
    // below uses safe calls with fallback text.
    val simulationContext by engagement.simulationContext.collectAsState()
    // This is null when either the context or its simulatedNudge is null. The nullable value is
    // passed unchanged to LimitView, TriggerView and ThrottleView.
    val simulatedNudge = simulationContext?.simulatedNudge

    // Check if the simulated specific nudge has a live view
    val isLive = engagement.activeNudgeViewManagers.containsKey(simulatedNudge?.variantId)

    // The outer Box takes 90% of the available height. The bottom action column is aligned to
    // BottomCenter inside this same Box, so it overlays the scrolling content rather than
    // following it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .background(DebugTheme.modalBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // The header stays fixed while only the inner column scrolls. Its extra 80.dp of bottom
        // padding keeps the last card from ending underneath the overlaid action bar.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Amplitude Logo Header
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(DebugTheme.modalBackground)
                        .padding(DebugTheme.mediumGaps),
                contentAlignment = Alignment.TopStart,
            ) {
                // Calling align(Alignment.Center) on the image overrides the header Box's TopStart
                // content alignment, so the 24.dp-high logo is centred.
                Image(
                    painter = painterResource(id = com.amplitude.android.engagement.R.drawable.ic_amplitude_full_logo),
                    contentDescription = "Amplitude Logo",
                    modifier =
                        Modifier
                            .height(24.dp)
                            .align(Alignment.Center),
                )
            }

            // Scrollable content area
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(DebugTheme.mediumGaps)
                        .padding(bottom = 80.dp),
            ) {
                // Details section
                DebugSection(title = "DETAILS") {
                    InfoCard {
                        // The label is "Survey" only when the nudge type's name is exactly
                        // "SURVEY". Any other type, or no nudge at all, shows "Guide", so a null
                        // nudge reads "Guide / No nudge available".
                        InfoRow(
                            label = if (simulatedNudge?.type?.name == "SURVEY") "Survey" else "Guide",
                            value = simulatedNudge?.title ?: "No nudge available",
                        )
                        DebugHorizontalDivider()
                        // The step is shown 1-based over the step count. Index 0 of a three-step
                        // nudge reads "1/3", and with no context and no nudge both fallbacks give
                        // "1/1".
                        InfoRow(
                            label = "Step",
                            value = "${(simulationContext?.currentStepIndex ?: 0) + 1}/${simulatedNudge?.steps?.size ?: 1}",
                        )
                        DebugHorizontalDivider()
                        // The row falls back to "No user" when the context, its endUser or the
                        // userId is null.
                        InfoRow(
                            label = "User",
                            value = simulationContext?.endUser?.userId ?: "No user",
                        )
                        DebugHorizontalDivider()
                        InfoRow(
                            label = "Screen",
                            value = simulationContext?.screen ?: "No screen detected",
                        )
                    }
                }

                Spacer(modifier = Modifier.height(DebugTheme.mediumGaps))

                // Debug section
                DebugSection(title = "DEBUG") {
                    InfoCard {
                        // LimitView receives isLive as isActive. Its restart action reuses
                        // onClose(true), so it behaves exactly like the bottom Restart Preview
                        // button.
                        LimitView(
                            nudge = simulatedNudge,
                            simulationContext = simulationContext,
                            isActive = isLive,
                            restartAction = { onClose(true) },
                        )
                        HorizontalDivider()
                        // The nudge that TriggerView passes back is routed to triggerEventNudge
                        // for an event trigger or to triggerNone for a manual trigger. Each call
                        // is given a lambda that invokes onDismiss only if the caller supplied
                        // one.
                        TriggerView(
                            nudge = simulatedNudge,
                            context = simulationContext,
                            onManualEventTrigger = { nudge ->
                                triggerEventNudge(engagement, nudge) {
                                    onDismiss?.invoke()
                                }
                            },
                            onManualTrigger = { nudge ->
                                triggerNone(engagement, nudge) {
                                    onDismiss?.invoke()
                                }
                            },
                        )
                        HorizontalDivider()
                        // Unlike the other two debug views, ThrottleView gets the engagement
                        // instance itself. It receives isLive as isSimulating.
                        ThrottleView(
                            nudge = simulatedNudge,
                            simulationContext = simulationContext,
                            engagement = engagement,
                            isSimulating = isLive,
                        )
                    }
                }
            }
        }

        // Fixed bottom actions
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            HorizontalDivider()
            // The white background keeps scrolled cards from showing through the bar. Each button
            // is a Column with weight 1f, so the two split the width evenly. Because clickable
            // comes before padding in each modifier chain, the tap area includes the vertical
            // padding.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(DebugTheme.mediumGaps),
                horizontalArrangement = Arrangement.spacedBy(DebugTheme.mediumGaps),
                verticalAlignment = Alignment.Top,
            ) {
                // Restart button
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .clickable { onClose(true) }
                            .padding(horizontal = 0.dp, vertical = DebugTheme.smallGaps),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This is the Restart Preview button; tapping anywhere in its column calls
                    // onClose(true).
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "Restart",
                        modifier = Modifier.size(20.dp),
                        tint = DebugTheme.analyticsCorePrimaryBase,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Restart Preview",
                        color = DebugTheme.monochromePlus02,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                // Close Preview button with red close icon
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .clickable { onClose(false) }
                            .padding(horizontal = 0.dp, vertical = DebugTheme.smallGaps),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The red tint sets Close Preview, which calls onClose(false), apart from the
                    // primary-coloured restart icon.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Red,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Close Preview",
                        color = DebugTheme.monochromePlus02,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * The details card separates its rows with this themed 1.dp rowBorder divider. The debug card uses
 * plain HorizontalDivider calls with Material defaults instead.
 */
@Composable
private fun DebugHorizontalDivider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = DebugTheme.rowBorder,
    )
}

/**
 * The section title sits above the content with a mediumGaps bottom padding; the content lambda is
 * emitted inside the same Column.
 */
@Composable
private fun DebugSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = DebugTheme.mediumGaps),
            color = DebugTheme.monochromePlus02,
            fontSize = DebugTheme.fontSizeSmall,
            fontWeight = FontWeight.Medium,
        )
        content()
    }
}

/**
 * InfoCard draws a full-width card with 8.dp rounded corners, the rowBackground fill and a 1.dp
 * rowBorder outline. Its content lambda is placed directly in the Card, so rows stack in the
 * Card's column layout.
 */
@Composable
private fun InfoCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors =
        CardDefaults.cardColors(
            containerColor = DebugTheme.rowBackground,
        ),
        border = BorderStroke(1.dp, DebugTheme.rowBorder),
    ) {
        content()
    }
}

/**
 * The label takes a quarter of the row width and the value group takes three quarters. Inside that
 * group, the value text gets whatever space the spacer and copy button leave and is right-aligned.
 * The copy button copies the exact string shown, including fallback texts such as "No user".
 */
@Composable
private fun InfoRow(
    label: String,
    value: String,
) {
    // Both locals are read during composition and captured by the copy button's onClick lambda,
    // which runs later on tap.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(DebugTheme.mediumGaps),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(0.25f),
            color = DebugTheme.monochromePlus02,
            fontSize = DebugTheme.fontSizeMedium,
        )
        Row(
            modifier = Modifier.weight(0.75f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = DebugTheme.monochromePlus05,
                fontSize = DebugTheme.fontSizeMedium,
                textAlign = TextAlign.End,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The button is shrunk to 24.dp around a 12.dp icon so it does not widen the row. Each
            // tap puts the value on the clipboard and shows a short "Copied!" toast.
            IconButton(
                onClick = {
                    clipboardManager.setText(AnnotatedString(value))
                    Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.size(24.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "Copy",
                    modifier = Modifier.size(12.dp),
                    tint = DebugTheme.analyticsCorePrimaryBase,
                )
            }
        }
    }
}

/**
 * Triggers a nudge based on its event trigger configuration.
 *
 * @param engagement The AmplitudeEngagementImpl instance
 * @param nudge The nudge to trigger
 * @param onDismiss Callback to dismiss the debug menu
 */
private fun triggerEventNudge(
    engagement: AmplitudeEngagementImpl,
    nudge: Nudge?,
    onDismiss: () -> Unit,
) {
    // The helper returns silently, logging nothing, when the nudge is null or its trigger config
    // is not TriggerConfig.Event. triggerNone, by contrast, logs its failures.
    val triggerConfig = nudge?.triggerConfig

    if (nudge != null && triggerConfig is TriggerConfig.Event) {
        // Only the event name is taken from the config. The payload sends it with an empty
        // properties map and a TRIGGER source whose properties name ANALYTICS_EVENT. It also sets
        // triggerFilters to true in the overrides.
        val eventName = triggerConfig.data.event

        // Create a forced trigger with event overrides
        val triggerEventPayload =
            TriggerEventPayload(
                trigger =
                Trigger(
                    type = TriggerType.ANALYTICS_EVENT,
                    data = TriggerData(event = eventName, properties = emptyMap()),
                ),
                source =
                TriggerSource(
                    type = TriggerSourceType.TRIGGER,
                    properties = TriggerSourceProperties(TriggerType.ANALYTICS_EVENT),
                ),
                overrides = TriggerEventOverrides(triggerFilters = true),
            )

        // Dismiss the debug menu before triggering the nudge
        onDismiss()

        // Unlike triggerNone, this goes through sendDirectedTrigger and sets no nudgeId.
        engagement.sendDirectedTrigger(nudge, triggerEventPayload)
    }
}

/**
 * Triggers a nudge with "none" event trigger configuration.
 *
 * @param engagement The AmplitudeEngagementImpl instance
 * @param nudge The nudge to trigger
 * @param onDismiss Callback to dismiss the debug menu
 */
private fun triggerNone(
    engagement: AmplitudeEngagementImpl,
    nudge: Nudge?,
    onDismiss: () -> Unit,
) {
    // The title is read through a safe call, so a null nudge logs as "null" instead of throwing.
    AmplitudeEngagementImpl.logger.debug("triggerNone called with nudge: ${nudge?.title}")
    val triggerConfig = nudge?.triggerConfig

    // All three checks must pass. An Event config, or a Simple config whose type is anything other
    // than NONE, falls through to the else branch and is only logged.
    if (nudge != null && triggerConfig is TriggerConfig.Simple && triggerConfig.type == SimpleNudgeTriggerType.NONE) {
        // The payload names the nudge by its variantId as nudgeId and uses a DIRECT trigger with a
        // DEBUG source. It carries no event data and no overrides.
        val triggerEventPayload =
            TriggerEventPayload(
                nudgeId = nudge.variantId,
                trigger = Trigger(type = TriggerType.DIRECT),
                source = TriggerSource(type = TriggerSourceType.DEBUG),
            )
        AmplitudeEngagementImpl.logger.debug(
            "triggerNone calling forceTriggerSingleNudge with payload: $triggerEventPayload",
        )

        // Dismiss the debug menu before triggering the nudge
        onDismiss()

        // The same payload that was logged just above is passed here, together with the nudge it
        // targets.
        engagement.forceTriggerSingleNudge(nudge, triggerEventPayload)
    } else {
        // The safe cast prints the type as null when the config is missing or not Simple. This
        // makes clear which of the three checks failed.
        AmplitudeEngagementImpl.logger.debug(
            "triggerNone validation failed - nudge: $nudge, triggerConfig: $triggerConfig, type: ${(triggerConfig as? TriggerConfig.Simple)?.type}",
        )
    }
}
