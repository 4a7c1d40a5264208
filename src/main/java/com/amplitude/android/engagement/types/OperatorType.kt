/*
 * Maps the comparison codes eq, neq, gt and lt to operator values.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OperatorType {
  @SerialName("eq") EQ,
  @SerialName("neq") NEQ,
  @SerialName("gt") GT,
  @SerialName("lt") LT
}
