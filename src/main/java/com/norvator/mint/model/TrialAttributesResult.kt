package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from TrialAttributesResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class TrialAttributesResult(
    var minutes: Int?,
    var text: Int?,
    var data: Int?,
    var cost: Int?,
    var productId: String?,
)
