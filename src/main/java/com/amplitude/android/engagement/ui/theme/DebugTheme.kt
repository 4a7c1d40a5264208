/*
 * Holds fixed design values for a debug interface: spacing and text sizes in dp and sp, a set of
 * colors, and the size of a debug button. Nothing here holds state, so callers read the values
 * straight from the object.
 */
package com.amplitude.android.engagement.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object DebugTheme {
    val smallGaps = 8.dp
    val mediumGaps = 16.dp

    val fontSizeSmall = 14.sp
    val fontSizeMedium = 16.sp

    /**
     * Each color literal is a packed 0xAARRGGBB value, so the leading ff makes it fully opaque.
     */
    val modalBackground: Color = Color(0xfff4f5f6)
    val rowBackground: Color = Color.White
    val rowBorder: Color = Color(0xffdedfe2)

    val monochromePlus02: Color = Color(0xff5a5e68)
    val monochromePlus05: Color = Color(0xff1e2024)
    val monochromeBase: Color = Color(0xff8a8e99)
    val monochromeMinus03: Color = Color(0xffdedfe2)
    val monochromeMinus05: Color = Color(0xffffffff)

    val alertNoticeBase: Color = Color(0xffe77427)
    val alertPositivePlus02: Color = Color(0xff0a7640)
    val alertNoticePlus02: Color = Color(0xff9d5125)
    val alertNoticeMinus01: Color = Color(0xfffadecd)
    val alertNoticeMinus02: Color = Color(0xfffdf5f1)
    val alertInformativePlus02: Color = Color(0xff0f307b)
    val alertInformativeMinus01: Color = Color(0xffd5e9ff)
    val alertInformativeMinus02: Color = Color(0xffebf5ff)

    val analyticsCorePlus05: Color = Color(0xff071840)
    val analyticsCorePrimaryBase: Color = Color(0xff1e61f0)
    val debugButtonSize = 50.dp
    val debugButtonBorderSize = 4.dp
    /**
     * This is half of debugButtonSize (50 / 2 = 25), so rounding a 50 dp square by it gives a
     * circle; change both together.
     */
    val debugButtonRadius = 25.dp
}
