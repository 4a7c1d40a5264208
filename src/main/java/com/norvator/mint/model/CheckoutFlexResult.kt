package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * The order a plan-credit (flex) checkout opens.
 */
@JsonClass(generateAdapter = true)
class CheckoutFlexResult(
    var orderId: String?,
    var total: Double?,
    var status: String?,
)
