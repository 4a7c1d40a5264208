package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from PayPalTokenJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class PayPalToken(
    var clientToken: String?,
)
