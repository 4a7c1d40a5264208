package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from CheckoutStatusResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CheckoutStatusResult(
    var status: String,
    var reason: String?,
)
