/*
 * Converts design-token JSON whose keys look like CSS custom properties (such as "--base-accent")
 * into Compose colors, floats and FormControlTheme values, and draws CSS-style shadows. Raw values
 * go through convertCssToAndroid: numbers become Float, color strings become Color, "Npx" strings
 * become Float, and other strings stay as they are. processComponentOverrides applies this to each
 * component's map, and resolveCSSVariables inlines var() references. Each *Default builder looks
 * up every key first in the component overrides, then in the global converted map, then in a Theme
 * default. Most builders then run applyComponentOverrides and applyFontWeightOverrides, so both
 * maps must already be converted, because the lookups only accept Float, Int or Color instances.
 */
package com.amplitude.android.engagement.ui.theme

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * Applies component-specific overrides to the form control theme.
 */
internal fun applyComponentOverrides(
    theme: FormControlTheme,
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject
): FormControlTheme {
    // newTheme is reassigned through a chain of copy calls. A key that is absent or has the wrong
    // type leaves the previous field value in place, so defaults from the caller survive.
    var newTheme = theme
    // The `as? Float` casts mean a value that is present but not a Float, such as an unconverted
    // string, counts as missing and falls through to the global map.
    val formControlHeight = convertedComponentOverrides.opt("--form-control-height") as? Float
        ?: convertedJSON.opt("--form-control-height") as? Float
    if (formControlHeight != null) {
        newTheme = newTheme.copy(height = formControlHeight)
    }

    val formControlWidth = convertedComponentOverrides.opt("--form-control-width") as? Float
            ?: convertedJSON.opt("--form-control-width") as? Float
    if (formControlWidth != null) {
        newTheme = newTheme.copy(width = formControlWidth)
    }

    val padding = convertedComponentOverrides.opt("--form-control-padding-x") as? Float
        ?: convertedJSON.opt("--form-control-padding-x") as? Float
    if (padding != null) {
        newTheme = newTheme.copy(padding = padding)
    }

    val cornerRadius = convertedComponentOverrides.opt("--layout-radius-button") as? Float
        ?: convertedJSON.opt("--layout-radius-button") as? Float
    if (cornerRadius != null) {
        newTheme = newTheme.copy(cornerRadius = cornerRadius)
    }

    // The shadow stays a raw string and is parsed by CSSShadow.fromString together with the color
    // resolved just below.
    val formControlShadow = convertedComponentOverrides.opt("--form-control-shadow") as? String
        ?: convertedJSON.opt("--form-control-shadow") as? String

    // If neither map sets a shadow color, this falls back to the theme's current shadow color, so
    // the comparison in the else branch then sees no change.
    val formControlShadowColor =
        convertedComponentOverrides.opt("--form-control-shadow-color") as? Color
            ?: convertedJSON.opt("--form-control-shadow-color") as? Color
            ?: newTheme.shadow.color

    // Example: a shadow string with no color key builds a new shadow in the existing color. A
    // color key with no shadow string skips this branch and goes to the else branch instead.
    if (formControlShadow != null) {
        newTheme = newTheme.copy(
            shadow = CSSShadow.fromString(
                formControlShadow, formControlShadowColor
            )
        )
    } else if (formControlShadowColor != newTheme.shadow.color) {
        // This branch is reached only when no shadow string exists but a shadow color differing
        // from the current one was given. It keeps the existing offsets and blur and swaps only
        // the color.
        newTheme = newTheme.copy(
            shadow = newTheme.shadow.copy(
                color = formControlShadowColor
            )
        )
    }

    val baseAccent = convertedComponentOverrides.opt("--base-accent") as? Color
        ?: convertedJSON.opt("--base-accent") as? Color
    if (baseAccent != null) {
        newTheme = newTheme.copy(
            baseAccent = baseAccent
        )
    }

    val formControlActiveBackground = convertedComponentOverrides.opt("--form-control-active-background") as? Color
        ?: convertedJSON.opt("--form-control-active-background") as? Color
    if (formControlActiveBackground != null) {
        newTheme = newTheme.copy(
            activeBackgroundColor = formControlActiveBackground
        )
    }


    return newTheme
}

