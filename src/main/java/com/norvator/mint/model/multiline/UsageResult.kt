package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonClass

// Written from UsageResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class UsageResult(
    var roaming: Roam?,
    var data: Data?,
)
