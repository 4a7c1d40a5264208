/*
 * Renders survey form controls in Jetpack Compose: a tappable row with a round or square indicator
 * and label, text and star rating buttons, and a generic toggle button. Colors, corner radius,
 * height, padding and font weight come from a FormControlTheme, and some null theme fields fall
 * back to NudgeTheme.theme or surveyStarColor. The two rating buttons pass their content to
 * ThemedRatingButton, which draws the shared frame. None of these functions holds state: each
 * reads a checked or selected flag and reports taps through its callback, so the caller must keep
 * the selection and recompose with the new value.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.ui.theme.FormControlTheme
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import com.amplitude.android.engagement.ui.theme.surveyStarColor

// Checkbox component
@Composable
internal fun Checkbox(
    checked: Boolean,
    label: String,
    listType: String, // "single" or "multi"
    onCheckedChange: (Boolean) -> Unit,
    theme: FormControlTheme,
    modifier: Modifier = Modifier,
) {
    // - Single selection: circle (radio button)
    // - Multiple selection: rounded square using the theme corner radius
    // - 24x24 indicator
    // - Selected: accent background + checkmark icon
    // - Unselected: border with background color

    val shape =
        if (listType == "single") {
            // Only the exact string "single" gives a circular, radio-style indicator; any other
            // value, not just "multi", falls through to the rounded square.
            CircleShape
        } else {
            // The same cornerRadius rounds the row outline, so a value of 6 gives 6.dp corners on
            // both the indicator and the row.
            RoundedCornerShape(theme.cornerRadius.dp)
        }

    // The caller's modifier is applied here, to the whole row. This box paints the row's fill
    // color behind the row's rounded corners.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = theme.height.dp)
                .background(
                    color =
                        if (checked) {
                            // When the theme has no activeBackgroundColor, the checked fill comes
                            // from the global NudgeTheme instead.
                            theme.activeBackgroundColor ?: NudgeTheme.theme.formControlActiveBackgroundColor
                        } else {
                            theme.backgroundColor
                        },
                    shape = RoundedCornerShape(theme.cornerRadius.dp),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The row and the indicator both have clickable, and Compose gives a tap to the innermost
        // one. A tap on the indicator or anywhere else in the row therefore calls
        // onCheckedChange(!checked) once. Because clickable comes first and padding comes last,
        // the tap area covers the padded row and the padding sits inside the border and fill.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = { onCheckedChange(!checked) },
                    ).border(
                        width = 1.dp,
                        color =
                            if (checked) {
                                // The checked border uses the accent color, the same one the
                                // indicator uses, so the row and its indicator change together.
                                NudgeTheme.theme.accentColor
                            } else {
                                NudgeTheme.theme.borderPrimaryColor
                            },
                        shape = RoundedCornerShape(theme.cornerRadius.dp),
                    ).background(
                        color =
                            if (checked) {
                                // This repeats the outer box's fill and fallback, so the row and
                                // the box behind it show the same color in both states.
                                theme.activeBackgroundColor
                                    ?: NudgeTheme.theme.formControlActiveBackgroundColor
                            } else {
                                theme.backgroundColor
                            },
                        shape = RoundedCornerShape(theme.cornerRadius.dp),
                    ).padding(theme.padding.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(NudgeTheme.theme.formControlGaps.dp),
        ) {
            // Checkbox indicator - 24x24
            Box(
                modifier =
                    Modifier
                        .size(24.dp)
                        .clip(shape)
                        .border(
                            width = 2.dp,
                            color =
                                if (checked) {
                                    // When checked, both the border and the fill are
                                    // accent-colored, so the indicator reads as a solid shape.
                                    // When unchecked, a 2dp primary border surrounds the primary
                                    // background.
                                    NudgeTheme.theme.accentColor
                                } else {
                                    NudgeTheme.theme.borderPrimaryColor
                                },
                            shape = shape,
                        ).background(
                            color =
                                if (checked) {
                                    NudgeTheme.theme.accentColor
                                } else {
                                    NudgeTheme.theme.backgroundPrimaryColor
                                },
                            shape = shape,
                        ).clickable(
                            onClick = { onCheckedChange(!checked) },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // The checkmark is drawn only when checked; the 16dp icon centred in the 24dp
                // indicator leaves 4dp on each side.
                if (checked) {
                    // Checkmark icon
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Checked",
                        modifier = Modifier.size(16.dp),
                        tint = androidx.compose.ui.graphics.Color.White,
                    )
                }
            }

            // The label uses the theme's fontWeight through contentFont, but its color always
            // comes from the global NudgeTheme.
            Text(
                text = label,
                style =
                    NudgeTheme.theme.contentFont(theme.fontWeight),
                color = NudgeTheme.theme.contentPrimaryColor,
            )
        }
    }
}

// RatingToggleButton component
@Composable
internal fun RatingToggleButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    theme: FormControlTheme,
    modifier: Modifier = Modifier,
) {
    // The shared frame supplies the selected styling. This function adds only the label, colored
    // with theme.contentColor.
    ThemedRatingButton(
        selected = selected,
        onClick = onClick,
        theme = theme,
        modifier = modifier,
    ) {
        // maxLines = 1 keeps long labels on one line, which matters because the frame fixes the
        // button's height.
        Text(
            text = text,
            style = NudgeTheme.theme.contentFont(theme.fontWeight),
            color = theme.contentColor,
            maxLines = 1,
        )
    }
}

// StarRatingToggleButton component
@Composable
internal fun StarRatingToggleButton(
    selected: Boolean,
    onClick: () -> Unit,
    theme: FormControlTheme,
    modifier: Modifier = Modifier,
) {
    // Selection changes the star in two ways: the icon swaps between filled and outlined, and the
    // tint changes.
    ThemedRatingButton(
        selected = selected,
        onClick = onClick,
        theme = theme,
        modifier = modifier,
    ) {
        // Star icon 24x24
        Icon(
            imageVector = if (selected) Icons.Default.Star else Icons.Default.StarBorder,
            contentDescription = "Star rating",
            modifier = Modifier.size(24.dp),
            tint =
                if (selected) {
                    // Both tints fall back to surveyStarColor. If the theme sets neither star
                    // color, selected and unselected stars differ only in being filled or
                    // outlined.
                    theme.nudgeRatingStarColorSelected ?: surveyStarColor
                } else {
                    theme.nudgeRatingStarColor ?: surveyStarColor
                },
        )
    }
}

// ThemedRatingButton - shared frame for rating buttons
@Composable
internal fun ThemedRatingButton(
    selected: Boolean,
    onClick: () -> Unit,
    theme: FormControlTheme,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The shadow comes before clip, so it is not cut off by the clip. Height comes last with the
    // fixed theme.height, so all rating buttons are equally tall and the caller's modifier
    // controls their width.
    Box(
        modifier =
            modifier
                .then(
                    // Shadow for selected state
                    if (selected) {
                        // The shadow tint is baseAccent at half alpha, or the global accent color
                        // at half alpha when baseAccent is null.
                        Modifier.shadow(
                            elevation = 2.dp,
                            shape = RoundedCornerShape(theme.cornerRadius.dp),
                            spotColor =
                                theme.baseAccent?.copy(alpha = 0.5f)
                                    ?: NudgeTheme.theme.accentColor.copy(alpha = 0.5f),
                        )
                    } else {
                        // An empty Modifier leaves the chain unchanged, so an unselected button
                        // has no shadow.
                        Modifier
                    },
                ).clip(RoundedCornerShape(theme.cornerRadius.dp))
                .background(
                    color =
                        if (selected) {
                            // This falls back to theme.backgroundColor, not to a global color.
                            // Without activeBackgroundColor, only the shadow and border mark the
                            // selected state.
                            theme.activeBackgroundColor ?: theme.backgroundColor
                        } else {
                            theme.backgroundColor
                        },
                    shape = RoundedCornerShape(theme.cornerRadius.dp),
                ).border(
                    width = 1.dp,
                    color =
                        if (selected) {
                            // If baseAccent is also null, the selected and unselected borders
                            // match, and the shadow is the only difference left.
                            theme.baseAccent ?: theme.borderColor
                        } else {
                            theme.borderColor
                        },
                    shape = RoundedCornerShape(theme.cornerRadius.dp),
                ).clickable(onClick = onClick)
                .height(theme.height.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The content is centred both ways inside the fixed-height frame.
        content()
    }
}

// ToggleButton component - generic toggle button
@Composable
internal fun ToggleButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // This button does not use FormControlTheme. It uses fixed 4dp corners and 8dp padding, and
    // takes its colors only from NudgeTheme.
    Box(
        modifier =
            modifier
                .then(
                    if (selected) {
                        Modifier.shadow(
                            elevation = 2.dp,
                            shape = RoundedCornerShape(4.dp),
                            spotColor = NudgeTheme.theme.accentColor.copy(alpha = 0.5f),
                        )
                    } else {
                        Modifier
                    },
                ).clip(RoundedCornerShape(4.dp))
                .background(
                    color =
                        if (selected) {
                            // Selected buttons get a 10% accent tint. Unselected buttons are
                            // transparent, so the parent's background shows through.
                            NudgeTheme.theme.accentColor.copy(alpha = 0.1f)
                        } else {
                            androidx.compose.ui.graphics.Color.Transparent
                        },
                    shape = RoundedCornerShape(4.dp),
                ).border(
                    width = 1.dp,
                    color =
                        if (selected) {
                            // The selected border uses the full accent color, which matches the
                            // shadow color at half alpha.
                            NudgeTheme.theme.accentColor
                        } else {
                            NudgeTheme.theme.borderPrimaryColor
                        },
                    shape = RoundedCornerShape(4.dp),
                ).clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // With no fixed height, the button's size is its content plus 8dp of padding on each side,
        // unless the caller's modifier sets a size.
        content()
    }
}
