package com.norvator.mint.model.activation

import com.squareup.moshi.JsonClass

// Written from ActivateResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ActivateResult(
    var msisdn: String,
    var token: String,
)
