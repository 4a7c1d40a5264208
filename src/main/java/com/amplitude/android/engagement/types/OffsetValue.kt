/*
 * Holds an x and y offset, each kept as a string.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class OffsetValue(
  val x: String,
  val y: String
)