/**
 * Applies font weight overrides to the form control theme.
 */
internal fun applyFontWeightOverrides(
    theme: FormControlTheme,
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject
): FormControlTheme {
    // The Elvis chain ends in `return theme`, so when neither map holds an Int semibold weight,
    // the theme is returned unchanged rather than copied.
    val fontWeight = convertedComponentOverrides.opt("--font-weight-semibold") as? Int
        ?: convertedJSON.opt("--font-weight-semibold") as? Int
        ?: return theme
    return theme.copy(fontWeight = fontWeight)
}

/**
 * Default styling for the beacon button.
 */
internal fun beaconDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme
): FormControlTheme {
    // Beacon height and corner radius use their own keys ("--height-small",
    // "--layout-radius-circle"), not the form-control keys.
    val height = convertedComponentOverrides.opt("--height-small") as? Float
        ?: convertedJSON.opt("--height-small") as? Float
        ?: defaultTheme.heightSmall

    val backgroundColor = convertedComponentOverrides.opt("--base-accent") as? Color
        ?: convertedJSON.opt("--base-accent") as? Color
        ?: defaultTheme.accentColor

    // Border and content are fixed to transparent. applyComponentOverrides is not called here, so
    // form-control height, padding and shadow keys have no effect on the beacon.
    val borderColor = Color.Transparent
    val contentColor = Color.Transparent

    val cornerRadius = convertedComponentOverrides.opt("--layout-radius-circle") as? Float
        ?: convertedJSON.opt("--layout-radius-circle") as? Float
        ?: defaultTheme.layoutCornerRadius

    return FormControlTheme(
        height = height,
        cornerRadius = cornerRadius,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor
    )
}

/**
 * Converts a CSS color value to a Compose Color.
 */
internal fun convertCssColorToColor(css: Any): Color? {
    // Only strings are parsed. Any other type, including an existing Color instance, yields null.
    return when (css) {
        is String -> {
            when {
                // Branch order matters: both relative-color forms also start with "rgb", so they
                // must be tested before the plain "rgb" prefix, or they would reach
                // extractRGBandRGBAValues.
                css.startsWith("rgb(from rgb") -> {
                    val rgba = extractRGBValuesFromRGBRelativeRGB(css)
                    rgba?.let {
                        // Element 3 is an alpha fraction scaled to 0..255 and truncated. For
                        // example, 0.5 gives 127, while red, green and blue are taken as 0..255
                        // already.
                        Color(
                            alpha = (it[3] * 255).toInt(),
                            red = it[0].toInt(),
                            green = it[1].toInt(),
                            blue = it[2].toInt()
                        )
                    }
                }

                css.startsWith("rgb(from #") -> {
                    extractColorFromRGBRelativeHex(css)
                }

                css.startsWith("color-mix") -> {
                    getColorFromColorMix(css)
                }

                css.startsWith("rgb") -> {
                    val rgba = extractRGBandRGBAValues(css)
                    rgba?.let {
                        Color(
                            alpha = (it[3] * 255).toInt(),
                            red = it[0].toInt(),
                            green = it[1].toInt(),
                            blue = it[2].toInt()
                        )
                    }
                }

                css.startsWith("#") -> {
                    val hexWithoutHash = css.substring(1)

                    // android.graphics.Color.parseColor throws IllegalArgumentException for
                    // strings it cannot read, such as a five-digit hex. No branch catches it, so
                    // the exception reaches the caller.
                    if (hexWithoutHash.length == 8) {
                        // CSS uses RRGGBBAA, Android expects AARRGGBB - move the alpha channel to the front
                        val alpha = hexWithoutHash.substring(6, 8)
                        val rgb = hexWithoutHash.substring(0, 6)
                        val androidCompatible = "#$alpha$rgb"
                        // Example: "#ff000080" becomes "#80ff0000", which is red with alpha 0x80.
                        Color(android.graphics.Color.parseColor(androidCompatible))
                    } else if (hexWithoutHash.length == 3) {
                        // CSS shorthand RGB repeats each digit, so "#abc" is read as "#aabbcc"
                        val expanded = hexWithoutHash.map { "$it$it" }.joinToString("")
                        Color(android.graphics.Color.parseColor("#$expanded"))
                    } else {
                        // Other formats are passed through as-is
                        Color(android.graphics.Color.parseColor(css))
                    }
                }

                else -> null
            }
        }

        else -> null
    }
}

