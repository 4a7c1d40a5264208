package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from PlanSummaryResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class PlanSummaryResult(
    var account: PlanSummaryAccount?,
)
