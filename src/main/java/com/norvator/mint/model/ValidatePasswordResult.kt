package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ValidatePasswordResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ValidatePasswordResult(
    var userId: String?,
    var refreshToken: String?,
    var token: String?,
    var authToken: String?,
    var mfa: Boolean?,
)
