package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from MfaValidateTokenResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MfaValidateTokenResult(
    var status: String?,
)
