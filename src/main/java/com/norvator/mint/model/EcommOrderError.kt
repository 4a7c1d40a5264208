package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from EcommOrderErrorJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommOrderError(
    var errorCode: String?,
    var orderId: String?,
)
