/*
 * Enumerates three step counter styles, each serialized under its lowercase SerialName instead of
 * the constant name.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StepCounterFormat {
  @SerialName("verbose")
  VERBOSE,
  @SerialName("numeric")
  NUMERIC,
  @SerialName("dots")
  DOTS;
}