/**
 * Regex group 1 is read as hex digits and group 2 as an alpha fraction. Returns null when the
 * pattern does not match the string.
 */
internal fun extractColorFromRGBRelativeHex(string: String): Color? {
    val match = RegexCache.rgbRelativeHexRegex.find(string)
    return if (match != null) {
        val hex = match.groupValues[1]
        val alpha = match.groupValues[2].toFloat()
        // padEnd fills missing trailing digits with '0' before the fixed two-character slices. For
        // example, "1a2b3c" gives r=26, g=43, b=60.
        val paddedHex = hex.padEnd(6, '0')
        val r = paddedHex.substring(0, 2).toInt(16)
        val g = paddedHex.substring(2, 4).toInt(16)
        val b = paddedHex.substring(4, 6).toInt(16)
        // Alpha is passed to Color.copy as a 0..1 fraction without scaling, unlike the rgb
        // branches that multiply by 255.
        Color(r, g, b).copy(alpha = alpha)
    } else null
}

/**
 * Returns red, green, blue and alpha in that order. The caller scales index 3 by 255, so group 4
 * is expected as a fraction.
 */
internal fun extractRGBValuesFromRGBRelativeRGB(string: String): FloatArray? {
    val match = RegexCache.rgbRelativeRgbRegex.find(string)
    return if (match != null) {
        floatArrayOf(
            match.groupValues[1].toFloat(), match.groupValues[2].toFloat(),
            match.groupValues[3].toFloat(), match.groupValues[4].toFloat()
        )
    } else null
}

/**
 * Same four-element layout as the relative-rgb extractor, so convertCssColorToColor can share the
 * Color construction for both.
 */
internal fun extractRGBandRGBAValues(string: String): FloatArray? {
    val match = RegexCache.rgbaRegex.find(string)
    return if (match != null) {
        floatArrayOf(
            match.groupValues[1].toFloat(),
            match.groupValues[2].toFloat(),
            match.groupValues[3].toFloat(),
            if (match.groupValues[4].isEmpty()) 1.0f else match.groupValues[4].toFloat()
        )
    } else {
        null
    }
}

internal fun getColorFromColorMix(string: String): Color? {
    val match = RegexCache.colorMixRegex.find(string)
    if (match == null) return null
    
    val r1 = match.groupValues[1].toInt()
    val g1 = match.groupValues[2].toInt()
    val b1 = match.groupValues[3].toInt()
    // The optional alpha group is a fraction scaled to an Int. For example, "0.5" gives 127, and
    // an empty group gives 255.
    val alpha1 = if (match.groupValues[4].isNotEmpty()) {
        (match.groupValues[4].toFloat() * 255).toInt()
    } else {
        255
    }
    val baseColor = match.groupValues[6]

    val color1 = Color(r1, g1, b1, alpha1)

    // Only "white" and "black" are accepted as the second color. Any other name returns null from
    // the whole function rather than a partial color.
    val color2 = when (baseColor) {
        "white" -> Color.White
        "black" -> Color.Black
        else -> return null
    }

    val opacity = match.groupValues[5].toFloat()

    // Group 5 is a percentage turned into a fraction before mixColors is called. For example, "20"
    // becomes 0.2f.
    return mixColors(color1, color2, opacity / 100.0f)
}



/**
 * Converts a CSS value to an Android value.
 */
