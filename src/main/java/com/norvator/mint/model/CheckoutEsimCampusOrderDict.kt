package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from CheckoutEsimCampusOrderDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CheckoutEsimCampusOrderDict(
    var userId: String?,
    var paid: Int?,
    var subtotal: Int?,
    var total: CheckoutEsimCampusTotalDict?,
)
