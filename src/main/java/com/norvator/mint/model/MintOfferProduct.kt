package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from MintOfferProductJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MintOfferProduct(
    var productId: String,
    var displayName: String,
    var duration: Int,
    var cost: Int,
    var discountAmount: Int?,
    var discountedCost: Int,
    var data: MintOfferProductData,
) {
    var isUnnecessary: Boolean? = null
}
