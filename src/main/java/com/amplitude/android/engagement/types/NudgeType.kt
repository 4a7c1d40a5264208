/*
 * Maps the lowercase type strings in serialized JSON to the six kinds a nudge can have.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NudgeType {
  @SerialName("survey") SURVEY,
  @SerialName("tour") TOUR,
  @SerialName("banner") BANNER,
  @SerialName("tooltip") TOOLTIP,
  @SerialName("checklist") CHECKLIST,
  @SerialName("custom") CUSTOM
}
