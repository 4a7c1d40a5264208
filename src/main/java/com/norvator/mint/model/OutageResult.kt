package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from OutageResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class OutageResult(
    var outage: Boolean?,
    var message: String?,
    var planned: Boolean?,
    var switches: Array<SwitchesResult>?,
)
