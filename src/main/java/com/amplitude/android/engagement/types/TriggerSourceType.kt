/*
 * Lists trigger sources, each encoded as the lowercase string in its SerialName annotation.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TriggerSourceType {
  @SerialName("trigger") TRIGGER,
  @SerialName("debug") DEBUG,
  @SerialName("active") ACTIVE
}
