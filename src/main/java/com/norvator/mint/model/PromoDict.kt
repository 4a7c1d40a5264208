package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * A promotion applied to a checkout quote.
 */
@JsonClass(generateAdapter = true)
class PromoDict(
    var promoId: String?,
    var name: String?,
    var discountAmount: Double?,
)
