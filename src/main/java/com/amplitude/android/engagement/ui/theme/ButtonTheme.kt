/*
 * Works out button colors, shape and sizes for one button type and makes them available to nested
 * content. The ButtonTheme composable picks the matching style from NudgeTheme.theme and a light
 * or dark base palette, lets each style color that is not Unspecified replace the palette color,
 * and provides the results through static composition locals. The ButtonTheme object reads those
 * locals back inside the content. Outside any ButtonTheme call, reads get Unspecified colors, a
 * rectangle shape, 8 dp padding and 32 dp height.
 */
package com.amplitude.android.engagement.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.types.ButtonType

object ButtonTheme {
    val colorScheme: ButtonColors
        @Composable
        get() = LocalButtonColorScheme.current
    val shape: Shape
        @Composable
        get() = LocalButtonShape.current.container
    val padding: Dp
        @Composable
        get() = LocalButtonPadding.current
    val height: Dp
        @Composable
        get() = LocalButtonHeight.current
}

// Button Type Color Schemes
val primaryLightColors = ButtonColors(
    background = primary,
    border = primary,
    content = white,
    shadow = transparent,
)
/**
 * Primary buttons use the same palette in light and dark mode unless the theme style overrides a
 * color.
 */
val primaryDarkColors = primaryLightColors

val secondaryLightColors = ButtonColors(
    background = transparent,
    border = border,
    content = secondary,
    shadow = transparent,
)
val secondaryDarkColors = ButtonColors(
    background = transparent,
    border = borderDark,
    content = secondaryDark,
    shadow = transparent,
)

val tertiaryLightColors = ButtonColors(
    background = transparent,
    border = transparent,
    content = secondary,
    shadow = transparent,
)
val tertiaryDarkColors = ButtonColors(
    background = transparent,
    border = transparent,
    content = secondaryDark,
    shadow = transparent,
)

// CompositionLocals for Button theming
val LocalButtonColorScheme = staticCompositionLocalOf { ButtonColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified) }
val LocalButtonShape = staticCompositionLocalOf<ButtonShape> { ButtonShape(RectangleShape) }
/**
 * Static locals: providing a new value recomposes the whole content block rather than tracking
 * individual readers, which suits values that rarely change.
 */
val LocalButtonPadding = staticCompositionLocalOf { 8.dp }
val LocalButtonHeight = staticCompositionLocalOf { 32.dp }

/**
 * darkTheme defaults to the system setting; passing it explicitly lets a caller force either
 * palette regardless of the device.
 */
@Composable
fun ButtonTheme(
    type: ButtonType,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val theme = NudgeTheme.theme
    
    // Determine which button style to use based on type
    val buttonPrimary = when (type) {
        ButtonType.PRIMARY -> theme.buttonPrimary
        // SNOOZE shares both the secondary theme style and the secondary palette.
        ButtonType.SECONDARY, ButtonType.SNOOZE -> theme.buttonSecondary
        ButtonType.TERTIARY -> theme.buttonTertiary
    }
    
    // Base colors determined by type and theme
    val baseColors = when (type) {
        ButtonType.PRIMARY -> if (darkTheme) primaryDarkColors else primaryLightColors
        ButtonType.SECONDARY, ButtonType.SNOOZE -> if (darkTheme) secondaryDarkColors else secondaryLightColors
        ButtonType.TERTIARY -> if (darkTheme) tertiaryDarkColors else tertiaryLightColors
    }
    
    // Override with theme colors if provided
    val colors = ButtonColors(
        background = if (buttonPrimary.backgroundColor != Color.Unspecified) buttonPrimary.backgroundColor else baseColors.background,
        border = if (buttonPrimary.borderColor != Color.Unspecified) buttonPrimary.borderColor else baseColors.border,
        content = if (buttonPrimary.contentColor != Color.Unspecified) buttonPrimary.contentColor else baseColors.content,
        shadow = baseColors.shadow, // Keep base shadow
    )
    
    // Create shape with theme radius
    val shape = ButtonShape(RoundedCornerShape(buttonPrimary.cornerRadius.dp))
    
    // Example: a SECONDARY button in dark mode whose style sets only contentColor gets a
    // transparent background and borderDark from secondaryDarkColors but the style's content
    // color; shadow always comes from the palette, and cornerRadius, padding and height are taken
    // as dp numbers.
    CompositionLocalProvider(
        LocalButtonColorScheme provides colors,
        LocalButtonShape provides shape,
        LocalButtonPadding provides buttonPrimary.padding.dp,
        LocalButtonHeight provides buttonPrimary.height.dp,
    ) {
        content()
    }
}
