/*
 * Lists the rating display styles, each tied by @SerialName to the lowercase string used in
 * serialized data.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SurveyRatingType {
    @SerialName("emojis")
    EMOJIS,
    @SerialName("numbers")
    NUMBERS,
    @SerialName("stars")
    STARS,
    @SerialName("nps")
    NPS,
}
