package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from MfaVerifyResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MfaVerifyResult(
    var userMFAId: String?,
    var status: String?,
)
