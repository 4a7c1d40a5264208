package com.amplitude.android.engagement.ui.theme

import androidx.compose.ui.graphics.Color
import kotlin.ranges.coerceIn

val white: Color = "#FFFFFF".toColor()

/**
 * Fully transparent white: the RGB channels stay at 1.0 and only alpha is 0.
 */
val transparent: Color = "#FFFFFF".toColor(0.0f)

/** Primary UI color. **/
val primary: Color = "#7856FF".toColor()

/** Secondary UI color. **/
val secondary: Color = "#7D7C78".toColor()

val secondaryDark: Color = "#A7A7A7".toColor()

/** Active primary UI color. **/
val activePrimary: Color = primary.copy(alpha = 0.24f)

/** Active background UI color. **/
val activeBackground: Color = primary.copy(alpha = 0.10f)

/** Background primary UI color. **/
val backgroundPrimary: Color = white

/** Background primary dark UI color. **/
val backgroundPrimaryDark: Color = "#1E1E1E".toColor()

/** Background secondary UI color. **/
val backgroundSecondary: Color = "#F7F7F7".toColor()

/** Background secondary dark UI color. **/
val backgroundSecondaryDark: Color = "#0F0F0F".toColor()

/** Background disabled UI color. **/
val backgroundDisabled: Color = backgroundSecondary

/** Background disabled dark UI color. **/
val backgroundDisabledDark: Color = "#0F0F0F".toColor()

/** Border UI color. **/
val border: Color = "#E2E2E2".toColor()

/** Border dark UI color. **/
val borderDark: Color = "#3B3B3B".toColor()

/** Border disabled UI color. **/
val borderDisabled: Color = "#E8E8E8".toColor()

/** Border disabled dark UI color. **/
val borderDisabledDark: Color = "#363636".toColor()

/** Content primary UI color. **/
val contentPrimary: Color = "#373530".toColor()

/** Content primary dark UI color. **/
val contentPrimaryDark: Color = backgroundPrimary

/** Content secondary UI color. **/
val contentSecondary: Color = secondary

/** Content secondary dark UI color. **/
val contentSecondaryDark: Color = secondaryDark

/** Content disabled UI color. **/
val contentDisabled: Color = "#C0C0C0".toColor()

/** Content disabled dark UI color. **/
val contentDisabledDark: Color = "#565656".toColor()

/** Content link UI color. **/
val contentLink: Color = primary

/** Content link visited UI color. **/
val contentLinkVisited: Color = "#6045CC".toColor()

/** Content highlight UI color. **/
val contentHighlight: Color = "#F0E9BB".toColor()

/** Survey star color. **/
val surveyStarColor: Color = "#FFD700".toColor()

/**
 * Per-channel linear blend, alpha included. The weight is clamped to 0..1: 1 returns color1, 0
 * returns color2, and 0.25 gives red = 0.25 * color1.red + 0.75 * color2.red.
 */
fun mixColors(color1: Color, color2: Color, weight: Float): Color {
    val clampedWeight = weight.coerceIn(0f, 1f)
    val oneMinusWeight = 1 - clampedWeight
    return Color(
        red = color1.red * clampedWeight + color2.red * oneMinusWeight,
        green = color1.green * clampedWeight + color2.green * oneMinusWeight,
        blue = color1.blue * clampedWeight + color2.blue * oneMinusWeight,
        alpha = color1.alpha * clampedWeight + color2.alpha * oneMinusWeight,
    )
}

/**
 * Converts a hex color string into a Compose [Color].
 *
 * @receiver The hex color string in #RGB, #RGBA, #RRGGBB, or #RRGGBBAA format.
 * @return A [Color] instance representing the hex color.
 * @throws IllegalArgumentException If the hex string is invalid.
 */
fun String.toColor(): Color {
    // Only one leading '#' is stripped, and a string without '#' is accepted too.
    val hex = removePrefix("#")
    return when (hex.length) {
        3, 4 -> {
            // Handle #RGB or #RGBA (short form)
            val r = hex.substring(0, 1).repeat(2)
            val g = hex.substring(1, 2).repeat(2)
            val b = hex.substring(2, 3).repeat(2)
            val a = if (hex.length == 4) hex.substring(3, 4).repeat(2) else ""
            if (a.isEmpty()) {
                // The Int constructor takes 0..255 channels and defaults alpha to 255 (opaque).
                Color(red = r.toInt(16), green = g.toInt(16), blue = b.toInt(16))
            } else {
                Color(red = r.toInt(16), green = g.toInt(16), blue = b.toInt(16), alpha = a.toInt(16))
            }
        }
        6 -> {
            // Handle #RRGGBB
            val r = hex.substring(0, 2).toInt(16)
            val g = hex.substring(2, 4).toInt(16)
            val b = hex.substring(4, 6).toInt(16)
            Color(red = r, green = g, blue = b)
        }
        // Alpha comes last here (RRGGBBAA), so "#7856FF80" gives alpha 0x80 = 128.
        8 -> {
            // Handle #RRGGBBAA
            val r = hex.substring(0, 2).toInt(16)
            val g = hex.substring(2, 4).toInt(16)
            val b = hex.substring(4, 6).toInt(16)
            val a = hex.substring(6, 8).toInt(16)
            Color(red = r, green = g, blue = b, alpha = a)
        }
        else -> throw IllegalArgumentException("Invalid color format. Use #RGB, #RGBA, #RRGGBB, or #RRGGBBAA.")
    }
}

/**
 * Converts a hex color string and an alpha value into a Compose [Color].
 *
 * @receiver The hex color string in #RGB or #RRGGBB format.
 * @param alpha The alpha value (0.0 to 1.0).
 * @return A [Color] instance with the specified alpha.
 * @throws IllegalArgumentException If the hex string is invalid.
 */
fun String.toColor(alpha: Float): Color {
    // The alpha argument replaces any alpha parsed from the string, so an #RGBA or #RRGGBBAA alpha
    // is discarded.
    val baseColor = toColor()
    return baseColor.copy(alpha = alpha)
}