internal fun convertCssToAndroid(value: Any): Any? {
    // Handle numbers like 24 or 24.0
    val numberValue = convertCssNumberToFloat(value)
    // Numbers are checked first, so an Int or Double never reaches the color or string branches.
    if (numberValue != null) return numberValue

    // Handle colors like #ff0000, rgb(255,0,0), rgba(255,0,0,1)
    val colorValue = convertCssColorToColor(value)
    // Color strings are tried before the px check. A string starting with "#" or "rgb" that
    // parseColor cannot read throws here instead of being kept as text.
    if (colorValue != null) return colorValue

    // Handle string numbers with px suffix like "24px" (but not "Inter")
    if (value is String) {
        // Check if it looks like a number followed by px
        return if (isNumberWithPxSuffix(value)) {
            // dropLast(2) removes exactly two characters, so this relies on pxRegex matching only
            // strings that end in "px". For example, "24px" gives 24.0f.
            value.dropLast(2).toFloat()
        } else {
            // Keep as string (like font family names)
            value
        }
    }
    
    // Reached only for values that are neither numbers nor strings, such as booleans or nested
    // JSONObjects.
    return null
}

/**
 * Converts a CSS number value to a float.
 */
internal fun convertCssNumberToFloat(value: Any): Float? {
    // Long and other Number types are not listed, so they fall to null.
    return when (value) {
        is Int -> value.toFloat()
        is Float -> value
        is Double -> value.toFloat()
        else -> null
    }
}

/**
 * Checks if a string is a CSS value in the form of 12px.
 */
internal fun isNumberWithPxSuffix(value: String): Boolean {
    // matches requires the whole string to fit the pattern, not just a substring.
    return RegexCache.pxRegex.matches(value)
}

/**
 * Draws a CSS shadow behind the composable.
 */
fun Modifier.cssShadow(shadow: CSSShadow, shape: RoundedCornerShape): Modifier {
    // Unpacks a CSSShadow into the explicit-parameter overload, so both overloads draw the same
    // way.
    return this.cssShadow(
        color = shadow.color,
        offsetX = shadow.offsetX,
        offsetY = shadow.offsetY,
        blurRadius = shadow.blurRadius,
        spreadRadius = shadow.spreadRadius,
        shape = shape
    )
}

/**
 * Draws a CSS shadow behind the composable.
 */
fun Modifier.cssShadow(
    color: Color,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    spreadRadius: Dp = 0.dp,
    shape: RoundedCornerShape,
): Modifier {
    // drawBehind runs on every draw pass before the composable's content, so the shadow sits
    // underneath it. A new Paint is created on each pass.
    return this.drawBehind {
        val canvas = drawContext.canvas
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()

        // A zero blur sets no mask filter and draws a hard-edged shape. Otherwise the radius is
        // scaled by 0.8366, so a 10 px blur becomes 8.366 px.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter =
                BlurMaskFilter(blurRadius.toPx() * 0.8366f, BlurMaskFilter.Blur.NORMAL)
        }

        frameworkPaint.color = color.toArgb()

        // Spread grows the outline by spread on every side. The offset is reduced by spread so the
        // larger shape stays centered. Example: a 100x40 box with spread 4 and offsetY 2 draws a
        // 108x48 shape at (-4, -2).
        val spreadRadiusPx = spreadRadius.toPx()
        val offsetXPx = offsetX.toPx() - spreadRadiusPx
        val offsetYPx = offsetY.toPx() - spreadRadiusPx
        val spreadPx = spreadRadiusPx * 2
        val spreadSize = Size(size.width + spreadPx, size.height + spreadPx)
        // A negative spread that shrinks either side to zero or below draws nothing.
        if (spreadSize.width > 0 && spreadSize.height > 0) {
            val outline = shape.createOutline(
                size = spreadSize,
                layoutDirection = layoutDirection,
                density = this@drawBehind
            )

            val path = Path()
            path.addOutline(outline)
            // The canvas is translated back after drawing, so later drawing in the same scope is
            // not shifted by the shadow offset.
            canvas.translate(offsetXPx, offsetYPx)
            canvas.drawPath(path, paint)
            canvas.translate(-offsetXPx, -offsetYPx)
        }
    }
}

