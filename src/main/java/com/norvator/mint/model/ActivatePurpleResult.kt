package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ActivatePurpleResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ActivatePurpleResult(
    var msisdn: String?,
)
