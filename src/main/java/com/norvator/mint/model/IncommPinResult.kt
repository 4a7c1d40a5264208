package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from IncommPinResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class IncommPinResult(
    var id: String?,
    var actCode: String?,
    var masterAgent: String?,
    var initalProductId: String?,
    var productType: String?,
    var token: String?,
    var userId: String?,
    var status: String?,
)
