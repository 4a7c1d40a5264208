package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from EcommOrderErrorResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommOrderErrorResult(
    var status: Int?,
    var origin: String?,
    var data: EcommOrderError?,
)
