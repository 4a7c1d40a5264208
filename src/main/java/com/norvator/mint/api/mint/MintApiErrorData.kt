package com.norvator.mint.api.mint

import com.squareup.moshi.JsonClass

// Written from MintApiErrorDataJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MintApiErrorData(
    var status: Int?,
    var name: String?,
    var message: String?,
)
