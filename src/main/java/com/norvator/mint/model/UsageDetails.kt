/*
 * Holds used and remaining amounts with their unit, and each may be null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsageDetails(
  val used: Double?,
  val remaining: Double?,
  val unit: String?
)
