/*
 * Lists the debug outcome levels, which serialize under lowercase names, and maps each level to a
 * color and an icon for display. Both getters are marked composable, so they can be read only from
 * composable code.
 */
package com.amplitude.android.engagement.types

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.amplitude.android.engagement.ui.theme.DebugTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DebugStatus {
    /**
     * Each SerialName fixes the lowercase text an entry is read and written as, so error maps to
     * ERROR.
     */
    @SerialName("success")
    SUCCESS,

    @SerialName("warning")
    WARNING,

    @SerialName("info")
    INFO,

    @SerialName("error")
    ERROR,
    /**
     * The semicolon ends the entry list so the properties can follow.
     */
    ;

    val color: Color
        @Composable
        @JvmName("getColor")
        get() =
            when (this) {
                SUCCESS -> DebugTheme.alertPositivePlus02
                WARNING -> DebugTheme.alertNoticePlus02
                INFO -> DebugTheme.alertInformativePlus02
                // ERROR uses a fixed red, while the other three levels take their colors from
                // DebugTheme.
                ERROR -> Color.Red
            }

    val icon: ImageVector
        @Composable
        @JvmName("getIcon")
        get() =
            when (this) {
                SUCCESS -> Icons.Default.CheckCircle
                WARNING -> Icons.Default.Warning
                INFO -> Icons.Default.Info
                ERROR -> Icons.Default.Error
            }
}
