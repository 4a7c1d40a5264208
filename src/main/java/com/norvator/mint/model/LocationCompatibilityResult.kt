package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from LocationCompatibilityResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class LocationCompatibilityResult(
    var quality: Int,
)
