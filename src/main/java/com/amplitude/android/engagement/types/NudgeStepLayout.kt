/*
 * Maps the lowercase JSON strings classic, horizontal and vertical to step layout values.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NudgeStepLayout {
  @SerialName("classic")
  CLASSIC,

  @SerialName("horizontal")
  HORIZONTAL,

  @SerialName("vertical")
  VERTICAL
}