/**
 * Default styling for the input control.
 */
internal fun inputDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme
): FormControlTheme {
    // Input colors come from the form-control and content keys, falling back to the Theme's
    // primary background, border and content colors.
    val backgroundColor = convertedComponentOverrides.opt("--form-control-background") as? Color
        ?: convertedJSON.opt("--form-control-background") as? Color
        ?: defaultTheme.backgroundPrimaryColor

    val borderColor = convertedComponentOverrides.opt("--form-control-border-color") as? Color
        ?: convertedJSON.opt("--form-control-border-color") as? Color
        ?: defaultTheme.borderPrimaryColor

    val contentColor = convertedComponentOverrides.opt("--content-primary") as? Color
        ?: convertedJSON.opt("--content-primary") as? Color
        ?: defaultTheme.contentPrimaryColor

    // cornerRadius is resolved here with a Theme fallback. applyComponentOverrides reads the same
    // key again, so the value only changes there when that key is present.
    val cornerRadius = convertedComponentOverrides.opt("--layout-radius-button") as? Float ?: convertedJSON.opt(
        "--layout-radius-button"
    ) as? Float
    ?: defaultTheme.formControlCornerRadius

    // The input uses the medium weight key and never calls applyFontWeightOverrides, so the
    // semibold weight does not apply to inputs.
    val fontWeight = convertedComponentOverrides.opt("--font-weight-medium") as? Int ?: convertedJSON.opt("--font-weight-medium") as? Int
    ?: defaultTheme.fontWeightMedium

    // The secondary content color becomes placeholderColor.
    val contentSecondaryColor = convertedComponentOverrides.opt("--content-secondary") as? Color
        ?: convertedJSON.opt("--content-secondary") as? Color
        ?: defaultTheme.contentSecondaryColor

    val theme = FormControlTheme(
        cornerRadius = cornerRadius,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor,
        fontWeight = fontWeight,
        placeholderColor = contentSecondaryColor
    )

    // Runs after construction, so size, padding, shadow, accent and active-background keys
    // override whatever the constructor defaulted.
    return applyComponentOverrides(theme, convertedJSON, convertedComponentOverrides)
}

/**
 * Default styling for the primary button control.
 */
internal fun primaryButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // The primary button uses the accent color for both background and border when neither map
    // sets its keys.
    val backgroundColor =
        convertedComponentOverrides.opt("--button-primary-background") as? Color ?: convertedJSON.opt("--button-primary-background") as? Color
    ?: defaultTheme.accentColor

    val borderColor =
        convertedComponentOverrides.opt("--button-primary-border-color") as? Color ?: convertedJSON.opt("--button-primary-border-color") as? Color
    ?: defaultTheme.accentColor

    // Content falls back to a fixed white rather than a Theme color.
    val contentColor =
        convertedComponentOverrides.opt("--button-primary-content") as? Color ?: convertedJSON.opt("--button-primary-content") as? Color
    ?: Color.White

    val theme = FormControlTheme(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor
    )

    // The font weight is applied last, so a semibold value from either map takes effect regardless
    // of what the component step set.
    val themeWithComponentOverrides = applyComponentOverrides(theme, convertedJSON, convertedComponentOverrides)
    return applyFontWeightOverrides(themeWithComponentOverrides, convertedJSON, convertedComponentOverrides)
}

/**
 * Default styling for the secondary button control.
 */
internal fun secondaryButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // The secondary button falls back to the primary background and border with secondary content,
    // following the same override pipeline as the primary button.
    val backgroundColor =
        convertedComponentOverrides.opt("--button-secondary-background") as? Color ?: convertedJSON.opt("--button-secondary-background") as? Color
    ?: defaultTheme.backgroundPrimaryColor

    val borderColor =
        convertedComponentOverrides.opt("--button-secondary-border-color") as? Color ?: convertedJSON.opt("--button-secondary-border-color") as? Color
    ?: defaultTheme.borderPrimaryColor

    val contentColor =
        convertedComponentOverrides.opt("--button-secondary-content") as? Color ?: convertedJSON.opt("--button-secondary-content") as? Color
    ?: defaultTheme.contentSecondaryColor

    val theme = FormControlTheme(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor
    )

    val themeWithComponentOverrides = applyComponentOverrides(theme, convertedJSON, convertedComponentOverrides)
    return applyFontWeightOverrides(themeWithComponentOverrides, convertedJSON, convertedComponentOverrides)
}

