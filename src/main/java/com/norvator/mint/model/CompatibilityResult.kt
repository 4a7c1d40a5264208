package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from CompatibilityResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CompatibilityResult(
    var result: String?,
    var result5G: Boolean?,
    var device: Device?,
)
