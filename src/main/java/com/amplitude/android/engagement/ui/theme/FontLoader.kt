package com.amplitude.android.engagement.ui.theme

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.amplitude.android.engagement.AmplitudeEngagementImpl

internal object FontLoader {
    fun getFirstValidFontResId(fontFamily: String?, context: Context): Int? {
        // A null or blank family returns null without logging.
        if (fontFamily.isNullOrBlank()) return null

        // Splits a CSS font-family list on commas, where quoted names may contain commas. "Open
        // Sans", serif gives ["open sans", "serif"]. Names are lowercased because Android resource
        // names are lowercase.
        val names = Regex("""\s*(?:"([^"]*)"|'([^']*)'|([^,'"]+))\s*(?:,|$)""")
            .findAll(fontFamily)
            .mapNotNull { match ->
                match.groups[1]?.value
                    ?: match.groups[2]?.value
                    ?: match.groups[3]?.value
            }
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toList()

        for (name in names) {
            // Every separator is tried for one name before the next name, so earlier families take
            // priority.
            for (separator in FONT_SEPARATORS) {
                val normalized = name.replace(" ", separator)
                val resId = context.resources.getIdentifier(
                    normalized,
                    "font",
                    context.packageName,
                )
                // getIdentifier returns 0 when no resource matches.
                if (resId != 0) return resId
            }
        }

        AmplitudeEngagementImpl.logger.warn("Attempted to find a font matching `$names`, but none found. Falling back to default font.")
        return null
    }

    /**
     * Tries each comma-separated font name from a CSS font-family string
     * and returns the first that resolves to a bundled Android font resource.
     * Spaces in each name are replaced by each of [FONT_SEPARATORS] in turn.
     * Returns `null` if no match, signaling the caller to use the system default.
     */
    fun getFirstValidTypeface(fontFamily: String?, context: Context): Typeface? {
        val resId = getFirstValidFontResId(fontFamily, context) ?: return null
        // A load failure is logged and turned into null, so the caller falls back to the default
        // font.
        return try {
            ResourcesCompat.getFont(context, resId)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.error("Failed to load custom font: ${e.message}")
            null
        }
    }
}
