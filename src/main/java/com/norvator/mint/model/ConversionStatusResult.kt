package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ConversionStatusResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ConversionStatusResult(
    var status: String,
    var reason: String?,
)
