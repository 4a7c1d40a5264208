/*
 * Holds regexes compiled once, on first use of the object, for matching CSS pixel lengths,
 * rgb/rgba colors, relative rgb colors, srgb color-mix with white or black, and var() names.
 */
package com.amplitude.android.engagement.ui.theme

/**
 * Pre-compiled regexes for parsing CSS values.
 */
object RegexCache {
    val pxRegex = "^\\d+(\\.\\d+)?px$".toRegex()
    val rgbRelativeRgbRegex = "rgb\\(from rgb\\((\\d+), (\\d+), (\\d+)\\) r g b / (\\.\\d+)\\)".toRegex()
    val rgbRelativeHexRegex = "rgb\\(from #([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8}) r g b / (\\.\\d+|\\d+(\\.\\d+)?)\\)".toRegex()
    /**
     * Group 4 is the optional alpha and group 6 the mix percentage.
     */
    val colorMixRegex = "color-mix\\(in srgb, rgba?\\((\\d+), (\\d+), (\\d+)(?:, (\\d+(\\.\\d+)?))?\\) (\\d+)%?, (white|black)\\)".toRegex()
    val rgbaRegex = "rgba?\\((\\d+), (\\d+), (\\d+)(?:, (\\d+(\\.\\d+)?))?\\)".toRegex()
    val cssVarRegex = "var\\(--([\\w-]+)\\)".toRegex()
}
