/*
 * Models a CSS-style box shadow (offsets, blur, spread and color in Dp) and builds one from a CSS
 * shadow string through fromString. Null, blank, "none" or unmatched input returns the shared none
 * shadow.
 */
package com.amplitude.android.engagement.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CSSShadow(
    val offsetX: Dp = 0.dp,
    val offsetY: Dp = 0.dp,
    val blurRadius: Dp = 0.dp,
    val spreadRadius: Dp = 0.dp,
    val color: Color = Color.Black.copy(alpha = 0.08f),
) {
    companion object {
        val none = CSSShadow()
        
        val defaultLight = CSSShadow(
            offsetX = 0.dp,
            offsetY = 1.dp,
            blurRadius = 3.dp,
            spreadRadius = 0.dp,
            color = Color.Black.copy(alpha = 0.08f)
        )
        
        val defaultDark = CSSShadow(
            offsetX = 0.dp,
            offsetY = 1.dp,
            blurRadius = 3.dp,
            spreadRadius = 0.dp,
            color = Color.Black.copy(alpha = 0.08f)
        )
        
        /**
         * Numbers land in groups 1, 3, 5 and 7, and the fourth length is optional. Units are
         * matched but discarded, so "2rem" becomes 2.dp.
         */
        private val shadowPattern = Regex("""(-?\d+(?:\.\d+)?)(px|dp|rem|em)?\s+(-?\d+(?:\.\d+)?)(px|dp|rem|em)?\s+(-?\d+(?:\.\d+)?)(px|dp|rem|em)?(?:\s+(-?\d+(?:\.\d+)?)(px|dp|rem|em)?)?""")
        
        fun fromString(cssString: String?, color: Color = Color.Black.copy(alpha = 0.08f)): CSSShadow {
            if (cssString.isNullOrBlank() || cssString.trim().lowercase() == "none") {
                return none
            }
            
            // find matches anywhere in the string, so "inset 0 2px 4px red" gives offsetY 2.dp and
            // blur 4.dp. Color text in the string is ignored.
            val matchResult = shadowPattern.find(cssString.trim()) ?: return none
            
            val offsetX = matchResult.groupValues[1].toFloatOrNull() ?: 0f
            val offsetY = matchResult.groupValues[3].toFloatOrNull() ?: 0f
            val blurRadius = matchResult.groupValues[5].toFloatOrNull() ?: 0f
            // Without a fourth length, group 7 is empty, so the spread falls back to 0.
            val spreadRadius = matchResult.groupValues[7].toFloatOrNull() ?: 0f
            
            return CSSShadow(
                offsetX = offsetX.dp,
                offsetY = offsetY.dp,
                blurRadius = blurRadius.dp,
                spreadRadius = spreadRadius.dp,
                color = color
            )
        }
    }
}