/**
 * Default styling for the tertiary button control.
 */
internal fun tertiaryButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // Background and border default to transparent, so only the content color has a Theme
    // fallback.
    val backgroundColor =
        convertedComponentOverrides.opt("--button-tertiary-background") as? Color ?: convertedJSON.opt("--button-tertiary-background") as? Color
    ?: Color.Transparent

    val borderColor =
        convertedComponentOverrides.opt("--button-tertiary-border-color") as? Color ?: convertedJSON.opt("--button-tertiary-border-color") as? Color
    ?: Color.Transparent

    val contentColor =
        convertedComponentOverrides.opt("--button-tertiary-content") as? Color ?: convertedJSON.opt("--button-tertiary-content") as? Color
    ?: defaultTheme.contentSecondaryColor

    val theme = FormControlTheme(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor
    )

    val themeWithComponentOverrides = applyComponentOverrides(theme, convertedJSON, convertedComponentOverrides)
    return applyFontWeightOverrides(themeWithComponentOverrides, convertedJSON, convertedComponentOverrides)
}

/**
 * Default styling for the text button control.
 */
internal fun textButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // The text button reads the same form-control and content keys as inputDefault, but without
    // its corner radius or placeholder.
    val backgroundColor =
        convertedComponentOverrides.opt("--form-control-background") as? Color ?: convertedJSON.opt("--form-control-background") as? Color
    ?: defaultTheme.backgroundPrimaryColor

    val borderColor =
        convertedComponentOverrides.opt("--form-control-border-color") as? Color ?: convertedJSON.opt("--form-control-border-color") as? Color
    ?: defaultTheme.borderPrimaryColor

    val contentColor =
        convertedComponentOverrides.opt("--content-primary") as? Color ?: convertedJSON.opt("--content-primary") as? Color
    ?: defaultTheme.contentPrimaryColor

    val theme = FormControlTheme(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor
    )

    val themeWithComponentOverrides = applyComponentOverrides(theme, convertedJSON, convertedComponentOverrides)
    return applyFontWeightOverrides(themeWithComponentOverrides, convertedJSON, convertedComponentOverrides)
}

/**
 * Default styling for the inline button control.
 */
internal fun inlineButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // Background and border are always transparent. Neither map can change them, and
    // applyComponentOverrides is not called.
    val backgroundColor = Color.Transparent
    val borderColor = Color.Transparent

    val contentColor = convertedComponentOverrides.opt("--content-primary") as? Color
        ?: convertedJSON.opt("--content-primary") as? Color
        ?: defaultTheme.contentPrimaryColor

    val theme = FormControlTheme(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor,
    )

    // Falls back to the Theme's medium weight.
    val fontWeight = convertedComponentOverrides.opt("--font-weight-medium") as? Int
        ?: convertedJSON.opt("--font-weight-medium") as? Int
        ?: defaultTheme.fontWeightMedium

    return theme.copy(fontWeight = fontWeight)
}

/**
 * Default styling for the toggle button control.
 */
internal fun toggleButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // Starts from the tertiary theme, which already carries any semibold override.
    val theme = tertiaryButtonDefault(convertedJSON, convertedComponentOverrides, defaultTheme)

    val fontWeight = convertedComponentOverrides.opt("--font-weight-medium") as? Int
        ?: convertedJSON.opt("--font-weight-medium") as? Int
        ?: defaultTheme.fontWeightMedium

    // The medium weight replaces the semibold one set by tertiaryButtonDefault. For example, with
    // semibold 600 and medium 500 in the map, the toggle ends up at 500.
    return theme.copy(fontWeight = fontWeight)
}

