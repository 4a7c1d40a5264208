package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from MfaCreateResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MfaCreateResult(
    var userMFAId: String?,
    var name: String,
    var status: String?,
    var bindingSecret: String?,
    var bindingUri: String?,
)
