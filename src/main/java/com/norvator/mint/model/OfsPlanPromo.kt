/*
 * Plan promotion record whose seven properties are all nullable, serialized through
 * OfsPlanPromoJsonAdapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfsPlanPromo(
  val promoId: Int?,
  val productId: String?,
  val discountAmount: Int?,
  val discountUnit: String?,
  val displayName: String?,
  val startDt: String?,
  val endDt: String?
)
