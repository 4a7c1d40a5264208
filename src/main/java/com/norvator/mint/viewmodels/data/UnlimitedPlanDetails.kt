package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

// Written from UnlimitedPlanDetailsJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class UnlimitedPlanDetails(
    var capLTE: Long?,
    var capHotspot: Long?,
    var capVideo: Long?,
)
