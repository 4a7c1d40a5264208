package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from LegacyResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class LegacyResult(
    var isLegacy: Boolean,
)
