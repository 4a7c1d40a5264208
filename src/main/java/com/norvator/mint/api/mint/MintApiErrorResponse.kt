package com.norvator.mint.api.mint

import com.squareup.moshi.JsonClass

// Written from MintApiErrorResponseJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MintApiErrorResponse(
    var status: Int?,
    var origin: String?,
    var data: MintApiErrorData?,
)
