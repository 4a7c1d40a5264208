package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

// Written from PricePairJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class PricePair(
    var first: String,
    var second: Double?,
)
