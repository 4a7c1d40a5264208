package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from OrderResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class OrderResult(
    var orderId: String,
)
