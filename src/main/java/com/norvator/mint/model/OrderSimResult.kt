/*
 * Six non-null integer counts and prices decoded by OrderSimResultJsonAdapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderSimResult(
  val minutes: Int,
  val sms: Int,
  val data: Int,
  val kitPrice: Int,
  val shippingPrice: Int,
  val totalPrice: Int
)