/**
 * Default styling for the star button control.
 */
internal fun starButtonDefault(
    convertedJSON: JSONObject,
    convertedComponentOverrides: JSONObject,
    defaultTheme: Theme,
): FormControlTheme {
    // The star control's background and border use the form-control keys.
    val backgroundColor =
        convertedComponentOverrides.opt("--form-control-background") as? Color ?: convertedJSON.opt("--form-control-background") as? Color
    ?: defaultTheme.backgroundPrimaryColor

    val borderColor =
        convertedComponentOverrides.opt("--form-control-border-color") as? Color ?: convertedJSON.opt("--form-control-border-color") as? Color
    ?: defaultTheme.borderPrimaryColor

    // contentColor and starColor use the same key and fallback, so they are always equal.
    val contentColor: Color =
        convertedComponentOverrides.opt("--nudge-rating-star-color") as? Color ?: convertedJSON.opt("--nudge-rating-star-color") as? Color
    ?: surveyStarColor

    val starColor: Color =
        convertedComponentOverrides.opt("--nudge-rating-star-color") as? Color ?: convertedJSON.opt("--nudge-rating-star-color") as? Color
    ?: surveyStarColor

    // The selected star color has its own key but shares the same surveyStarColor fallback.
    val selectedStarColor: Color =
        convertedComponentOverrides.opt("--nudge-rating-star-color-selected") as? Color ?: convertedJSON.opt("--nudge-rating-star-color-selected") as? Color
    ?: surveyStarColor

    val theme = FormControlTheme(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        contentColor = contentColor,
        nudgeRatingStarColor = starColor,
        nudgeRatingStarColorSelected = selectedStarColor
    )

    val themeWithComponentOverrides = applyComponentOverrides(theme, convertedJSON, convertedComponentOverrides)
    return applyFontWeightOverrides(themeWithComponentOverrides, convertedJSON, convertedComponentOverrides)
}

/**
 * Converts the CSS values of every component's overrides to Android values.
 */
internal fun processComponentOverrides(componentOverrides: JSONObject): JSONObject {
    // Builds a new object and leaves the input untouched.
    val processedComponentOverrides = JSONObject()

    // An entry that is not a JSONObject is treated as an empty object, so the component still
    // appears in the result, with no properties.
    componentOverrides.keys().forEach { key ->
        val componentOverride = componentOverrides.optJSONObject(key) ?: JSONObject()
        val processedComponentOverride = JSONObject()

        // This inner key shadows the outer one and names a property within the component.
        componentOverride.keys().forEach { key ->
            val value = componentOverride.opt(key)
            // A null from convertCssToAndroid makes org.json's put remove the key, so
            // unconvertible values are dropped rather than stored as null.
            processedComponentOverride.put(key, convertCssToAndroid(value))
        }

        processedComponentOverrides.put(key, processedComponentOverride)
    }

    return processedComponentOverrides
}

/**
 * Replaces var(--name) references with the values of the referenced variables.
 */
internal fun resolveCSSVariables(variables: JSONObject): JSONObject {
    // The copy is re-parsed from the JSON text, so the input object is not modified. Lookups read
    // from this copy as it is updated.
    val resolved = JSONObject(variables.toString())

    variables.keys().forEach { key ->
        var value = variables.opt(key) as? String ?: return@forEach
        val regex = RegexCache.cssVarRegex
        var match = regex.find(value)

        while (match != null) {
            val varName = match.groupValues[1]
            // The lookup prepends "--" to regex group 1. Because it reads the copy being updated,
            // a variable already resolved earlier in the iteration supplies its resolved text. An
            // unknown variable stops substitution and leaves the remaining references as written.
            val replacement = resolved.optString("--$varName", null) ?: break
            value = value.replaceFirst(match.value, replacement)
            // The whole string is scanned again after each replacement, so var() references
            // brought in by the substituted text are also resolved.
            match = regex.find(value)
        }

        resolved.put(key, value)
    }

    return resolved
}

internal val FONT_SEPARATORS = arrayOf("", "_")
