package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ActivatingRoamingPassResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ActivatingRoamingPassResult(
    var code: String?,
    var status: String?,
)
