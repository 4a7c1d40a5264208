package com.amplitude.android.engagement.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amplitude.android.engagement.types.ImageMeta

@Composable
internal fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The block gets an empty Modifier as its receiver, so its result is appended to this
        // chain.
        then(modifier(Modifier))
    } else {
        this
    }
}

/**
 * Calculates the scale factor from ImageMeta
 * @receiver The image metadata containing scale information
 * @return The scale factor as a float value (default 1.0 if no scale specified)
 */
internal val ImageMeta.imageScale: Float
    get() {
        val rawScale = this.style?.scale?.trim()

        if (rawScale.isNullOrEmpty()) {
            return 1.0f
        }

        // "50%" gives 0.5. A malformed "%" value falls through, fails to parse and yields 1.0.
        if (rawScale.endsWith("%")) {
            val numeric = rawScale.dropLast(1).toFloatOrNull()
            if (numeric != null) return numeric / 100.0f
        }

        return rawScale.toFloatOrNull() ?: 1.0f
    }
