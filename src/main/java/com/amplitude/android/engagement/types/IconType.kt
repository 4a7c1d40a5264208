/*
 * Lists the icon shapes that an IconMarker can show.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IconType {
    /**
     * Each constant is encoded and decoded under its camelCase serial name, not its Kotlin name.
     */
    @SerialName("helpCircle")
    HELP_CIRCLE,

    @SerialName("helpSquare")
    HELP_SQUARE,

    @SerialName("infoCircle")
    INFO_CIRCLE,

    @SerialName("bookClosed")
    BOOK_CLOSED,

    @SerialName("lightBulb")
    LIGHT_BULB,

    @SerialName("lightning")
    LIGHTNING,
}
