package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from LoginResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class LoginResult(
    var id: String,
    var refreshToken: String?,
    var token: String,
    var mfa: Boolean?,
    var kaenaId: String?,
    var authToken: String?,
    var subscriberType: String?,
)
